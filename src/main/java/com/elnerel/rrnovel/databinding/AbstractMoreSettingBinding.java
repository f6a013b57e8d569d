/*
 * Holds typed references to the settings screen's views: three row layouts, a spinner, two
 * switches and the toolbar. All are final and set once in the constructor. A concrete subclass
 * finds each view in the inflated layout and passes it up, so code using the binding reaches the
 * views through these fields instead of looking them up by id.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class AbstractMoreSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout convertTypeLayout;

  @NonNull
  public final RelativeLayout fullScreenLayout;

  @NonNull
  public final RelativeLayout volumeLayout;

  @NonNull
  public final AppCompatSpinner convertTypeSpinner;

  @NonNull
  public final SwitchCompat fullScreenSwitch;

  @NonNull
  public final SwitchCompat volumeSwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed fields a subclass
   * may register. The view arguments are stored exactly as given.
   */
  protected AbstractMoreSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout convertTypeLayout, RelativeLayout fullScreenLayout,
      RelativeLayout volumeLayout, AppCompatSpinner convertTypeSpinner,
      SwitchCompat fullScreenSwitch, SwitchCompat volumeSwitch, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.convertTypeLayout = convertTypeLayout;
    this.fullScreenLayout = fullScreenLayout;
    this.volumeLayout = volumeLayout;
    this.convertTypeSpinner = convertTypeSpinner;
    this.fullScreenSwitch = fullScreenSwitch;
    this.volumeSwitch = volumeSwitch;
    this.toolbar = toolbar;
  }
}
