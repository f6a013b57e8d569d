/*
 * Binds a SearchItemViewModel's title into a text view and puts a click listener on the root
 * CoordinatorLayout. Each setter stores its value, sets its own dirty bit and requests a rebind;
 * executeBindings then writes only what those bits select. No observable slots exist, so nothing
 * inside the view model is watched.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.search.SearchItemViewModel;

public class SearchBinding extends SearchBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id icon maps to slot 2; slots 0 and 1 are not listed here and become the root layout and
        // the title view.
        sViewsWithIds.put(R.id.icon, 2);
    }
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final TextView titleView;
    // runtime
    private long mDirtyFlags = -1L;

    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 1 means the view model was replaced, 2 the listener was replaced, and 4 means a
     * full refresh. Assigning 4 reaches both masks, 5 and 6.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 3 and 17 match those passed to notifyPropertyChanged in the two setters; other ids
        // return false.
        if (3 == variableId) {
            setViewModel((SearchItemViewModel) variable);
        } else if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SearchItemViewModel arg2) {
        // The title is read only when executeBindings runs. onFieldChange always returns false, so
        // later changes inside the view model are not seen until this setter or invalidateAll runs
        // again.
        super.viewModel = arg2;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener arg2) {
        super.clickListener = arg2;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchItemViewModel data = super.viewModel;
        String viewModelTitle = null;
        View.OnClickListener clickListener = super.clickListener;
        // 5 is 1|4. The result is kept so that the same test guards both reading the title and
        // writing it.
        long flag_5 = dirtyFlags & 5L;
        if (flag_5 != 0L) {
            if (data != null) {
                viewModelTitle = data.getTitle();
            }
        }

        // 6 is 2|4. The listener goes on the root layout, not on the icon or the title, and a null
        // listener replaces any earlier one with none.
        if ((dirtyFlags & 6L) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }

        if (flag_5 != 0L) {
            // A null view model leaves the title null, and setText still receives it.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
