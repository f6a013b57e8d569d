/*
 * Stored text of one chapter, looked up by novelBookId and chapterId; ChapterDao also uses
 * chaperName as the column name.
 */
package com.elnerel.rrnovel.data.db.table

import android.arch.persistence.room.Entity

@Entity(tableName = "bookContent")
data class BookContentsTable(
    var chapterContent: String = "",
    var chaperName: String = "",
    var chapterId: Long = 0,
    var userId: Int = 0,
    var novelBookId: Int = 0
)
