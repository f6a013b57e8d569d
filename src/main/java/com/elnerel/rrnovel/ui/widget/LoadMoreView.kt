/*
 * A LinearLayout built in code with a progress bar and a tip text. Each child gets a fixed id so
 * other code can find it with findViewById.
 */
package com.elnerel.rrnovel.ui.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.elnerel.rrnovel.R

class LoadMoreView(context: Context) : LinearLayout(context) {
    init {
        addView(ProgressBar(context).apply { id = R.id.pb_load_more_progress })
        addView(TextView(context).apply { id = R.id.tv_load_more_tip })
    }
}
