/*
 * An amount and a payment type, both zero by default.
 */
package com.elnerel.rrnovel.data.bean.response

class PayRequest {
    var amount: Int = 0
    var payType: Int = 0
}
