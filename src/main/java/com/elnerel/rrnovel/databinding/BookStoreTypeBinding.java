/*
 * Abstract binding for a store type layout with a root container and a typeList container. It
 * holds a BookStoreMdItem that BookStoreTypeBindingImpl's setStoreType stores and getStoreType
 * returns, and the subclass turns that item's observable icon and name into the icon and the
 * label.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elnerel.rrnovel.ui.main.bookStore.type.BookStoreMdItem;

public abstract class BookStoreTypeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout typeList;
    @Nullable
    public BookStoreMdItem getStoreType() {
        return storeType;
    }

    /**
     * Null is allowed, in which case the subclass binds no icon URL and no name.
     */
    protected BookStoreMdItem storeType;
    public abstract void setStoreType(@Nullable BookStoreMdItem storeType);

    protected BookStoreTypeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout, LinearLayout typeList) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.typeList = typeList;
    }

}
