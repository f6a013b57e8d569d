/*
 * One payment record: order number, price name, status, channel and its time strings.
 */
package com.elnerel.rrnovel.data.bean.response

class RecordsInfo {
    var outTradeNo: String = ""
    var priceName: String = ""
    var status: Int = 0
    var payChannel: Int = 0
    var startTime: String = ""
    var endTime: String = ""
    var payTime: String = ""
}
