/*
 * Binds one BookShelfListItem into a bookshelf list row. setItem stores the item and marks bit 2,
 * and executeBindings then loads the cover URL into thumbImage and writes the book name into the
 * private nameView. The other mapped views are exposed through the base class but not written
 * here. Nothing inside the item is observed, so a later change to it shows only after setItem or
 * invalidateAll runs again.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.binding.BindingAdaptersKt;
import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfViewModel;
import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem;

public class BookShelfListItemBinding extends BookShelfListItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView nameView;
    /**
     * Dirty bits: 2 means the item was replaced and 8 means a full refresh. The constructor's call
     * to invalidateAll replaces the initial -1 with 8.
     */
    private long mDirtyFlags = -1L;

    public BookShelfListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, which covers the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    static {
        // A static block runs when the class loads, before any constructor, so sViewsWithIds is
        // filled even though the block appears below the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_dec, 3);
        sViewsWithIds.put(R.id.currentReadChapter, 4);
        sViewsWithIds.put(R.id.book_detail, 5);
    }

    private BookShelfListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (book_dec) goes to itemLayout, 5 (book_detail) to coverImage, 1 to thumbImage, 0
        // to contentLayout and 4 (currentReadChapter) to titleView. Slot 2 is kept privately as
        // nameView.
        super(bindingComponent, root, 1, (LinearLayout) bindings[3], (ImageView) bindings[5], (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[4]);
        this.thumbImage.setTag((Object)null);
        this.contentLayout.setTag((Object)null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // Id 3 matches the id passed to notifyPropertyChanged in setItem; other ids return false.
        if (3 == variableId) {
            setItem((BookShelfListItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable BookShelfListItem arg2) {
        super.item = arg2;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Placing the default label first does not change matching: slot 0 still goes to
        // onChangeModel, and every other slot returns false.
        switch(localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeModel(((BookShelfViewModel) object), fieldId);
            }
        }
    }

    private boolean onChangeModel(@Nullable BookShelfViewModel sender, int propertyId) {
        switch(propertyId) {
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
        // The bits are copied and cleared under the lock before any view is touched.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BookShelfListItem item = super.item;
        String coverUrl = null;
        String itemName = null;
        // 10 is 2|8. A null item leaves the URL and the name null, and those nulls are still
        // passed on below.
        if ((dirtyFlags & 10L) != 0L && item != null) {
            coverUrl = item.getCoverUrl();
            itemName = item.getNovelBookName();
        }

        if ((dirtyFlags & 10L) != 0L) {
            BindingAdaptersKt.bindImageFromUrl(this.thumbImage, coverUrl);
            TextViewBindingAdapter.setText(this.nameView, itemName);
        }
    }
}
