/*
 * Binds the more-settings layout, which has no data variables. It only finds the root and seven
 * views by id and hands the seven to AbstractMoreSettingBinding. Because it registers no observed
 * fields and accepts no variables, a rebind does nothing but clear the dirty flags.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elnerel.rrnovel.R;

public class MoreSettingBindingImpl extends AbstractMoreSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each id to its slot in the 8-slot array that mapBindings fills. Slot 0 is left for the
    // root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.more_setting_rl_volume, 2);
    sViewsWithIds.put(R.id.more_setting_sc_volume, 3);
    sViewsWithIds.put(R.id.more_setting_rl_full_screen, 4);
    sViewsWithIds.put(R.id.more_setting_sc_full_screen, 5);
    sViewsWithIds.put(R.id.more_setting_rl_convert_type, 6);
    sViewsWithIds.put(R.id.more_setting_sc_convert_type, 7);
  }
  @NonNull
  private final LinearLayout rootView;

  private long mDirtyFlags = -1L;

  public MoreSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private MoreSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which never marks anything.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[6]
        , (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[2]
        , (AppCompatSpinner) bindings[7]
        , (SwitchCompat) bindings[5]
        , (SwitchCompat) bindings[3]
        , (Toolbar) bindings[1]
        );
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
    // No variable id is known here, so every call is refused with false and nothing is stored.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only consumes the bit set by invalidateAll, so hasPendingBindings turns false. No view is
    // written.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
