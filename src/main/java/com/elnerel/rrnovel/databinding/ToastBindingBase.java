/*
 * Holds the toast's TextView as a public final field. The subclass constructor sets it, and
 * ViewDataBinding receives the root and localFieldCount unchanged.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public abstract class ToastBindingBase extends ViewDataBinding {
    @NonNull public final TextView toastView;
  /**
   * ToastBinding passes slot 1 here and 0 as localFieldCount.
   */
  protected ToastBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView toastView) {
    super(bindingComponent, root_, localFieldCount);
    this.toastView = toastView;
  }
}
