/*
 * Reply of queryWxPayResult; DataRepository acts on status 2 only.
 */
package com.elnerel.rrnovel.data.bean.response

class PayResult {
    var status: Int = 0
    var payMode: Int = 0
}
