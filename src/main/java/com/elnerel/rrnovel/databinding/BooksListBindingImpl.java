/*
 * Binds the books-list layout. The constructor maps four views (the root in slot 0, plus the app
 * bar, toolbar and list from sViewsWithIds), passes three of them to the superclass with one
 * observer slot, and schedules a first bind. The only variable is the view model under id 15; it
 * is stored, but no view reads it, so each binding pass just clears mDirtyFlags.
 */
package com.elnerel.rrnovel.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.booksList.BooksListViewModel;

public class BooksListBindingImpl extends ActivityBooksListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public BooksListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BooksListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (com.elnerel.rrnovel.ui.widget.MoreRecyclerView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The field starts with all bits set, and this
                // overwrite leaves only that one.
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
        // Id 15 is the view-model variable; any other id returns false so the caller knows it was
        // not handled.
        if (15 == variableId) {
            setViewModel((BooksListViewModel) variable);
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
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int fieldId) {
        switch (i) {
        case 0 :
            return onChangeViewModel((com.elnerel.rrnovel.ui.booksList.BooksListViewModel) o, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is a whole-object change: it sets 0x1 and returns true to request a rebind. Other
     * ids are reported as unhandled.
     */
    private boolean onChangeViewModel(com.elnerel.rrnovel.ui.booksList.BooksListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BooksListViewModel ViewModel) {
        // Only stores the reference in the inherited mViewModel field; executeBindings here reads
        // no variable.
        this.mViewModel = ViewModel;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

}
