/*
 * Drives the book store pager screen. A BookStoreViewPagerViewModel is observed in slot 0 and its
 * getNoNetwork LiveData in slot 1, and a change to either, or a call to setViewModel, marks
 * mDirtyFlags and requests executeBindings. That pass shows the ViewPager when the value is false
 * and innerLayout when it is true, hiding the other. Here the bits are 0x1 for the view model, 0x2
 * for the LiveData and 0x4 for a full rebind, so the mask is 0x7. The constructor maps nine views,
 * passes seven to the base class and keeps the root and innerLayout.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.BookStoreViewPagerViewModel;
import com.elnerel.rrnovel.ui.widget.PagerSlidingTabStrip;

public class BookStoreViewPagerBinding extends FragmentBookStoreViewpagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1;

    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    private final RelativeLayout innerLayout;

    static {
        // Views found by id go to slots 3 to 8; slots 0 to 2 hold the root, the ViewPager and
        // innerLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.status_layout, 3);
        viewsWithIds.put(R.id.header_layout, 4);
        viewsWithIds.put(R.id.topic_viewpager_title, 5);
        viewsWithIds.put(R.id.search_icon, 6);
        viewsWithIds.put(R.id.noNetworkTitle, 7);
        viewsWithIds.put(R.id.noNetworkButton, 8);
    }

    public BookStoreViewPagerBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: three tagged views and the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private BookStoreViewPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bookStoreViewPager comes from tagged slot 1, so its tag is cleared below like the other tagged
        // views.
        super(bindingComponent, root, 2, (ViewPager) bindings[1], (RelativeLayout) bindings[4], (Button) bindings[8],
                (TextView) bindings[7], (ImageView) bindings[6], (View) bindings[3], (PagerSlidingTabStrip) bindings[5]);
        this.bookStoreViewPager.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (RelativeLayout) bindings[2];
        this.innerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit here; together with 0x1 and 0x2 it makes up the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (8 == variableId) {
            setViewModel((BookStoreViewPagerViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable BookStoreViewPagerViewModel viewModel) {
        // Observing the view model in slot 0 lets its notifications set 0x1 through
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the registration slots: 0 for the view model and 1 for the LiveData
        // from getNoNetwork.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BookStoreViewPagerViewModel) object, fieldId);
            case 1:
                return onChangeViewModelState((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(BookStoreViewPagerViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(android.arch.lifecycle.MutableLiveData<Boolean> viewModelState, int fieldId) {
        // Any fieldId other than 0 is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookStoreViewPagerViewModel viewModel = this.viewModel;
        android.arch.lifecycle.MutableLiveData<Boolean> viewModelState = null;
        boolean viewModelStateGetValue = false;
        int viewModelStateViewVISIBLEViewGONE = 0;
        int viewModelStateViewVISIBLEViewGONE1 = 0;

        // Example: if setViewModel runs before the first pass, the flags are 0x4 | 0x1 = 0x5, and
        // 0x5 & 0x7 = 5, so the LiveData is read and registered again.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.noNetwork
                viewModelState = viewModel.getNoNetwork();
            }
            // Run even for a null LiveData so that slot 1 matches the current view model.
            updateLiveDataRegistration(1, viewModelState);


            // A null value counts as false, leaving the ViewPager visible and innerLayout gone.
            if (viewModelState != null) {
                // read viewModel.noNetwork.getValue()
                viewModelStateGetValue = ViewDataBinding.safeUnbox(viewModelState.getValue());
            }
            viewModelStateViewVISIBLEViewGONE = viewModelStateGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelStateGetValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // The ViewPager gets the inverse: true hides it and false shows it.
            viewModelStateViewVISIBLEViewGONE1 = viewModelStateGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Skipping this write when no masked bit is set keeps the default 0 (VISIBLE) locals from
        // showing both views at once.
        if ((dirtyFlags & 0x7L) != 0) {

            this.bookStoreViewPager.setVisibility(viewModelStateViewVISIBLEViewGONE1);
            this.innerLayout.setVisibility(viewModelStateViewVISIBLEViewGONE);
        }
    }
}
