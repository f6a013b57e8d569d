/*
 * Keeps a view pager and a relative layout showing opposite visibilities, driven by the Boolean
 * LiveData returned by the view model's getNoNetwork(). Setting a view model, or a change to that
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object's lock, reads the LiveData again, observes it as local field
 * 1, and applies both visibilities. The lock guards only mDirtyFlags, so a bit set while
 * executeBindings runs is kept for the next pass.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnerel.rrnovel.R;

public class BookConcentrationBindingImpl extends FragmentBookConcentrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array. Slots 0 to 2 are absent here; they
        // are the three views whose tags the private constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_layout, 3);
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.topic_viewpager_title, 5);
        sViewsWithIds.put(R.id.search_icon, 6);
        sViewsWithIds.put(R.id.noNetworkTitle, 7);
        sViewsWithIds.put(R.id.noNetworkButton, 8);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;

    public BookConcentrationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers slots 0 through 8, the highest slot used in the table and in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BookConcentrationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observed local fields: 0 for the view model and 1 for
        // its LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.v4.view.ViewPager) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[3]
            , (com.elnerel.rrnovel.ui.widget.PagerSlidingTabStrip) bindings[5]
            );
        this.bookStoreViewPager.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[2];
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Must come after every view field is assigned, because the rebind it requests touches
        // bookStoreViewPager and relativeLayout. It also replaces the all-ones start value of
        // mDirtyFlags with 0x4.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x4, the full-refresh bit. That bit lies inside the 0x7 mask, so
     * executeBindings recomputes both visibilities.
     */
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
        // Accepts only variable id 8; any other id returns false. A value of the wrong type fails
        // the cast with ClassCastException.
        if (8 == variableId) {
            setViewModel((com.elnerel.rrnovel.ui.main.concentration.BookConcentrationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable com.elnerel.rrnovel.ui.main.concentration.BookConcentrationViewModel ViewModel) {
        // Moves the observer on local field 0 to the new view model; passing null leaves nothing
        // observed there.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is set before listeners hear of variable 8 and before the rebind is scheduled,
        // so that pass sees the change.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids come from the registration calls: 0 from setViewModel and 1 from
        // executeBindings. Returning true asks for a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elnerel.rrnovel.ui.main.concentration.BookConcentrationViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelData((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.elnerel.rrnovel.ui.main.concentration.BookConcentrationViewModel ViewModel, int fieldId) {
        // Only field id 0, a change to the whole object, sets bit 0x1. Other property ids return
        // false because no bound expression reads them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelData, int fieldId) {
        // A LiveData change arrives with field id 0 and sets bit 0x2, which is inside the 0x7
        // mask.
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
        // Copying and clearing under the lock means a change arriving after this point sets a
        // fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnerel.rrnovel.ui.main.concentration.BookConcentrationViewModel viewModel = this.viewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelData = null;
        boolean viewModelDataVal = false;
        int viewPagerVisibility = 0;
        int relativeLayoutVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noNetwork
                    viewModelData = viewModel.getNoNetwork();
                }
                // Called even when the value is null, so a LiveData from an earlier view model
                // stops being observed. safeUnbox then turns a null view model, null LiveData or
                // null value into false.
                updateLiveDataRegistration(1, viewModelData);
                    // read viewModel.noNetwork.getValue()
                    viewModelDataVal = android.databinding.ViewDataBinding.safeUnbox(viewModelData != null ? viewModelData.getValue() : null);

            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDataVal) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // while the flag is set the pager is hidden and the other layout shown
            viewPagerVisibility = viewModelDataVal ? 8 : 0;
            // Worked values: true gives the pager 8 (View.GONE) and the layout 0 (View.VISIBLE);
            // false or null gives the pager 0 and the layout 8. The two views are never visible
            // together.
            relativeLayoutVisibility = viewModelDataVal ? 0 : 8;
        }
        // The setters sit behind the same mask, so a pass with none of the three bits set leaves
        // both views untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            this.bookStoreViewPager.setVisibility(viewPagerVisibility);
            this.relativeLayout.setVisibility(relativeLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
