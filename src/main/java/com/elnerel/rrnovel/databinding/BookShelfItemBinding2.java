/*
 * Passes only the component and root to ShelfItemBindingImpl, so this layout must provide the
 * views that the superclass maps.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds list_item_book_concenration_recommend, a recommended book tile laid out like
 * list_item_book_shelf_recommend.
 */
public class BookShelfItemBinding2 extends ShelfItemBindingImpl {
    public BookShelfItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
