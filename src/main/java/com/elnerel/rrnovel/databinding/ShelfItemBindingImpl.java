/*
 * Binds a BookShelfItem to a shelf row. The cover URL goes to the cover image through
 * bindImageFromUrl, the title to a text view, and a click listener to the row layout. The parent
 * ListItemBookShelfRecommendBinding owns the cover view from slot 1, while the row layout and
 * title from slots 0 and 2 stay private here. Setters raise bit 0x1 for the item or 0x2 for the
 * listener, and 0x4 marks a full rebind that refreshes everything.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.elnerel.rrnovel.ui.main.bookShelf.model.BookShelfItem;

public class ShelfItemBindingImpl extends ListItemBookShelfRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout itemLayout;
    @NonNull
    private final android.widget.TextView title;

    public ShelfItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the row layout, the cover and the title. All are found through
        // binding tags because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShelfItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.cover.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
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
        // Id 3 takes the shelf item and id 17 the listener; any other id returns false.
        if (3 == variableId) {
            setBookShelfItem((BookShelfItem) variable);
        } else if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setBookShelfItem(@Nullable BookShelfItem bookShelfItem) {
        this.bookShelfItem = bookShelfItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        java.lang.String bookShelfItemCoverUrl = null;
        java.lang.String bookShelfItemTitle = null;
        com.elnerel.rrnovel.ui.main.bookShelf.model.BookShelfItem bookShelfItem = this.bookShelfItem;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Both getters are read under one test, so the cover and the title always come from the
        // same item. Example: setBookShelfItem alone leaves 0x1, so the cover and title update but
        // the listener is not touched.
        if ((dirtyFlags & 0x5L) != 0) {
                if (bookShelfItem != null) {
                    // read bookShelfItem.coverUrl
                    bookShelfItemCoverUrl = bookShelfItem.getCoverUrl();
                    // read bookShelfItem.title
                    bookShelfItemTitle = bookShelfItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item passes a null URL and a null title to these two updates.
            com.elnerel.rrnovel.ui.binding.BindingAdaptersKt.bindImageFromUrl(this.cover, bookShelfItemCoverUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, bookShelfItemTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener clears any listener already on the row.
            this.itemLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookShelfItem
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
