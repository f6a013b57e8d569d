/*
 * One search history row, holding the text, the time and the type.
 */
package com.elnerel.rrnovel.data.db.table

import android.arch.persistence.room.Entity

@Entity(tableName = "searchHistory")
data class BookSearchHistory(var historyText: String = "", var searchTime: Long = 0, var searchType: Int = 0) {
    /**
     * Has no backing field; it only returns historyText.
     */
    val keyword: String get() = historyText
}
