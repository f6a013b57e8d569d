/*
 * Static data binding helpers that toggle view visibility, load an image URL with Glide and attach
 * a refresh listener to a VpSwipeRefreshLayout.
 */
package com.elnerel.rrnovel.ui.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.elnerel.rrnovel.ui.widget.VpSwipeRefreshLayout;

public final class BindingAdaptersKt {
    public static final void bindIsGone(View view, boolean isGone) {
        // 8 and 0 are View.GONE and View.VISIBLE.
        view.setVisibility(isGone ? 8 : 0);
    }

    public static final void bindImageFromUrl(ImageView view, String imageUrl) {
        // A null or empty URL starts no load, so the view keeps whatever image it already shows.
        if (imageUrl != null && imageUrl.length() != 0) {
            // Glide ties the request to the view's context and cross-fades the new image in.
            Glide.with(view.getContext()).load(imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(view);
        }
    }

    public static final void setSwipeRefreshLayoutOnRefreshListener(VpSwipeRefreshLayout view, SwipeRefreshLayout.OnRefreshListener listener) {
        view.setOnRefreshListener(listener);
    }
}
