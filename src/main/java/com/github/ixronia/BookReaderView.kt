/*
 * Shows a book as turnable pages on a GLSurfaceView. Size changes hand the size and padding to
 * BookReaderController.setup, and touches go to a RenderDelegate built on the controller's
 * mCallback, except a short tap in the middle third, which becomes a click. ChapterLinkedCursor
 * lays one chapter out into pages, with ad pages when asked, and tracks the page on show.
 */
package com.github.ixronia

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.opengl.GLSurfaceView
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.ixronia.render.RenderDelegate
import java.lang.ref.WeakReference

/**
 * 翻页阅读视图：页面由 [BookReaderController] 排版，经 PageFlip 绘制
 */
class BookReaderView(context: Context, attrs: AttributeSet?) : GLSurfaceView(context, attrs) {

    interface OnPageChangeListener {
        fun onPageChanged(view: BookReaderView, catalog: Catalog, position: Int)
    }

    /**
     * style is a var inside a val holder, so the style can be replaced while mStyleProvider stays
     * the same object.
     */
    class StyleProvider(var style: ReaderStyle = ReaderStyle())

    var mListener: OnPageChangeListener? = null
    val mStyleProvider = StyleProvider()
    var feedView: View? = null
    var bannerView: View? = null
    var adMaskView: View? = null

