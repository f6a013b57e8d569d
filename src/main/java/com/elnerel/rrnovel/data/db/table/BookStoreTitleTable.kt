/*
 * A category id and name stored in the bookStoreTitle table.
 */
package com.elnerel.rrnovel.data.db.table

import android.arch.persistence.room.Entity

@Entity(tableName = "bookStoreTitle")
data class BookStoreTitleTable(var categoryId: Int = 0, var categoryName: String = "")
