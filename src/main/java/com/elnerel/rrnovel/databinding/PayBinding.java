/*
 * Binds the pay dialog layout to its views. Thirteen view ids map to slots 1 to 13, the private
 * constructor casts each slot to the widget type the parent expects and passes them in the
 * parent's parameter order, and the root LinearLayout in slot 0 is kept here. Nothing is bound
 * from data: setVariable refuses every id, onFieldChange ignores every field, and executeBindings
 * only clears the dirty flags.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.widget.PaySelectModeView;

@SuppressWarnings("unchecked")
public class PayBinding extends DialogDredgeVipPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
      // Slots 4 and 5 must be PaySelectModeView, slot 10 a RelativeLayout, slot 12 an ImageView
      // and every other slot a TextView. A different widget under one of these ids makes the
      // constructor's cast throw ClassCastException.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.pay_mode, 1);
      sViewsWithIds.put(R.id.pay_desc, 2);
      sViewsWithIds.put(R.id.cost_num, 3);
      sViewsWithIds.put(R.id.wx_pay, 4);
      sViewsWithIds.put(R.id.ali_pay, 5);
      sViewsWithIds.put(R.id.service_title, 6);
      sViewsWithIds.put(R.id.service_agree, 7);
      sViewsWithIds.put(R.id.service_and, 8);
      sViewsWithIds.put(R.id.service_conceal, 9);
      sViewsWithIds.put(R.id.go_pay, 10);
      sViewsWithIds.put(R.id.pay_mode_title, 11);
      sViewsWithIds.put(R.id.monkey_unit, 12);
      sViewsWithIds.put(R.id.pay_cost, 13);
    }

  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  
  public PayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 14 slots are the thirteen ids plus the root at slot 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 14 /*numBindings*/, sIncludes, sViewsWithIds));
  }
  private PayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the parent's parameters, not the slot numbers. The first argument
    // is slot 5 and the last is slot 4, so renumbering the table means editing these indexes to
    // match.
    super(bindingComponent, root, 0
        , (PaySelectModeView) bindings[5]
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[10]
        , (ImageView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[11]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (PaySelectModeView) bindings[4]
        );
    // The root is slot 0 and is not among the parent's fields, so only this class holds it.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This sets the single dirty bit and schedules the first pass.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The flags are read and zeroed under the lock, so a bit set by a concurrent invalidateAll
        // is kept for the next pass.
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }
}
