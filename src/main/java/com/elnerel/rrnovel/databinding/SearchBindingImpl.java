/*
 * Binds the search layout, which declares no variables and observes nothing. The constructor maps
 * fifteen views, fourteen by resource id plus the root at slot 0, passes them to
 * ActivitySearchBinding in that class's parameter order, and schedules a first pass. invalidateAll
 * sets a single bit, hasPendingBindings reports it, and executeBindings only clears it, so all
 * real work is the view lookup done at construction. setVariable and onFieldChange return false
 * for any input.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.widget.SearchEditText;

public class SearchBindingImpl extends com.elnerel.rrnovel.databinding.ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array from mapBindings. The constructor's casts read the
        // same slots, so changing a number here means changing the matching cast.
        sViewsWithIds.put(R.id.search_toolbar, 1);
        sViewsWithIds.put(R.id.search_edit, 2);
        sViewsWithIds.put(R.id.search_text_button, 3);
        sViewsWithIds.put(R.id.search_scrollView, 4);
        sViewsWithIds.put(R.id.search_history_list, 5);
        sViewsWithIds.put(R.id.space_layout, 6);
        sViewsWithIds.put(R.id.recommend_title_layout, 7);
        sViewsWithIds.put(R.id.recommend_title, 8);
        sViewsWithIds.put(R.id.changeRecomend_layout, 9);
        sViewsWithIds.put(R.id.recommend_change_text, 10);
        sViewsWithIds.put(R.id.change_layout, 11);
        sViewsWithIds.put(R.id.search_recommend_list, 12);
        sViewsWithIds.put(R.id.searchTextList, 13);
        sViewsWithIds.put(R.id.searchButton, 14);
    }
    @NonNull
    private final CoordinatorLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one past the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is registered for observation, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[14]
            , (SearchEditText) bindings[2]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[12]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[13]
            , (Toolbar) bindings[1]
            , (View) bindings[6]
            );
        // Slot 0 is the root view; it is kept in a private field because the base class takes no
        // root argument.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, since the only work is the first pass; it keeps
            // hasPendingBindings true until that pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // Returns false for every id, telling the caller that this layout has no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapping the flags out under the lock is the whole pass; no view is written.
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
