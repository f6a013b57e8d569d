/*
 * Drives the no-network switch of one book store page whose root is a SmartRefreshLayout. A
 * BookStoreItemViewModel is observed in slot 0 and its isNoNetwork LiveData in slot 1, and either
 * one changing, or a call to setViewModel, sets a bit in mDirtyFlags and triggers executeBindings.
 * That pass toggles contentLayout and noNetworkLayout so that one is visible and the other gone.
 * The constructor maps six views, passes four to the base class, including the root as
 * refreshLayout, and keeps the two inner layouts.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.fragment.BookStoreItemViewModel;

public class BookStoreItemBinding extends FragmentBookStoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout contentLayout;

    @NonNull
    private final RelativeLayout noNetworkLayout;

    static {
        // The list, title and button have no tags and are placed by id into slots 3 to 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.elnerel.rrnovel.R.id.book_store_list_book, 3);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.noNetworkTitle, 4);
        viewsWithIds.put(com.elnerel.rrnovel.R.id.noNetworkButton, 5);
    }

    public BookStoreItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private BookStoreItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so the base class's refreshLayout is the whole page; slots 1
        // and 2 are the tagged inner layouts.
        super(bindingComponent, root, 2, (RecyclerView) bindings[3], (Button) bindings[5], (TextView) bindings[4], (SmartRefreshLayout) bindings[0]);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.noNetworkLayout = (RelativeLayout) bindings[2];
        this.noNetworkLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 requests a full rebind and is covered by the 0xb mask.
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
            setViewModel((BookStoreItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable BookStoreItemViewModel viewModel) {
        // The slot 0 registration routes view model notifications through onFieldChange to
        // onChangeViewModel.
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
                return onChangeViewModel((BookStoreItemViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelState((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BookStoreItemViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(android.arch.lifecycle.MutableLiveData<Boolean> viewModelState, int fieldId) {
        // A fieldId of 0 means the LiveData value changed; it sets 0x2 so the next pass reads the
        // value again.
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
        BookStoreItemViewModel viewModel = this.viewModel;
        android.arch.lifecycle.MutableLiveData<Boolean> viewModelState = null;
        boolean viewModelStateGetValue = false;
        int viewModelStateViewVISIBLEViewGONE = 0;
        int viewModelStateViewVISIBLEViewGONE1 = 0;

        // Runs when the view model was set (0x1), the LiveData changed (0x2) or everything is
        // invalid (0x8).
        if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noNetwork
                        viewModelState = viewModel.isNoNetwork();
                    }
                    // Reached even when viewModelState is null, so slot 1 always reflects the
                    // current view model's LiveData.
                    updateLiveDataRegistration(1, viewModelState);


                    // A null value unboxes to false, which shows the content and hides the
                    // no-network layout.
                    if (viewModelState != null) {
                        // read viewModel.noNetwork.getValue()
                        viewModelStateGetValue = ViewDataBinding.safeUnbox(viewModelState.getValue());
                    }
            viewModelStateViewVISIBLEViewGONE = viewModelStateGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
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


            // The inverse of the value above: true gives GONE for the content, and false gives
            // VISIBLE.
            viewModelStateViewVISIBLEViewGONE1 = viewModelStateGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Without this mask, a pass started by an unrelated bit would write the default 0, which
        // is VISIBLE, to both layouts.
        if ((dirtyFlags & 0xbL) != 0) {

            this.contentLayout.setVisibility(viewModelStateViewVISIBLEViewGONE1);
            this.noNetworkLayout.setVisibility(viewModelStateViewVISIBLEViewGONE);
        }
    }
}
