/*
 * Runs the password-setting screen on top of BaseActivity: it binds ModifyPasswordViewModel to the
 * layout, sets up the toolbar, and reacts to the view model's LiveData. Toast messages arrive as
 * string resource ids, any posted modify result closes the screen, and a successful SMS send
 * starts the timeCount countdown on the send-code text. The show-password checkbox feeds its state
 * back into the view model. timeCount must be assigned before initData runs, because initData
 * hands it the send-code TextView without a null check.
 */
package com.elnerel.rrnovel.ui.mine.modifyPwd;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivityModifyPasswordBinding;
import com.elnerel.rrnovel.ui.base.BaseActivity;
import com.elnerel.rrnovel.util.TimeCount;


import java.util.HashMap;

public final class ModifyPasswordActivity extends BaseActivity<ActivityModifyPasswordBinding, ModifyPasswordViewModel> {
   /**
    * Public so it can be assigned from outside; nothing in this class creates it.
    */
   public TimeCount timeCount;
   /**
    * Lazy cache for findView, keyed by view id.
    */
   private HashMap viewCache17;

   public final TimeCount getTimeCount() {
      return this.timeCount;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_modify_password;
   }

   @Override
   protected void setViewModel() {
      ActivityModifyPasswordBinding binding = this.getViewDataBinding();
      if (binding != null) {
         binding.setViewModel(this.viewModel);
      }

      // A lifecycle owner is required for the layout's LiveData expressions to observe and
      // refresh; without it the bound fields would not update.
      binding = this.getViewDataBinding();
      if (binding != null) {
         binding.setLifecycleOwner(this);
      }

   }

   @Override
   protected void initWidget() {
      ActivityModifyPasswordBinding binding = this.getViewDataBinding();
      if (binding != null) {
         Toolbar toolbar = binding.toolbar;
         if (toolbar != null) {
            // The title reads "Set password".
            toolbar.setTitle("设置密码");
         }
      }

      binding = this.getViewDataBinding();
      if (binding != null) {
         Toolbar toolbar = binding.toolbar;
         if (toolbar != null) {
            toolbar.setTitleTextColor(this.getResources().getColor(R.color.color_toolbar_text));
         }
      }

      binding = this.getViewDataBinding();
      // The toolbar must become the support action bar before getSupportActionBar can return it to
      // enable the up arrow.
      this.setSupportActionBar(binding != null ? binding.toolbar : null);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      binding = this.getViewDataBinding();
      if (binding != null) {
         Toolbar toolbar = binding.toolbar;
         if (toolbar != null) {
            // Routes the up arrow to onBackPressed, so it leaves the screen the same way the back
            // key does.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  ModifyPasswordActivity.this.onBackPressed();
               }
            });
         }
      }

   }

   @Override
   public void initData() {
      ModifyPasswordViewModel model = this.viewModel;
      if (model != null) {
         LiveData<Integer> toastMessage = model.getToastMessage();
         if (toastMessage != null) {
            toastMessage.observe(this, new Observer<Integer>() {
               @Override
               public void onChanged(Integer messageRes) {
                  ModifyPasswordActivity activity = ModifyPasswordActivity.this;
                  // The value is a resource id from the view model, turned into text here before
                  // it is shown.
                  String message = activity.getString(messageRes.intValue());
                  activity.showToast(message);
               }
            });
         }
      }

      model = this.viewModel;
      if (model != null) {
         MutableLiveData<Boolean> modifyResult = model.getModifyResult();
         if (modifyResult != null) {
            modifyResult.observe(this, new Observer<Boolean>() {
               @Override
               public void onChanged(Boolean result) {
                  // Any value, true or false, closes the screen; the Boolean itself is not
                  // inspected.
                  this.onFinish(result);
               }

               public final void onFinish(Boolean result) {
                  ModifyPasswordActivity.this.finish();
               }
            });
         }
      }

      model = this.viewModel;
      if (model != null) {
         MutableLiveData<Boolean> smsSendResult = model.getSmsSendResult();
         if (smsSendResult != null) {
            smsSendResult.observe(this, new Observer<Boolean>() {
               @Override
               public void onChanged(Boolean sent) {
                  this.onStartCountdown(sent);
               }

               public final void onStartCountdown(Boolean sent) {
                  // Only a true value starts the countdown; false or null leaves the send-code
                  // text as it is.
                  if (sent != null) {
                     if (sent) {
                        ModifyPasswordActivity.this.getTimeCount().start();
                     }
                  }

               }
            });
         }
      }

      TimeCount countdown = this.timeCount;
      ActivityModifyPasswordBinding binding = this.getViewDataBinding();
      TextView sendSmsCode;
      if (binding != null) {
         sendSmsCode = binding.sendCodeText;
      } else {
         sendSmsCode = null;
      }

      // Gives the countdown the send-code text to drive; when the binding is missing it receives
      // null.
      countdown.setTextView(sendSmsCode);
      binding = this.getViewDataBinding();
      if (binding != null) {
         CheckBox showPasswordCheck = binding.showPasswordCheck;
         if (showPasswordCheck != null) {
            showPasswordCheck.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  ModifyPasswordViewModel model = ModifyPasswordActivity.this.viewModel;
                  if (model != null) {
                     MutableLiveData<Boolean> passwordState = model.getPasswordState();
                     if (passwordState != null) {
                        ActivityModifyPasswordBinding binding = ModifyPasswordActivity.this.getViewDataBinding();
                        CheckBox check;
                        Boolean checked;
                        // Copies the checkbox state after the click, so passwordState matches what
                        // the user sees. Null is posted if the binding or checkbox is gone.
                        if (binding != null && (check = binding.showPasswordCheck) != null) {
                           checked = check.isChecked();
                        } else {
                           checked = null;
                        }

                        passwordState.setValue(checked);
                     }
                  }

               }
            });
         }
      }

   }

   @Override
   public View findView(int id) {
      // Looks each id up once and reuses the result. A null from findViewById is stored too, but
      // get then returns null again, so missing views are looked up anew on each call.
      if (this.viewCache17 == null) {
         this.viewCache17 = new HashMap<>();
      }

      View view = (View) this.viewCache17.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache17.put(id, view);
      }

      return view;
   }
}
