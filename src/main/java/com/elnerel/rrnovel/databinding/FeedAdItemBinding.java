/*
 * Base type for a feed ad row's binding: it keeps final references to the row's text, image,
 * button and layout views, and holds the TTFeedAd being shown in mAd. The constructor stores the
 * views that a subclass maps. The subclass implements setAd to store the ad and schedule the text
 * update.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public abstract class FeedAdItemBinding extends ViewDataBinding {
    /**
     * Null until setAd stores an ad.
     */
    protected TTFeedAd mAd;
    @NonNull
    public final TextView creativeButton;
    @NonNull
    public final Button removeButton;
    @NonNull
    public final Button stopButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout sourceDescLayout;
    protected FeedAdItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView creativeButton,
        Button removeButton,
        Button stopButton,
        ImageView imageView,
        TextView descText,
        TextView titleText,
        LinearLayout sourceDescLayout) {
        super(bindingComponent, root, localFieldCount);
        this.creativeButton = creativeButton;
        this.removeButton = removeButton;
        this.stopButton = stopButton;
        this.imageView = imageView;
        this.descText = descText;
        this.titleText = titleText;
        this.sourceDescLayout = sourceDescLayout;
    }

    /**
     * The subclass implements this to store the ad and mark its bindings dirty.
     */
    public abstract void setAd(@Nullable TTFeedAd ad);

}
