/*
 * Draws one laid-out line at a fixed x and baseline y with the paint it was given. Its width is
 * measured from the text and its height is the paint's font spacing. The start and end offsets are
 * the range ChapterLinkedCursor gave the line in the chapter text, and the ad queries answer false
 * or an empty Rect.
 */
package com.github.ixronia

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent

/**
 * 一行正文，记录它在章节中的文字范围 [contentStart, contentEnd)
 */
class TextElement(
    private val text: String,
    private val contentStart: Int,
    private val contentEnd: Int,
    private val x: Float,
    private val y: Float,
    private val paint: Paint
) : ContentElement() {

    private var needShowAd = false

    override fun draw(canvas: Canvas) {
        canvas.drawText(text, x, y, paint)
    }

    override fun getWidth() = paint.measureText(text).toInt()

    override fun getHeight() = paint.fontSpacing.toInt()

    fun getContentStart() = contentStart

    fun getContentEnd() = contentEnd

    fun setNeedShowAd(needShowAd: Boolean) {
        this.needShowAd = needShowAd
    }

    // 正文行下方不放横幅广告与激励视频入口
    fun isBannerAdShow() = false

    fun getBannerAdRect() = Rect()

    fun isTouchAdZone(event: MotionEvent) = false

    fun isTouchRewardVideo(event: MotionEvent) = false

    fun isTouchRewardVideoRules(event: MotionEvent) = false
}
