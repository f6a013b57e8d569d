/*
 * Abstract base for the bookshelf list row binding. It exposes five mapped views as public final
 * fields and holds the current BookShelfListItem, which the subclass sets through setItem and
 * reads in executeBindings.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem;

public abstract class BookShelfListItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView titleView;
    /**
     * Null until setItem runs.
     */
    protected BookShelfListItem item;

    protected BookShelfListItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout itemLayout, ImageView coverImage, ImageView thumbImage, RelativeLayout contentLayout, TextView titleView) {
        // localFieldCount fixes how many observable slots the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable BookShelfListItem data);
}
