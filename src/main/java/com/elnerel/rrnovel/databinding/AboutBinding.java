/*
 * Binds the about screen's layout to its views. A static table gives six view ids the slots 1 to 6
 * of the array that mapBindings fills from the root view, and the private constructor casts each
 * slot to its widget type and passes it to the parent. Slot 0 is the root RelativeLayout, which is
 * kept here. The binding has no variables and no observed fields, so setVariable and onFieldChange
 * always return false and executeBindings only clears the dirty flags.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;

@SuppressWarnings("unchecked")
public class AboutBinding extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
      // Each number here is also the index the private constructor reads, and it must stay below
      // the 7 passed to mapBindings.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.about_appbar, 1);
      sViewsWithIds.put(R.id.toolbar, 2);
      sViewsWithIds.put(R.id.free, 3);
      sViewsWithIds.put(R.id.imageView, 4);
      // This id comes from the com.elnerel.modu R class. The layout's view must use that same id,
      // or slot 5 stays empty.
      sViewsWithIds.put(com.elnerel.modu.R.id.version, 5);
      sViewsWithIds.put(R.id.right, 6);
    }

  /**
   * It starts with every bit set, so hasPendingBindings reports true until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout rootLayout;
  
  public AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 7 slots are the root at 0 plus the six ids in the table.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7 /*numBindings*/, sIncludes, sViewsWithIds));
  }
  private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[6]
        , (Toolbar) bindings[2]
        , (TextView) bindings[5]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The root's tag is cleared first, then setRootTag attaches this binding to the root view.
    setRootTag(root);
    // Marking everything dirty and requesting a rebind makes the first pass run even though
    // nothing can be set on this binding.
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
    // Copying and zeroing the flags under the same lock as the writers keeps any bit set during
    // the pass for the next pass; with no bound expressions the copy is then unused.
    synchronized(this) {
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
