/*
 * Callback set a renderer calls: a can-flip check comes before the matching onForward or
 * onBackward, and drawPrevious and drawNext paint the neighbour pages.
 */
package com.github.ixronia.render;

import android.graphics.Canvas;

/**
 * What a page render asks of the reader: whether a flip may start, the neighbour pages, and the
 * turn itself.
 */
public interface PageCallback {
    boolean canFlipForward();

    boolean canFlipBackward();

    void drawPrevious(Canvas canvas);

    void drawNext(Canvas canvas);

    void onForward();

    void onBackward();
}
