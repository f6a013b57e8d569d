/*
 * Splits a book's chapters into screen-sized pages and paints them for a PageView, with feed ads
 * and a limit on paid chapters. Subclasses supply chapter text through hasChapterData and
 * openChapterReader. paginateChapter measures each line with the content and title paints against
 * the area set by setViewSize and returns TextPage lists. Three page lists, prevPages,
 * currentPages and nextPages, rotate as moveToNextChapter and moveToPrevChapter cross chapters,
 * while preloadNextChapter parses the following chapter through an RxJava Single. PageView calls
 * drawPageContent to paint each page, and the tap helpers test the rectangles those draws leave
 * behind; openChapter does nothing until the view is ready and only draws a status until
 * chapterListReady is true.
 */
package com.elnerel.rrnovel.reader.model.widget.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.Disposable;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.reader.model.bean.AdItemBean;
import com.elnerel.rrnovel.reader.model.bean.CollBookBean;
import com.elnerel.rrnovel.reader.model.bean.ReadRangeBean;
import com.elnerel.rrnovel.reader.model.setting.ReadSettingManager;
import com.elnerel.rrnovel.reader.model.utils.CloseUtil;
import com.elnerel.rrnovel.reader.model.utils.DeleteBookUtils;
import com.elnerel.rrnovel.reader.model.utils.DensityUtils;
import com.elnerel.rrnovel.reader.model.utils.PageListMapper;
import com.elnerel.rrnovel.reader.model.utils.StringUtils;
import com.elnerel.rrnovel.util.SharePreferenceUtil;

import util.log.Logger;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 核心类：用于加载页面数据
 */
public abstract class PageLoader {
    /**
     * Host callbacks. notifyPageChanged sends onChapterChanged and onPageCountChanged together
     * after each chapter load or cache swap. getPageAt, getPrevPage, getNextPageCached and
     * getLastPage send onPageChanged, and getPageAt and getLastPage do so before they check the
     * index against the page count. setPageChangeListener resends onChapterListChanged when the
     * chapter list is already ready.
     */
    public interface PageLoadListener {
        void onChapterChanged(int pos);

        void onChaptersLoaded(List<ChapterInfo> chapters);

        void onPageCountChanged(int count);

        void onChapterListChanged(List<ChapterInfo> chapters);

        void onPageChanged(int pos);
    }
    // 上下文
    private Context context;
    // 页面显示类
    private PageView pageView;
    // 当前小说信息
    CollBookBean collBook;
    // 页面加载的监听
    PageLoadListener listener;
    // 是否打开过章节
    private boolean chapterOpened;
    // 免广告时长（毫秒）
    private long freeAdDuration = 1800000L;
    //是否是第一次打开阅读或点击跳转章节
    private boolean firstOpen=true;
    // 是否限制非免费章节的阅读
    private boolean vipEnabled=true;
    // 章节数据
    List<ChapterInfo> chapters;
    // 默认状态为 STATUS_LOADING
    int pageStatus = STATUS_LOADING;
    /**
     * Starts true and is cleared by each openChapter call, even one that returns early because the
     * view is not ready. setViewSize opens the chapter itself only when this is false. A request
     * made before the view had a size is therefore carried out once the size arrives, and no
     * chapter is opened on sizing if none was requested.
     */
    private boolean openRequested = true;
    // 上一章缓存页面
    private List<TextPage> prevPages;
    // 当前章节的页面
    private List<TextPage> currentPages;
    // 下一章缓存页面
    private List<TextPage> nextPages;
    // 当前显示的页面
    private TextPage currentPage;

    // 预加载下一章的订阅
    private Disposable disposable;

    // 绘制小说内容的画笔
    private TextPaint contentPaint;
    // 绘制标题的画笔
    private Paint titlePaint;
    // 绘制电池的画笔
    private Paint batteryPaint;
    // 绘制页头和页脚的画笔
    private Paint headerPaint;
    // 绘制背景的画笔
    private Paint backgroundPaint;
    /*记录对应章节的位置*/
    int currentChapterIndex = 0;
    /**
     * Chapter index before the most recent chapter move. moveToNextChapter and moveToPrevChapter
     * store the old index here, and restoreCurrentPage compares it with currentChapterIndex to
     * tell which way a cancelled turn crossed a chapter. The swap helpers exchange the two values,
     * and loadReadProgress starts it equal to the saved chapter.
     */
    private int lastChapterIndex = 0;

    // 页面的翻页效果模式
    private PageMode pageMode;
    // 页面的背景颜色
    private PageStyle pageStyle;
    // 夜间模式
    private boolean nightMode;
    // 初始电量
    private int batteryLevel;
    // 用于绘制阅读页面的参数
    private int marginY; // 页面上下的边距
    private int marginX; // 页面左右的边距
    private int contentWidth; // 内容的宽度
    /**
     * Pixel height left for text after the top and bottom margins; paginateChapter starts every
     * page with this budget.
     */
    private int contentHeight;
    /**
     * Zero until setViewSize runs; the centering, footer and ad placement math in the draw methods
     * is based on these.
     */
    private int viewWidth;
    private int viewHeight;
    private int titleSize; // 标题的大小
    private int textSize; // 正文的大小
    /**
     * Equal to the text size. drawPageBody adds the paint size again, so a body line advances
     * twice the text size, matching the two deductions per line in paginateChapter.
     */
    private int contentLineHeight;
    private int titleLineHeight;
    private int paragraphSpacing; // 文本段间距
    private int titleSpacing;
    /**
     * Both stay 0 until setPageStyle runs from the end of initPaints, so the paints first built
     * with them are recoloured there.
     */
    private int textColor;
    private int backgroundColor;
    private ReadSettingManager settingManager;

    // 记录当前书籍的阅读位置
    private TextPage lastPage;
    /**
     * start holds the saved chapter index. end is written by paginateChapter with the index of the
     * first page whose character range contains savedPageOffset, and openChapter reads end only on
     * the first successful open.
     */
    private ReadRangeBean readRecord;
    private int savedPageOffset = 0; // 阅读进度中记录的字符位置
    /**
     * When set, the next openChapter after the first one lands on the last page of the chapter
     * instead of page 0, then clears this flag.
     */
    private boolean needsReload = false;
    /**
     * Tap rectangles recorded by drawFreeAdButton and drawVipBanner on the most recent draw. They
     * are null until first drawn, and the matching click tests return false while they are null.
     */
    private Rect freeAdRect;
    private Rect ruleRect;
    private RectF vipRect;
    /**
     * Written by drawInlineAd: true when the inline card and the free-ad block fit under the text.
     * isFreeAdButtonClicked and isRuleClicked respond only while adCardVisible is true.
     */
    private boolean adVisible=true;
    private boolean adCardVisible=true;
    private View freeAdView=null;    // 整页广告的点击区域
    private View adContainerView=null;    // 内嵌广告的点击区域
    private Bitmap coverBitmap=null;	// 书的封面Bitmap
    private int pagesPerAd = 4;	// 每隔多少页出现一条广告
    /**
     * Starts from collBook.isSelected(). paginateChapter inserts ad placeholder pages only while
     * it is true. For that reason hideFeedAd, closeFreeAdPage, disableAdAndRefresh and
     * reinsertAdPage each drop the cached neighbour chapters and re-paginate the current one after
     * changing it.
     */
    private boolean feedAdEnabled=true;
    /**
     * Height in pixels of the inline ad card. adTextHeight is recomputed by measureAdHeight on
     * each drawInlineAd call, and together they set the space the card needs below the text.
     */
    private int adHeight=DensityUtils.dp2px(110);
    private int adTextHeight=DensityUtils.dp2px(75);
    /**
     * Raw pixels, not dp. It is the gap below the card, and half of it separates the free-ad
     * button from the rule link.
     */
    private int adSpacing=30;
    private boolean closed;

    /**
     * 是否是广告
     */
    private boolean adEnabled=true;
    /**
     * Size of the membership button drawn by drawVipBanner, converted from dp once when the loader
     * is built.
     */
    private int vipWidth= DensityUtils.dp2px(250);
    private float vipButtonHeight= DensityUtils.dp2px(40);

    //设置免费章节个数
    public static final int freeChapterLimit =9;

    /**
     * Order matters. initSettings sets the text sizes the paints read. initPaints ends in
     * setNightMode, which resolves textColor and backgroundColor through setPageStyle and already
     * asks the page view to draw. initPageView then hands that background to the view.
     * loadReadProgress runs last, sets the starting chapter and may start an ad request through
     * pageView.
     */
    PageLoader(PageView pageView, CollBookBean collBook,View freeAdView,View adContainerView, String readProgress) {
        this.pageView = pageView;
        this.context = pageView.getContext();
        this.collBook = collBook;
        this.chapters = new ArrayList<>(1);
        this.freeAdView=freeAdView;
        this.adContainerView=adContainerView;
        // 初始化数据
        initSettings();
        // 初始化画笔
        initPaints();
        initPageView();
        // 读取阅读进度
        loadReadProgress(readProgress);
    }

    /**
     * Three switches come from the book bean: isSelected turns feed ad pages on, isUpdated turns
     * on the paid-chapter limit, and isEnabled turns ad drawing on in general. Text sizes are
     * computed from the stored setting.
     */
    private void initSettings() {
        // 初始化页面配置
        this.feedAdEnabled=this.collBook.isSelected();
        this.vipEnabled=this.collBook.isUpdated();
        this.setAdEnabled(this.collBook.isEnabled());

        settingManager = ReadSettingManager.getInstance();

        pageMode = settingManager.getPageMode();
        pageStyle = settingManager.getPageStyle();

        // 间距，单位为像素
        marginX = DensityUtils.dp2px(15);
        marginY = DensityUtils.dp2px(28);

        // 需要经过运算
        calcTextSizes(settingManager.getTextSize());// 字体大小
    }

    /**
     * Derives the title size and the spacings from one text size. For textSize 40 and a 4sp boost
     * of 12 px, titleSize is 52, contentLineHeight 40, titleLineHeight 52, paragraphSpacing 40/2*3
     * = 60 and titleSpacing 52/2*3 = 78. The integer division happens first, so textSize 41 also
     * yields 60.
     */
    private void calcTextSizes(int textSize) {
        this.textSize = textSize;

        titleSize = this.textSize + DensityUtils.sp2px(4);
        contentLineHeight = this.textSize;
        titleLineHeight = titleSize;

        paragraphSpacing = contentLineHeight / 2 * 3;
        titleSpacing = titleLineHeight / 2 * 3;
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // textColor is still 0 here. setNightMode at the end of this method assigns the real
        // colors to the three text paints and the background paint.
        headerPaint = new Paint();
        headerPaint.setColor(textColor);
        headerPaint.setTextAlign(Paint.Align.LEFT);
        headerPaint.setTextSize(DensityUtils.sp2px(12));
        headerPaint.setAntiAlias(true);
        headerPaint.setSubpixelText(true);

        // 绘制内容的画笔
        contentPaint = new TextPaint();
        contentPaint.setColor(textColor);
        contentPaint.setTextSize(textSize);
        contentPaint.setAntiAlias(true);


        // 绘制标题的画笔
        titlePaint = new TextPaint();
        titlePaint.setColor(textColor);
        titlePaint.setTextSize(titleSize);
        titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setAntiAlias(true);


        // 绘制背景的画笔
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);

