package com.eschao.android.widget.pageflip;

import android.content.Context;

/**
 * Stand-in for android-PageFlip's PageFlip, without OpenGL: it takes the settings, makes the page
 * once the surface has a size, tracks the finger, and never animates a fold.
 */
public class PageFlip {
    private Page firstPage;
    private Float downX;

    public PageFlip(Context context) {
    }

    public PageFlip setSemiPerimeterRatio(float ratio) {
        return this;
    }

    public PageFlip setShadowWidthOfFoldEdges(float min, float max, float ratio) {
        return this;
    }

    public PageFlip setShadowWidthOfFoldBase(float min, float max, float ratio) {
        return this;
    }

    public PageFlip setPixelsOfMesh(int pixels) {
        return this;
    }

    public boolean enableAutoPage(boolean isAuto) {
        return true;
    }

    public void onSurfaceCreated() throws PageFlipException {
    }

    public void onSurfaceChanged(int width, int height) throws PageFlipException {
        if (width <= 0 || height <= 0) {
            throw new PageFlipException("Invalid surface size: " + width + " x " + height);
        }
        firstPage = new Page();
    }

    public Page getFirstPage() {
        return firstPage;
    }

    /**
     * Draws nothing, where the library renders the page with OpenGL.
     */
    public void drawPageFrame() {
    }

    public boolean isAnimating() {
        return false;
    }

    public void onFingerDown(float x, float y) {
        downX = x;
    }

    public boolean onFingerMove(float x, float y) {
        return downX != null && x != downX;
    }

    public boolean canAnimate(float x, float y) {
        return false;
    }

    /**
     * Ignores the duration and starts no flip animation; returns whether x changed since the
     * finger went down.
     */
    public boolean onFingerUp(float x, float y, int duration) {
        boolean moved = onFingerMove(x, y);
        downX = null;
        return moved;
    }
}
