/*
 * An AppCompatEditText with no added behaviour, created through the layout constructor.
 */
package com.elnerel.rrnovel.ui.widget

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.util.AttributeSet

class SearchEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
