/*
 * A readHistory row holding only a novelBookId.
 */
package com.elnerel.rrnovel.data.db.table

import android.arch.persistence.room.Entity

@Entity(tableName = "readHistory")
data class ReadHistoryTable(var novelBookId: Int = 0)
