/*
 * Gives a generated subclass four header views and two variables, a BookDetailHeader and a click
 * listener. The subclass implements setBookDetail and setClickListener, stores the values in the
 * protected fields, and applies them to the views on rebind. The getters only return those stored
 * fields.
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

import com.elnerel.rrnovel.ui.bookDetail.BookDetailHeader;

/**
 * Holds the book detail header views and two bound variables. A concrete subclass implements the
 * setters and turns variable changes into view updates.
 */
public abstract class ListBookDetailSmallItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView authorText;
    @NonNull
    public final RelativeLayout authorLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleText;
    /**
     * Subclasses read these during a rebind. Set them through the setters, which also mark them
     * dirty; a direct field write redraws nothing.
     */
    protected BookDetailHeader mBookDetail;
    /**
     * May hold null; getClickListener returns it exactly as the subclass stored it.
     */
    protected View.OnClickListener mClickListener;

    /**
     * Every view argument is stored as given and never reassigned. localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected ListBookDetailSmallItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView authorText, RelativeLayout authorLayout, ImageView coverImage, TextView titleText) {
        // localFieldCount is the number of observable slots the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.authorText = authorText;
        this.authorLayout = authorLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    @Nullable
    public BookDetailHeader getBookDetail() {
        return mBookDetail;
    }
    /**
     * Abstract so the subclass can record which variable changed before rebinding; the annotation
     * allows null.
     */
    public abstract void setBookDetail(@Nullable BookDetailHeader bookDetail);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    /**
     * The annotation allows null; getClickListener returns whatever the subclass stored.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
