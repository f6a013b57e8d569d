/*
 * A SwipeRefreshLayout with no added behaviour, created through the layout-inflation constructor.
 */
package com.elnerel.rrnovel.ui.widget

import android.content.Context
import android.support.v4.widget.SwipeRefreshLayout
import android.util.AttributeSet

class VpSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs)
