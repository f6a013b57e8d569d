/*
 * Holds the state of a sign-up form and turns it into repository calls. The view fills the mobile
 * number, password and SMS code fields. sendCode() requests a code and register() submits the
 * account; each first posts a string resource id to the toast message if a field fails its check.
 * Success is reported by setting smsSendResult or registerResult to true. Server errors for an
 * expired or wrong code are mapped to their own messages.
 */
package com.elnerel.rrnovel.ui.mine.register;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;
import com.elnerel.rrnovel.util.MobileUtil;

import timber.log.Timber;

public final class RegisterViewModel extends BaseViewModel {
    private final MutableLiveData<String> mobileNo;
    private final MutableLiveData<String> password;
    private final MutableLiveData<String> code;
    private final MutableLiveData<Boolean> passwordState;
    /**
     * Holds string resource ids for the view to show, one per validation failure or server
     * outcome.
     */
    private final MutableLiveData<Integer> _messageText;
    private final MutableLiveData<Boolean> smsSendResult;
    private final MutableLiveData<Boolean> registerResult;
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
     * Typed as LiveData so observers get message ids without a setter; writes go through
     * _messageText.
     */
    public final LiveData<Integer> getToastMessage() {
        return this._messageText;
    }

    public final MutableLiveData<Boolean> getSmsSendResult() {
        return this.smsSendResult;
    }

    public final MutableLiveData<Boolean> getRegisterResult() {
        return this.registerResult;
    }

    /**
     * Requests an SMS code. Unlike register(), this only checks that the number is non-empty after
     * spaces are removed, so MobileUtil's format check is not applied before the request.
     */
    public final void sendCode() {
        String input = this.mobileNo.getValue();
        // spaces in the entered number are dropped before use
        String mobile = input != null ? input.replace(" ", "") : null;
        if (mobile != null && mobile.length() != 0) {
            // Only onSuccess is overridden, so a failed request is handled by ResponseCallback's
            // own error handling.
            this.dataRepository.sendCode(mobile, new ResponseCallback<String>(this) {
                @Override
                public void onSuccess(String result) {
                    Timber.d("sendCode success -> " + result);
                    RegisterViewModel.this._messageText.setValue(R.string.sms_code_send_success);
                    RegisterViewModel.this.getSmsSendResult().setValue(true);
                }
            });
        } else {
            this._messageText.setValue(R.string.mobile_no_is_empty);
        }

    }

    /**
     * Checks the form and then submits a new account. The checks stop at the first failure: mobile
     * empty, mobile format, password empty, code empty. Here the password only has to be
     * non-empty; no rule check is applied to it before DataRepository.register is called.
     */
    public final void register() {
        String input = this.mobileNo.getValue();
        // spaces in the entered number are dropped before use
        String mobile = input != null ? input.replace(" ", "") : null;
        if (mobile != null && mobile.length() != 0) {
            if (!MobileUtil.INSTANCE.isValidMobile(mobile)) {
                this._messageText.setValue(R.string.mobile_no_is_illegal);
            } else {
                String password = this.password.getValue();
                if (password != null && password.length() != 0) {
                    String code = this.code.getValue();
                    if (code != null && code.length() != 0) {
                        // The space-stripped number is sent, so for example "138 0000 0000" goes
                        // out as "13800000000".
                        this.dataRepository.register(mobile, password, code, new ResponseCallback<String>(this) {
                            @Override
                            public void onSuccess(String data) {
                                Timber.d("register success -> " + data);
                                RegisterViewModel.this._messageText.setValue(R.string.register_success);
                                // Only this success path sets registerResult; nothing here resets
                                // it to false.
                                RegisterViewModel.this.getRegisterResult().setValue(true);
                            }

                            @Override
                            public void onError(int status, String message) {
                                // 102: SMS code expired, 5006: SMS code wrong
                                switch(status) {
                                    case 102:
                                        RegisterViewModel.this._messageText.setValue(R.string.sms_code_expire);
                                        break;
                                    case 5006:
                                        RegisterViewModel.this._messageText.setValue(R.string.sms_code_wrong);
                                        break;
                                    default:
                                        // Any status other than 102 or 5006 goes to the base
                                        // callback with the original status and message.
                                        super.onError(status, message);
                                }

                            }
                        });
                    } else {
                        this._messageText.setValue(R.string.code_is_empty);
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
     * The fields start without values, so the null checks in sendCode() and register() handle a
     * form the view has not yet written to.
     */
    public RegisterViewModel(DataRepository dataRepository) {
        super();
        this.dataRepository = dataRepository;
        this.mobileNo = new MutableLiveData<>();
        this.password = new MutableLiveData<>();
        this.code = new MutableLiveData<>();
        this.passwordState = new MutableLiveData<>();
        this._messageText = new MutableLiveData<>();
        this.smsSendResult = new MutableLiveData<>();
        this.registerResult = new MutableLiveData<>();
    }
}
