/*
 * Binds the VIP privileges layout, which has no variables. mapBindings fills an eight-slot array,
 * the private constructor reorders seven of the slots into the parent's parameter order, and the
 * root NestedScrollView in slot 0 is kept privately with its tag cleared. invalidateAll then sets
 * 0x2 and schedules a pass. executeBindings only takes and clears the flags, so this class never
 * writes to a view.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnerel.rrnovel.R;

public class VipPrivilegeBindingImpl extends VipPrivilegeBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow this table, not the parent's parameter order. For example, activity
        // is slot 3 but the first argument, and no_ad is slot 1 but the fourth argument.
        sViewsWithIds.put(R.id.no_ad, 1);
        sViewsWithIds.put(R.id.download_book, 2);
        sViewsWithIds.put(R.id.activity, 3);
        sViewsWithIds.put(R.id.identify, 4);
        sViewsWithIds.put(R.id.super_value, 5);
        sViewsWithIds.put(R.id.toolbar_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView rootScrollView;

    public VipPrivilegeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 for the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VipPrivilegeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to match VipPrivilegeBindingBase: 3, 2, 4, 1, 5 for the
        // LinearLayouts, then 7 for the Toolbar and 6 for its RelativeLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.rootScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full invalidation. It only keeps hasPendingBindings true,
                // because executeBindings tests no bits.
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
        // No variables belong to this layout, so every id is rejected.
        return false;
    }
    /**
     * Observed slot 0 routes to onChangeViewModel, where property 0 sets 0x1 and returns true to
     * request a rebind. Other slots and properties return false.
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
