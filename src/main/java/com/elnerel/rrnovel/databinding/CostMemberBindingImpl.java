/*
 * Shows a member-cost entry by binding a name text from a CostMemberInfo and a click listener on
 * the member layout; six more views are only located for callers. Each setter stores its value,
 * raises its own dirty bit, notifies observers and schedules a rebind. executeBindings later takes
 * and clears the mask under the lock and updates only the views whose inputs changed. Bit 0x4
 * means a full rebind and is part of every test, so the first pass after construction or
 * invalidateAll refreshes both the text and the listener.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.data.bean.response.CostMemberInfo;

public class CostMemberBindingImpl extends CostMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are absent from this map. memberLayout and name, which carry bindings,
        // take those slots and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.cost_num, 3);
        sViewsWithIds.put(R.id.limit_price, 4);
        sViewsWithIds.put(R.id.cost_num_ori, 5);
        sViewsWithIds.put(R.id.cost_unit, 6);
        sViewsWithIds.put(R.id.ori_cost, 7);
        sViewsWithIds.put(R.id.minus_monkey, 8);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout root;

    public CostMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CostMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.memberLayout.setTag(null);
        this.name.setTag(null);
        // The root layout in slot 0 is kept as a private field instead of being passed to the base
        // class.
        this.root = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 4 stores the info object and id 17 the listener. Any other id returns false so the
        // caller can tell it was ignored. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (4 == variableId) {
            setCostMemberInfo((CostMemberInfo) variable);
        } else if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCostMemberInfo(@Nullable CostMemberInfo costMemberInfo) {
        this.costMemberInfo = costMemberInfo;
        synchronized(this) {
            // Only bit 0x1 is raised, so the next pass rereads the name and leaves the listener
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after setClickListener alone the mask is 0x2. Then 0x2 & 0x5 is 0, so the name
        // is neither read nor set, while 0x2 & 0x6 is 0x2 and the listener is reassigned.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnerel.rrnovel.data.bean.response.CostMemberInfo costMemberInfo = this.costMemberInfo;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String costMemberInfoName = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null info leaves the name null, so the name view receives null text.
                if (costMemberInfo != null) {
                    // read costMemberInfo.name
                    costMemberInfoName = costMemberInfo.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener here removes any listener set on the layout earlier.
            this.memberLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, costMemberInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): costMemberInfo
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
