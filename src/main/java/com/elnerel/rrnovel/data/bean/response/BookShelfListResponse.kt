/*
 * Reply of getBookShelfList; each book is saved and added to the shelf table.
 */
package com.elnerel.rrnovel.data.bean.response

class BookShelfListResponse {
    var books: Array<BookDetailInfoResponse> = emptyArray()
}
