/*
 * Binds the splash screen's layout to its views. Four ids map to slots 1 to 4, which are passed to
 * the parent as app icon, app name, skip view and container, and the root RelativeLayout in slot 0
 * is kept here. There are no variables or observed fields, so the rebind scheduled by
 * invalidateAll only clears the dirty bit.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;

@SuppressWarnings("unchecked")
public class SplashBinding extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
      // Slots 3 and 4 must both be ImageViews, slot 2 a TextView and slot 1 a FrameLayout, as the
      // constructor casts them.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.splash_container, 1);
      sViewsWithIds.put(R.id.skip_view, 2);
      sViewsWithIds.put(R.id.app_icon, 3);
      sViewsWithIds.put(R.id.app_name, 4);
    }

  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout rootLayout;
  
  public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 5 slots are the root plus four ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5 /*numBindings*/, sIncludes, sViewsWithIds));
  }
  private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes icon, name, skip view and container in that order, which is slots 3, 4, 2
    // and 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This sets the one dirty bit, so hasPendingBindings stays true until the first pass.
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
        // Clearing the flags under the lock is all a pass does here.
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
