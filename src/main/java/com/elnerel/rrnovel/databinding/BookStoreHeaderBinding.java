/*
 * Abstract binding for a book store header layout that exposes a divider view and a header
 * container. It also holds the BookStoreHeader value that a subclass's setStoreHeader stores and
 * getStoreHeader returns.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.elnerel.rrnovel.ui.main.bookStore.header.BookStoreHeader;

public abstract class BookStoreHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout headerLayout;
    @Nullable
    public BookStoreHeader getStoreHeader() {
        return storeHeader;
    }

    /**
     * Written only through the subclass's setStoreHeader. It may be null, and reading it here does
     * not start a rebind.
     */
    protected BookStoreHeader storeHeader;
    public abstract void setStoreHeader(@Nullable BookStoreHeader storeHeader);

    protected BookStoreHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View divider, RelativeLayout headerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.headerLayout = headerLayout;
    }

}
