/*
 * Binds a BookListItem and two click listeners onto a book list row: cover, title, description,
 * author, and an action label whose text and visibility depend on the item's operation action and
 * bookshelf state. Setters mark dirty bits under the lock and request a rebind: 0x2 for the item,
 * 0x4 for the row listener, 0x10 for the action listener and 0x20 for a full refresh.
 * executeBindings reads these bits, derives extra bits from 0x40 to 0x800 in a local copy to pick
 * the label, and then applies only the parts whose bits are set. The view model is watched at
 * local field 0, where a whole-object change sets bit 0x1.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.booksList.booklist.BookListItem;
import com.elnerel.rrnovel.ui.binding.BindingAdaptersKt;

import android.databinding.adapters.TextViewBindingAdapter;

public class BookListItemBindingImpl extends ListBookStoreBookItemBinding {

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((com.elnerel.rrnovel.ui.booksList.BooksListViewModel) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) is recorded. Other field ids return false, meaning the
     * change was not handled here.
     */
    private boolean onChangeViewModel(com.elnerel.rrnovel.ui.booksList.BooksListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case com.elnerel.rrnovel.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces the value with 0x20
     * before any binding.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView authorText;
    @NonNull
    private final TextView actionText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // book_dec has an id but no expression, so it fills slot 6 and is passed up as the first
        // RelativeLayout.
        sViewsWithIds.put(R.id.book_dec, 6);
    }

    public BookListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BookListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single watched slot that onFieldChange handles as
        // case 0.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[6], (android.widget.ImageView) bindings[1], (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[2]);
        this.coverImage.setTag(null);
        this.clickableLayout.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.authorText = (android.widget.TextView) bindings[4];
        this.authorText.setTag(null);
        this.actionText = (android.widget.TextView) bindings[5];
        this.actionText.setTag(null);
        this.titleText.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in masks 0x22, 0x24 and 0x30, so a full refresh redoes the item views and
            // both listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 is the item, id 17 the row listener and id 9 the action listener. Any other id
        // returns false.
        if (3 == variableId) {
            setBookListItem((BookListItem) variable);
        } else if (17 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (9 == variableId) {
            setActionClickListener((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setBookListItem(@Nullable BookListItem bookListItem) {
        this.bookListItem = bookListItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setActionClickListener(@Nullable android.view.View.OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and zeroed under the lock, so setters that run during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnerel.rrnovel.ui.booksList.booklist.BookListItem bookListItem = this.bookListItem;
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener actionClickListener = this.actionClickListener;
        // 0x22 means the item changed or a full refresh was requested. Every item-derived value
        // below is computed only under this mask.
        long itemFlags = dirtyFlags & 0x22L;
        boolean readAction;
        int actionTextVisibility;
        java.lang.String bookListItemDescription;
        java.lang.String bookListItemAuthor;
        java.lang.String bookListItemCoverUrl;
        java.lang.String bookListItemNovelBookName;

        if (itemFlags != 0) {
            int bookListItemOperationAction;
            // A null item acts like operation action 0 with no texts, so the action label ends up
            // hidden.
            if (bookListItem != null) {
                bookListItemDescription = bookListItem.getDescription();
                bookListItemOperationAction = bookListItem.getOperationAction();
                bookListItemAuthor = bookListItem.getAuthor();
                bookListItemCoverUrl = bookListItem.getCoverUrl();
                bookListItemNovelBookName = bookListItem.getNovelBookName();
            } else {
                bookListItemOperationAction = 0;
                bookListItemDescription = null;
                bookListItemAuthor = null;
                bookListItemCoverUrl = null;
                bookListItemNovelBookName = null;
            }
            // action 0 hides the action text, action 2 always shows the free-read label
            boolean noReadAction = bookListItemOperationAction == 0;
            readAction = bookListItemOperationAction == 2;
            if (itemFlags != 0) {
                if (noReadAction) {
                    // These derived bits exist only in the local copy. Bit 0x40, set when the
                    // action is not 2, is what later decides whether the bookshelf state is read.
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (readAction) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // For example, action 1 gives VISIBLE and action 0 gives GONE. For action 0 the label
            // text is still computed but is not visible.
            actionTextVisibility = noReadAction ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            actionTextVisibility = 0;
            bookListItemDescription = null;
            bookListItemAuthor = null;
            readAction = false;
            bookListItemCoverUrl = null;
            bookListItemNovelBookName = null;
        }

        // Bit 0x40 was set just above whenever the item changed and the action is not 2.
        long shelfFlags = dirtyFlags & 0x40L;
        java.lang.String actionTextString;
        if (shelfFlags != 0) {
            boolean bookListItemOnBookShelf;
            if (bookListItem != null) {
                bookListItemOnBookShelf = bookListItem.isOnBookShelf();
            } else {
                bookListItemOnBookShelf = false;
            }
            if (shelfFlags != 0) {
                if (bookListItemOnBookShelf) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Example: action 1 with isOnBookShelf true yields the free-read string, and with
            // false it yields the add-to-bookshelf string.
            actionTextString = bookListItemOnBookShelf ? actionText.getResources().getString(R.string.book_detail_free_read)
                    : actionText.getResources().getString(R.string.book_detail_add_to_bookshelf);
        } else {
            actionTextString = null;
        }

        // Action 2 replaces the shelf-based text with the free-read string. Without an item change
        // the text is null, but it is then not applied.
        long bindFlags = dirtyFlags & 0x22L;
        if (bindFlags != 0) {
            if (readAction) {
                actionTextString = actionText.getResources().getString(R.string.book_detail_free_read);
            }
        } else {
            actionTextString = null;
        }
        if (bindFlags != 0) {
            BindingAdaptersKt.bindImageFromUrl(this.coverImage, bookListItemCoverUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, bookListItemDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, bookListItemAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, actionTextString);
            this.actionText.setVisibility(actionTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bookListItemNovelBookName);
        }
        // 0x24 means the row listener changed or a full refresh was requested, so a new item alone
        // does not reattach the listener.
        if ((dirtyFlags & 0x24L) != 0) {
            this.clickableLayout.setOnClickListener(clickListener);
        }
        // 0x30 means the action listener changed or a full refresh was requested. The listener is
        // set on actionText even when that label is GONE.
        if ((dirtyFlags & 0x30L) != 0) {
            this.actionText.setOnClickListener(actionClickListener);
        }
    }

}
