/*
 * Fills the renewal card's two titles from a VipReNewInfo and puts the click listener on the pay
 * button, not on the card. The container and both titles come from slots 0 to 2 and go to
 * VipRenewBinding, while the pay button in slot 3 stays private. Setters raise bit 0x1 or 0x2,
 * notify observers and schedule a rebind. executeBindings clears the mask under the lock, updates
 * the titles when 0x1 or the full-rebind bit 0x4 is set, and updates the listener when 0x2 or 0x4
 * is set.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnerel.rrnovel.data.bean.response.VipReNewInfo;

public class VipRenewBindingImpl extends VipRenewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView payButton;

    public VipRenewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VipRenewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as secondTitle and slot 1 as firstTitle, following the parameter order
        // of the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.secondTitle.setTag(null);
        this.payButton = (android.widget.TextView) bindings[3];
        this.payButton.setTag(null);
        this.firstTitle.setTag(null);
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
        // Id 4 takes the info and id 17 the listener; any other id returns false.
        if (4 == variableId) {
            setRenewInfo((VipReNewInfo) variable);
        } else if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRenewInfo(@Nullable VipReNewInfo renewInfo) {
        this.renewInfo = renewInfo;
        synchronized(this) {
            // Only bit 0x1 is raised, so the next pass rewrites both titles and leaves the pay
            // button's listener alone.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnerel.rrnovel.data.bean.response.VipReNewInfo renewInfo = this.renewInfo;
        java.lang.String renewInfoSecondTitle = null;
        java.lang.String renewInfoFirstTitle = null;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Both titles come from the same object. Example: setRenewInfo(null) leaves mask 0x1, so
        // both titles get null text and the pay button keeps its listener.
        if ((dirtyFlags & 0x5L) != 0) {
                if (renewInfo != null) {
                    // read renewInfo.firstTitle
                    renewInfoFirstTitle = renewInfo.getFirstTitle();
                    // read renewInfo.secondTitle
                    renewInfoSecondTitle = renewInfo.getSecondTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondTitle, renewInfoSecondTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstTitle, renewInfoFirstTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener clears any listener already on the pay button.
            this.payButton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): renewInfo
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
