/*
 * One VIP price option; the prices are BigDecimal to keep exact decimal amounts, and they are zero
 * by default.
 */
package com.elnerel.rrnovel.data.bean.response

import java.math.BigDecimal

class CostMemberInfo {
    var id: Int = 0
    var name: String = ""
    var remark: String = ""
    var limitPrice: BigDecimal = BigDecimal.ZERO
    var originPrice: BigDecimal = BigDecimal.ZERO
    var select: Boolean = false
}
