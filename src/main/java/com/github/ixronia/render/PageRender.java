/*
 * Base for GL page renderers. The touch and end-of-drawing hooks return a Boolean, and needRefresh
 * marks stale content. MSG_ENDED_DRAWING_FRAME is the message code a renderer posts after each
 * frame.
 */
package com.github.ixronia.render;

/**
 * Draws pages on the GL thread; each touch or drawing step says whether a new frame is needed.
 */
public abstract class PageRender {
    public static final int MSG_ENDED_DRAWING_FRAME = 1;

    /** Set when the page content changed and must be drawn again. */
    public boolean needRefresh = true;

    public abstract boolean onFingerMove(float x, float y);

    public abstract boolean onFingerUp(float x, float y);

    public abstract boolean onEndedDrawing(int what);

    public abstract void onDrawFrame();

    public abstract void onSurfaceChanged(int width, int height);
}
