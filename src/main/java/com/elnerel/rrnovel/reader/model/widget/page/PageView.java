/*
 * Displays one page bitmap that PageLoader paints; the view itself owns only the bitmap, the
 * background colour and touch routing. onSizeChanged allocates the bitmap and gives the loader the
 * size, and createPageLoader passes the size itself if the view is already laid out, so either
 * step may come first. A released tap must pass the listener's canTurnPage check. It then tests
 * the loader's ad, rule and VIP hit areas, and only after those picks the centre menu or a page
 * turn by position.
 */
package com.elnerel.rrnovel.reader.model.widget.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elnerel.rrnovel.reader.model.bean.CollBookBean;

/**
 * 阅读页面：内容由 PageLoader 画在一张与视图同大的位图上；点左侧翻上一页，点右侧翻下一页，点中间呼出菜单
 */
public class PageView extends View {

    /**
     * Created from the TTAdSdk ad manager as soon as the view is constructed.
     */
    public TTAdNative adNative;
    private PageLoader pageLoader;
    private TouchListener touchListener;
    private Bitmap pageBitmap;
    private int bgColor;
    private PageMode pageMode;

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adNative = TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * Always creates a NetPageLoader and replaces any loader this view held before.
     */
    public PageLoader createPageLoader(CollBookBean collBook, View freeAdView, View adContainerView, String readProgress) {
        pageLoader = new NetPageLoader(this, collBook, freeAdView, adContainerView, readProgress);
        if (isViewReady()) {
            pageLoader.setViewSize(getWidth(), getHeight());
        }
        return pageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setPageMode(PageMode pageMode) {
        this.pageMode = pageMode;
    }

    public void setBgColor(int color) {
        this.bgColor = color;
    }

    /**
     * True once onSizeChanged has made a bitmap, that is, after the first layout with a non-zero
     * size.
     */
    public boolean isViewReady() {
        return pageBitmap != null;
    }

    // 没有翻页动画，页面总是处于静止状态
    public boolean isPageReady() {
        return false;
    }

    public Bitmap getBgBitmap() {
        return pageBitmap;
    }

    /**
     * Does nothing until both a loader and a bitmap exist. The loader draws into the same bitmap
     * that onDraw copies to the screen.
     */
    public void drawPage(boolean isUpdate) {
        if (pageLoader != null && isViewReady()) {
            pageLoader.drawPageContent(pageBitmap, isUpdate);
        }
    }

    // 翻页后绘制新的当前页
    void turnPage() {
        drawPage(false);
    }

    /**
     * Both methods answer through the loader's nextPage and prevPage, the same calls a tap uses to
     * turn pages.
     */
    public boolean hasNextPage() {
        return pageLoader != null && pageLoader.nextPage();
    }

    public boolean hasPrevPage() {
        return pageLoader != null && pageLoader.prevPage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap throws for a zero or negative size, so a collapsed layout keeps the
        // previous bitmap.
        if (w <= 0 || h <= 0) return;
        pageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (pageLoader != null) {
            pageLoader.setViewSize(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paints the background colour first, then the page bitmap over it at the origin.
        canvas.drawColor(bgColor);
        if (pageBitmap != null) {
            canvas.drawBitmap(pageBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without both a listener and a loader, touches fall through to the default View handling.
        if (touchListener == null || pageLoader == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchListener.onTouchDown();
                break;
            case MotionEvent.ACTION_MOVE:
                touchListener.onTouchMove();
                break;
            case MotionEvent.ACTION_UP:
                touchListener.onTouchUp();
                onTap(event);
                break;
        }
        // Returning true for every action keeps the gesture coming to this view, so ACTION_UP
        // arrives and the tap can be handled.
        return true;
    }

    /**
     * Checks run in priority order, and the first hit wins. For a 1080 by 1920 view, the centre
     * box is 216 < x < 864 and 640 < y < 1280, and a tap there opens the menu. Outside it, x >=
     * 540 turns forward, so (900, 1000) goes to the next page and (100, 100) to the previous one.
     * A failed turn shows a toast saying this is the last or the first page.
     */
    private void onTap(MotionEvent event) {
        if (!touchListener.canTurnPage()) {
            return;
        }
        if (pageLoader.isFreeAdButtonClicked(event)) {
            touchListener.onRewardVideoRequest();
            return;
        }
        if (pageLoader.isRuleClicked(event)) {
            touchListener.showRewardRules();
            return;
        }
        if (pageLoader.isVipButtonClicked(event)) {
            touchListener.onDredgeVip();
            return;
        }
        float x = event.getX();
        float y = event.getY();
        int w = getWidth();
        int h = getHeight();
        if (x > w / 5f && x < w * 4 / 5f && y > h / 3f && y < h * 2 / 3f) {
            touchListener.onCenterClick();
        } else if (x >= w / 2f) {
            if (!pageLoader.nextPage()) {
                touchListener.onToast("已经是最后一页了");
            }
        } else if (!pageLoader.prevPage()) {
            touchListener.onToast("已经是第一页了");
        }
    }

    /**
     * Callbacks to the host screen. canTurnPage gates every tap action, the down, move and up
     * methods report raw gesture stages, and the rest answer the regions and hit areas found in
     * onTap.
     */
    public interface TouchListener {
        boolean canTurnPage();

        void onTouchDown();

        void onTouchMove();

        void onTouchUp();

        void onCenterClick();

        void onRewardVideoRequest();

        void showRewardRules();

        void onToast(String message);

        void onDredgeVip();
    }
}
