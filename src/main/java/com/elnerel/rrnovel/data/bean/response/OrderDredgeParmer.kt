/*
 * Reply of orderDredgeVip: the payment mode, the order number, and the channel payload as either a
 * string or the nested WxPay fields. wxPay is nullable and stays null until set.
 */
package com.elnerel.rrnovel.data.bean.response

class OrderDredgeParmer {
    var payMode: Int = 0
    var outTradeNo: String = ""
    var aliOrderString: String = ""
    var wxPay: WxPay? = null

    class WxPay {
        var appId: String = ""
        var partnerId: String = ""
        var prepayId: String = ""
        var noncestr: String = ""
        var timestamp: String = ""
        var wxPackage: String = ""
        var sign: String = ""
    }
}
