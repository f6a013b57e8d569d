/*
 * Exercises the account screens reached from settings: SMS-code login, password change and logout,
 * plus the About version label. Each flow builds its activity with Robolectric, types into the
 * data-binding fields, clicks, and waits for the success or error toast. The SMS code it types is
 * the one the server helper reports for the number. Password change is checked end to end by
 * trying the old and then the new password through submitLogin. Logout is checked by building a
 * new SettingsActivity, whose logout button shows only while logged in.
 */
package com.elnerel.rrnovel.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivityLoginBinding;
import com.elnerel.rrnovel.databinding.ActivityModifyPasswordBinding;
import com.elnerel.rrnovel.databinding.ActivitySettingsBinding;
import com.elnerel.rrnovel.ui.mine.about.AboutActivity;
import com.elnerel.rrnovel.ui.mine.login.LoginActivity;
import com.elnerel.rrnovel.ui.mine.modifyPwd.ModifyPasswordActivity;
import com.elnerel.rrnovel.ui.mine.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class AccountSettingsTest extends AppTestBase {
    /**
     * Switches the login screen to code mode, requests a code and checks the resend countdown
     * before logging in; the returned activity lets the caller check that it finishes.
     */
    private LoginActivity loginBySmsCode() throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = activity.getViewDataBinding();
        binding.switchModeButton.performClick();
        idle();
        assertEquals(View.VISIBLE, binding.codeLayout.getVisibility());
        assertEquals(View.GONE, binding.passwordLayout.getVisibility());
        binding.phoneEdit.setText(MOBILE);
        binding.sendSmsCode.performClick();
        awaitToast(activity.getString(R.string.sms_code_send_success));
        // Once the code is sent, the button shows the 60-second tick and stops taking clicks;
        // advancing the main looper one second turns it into the 59 tick.
        assertEquals(activity.getString(R.string.time_count_down_tick, 60), binding.sendSmsCode.getText().toString());
        assertFalse(binding.sendSmsCode.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.time_count_down_tick, 59), binding.sendSmsCode.getText().toString());
        // The typed code is the one the server issued to this number, so the login succeeds.
        binding.codeEdit.setText(server.smsCode(MOBILE));
        binding.loginButton.performClick();
        awaitToast(activity.getString(R.string.login_success));
        return activity;
    }

    /**
     * toast is a string resource id, and the wait is on that exact message.
     */
    private void loginByPassword(String password, int toast) throws InterruptedException {
        awaitToast(submitLogin(null, MOBILE, password).getString(toast));
    }

    /**
     * Builds a new SettingsActivity on each call, because the logout button's visibility is set
     * from the login state when the screen is built.
     */
    private ActivitySettingsBinding settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get().getViewDataBinding();
    }

    @Test
    public void changePasswordFromSettingsThenOnlyTheNewOneLogsIn() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.getViewDataBinding().modifyPasswordLayout.performClick();
        // The intent from the settings row is used to build ModifyPasswordActivity, so the screen
        // starts with whatever extras settings supplied.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        ModifyPasswordActivity activity = Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
        ActivityModifyPasswordBinding binding = activity.getViewDataBinding();
        // On this screen firstInput takes the mobile number, thirdInput the SMS code and
        // secondInput the new password.
        binding.firstInput.setText(MOBILE);
        binding.sendCodeText.performClick();
        awaitToast(activity.getString(R.string.sms_code_send_success));
        assertEquals(activity.getString(R.string.time_count_down_tick, 60), binding.sendCodeText.getText().toString());
        binding.thirdInput.setText(server.smsCode(MOBILE));
        binding.secondInput.setText("newpass77");
        binding.submitButton.performClick();
        awaitToast(activity.getString(R.string.password_success));
        assertTrue(activity.isFinishing());

        // The old password must now be refused before the new one logs in.
        loginByPassword("abc12345", R.string.password_error);
        loginByPassword("newpass77", R.string.login_success);
    }

    @Test
    public void smsCodeLoginShowsLogoutAndLogoutEndsTheLogin() throws Exception {
        assertEquals(View.GONE, settings().logoutButton.getVisibility());
        assertTrue(loginBySmsCode().isFinishing());
        ActivitySettingsBinding binding = settings();
        assertEquals(View.VISIBLE, binding.logoutButton.getVisibility());
        binding.logoutButton.performClick();
        awaitToast(binding.getRoot().getContext().getString(R.string.logout_success));
        // Logout closes the settings screen, and a freshly built one hides the button again.
        assertTrue(((SettingsActivity) binding.getRoot().getContext()).isFinishing());
        assertEquals(View.GONE, settings().logoutButton.getVisibility());
    }

    @Test
    public void aboutShowsItsVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("v1.0.1.0809-3", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }
}
