/*
 * Holds the two views and the chapter item for a chapter row. A subclass takes the views from its
 * mapped bindings array and implements setChaptersItem, which must store the item in chaptersItem
 * and schedule a rebind.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.bookChapters.chapterList.BookDetailChaptersItem;

public abstract class BookDetailChapterItemBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView chapterName;

    @NonNull
    public final RelativeLayout chapterLayout;

    /**
     * Read by the subclass during executeBindings; null until an item is set.
     */
    protected BookDetailChaptersItem chaptersItem;

    protected BookDetailChapterItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View view, int n, TextView chapterName, RelativeLayout chapterLayout) {
        super(bindingComponent, view, n);
        this.chapterName = chapterName;
        this.chapterLayout = chapterLayout;
    }

    public abstract void setChaptersItem(@Nullable BookDetailChaptersItem chaptersItem);
}
