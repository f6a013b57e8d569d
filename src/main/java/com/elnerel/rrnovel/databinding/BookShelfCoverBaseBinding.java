/*
 * Abstract base for the bookshelf cover item binding. It exposes the five mapped views as public
 * final fields and holds the current BookShelfListItem, which subclasses store through setItem and
 * read when binding.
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

import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem;

public abstract class BookShelfCoverBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descView;
    /**
     * Null until setItem runs; getItem returns it as stored.
     */
    protected BookShelfListItem item;

    protected BookShelfCoverBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView coverImage, ImageView thumbImage, RelativeLayout rootLayout, TextView titleView, TextView descView) {
        // localFieldCount goes straight to ViewDataBinding and fixes how many observable slots the
        // subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.descView = descView;
    }

    @Nullable
    public BookShelfListItem getItem() {
        return this.item;
    }

    public abstract void setItem(@Nullable BookShelfListItem data);
}
