/*
 * A TabLayout switched to scrollable mode at construction. setViewPager is simply another name for
 * setupWithViewPager.
 */
package com.elnerel.rrnovel.ui.widget

import android.content.Context
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.util.AttributeSet

/**
 * Scrollable tabs titled by the pager's page titles, kept in step with the pager.
 */
class PagerSlidingTabStrip(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    init {
        tabMode = MODE_SCROLLABLE
    }

    fun setViewPager(pager: ViewPager) = setupWithViewPager(pager)
}
