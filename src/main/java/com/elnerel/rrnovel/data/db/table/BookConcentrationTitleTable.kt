/*
 * A category id and name stored in the bookConcentrationTitle table.
 */
package com.elnerel.rrnovel.data.db.table

import android.arch.persistence.room.Entity

@Entity(tableName = "bookConcentrationTitle")
data class BookConcentrationTitleTable(var categoryId: Int = 0, var categoryName: String = "")
