/*
 * Base for what a page draws: subclasses supply drawing and size. The flagged draw falls back to
 * plain draw, the ad hooks do nothing, startAd calls loadAd, and touches go unconsumed.
 */
package com.github.ixronia

import android.graphics.Canvas
import android.view.MotionEvent

/**
 * 页面上的一个元素：段落、页头或广告
 */
abstract class ContentElement {
    abstract fun draw(canvas: Canvas)

    open fun draw(canvas: Canvas, free: Boolean) = draw(canvas)

    open fun update() {}

    abstract fun getWidth(): Int

    abstract fun getHeight(): Int

    open fun loadAd() {}

    open fun startAd() = loadAd()

    open fun setupFeedAd() {}

    open fun onTouchEvent(event: MotionEvent) = false
}

abstract class AdElement : ContentElement()

abstract class BannerAdElement : ContentElement()
