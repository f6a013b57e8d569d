/*
 * Binds a toolbar layout with no variables. The constructor maps three slots, gives slot 1
 * (tool_layout) and slot 2 (toolbar) to ToolbarLayoutBindingBase, clears the tag on the root in
 * slot 0, records the binding on the root and calls invalidateAll. Every later executeBindings
 * only takes and clears the dirty flags under the lock, so bindings end as soon as the pass runs.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.elnerel.rrnovel.R;

public class ToolbarLayoutBindingImpl extends ToolbarLayoutBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These indices must match the casts in the private constructor, where slot 1 becomes
        // toolLayout and slot 2 becomes toolbar.
        sViewsWithIds.put(R.id.tool_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3: the root at 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; since executeBindings tests no bits, it only
                // makes hasPendingBindings return true until then.
                mDirtyFlags = 0x2L;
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
        // This layout has no variables, so every id is rejected.
        return false;
    }
    /**
     * A change to property 0 on observed slot 0 sets 0x1 and returns true, which requests a
     * rebind; every other case returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
}
