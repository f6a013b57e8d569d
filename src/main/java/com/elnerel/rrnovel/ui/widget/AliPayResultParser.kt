/*
 * Copies three entries of a payment result map into fields, using an empty string for any missing
 * key.
 */
package com.elnerel.rrnovel.ui.widget

/**
 * Reads the map Alipay's PayTask.payV2 returns.
 */
class AliPayResultParser(rawResult: Map<String, String>) {
    val resultStatus = rawResult["resultStatus"] ?: ""
    val result = rawResult["result"] ?: ""
    val memo = rawResult["memo"] ?: ""
}
