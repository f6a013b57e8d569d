/*
 * Binds the settings layout to a SettingsViewModel and wires the logout button to it. setViewModel
 * registers the model as observable slot 0, stores it and sets bit 0x1. invalidateAll sets bit
 * 0x2, and executeBindings attaches the logout click listener only when 0x2 is set. A click
 * reaches onItemClick through PositionClickListener, which calls logout on whatever view model is
 * stored at that moment. Every flag read and write shares this object's monitor.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.listener.PositionClickListener;
import com.elnerel.rrnovel.ui.mine.settings.SettingsViewModel;

public class SettingsBindingImpl extends ActivitySettingsBinding implements PositionClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the logout button, has no id entry; the constructor clears its tag after
        // mapping.
        sViewsWithIds.put(R.id.about_appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.modifyPwd, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final View.OnClickListener logoutClickListener;
    private long mDirtyFlags = -1L;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one past the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the single slot that setViewModel registers into.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (ImageView) bindings[5]
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (Toolbar) bindings[3]
            );
        this.logoutButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Index 1 reaches onItemClick but is not consulted there, since this is the only listener.
        // It must exist before invalidateAll, because the first pass attaches it.
        logoutClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 replaces any other bits. Since only this bit attaches the listener, attachment
            // happens on the first pass and on later invalidateAll calls, not on setViewModel.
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
        if (15 == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel viewModel) {
        // Drops observation of any previous model and observes the new one, so its property
        // changes reach onFieldChange as slot 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 schedules a pass, but executeBindings writes nothing for it; the model is
            // read only at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SettingsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means all properties changed; only that id marks 0x1.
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
        SettingsViewModel viewModel = this.viewModel;
        // Example: after construction the flags are 0x2, so the listener is attached; after
        // setViewModel alone the flags are 0x1, and nothing is attached or changed.
        if ((dirtyFlags & 0x2L) != 0) {

            this.logoutButton.setOnClickListener(logoutClickListener);
        }
    }
    /**
     * viewIndex and view are ignored; a click while no view model is stored does nothing.
     */
    public final void onItemClick(int viewIndex, View view) {

        boolean viewModelJavaLangObjectNull = false;
        SettingsViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.logout();
        }
    }
}
