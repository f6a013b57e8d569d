/*
 * Gives a generated subclass four views of one book row and three variables: the row's
 * BookListItem and two click listeners. The subclass implements the three setters and applies the
 * stored values on rebind. Only bookListItem has a getter, so the listeners can be read only from
 * subclasses or from this package.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.booksList.booklist.BookListItem;

/**
 * Holds the views and variables of one book list row. The concrete binding maps bookListItem and
 * the two listeners onto these views.
 */
public abstract class ListBookStoreBookItemBinding extends ViewDataBinding {
    /**
     * Declared ahead of the fields, but it returns the protected bookListItem as last stored by
     * setBookListItem.
     */
    @Nullable
    public BookListItem getBookListItem() {
        return bookListItem;
    }
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RelativeLayout clickableLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Set these through the setters, which mark dirty bits and request a rebind. A direct field
     * write leaves the views unchanged.
     */
    protected BookListItem bookListItem;
    protected View.OnClickListener clickListener;
    /**
     * Kept apart from clickListener, so one row can carry two different handlers; the subclass
     * decides which view each one reaches.
     */
    protected View.OnClickListener actionClickListener;

    protected ListBookStoreBookItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout itemLayout, ImageView coverImage, RelativeLayout clickableLayout, TextView titleText) {
        // localFieldCount is passed on unchanged, and each view goes to its same-named final
        // field.
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.coverImage = coverImage;
        this.clickableLayout = clickableLayout;
        this.titleText = titleText;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setBookListItem(@Nullable BookListItem bookListItem);
    public abstract void setActionClickListener(@Nullable View.OnClickListener actionClickListener);

}
