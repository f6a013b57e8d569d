/*
 * Holds the success dialog's single ImageView as a public final field. The subclass constructor
 * sets it, and everything else comes from ViewDataBinding.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

@SuppressWarnings("unchecked")
public abstract class SuccessDialogBindingBase extends ViewDataBinding {
    @NonNull public final ImageView successDialog;
  /**
   * localFieldCount is passed to ViewDataBinding unchanged. SuccessDialogBinding passes 0.
   */
  protected SuccessDialogBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount, ImageView successDialog) {
    super(bindingComponent, root_, localFieldCount);
    this.successDialog = successDialog;
  }
}
