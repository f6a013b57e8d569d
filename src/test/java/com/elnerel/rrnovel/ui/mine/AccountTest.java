/*
 * Robolectric tests of login and registration against the test server held in the server field. A
 * password login stores the user id and the drawer shows the number masked, while a wrong password
 * or malformed input is refused. Registering from the login menu with the SMS code read back from
 * the server allows a later login, and a wrong code is refused. Results are judged by toasts, by
 * whether the activity finishes and by the stored user id, where 0 (the default passed to get)
 * means nothing was stored.
 */
package com.elnerel.rrnovel.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.RegisterBinding;
import com.elnerel.rrnovel.ui.main.MainActivity;
import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfFragment;
import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfViewModel;
import com.elnerel.rrnovel.ui.mine.login.LoginActivity;
import com.elnerel.rrnovel.ui.mine.register.RegisterActivity;
import com.elnerel.rrnovel.util.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestBase {
    @Test
    public void passwordLoginStoresUserAndDrawerShowsMaskedNumber() throws Exception {
        LoginActivity activity = submitLogin(null, MOBILE, "abc12345");
        // The password layout, not the SMS code layout, must be the one shown for this login.
        assertEquals(View.VISIBLE, activity.getViewDataBinding().passwordLayout.getVisibility());
        assertEquals(View.GONE, activity.getViewDataBinding().codeLayout.getVisibility());
        awaitToast(activity.getString(R.string.login_success));
        assertTrue(activity.isFinishing());
        SharePreferenceUtil prefs = SharePreferenceUtil.Companion.getInstance();
        // A successful login stores user id 1.
        assertEquals(Integer.valueOf(1), prefs.get(SharePreferenceUtil.Companion.getUSER_ID(), 0));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookShelfViewModel shelf = field(find(main, BookShelfFragment.class), "viewModel");
        // Waits for the shelf's three answers, so that none arrives during the next test and binds images there.
        await("shelf answers", () -> shelf.getBannerAndTips().getValue() != null && shelf.getCommendList().getValue() != null
                && shelf.getLoadingLiveData().getValue() != null);
        // The drawer keeps the first three and last four digits of MOBILE, giving 138****0000.
        assertTrue("drawer shows 138****0000", shows(main.getWindow().getDecorView(), "138****0000"));
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingStored() throws Exception {
        LoginActivity activity = submitLogin(null, MOBILE, "wrong123");
        awaitToast(activity.getString(R.string.password_error));
        assertFalse(activity.isFinishing());
        assertEquals(Integer.valueOf(0), SharePreferenceUtil.Companion.getInstance().get(SharePreferenceUtil.Companion.getUSER_ID(), 0));
    }

    @Test
    public void badNumberAndEmptyPasswordAreRefusedBeforeAnyRequest() throws Exception {
        // A five-digit number is refused by a toast; exactly one toast shown means no request
        // answered with another.
        LoginActivity activity = submitLogin(null, "12345", "abc12345");
        assertEquals(activity.getString(R.string.account_mobile_no_wrong), lastToast());
        assertEquals(1, ShadowToast.shownToastCount());
        // With a valid number and an empty password, the password check is the one that fires.
        activity.getViewDataBinding().phoneEdit.setText("13800000000");
        activity.getViewDataBinding().passwordEdit.setText("");
        activity.getViewDataBinding().loginButton.performClick();
        assertEquals(activity.getString(R.string.account_password_empty), lastToast());
    }

    /**
     * Opens register through the login menu item, so RegisterActivity is built from the intent
     * that the menu actually started. Tapping backButton is what must produce the
     * sms_code_send_success toast awaited here. The binding is returned for the caller to fill in
     * the code and password.
     */
    private RegisterBinding registerFromLoginMenu(String mobile) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(login).clickMenuItem(R.id.menu_register);
        Intent intent = shadowOf(login).getNextStartedActivity();
        RegisterBinding binding = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get().getViewDataBinding();
        binding.phoneInput.setText(mobile);
        binding.backButton.performClick();
        awaitToast(login.getString(R.string.sms_code_send_success));
        return binding;
    }

    @Test
    public void registerFromLoginMenuThenLoginWithTheNewPassword() throws Exception {
        String mobile = "13911112222";
        RegisterBinding binding = registerFromLoginMenu(mobile);
        // The code the server generated for this number is read back from it.
        binding.smsCodeInput.setText(server.smsCode(mobile));
        binding.passwordInput.setText("newpass99");
        binding.registerButton.performClick();
        awaitToast(binding.getRoot().getContext().getString(R.string.register_success));
        assertTrue(((Activity) binding.getRoot().getContext()).isFinishing());

        LoginActivity activity = submitLogin(null, mobile, "newpass99");
        awaitToast(activity.getString(R.string.login_success));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registerWithWrongCodeIsRefused() throws Exception {
        String mobile = "13922223333";
        RegisterBinding binding = registerFromLoginMenu(mobile);
        // Picks a six-digit code that differs from the server's: 000000, or 111111 when 000000 is
        // the real one.
        binding.smsCodeInput.setText("000000".equals(server.smsCode(mobile)) ? "111111" : "000000");
        binding.passwordInput.setText("newpass99");
        binding.registerButton.performClick();
        awaitToast(binding.getRoot().getContext().getString(R.string.sms_code_wrong));
        // The register screen stays open after a wrong code.
        assertFalse(((Activity) binding.getRoot().getContext()).isFinishing());
    }
}