        // 绘制电池的画笔
        batteryPaint = new Paint();
        batteryPaint.setAntiAlias(true);
        batteryPaint.setDither(true);

        // Must run after the paints exist, because setPageStyle writes colors into them and
        // setNightMode sets the battery color.
        setNightMode(settingManager.isNightMode());
    }

    /**
     * 初始化 PageView
     */
    private void initPageView() {
        // The view gets the flip mode and the background color that setPageStyle resolved during
        // initPaints.
        pageView.setPageMode(pageMode);
        pageView.setBgColor(backgroundColor);
    }

    // 跳转到上一章
    public boolean openPrevChapter() {
        //判断上一章是否存在
        if (!hasPrevChapter()) {
            return false;
        }
        // Goes to page 0 of the previous chapter, unlike prevPage, which lands on its last page.
        // When the chapter yields no pages, an empty TextPage keeps currentPage non-null for
        // drawing, and pageStatus tells the draw code which message to show.
        if (moveToPrevChapter()) {
            currentPage = getPageAt(0);
        } else {
            currentPage = new TextPage();
        }
        pageView.drawPage(false);
        return true;
    }


    // 跳转到下一章
    public boolean openNextChapter() {
        // 判断是否下一章存在
        if (!hasNextChapter()) {
            return false;
        }
        // Mirrors openPrevChapter; moveToNextChapter also starts preloading the chapter after the
        // new one.
        if (moveToNextChapter()) {
            currentPage = getPageAt(0);
        } else {
            currentPage = new TextPage();
        }

        pageView.drawPage(false);
        return true;
    }

    // 指定当前章节的位置
    public void jumpToChapter(int pos) {
        // Both neighbour caches belong to the old chapter and are dropped. dispose() is also called on
        // the preload handle before nextPages is cleared.
        currentChapterIndex = pos;
        prevPages = null;
        if (disposable != null)
            disposable.dispose();
        nextPages = null;
        // After the first open, chapterOpened is already true, so openChapter lands on page 0 of
        // the new chapter unless needsReload is set.
        openChapter();
    }

    // 跳转到指定的页
    public boolean jumpToPage(int pageIndex) {
        // Needs the chapter list and a paginated current chapter. getPageAt returns null for an
        // index at or past the page count, and that null becomes currentPage.
        if(!this.chapterListReady){
            return false;
        }
        if (currentPages == null) {
            return false;
        }
        currentPage = getPageAt(pageIndex);
        pageView.drawPage(false);
        return true;
    }

    public boolean isNextPageReady() {
        return this.pageView.hasNextPage();
    }

    public boolean isPrevPageReady() {
        return this.pageView.hasPrevPage();
    }

    /**
     * Asks for a redraw with the true flag, and only when the view reports that its page is not
     * ready.
     */
    public void refreshPage() {
        if (!this.pageView.isPageReady()) {
            this.pageView.drawPage(true);
        }
    }

    /**
     * 获取页面加载的状态
     */
    public int getPageStatus() {
        return pageStatus;
    }

    /**
     * 获取当前的小说信息
     */
    public CollBookBean getCollBook() {
        return collBook;
    }

    /**
     * Returns 0 before any page is set, which is the same value as a real first page.
     */
    public int getCurrentPageIndex() {
        if (currentPage != null) {
            return currentPage.index;
        }
        return 0;
    }

    //获取当前的阅读的章节数
    public int getChapterIndex() {
        return currentChapterIndex;
    }

    //获取页面离上下的距离
    int getMarginY() {
        return marginY;
    }

    /**
     * 获取当前的阅读进度
     * <p>
     * 当前章节数
     * 当前页的起始位置
     */
    public String getReadProgressJson() {
        // Returns an empty string before any page exists. loadReadProgress reads back cin, bid and
        // cwp. For chapter 3 with a page starting at character 1201, cin and cwp hold 3 and 1201.
        // cid is looked up from chapters at the current index, so chapters must cover that index.
        if (currentPage == null) {
            return "";
        }
        try {
            return new JSONObject()
                    .put("cin", currentChapterIndex) // 当前章节
                    .put("cwp", currentPage.startPosition) // 当前页的起始位置
                    .put("bid", collBook.getBookId())
                    .put("cid", chapters.get(currentChapterIndex).chapterId)
                    .put("v", 0)
                    .toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取章节的标题
     */
    public String getChapterTitle() {
        return chapters.get(currentChapterIndex).title;
    }

    /**
     * 读取阅读进度
     */
    private void loadReadProgress(String readProgress) {
        // The ad request goes out first when ads are on, before any page exists. A parse failure
        // is only logged: if cin is read but a later key is missing, readRecord keeps the chapter
        // and savedPageOffset stays 0. When nothing was parsed, a fresh ReadRangeBean supplies the
        // start chapter.
        if (isAdEnabled()) {
            loadFeedAd();
        }
        if (!TextUtils.isEmpty(readProgress)) {
            try {
                JSONObject object = new JSONObject(readProgress);
                readRecord = new ReadRangeBean();
                readRecord.setStart(object.getInt("cin"));
                readRecord.setBookId(String.valueOf(object.getLong("bid")));
                savedPageOffset = object.getInt("cwp");
            } catch (Exception e) {
                Log.d("PageLoader", "Exception e = " + e.getMessage());
            }
        }
        if (readRecord == null) {
            readRecord = new ReadRangeBean();
        }
        currentChapterIndex = readRecord.getStart();
        // Equal indexes tell restoreCurrentPage that no chapter boundary has been crossed yet.
        lastChapterIndex = currentChapterIndex;
    }

    /**
     * 设置页面切换监听
     */
    public void setPageChangeListener(PageLoadListener listener) {
        // Resending the list keeps a listener that is attached after loading in step with the
        // chapters.
        this.listener = listener;
        // 如果目录已经加载完成，再次设置 Listener 需要主动调用回调
        if (chapterListReady) {
            this.listener.onChapterListChanged(chapters);
        }
    }
    // 目录是否加载完成
    boolean chapterListReady;

    // 打开指定章节
    public void openChapter() {
        // Cleared before the readiness check, so setViewSize can repeat this call once the view is
        // ready.
        this.openRequested=false;

        // 视图尚未准备好
        if (!pageView.isViewReady()) {
            return;
        }

        // No list yet shows the loading message, and an empty list shows the chapter-loading
        // message. Both return without touching the page caches.
        if (!chapterListReady) {
            pageStatus = STATUS_LOADING;
            pageView.drawPage(false);
            return;
        }
        if(chapters.isEmpty()){
            pageStatus = STATUS_CHAPTER_LOADING;
            pageView.drawPage(false);
            return;
        }
        if (loadCurrentChapterPages()) {
            // 首次打开时定位到记录的页
            if (!chapterOpened) {
                //章节已打开
                chapterOpened = true;
                // end was set by paginateChapter when a page range contained the saved character
                // offset, and it is clamped to the last page: an end of 12 with 8 pages opens page
                // 7. lastPage starts there so that a cancelled first turn has a page to return to.
                int pagePos = readRecord.getEnd();
                Log.d("PageLoader", "openChapter mark position = " + pagePos);
                 if (pagePos >= currentPages.size()) {
                    pagePos = currentPages.size() - 1;
                }
                currentPage = getPageAt(pagePos);
                lastPage = currentPage;
            }else if(needsReload){
                    // 定位到最后一页
                    if (currentPages != null && !currentPages.isEmpty()) {
                        currentPage = getPageAt(currentPages.size() - 1);
                    }
                needsReload = false;
            } else {
                currentPage = getPageAt(0);
            }
        } else {
            // The pageStatus set by loadPagesAt decides which message is drawn over this blank
            // page.
            currentPage = new TextPage(); // 防止出现空指针
        }


        pageView.drawPage(false);
    }

    // 加载错误
    public void showLoadError() {
        // On the next turn attempt, canTurnPage changes this status back to loading.
        pageStatus = STATUS_ERROR;
        pageView.drawPage(false);
    }

    /**
     * 刷新当前章节
     */
    public abstract void onRefresh();

    /**
     * 章节数据是否存在
     *
     * @param chapter
     * @return
     */
    protected abstract boolean hasChapterData(ChapterInfo chapter);

    /**
     * Returns 0 when closeBook has nulled chapters; otherwise the index must be inside the list.
     */
    public Long getChapterId(){
        if (this.chapters!=null){
            return this.chapters.get(this.currentChapterIndex).chapterId;
        }
        return 0L;
    }
    /**
     * 打开小说的 Reader 子类实现
     */
    protected abstract BufferedReader openChapterReader(ChapterInfo chapter) throws FileNotFoundException, UnsupportedEncodingException;

    /**
     * 设置电池电量
     */
    public void setBatteryLevel(int level) {
        // Kept for drawHeaderFooter, which treats it as a percentage of the battery frame.
        this.batteryLevel = level;
        if (!pageView.isPageReady()) {
            pageView.drawPage(true);
        }
    }

    /**
     * 设置字体大小
     */
    public void changeTextSize(int textSize) {
        // 设置文字相关参数
        calcTextSizes(textSize);

        // The paints take the new sizes before re-pagination, because paginateChapter measures and
        // breaks text with them.
        contentPaint.setTextSize(this.textSize);
        titlePaint.setTextSize(this.titleSize);
        settingManager.setTextSize(this.textSize);

        // 重新计算页面
        this.prevPages = null;
        // The neighbour chapters were split with the old size, so both caches are dropped and
        // rebuilt when needed.
        this.nextPages = null;

        // Re-paginates the current chapter and keeps the same page index, clamped. On page 9, if
        // the new split gives 7 pages, the reader lands on page 6. The clamp writes into the old
        // page object before that object is replaced.
        if (this.chapterListReady && this.pageStatus == STATUS_FINISH) {
            loadPagesAt(this.currentChapterIndex);
            if (this.currentPage.index >= this.currentPages.size()) {
                this.currentPage.index = this.currentPages.size() - 1;
            }
            this.currentPage = this.currentPages.get(this.currentPage.index);
        }
        // 绘制
        pageView.drawPage(false);
    }

    /**
     * 设置夜间模式
     */
    public void setNightMode(boolean nightMode) {
        // The night style is applied without overwriting the saved day style, because setPageStyle
        // stores only non-night styles. Switching night mode off reapplies the style remembered in
        // pageStyle.
        settingManager.setNightMode(nightMode);
        this.nightMode = nightMode;
        if (this.nightMode) {
            batteryPaint.setColor(Color.WHITE);
            setPageStyle(PageStyle.NIGHT);
        } else {
            batteryPaint.setColor(Color.BLACK);
            setPageStyle(pageStyle);
        }
    }

    /**
     * 设置页面样式
     */
    public void setPageStyle(PageStyle pageStyle) {
        // Choosing a non-night style while nightMode is true also persists night mode as off and
        // sets the battery paint to black. Colors come from the style's resources and are pushed
        // to the header, title, content and background paints, and then the page is redrawn.
        if (pageStyle != PageStyle.NIGHT) {
            this.pageStyle = pageStyle;
            settingManager.setPageStyle(pageStyle);
        }

        // 夜间模式下切换到其他样式时，关闭夜间模式
        if (this.nightMode && pageStyle != PageStyle.NIGHT) {
            settingManager.setNightMode(false);
            batteryPaint.setColor(Color.BLACK);
        }

        textColor = ContextCompat.getColor(context, pageStyle.getTextColorRes());
        backgroundColor = ContextCompat.getColor(context, pageStyle.getBgColorRes());

        headerPaint.setColor(textColor);
        titlePaint.setColor(textColor);
        contentPaint.setColor(textColor);
        backgroundPaint.setColor(backgroundColor);

        pageView.drawPage(false);
    }

    /**
     * 设置翻页模式
     */
    public void setPageMode(PageMode pageMode) {
        // The mode is stored, passed to the view and persisted before the redraw.
        this.pageMode = pageMode;
        pageView.setPageMode(pageMode);
        // 保存翻页模式
        settingManager.setPageMode(pageMode);

        // 重新绘制当前页
        pageView.drawPage(false);
    }

    public boolean isChapterOpened() {
        return chapterOpened;
    }

    // 关闭书籍并释放数据
    public void closeBook(){
        // Order: chapterListReady goes false first so that canTurnPage and openChapter stop. The
        // preload is disposed so it cannot refill nextPages. The book's stored chapters are
        // deleted through DeleteBookUtils, then the lists and pageView are released. After this,
        // no method that draws or loads ads may be called, since those methods dereference
        // pageView.
        this.chapterListReady=false;
        this.closed=true;
        if (disposable != null)
            disposable.dispose();
        DeleteBookUtils.deleteBookChapters(collBook.getBookId());
        clear(chapters);
        clear(currentPages);
        clear(nextPages);
        chapters=null;
        currentPages=null;
        nextPages=null;
        pageView=null;
        currentPage=null;
    }
    /**
     * Accepts null so that closeBook can pass lists that were never filled.
     */
    private void clear(List list){
        if(null !=list)
            list.clear();
    }

    /**
     * 加载本地章节并分页
     *
     * @param chapterIndex
     * @return
     */
    private List<TextPage> parseChapterPages(int chapterIndex) throws FileNotFoundException, UnsupportedEncodingException {
        // Returns null when the subclass reports no data for the chapter, and loadPagesAt turns
        // that into the loading status. The reader opened here is closed in paginateChapter's
        // finally block. Page breaks depend on contentWidth and contentHeight, so setViewSize must
        // have run for the pages to fit the screen.
        ChapterInfo chapter=chapters.get(chapterIndex);
        Logger.log("loadPageList hasChapterData text = " + chapter.title);
        if (!hasChapterData(chapter)) {
            return null;
        }
        Logger.log("loadPageList hasChapterData2");
        BufferedReader reader = openChapterReader(chapter);
        List<TextPage> pages = paginateChapter(chapter, reader, chapterIndex);

        for (TextPage textPage : pages) {
            Log.d("PageLoader", " textPage .position = " + textPage.index);
        }
        return pages;
    }

    /**
     * The boolean is a mode flag, not a color. When it is true, the header step repaints only the
     * battery and clock strip and the body text is skipped. Page 0 of chapter 0 is the cover. On
     * other pages prepareFeedAd runs first, so an ad is requested one page before it is needed,
     * and then an ad page takes the place of the text.
     */
    void drawPageContent(Bitmap page,boolean backgroundColor) {
        drawHeaderFooter(pageView.getBgBitmap(), backgroundColor);
        // 绘制内容
        if (this.currentChapterIndex == 0 && this.currentPage != null && this.currentPage.index == 0) {
            Log.d("PageLoader", "drawPage loadCoverImage");
            drawCoverWithImage(page);
        } else {
            prepareFeedAd();

            if (shouldShowFreeAd()) {
                drawFeedAd();
            } else if(!backgroundColor){
                drawPageBody(page);
            }
        }

        pageView.invalidate();
    }
    //绘制封面
    private void drawCoverPage(Bitmap bitmap, Bitmap cover) {
        Log.d("PageLoader", "drawCoverPage cover == " + cover);

        Canvas c = new Canvas(bitmap);
        backgroundPaint.setColor(backgroundColor);
        c.drawRect(
                viewWidth / 2f,
                viewHeight - marginY+ DensityUtils.dp2px(2),
                viewWidth,
                viewHeight,
                backgroundPaint);

        if (pageMode == PageMode.SCROLL)
            c.drawColor(backgroundColor);
        String line = "";

        if (pageStatus != STATUS_FINISH) {
            // 绘制字体
            switch (pageStatus) {
                case STATUS_LOADING:  // 正在加载
                    line = "正在拼命加载中...";
                    break;
                case STATUS_ERROR: // 加载错误 (点击边缘重试)
                    line = "加载失败(点击边缘重试)";
                    break;
                case STATUS_EMPTY:
                    line = "文章内容为空";
                    break;
                case STATUS_PARING:
                    line = "正在排版请等待...";
                    break;
                case STATUS_PARSE_ERROR:
                    line = "文件解析错误";
                    break;
                case STATUS_CHAPTER_LOADING:
                    line = "正在拼命加载中...";
                    break;
            }
            Paint.FontMetrics fontMetrics = contentPaint.getFontMetrics();
            // top minus bottom is negative, so the message baseline lands a little below the
            // middle: with viewHeight 1920, top -40 and bottom 10, textHeight is -50 and pivotY is
            // 985.
            float textHeight = fontMetrics.top - fontMetrics.bottom;
            float textWidth = contentPaint.measureText(line);
            float pivotX = (viewWidth - textWidth) / 2;
            float pivotY = (viewHeight - textHeight) / 2;
            c.drawText(line, pivotX, pivotY, contentPaint);
        } else {
            TextPaint textPaint = new TextPaint();
            float pivotX,pivotY;
            textPaint.setColor(textColor);
            textPaint.setTextSize(DensityUtils.sp2px(20));
            textPaint.setAntiAlias(true);
            float coverWidth = DensityUtils.dp2px(180);
            float coverHeight = DensityUtils.dp2px(240);
            // 绘制封面（如果存在）
            if (cover != null) {
                Matrix matrix=new Matrix();
                // Separate x and y factors force the image to exactly 180 by 240 dp, whatever its
                // aspect. A 300 by 400 cover at density 3 (540 by 720 px) is scaled by 1.8 on both
                // axes.
                matrix.postScale( (coverWidth/cover.getWidth()), (coverHeight/cover.getHeight()));
                Bitmap newBitmap = Bitmap.createBitmap(cover, 0, 0, cover.getWidth(), cover.getHeight(), matrix, true);
                c.drawBitmap(newBitmap, ((float) viewWidth - newBitmap.getWidth()) / 2, DensityUtils.dp2px(60), textPaint);
            }

            // 绘制标题
            String mainTitle = collBook.getTitle();
            Paint.FontMetrics fontMetrics =textPaint.getFontMetrics();
            float titleHeight = fontMetrics.top - fontMetrics.bottom;
            float titleWidth = textPaint.measureText(mainTitle);
            pivotX = (viewWidth - titleWidth) / 2;
            // The title baseline sits 70 dp plus the cover height plus 50 dp from the top, below
            // the cover that starts at 60 dp; the author line goes 35 dp lower.
            float titleY =  DensityUtils.dp2px(70)+coverHeight+ DensityUtils.dp2px(50);
            pivotY = titleY;
            c.drawText(mainTitle, pivotX, pivotY, textPaint);
            // 绘制作者信息
            String authorInfo = collBook.getAuthor();
            TextPaint authorTextPaint = new TextPaint();
            authorTextPaint.setAntiAlias(true);
            authorTextPaint.setColor(textColor);
            authorTextPaint.setTextSize(DensityUtils.sp2px(16));
            Paint.FontMetrics authorFontMetrics = authorTextPaint.getFontMetrics();
            float authorInfoHeight = authorFontMetrics.top - authorFontMetrics.bottom;
            float authorInfoWidth = authorTextPaint.measureText(authorInfo);
            pivotX = (viewWidth - authorInfoWidth) / 2;
            pivotY = titleY + DensityUtils.dp2px(35);
            c.drawText(authorInfo, pivotX, pivotY, authorTextPaint);
            // 绘制版权信息
            String copyright = "版权所有，违版必究";
            authorTextPaint.setTextSize(DensityUtils.sp2px(15));
            authorFontMetrics = authorTextPaint.getFontMetrics();
            authorInfoHeight = authorFontMetrics.top - authorFontMetrics.bottom;
            authorInfoWidth = authorTextPaint.measureText(copyright);
            pivotX = (viewWidth - authorInfoWidth) / 2;
            pivotY = pageView.getHeight() -  DensityUtils.dp2px(35);
            c.drawText(copyright, pivotX, pivotY, authorTextPaint);
        }
    }
    // 先绘制无图封面，图片加载完成后再绘制带图封面
    private void drawCoverWithImage(Bitmap b) {
        // Draws the cover without an image at once. Glide then loads the cover URL, and its
        // callback paints the full cover again into the same bitmap when the image arrives.
        drawCoverPage(b, null);
        Glide.with(context)
                .asBitmap()         //强制Glide返回一个Bitmap对象
                .load(collBook.getCover())
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        Log.d("PageLoader", "drawPage loadCoverImage2");
                        drawCoverPage(b, resource);
                    }
                });

    }

    /**
     * Decides whether the current page is an ad placeholder, using the same positions that
     * paginateChapter reserved. With pagesPerAd 4, chapter 0, whose page 0 is the cover, shows ads
     * on pages 4 and 8. Other chapters show them on pages 3 and 7, where index + 1 is a multiple
     * of 4. As a side effect it shows or hides freeAdView.
     */
    private boolean shouldShowFreeAd() {
        if (!isAdEnabled())
            return false;
        if (this.currentChapterIndex == 0) {
            // 第一章的第0页是封面，广告页按页码计算
            if (this.currentPage != null && this.currentPage.index > 0 && this.currentPage.index % pagesPerAd == 0 && this.feedAdEnabled) {
                    this.freeAdView.setVisibility(View.VISIBLE);
                return true;
            }
        } else {
            if (this.currentPage != null && this.currentPage.index > 0 && (this.currentPage.index + 1) % pagesPerAd == 0 && this.feedAdEnabled) {
                    this.freeAdView.setVisibility(View.VISIBLE);
                return true;
            }
        }
        this.freeAdView.setVisibility(View.GONE);
        return false;
    }

    /**
     * Runs one page before each ad page: pages 3 and 7 in chapter 0, and 2 and 6 elsewhere. With
     * ads cached it requests another one; with none it calls closeFreeAdPage, which turns feed ads
     * off and re-paginates without placeholders. On the chapter's last page it calls
     * reinsertAdPage when ads are cached, and otherwise turns feed ads off if they are on.
     */
    private void prepareFeedAd(){
        if (!isAdEnabled()) {
            return;
        }
        if(this.chapters==null || this.chapters.size()==0)
            return;
        // 在广告页的前一页预先加载广告
        if (peekNextPage() != null) {
            if (this.currentChapterIndex == 0) {
                if ((this.currentPage.index + 1) % pagesPerAd == 0 && this.feedAdEnabled) {
                    if (this.adList.size() > 0) {
                        this.loadFeedAd();
                    } else {
                        closeFreeAdPage();
                    }
                }
            } else {
                if ((this.currentPage.index + 2) % pagesPerAd == 0 && this.feedAdEnabled) {
                    if (this.adList.size() > 0) {
                        this.loadFeedAd();
                    } else {
                        closeFreeAdPage();
                    }
                }
            }
        } else {
            Log.d("PageLoader", "updateSelectPage getNextPage() == null ");
            if (this.adList.size() > 0) {
                this.reinsertAdPage();
            } else if (this.feedAdEnabled) {
                closeFreeAdPage();
            }
        }
    }

    /**
     * Paints onto the page view's background bitmap. With the flag false, it fills the background
     * and writes the chapter name at the top left and the page counter at the bottom left. With
     * the flag true, it only clears the right half of the bottom strip. The battery and clock are
     * drawn in both cases.
     */
    private void drawHeaderFooter(Bitmap b, boolean backgroundColor
    ) {
        Canvas c = new Canvas(b);
        // 页头页脚与屏幕边缘的距离
        int bookHeight = DensityUtils.dp2px(3);
        if (!backgroundColor) {
            c.drawColor(this.backgroundColor);
            if (!this.chapters.isEmpty()) {
                float tipMargin = bookHeight;
                // Subtracting the negative font top puts the top of the text 3 dp below the edge.
                float baseline = tipMargin - headerPaint.getFontMetrics().top;
                // 只有finish的时候才显示页面标题
                if (pageStatus != STATUS_FINISH) {
                    if (this.chapterListReady) {
                        c.drawText(this.chapters.get(this.currentChapterIndex).getDisplayName(), this.marginX, baseline, headerPaint);
                    }
                } else {
                    if (this.currentPage != null && !TextUtils.isEmpty(this.currentPage.title)) {
                        c.drawText(this.currentPage.title, this.marginX, baseline, headerPaint);
                    }
                }

                // 绘制页码
                float baseline2 = viewHeight - headerPaint.getFontMetrics().bottom - tipMargin;
                if (pageStatus == STATUS_FINISH) {
                   // Chapter 0 counts pages without its cover: page 3 of 10 pages reads 3/9, and
                   // the cover shows no counter. Other chapters show index + 1 over the total, so
                   // page 3 of 10 reads 4/10.
                   if (this.currentChapterIndex == 0) {
                        String progress = this.currentPage.index + "/" + (currentPages.size() - 1);
                        // 封面页不显示进度
                        if (this.currentPage.index != 0) {
                            c.drawText(progress, this.marginX, baseline2, headerPaint);
                        }
                    } else {
                        String progress = (this.currentPage.index + 1) + "/" + currentPages.size();
                        c.drawText(progress, this.marginX, baseline2, headerPaint);
                    }
                }
            }
        } else {
            backgroundPaint.setColor(this.backgroundColor);
            c.drawRect(viewWidth / 2f,
                    viewHeight - marginY + DensityUtils.dp2px(2), viewWidth, viewHeight, backgroundPaint);
        }

        // 绘制电池
        int visibleRight = viewWidth - marginX;
        int visibleBottom = viewHeight - bookHeight;
        // The battery frame is as wide as the text xxx and as tall as the header text size. It
        // sits just left of a 2 dp gap at the right content edge.
        int outFrameWidth = (int) headerPaint.measureText("xxx");
        int outFrameHeight = (int) headerPaint.getTextSize();
        int polarHeight = DensityUtils.dp2px(6);
        int polarLeft = visibleRight - DensityUtils.dp2px(2);
        int polarTop = visibleBottom - (outFrameHeight + polarHeight) / 2;
        // 电池正极的区域
        new Rect(polarLeft, polarTop, visibleRight, polarHeight + polarTop - DensityUtils.dp2px(2));
        int outFrameLeft = polarLeft - outFrameWidth;
        int outFrameTop = visibleBottom - outFrameHeight;
        int outFrameBottom = visibleBottom - DensityUtils.dp2px(2);
        Rect outFrame = new Rect(outFrameLeft, outFrameTop, polarLeft, outFrameBottom);
        // 绘制外框
        batteryPaint.setStyle(Paint.Style.STROKE);
        batteryPaint.setStrokeWidth(1);
        c.drawRect(outFrame, batteryPaint);
        // 绘制内部电量区域
        float fillWidth = (outFrame.width() - 2 - 1) * (batteryLevel / 100.0f);
        float fillLeft = outFrameLeft + 1 + 1;
        RectF rectReal = new RectF(fillLeft, outFrameTop + 1 + 1, fillWidth + fillLeft, outFrameBottom - 1 - 1);
        batteryPaint.setStyle(Paint.Style.FILL);
        c.drawRect(rectReal, batteryPaint);

        // 绘制当前时间
        float timeY = viewHeight - headerPaint.getFontMetrics().bottom - bookHeight;
        // The clock is formatted as HH:mm and right-aligned 4 dp to the left of the battery frame.
        String time = StringUtils.formatTime(System.currentTimeMillis(), "HH:mm");
        c.drawText(time, outFrameLeft - headerPaint.measureText(time) - DensityUtils.dp2px(4), timeY, headerPaint);
    }

    /**
     * Draws either the centered status message or the lines of currentPage. In scroll mode the
     * canvas is filled first and no top margin is applied, so the text starts at the top edge.
     */
    private void drawPageBody(Bitmap b) {
        // 绘制背景
        Canvas c = new Canvas(b);
        if (pageMode == PageMode.SCROLL)
            c.drawColor(backgroundColor);

        String line = "";
        /*只有finish的时候才绘制正文*/

        if (pageStatus != STATUS_FINISH) {
            // 绘制字体
            switch (pageStatus) {
                case STATUS_LOADING:  // 正在加载
                    line = "正在拼命加载中...";
                    break;
                case STATUS_ERROR: // 加载错误(点击边缘重试)
                    line = "加载失败(点击边缘重试)";
                    break;
                case STATUS_EMPTY:
                    line = "文章内容为空";
                    break;
                case STATUS_PARING:
                    line = "正在排版请等待...";
                    break;
                case STATUS_PARSE_ERROR:
                    line = "文件解析错误";
                    break;
                case STATUS_CHAPTER_LOADING:
                    line = "正在拼命加载中...";
                    break;
            }
            // 将提示语句放到正中间
            Paint.FontMetrics fontMetrics = contentPaint.getFontMetrics();
            float textHeight = fontMetrics.top - fontMetrics.bottom;
            float textWidth = contentPaint.measureText(line);
            float pivotX = (viewWidth - textWidth) / 2;
            float pivotY = (viewHeight - textHeight) / 2;
            c.drawText(line, pivotX, pivotY, contentPaint);
        } else {
            float baseline = 0;
            if (pageMode == PageMode.SCROLL) {
                baseline = -contentPaint.getFontMetrics().top;
            } else {
                baseline = marginY - contentPaint.getFontMetrics().top;
            }

            // 行高
            int lineSpace = contentLineHeight + (int) contentPaint.getTextSize();
            // A normal line advances by contentLineHeight plus the paint size, which is twice the
            // text size. A line ending in a newline, the last line of its paragraph, advances by
            // paragraphSpacing plus the size instead: with size 40, that is 80 and 100 px. After
            // the loop the baseline is one advance past the last line, so the inline ad receives
            // baseline minus lineSpace.
            int sectionSpace = paragraphSpacing + (int) contentPaint.getTextSize();
            int titleLineSpace = titleLineHeight + (int) titlePaint.getTextSize();
            // Title lines are centered, and titleSpacing is added once before the first of them.
            // After the last title line, the gap is titleSpacing plus the content text size.
            int titleSectionSpace = titleSpacing + (int) contentPaint.getTextSize();

            // 绘制标题
            for (int i = 0; i < currentPage.titleLineCount; ++i) {
                line = currentPage.lines.get(i);
                if (i == 0) {
                    baseline += titleSpacing;
                }
                c.drawText(line, (int) (viewWidth - titlePaint.measureText(line)) / 2, baseline, titlePaint);
                if (i == currentPage.titleLineCount - 1) {
                    baseline += titleSectionSpace;
                } else {
                    baseline += titleLineSpace;
                }
            }
            // 绘制内容
            if (this.currentPage != null && this.currentPage.lines != null) {
                // For a chapter index above freeChapterLimit, so 10 and up, with the limit on, at
                // most six entries of the line list are drawn, and that count includes title
                // lines. With two title lines, only four body lines appear, followed by the
                // membership button.
                int lineSize = this.currentPage.lines.size();
                // 非免费章节只显示前几行
                if(this.vipEnabled && currentChapterIndex > this.freeChapterLimit) {
                    Log.d("sss", " drawContent lineSize = " + lineSize);
                    if(lineSize>6){
                        lineSize=6;
                    }
                }
                for (int i = this.currentPage.titleLineCount; i < lineSize; ++i) {
                    line = this.currentPage.lines.get(i);
                    c.drawText(line, marginX, baseline, contentPaint);
                    if (line.endsWith("\n")) {
                        baseline += sectionSpace;
                    } else {
                        baseline += lineSpace;
                    }
                }
                // 会员部分
                if(this.vipEnabled && currentChapterIndex > this.freeChapterLimit) {
                    drawVipBanner(c,baseline);
                }
            }
            // 画广告
            drawInlineAd(baseline - lineSpace, c);
        }
    }

    /**
     * The button sits 100 px below the given baseline, centered, with width vipWidth, and its
     * rectangle is kept for isVipButtonClicked. The label baseline is the button top plus the
     * button height minus the 15 sp text size.
     */
    private void drawVipBanner(Canvas c,float baseline){
        Paint paint = new Paint();
        paint.setTextSize( DensityUtils.sp2px(15));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.main_tab_bg));
        // 填充圆角矩形
        int viewX = (viewWidth - vipWidth) / 2;  // 圆角矩形的左边

        vipRect=new RectF(viewX, baseline+100, viewX + vipWidth, baseline + 100 + vipButtonHeight);
        c.drawRoundRect(vipRect,  20,15, paint);
        paint.setColor(Color.WHITE);
        float textWidth = paint.measureText("开通会员，全场免费阅读");
        float pivotX = (viewWidth - textWidth) / 2;
        c.drawText("开通会员，全场免费阅读", pivotX, vipRect.top+(vipButtonHeight- DensityUtils.sp2px(15)) , paint);
    }
    /**
     * 绘制整页广告
     */
    private void drawFeedAd() {
        // Chooses the first ad not yet shown, or else the first cached one, and marks it shown
        // after drawing so the next ad page prefers another. The card is drawn on the background
        // bitmap, centered vertically and then raised 50 px; the translation belongs to this local
        // Canvas only.
        TTFeedAd ad=null;
        Bitmap bitmap=null;
        AdItemBean adItemBean=null;
        if(this.adList.size()==0 || !isAdEnabled())
            return;
        // 优先使用未展示过的广告
        for(AdItemBean item:this.adList){
            if(!item.isSelected()){
                bitmap=item.getImage();
                ad=item.getFeedAd();
                adItemBean=item;
                break;
            }
        }
        if(ad==null){
            bitmap=this.adList.get(0).getImage();
            ad=this.adList.get(0).getFeedAd();
            adItemBean=this.adList.get(0);
        }
        Canvas c=new Canvas(this.pageView.getBgBitmap());
        int adImageWidth = this.pageView.getWidth() - DensityUtils.dp2px(12) - DensityUtils.dp2px(12);
        int viewHeight=this.pageView.getHeight();
        float adImageHeight = adImageWidth*0.5797101F;
        // The image is scaled to the full view width and to a fixed fraction of the width less 24
        // dp. The card is the image height plus 165 px, and the image starts 82.5 px down.
        float adCardHeight = adImageHeight + 165.0F;
        float defaultImageHeight = 82.5F;

        int adNativeWidth = pageView.getWidth();

        Paint paint=new Paint();
        c.translate(0f,(viewHeight-adCardHeight)/2f-50);
        paint.setColor(Color.WHITE);
        Rect rect=new Rect(0,0,adNativeWidth,(int) adCardHeight);
        c.drawRect(rect,paint);

        if(bitmap!=null && ad!=null){
            Matrix matrix=new Matrix();
            float nativeWidth = adNativeWidth;
            matrix.postScale( (nativeWidth/bitmap.getWidth()), adImageHeight/bitmap.getHeight());
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            c.drawBitmap(newBitmap, 0,defaultImageHeight, paint);
            //绘制"AdLogo"
            Matrix matrixAdLogo=new Matrix();
            matrixAdLogo.postScale(  (30f/ad.getAdLogo().getWidth()), 30f/ad.getAdLogo().getHeight());
            Bitmap newBitmapAdLogo = Bitmap.createBitmap(ad.getAdLogo(), 0, 0, ad.getAdLogo().getWidth(), ad.getAdLogo().getHeight(), matrixAdLogo, true);
            c.drawBitmap(newBitmapAdLogo, 0,adCardHeight-defaultImageHeight-newBitmapAdLogo.getHeight(), paint);
            //绘制"Description"
            paint.setTextSize(DensityUtils.sp2px(13));
            paint.setColor(Color.BLACK);
            c.drawText(ad.getDescription(), 10f, 55f, paint);
            //绘制"Title"
            Rect rectText=new Rect();
            paint.setTextSize(DensityUtils.sp2px(12));
            paint.getTextBounds(ad.getTitle(), 0, ad.getTitle().length(), rectText);
            String title = ad.getTitle();
            float titleY = adCardHeight - 23.571428F;
            c.drawText(title,10f,titleY,paint);
            //绘制"ButtonText"
            if (!ad.getButtonText().isEmpty()) {
                paint.setTextSize(DensityUtils.sp2px(13));
                paint.getTextBounds(ad.getButtonText(), 0, ad.getButtonText().length(), rectText);
                paint.setColor(Color.BLUE);
                c.drawRect(adNativeWidth-rectText.width() - 40f- 20f, titleY-rectText.height() - 20f, nativeWidth- 20f, titleY+ 10f, paint);
                paint.setColor(Color.WHITE);
                c.drawText(ad.getButtonText(),adNativeWidth-rectText.width()-40f,titleY-10f,paint);
            }
            //绘制"广告"
            paint.setTextSize(DensityUtils.sp2px(10));
            paint.getTextBounds("广告",0,2,rectText);
            paint.setColor(Color.GRAY);
            c.drawRect(pageView.getWidth() - rectText.width() - 4f, defaultImageHeight, pageView.getWidth(), rectText.height() + defaultImageHeight + 4f, paint);
            paint.setColor(Color.WHITE);
            c.drawText("广告",adNativeWidth - rectText.width() - 2f,defaultImageHeight + rectText.height(),paint);

            // Ties the shown ad to freeAdView so that taps on that view reach the ad SDK.
            this.bindAdInteraction(adItemBean.getFeedAd());
            adItemBean.setSelected(true);
        }

    }

    /**
     * Registers freeAdView, with the page view's parent as the ad's container; the listener only
     * logs.
     */
    private void bindAdInteraction( TTFeedAd ad){
        ad.registerViewForInteraction((ViewGroup) this.pageView.getParent(), freeAdView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View p0, TTNativeAd p1) {
                Log.d("ImageElement", "onAdClicked -> ${p1?.description}"+p1.getDescription());
            }

            @Override
            public void onAdCreativeClick(View p0, TTNativeAd p1) {
                Log.d("ImageElement", "onAdCreativeClick -> ${p1?.description}"+p1.getDescription());
            }

            @Override
            public void onAdShow(TTNativeAd p0) {
                Log.d("ImageElement", "onAdShow -> ${p1?.description}"+p0.getDescription());

            }
        });

    }
    /**
     * Requests one ad. Only a result whose first image has a non-empty URL goes on to loadAdImage,
     * and errors are only logged. The request goes through pageView.adNative, so it cannot run
     * after closeBook has nulled pageView.
     */
    private void loadFeedAd(){
        Log.d("PageLoader", "$this, -> loadAd b $isBannerAdLoad");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(228, 150)
                .setAdCount(1)
                .build();

        pageView.adNative.loadFeedAd( adSlot, new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int i, String s) {
                Logger.log("loadAd onerror s = " + s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                Log.d("PageLoader", "loadAd onFeedAdLoad");
                if (ads != null && !ads.isEmpty()) {
                    TTFeedAd ad = ads.get(0);
                    if(ad!=null && ad.getImageList() !=null && !ad.getImageList().isEmpty() && ad.getImageList().get(0)!=null && !ad.getImageList().get(0).getImageUrl().isEmpty()) {
                        Logger.log("loadAd onFeedAdLoad = " + ad.getDescription());
                        loadAdImage(ad,ad.getImageList().get(0).getImageUrl());
                    }
                }
            }
        });

    }

    /**
     * Adds the ad to adList only after its image bitmap arrives. When three or more ads are
     * cached, the first one already shown is removed before adding; if none has been shown, the
     * list grows past three.
     */
    private void loadAdImage(TTFeedAd ad,String imageUrl) {

        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        Logger.log("loadAd loadImageBitmap");
                        // 缓存已满时移除一条已展示过的广告
                        if(adList.size()>=3){
                            Iterator<AdItemBean> iterator = adList.iterator();
                            while (iterator.hasNext()) {
                                AdItemBean adItemBean = iterator.next();
                                if (adItemBean.isSelected()) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                        AdItemBean adItemBean=new AdItemBean(ad,resource,false);
                        adList.add(adItemBean);
                    }
                });
    }
    /**
     * 设置显示区域的大小
     */
    void setViewSize(int width, int height) {
        // The content area is the view minus the margins on both sides: 1080 by 1920 at density 3,
        // with margins of 45 and 84 px, gives 990 by 1752. Before the first open, it draws the
        // status and opens the chapter if openChapter was already requested. After that, it
        // re-paginates and keeps the page index, clamped to the new count.
        this.viewWidth = width;
        this.viewHeight = height;
        this.contentWidth = this.viewWidth - marginX * 2;
        this.contentHeight = this.viewHeight - marginY * 2;

        // 重置 PageMode
        this.pageView.setPageMode(pageMode);

        if (!this.chapterOpened) {
            this.pageView.drawPage(false);
            if(!this.openRequested)
              this.openChapter();
        } else {
            if (this.pageStatus == STATUS_FINISH) {
                this.loadPagesAt(this.currentChapterIndex);
                this.currentPage = this.getPageAt(Math.min(this.currentPage.index, this.currentPages.size() - 1));
            }

            pageView.drawPage(false);
        }
    }

    /**
     * 翻阅上一页
     */
    boolean prevPage() {
        // Steps back inside the chapter when pages exist; otherwise it crosses into the previous
        // chapter and lands on its last page. lastPage keeps the page being left, so
        // restoreCurrentPage can undo a cancelled turn. canTurnPage may first change an error
        // status to loading.
        if (!canTurnPage()) {
            return false;
        }

        if (pageStatus == STATUS_FINISH) {
            TextPage prevPage = getPrevPage();
            if (prevPage != null) {
                this.lastPage = this.currentPage;
                this.currentPage = prevPage;
                pageView.turnPage();
                return true;
            }
        }

        if (!hasPrevChapter()) {
            return false;
        }
        this.lastPage = this.currentPage;

        if (moveToPrevChapter()) {
            currentPage = getLastPage();
        } else {
            currentPage = new TextPage();
        }

        pageView.turnPage();
        return true;
    }

    /**
     * 加载上一章的数据
     */
    boolean moveToPrevChapter() {
        // The current chapter's pages become the next cache. The previous chapter's pages come
        // from prevPages when moveToNextChapter left them there; otherwise loadPagesAt parses the
        // chapter. The return value tells callers whether currentPages exists to pick a page from.
        int prevChapter = this.currentChapterIndex - 1;
        // 当前章，变成上一章
        this.lastChapterIndex = this.currentChapterIndex;
        this.currentChapterIndex = prevChapter;
        // 当前章的页面缓存为下一章
        nextPages = currentPages;

        if (prevPages != null) {
            currentPages = prevPages;
            prevPages = null;
            notifyPageChanged();
        } else {
            loadPagesAt(prevChapter);
        }
        return currentPages != null;
    }

    /**
     * True for any current index above 0.
     */
    private boolean hasPrevChapter() {
        return this.currentChapterIndex - 1 >= 0;
    }

    /**
     * Mirror of prevPage: the next page in the chapter, or else page 0 of the next chapter.
     */
    boolean nextPage() {
        if (!canTurnPage()) {
            return false;
        }

        if (pageStatus == STATUS_FINISH) {
            TextPage nextPage = getNextPageCached();
            if (nextPage != null) {
                this.lastPage = this.currentPage;
                this.currentPage = nextPage;
                pageView.turnPage();
                return true;
            }
        }

        if (!this.hasNextChapter()) {
            return false;
        }

        this.lastPage = this.currentPage;

        if (moveToNextChapter()) {
            this.currentPage = currentPages.get(0);
        } else {
            this.currentPage = new TextPage();
        }

        this.pageView.turnPage();
        return true;
    }

    /**
     * The bound is the size of the chapter list, so the last chapter has no next chapter.
     */
    private boolean hasNextChapter() {
        return (this.currentChapterIndex + 1) < chapters.size();
    }

    /**
     * 将当前章节数据解析成页面列表，并预加载下一章
     */
    boolean loadCurrentChapterPages() {
        // Parses the current chapter on the calling thread, then starts the preload of the next
        // one.
        this.loadPagesAt(this.currentChapterIndex);
        this.preloadNextChapter();
        return currentPages != null;
    }

    /**
     * 加载下一章的数据
     *
     * @return
     */
    boolean moveToNextChapter() {
        // Mirrors moveToPrevChapter with the caches shifted the other way. It starts a preload of
        // the chapter after the new one whether or not nextPages was used.
        int nextChapter = this.currentChapterIndex + 1;
        // 当前章变为上一章
        this.lastChapterIndex = this.currentChapterIndex;
        this.currentChapterIndex = nextChapter;

        prevPages = currentPages;

        if (nextPages != null) {
            currentPages = nextPages;
            nextPages = null;
            notifyPageChanged();
        } else {
            loadPagesAt(nextChapter);
        }
        // 预加载下一章
        preloadNextChapter();
        return currentPages != null;
    }

    /**
     * 获取章节的页面
     *
     * @param chapterIndex
     */
    private void loadPagesAt(int chapterIndex) {
        // Maps the parse result to a status. Null means no data yet and gives loading. An empty
        // list gives empty, plus one blank page so that index 0 exists. Any other list gives
        // finished, and an exception gives error with null pages. It writes only currentPages, so
        // callers set currentChapterIndex to the chapter first, and listeners are notified in
        // every case.
        try {
            currentPages = parseChapterPages(chapterIndex);
            // 是否存在数据
            if (currentPages != null) {
                if (currentPages.isEmpty()) {
                    pageStatus = STATUS_EMPTY;

                    // 添加一个空数据
                    TextPage page = new TextPage();
                    page.lines = new ArrayList<>(1);
                    currentPages.add(page);
                } else {
                    pageStatus = STATUS_FINISH;
                }
            } else {
                pageStatus = STATUS_LOADING;
            }
        } catch (Exception e) {
            e.printStackTrace();
            currentPages = null;
            pageStatus = STATUS_ERROR;
        }

        // 回调
        notifyPageChanged();
    }


    /**
     * 对外的回调接口
     */
    private void notifyPageChanged() {
        // The page count sent is 0 when the chapter has no pages.
        if (listener != null) {
            listener.onChapterChanged(currentChapterIndex);
            listener.onPageCountChanged(currentPages != null ? currentPages.size() : 0);
        }
    }


    // 预加载下一章
    private void preloadNextChapter() {
        // Runs only when a next chapter exists and already has data. The earlier subscription is
        // disposed so that a stale result cannot overwrite nextPages. The parse runs inside
        // Single.create, and whatever schedulers PageListMapper.map applies decide its thread.
        // Errors are ignored, which leaves nextPages unchanged.
        final int nextChapter = currentChapterIndex + 1;  // 下一章的index
        if (hasNextChapter() && hasChapterData(chapters.get(nextChapter))) {
            if (disposable != null)
                disposable.dispose();

            Single.create(new SingleOnSubscribe<List<TextPage>>() {
                        @Override
                        public void subscribe(SingleEmitter<List<TextPage>> e) throws FileNotFoundException, UnsupportedEncodingException {
                            e.onSuccess(parseChapterPages(nextChapter));
                        }
                    })
                    .compose((SingleTransformer<List<TextPage>, List<TextPage>>) PageListMapper::map)
                    .subscribe(new SingleObserver<List<TextPage>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // This stored handle is what jumpToChapter, closeBook and the next
                            // preload call dispose() on.
                            disposable = d;
                        }

                        @Override
                        public void onSuccess(List<TextPage> textPages) {
                            nextPages = textPages;
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }

    // 翻页取消时恢复到原来的页面
    void restoreCurrentPage() {
        // Undoes a turn whose animation was cancelled. Page index 0 with the chapter index above
        // lastChapterIndex means the turn had crossed forward, so the previous chapter comes back
        // at its last page. A page inside the chapter, or no backward crossing, restores lastPage.
        // Otherwise a backward crossing is undone by returning to the next chapter at page 0.
        if (this.currentPage.index == 0 && this.currentChapterIndex > this.lastChapterIndex) {
            // For example, from the last page of chapter 4, a next turn lands on chapter 5 page 0
            // with lastChapterIndex 4. Cancelling it takes this branch, and swapToPrevCache puts
            // chapter 4 back on its last page.
            if (prevPages != null) {
                swapToPrevCache();
            } else {
                if (moveToPrevChapter()) {
                    currentPage = getLastPage();
                } else {
                    currentPage = new TextPage();
                }
            }
        } else if (currentPages != null && (this.currentPage.index != currentPages.size() - 1 || this.currentChapterIndex >= this.lastChapterIndex)) {
            this.currentPage = this.lastPage;
        } else {
            if (nextPages != null)
                swapToNextCache();
            else {
                if (moveToNextChapter()) {
                    currentPage = currentPages.get(0);
                } else {
                    currentPage = new TextPage();
                }
            }
        }

    }

    /**
     * Swaps the two indexes instead of subtracting one, because lastChapterIndex holds the chapter
     * left by the cancelled move. lastPage is cleared, since it belonged to the undone turn.
     */
    private void swapToPrevCache() {
        int tmpIndex = this.lastChapterIndex;
        this.lastChapterIndex = this.currentChapterIndex;
        this.currentChapterIndex = tmpIndex;

        // 交换章节缓存
        nextPages = currentPages;
        currentPages = prevPages;
        prevPages = null;
        notifyPageChanged();

        currentPage = getLastPage();
        lastPage = null;
    }

    /**
     * The same exchange in the other direction, landing on page 0 of the restored chapter.
     */
    private void swapToNextCache() {
        int tmpIndex = this.lastChapterIndex;
        this.lastChapterIndex = this.currentChapterIndex;
        this.currentChapterIndex = tmpIndex;

        // 交换章节缓存
        prevPages = currentPages;
        currentPages = nextPages;
        nextPages = null;
        notifyPageChanged();

        currentPage = getPageAt(0);
        lastPage = null;
    }

    // 将章节内容按页面大小分页
    private List<TextPage> paginateChapter(ChapterInfo chapter, BufferedReader reader, int chapterIndex) {
        // Splits a chapter into pages by spending a pixel budget of contentHeight on each page.
        // The chapter name is laid out first as title lines, and then each line from the reader
        // becomes a paragraph. It also inserts ad placeholder pages and, once per loader, records
        // which page holds the saved reading offset.
        List<TextPage> pages = new ArrayList<>();
        List<String> lines = new ArrayList<>();

        int rHeight = contentHeight;
        int position = 0;
        String paragraph = chapter.getDisplayName();
        // 第一章前插入封面页
        if (chapter.getStartPosition() == 0) {
            // A chapter whose startPosition is 0 begins with a blank page, which drawPageContent
            // paints as the cover for chapter 0.
            TextPage page = new TextPage();
            page.index = pages.size();
            page.lines = new ArrayList<>(lines);
            page.titleLineCount = 0;
            page.endPosition=0;
            page.startPosition=0;
            pages.add(page);
        }
        try {
            boolean titleParaFlag = true;  //章节标题行
            int titleLinesCount = 0;
            int pageStartPosition = 0;
            // The first pass handles the title without reading from the reader; titleParaFlag
            // becomes false at the end of that pass, and reading starts.
            while (titleParaFlag || (paragraph = reader.readLine()) != null) {
                paragraph = StringUtils.formatText(paragraph, context);
                if (!titleParaFlag) {  // 如果不是章节行
                    // Every whitespace character is removed, inner spaces included. A line that
                    // becomes empty is skipped, and the rest gets a two-space lead and a trailing
                    // newline before indentParagraph.
                    paragraph = paragraph.replaceAll("\\s", "");
                    if(paragraph.equals("")) continue;
                    // 拼接首行空格
                    paragraph = StringUtils.indentParagraph("  " + paragraph + "\n");
                } else {  // 如果是章节标题行
                    rHeight -= titleSpacing;
                }

                // A line costs the paint size below and then its line height once it is placed,
                // twice the text size in all. With contentHeight 1752 and size 40, up to 22 body
                // lines fit when there are no paragraph gaps.
                while (paragraph.length() > 0) {
                    // 减去一行文字的高度
                    rHeight -= titleParaFlag?titlePaint.getTextSize():contentPaint.getTextSize();
                    // 非免费章节只保留第一页
                    if(vipEnabled && pages.size()==1 && chapterIndex>this.freeChapterLimit){
                        // Beyond freeChapterLimit, with the limit on, the list is returned as soon
                        // as it holds one page, so later text in the chapter is not paginated.
                        return pages;
                    }
                    // 剩余高度不足时结束该页
                    if (rHeight <= 0) {
                        // 创建Page
                        TextPage page = new TextPage();
                        // The current paragraph remainder is not consumed here; the continue below
                        // retries it on the fresh page.
                        page.index = pages.size();
                        page.title = StringUtils.formatText(chapter.getDisplayName(), context);
                        page.lines = new ArrayList<>(lines);
                        page.titleLineCount = titleLinesCount;
                        page.endPosition = position;
                        // position counts the characters placed so far, so a page covers
                        // startPosition to endPosition. The +1 makes each start one past the
                        // previous page's end.
                        page.startPosition = pageStartPosition + 1;
                        // 广告页占位
                        if(chapter.getStartPosition()==0){
                            // A placeholder is added with the same lines and with endPosition
                            // equal to startPosition. The lines and the budget are kept, so the
                            // next pass emits the real page with the same text at the next index.
                            // In chapter 0 with pagesPerAd 4, page 4 becomes the ad and its text
                            // moves to page 5; elsewhere, page 3 is the ad and page 4 holds the
                            // text.
                            if(isAdEnabled() && feedAdEnabled && page.index>0 && page.index%pagesPerAd==0) {
                                page.endPosition=page.startPosition;
                                pages.add(page);
                                continue;
                            }
                        }else if(isAdEnabled() && feedAdEnabled && page.index>0 && (page.index+1)%pagesPerAd==0) {
                            page.endPosition=page.startPosition;
                            pages.add(page);
                            continue;
                        }
                        // After a real page is stored, the saved offset is matched until firstOpen
                        // is cleared. A saved chapter of 0 with offset 0 picks page 0. Otherwise
                        // the first page whose range holds the offset is chosen: a page with start
                        // 501 and end 980, for an offset of 700, stores its index in readRecord's
                        // end.
                        pages.add(page);

                        // 记录阅读进度所在的页
                        if(readRecord!=null && readRecord.getStart()==0 && savedPageOffset==0 && firstOpen){
                            readRecord.setEnd(0);
                            firstOpen=false;
                        }
                        else if(readRecord!=null && savedPageOffset>=page.startPosition && savedPageOffset < page.endPosition  && firstOpen){
                            readRecord.setEnd(page.index );
                            firstOpen=false;
                        }
                        lines.clear();
                        rHeight = contentHeight;
                        // The next page starts where this one ended.
                        pageStartPosition = position;
                        titleLinesCount = 0;
                        continue;
                    }

                    // 计算该段落能容纳的字数
                    int wordCount;
                    if (titleParaFlag) {
                        // breakText returns how many characters of the paragraph fit in
                        // contentWidth with the title or content paint.
                        wordCount = titlePaint.breakText(paragraph, true, contentWidth, null);
                    } else {
                        wordCount = contentPaint.breakText(paragraph, true, contentWidth, null);
                    }
                    String subStr = paragraph.substring(0, wordCount);

                    // A piece made only of the trailing newline adds no line and no line height,
                    // though the paint size was already deducted above.
                    if (!subStr.equals("\n")) {
                        position+=subStr.length();
                        lines.add(subStr);
                        if (titleParaFlag) {
                            titleLinesCount++;
                            rHeight -= titleLineHeight;
                        } else {
                            rHeight -= contentLineHeight;
                        }
                    }
                    paragraph = paragraph.substring(wordCount);
                }

                // While the page holds lines, the gap after a paragraph replaces one line height
                // with paragraphSpacing: with size 40, that is 60 - 40 = 20 px more.
                if (!titleParaFlag && lines.size() != 0) {
                    rHeight = rHeight - paragraphSpacing + contentLineHeight;
                }

                // 增加段落的间距  标题的高度已经使用了 titlePaint.getTextSize()
                if (titleParaFlag) {
                    // titleSpacing was already taken once before the title. This takes it again
                    // and gives back one title line height, a net 78 + 78 - 52 = 104 px for a 52
                    // px title.
                    rHeight = rHeight - titleSpacing + titleLineHeight;
                    titleParaFlag = false;
                }
            }

            // 剩余的内容作为最后一页
            if (lines.size() != 0) {
                // Text left after the loop becomes the last page. It is preceded by a placeholder
                // with the same lines when the last index falls on an ad position, and the
                // saved-offset check runs here too.
                if(vipEnabled && pages.size()==1 && chapterIndex>this.freeChapterLimit){
                    return pages;
                }
                TextPage adPage = new TextPage();
                adPage.index = pages.size();
                if (isAdEnabled() && (chapter.getStartPosition() == 0 && feedAdEnabled && adPage.index > 0 && adPage.index % pagesPerAd == 0
                        || chapter.getStartPosition() != 0 && feedAdEnabled && adPage.index > 0 && (adPage.index + 1) % pagesPerAd == 0)) {
                    adPage.title = StringUtils.formatText(chapter.getDisplayName(), context);
                    adPage.lines = new ArrayList<>(lines);
                    adPage.titleLineCount = titleLinesCount;
                    adPage.endPosition = adPage.startPosition = pageStartPosition + 1;
                    pages.add(adPage);
                }
                TextPage page = new TextPage();
                page.index = pages.size();
                page.title = StringUtils.formatText(chapter.getDisplayName(), context);
                page.lines = new ArrayList<>(lines);
                page.titleLineCount = titleLinesCount;
                page.startPosition = pageStartPosition + 1;
                page.endPosition = position;
                pages.add(page);
                if(readRecord!=null && readRecord.getStart()==0 && savedPageOffset==0 && firstOpen){
                    readRecord.setEnd(0);
                    firstOpen=false;
                }
                else if(readRecord!=null && savedPageOffset>=page.startPosition && savedPageOffset < page.endPosition  && firstOpen){
                    readRecord.setEnd(page.index );
                    firstOpen=false;
                }
                lines.clear();
            }
            return pages;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed on every path, and an IOException leaves the pages built so far
            // as the result.
            CloseUtil.close(reader);
        }
        return pages;
    }

    /**
     * Reports the requested index to the listener before the range check, and returns null at or
     * past the end. A negative index, or a null currentPages, throws.
     */
    private TextPage getPageAt(int index) {
        if (listener != null) {
            listener.onPageChanged(index);
        }
        if (index >= currentPages.size()) {
            return null;
        }
        return currentPages.get(index);
    }

    /**
     * Notifies the listener only after the index passes the lower bound.
     */
    private TextPage getPrevPage() {
        if (currentPage == null || currentPages == null) {
            return null;
        }
        int pos = this.currentPage.index - 1;
        if (pos < 0) {
            return null;
        }
        if (listener != null) {
            listener.onPageChanged(pos);
        }
        if (pos >= currentPages.size()) {
            return null;
        }
        return currentPages.get(pos);
    }

    /**
     * Notifies the listener only when the page exists.
     */
    private TextPage getNextPageCached() {
        if (currentPage == null || currentPages == null) {
            return null;
        }
        int pos = currentPage.index + 1;
        if (pos >= currentPages.size()) {
            return null;
        }
        if (listener != null) {
            listener.onPageChanged(pos);
        }
        return currentPages.get(pos);
    }

    /**
     * The same lookup as getNextPageCached without the listener call, so drawing can look ahead
     * without reporting a page change.
     */
    private TextPage peekNextPage() {
        if (currentPage == null || currentPages == null) {
            return null;
        }
        int pos = currentPage.index + 1;
        if (pos >= currentPages.size()) {
            return null;
        }
        return currentPages.get(pos);
    }

    /**
     * Needs a non-null currentPages. An empty list reports -1 to the listener and returns null.
     */
    private TextPage getLastPage() {
        int pos = currentPages.size() - 1;
        if (listener != null) {
            listener.onPageChanged(pos);
        }
        if (pos >= currentPages.size() || pos < 0) {
            return null;
        }
        return currentPages.get(pos);
    }

    /**
     * Refuses turns before the chapter list is ready and while the status is parsing or parse
     * error. As a side effect, an error status is reset to loading, and the turn proceeds.
     */
    private boolean canTurnPage() {
        if (!chapterListReady) {
            return false;
        } else if(pageStatus==STATUS_PARSE_ERROR || pageStatus==STATUS_PARING){
            return false;
        } else if (pageStatus == STATUS_ERROR) {
            pageStatus = STATUS_LOADING;
        }
        return true;
    }

    /**
     * Values of pageStatus. drawPageBody and drawCoverPage map each value other than finished to a
     * message.
     */
    private final static int STATUS_LOADING = 1;  // 初始加载状态
    private final static int STATUS_FINISH = 2;   // 加载完成状态
    private final static int STATUS_ERROR = 3;
    private final static int STATUS_EMPTY = 4;
    private final static int STATUS_PARING = 5;
    private final static int STATUS_PARSE_ERROR = 6;
    private final static int STATUS_CHAPTER_LOADING = 7;

    // 用于保存广告的数据集合
    private List<AdItemBean> adList=new ArrayList<>();

    // 在正文下方绘制内嵌广告和免广告按钮
    private void drawInlineAd(float baseline, Canvas c) {
        // Picks the first unshown ad, or else the first cached one. The space left is the view
        // height below the text, less the footer descent and 20 dp. The card and the free-ad block
        // are drawn only if adHeight plus adTextHeight fit; otherwise the container view is
        // hidden.
        if(this.adList.size()!=0 && isAdEnabled() && feedAdEnabled) {
            TTFeedAd ad=null;
            AdItemBean adItemBean=null;
            for(AdItemBean item:this.adList){
                if(!item.isSelected()){
                    ad=item.getFeedAd();
                    adItemBean=item;
                    break;
                }
            }
            if(ad==null){
                ad=this.adList.get(0).getFeedAd();
                adItemBean=this.adList.get(0);
            }
            if(adItemBean==null)
                return;
            TextPaint paint=new TextPaint();
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setAntiAlias(true);
            float viewSpace = this.pageView.getHeight() - baseline-headerPaint.getFontMetrics().bottom-DensityUtils.dp2px(20);
            this.adTextHeight=this.measureAdHeight(paint);
            if (viewSpace >= this.adHeight+this.adTextHeight) {
                // 页面底部与广告栏之间的距离
                float adTopSpace = (this.pageView.getHeight() - baseline - this.adHeight - this.adTextHeight) / 3.0F;
                // The leftover height is split into thirds, and the card starts one third below
                // the text. With view 1920, baseline 1200, a 330 px card and a 150 px block, the
                // gap is 80 px.
                float spaceY = baseline + adTopSpace;
                this.adVisible=true;
                this.adCardVisible=true;
                if(this.adVisible){
                    int adMarginLeft = DensityUtils.dp2px(12);
                    int adTop = (int) spaceY;
                    Rect adClick=new Rect(0, adTop, pageView.getWidth(), this.adHeight + adTop);

                    drawAdCard(spaceY, paint, c,adClick,adItemBean);
                    showAdView(adClick);

                    float adBottom = adClick.bottom;
                    // Below the card, the gap is adSpacing when the top gap exceeds it, and
                    // otherwise the top gap plus 5 dp.
                    spaceY = adBottom + (adTopSpace > adSpacing ? adSpacing : adTopSpace + DensityUtils.dp2px(5));
                }

                if (adCardVisible) {
                    drawFreeAdButton(spaceY, c, paint);
                }
            } else {
                this.adVisible=false;
                this.adCardVisible=false;
                this.adContainerView.setVisibility(View.GONE);
            }
            return;
        }
        // With no cached ad, or with ads off, the container is hidden and both flags are cleared,
        // which also turns off the free-ad tap tests.
        this.adVisible=false;
        this.adCardVisible=false;
        this.adContainerView.setVisibility(View.GONE);
    }

    // 内嵌广告的视图
    private void drawAdCard(float spaceBottom, TextPaint paint, Canvas c, Rect adClick, AdItemBean adItemBean) {
        // Lays out the card inside adClick: the image at 140 by 90 dp on the left with the ad logo
        // under it, the title and up to three description lines to its right, the action button at
        // the bottom right and a gray tag at the top left. The card view is then registered for
        // clicks, and the ad is marked shown.
        float imageWidth = DensityUtils.dp2px(140);
        float iconHeight = DensityUtils.dp2px(90);
        TTFeedAd feedAd = adItemBean.getFeedAd();
        Bitmap bitmap = adItemBean.getImage();
        paint.setColor(Color.WHITE);
        c.drawRect(adClick, paint);
        if (feedAd != null && bitmap != null) {
            // 缩放广告图片
            Matrix matrix = new Matrix();
            matrix.postScale(imageWidth / bitmap.getWidth(), iconHeight / bitmap.getHeight());
            Bitmap bit = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            c.drawBitmap(bit, 10f, adClick.top + (adHeight - iconHeight) / 2f, paint);

            //绘制"AdLogo"
            Matrix matrixAdLogo = new Matrix();
            matrixAdLogo.postScale(30f / feedAd.getAdLogo().getWidth(), 30f / feedAd.getAdLogo().getHeight());
            Bitmap bitmapLogo = Bitmap.createBitmap(feedAd.getAdLogo(), 0, 0, feedAd.getAdLogo().getWidth(),
                    feedAd.getAdLogo().getHeight(), matrixAdLogo, true);
            c.drawBitmap(bitmapLogo, 10f, adClick.bottom - bitmapLogo.getHeight() - (adHeight - iconHeight) / 2f, paint);

            //绘制"Title"
            Rect rectTag = new Rect();
            paint.setTextSize(DensityUtils.sp2px(17));
            paint.setFakeBoldText(true);
            paint.getTextBounds(feedAd.getTitle(), 0, feedAd.getTitle().length(), rectTag);
            int imageRight = (int) imageWidth;
            Rect title = new Rect(imageRight + 20, adClick.top + (int) (adHeight - iconHeight) / 2, adClick.right - 10,
                    adClick.top + (int) (adHeight - iconHeight) / 2 + rectTag.height());
            paint.setColor(Color.BLACK);
            c.drawText(feedAd.getTitle(), title.left, centerTextY(title, paint), paint);

            //绘制"Description"，最多三行
            paint.setTextSize(DensityUtils.sp2px(14));
            paint.setFakeBoldText(false);
            paint.setColor(Color.BLACK);
            StaticLayout builder = null;
            // 通过反射获取StaticLayout的构造方法
            Class<?> staticLayoutClass;
            try {
                // Reflection finds a 13-argument constructor that takes a line limit. If the
                // class, the constructor or the call fails, builder stays null and no description
                // is drawn.
                staticLayoutClass = Class.forName("android.text.StaticLayout");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                staticLayoutClass = null;
            }
            Constructor<?> builderConstructor;
            if (staticLayoutClass != null) {
                try {
                    builderConstructor = staticLayoutClass.getConstructor(CharSequence.class, int.class, int.class,
                            TextPaint.class, int.class, Layout.Alignment.class, TextDirectionHeuristic.class,
                            float.class, float.class, boolean.class, TextUtils.TruncateAt.class, int.class, int.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    builderConstructor = null;
                }
            } else {
                builderConstructor = null;
            }
            if (builderConstructor != null) {
                try {
                    builder = (StaticLayout) builderConstructor.newInstance(
                            /* source    */feedAd.getDescription(),
                            /* start     */0,
                            /* end       */feedAd.getDescription().length(),
                            /* paint     */paint,
                            /* width     */adClick.right - imageRight - 30,
                            /* align     */Layout.Alignment.ALIGN_NORMAL,
                            /* direction */TextDirectionHeuristics.FIRSTSTRONG_LTR,
                            /* spaceMult */1.0f,
                            /* spaceAdd  */0.0f,
                            /* includePad*/false,
                            /* ellipsize */null,
                            /* ellipsize width */0,
                            /* maxlines  */3);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            c.save();
            // save and restore confine the translation to the description, which draws at the
            // layout's own origin.
            c.translate(imageWidth + 20f, title.bottom + 10);
            if (builder != null) {
                builder.draw(c);
            }
            c.restore();

            //绘制"ButtonText"
            if (!feedAd.getButtonText().isEmpty()) {
                paint.setTextSize(DensityUtils.sp2px(16));
                paint.getTextBounds(feedAd.getButtonText(), 0, feedAd.getButtonText().length(), rectTag);
                paint.setColor(Color.BLUE);
                // The button fits its text with 20 px of padding and sits 10 px inside the card's
                // bottom right corner.
                Rect rectBtn = new Rect(adClick.right - rectTag.width() - 30, adClick.bottom - rectTag.height() - 30,
                        adClick.right - 10, adClick.bottom - 10);
                c.drawRect(rectBtn, paint);
                paint.setColor(Color.WHITE);
                c.drawText(feedAd.getButtonText(), rectBtn.left + 10f, centerTextY(rectBtn, paint), paint);
            }
            //绘制"广告"
            paint.setTextSize(DensityUtils.sp2px(10));
            paint.getTextBounds("广告", 0, 2, rectTag);
            paint.setColor(Color.GRAY);
            Rect rectAd = new Rect(10, adClick.top + (int) (adHeight - iconHeight) / 2, rectTag.width() + 14,
                    adClick.top + (int) (adHeight - iconHeight) / 2 + rectTag.height() + 4);
            c.drawRect(rectAd, paint);
            paint.setColor(Color.WHITE);
            c.drawText("广告", rectAd.left + 2f, centerTextY(rectAd, paint), paint);
            bindAdClick(feedAd);
            adItemBean.setSelected(true);
        }
    }

    // 绘制免广告按钮和规则说明
    private void drawFreeAdButton(float spaceBottom, Canvas c, Paint paint) {
        //广告免费的文字说明
        String freeAdText = "看视频免30分钟广告";
        // Both rectangles are centered, then shifted right by 12 dp and padded by 20 px, and they
        // are kept for the tap tests. The rule link sits half of adSpacing below the button.
        // measureAdHeight sizes the space for this block using 18 sp text for both lines.
        String freeAdRuleText = "规则说明>>";

        //广告免费提示
        Rect rectTag = new Rect();
        paint.setTextSize(DensityUtils.sp2px(20));
        paint.getTextBounds(freeAdText, 0, freeAdText.length(), rectTag);
        int top = (int) spaceBottom;
        freeAdRect = new Rect(
                (pageView.getWidth() - rectTag.width()) / 2 + DensityUtils.dp2px(12) - 20,
                top,
                (pageView.getWidth() + rectTag.width()) / 2 + DensityUtils.dp2px(12) + 20,
                rectTag.height() + top + 20);
        paint.setColor(Color.BLUE);
        c.drawRect(freeAdRect, paint);
        paint.setColor(Color.WHITE);
        c.drawText(freeAdText, freeAdRect.left + DensityUtils.dp2px(10), centerTextY(freeAdRect, paint), paint);

        // 广告规则说明
        paint.setTextSize(DensityUtils.sp2px(16));
        paint.getTextBounds(freeAdRuleText, 0, freeAdRuleText.length(), rectTag);
        ruleRect = new Rect(
                (pageView.getWidth() - rectTag.width()) / 2 + DensityUtils.dp2px(12) - 20,
                freeAdRect.bottom + adSpacing / 2,
                pageView.getWidth() / 2 + rectTag.width() / 2 + DensityUtils.dp2px(12) + 20,
                freeAdRect.bottom + adSpacing / 2 + rectTag.height() + 20);
        paint.setColor(Color.BLACK);
        c.drawText(freeAdRuleText, ruleRect.left + 20f, centerTextY(ruleRect, paint), paint);
    }

    // 计算文字在矩形中垂直居中的基线
    private float centerTextY(Rect rect, Paint paint) {
        // Computes the baseline that centers the text vertically. With centerY 500, top -38 and
        // bottom 10, the offset is 48 / 2 - 10 = 14, giving 514.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float offY = (fontMetrics.bottom - fontMetrics.top) / 2.0F - fontMetrics.bottom;
        return rect.centerY() + offY;
    }

    // 计算免广告按钮区域的高度
    private int measureAdHeight(Paint paint) {
        // The result is the height of both text lines plus 20 dp each, plus 15 px. drawInlineAd
        // adds it to adHeight when checking the space.
        Rect rectTag = new Rect();
        String freeAdText = "看视频免30分钟广告";
        String freeAdRuleText = "规则说明 >>";

        //广告免费提示
        paint.setTextSize(DensityUtils.sp2px(18));
        paint.getTextBounds(freeAdText, 0, freeAdText.length(), rectTag);
        int height = rectTag.height() + DensityUtils.dp2px(20) + 15;

        // 广告规则提示
        paint.setTextSize(DensityUtils.sp2px(18));
        paint.getTextBounds(freeAdRuleText, 0, freeAdRuleText.length(), rectTag);
        return height + (rectTag.height() + DensityUtils.dp2px(20));
    }

    /**
     * 将内嵌广告的点击区域移到广告位置
     */
    private void showAdView(Rect adClick) {
        // The container must use margin layout params. Its height and top margin are set from
        // adClick, so the view registered with the ad lines up with the painted card.
        adContainerView.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) adContainerView.getLayoutParams();
        layoutParams.height = adClick.height();
        layoutParams.topMargin = adClick.top;
        adContainerView.setLayoutParams(layoutParams);
    }

    // 内嵌广告响应事件
    private void bindAdClick(TTFeedAd ad) {
        // Registers adContainerView for the inline card; the listener only logs.
        if (ad != null) {
            ad.registerViewForInteraction((ViewGroup) this.pageView.getParent(), adContainerView, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View p0, TTNativeAd p1) {
                    Log.d("ImageElement", "onAdClicked -> ${p1?.description}");
                }

                @Override
                public void onAdCreativeClick(View p0, TTNativeAd p1) {
                    Log.d("ImageElement", "onAdClicked -> ${p1?.description}");
                }

                @Override
                public void onAdShow(TTNativeAd p0) {
                    Log.d("ImageElement", "onAdClicked -> ${p1?.description}");
                }
            });
        }
    }

    // 是否点击了免广告按钮
    boolean isFreeAdButtonClicked(MotionEvent event) {
        // Matches only ACTION_UP inside the last drawn button, edges included, and only while the
        // card block is visible and ads are on.
        if (adCardVisible && isAdEnabled()) {
            if (freeAdRect == null) {
                return false;
            }
            return event.getAction() == MotionEvent.ACTION_UP
                    && event.getY() >= freeAdRect.top && event.getY() <= freeAdRect.bottom
                    && event.getX() >= freeAdRect.left && event.getX() <= freeAdRect.right;
        }
        return false;
    }


    // 是否点击了规则说明
    boolean isRuleClicked(MotionEvent event) {
        if (adCardVisible && isAdEnabled()) {
            if (ruleRect == null) {
                return false;
            }
            return event.getAction() == MotionEvent.ACTION_UP
                    && event.getY() >= ruleRect.top && event.getY() <= ruleRect.bottom
                    && event.getX() >= ruleRect.left && event.getX() <= ruleRect.right;
        }
        return false;
    }

    // 是否点击了开通会员按钮
    boolean isVipButtonClicked(MotionEvent event) {
        // Uses the last drawn button rectangle, and returns false when the limit is off or the
        // button has not been drawn.
        if (!vipEnabled) {
            return false;
        }
        if (vipRect == null) {
            return false;
        }
        return event.getAction() == MotionEvent.ACTION_UP
                && event.getY() >= vipRect.top && event.getY() <= vipRect.bottom
                && event.getX() >= vipRect.left && event.getX() <= vipRect.right;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    private void setAdEnabled(boolean value) {
        adEnabled = value;
    }

    private boolean isFeedAd() {
        return feedAdEnabled;
    }

    /**
     * Removes the placeholder pages by turning feed ads off and re-paginating the current chapter.
     * The neighbour caches were built with placeholders, so they are cleared. The page index is
     * kept, clamped to the new count.
     */
    public void hideFeedAd() {
        prevPages = null;
        nextPages = null;
        feedAdEnabled = false;
        adContainerView.setVisibility(View.GONE);
        if (chapterListReady && pageStatus == STATUS_FINISH) {
            loadPagesAt(currentChapterIndex);
            if (currentPage.index >= currentPages.size()) {
                currentPage.index = currentPages.size() - 1;
            }
            currentPage = currentPages.get(currentPage.index);
        }
        pageView.drawPage(false);
    }

    /**
     * The same steps as hideFeedAd. prepareFeedAd calls it when an ad page is near and no ad is
     * cached.
     */
    public void closeFreeAdPage() {
        prevPages = null;
        nextPages = null;
        feedAdEnabled = false;
        adContainerView.setVisibility(View.GONE);
        if (chapterListReady && pageStatus == STATUS_FINISH) {
            loadPagesAt(currentChapterIndex);
            if (currentPage.index >= currentPages.size()) {
                currentPage.index = currentPages.size() - 1;
            }
            currentPage = currentPages.get(currentPage.index);
        }
        pageView.drawPage(false);

    }

    // 免广告时间结束后重新插入广告页
    private void reinsertAdPage() {
        if (!isAdEnabled()) {
            return;
        }
        // The start of the free period is read from shared preferences, with 0L passed as the
        // default. After more than freeAdDuration (1,800,000 ms) with feed ads off, they are
        // turned back on and the chapter is re-paginated. The reader moves to the new last page,
        // which fits the caller, since prepareFeedAd calls this only on a chapter's last page.
        Long startFreeAdTime = (Long) SharePreferenceUtil.Companion.getInstance().get("free_ad_start_time", 0L);

        Log.d("PageLoader",
                "reAddAdPage startFreeAdTime = " + startFreeAdTime + " System.currentTimeMillis() = "
                        + System.currentTimeMillis() + " isFeedAd = " + feedAdEnabled);
        if (System.currentTimeMillis() - startFreeAdTime > this.freeAdDuration && !isFeedAd()) {
            feedAdEnabled = true;
            prevPages = null;
            nextPages = null;
            adContainerView.setVisibility(View.GONE);
            if (chapterListReady && pageStatus == STATUS_FINISH) {
                loadPagesAt(currentChapterIndex);
                currentPage.index = currentPages.size() - 1;
                currentPage = currentPages.get(currentPage.index);
            }
            pageView.drawPage(false);
        }
    }

    //只为本页阅读设置
    public void disableAdAndRefresh(){
        // Besides turning feed ads off as closeFreeAdPage does, this lifts the paid-chapter limit.
        // Re-pagination then keeps the whole chapter, and drawPageBody no longer cuts lines or
        // draws the membership button.
        this.vipEnabled=false;
    // 清理缓存的页面数据
        prevPages = null;
        nextPages = null;
    // 重置广告功能状态
        feedAdEnabled = false;
    // 隐藏广告容器
        adContainerView.setVisibility(View.GONE);
    // 如果当前页面完成加载，重新加载当前章节页面
        if (chapterListReady && pageStatus == STATUS_FINISH) {
        loadPagesAt(currentChapterIndex);
        if (currentPage.index >= currentPages.size()) {
            currentPage.index = currentPages.size() - 1;
        }
        currentPage = currentPages.get(currentPage.index);
    }
    // 重新绘制页面
        this.pageView.drawPage(false);
}



}
