/*
 * Reply of getBookTypeList, whose value turns the books into list items.
 */
package com.elnerel.rrnovel.data.bean.response

import com.elnerel.rrnovel.ui.booksList.booklist.BookListItem

class BookStoreTypeListResponseNew {
    var books: Array<ConcentrationTypeBook> = emptyArray()
    /**
     * Rebuilt on every read, with one BookListItem per book in the same order and false always
     * passed as the seventh argument.
     */
    val value: List<BookListItem>
        get() = books.map { BookListItem(it.novelBookName, it.description, it.author, it.coverUrl, it.novelBookId, it.operationAction, false, it.updateStatus, it.wordCount, it.chapterCount, it.copyRights) }
}
