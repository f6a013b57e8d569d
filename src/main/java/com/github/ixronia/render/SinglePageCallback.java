/*
 * Extends PageCallback with a hook that draws the current page onto a Canvas.
 */
package com.github.ixronia.render;

import android.graphics.Canvas;

public interface SinglePageCallback extends PageCallback {
    void drawCurrent(Canvas canvas);
}
