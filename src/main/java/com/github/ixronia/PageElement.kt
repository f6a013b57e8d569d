/*
 * Models one page of the reader. It holds a header, an ordered list of content elements and an
 * optional feed ad. draw paints the header, then either the feed ad alone or every content
 * element, calling update on each after it is drawn. The contentStart and contentEnd fields grow
 * from the text elements through updateIndex or update. The touch, banner and ad queries go either
 * to adContent, when this page is a feed-ad page, or to the last content element if it is a
 * TextElement.
 */
package com.github.ixronia

import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import java.util.LinkedList

open class PageElement(
    val index: Int, // 位置，标志哪一页
    var width: Int, // 控件宽
    var height: Int, // 控件高
    var paddingStart: Int, // 内边距，左
    var paddingTop: Int, // 内边距，上
    var paddingEnd: Int, // 内边距，右
    var paddingBottom: Int // 内边距，下
) {

    internal lateinit var header: ContentElement // 头部元素
    internal var adContent: ContentElement? = null // 广告
    internal val content: MutableList<ContentElement> by lazy { LinkedList<ContentElement>() } // 内容，包括段落，广告
    var isNeedShowAd = true

    /**
     * True for indexes 4, 8, 12 and so on, while ads are enabled. Index 0 is excluded by the index
     * > 1 check even though 0 % 4 == 0.
     */
    val isFeedAd
        get() = index > 1 && index % 4 == 0 && isNeedShowAd

    /**
     * 内容开始索引，暂时只有段落有，只能读不要写
     */
    var contentStart = -1
        /**
         * Stays -1 until the first TextElement passes through updateIndex, and is never reset
         * afterwards.
         */
        private set
    var contentEnd = -1
        private set

    open fun draw(canvas: Canvas) {
        val paddingTop = paddingTop
        val paddingStart = paddingStart

        canvas.save()
        // Only the header is shifted right by the start padding, and it gets no vertical offset.
        canvas.translate(paddingStart.toFloat(), 0f)
        header.draw(canvas)
        canvas.restore()

        // Runs after every header draw, so update follows the paint.
        header.update()

        // On a feed-ad page the content list is not drawn or updated at all.
        if (isFeedAd) {
            canvas.save()
            adContent?.draw(canvas)
            canvas.restore()
        } else {
            for (contentElement in content) {
                if (contentElement.getWidth() > 0) { // 宽度不大于0时不绘制
                    canvas.save()
                    contentElement.draw(canvas, isNeedShowAd)
                    canvas.restore()
                }
                // Called even for elements that were skipped for having no width.
                contentElement.update()
            }
        }
    }

    /**
     * 计算内容开始索引
     */
    private fun updateIndex(element: TextElement) {
        // 初始化
        if (contentStart == -1) {
            // Keeps the smallest start seen. For example, elements covering 10–20 and then 5–15
            // give a start of 5.
            contentStart = element.getContentStart()
        } else if (element.getContentStart() < contentStart) {
            // 元素开始位置在最小开始位置前方
            contentStart = element.getContentStart()
        }
        // 初始化
        if (contentEnd == -1) {
            // Keeps the largest end seen, so the same two elements give an end of 20.
            contentEnd = element.getContentEnd()
        } else if (element.getContentEnd() > contentEnd) {
            // 元素结束位置超过最远结束位置
            contentEnd = element.getContentEnd()
        }
    }

    /**
     * Only TextElement entries widen the range. AdElement and BannerAdElement entries are matched
     * and ignored.
     */
    internal fun updateIndex() {
        for (contentElement in content) {
            when (contentElement) {
                is AdElement -> {
                }
                is BannerAdElement -> {
                }
                is TextElement -> {
                    updateIndex(contentElement)
                }
            }
        }
    }

    /**
     * 遍历内容元素，更新段落并调整内容索引范围
     */
    internal fun update(force: Boolean) {
        for (contentElement in content) {
            when (contentElement) {
                is TextElement -> {
                    // The force flag becomes each paragraph's need-show-ad state before its range
                    // is merged.
                    contentElement.setNeedShowAd(force)
                    updateIndex(contentElement)
                }
                is AdElement -> {
                }
                is BannerAdElement -> {
                }
            }
        }
    }

    override fun toString(): String {
        return "PageElement $index"
    }

    /**
     * 设置信息流广告
     */
    fun startAd() {
        if (isFeedAd) {
            adContent?.startAd()
        }
    }

    /**
     * 加载广告
     */
    fun loadAd() {
        if (isFeedAd) {
            adContent?.loadAd()
        }
    }

    /**
     * 触摸banner广告区域。广告部分屏幕
     */
    fun isTouchBannerAdZone(event: MotionEvent) = if (isFeedAd) {
        // Gives false when no ad content is set.
        adContent?.onTouchEvent(event) ?: false
    } else {
        false
    }

    /**
     * 获取广告高度
     */
    fun getAdFrameHeight() = if (isFeedAd && adContent is ImageElement) {
        (adContent as ImageElement).getFrameHeight()
    } else {
        // Pages that are not feed-ad pages, or whose ad is not an ImageElement, report zero
        // height.
        0F
    }

    /**
     * 触摸广告区域。广告部分屏幕
     */
    fun isTouchAdZone(event: MotionEvent) = (content.lastOrNull() as? TextElement)?.isTouchAdZone(event) ?: false

    /**
     * 触摸激励视频区域。广告部分屏幕
     */
    fun isTouchRewardVideo(event: MotionEvent) = (content.lastOrNull() as? TextElement)?.isTouchRewardVideo(event) ?: false

    /**
     * 触摸激励视频规则区域。广告部分屏幕
     */
    fun isTouchRewardVideoRules(event: MotionEvent) = (content.lastOrNull() as? TextElement)?.isTouchRewardVideoRules(event) ?: false


    /**
     * 是否展示广告
     */
    fun isBannerAdShow() = (content.lastOrNull() as? TextElement)?.isBannerAdShow() ?: false

    /**
     * 设置banner广告
     */
    fun setupBannerAd() {
        (content.lastOrNull() as? TextElement)?.loadAd()
    }

    /**
     * banner广告区域
     * @return Rect
     */
    fun getBannerAdRect() = (content.lastOrNull() as? TextElement)?.getBannerAdRect() ?: Rect()
}
