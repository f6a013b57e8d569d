/*
 * Binds the reading history screen. The app bar, toolbar and RecyclerView fill slots 1 to 3, and
 * the root LinearLayout in slot 0 goes to the parent as container. The parent is given one local
 * field, and onFieldChange routes local field 0 to onChangeViewModel, which sets dirty bit 0x1;
 * invalidateAll uses 0x2. setViewModel, reached through variable id 15, only stores the model, and
 * executeBindings binds nothing.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.mine.history.ReadingHistoryViewModel;

@SuppressWarnings("unchecked")
public class ReadingHistoryBinding extends ActivityTrackReadingHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.about_appbar, 1);
      sViewsWithIds.put(R.id.toolbar, 2);
      sViewsWithIds.put(R.id.historyRecyclerView, 3);
    }

  private long mDirtyFlags = -1L;
  
  public ReadingHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 4 slots are the root plus the three ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4 /*numBindings*/, sIncludes, sViewsWithIds));
  }
  private ReadingHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 here is the count of observable local fields, so local field id 0 is the only one
    // onFieldChange receives.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[1]
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[3]
        , (Toolbar) bindings[2]
        );
    // The root is passed as container and untagged through that field, so this class keeps no
    // rootLayout of its own.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full invalidation uses 0x2, leaving 0x1 to record view model changes.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  
  @Override
  public void setViewModel(@Nullable ReadingHistoryViewModel viewModel) {
      // Only the field is written: no dirty bit is set and no rebind is requested.
      this.viewModel = viewModel;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // A change on local field 0 is reported as a view model change. Any other local field id
        // falls through to false.
        return onChangeViewModel((ReadingHistoryViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ReadingHistoryViewModel viewModel, int fieldId) {
      // Only field id 0 marks the binding dirty and returns true. Any other field id returns false
      // and leaves the flags alone.
      if (fieldId == 0) {
  
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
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
    // Only id 15 is accepted. A value that is not a ReadingHistoryViewModel fails the cast.
    if (15 == variableId) {
      setViewModel((ReadingHistoryViewModel) variable);
    } else {
      return false;
    }
    return true;
  }
}
