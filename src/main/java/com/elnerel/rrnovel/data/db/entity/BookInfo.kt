/*
 * A row of the book table. Every property has a default, so a no-argument constructor exists.
 */
package com.elnerel.rrnovel.data.db.entity

import android.arch.persistence.room.Entity

/**
 * BookShelfDaoImpl's shelf query reads novelBookName, coverUrl, author and chapterCount from this
 * table.
 */
@Entity(tableName = "book")
data class BookInfo(
    var coverUrl: String = "",
    var updateState: Boolean = false,
    var wordCount: Int = 0,
    var author: String = "",
    var chapterCount: Int = 0,
    var description: String = "",
    var novelBookName: String = "",
    var categoryName: String = "",
    var novelBookId: Int = 0,
    var isOnBookshelf: Boolean = false,
    var parentId: Int = 0,
    var categoryId: Int = 0
)
