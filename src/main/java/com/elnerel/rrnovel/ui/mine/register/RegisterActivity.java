/*
 * Runs the sign-up screen on BaseActivity with activity_register and RegisterViewModel.
 * setViewModel gives the layout both the model and this activity. initWidget wires the toolbar,
 * the countdown view and the agreement box. initData then observes three results from the model:
 * toast messages, whether the SMS code was sent, and the registration outcome. onBackClick and
 * register pass straight to the model.
 */
package com.elnerel.rrnovel.ui.mine.register;

import android.arch.lifecycle.Observer;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.RegisterBinding;
import com.elnerel.rrnovel.ui.base.BaseActivity;
import com.elnerel.rrnovel.util.TimeCount;

/**
 * Registers a new account with mobile number, SMS code and password.
 */
public final class RegisterActivity extends BaseActivity<RegisterBinding, RegisterViewModel> {
   /**
    * Must be assigned before initWidget runs, since initWidget calls setTextView on it; it is
    * started only after the SMS send reports true.
    */
   public TimeCount timeCount;

   @Override
   protected int getLayoutId() {
      return R.layout.activity_register;
   }

   @Override
   protected void setViewModel() {
      RegisterBinding binding = this.getViewDataBinding();
      if (binding != null) {
         binding.setViewModel(this.viewModel);
         binding.setActivity(this);
         // With this activity as lifecycle owner, LiveData used inside the layout updates the
         // views.
         binding.setLifecycleOwner(this);
      }
   }

   @Override
   protected void initWidget() {
      RegisterBinding binding = this.getViewDataBinding();
      binding.toolbar.setTitle("注册");
      binding.toolbar.setTitleTextColor(this.getResources().getColor(R.color.color_toolbar_text));
      this.setSupportActionBar(binding.toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }
      binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            RegisterActivity.this.onBackPressed();
         }
      });
      // The countdown is shown on backButton.
      this.timeCount.setTextView(binding.backButton);
      binding.agreementCheckBox.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // The box's checked state is written into passwordState on every click, whether it is
            // being ticked or unticked.
            RegisterActivity.this.viewModel.getPasswordState().setValue(RegisterActivity.this.getViewDataBinding().agreementCheckBox.isChecked());
         }
      });
   }

   @Override
   public void initData() {
      super.initData();
      this.viewModel.getToastMessage().observe(this, new Observer<Integer>() {
         @Override
         public void onChanged(Integer messageRes) {
            // The model posts string resource ids, which are turned into text here.
            RegisterActivity.this.showToast(RegisterActivity.this.getString(messageRes));
         }
      });
      this.viewModel.getSmsSendResult().observe(this, new Observer<Boolean>() {
         @Override
         public void onChanged(Boolean sent) {
            // Null or false leaves the countdown off; only true starts it.
            if (sent != null && sent) {
               RegisterActivity.this.timeCount.start();
            }
         }
      });
      this.viewModel.getRegisterResult().observe(this, new Observer<Boolean>() {
         @Override
         public void onChanged(Boolean result) {
            // The value is not read, so any emitted result closes the screen.
            RegisterActivity.this.finish();
         }
      });
   }

   /**
    * The binding's first click target (the view beside the code input) asks for the SMS code.
    */
   public final void onBackClick() {
      this.viewModel.sendCode();
   }

   /**
    * Registration runs in the view model; its outcome comes back through registerResult, observed
    * in initData.
    */
   public final void register() {
      this.viewModel.register();
   }
}
