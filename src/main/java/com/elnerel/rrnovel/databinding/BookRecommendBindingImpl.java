/*
 * Switches a recycler view and a relative layout between shown and hidden, opposite to each other,
 * from the Boolean LiveData returned by the view model's getAdd2BookShelfLiveDate(). setViewModel
 * and changes to that LiveData record bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock, observes the current LiveData as local field 1, and
 * applies the two visibilities. The bits, masks and locking follow the same scheme as the
 * view-model flags of the sibling bindings in this package.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnerel.rrnovel.R;

public class BookRecommendBindingImpl extends FragmentBookConcentrationRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views are reached by id, in slots 3 to 5. Slots 0 to 2 are the views whose
        // tags are cleared in the private constructor.
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.noNetworkTitle, 4);
        sViewsWithIds.put(R.id.noNetworkButton, 5);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;

    public BookRecommendBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 matches the highest slot used, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BookRecommendBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, 0 and 1, handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[2];
        this.relativeLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs last, once coordinatorLayout, relativeLayout and recyclerView are assigned, since
        // the pass it requests sets visibility on two of them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x4, dropping the all-ones start value. Any bit of the 0x7 mask
                // makes executeBindings recompute.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set: a new view model, a LiveData change, or a full
            // invalidation not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 8 is the only id accepted. Other ids return false, and a wrong object type
        // throws ClassCastException at the cast.
        if (8 == variableId) {
            setViewModel((com.elnerel.rrnovel.ui.main.concentration.viewpager.BookRecommendViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable com.elnerel.rrnovel.ui.main.concentration.viewpager.BookRecommendViewModel ViewModel) {
        // Re-targets the observer on local field 0; the old view model stops being watched, and
        // null leaves nothing watched.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given at registration. A true result is what leads to a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elnerel.rrnovel.ui.main.concentration.viewpager.BookRecommendViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelData((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.elnerel.rrnovel.ui.main.concentration.viewpager.BookRecommendViewModel ViewModel, int fieldId) {
        // Reacts only to field id 0; any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelData, int fieldId) {
        // Bit 0x2 marks that the LiveData's value changed while it was being observed.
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
            // Copying and clearing together under the lock keeps a concurrent change from being
            // erased before it is applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnerel.rrnovel.ui.main.concentration.viewpager.BookRecommendViewModel viewModel = this.viewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAdd2BookShelfLiveDate = null;
        boolean viewModelAdd2BookShelfLiveDateVal = false;
        int relativeLayoutVisibility = 0;
        int recyclerViewVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.add2BookShelfLiveDate
                    viewModelAdd2BookShelfLiveDate = viewModel.getAdd2BookShelfLiveDate();
                }
                // Re-registering on every pass drops the LiveData of a replaced view model. A null
                // LiveData or value unboxes to false below.
                updateLiveDataRegistration(1, viewModelAdd2BookShelfLiveDate);

                    // read viewModel.add2BookShelfLiveDate.getValue()
                    viewModelAdd2BookShelfLiveDateVal = android.databinding.ViewDataBinding.safeUnbox(viewModelAdd2BookShelfLiveDate != null ? viewModelAdd2BookShelfLiveDate.getValue() : null);

            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelAdd2BookShelfLiveDateVal) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // while the flag is set the list is shown and the other layout hidden
            relativeLayoutVisibility = viewModelAdd2BookShelfLiveDateVal ? 8 : 0;
            // Worked values: true gives the relative layout 8 (View.GONE) and the list 0
            // (View.VISIBLE); false, or no view model, gives the layout 0 and the list 8. This is
            // the reverse polarity of the pager binding in BookConcentrationBindingImpl.
            recyclerViewVisibility = viewModelAdd2BookShelfLiveDateVal ? 0 : 8;
        }
        // Both setters share the 0x7 guard, so one pass always updates the pair together.
        if ((dirtyFlags & 0x7L) != 0) {
            this.relativeLayout.setVisibility(relativeLayoutVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
