/*
 * Reply of getNovelChapterList; the list order gives each stored chapter its position.
 */
package com.elnerel.rrnovel.data.bean.response

import com.elnerel.rrnovel.ui.bookChapters.chapterList.BookDetailChaptersItem

class BookChapterListResponse {
    var chapterList: List<BookDetailChaptersItem> = emptyList()
}
