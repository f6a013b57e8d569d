/*
 * Binds a 32-view drawer layout for the book shelf, but drives only two of those views from data.
 * A recycler view is hidden when the view model's getNoBooksInShelf() LiveData holds true, and
 * bookShelfIcon goes through BindingAdaptersKt.bindIsGone with false on a full invalidation only.
 * setViewModel and changes to the LiveData set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears them under the lock. The full-refresh bit here is 0x8, so the
 * recompute mask is 0xb rather than 0x7.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.binding.BindingAdaptersKt;

public class BookShelfBindingImpl extends FragmentBookShelfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 31 are looked up by id. Slots 0 to 2 are absent here; they are drawerLayout,
        // bookShelfIcon and recyclerView, the views whose tags are cleared after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_mine, 3);
        sViewsWithIds.put(R.id.book_shelf_name, 4);
        sViewsWithIds.put(R.id.icon_search, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.mine_layout, 7);
        sViewsWithIds.put(R.id.layoutAbout, 8);
        sViewsWithIds.put(R.id.aboutIcon, 9);
        sViewsWithIds.put(R.id.about, 10);
        sViewsWithIds.put(R.id.layoutSetting, 11);
        sViewsWithIds.put(R.id.settingIcon, 12);
        sViewsWithIds.put(R.id.settings, 13);
        sViewsWithIds.put(R.id.headerView, 14);
        sViewsWithIds.put(R.id.avatar, 15);
        sViewsWithIds.put(R.id.nickName, 16);
        sViewsWithIds.put(R.id.vip_bg, 17);
        sViewsWithIds.put(R.id.first_line, 18);
        sViewsWithIds.put(R.id.vip_icon, 19);
        sViewsWithIds.put(R.id.dredge_vip, 20);
        sViewsWithIds.put(R.id.vip_desc, 21);
        sViewsWithIds.put(R.id.vip_end_time, 22);
        sViewsWithIds.put(R.id.layoutHistory, 23);
        sViewsWithIds.put(R.id.historyIcon, 24);
        sViewsWithIds.put(R.id.history, 25);
        sViewsWithIds.put(R.id.layoutQuestionnaire, 26);
        sViewsWithIds.put(R.id.questionnaireIcon, 27);
        sViewsWithIds.put(R.id.questionnaire, 28);
        sViewsWithIds.put(R.id.layoutShare, 29);
        sViewsWithIds.put(R.id.shareIcon, 30);
        sViewsWithIds.put(R.id.share, 31);
    }

    public BookShelfBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 32 gives slots 0 through 31, matching the last id entry, share at 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private BookShelfBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts observed local fields. The casts that follow must match the parent's
        // parameter order, since each slot is passed by position: for example slot 0 must be the
        // DrawerLayout and slot 2 the RecyclerView.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[23]
            , (android.support.constraint.ConstraintLayout) bindings[26]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            );
        this.recyclerView.setTag(null);
        this.bookShelfIcon.setTag(null);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Called after the tags are cleared and the fields set. It replaces the all-ones start
        // value with 0x8, which later makes executeBindings run the bindIsGone step.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is both inside the 0xb mask, which refreshes the list, and the sole
                // trigger for the bookShelfIcon binding.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, whether 0x1, 0x2 or 0x8, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 8 is handled; any other id returns false and leaves the binding unchanged. A
        // wrong type throws ClassCastException.
        if (8 == variableId) {
            setViewModel((com.elnerel.rrnovel.ui.main.bookShelf.BookShelfViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable com.elnerel.rrnovel.ui.main.bookShelf.BookShelfViewModel ViewModel) {
        // Observes the new view model as local field 0 in place of the old one. Null ends
        // observation of that field.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 must be in place before the rebind request, or the scheduled pass would skip the
        // list update.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the view model and 1 is the LiveData registered in executeBindings; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elnerel.rrnovel.ui.main.bookShelf.BookShelfViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelData((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.elnerel.rrnovel.ui.main.bookShelf.BookShelfViewModel ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1; property-specific ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelData, int fieldId) {
        // Bit 0x2 is inside the 0xb mask, so a changed LiveData value updates the list visibility
        // on the next pass.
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
            // Taking and zeroing the bits in one locked step lets a change made during this pass
            // set a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnerel.rrnovel.ui.main.bookShelf.BookShelfViewModel viewModel = this.viewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoBooksInShelf = null;
        boolean viewModelNoBooksInShelfVal = false;
        int recyclerViewVisibility = 0;

        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noBooksInShelf
                    viewModelNoBooksInShelf = viewModel.getNoBooksInShelf();
                }
                // Re-registered each pass, so a LiveData left from a replaced view model stops
                // being watched. safeUnbox turns a missing view model, LiveData or value into
                // false.
                updateLiveDataRegistration(1, viewModelNoBooksInShelf);

                    // read viewModel.noBooksInShelf.getValue()
                    viewModelNoBooksInShelfVal = android.databinding.ViewDataBinding.safeUnbox(viewModelNoBooksInShelf != null ? viewModelNoBooksInShelf.getValue() : null);

            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelNoBooksInShelfVal) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // an empty shelf hides the list
            recyclerViewVisibility = viewModelNoBooksInShelfVal ? 8 : 0;
        }
        // Worked values: true gives the list 8 (View.GONE) and false or null gives 0
        // (View.VISIBLE). No other shown view is tied to this value.
        if ((dirtyFlags & 0xbL) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // Only the full-refresh bit reaches this step. After a view model swap (0x1) or a LiveData
        // change (0x2) alone, bindIsGone is not called again.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.bindIsGone(this.bookShelfIcon, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
