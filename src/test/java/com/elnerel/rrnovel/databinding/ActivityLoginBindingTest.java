package com.elnerel.rrnovel.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.View;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.mine.login.LoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityLoginBindingTest {

    @Test
    public void liveDataReachesViewsOnceStartedAndEditsWriteBack() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        ActivityLoginBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        LoginViewModel viewModel = new LoginViewModel(null);
        binding.setLifecycleOwner(activity);
        binding.setLoginViewModel(viewModel);
        shadowOf(Looper.getMainLooper()).idle();

        viewModel.getMobileNo().setValue("13800000000");
        viewModel.getPasswordState().setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", binding.phoneEdit.getText().toString());
        assertFalse(binding.agreeCheckBox.isChecked());

        controller.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13800000000", binding.phoneEdit.getText().toString());
        assertTrue(binding.agreeCheckBox.isChecked());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, binding.codeEdit.getInputType());

        binding.phoneEdit.setText("13900000000");
        binding.codeEdit.setText("secret1");
        assertEquals("13900000000", viewModel.getMobileNo().getValue());
        assertEquals("secret1", viewModel.getPassword().getValue());

        binding.setFlagEnabled(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.passwordLayout.getVisibility());
        assertEquals(View.GONE, binding.codeLayout.getVisibility());
    }
}
