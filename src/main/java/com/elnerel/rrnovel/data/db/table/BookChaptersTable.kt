/*
 * One entry of a book's chapter list; ChapterDao stores chapterSortIndex in the chapter_sort_index
 * column and sorts by it.
 */
package com.elnerel.rrnovel.data.db.table

import android.arch.persistence.room.Entity

@Entity(tableName = "bookChapter")
data class BookChaptersTable(
    var chapterId: Long = 0,
    var chapterName: String = "",
    var chapterSortIndex: Int = 0,
    var userId: Int = 0,
    var novelBookId: Int = 0
)
