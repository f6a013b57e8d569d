/*
 * Binds a success dialog whose only identified view is an ImageView. Its id gives slot 1, which
 * goes to SuccessDialogBindingBase, and the root RelativeLayout in slot 0 is kept here. There are
 * no variables or observed fields: setVariable and onFieldChange return false, and executeBindings
 * only clears the flag that invalidateAll sets.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnerel.rrnovel.R;

@SuppressWarnings("unchecked")
public class SuccessDialogBinding extends SuccessDialogBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
      sViewsWithIds = new SparseIntArray();
      // Slot 1 is cast to ImageView in the constructor, so the view with this id must be an
      // ImageView.
      sViewsWithIds.put(R.id.success_dialog, 1);
    }

  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout rootLayout;
  
  public SuccessDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 2 slots are the root and the image.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2 /*numBindings*/, sIncludes, sViewsWithIds));
  }
  private SuccessDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This marks the binding dirty and schedules a pass that only resets the flags.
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
        // The flags are taken and zeroed under the lock shared with invalidateAll.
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
    // There are no variables, so every id gets false.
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
