package com.elnerel.rrnovel.ui.booksList.booklist

/**
 * One book row of the book lists; bookUrl is set only for "api" books, which open as web pages.
 */
data class BookListItem(
    val novelBookName: String? = null,
    val description: String? = null,
    val author: String? = null,
    val coverUrl: String? = null,
    val novelBookId: Int = 0,
    val operationAction: Int = 0,
    var isOnBookShelf: Boolean = false,
    val updateStatus: Int = 0,
    val wordCount: Int = 0,
    val chapterCount: Int = 0,
    val copyRights: String? = null,
    val bookUrl: String? = null
)
