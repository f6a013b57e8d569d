/*
 * Binds one chapter row of the book detail list. A BookDetailChaptersItem arrives through
 * setChaptersItem or setVariable, which set a dirty bit and request a rebind, and executeBindings
 * later copies the item's chapter name into the chapterName TextView. mDirtyFlags is the state
 * these methods share: 0x1 means the item changed and 0x2 means everything must be rebound, and it
 * is only read or changed under the object's lock.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.bookChapters.chapterList.BookDetailChaptersItem;

public class BookDetailChapterItemBinding extends BookDetailChapterItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, so the
     * first pass always runs.
     */
    private long mDirtyFlags = -1;

    public BookDetailChapterItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the root: slot 0 is the RelativeLayout and slot
        // 1 the TextView, cast in that order by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private BookDetailChapterItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable objects are registered, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RelativeLayout) bindings[0]);
        this.chapterName.setTag(null);
        this.chapterLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 3 belongs to this layout; false tells the caller the variable was not applied.
        if (3 == variableId) {
            setChaptersItem((BookDetailChaptersItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setChaptersItem(@Nullable BookDetailChaptersItem chaptersItem) {
        this.chaptersItem = chaptersItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        com.elnerel.rrnovel.ui.bookChapters.chapterList.BookDetailChaptersItem chaptersItem = this.chaptersItem;
        java.lang.String chaptersItemChapterName = null;
        long dirtyFlags1 = dirtyFlags;

        long dirtyFlags2 = dirtyFlags;

        // Mask 0x3 joins the item bit and the invalidate bit. Right after construction the flags
        // are 0x2, and 0x2 & 0x3 = 2, so the name is read, or stays null if no item was set.
        if ((dirtyFlags1 & 0x3L) != 0) {
            if (chaptersItem != null) {
                // read chaptersItem.chapterName
                chaptersItemChapterName = chaptersItem.getChapterName();
            }
        }
        if ((dirtyFlags2 & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.chapterName, chaptersItemChapterName);
        }
    }
}
