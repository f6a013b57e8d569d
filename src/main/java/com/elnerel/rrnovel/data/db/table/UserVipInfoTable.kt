/*
 * A user's VIP row: end time, renew flags, status and the type bought.
 */
package com.elnerel.rrnovel.data.db.table

import android.arch.persistence.room.Entity

@Entity(tableName = "vipInfo")
data class UserVipInfoTable(
    var endTime: String = "",
    var firstRenew: Int = 0,
    var renewal: Int = 0,
    var status: Int = 0,
    var userId: Int = 0,
    var buyVipType: Int = 0
) {
    /**
     * These aliases add no columns. vipEndTime and expireDate both return endTime, and
     * discountStatus and autoRenew both return firstRenew.
     */
    val vipEndTime: String get() = endTime
    val expireDate: String get() = endTime
    val vipStatus: Int get() = status
    val vipType: Int get() = buyVipType
    val discountStatus: Int get() = firstRenew
    val autoRenew: Int get() = firstRenew
}
