/*
 * Immutable holder for a book shown on the detail page.
 */
package com.elnerel.rrnovel.ui.bookDetail

/**
 * A same-kind book on the detail page: cover, title, author and summary.
 */
class BookDetailHeader(val cover: String?, val title: String?, val author: String?, val bookId: Int, val description: String?) {
    /**
     * getName, getContributor and getExpiration return title, author and description.
     */
    fun getName() = title
    fun getContributor() = author
    fun getExpiration() = description
}
