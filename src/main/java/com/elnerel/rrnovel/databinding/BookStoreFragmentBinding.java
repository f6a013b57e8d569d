/*
 * Drives the book store screen's no-network switch. A BookStoreViewModel is observed in slot 0 and
 * its isNoNetwork LiveData in slot 1, and a change in either, or a call to setViewModel, sets a
 * bit in mDirtyFlags and leads to executeBindings. That pass reads the Boolean and shows exactly
 * one of contentLayout and noNetworkLayout. The constructor maps eleven views from the root, hands
 * eight to the base class and keeps the three tagged layouts itself.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elnerel.modu.R;
import com.elnerel.rrnovel.ui.main.bookStore.BookStoreViewModel;
import com.elnerel.rrnovel.ui.widget.SearchEditText;

public class BookStoreFragmentBinding extends FragmentBookStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final RelativeLayout contentLayout;

    @NonNull
    private final RelativeLayout noNetworkLayout;

    static {
        // Views found by id, with the bindings slot each goes to; slots 0 to 2 are left for the
        // tagged layouts.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.search_edit, 4);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.refreshLayout, 5);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.book_store_list_type, 6);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.line, 7);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.book_store_list_book, 8);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.noNetworkTitle, 9);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.noNetworkButton, 10);
    }

    public BookStoreFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the three tagged layouts plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private BookStoreFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed objects, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2, (RecyclerView) bindings[8], (RecyclerView) bindings[6], (View) bindings[7],
                (Button) bindings[10], (TextView) bindings[9], (SmartRefreshLayout) bindings[5], (SearchEditText) bindings[4],
                (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.noNetworkLayout = (RelativeLayout) bindings[2];
        this.noNetworkLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit; it falls inside the 0xb mask checked by executeBindings.
            mDirtyFlags = 0x8L;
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
        if (8 == variableId) {
            setViewModel((BookStoreViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable BookStoreViewModel viewModel) {
        // Registering in slot 0 makes later change notifications from the view model arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BookStoreViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelState((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BookStoreViewModel viewModel, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the view model dirty; other ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(android.arch.lifecycle.MutableLiveData<Boolean> viewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        BookStoreViewModel viewModel = this.viewModel;
        android.arch.lifecycle.MutableLiveData<Boolean> viewModelState = null;
        boolean viewModelStateGetValue = false;
        int viewModelStateViewVISIBLEViewGONE = 0;
        int viewModelStateViewVISIBLEViewGONE1 = 0;

        // 0xb is 0x1 | 0x2 | 0x8: a new view model, a changed LiveData value or a full rebind.
        if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
                // read viewModel.noNetwork
                viewModelState = viewModel.isNoNetwork();
            }
            // Called even with null so the LiveData observed in slot 1 follows the current view
            // model; its value changes come back as onChangeViewModelState.
            updateLiveDataRegistration(1, viewModelState);


            // safeUnbox maps a null Boolean to false, so a missing view model, a missing LiveData
            // or an unset value all count as network available.
            if (viewModelState != null) {
                // read viewModel.noNetwork.getValue()
                viewModelStateGetValue = ViewDataBinding.safeUnbox(viewModelState.getValue());
            }
        // Example: a value of true gives noNetworkLayout VISIBLE and, below, contentLayout GONE;
        // false gives the reverse.
        viewModelStateViewVISIBLEViewGONE = viewModelStateGetValue ? View.VISIBLE : View.GONE;
        if((dirtyFlags & 0xbL) != 0) {
            if(viewModelStateGetValue) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }


        viewModelStateViewVISIBLEViewGONE1 = viewModelStateGetValue ? View.GONE : View.VISIBLE;
        }
        // Both locals are filled under the same mask, so the two layouts always change together.
        if ((dirtyFlags & 0xbL) != 0) {

            this.contentLayout.setVisibility(viewModelStateViewVISIBLEViewGONE1);
            this.noNetworkLayout.setVisibility(viewModelStateViewVISIBLEViewGONE);
        }
    }
}
