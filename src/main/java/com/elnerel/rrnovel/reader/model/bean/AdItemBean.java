/*
 * Holds one feed ad from the TTAd SDK together with a Bitmap image and a selected flag. The ad and
 * image are fixed once constructed, while selected can change. The no-argument constructor leaves
 * the ad and the image null.
 */
package com.elnerel.rrnovel.reader.model.bean;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class AdItemBean {

    private TTFeedAd feedAd;

    private Bitmap image;

    private boolean selected;

    public AdItemBean() {

    }

    public AdItemBean(TTFeedAd feedAd, Bitmap image, boolean selected) {
        this.feedAd = feedAd;
        this.image = image;
        this.selected = selected;
    }

    public TTFeedAd getFeedAd() {
        return feedAd;
    }

    public Bitmap getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
