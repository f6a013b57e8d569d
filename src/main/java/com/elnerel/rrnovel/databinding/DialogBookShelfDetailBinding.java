/*
 * Abstract binding for a shelf book's menu dialog: a subclass maps five views and implements
 * setters that store the shelf item and a download flag in protected fields and rebind.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem;

/**
 * Views of the shelf book menu dialog and the book and download state it binds.
 */
public abstract class DialogBookShelfDetailBinding extends ViewDataBinding {
    public final TextView bookInfoView;
    public final ImageView coverImage;
    public final TextView bookNameText;
    public final TextView deleteView;
    public final TextView downloadView;
    protected BookShelfListItem item;
    /**
     * A boxed Boolean, so it can be null as well as true or false; unboxing a null value directly
     * throws NullPointerException.
     */
    protected Boolean downloaded;

    protected DialogBookShelfDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView bookInfoView,
            ImageView coverImage, TextView bookNameText, TextView deleteView, TextView downloadView) {
        super(bindingComponent, root, localFieldCount);
        this.bookInfoView = bookInfoView;
        this.coverImage = coverImage;
        this.bookNameText = bookNameText;
        this.deleteView = deleteView;
        this.downloadView = downloadView;
    }

    /**
     * Setter names differ from the fields item and downloaded, so binding from outside must go by
     * the setter name.
     */
    public abstract void setBookListItem(@Nullable BookShelfListItem item);

    public abstract void setIsDownload(@Nullable Boolean downloaded);
}
