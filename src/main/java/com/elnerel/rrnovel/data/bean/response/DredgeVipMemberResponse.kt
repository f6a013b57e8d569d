/*
 * Reply of getDredgeVipCost: the list of VIP price options.
 */
package com.elnerel.rrnovel.data.bean.response

class DredgeVipMemberResponse {
    var memberPrices: List<CostMemberInfo> = emptyList()
}
