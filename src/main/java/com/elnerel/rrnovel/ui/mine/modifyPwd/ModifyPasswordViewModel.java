/*
 * Holds the state of a password-reset form and turns it into repository calls. The view writes the
 * mobile number, new password and SMS code into the MutableLiveData fields. sendCode() and
 * submitPassword() read those fields and check them in a fixed order, then either post a string
 * resource id to the toast message or call DataRepository. A successful SMS request sets
 * smsSendResult to true, and a successful reset sets modifyResult to true. The view learns each
 * outcome only by observing these fields.
 */
package com.elnerel.rrnovel.ui.mine.modifyPwd;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;
import com.elnerel.rrnovel.util.MobileUtil;
import com.elnerel.rrnovel.util.Utils;

import timber.log.Timber;

public final class ModifyPasswordViewModel extends BaseViewModel {
    private final MutableLiveData<String> mobileNo;
    private final MutableLiveData<String> password;
    private final MutableLiveData<String> code;
    private final MutableLiveData<Boolean> passwordState;
    /**
     * Carries string resource ids rather than text, so the view resolves them to messages; each
     * validation failure or server outcome sets one id here.
     */
    private final MutableLiveData<Integer> _messageText;
    private final MutableLiveData<Boolean> smsSendResult;
    private final MutableLiveData<Boolean> modifyResult;
    private final DataRepository dataRepository;

    public final MutableLiveData<String> getMobileNo() {
        return this.mobileNo;
    }

    public final MutableLiveData<String> getPassword() {
        return this.password;
    }

    public final MutableLiveData<String> getCode() {
        return this.code;
    }

    public final MutableLiveData<Boolean> getPasswordState() {
        return this.passwordState;
    }

    /**
     * Typed as LiveData so callers get no setter; inside the class the same object is written
     * through _messageText.
     */
    public final LiveData<Integer> getToastMessage() {
        return this._messageText;
    }

    public final MutableLiveData<Boolean> getSmsSendResult() {
        return this.smsSendResult;
    }

    public final MutableLiveData<Boolean> getModifyResult() {
        return this.modifyResult;
    }

    /**
     * Requests an SMS code for the entered number. The checks run in order: empty after removing
     * spaces, then MobileUtil's format check. Only the first failure posts a message, and then no
     * request is made.
     */
    public final void sendCode() {
        String input = this.mobileNo.getValue();
        // spaces in the entered number are dropped before use
        String mobile = input != null ? input.replace(" ", "") : null;
        // Input made only of spaces, such as "   ", becomes "" after stripping and is reported as
        // empty.
        if (mobile != null && mobile.length() != 0) {
            if (!MobileUtil.INSTANCE.isValidMobile(mobile)) {
                this._messageText.setValue(R.string.mobile_no_is_illegal);
            } else {
                // Only onSuccess is overridden, so a failed request is handled by
                // ResponseCallback's own error handling.
                this.dataRepository.sendCode(mobile, new ResponseCallback<String>(this) {
                    @Override
                    public void onSuccess(String result) {
                        Timber.d("sendCode success -> " + result);
                        ModifyPasswordViewModel.this._messageText.setValue(R.string.sms_code_send_success);
                        // Set only on success; nothing in this class sets it back to false, so a
                        // later failed request leaves an earlier true in place.
                        ModifyPasswordViewModel.this.getSmsSendResult().setValue(true);
                    }
                });
            }
        } else {
            this._messageText.setValue(R.string.mobile_no_is_empty);
        }

    }

    /**
     * Resets the password for the entered number. Validation stops at the first failing check:
     * mobile empty, mobile format, password empty, password rule (Utils.isValidPassword), code
     * empty. For example, an empty number together with an empty password reports only
     * mobile_no_is_empty. resetPwd is called only when every check passes.
     */
    public final void submitPassword() {
        String input = this.mobileNo.getValue();
        // spaces in the entered number are dropped before use
        String mobile = input != null ? input.replace(" ", "") : null;
        if (mobile != null && mobile.length() != 0) {
            if (!MobileUtil.INSTANCE.isValidMobile(mobile)) {
                this._messageText.setValue(R.string.mobile_no_is_illegal);
            } else {
                String password = this.password.getValue();
                if (password != null && password.length() != 0) {
                    if (!Utils.Companion.isValidPassword(password)) {
                        this._messageText.setValue(R.string.account_password_rule_hint);
                    } else {
                        String code = this.code.getValue();
                        if (code != null && code.length() != 0) {
                            // The stripped number is sent rather than the raw field value, so "138
                            // 0000 0000" goes out as "13800000000".
                            this.dataRepository.resetPwd(mobile, password, code, new ResponseCallback<String>(this) {
                                @Override
                                public void onSuccess(String data) {
                                    Timber.d("register success -> " + data);
                                    ModifyPasswordViewModel.this._messageText.setValue(R.string.password_success);
                                    // The view observes this to learn the reset succeeded; a
                                    // failure never writes it.
                                    ModifyPasswordViewModel.this.getModifyResult().setValue(true);
                                }

                                @Override
                                public void onError(int status, String message) {
                                    // 102: SMS code expired, 5006: SMS code wrong
                                    switch(status) {
                                        case 102:
                                            ModifyPasswordViewModel.this._messageText.setValue(R.string.sms_code_expire);
                                            break;
                                        case 5006:
                                            ModifyPasswordViewModel.this._messageText.setValue(R.string.sms_code_wrong);
                                            break;
                                        default:
                                            // Every other status goes to the base callback with
                                            // the original status and message.
                                            super.onError(status, message);
                                    }

                                }
                            });
                        } else {
                            this._messageText.setValue(R.string.code_is_empty);
                        }
                    }
                } else {
                    this._messageText.setValue(R.string.password_is_empty);
                }
            }
        } else {
            this._messageText.setValue(R.string.mobile_no_is_empty);
        }

    }

    /**
     * Every LiveData starts without a value, so getValue() returns null until the view writes to
     * it; the null checks in sendCode() and submitPassword() cover that case.
     */
    public ModifyPasswordViewModel(DataRepository dataRepository) {
        super();
        this.dataRepository = dataRepository;
        this.mobileNo = new MutableLiveData<>();
        this.password = new MutableLiveData<>();
        this.code = new MutableLiveData<>();
        this.passwordState = new MutableLiveData<>();
        this._messageText = new MutableLiveData<>();
        this.smsSendResult = new MutableLiveData<>();
        this.modifyResult = new MutableLiveData<>();
    }
}
