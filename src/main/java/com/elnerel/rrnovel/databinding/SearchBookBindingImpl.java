/*
 * Shows the name from a SearchBookInfo in a text view and sets a click listener on the row layout.
 * With no id map, mapBindings fills its two slots from the layout's binding tags: slot 0 is the
 * row and slot 1 the text. Setters store the value, raise bit 0x1 or 0x2, notify observers and
 * schedule a rebind. executeBindings takes the mask under the lock and refreshes only what
 * changed, and bit 0x4 forces both updates after construction or invalidateAll.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnerel.rrnovel.data.bean.response.SearchBookInfo;

public class SearchBookBindingImpl extends SearchBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.TextView bookName;

    public SearchBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.bookName = (android.widget.TextView) bindings[1];
        this.bookName.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial mask with 0x4 so the first pass binds both the name and
        // the listener.
        invalidateAll();
    }

    @Override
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
        // Id 4 takes the info and id 17 the listener. Any other id returns false, and a value of
        // the wrong type fails its cast.
        if (4 == variableId) {
            setSearchBookInfo((SearchBookInfo) variable);
        } else if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSearchBookInfo(@Nullable SearchBookInfo searchBookInfo) {
        this.searchBookInfo = searchBookInfo;
        synchronized(this) {
            // Only bit 0x1 is raised, so the next pass refreshes the name and leaves the listener
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchBookInfoName = null;
        com.elnerel.rrnovel.data.bean.response.SearchBookInfo searchBookInfo = this.searchBookInfo;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x5 is the info bit plus the full-rebind bit. Example: after setClickListener alone the
        // mask is 0x2, so this test fails and the name keeps its current text, while the 0x6 test
        // passes.
        if ((dirtyFlags & 0x5L) != 0) {
                if (searchBookInfo != null) {
                    // read searchBookInfo.name
                    searchBookInfoName = searchBookInfo.getName();
                }
        }
        // A null listener clears any listener already on the row.
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.bookName, searchBookInfoName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchBookInfo
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
