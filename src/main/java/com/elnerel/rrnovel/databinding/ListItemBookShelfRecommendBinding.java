/*
 * Gives a generated subclass a single cover ImageView and two variables, a BookShelfItem and a
 * click listener. Each getter returns the protected field that only the matching abstract setter
 * writes, so a getter reflects a value only after the subclass has stored it.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnerel.rrnovel.ui.main.bookShelf.model.BookShelfItem;

/**
 * Exposes the cover view. It holds the item and click listener that the setters store and each
 * rebind reads.
 */
public abstract class ListItemBookShelfRecommendBinding extends ViewDataBinding {
    /**
     * Declared with the fully qualified android.widget.ImageView type; it is the one view this
     * class exposes.
     */
    @NonNull
    public final android.widget.ImageView cover;
    protected BookShelfItem bookShelfItem;
    protected View.OnClickListener clickListener;

    protected ListItemBookShelfRecommendBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView cover) {
        // localFieldCount is forwarded unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
    }
    @Nullable
    public BookShelfItem getBookShelfItem() {
        return bookShelfItem;
    }
    /**
     * A null item is accepted; the cover url and title are then bound as null.
     */
    public abstract void setBookShelfItem(@Nullable BookShelfItem bookShelfItem);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
    /**
     * The annotation allows null; getClickListener returns the stored listener, not the argument.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
