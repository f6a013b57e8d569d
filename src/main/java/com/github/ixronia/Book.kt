package com.github.ixronia

/**
 * 书籍：编号与章节总数
 */
data class Book(val id: Long, val count: Int)
