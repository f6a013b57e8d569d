/*
 * Abstract binding for a category row layout that holds the three views a subclass looks up and
 * the category value that the subclass's setCategory stores and getCategory returns.
 * BookCategoryBindingImpl finds the views and copies the category onto them.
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

import com.elnerel.rrnovel.data.bean.response.ChildreenDataInfo;

public abstract class BookCategoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout descLayout;
    @NonNull
    public final ImageView coverImage;
    @Nullable
    public ChildreenDataInfo getCategory() {
        return category;
    }

    /**
     * Set only through the subclass's setCategory, which also marks the views for rebinding. It
     * may be null, and reading it never starts a rebind.
     */
    protected com.elnerel.rrnovel.data.bean.response.ChildreenDataInfo category;
    public abstract void setCategory(@Nullable com.elnerel.rrnovel.data.bean.response.ChildreenDataInfo category);

    protected BookCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout, RelativeLayout descLayout, ImageView coverImage) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.descLayout = descLayout;
        this.coverImage = coverImage;
    }

}
