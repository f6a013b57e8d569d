/*
 * Renders one page over PageFlip. onDrawFrame paints the current page into the bitmap through the
 * callback only when needRefresh is set, then draws the frame and posts MSG_ENDED_DRAWING_FRAME to
 * the handler with drawCommand as arg1. onSurfaceChanged must run first, since no bitmap exists
 * before it.
 */
package com.github.ixronia.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;

import com.eschao.android.widget.pageflip.Page;
import com.eschao.android.widget.pageflip.PageFlip;

/**
 * One page on screen: the current page is drawn into a bitmap that becomes the page texture, and a
 * drag ending left of where it began turns forward, right of it backward.
 */
public class SinglePageRender extends PageRender {
    private final PageFlip pageFlip;
    private final Handler handler;
    private final SinglePageCallback callback;
    private final int drawCommand;
    private Bitmap bitmap;
    /**
     * Null between gestures; the first move of a gesture sets it and finger up clears it.
     */
    private Float moveStartX;

    public SinglePageRender(Context context, PageFlip pageFlip, Handler handler, int drawCommand, SinglePageCallback callback) {
        this.pageFlip = pageFlip;
        this.handler = handler;
        this.drawCommand = drawCommand;
        this.callback = callback;
    }

    @Override
    public boolean onFingerMove(float x, float y) {
        if (moveStartX == null) {
            moveStartX = x;
        }
        return false;
    }

    @Override
    public boolean onFingerUp(float x, float y) {
        // Example: a first move at x 500 and an up at 300 turns forward if canFlipForward allows
        // it, and an up at 700 turns backward; an up with no move before it, or at the same x,
        // does nothing.
        Float start = moveStartX;
        moveStartX = null;
        if (start == null || start == x) {
            return false;
        }
        if (x < start && callback.canFlipForward()) {
            callback.onForward();
        } else if (x > start && callback.canFlipBackward()) {
            callback.onBackward();
        } else {
            return false;
        }
        // The turn changed the current page, so the next frame must repaint the bitmap.
        needRefresh = true;
        return true;
    }

    @Override
    public boolean onEndedDrawing(int what) {
        return false;
    }

    @Override
    public void onDrawFrame() {
        Page page = pageFlip.getFirstPage();
        if (bitmap != null && page != null && needRefresh) {
            // eraseColor(0) clears to transparent, so nothing of the old page is left where the
            // new one draws nothing.
            bitmap.eraseColor(0);
            callback.drawCurrent(new Canvas(bitmap));
            page.setFirstTexture(bitmap);
            needRefresh = false;
        }
        pageFlip.drawPageFrame();
        handler.sendMessage(Message.obtain(handler, MSG_ENDED_DRAWING_FRAME, drawCommand, 0));
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        // A new bitmap matches the new surface size, and needRefresh makes the next frame paint
        // the page into it.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        needRefresh = true;
    }
}
