package com.androidquery.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Stand-in for AQuery2 (shipped with the ByteDance ad SDK): puts an image into the chosen ImageView, by URL through Glide. */
public class AQuery2 {
    private final Context context;
    private View view;

    public AQuery2(Context context) {
        this.context = context;
    }

    public AQuery2 id(View view) {
        this.view = view;
        return this;
    }

    public AQuery2 image(String url) {
        if (view instanceof ImageView) {
            Glide.with(context).load(url).into((ImageView) view);
        }
        return this;
    }

    public AQuery2 image(Bitmap bitmap) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        }
        return this;
    }
}
