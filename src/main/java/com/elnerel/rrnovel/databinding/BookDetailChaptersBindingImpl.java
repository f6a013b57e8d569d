/*
 * Keeps a swipe-refresh layout's spinner in step with the view model's loading LiveData and turns
 * a pull-to-refresh into a chapter reload. Setters and observer callbacks OR bits into mDirtyFlags
 * under the object lock and request a rebind. executeBindings takes and clears those bits in one
 * locked step, then redoes only the work the bits select. The refresh listener calls back into
 * onPositionRefresh, which reads whichever activity and view model are set at that moment.
 */
package com.elnerel.rrnovel.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnerel.rrnovel.R;

public class BookDetailChaptersBindingImpl extends ActivityBooksDetailChaptersBinding  implements com.elnerel.rrnovel.listener.PositionRefreshListener.OnRefreshCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 and 1, the coordinator root and the refresh layout, have no entry here; only the
        // toolbar views and the list get id slots.
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.book_detail_chapters, 4);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final com.elnerel.rrnovel.ui.widget.VpSwipeRefreshLayout swipeRefreshLayout;
    // listeners
    @Nullable
    private final android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    public BookDetailChaptersBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookDetailChaptersBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots, matching the cases in onFieldChange: slot 0 for the
        // loading LiveData and slot 1 for the view model.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.swipeRefreshLayout = (com.elnerel.rrnovel.ui.widget.VpSwipeRefreshLayout) bindings[1];
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new com.elnerel.rrnovel.listener.PositionRefreshListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Only this bit installs the refresh listener, so that
                // happens on the first pass or after invalidateAll.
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
        if (5 == variableId) {
            setActivity((com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersActivity) variable);
        } else if (15 == variableId) {
            setViewModel((com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersActivity activity = mActivity;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGet = null;
        com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersViewModel viewModel = mViewModel;
        boolean viewModelLoadingBoolean = false;

        // 0xb combines flags 0, 1 and 3, so loading is re-read when the LiveData fires, when the
        // view model is replaced or on a full rebind, but not when only the activity changes
        // (0x4). Example: setViewModel ORs in 0x2, and 0x2 & 0xb is 2, so this block runs.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Moves the slot-0 observer onto the current LiveData. A null view model passes
                // null here, which drops any earlier observation.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read the current value of viewModel.loading
                    viewModelLoadingGet = viewModelLoading.getValue();
                }


                // unbox the loading value, null counts as false
                viewModelLoadingBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            com.elnerel.rrnovel.ui.binding.BindingAdaptersKt.setSwipeRefreshLayoutOnRefreshListener(this.swipeRefreshLayout, (android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) this.refreshListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A missing view model and an unset LiveData value both arrive here as false, so the
            // spinner is switched off rather than left in its last state.
            this.swipeRefreshLayout.setRefreshing(viewModelLoadingBoolean);
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        switch (i) {
        case 0 :
            return onChangeViewModelLoading((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) o, fieldId);
        case 1 :
            return onChangeViewModel((com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersViewModel) o, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only field id 0, a whole-object change, marks the loading bit and returns true to ask
        // for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on pull-to-refresh. The reload request goes out only when both the view model and the
     * activity are set; otherwise the pull triggers no reload here.
     */
    @Override
    public final void onPositionRefresh(int sourceId) {
        com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersActivity activity = mActivity;
        com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {












            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                // The book name and id are read from the activity at refresh time, so a later
                // setActivity takes effect on the next pull without any rebind.
                viewModel.getChapterList(activity.getBookName(), activity.getBookId());
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public void setActivity(@Nullable com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersActivity Activity) {
        // Flag 0x4 appears in neither executeBindings mask, so setting the activity updates no
        // view; it matters only when onPositionRefresh reads mActivity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Registers the view model in observer slot 1 before storing it, so its change notifications
     * set 0x2 through onChangeViewModel, and that bit makes the next pass re-read loading.
     */
    @Override
    public void setViewModel(@Nullable com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
