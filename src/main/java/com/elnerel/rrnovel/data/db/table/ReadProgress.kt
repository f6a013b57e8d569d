/*
 * A book's last read chapter, its progress text and the time of reading.
 */
package com.elnerel.rrnovel.data.db.table

import android.arch.persistence.room.Entity

@Entity(tableName = "readProgress")
data class ReadProgress(
    var progress: String = "",
    var lastReadTime: Long = 0,
    var currentReadChatperName: String = "",
    var novelBookId: Int = 0,
    var currentReadChapterId: Int = 0
) {
    /**
     * Has no backing field; it returns progress unchanged.
     */
    val progressText: String get() = progress
}
