/*
 * Suspend functions that load a book's catalog entries and chapters by index range.
 */
package com.github.ixronia

/**
 * 书籍数据来源：按 [start, end) 加载目录与章节
 */
interface BookProvider {
    suspend fun loadCatalog(book: Book, start: Int, end: Int): List<Catalog>

    suspend fun loadChapter(book: Book, catalogs: List<Catalog>, start: Int, end: Int): List<Chapter>
}
