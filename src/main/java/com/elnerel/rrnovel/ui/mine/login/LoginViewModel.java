/*
 * Holds the login screen's state as LiveData and runs its two server calls: logging in and sending
 * an SMS code. Both calls read mobileNo, strip spaces, and stop when the result is null or empty.
 * Login also checks the number's format and the credential that loginMode requires. Results come
 * back through ResponseCallback, which writes a string resource id into _messageText for the
 * screen to show and sets loginResult or smsSendResult to true on success. Set loginMode before
 * calling login, since it picks both the check and the mode sent to the repository.
 */
package com.elnerel.rrnovel.ui.mine.login;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.bean.User;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;
import com.elnerel.rrnovel.util.MobileUtil;


/**
 * 登录界面
 */
public final class LoginViewModel extends BaseViewModel {
   public static final LoginViewModel.Companion Companion = new LoginViewModel.Companion();
   private final DataRepository dataRepository;
   private final MutableLiveData<String> mobileNo;
   private final MutableLiveData<String> password;
   private final MutableLiveData<String> code;
   private final MutableLiveData<Boolean> passwordState;
   /**
    * Carries string resource ids, not text; it is exposed read-only through getToastMessage, so
    * only this class posts messages.
    */
   private final MutableLiveData<Integer> _messageText;
   private final MutableLiveData<Boolean> smsSendResult;
   private final MutableLiveData<Boolean> loginResult;
   /**
    * Selects which credential login checks and is passed unchanged to the repository; it starts at
    * 2, the password mode.
    */
   private int loginMode;

   public LoginViewModel(DataRepository dataRepository) {
      super();
      this.dataRepository = dataRepository;
      this.mobileNo = new MutableLiveData<>();
      this.password = new MutableLiveData<>();
      this.code = new MutableLiveData<>();
      this.passwordState = new MutableLiveData<>();
      this._messageText = new MutableLiveData<>();
      this.smsSendResult = new MutableLiveData<>();
      this.loginResult = new MutableLiveData<>();
      this.loginMode = 2;
   }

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

   public final LiveData<Integer> getToastMessage() {
      return this._messageText;
   }

   public final MutableLiveData<Boolean> getSmsSendResult() {
      return this.smsSendResult;
   }

   public final MutableLiveData<Boolean> getLoginResult() {
      return this.loginResult;
   }

   /**
    * Validates in a fixed order: mobile emptiness, mobile format, then the credential for the
    * current mode. It stops at the first failure with a single message and only then calls the
    * repository.
    */
   public final void login() {
      String value = this.mobileNo.getValue();
      String mobile;
      if (value != null) {
         // drop all spaces from the entered number
         StringBuilder builder = new StringBuilder();
         int length = value.length();
         for (int index = 0; index < length; index++) {
            char ch = value.charAt(index);
            if (ch != ' ') {
               builder.append(ch);
            }
         }
         mobile = builder.toString();
      } else {
         mobile = null;
      }

      // A null value and one made only of spaces both end at the mobile_no_is_empty message below;
      // for example "123 456 7890" becomes "1234567890" and goes on to validation.
      if (mobile != null && mobile.length() != 0) {
         if (!MobileUtil.INSTANCE.isValidMobile(mobile)) {
            this._messageText.setValue(R.string.mobile_no_is_illegal);
            return;
         }

         String passwordValue = this.password.getValue();
         // Null fields become empty strings, so neither the mode check nor the repository call
         // sees null; both texts are sent whatever the mode.
         String passwordText = passwordValue == null ? "" : passwordValue;
         String codeValue = this.code.getValue();
         String codeText = codeValue == null ? "" : codeValue;
         // mode 1 needs the SMS code, mode 2 needs the password
         switch (this.loginMode) {
            case 1:
               if (codeText.length() == 0) {
                  this._messageText.setValue(R.string.code_is_empty);
                  return;
               }
               break;
            case 2:
               if (passwordText.length() == 0) {
                  this._messageText.setValue(R.string.password_is_empty);
                  return;
               }
               break;
            // Any mode other than 1 or 2 skips both checks and goes straight to the request.
            default:
               break;
         }

         Log.d("sss", "login start");
         // The callbacks write with setValue, which MutableLiveData only accepts on the main
         // thread, so ResponseCallback must deliver results there.
         this.dataRepository.login(mobile, passwordText, codeText, this.loginMode, new ResponseCallback<User>(this) {
            @Override
            public void onSuccess(User user) {
               _messageText.setValue(R.string.login_success);
               LoginViewModel.this.getLoginResult().setValue(true);
            }

            @Override
            public void onError(int errorCode, String message) {
               // Two error codes get their own message: 5006 shows sms_code_wrong and 6001 shows
               // password_error. Every other code is left to the base ResponseCallback handling.
               if (errorCode != 5006) {
                  if (errorCode != 6001) {
                     super.onError(errorCode, message);
                  } else {
                     _messageText.setValue(R.string.password_error);
                  }
               } else {
                  _messageText.setValue(R.string.sms_code_wrong);
               }
            }
         });
         return;
      }

      this._messageText.setValue(R.string.mobile_no_is_empty);
   }

   /**
    * Uses the same space stripping and empty check as login but skips format validation, so any
    * non-empty number is sent to the repository.
    */
   public final void sendCode() {
      String value = this.mobileNo.getValue();
      String mobile;
      if (value != null) {
         // drop all spaces from the entered number
         StringBuilder builder = new StringBuilder();
         int length = value.length();
         for (int index = 0; index < length; index++) {
            char ch = value.charAt(index);
            if (ch != ' ') {
               builder.append(ch);
            }
         }
         mobile = builder.toString();
      } else {
         mobile = null;
      }

      if (mobile != null && mobile.length() != 0) {
         this.dataRepository.sendCode(mobile, new ResponseCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
               Log.d("Dev", "sendCode success -> " + result);
               _messageText.setValue(R.string.sms_code_send_success);
               // Only success sets smsSendResult; failures leave it untouched and fall to the base
               // error handling below.
               LoginViewModel.this.getSmsSendResult().setValue(true);
            }

            @Override
            public void onError(int errorCode, String message) {
               super.onError(errorCode, message);
            }
         });
         return;
      }

      this._messageText.setValue(R.string.mobile_no_is_empty);
   }

   public final void setLoginMode(int loginMode) {
      this.loginMode = loginMode;
   }

   public final int getLoginMode() {
      return this.loginMode;
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
