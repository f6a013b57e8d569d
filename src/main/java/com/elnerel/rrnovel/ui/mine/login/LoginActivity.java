/*
 * Runs a login screen with two modes, where mode 1 checks the mobile number plus an SMS code and
 * mode 2 checks the mobile number plus a password, and shows local validation errors as toasts.
 * The view model, the activity itself and the lifecycle owner are handed to the data binding. The
 * activity observes three LiveData streams from the view model: toast resource ids, the SMS send
 * result (which starts the countdown in timeCount) and the login result (which closes the screen).
 * switchLoginMode swaps the title, the button text and the flagEnabled binding value between the
 * two modes.
 */
package com.elnerel.rrnovel.ui.mine.login;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivityLoginBinding;
import com.elnerel.rrnovel.ui.base.BaseActivity;
import com.elnerel.rrnovel.ui.mine.register.RegisterActivity;
import com.elnerel.rrnovel.util.TimeCount;
import com.elnerel.rrnovel.util.Utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * 登录界面 支持手机密码登录和验证码登录
 */
public final class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * Has no members, and its only public constructor takes the marker argument and delegates to
     * the private one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Countdown helper bound to the sendSmsCode text view in initWidget and started when an SMS
     * send succeeds. It must be assigned before initWidget or getTimeCount run, because both throw
     * while it is still null.
     */
    public TimeCount timeCount;

    /**
     * Created on the first findView call and maps view ids to views found by findViewById.
     */
    private HashMap viewCache16;

    /**
     * Never returns null: an unassigned timeCount raises Kotlin's uninitialized-property exception
     * instead.
     */
    public final TimeCount getTimeCount() {
        TimeCount timeCount = this.timeCount;
        if (timeCount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeCount");
        }
        return timeCount;
    }

    @Override
    protected void setViewModel() {
        // Each of the three steps is skipped when there is no binding. Setting the lifecycle owner
        // lets LiveData used in the layout update the views.
        ActivityLoginBinding binding1 = getViewDataBinding();
        if (binding1 != null) {
            binding1.setLoginViewModel(viewModel);
        }
        ActivityLoginBinding binding2 = getViewDataBinding();
        if (binding2 != null) {
            binding2.setLoginActivity(this);
        }
        ActivityLoginBinding binding3 = getViewDataBinding();
        if (binding3 != null) {
            binding3.setLifecycleOwner(this);
        }
    }

    @Override
    protected void initWidget() {
        ActivityLoginBinding binding1 = getViewDataBinding();
        TextView sendSmsCode = null;
        // When there is no binding, null is passed, so the toolbar is not installed and the
        // ActionBar calls below find nothing to change.
        setSupportActionBar(binding1 != null ? binding1.toolbar : null);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActivityLoginBinding binding2 = getViewDataBinding();
        if (binding2 != null) {
            Toolbar toolbar = binding2.toolbar;
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        onBackPressed();
                    }
                });
            }
        }
        ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            // The title and the switch button always show opposite strings. In mode 2 the title is
            // login_switch_mode_pwd and the button offers login_switch_mode_sms. Any other mode,
            // including a missing view model, gets the mode-1 pair.
            supportActionBar1.setTitle(viewModel != null && viewModel.getLoginMode() == 2 ? getString(R.string.login_switch_mode_pwd) : getString(R.string.login_switch_mode_sms));
        }
        ActivityLoginBinding binding3 = getViewDataBinding();
        if (binding3 != null && binding3.switchModeButton != null) {

            binding3.switchModeButton.setText(viewModel != null && viewModel.getLoginMode() == 2 ? getString(R.string.login_switch_mode_sms) : getString(R.string.login_switch_mode_pwd));
        }


        ActivityLoginBinding binding4 = getViewDataBinding();
        if (binding4 != null) {
            // flagEnabled is true only in mode 2; switchLoginMode recomputes it with the same test
            // after each switch.
            binding4.setFlagEnabled(viewModel != null && viewModel.getLoginMode() == 2);
        }
        // Precondition: timeCount must already be set, otherwise this throws before any countdown
        // view is attached.
        TimeCount timeCount = this.timeCount;
        if (timeCount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeCount");
        }
        ActivityLoginBinding binding5 = getViewDataBinding();
        if (binding5 != null) {
            sendSmsCode = binding5.sendSmsCode;
        }
        // The layout must provide sendSmsCode: a missing binding or view raises a
        // NullPointerException here rather than leaving the countdown unattached.
        if (sendSmsCode == null) {
            Intrinsics.throwNpe();
        }

        timeCount.setTextView(sendSmsCode);
    }

    @Override
    public void initData() {
        super.initData();
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData<Integer> data = viewModel.getToastMessage();
            if (data != null) {
                // Each posted value is a string resource id, which is resolved with getString and
                // shown as a toast.
                data.observe(this, (Observer) (new Observer() {
                    @Override
                    public void onChanged(Object t) {
                        showMessageRes((Integer) t);
                    }

                    public final void showMessageRes(Integer it) {
                        String string = getString(it);
                        showToast(string);
                    }
                }));
            }
        }

        LoginViewModel smsModel = this.viewModel;
        if (smsModel != null) {
            MutableLiveData<Boolean> data = smsModel.getSmsSendResult();
            if (data != null) {
                // Only true starts the countdown, so false or null leaves the send button as it
                // is.
                data.observe(this, (Observer) (new Observer() {
                    @Override
                    public void onChanged(Object t) {
                        startTimeCount((Boolean) t);
                    }

                    public final void startTimeCount(Boolean it) {
                        if (it != null && it) {
                            getTimeCount().start();
                        }

                    }
                }));
            }
        }

        LoginViewModel loginModel = this.viewModel;
        if (loginModel != null) {
            MutableLiveData<Boolean> data = loginModel.getLoginResult();
            if (data != null) {
                // Every value posted to loginResult closes the screen, whatever the Boolean holds,
                // so the view model decides what to post.
                data.observe(this, (Observer) (new Observer() {
                    @Override
                    public void onChanged(Object t) {
                        onLoginResult((Boolean) t);
                    }

                    public final void onLoginResult(Boolean it) {
                        finish();
                    }
                }));
            }
        }

        ActivityLoginBinding binding = getViewDataBinding();
        if (binding != null && binding.showPasswordCheckBox != null) {

            // Copies the checkbox state into passwordState on every click. If the binding or the
            // checkbox is gone at click time, null is written instead.
            binding.showPasswordCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    LoginViewModel currentModel = LoginActivity.this.viewModel;
                    if (currentModel != null) {
                        MutableLiveData<Boolean> passwordState = currentModel.getPasswordState();
                        if (passwordState != null) {
                            ActivityLoginBinding currentBinding = getViewDataBinding();
                            Boolean checked = null;
                            if (currentBinding != null) {
                                CheckBox checkBox = currentBinding.showPasswordCheckBox;
                                if (checkBox != null) {
                                    checked = checkBox.isChecked();
                                }
                            }
                            passwordState.setValue(checked);
                        }
                    }


                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the menu, including the register entry, visible.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item gives a null id, so the call falls through to the superclass handler.
        Integer itemId;
        if (item != null) {
            int it = item.getItemId();
            itemId = it;
        } else {
            itemId = null;
        }

        boolean handled;
        if (itemId != null && itemId == R.id.menu_register) {
            go2Register();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }


        return handled;
    }

    private final void go2Register() {
        // The login screen is not finished here, so going back from registration returns to it.
        this.startActivity(new Intent((Context) this, RegisterActivity.class));
    }

    /**
     * Toggles between mode 1 and mode 2, setting the title and switchModeButton text to the same pair
     * initWidget shows for the new mode. A mode other than 1 or 2 leaves the title, the button and
     * the mode unchanged.
     */
    public final void switchLoginMode() {
        LoginViewModel model = this.viewModel;
        // The mode is read from this.viewModel but written through the binding's view model. The
        // switch therefore changes the mode only when the binding holds a view model.
        if (model != null && model.getLoginMode() == 1) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.login_switch_mode_pwd));
            }

            ActivityLoginBinding binding = getViewDataBinding();
            if (binding != null && binding.switchModeButton != null) {

                binding.switchModeButton.setText(getString(R.string.login_switch_mode_sms));
            }

            binding = getViewDataBinding();
            if (binding != null) {
                LoginViewModel bindingModel = binding.getLoginViewModel();
                if (bindingModel != null) {
                    bindingModel.setLoginMode(2);
                }
            }
        } else {
            // Because this is the else branch, a mode just changed from 1 to 2 is not switched
            // straight back in the same call.
            model = this.viewModel;
            if (model != null && model.getLoginMode() == 2) {
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(getString(R.string.login_switch_mode_sms));
                }

                ActivityLoginBinding binding = getViewDataBinding();
                if (binding != null && binding.switchModeButton != null) {

                    binding.switchModeButton.setText(getString(R.string.login_switch_mode_pwd));
                }

                binding = getViewDataBinding();
                if (binding != null) {
                    LoginViewModel bindingModel = binding.getLoginViewModel();
                    if (bindingModel != null) {
                        bindingModel.setLoginMode(1);
                    }
                }
            }
        }

        ActivityLoginBinding binding = getViewDataBinding();
        if (binding != null) {
            ActivityLoginBinding currentBinding = getViewDataBinding();
            LoginViewModel currentModel;
            // Recomputed from the binding's model after the switch. For example, going from 1 to 2
            // sets flagEnabled to true, and going from 2 to 1 sets it to false.
            binding.setFlagEnabled(currentBinding != null && (currentModel = currentBinding.getLoginViewModel()) != null && currentModel.getLoginMode() == 2);
        }

    }

    // Mode 1 logs in with the SMS code, mode 2 with the password
    public final void tryToLogin() {
        // The number is checked only once. On a bad number, checkMobileNo has already shown its
        // toast, and neither the code nor the password is examined.
        boolean mobileOk = checkMobileNo();
        if (mobileOk) {
            LoginViewModel model = this.viewModel;
            boolean smsMode;
            if (model != null && model.getLoginMode() == 1) {
                smsMode = true;
            } else {
                smsMode = false;
            }

            // In mode 1 with an empty code, checkSmscode shows its toast and control falls
            // through. The second block then does nothing, because the mode is not 2.
            if (smsMode && checkSmscode()) {
                model = this.viewModel;
                if (model != null) {
                    model.login();
                }

                return;
            }
        }

        if (mobileOk) {
            LoginViewModel model = this.viewModel;
            boolean passwordMode;
            if (model != null && model.getLoginMode() == 2) {
                passwordMode = true;
            } else {
                passwordMode = false;
            }

            // checkPsw shows its own toast when it fails, so login is simply skipped here. With
            // any mode other than 1 or 2, tryToLogin does nothing after the number check.
            if (passwordMode && checkPsw()) {
                model = this.viewModel;
                if (model != null) {
                    model.login();
                }
            }
        }

    }

    public final void onSendSmsCodeClicked() {
        // The code is requested only for a valid number. The countdown starts later, when
        // smsSendResult posts true.
        if (checkMobileNo()) {
            LoginViewModel model = this.viewModel;
            if (model != null) {
                model.sendCode();
            }

        }
    }

    public final boolean checkMobileNo() {

        LoginViewModel model = viewModel;
        String mobileNo;

        CharSequence text;
        if (model != null) {
            MutableLiveData<String> mobileNoData = model.getMobileNo();
            if (mobileNoData != null) {
                mobileNo = mobileNoData.getValue();
            } else {
                mobileNo = null;
            }

            text = mobileNo;
        } else {
            text = null;
        }
        boolean empty;
        // A missing view model, a missing LiveData, a null value and "" all count as empty.
        if (text != null && text.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }

        if (!empty) {
            // Both names refer to the same Utils.Companion instance.
            Utils.Companion utils = Utils.Companion;
            Utils.Companion trimUtils = Utils.Companion;
            LoginViewModel currentModel = viewModel;
            if (currentModel != null) {
                MutableLiveData<String> mobileNoData = currentModel.getMobileNo();
                if (mobileNoData != null) {
                    mobileNo = mobileNoData.getValue();
                } else {
                    mobileNo = null;
                }
            } else {
                mobileNo = null;
            }

            // The value is read a second time, and this throws a NullPointerException if it became
            // null after the emptiness check.
            if (mobileNo == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(mobileNo, "viewModel?.mobileNo?.value!!");
            // trimAll is applied before isPhoneNumber, so only the trimmed form has to pass. The
            // stored value is left as entered.
            if (utils.isPhoneNumber(trimUtils.trimAll(mobileNo))) {
                return true;
            }
        }
        // An empty number and a rejected number produce the same account_mobile_no_wrong toast.
        String message = this.getString(R.string.account_mobile_no_wrong);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.account_mobile_no_wrong)");
        showToast(message);
        return false;
    }

    public final boolean checkPsw() {


        LoginViewModel model = viewModel;
        String value;

        CharSequence text;



        if (model != null) {
            MutableLiveData<String> passwordData = model.getPassword();
            if (passwordData != null) {
                value = passwordData.getValue();
            } else {
                value = null;
            }

            text = value;
        } else {
            text = null;
        }

        boolean empty;
        if (text != null && text.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }

        // Unlike the mobile-number check, an empty password and a password that breaks
        // isPasswordValid produce different toasts.
        if (empty) {
            value = this.getString(R.string.account_password_empty);
            Intrinsics.checkExpressionValueIsNotNull(value, "getString(R.string.account_password_empty)");
            this.showToast(value);
            return false;
        } else {
            Utils.Companion utils = Utils.Companion;
            LoginViewModel currentModel = viewModel;
            String password;
            if (currentModel != null) {
                MutableLiveData<String> passwordData = currentModel.getPassword();
                if (passwordData != null) {
                    password = passwordData.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }

            // As in checkMobileNo, the second read throws if the value is now null.
            if (password == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(password, "viewModel?.password?.value!!");
            // The password is passed to isPasswordValid untrimmed, unlike the mobile number.
            if (!utils.isPasswordValid(password)) {
                password = this.getString(R.string.account_password_rule_hint);
                Intrinsics.checkExpressionValueIsNotNull(password, "getString(R.string.account_password_rule_hint)");
                this.showToast(password);
                return false;
            } else {
                return true;
            }
        }
    }

    public final boolean checkSmscode() {

        LoginViewModel model = viewModel;
        String value;
        CharSequence text;

        if (model != null) {
            MutableLiveData<String> codeData = model.getCode();
            if (codeData != null) {
                value = codeData.getValue();
            } else {
                value = null;
            }

            text = value;
        } else {
            text = null;
        }

        boolean empty;
        // Only emptiness is checked here. Length and content of the code are not validated
        // locally.
        if (text != null && text.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }

        if (empty) {
            value = this.getString(R.string.account_sms_code_empty);
            Intrinsics.checkExpressionValueIsNotNull(value, "getString(R.string.account_sms_code_empty)");
            this.showToast(value);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public View findView(int viewId) {
        // The first findView(id) calls findViewById and stores the result, and later calls for
        // that id return the stored view. If the lookup returned null, that null is stored and the
        // lookup is repeated on the next call.
        if (viewCache16 == null) {
            viewCache16 = new HashMap<>();
        }
        View view = (View) viewCache16.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache16.put(viewId, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout resource for the login screen.
        return R.layout.activity_login;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