    /**
     * Kotlin runs property initialisers in order, so controller must be declared before delegate,
     * whose constructor reads controller.mCallback.
     */
    val controller = BookReaderController(this)
    private val delegate = RenderDelegate(context, this, controller.mCallback)
    /**
     * Where the last ACTION_DOWN landed, used on ACTION_UP to tell a tap from a drag.
     */
    private var downX = 0f
    private var downY = 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        controller.setup(w, h, paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    /**
     * Example: width 900, down at x 445 and up at x 450: the offset is under 10 px and 450 lies
     * between 300 and 600, so the up becomes performClick.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
        } else if (event.action == MotionEvent.ACTION_UP && Math.abs(event.x - downX) < 10 && Math.abs(event.y - downY) < 10
                && event.x > width / 3f && event.x < width * 2 / 3f) {
            // 点击中间区域打开菜单
            return performClick()
        }
        // The down of a middle tap still reaches the delegate, but its up is not passed on.
        return delegate.onTouchEvent(event)
    }

    /**
     * The delegate is refreshed before requestRender queues the next GL frame, so that frame draws
     * the new content.
     */
    fun redraw() {
        delegate.refresh()
        requestRender()
    }

    fun showBannerAdView(rect: Rect) {
        bannerView?.visibility = View.VISIBLE
    }

    fun hideBannerView() {
        bannerView?.visibility = View.GONE
    }

    fun showAdMaskView(height: Float) {
        adMaskView?.visibility = View.VISIBLE
    }

    fun hideAdMaskView() {
        adMaskView?.visibility = View.GONE
    }

    /**
     * 一章的分页游标：把章节正文按视图大小排成 [PageElement]，每行记下它在章节中的文字位置
     */
    class ChapterLinkedCursor(
            private val resources: Resources,
            val chapter: Chapter,
            private val view: WeakReference<BookReaderView>) : LinkedCursor<PageElement> {

        private var pages: List<PageElement> = emptyList()
        private var index = 0
        /**
         * Width, height and the four paddings from the last setup, kept so removeAdPage can lay
         * out again at the same size.
         */
        private var setupArgs: IntArray = IntArray(6)
        private var style = ReaderStyle()

        fun setup(width: Int, height: Int, paddingStart: Int, paddingTop: Int, paddingEnd: Int, paddingBottom: Int,
                  style: ReaderStyle, needShowAd: Boolean) {
            setupArgs = intArrayOf(width, height, paddingStart, paddingTop, paddingEnd, paddingBottom)
            this.style = style
            // scaledDensity turns sp into pixels: 18 sp at a density of 2.0 gives 36 px.
            val density = resources.displayMetrics.scaledDensity
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = style.textSize * density
                color = style.textColor
            }
            val headerPaint = TextPaint(paint).apply { textSize = 12 * density }
            val lineHeight = paint.fontSpacing
            val contentWidth = (width - paddingStart - paddingEnd).toFloat()
            // Text starts two header line spacings below the top padding, which leaves room for
            // the header.
            val top = paddingTop + headerPaint.fontSpacing * 2
            val bottom = (height - paddingBottom).toFloat()
            val result = ArrayList<PageElement>()
            // An ad page goes in before a new text page when ads are wanted and the list size is a
            // nonzero multiple of four: text fills slots 0 to 3, the ad takes 4, then text 5 to 7
            // and an ad at 8. No ad follows the last text page.
            fun newPage(): PageElement {
                if (needShowAd && result.size > 1 && result.size % 4 == 0) {
                    result.add(PageElement(result.size, width, height, paddingStart, paddingTop, paddingEnd, paddingBottom).apply {
                        header = Header(headerPaint, paddingTop - headerPaint.ascent())
                        adContent = FeedAdElement(view, width - paddingStart - paddingEnd, height - paddingTop - paddingBottom)
                    })
                }
                return PageElement(result.size, width, height, paddingStart, paddingTop, paddingEnd, paddingBottom).apply {
                    isNeedShowAd = false
                    header = Header(headerPaint, paddingTop - headerPaint.ascent())
                    result.add(this)
                }
            }

            val text = chapter.content
            var page = newPage()
            var y = top
            var pos = 0
            while (pos < text.length) {
                // A paragraph runs to the next newline or to the end of the text.
                val end = text.indexOf('\n', pos).let { if (it < 0) text.length else it }
                var lineStart = pos
                while (lineStart < end) {
                    // breakText counts the characters that fit contentWidth; the floor of 1 keeps
                    // the loop advancing when one character is wider than the area.
                    val n = Math.max(1, paint.breakText(text, lineStart, end, true, contentWidth, null))
                    // A page is closed only once it holds a line, so a line taller than the area
                    // still goes on an empty page instead of forcing new pages forever.
                    if (y + lineHeight > bottom && page.content.isNotEmpty()) {
                        page = newPage()
                        y = top
                    }
                    // Subtracting the negative ascent puts the top of the glyphs at y; the offsets
                    // are the line's range in chapter.content.
                    page.content.add(TextElement(text.substring(lineStart, lineStart + n), lineStart, lineStart + n,
                            paddingStart.toFloat(), y - paint.ascent(), paint))
                    y += lineHeight
                    lineStart += n
                }
                // Paragraphs get an extra half line between them; an empty line only adds this
                // gap, and pos steps past the newline.
                y += lineHeight / 2
                pos = end + 1
            }
            result.forEach { it.updateIndex() }
            pages = result
            // Keeps the index inside a page count that may have shrunk; setup always creates at
            // least one page, so this never reaches -1.
            index = Math.min(index, pages.size - 1)
        }

        /** 去掉广告页后重新排版，停留在原来的文字位置 */
        fun removeAdPage() {
            // The word position is read before the pages change; if no new page holds it, the
            // cursor goes to the first page.
            val start = current.contentStart
            val a = setupArgs
            setup(a[0], a[1], a[2], a[3], a[4], a[5], style, false)
            moveToPosition(indexOfWordPosition(start) ?: 0)
        }

        fun indexOfWordPosition(wordPosition: Int): Int? {
            // Ad pages are skipped and ranges are half-open, so a position equal to a page's
            // contentEnd belongs to the next page.
            val i = pages.indexOfFirst { !it.isFeedAd && wordPosition >= it.contentStart && wordPosition < it.contentEnd }
            return if (i >= 0) i else null
        }

        override val count: Int
            get() = pages.size

        override val position: Int
            get() = index

        override val isFirst: Boolean
            get() = index == 0

        override val isLast: Boolean
            get() = index == count - 1

        override val current: PageElement
            get() = pages[index]

        override val next: PageElement?
            get() = pages.getOrNull(index + 1)

        override val previous: PageElement?
            get() = pages.getOrNull(index - 1)

        /**
         * The offset is relative to the current page; anything outside the pages gives null.
         */
        override operator fun get(offset: Int): PageElement? = pages.getOrNull(index + offset)

        override fun move(offset: Int) = moveToPosition(index + offset)

        /**
         * An out-of-range target returns false and keeps the index, so moveToPrevious on the first
         * page returns false.
         */
        override fun moveToPosition(pos: Int): Boolean {
            if (pos !in pages.indices) return false
            index = pos
            return true
        }

        override fun moveToNext() = move(1)

        override fun moveToPrevious() = move(-1)

        fun moveToFirst() = moveToPosition(0)

        fun moveToLast() = moveToPosition(count - 1)

        /** 页头：铺满背景色并写上章节名 */
        private inner class Header(private val paint: Paint, private val baseline: Float) : ContentElement() {
            // Filling the whole canvas covers anything drawn earlier, so the header must be drawn
            // before the lines.
            override fun draw(canvas: Canvas) {
                canvas.drawColor(style.backgroundColor)
                canvas.drawText(chapter.catalog.name, 0f, baseline, paint)
            }

            override fun getWidth() = paint.measureText(chapter.catalog.name).toInt()

            override fun getHeight() = paint.fontSpacing.toInt()
        }
    }
}
