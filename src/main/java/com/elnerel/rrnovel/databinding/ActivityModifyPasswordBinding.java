/*
 * Abstract binding for the change-password screen. A subclass maps the layout's thirteen views
 * into this constructor and implements setViewModel, which keeps the model in the protected field.
 * Activity code creates the binding, calls setViewModel, and from then on reads views only through
 * the public final fields.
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

import com.elnerel.rrnovel.ui.mine.modifyPwd.ModifyPasswordViewModel;
import com.elnerel.rrnovel.ui.widget.FormatEditText;

/**
 * Binding base for the modify-password screen. Views are final, non-null fields, and a
 * ModifyPasswordViewModel drives the inputs and click handlers of the subclass.
 */
public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * firstInput and thirdInput are FormatEditText while secondInput is a plain AppCompatEditText,
   * so calls or casts specific to FormatEditText only work on the first and third inputs.
   */
  @NonNull
  public final FormatEditText firstInput;

  @NonNull
  public final AppCompatEditText secondInput;

  @NonNull
  public final RelativeLayout passwordInputLayout;

  @NonNull
  public final CheckBox showPasswordCheck;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final FormatEditText thirdInput;

  @NonNull
  public final RelativeLayout smsCodeLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This may be null. The subclass checks for null before every read, in rebinds, inverse text
   * listeners and clicks.
   */
  protected ModifyPasswordViewModel viewModel;

  /**
   * The field order here must match the casts in the subclass constructor; a swapped pair fails
   * with a ClassCastException or binds the wrong view.
   */
  protected ActivityModifyPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, View line1, View line2, View line3,
      FormatEditText firstInput, AppCompatEditText secondInput, RelativeLayout passwordInputLayout,
      CheckBox showPasswordCheck, TextView sendCodeText, FormatEditText thirdInput,
      RelativeLayout smsCodeLayout, Button submitButton, Toolbar toolbar) {
    // The base class sizes its observer slots from _localFieldCount. It must be at least the
    // number of slots the subclass registers through updateRegistration, or registering a higher
    // slot index fails.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so the views are fixed for the life of the binding; a new layout needs
    // a new binding.
    this.appBar = appBar;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.passwordInputLayout = passwordInputLayout;
    this.showPasswordCheck = showPasswordCheck;
    this.sendCodeText = sendCodeText;
    this.thirdInput = thirdInput;
    this.smsCodeLayout = smsCodeLayout;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  /**
   * Null is accepted. Every bound read then yields null or false, so the inputs get null text and
   * the password stays hidden.
   */
  public abstract void setViewModel(@Nullable ModifyPasswordViewModel viewModel);
}
