/*
 * Holds the registration screen's view references. A subclass maps the inflated layout, and this
 * constructor stores each resulting view in a public final field so the screen reads inputs and
 * buttons directly. Two protected references, the view model and the activity, start null and are
 * written only through the abstract setters, which the implementation uses to register observers
 * and request rebinds. localFieldCount tells ViewDataBinding how many observable slots the
 * subclass will use.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.mine.register.RegisterActivity;
import com.elnerel.rrnovel.ui.mine.register.RegisterViewModel;
import com.elnerel.rrnovel.ui.widget.FormatEditText;

public abstract class RegisterBinding extends ViewDataBinding {
	  
    @NonNull
    public final AppBarLayout appBar;
  
    @NonNull
    public final View line1;
  
    @NonNull
    public final View line2;
  
    @NonNull
    public final View line3;
  
    @NonNull
    public final FormatEditText phoneInput;
  
    @NonNull
    public final AppCompatEditText passwordInput;
  
    @NonNull
    public final RelativeLayout passwordInputLayout;
  
    @NonNull
    public final TextView privacyLink;
  
    @NonNull
    public final CheckBox agreementCheckBox;
  
    @NonNull
    public final TextView backButton;
  
    @NonNull
    public final FormatEditText smsCodeInput;
  
    @NonNull
    public final RelativeLayout smsCodeLayout;
  
    @NonNull
    public final Button registerButton;
  
    @NonNull
    public final TextView textView7;
  
    @NonNull
    public final TextView textView9;
  
    @NonNull
    public final Toolbar toolbar;
  
    @NonNull
    public final TextView protocolLink;
  
    /**
     * The implementation's text watchers read this to push edits back; while it is null those
     * watchers do nothing.
     */
    @Nullable
    protected RegisterViewModel viewModel;
    /**
     * The implementation's click handler reads this at click time; while it is null, clicks on the
     * bound buttons are ignored.
     */
    @Nullable
    protected RegisterActivity activity;
  
    /**
     * Parameter order must match the casts in the implementation's constructor, which maps array
     * slots to these positions one by one.
     */
    protected RegisterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar, View line1, View line2, View line3, FormatEditText phoneInput
        , AppCompatEditText passwordInput, RelativeLayout passwordInputLayout, TextView privacyLink
        , CheckBox agreementCheckBox, TextView backButton, FormatEditText smsCodeInput
        , RelativeLayout smsCodeLayout, Button registerButton, TextView textView7, TextView textView9
        , Toolbar toolbar, TextView protocolLink) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.passwordInputLayout = passwordInputLayout;
        this.privacyLink = privacyLink;
        this.agreementCheckBox = agreementCheckBox;
        this.backButton = backButton;
        this.smsCodeInput = smsCodeInput;
        this.smsCodeLayout = smsCodeLayout;
        this.registerButton = registerButton;
        this.textView7 = textView7;
        this.textView9 = textView9;
        this.toolbar = toolbar;
        this.protocolLink = protocolLink;
    }
    /**
     * Implementations route variable ids to these two setters from setVariable.
     */
    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);
    public abstract void setActivity(@Nullable RegisterActivity activity);

}
