/*
 * Reading position; default() returns one with every field set to zero.
 */
package com.github.ixronia

/**
 * 阅读位置：章节序号与该章中的文字位置
 */
data class BookMark(val chapterIndex: Int, val wordPosition: Int, val bookId: Long, val catalogId: Long) {
    companion object {
        fun default() = BookMark(0, 0, 0, 0)
    }
}
