/*
 * One bookshelf row pairing a novelBookId with a userId.
 */
package com.elnerel.rrnovel.data.db.entity

import android.arch.persistence.room.Entity

@Entity(tableName = "bookshelf")
data class BookShelfTable(var novelBookId: Int = 0, var userId: Int = 0)
