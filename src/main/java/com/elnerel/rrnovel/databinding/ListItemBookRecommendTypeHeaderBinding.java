/*
 * Gives a generated subclass one view, changeLayout, and two variables, a BookRecommendHeaderItem
 * and a click handler. Each variable has a getter that returns the stored field and an abstract
 * setter that the subclass implements.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.elnerel.rrnovel.ui.main.concentration.BookRecommendHeaderItem;

/**
 * A recommendation section header: its title and the "change" button that takes the click handler.
 */
public abstract class ListItemBookRecommendTypeHeaderBinding extends ViewDataBinding {
    public final LinearLayout changeLayout;
    protected BookRecommendHeaderItem item;
    protected View.OnClickListener clickHandler;

    protected ListItemBookRecommendTypeHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout changeLayout) {
        super(bindingComponent, root, localFieldCount);
        // changeLayout is a LinearLayout and the only view this class exposes.
        this.changeLayout = changeLayout;
    }

    @Nullable
    public BookRecommendHeaderItem getItem() {
        return item;
    }

    public abstract void setItem(@Nullable BookRecommendHeaderItem item);

    @Nullable
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    /**
     * The annotation allows null; getClickHandler returns whatever the subclass stored.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
