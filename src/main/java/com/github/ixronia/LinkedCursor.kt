/*
 * Cursor over an ordered sequence: get, next and previous look relative to the current position,
 * and the moves report with a Boolean whether they happened.
 */
package com.github.ixronia

/**
 * 可前后移动的游标
 */
interface LinkedCursor<T> {
    val count: Int
    val position: Int
    val isFirst: Boolean
    val isLast: Boolean
    val current: T
    val next: T?
    val previous: T?

    operator fun get(offset: Int): T?

    fun move(offset: Int): Boolean

    fun moveToPosition(pos: Int): Boolean

    fun moveToNext(): Boolean

    fun moveToPrevious(): Boolean
}
