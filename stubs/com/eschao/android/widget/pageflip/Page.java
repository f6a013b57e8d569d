package com.eschao.android.widget.pageflip;

import android.graphics.Bitmap;

/** Stand-in for android-PageFlip's Page: one page of the surface. */
public class Page {
    private Bitmap firstTexture;

    public void setFirstTexture(Bitmap bitmap) {
        firstTexture = bitmap;
    }
}
