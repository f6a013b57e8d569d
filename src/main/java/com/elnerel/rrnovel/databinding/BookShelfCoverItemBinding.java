/*
 * Binds one BookShelfListItem to a bookshelf cover view. setItem stores the item and marks it
 * dirty, and executeBindings then loads the item's cover URL into thumbImage and writes its book
 * name into descView. coverImage, rootLayout and titleView are only mapped and exposed, never
 * written here. Views change only on a pass started by setItem or invalidateAll.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.binding.BindingAdaptersKt;
import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfViewModel;
import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem;

public class BookShelfCoverItemBinding extends BookShelfCoverBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids book_detail and currentReadChapter map to slots 4 and 3; slots 0 to 2 are not listed
        // here.
        sViewsWithIds.put(R.id.currentReadChapter, 3);
        sViewsWithIds.put(R.id.book_detail, 4);
    }

    // runtime
    private long mDirtyFlags = -1;

    public BookShelfCoverItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, which covers the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookShelfCoverItemBinding( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments in order: slot 4 goes to coverImage, 1 to thumbImage, 0 to rootLayout, 3 to
        // titleView and 2 to descView. The 1 is the single observable slot that onFieldChange
        // handles.
        super(bindingComponent, root, 1,
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (RelativeLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[2]);

        this.thumbImage.setTag(null);
        this.rootLayout.setTag(null);
        this.descView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is the full refresh and bit 2 means the item was replaced; executeBindings
            // checks both through mask 10.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setItem((BookShelfListItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable BookShelfListItem item) {
        super.item = item;
        synchronized(this) {
            // Bit 2 lies in mask 10, so the next pass reloads the cover and the name.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is cast to BookShelfViewModel; any other slot returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeModel((BookShelfViewModel) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeModel(@Nullable BookShelfViewModel viewModel, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock so that a setItem call made during
            // the pass sets new bits for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BookShelfListItem item = super.item;
        String coverUrl = null;
        String itemName = null;
        // A null item leaves both values null, and those nulls are still passed to the image
        // adapter and to setText.
        if ((dirtyFlags & 10L) != 0L && item != null) {
            coverUrl = item.getCoverUrl();
            itemName = item.getNovelBookName();
        }
        if ((dirtyFlags & 10L) != 0L) {
            BindingAdaptersKt.bindImageFromUrl(this.thumbImage, coverUrl);
            TextViewBindingAdapter.setText(this.descView, itemName);
        }
    }
}
