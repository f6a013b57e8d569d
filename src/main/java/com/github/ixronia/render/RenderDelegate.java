/*
 * Connects a GLSurfaceView to a PageFlip engine and a SinglePageRender so that touch gestures turn
 * pages and each frame is drawn on demand. onTouchEvent sends ACTION_UP straight to onFingerUp and
 * passes every other event to a lazily built GestureDetector. Each finger step goes first to
 * PageFlip and then to pageRender, and a redraw is requested only when pageRender reports a
 * change. drawLock serialises these updates on the event thread with onDrawFrame on the GL thread.
 * A Handler passes message 1's arg1 to pageRender.onEndedDrawing under the same lock.
 */
package com.github.ixronia.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.eschao.android.widget.pageflip.PageFlip;
import com.eschao.android.widget.pageflip.PageFlipException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class RenderDelegate implements GLSurfaceView.Renderer {

    public static final Companion Companion = new Companion();

    private final Context context;
    private final GLSurfaceView view;
    /**
     * Built on first access; the constructor's configuration call makes that happen during
     * construction.
     */
    private final Lazy pageFlip$delegate;
    /**
     * Passed to PageFlip.onFingerUp as the duration of the flip started when the finger lifts.
     */
    private int duration = 1000;
    private final Lazy gesture$delegate;
    private final Lazy handler$delegate;
    /**
     * Given to SinglePageRender at construction; nothing here assigns it, so the value passed is
     * 0.
     */
    private int drawCommand;
    private SinglePageCallback callback;
    /**
     * Held around every pageRender call from gestures, the handler and onDrawFrame, so a frame
     * never reads render state while it is being changed.
     */
    private ReentrantLock drawLock;
    private PageRender pageRender;

    public Context getContext() {
        return context;
    }

    public GLSurfaceView getView() {
        return view;
    }

    /**
     * Only sets the flag; it takes effect in whatever frame is drawn next.
     */
    public void refresh() {
        pageRender.needRefresh = true;
    }

    public RenderDelegate(Context context, GLSurfaceView view, SinglePageCallback callback) {
        this.context = context;
        this.view = view;
        this.callback = callback;
        this.pageFlip$delegate = LazyKt.lazy(new Function0<PageFlip>() {
            public PageFlip invoke() {
                return this.create();
            }

            public PageFlip create() {
                return new PageFlip(context);
            }
        });
        this.gesture$delegate = LazyKt.lazy(new Function0<GestureDetector>() {
            public GestureDetector invoke() {
                return this.create();
            }

            public GestureDetector create() {
                GestureDetector.OnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
                    public void onShowPress(MotionEvent e) {
                    }

                    // Returning true consumes ACTION_DOWN, which the view system requires before
                    // it delivers the rest of the gesture's events.
                    public boolean onDown(MotionEvent e) {
                        float x = e.getX();
                        float y = e.getY();
                        // A press is ignored while a flip is animating or while PageFlip has no
                        // first page.
                        if (!getPageFlip().isAnimating()) {
                            if (getPageFlip().getFirstPage() != null) {
                                getPageFlip().onFingerDown(x, y);
                            }
                        }

                        return true;
                    }

                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        float x = e2.getX();
                        float y = e2.getY();
                        if (!getPageFlip().isAnimating()) {
                            // When canAnimate(x, y) holds, the drag is ended here as if the finger
                            // had lifted.
                            if (getPageFlip().canAnimate(x, y)) {
                                onFingerUp(x, y);
                            } else if (getPageFlip().onFingerMove(x, y)) {
                                try {
                                    drawLock.lock();
                                    boolean changed = pageRender.onFingerMove(x, y);
                                    if (changed) {
                                        view.requestRender();
                                    }
                                } finally {
                                    drawLock.unlock();
                                }
                            }

                        }
                        return true;
                    }
                };
                return new GestureDetector(context, listener);
            }
        });
        this.handler$delegate = LazyKt.lazy(new Function0<Handler>() {
            public Handler invoke() {
                return this.create();
            }

            public Handler create() {
                // The no-argument Handler binds to the looper of the thread that creates it, which
                // is the constructor's thread because getHandler() is called there.
                return new Handler() {

                    public void handleMessage(Message msg) {
                        // Any other message code is ignored.
                        if (msg.what == 1) {
                            try {
                                drawLock.lock();
                                boolean changed = pageRender.onEndedDrawing(msg.arg1);
                                if (changed) {
                                    view.requestRender();
                                }
                            } finally {
                                drawLock.unlock();
                            }

                        }
                    }
                };
            }
        });
        // GLSurfaceView needs the client version set before setRenderer, so this call has to come
        // first.
        this.view.setEGLContextClientVersion(2);
        // Sets the fold and shadow geometry and mesh density, and turns off automatic paging.
        this.getPageFlip().setSemiPerimeterRatio(0.8F).setShadowWidthOfFoldEdges(5.0F, 60.0F, 0.3F).setShadowWidthOfFoldBase(5.0F, 80.0F, 0.4F).setPixelsOfMesh(10).enableAutoPage(false);
        this.drawLock = new ReentrantLock();
        // Calling getHandler() here creates the Handler, so its messages are handled on the
        // constructing thread.
        PageRender render = new SinglePageRender(context, this.getPageFlip(), this.getHandler(), this.drawCommand, callback);
        this.pageRender = render;
        // setRenderer starts the GL thread, so drawLock and pageRender are assigned first, before
        // onDrawFrame can read them.
        this.view.setRenderer((GLSurfaceView.Renderer) this);
        // render only when requestRender() is called
        this.view.setRenderMode(0);

    }

    /**
     * The onFingerUp(x, y, duration) call runs outside drawLock; only pageRender is guarded.
     */
    private final void onFingerUp(float x, float y) {
        // A lift is ignored while a flip is already animating, so a running animation is never
        // restarted.
        if (!getPageFlip().isAnimating()) {
            getPageFlip().onFingerUp(x, y, this.duration);
            try {
                this.drawLock.lock();
                if (pageRender.onFingerUp(x, y)) {
                    this.view.requestRender();
                }
            } finally {
                this.drawLock.unlock();
            }
        }
    }

    public final boolean onTouchEvent(MotionEvent event) {
        // A lift goes straight to onFingerUp, so the GestureDetector never receives ACTION_UP
        // events.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.onFingerUp(event.getX(), event.getY());
            return true;
        }
        // Returns whatever the detector reports; for ACTION_DOWN that is onDown's constant true.
        return this.getGesture().onTouchEvent(event);
    }

    public void onDrawFrame(GL10 gl) {
        try {
            this.drawLock.lock();
            // Runs on the GL thread; holding the lock keeps gesture and handler updates from
            // interleaving with drawing.
            this.pageRender.onDrawFrame();
        } finally {
            this.drawLock.unlock();

        }

    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        StringBuilder message = new StringBuilder();
        message.append("onSurfaceChanged: ");
        message.append(width);
        message.append(" x ");
        message.append(height);
        Log.i("PageFlipDelegate", message.toString());

        try {
            // If this throws PageFlipException, pageRender.onSurfaceChanged is skipped and the
            // failure is only logged.
            this.getPageFlip().onSurfaceChanged(width, height);
            this.pageRender.onSurfaceChanged(width, height);
        } catch (PageFlipException e) {
            Log.e("PageFlipDelegate", "Failed to run PageFlipFlipRender:onSurfaceChanged");
        }

    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        try {
            // A failure is only logged; it is not rethrown, so the GL thread keeps running.
            this.getPageFlip().onSurfaceCreated();
        } catch (PageFlipException e) {
            Log.e("PageFlipDelegate", "Failed to run PageFlipFlipRender:onSurfaceCreated");
        }

    }

    /**
     * The first call creates the PageFlip; every later call returns that same instance.
     */
    private final PageFlip getPageFlip() {
        return (PageFlip) this.pageFlip$delegate.getValue();
    }

    private final GestureDetector getGesture() {
        return (GestureDetector) this.gesture$delegate.getValue();
    }

    private final Handler getHandler() {
        return (Handler) this.handler$delegate.getValue();
    }

    /**
     * Holds no members; the single instance is the Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
