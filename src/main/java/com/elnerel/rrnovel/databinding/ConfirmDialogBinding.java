/*
 * Binds a confirm dialog's layout to a message TextView and cancel and confirm buttons. Those
 * views are found through three ids in slots 1 to 3 and handed to ConfirmDialogButtonsBindingBase,
 * and the root LinearLayout in slot 0 is kept here. There are no variables or observed fields, so
 * a rebind only clears the single dirty bit that invalidateAll sets.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;

@SuppressWarnings("unchecked")
public class ConfirmDialogBinding extends ConfirmDialogButtonsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
      // The constructor casts slot 1 to TextView and slots 2 and 3 to AppCompatButton. Changing a
      // number here without changing it there puts a view in the wrong field or fails the cast.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.message_content, 1);
      sViewsWithIds.put(R.id.cancel_button, 2);
      sViewsWithIds.put(R.id.confirm_button, 3);
    }

  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  
  public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 4 slots are the root plus the three ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4 /*numBindings*/, sIncludes, sViewsWithIds));
  }
  private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[2]
        , (AppCompatButton) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This schedules the first rebind. Until it runs, hasPendingBindings returns true.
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
        // The flags are taken and zeroed under the lock that invalidateAll also holds, so a
        // concurrent invalidation is not lost.
        dirtyFlags = mDirtyFlags;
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
    // No variables exist on this layout, so any id gets false.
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
