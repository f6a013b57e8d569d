package com.github.ixronia

import android.graphics.Color

/**
 * 阅读样式：正文字号（sp）与颜色
 */
data class ReaderStyle(
    val textSize: Float = 18f,
    val textColor: Int = Color.rgb(0x3A, 0x3A, 0x3A),
    val backgroundColor: Int = Color.rgb(0xF5, 0xF1, 0xE8)
)
