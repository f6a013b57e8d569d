/*
 * Binds a toast layout whose one identified view is a TextView. Its id fills slot 1, which goes to
 * ToastBindingBase as toastView, and the root LinearLayout in slot 0 is kept here. There are no
 * variables or observed fields, so a rebind only clears the dirty bit.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;

@SuppressWarnings("unchecked")
public class ToastBinding extends ToastBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
      sViewsWithIds = new SparseIntArray();
      // The constructor casts slot 1 to TextView, so the view with this id must be a TextView.
      sViewsWithIds.put(R.id.toast, 1);
    }

  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  
  public ToastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 2 slots are the root plus the toast text.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2 /*numBindings*/, sIncludes, sViewsWithIds));
  }
  private ToastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The first rebind is scheduled here, and until it runs hasPendingBindings reports true.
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
        // The flags are read and zeroed under the same lock as invalidateAll.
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
