/*
 * Abstract base that exposes three mapped views, a cover image, a root layout and a title text, as
 * public final fields. It declares no bound variables, so subclasses supply setVariable and
 * executeBindings.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleView;

    protected ImageTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView coverImage, RelativeLayout rootLayout, TextView titleView) {
        // localFieldCount goes straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
