/*
 * Book details as the server sends them, both from getNoverDetail and inside shelf replies.
 * saveBook copies every field except currentReadProgress into the book table.
 */
package com.elnerel.rrnovel.data.bean.response

class BookDetailInfoResponse {
    var novelBookId: Int = 0
    var novelBookName: String = ""
    var coverUrl: String = ""
    var author: String = ""
    var description: String = ""
    var parentId: Int = 0
    var categoryId: Int = 0
    var categoryName: String = ""
    var chapterCount: Int = 0
    var wordCount: Int = 0
    var updateState: Boolean = false
    var isOnBookshelf: Boolean = false
    var currentReadProgress: String = ""
}
