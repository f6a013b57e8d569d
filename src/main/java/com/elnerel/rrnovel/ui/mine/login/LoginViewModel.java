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

import kotlin.Metadata;

/**
 * 登录界面
 */
@Metadata(
   mv = {1, 1, 13},
   d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\u000b\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\0 #2\u00020\u0001:\u0001#B\u000f\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010 \u001a\u00020!J\u0006\u0010\"\u001a\u00020!R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\f\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u0017\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00120\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u000bR\u0017\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\t0\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u000bR\u0017\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\t0\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0017\u0010\u000bR\u0017\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00120\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u000bR\u0017\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u00120\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u001b\u0010\u000bR\u0017\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00070\u001d8F\u00a2\u0006\u0006\u001a\u0004\b\u001e\u0010\u001f\u00a8\u0006$",
   d2 = {
      "Lcom/elnerel/rrnovel/ui/mine/login/LoginViewModel;",
      "Lcom/elnerel/rrnovel/ui/base/BaseViewModel;",
      "dataRepository",
      "Lcom/elnerel/rrnovel/data/DataRepository;",
      "(Lcom/elnerel/rrnovel/data/DataRepository;)V",
      "_messageText",
      "Landroid/arch/lifecycle/MutableLiveData;",
      "",
      "code",
      "",
      "getCode",
      "()Landroid/arch/lifecycle/MutableLiveData;",
      "loginMode",
      "getLoginMode",
      "()I",
      "setLoginMode",
      "(I)V",
      "loginResult",
      "",
      "getLoginResult",
      "mobileNo",
      "getMobileNo",
      "password",
      "getPassword",
      "passwordState",
      "getPasswordState",
      "smsSendResult",
      "getSmsSendResult",
      "toastMessage",
      "Landroid/arch/lifecycle/LiveData;",
      "getToastMessage",
      "()Landroid/arch/lifecycle/LiveData;",
      "login",
      "",
      "sendCode",
      "Companion",
      "app_mdHuaweiRelease"
   }
)
public final class LoginViewModel extends BaseViewModel {
   public static final LoginViewModel.Companion Companion = new LoginViewModel.Companion();
   private final DataRepository dataRepository;
   private final MutableLiveData<String> mobileNo;
   private final MutableLiveData<String> password;
   private final MutableLiveData<String> code;
   private final MutableLiveData<Boolean> passwordState;
   private final MutableLiveData<Integer> _messageText;
   private final MutableLiveData<Boolean> smsSendResult;
   private final MutableLiveData<Boolean> loginResult;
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

      if (mobile != null && mobile.length() != 0) {
         if (!MobileUtil.INSTANCE.isValidMobile(mobile)) {
            this._messageText.setValue(R.string.mobile_no_is_illegal);
            return;
         }

         String passwordValue = this.password.getValue();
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
            default:
               break;
         }

         Log.d("sss", "login start");
         this.dataRepository.login(mobile, passwordText, codeText, this.loginMode, new ResponseCallback<User>(this) {
            @Override
            public void onSuccess(User user) {
               _messageText.setValue(R.string.login_success);
               LoginViewModel.this.getLoginResult().setValue(true);
            }

            @Override
            public void onError(int errorCode, String message) {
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

   @Metadata(
      mv = {1, 1, 13},
      d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\b",
      d2 = {"Lcom/elnerel/rrnovel/ui/mine/login/LoginViewModel$Companion;", "", "()V", "LOGIN_MODE_PWD", "", "LOGIN_MODE_SMS", "TAG", "", "app_mdHuaweiRelease"}
   )
   public static final class Companion {
      private Companion() {
      }
   }
}
