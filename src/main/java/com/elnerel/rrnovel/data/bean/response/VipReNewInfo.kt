/*
 * Two title strings, both empty by default.
 */
package com.elnerel.rrnovel.data.bean.response

class VipReNewInfo {
    var firstTitle: String = ""
    var secondTitle: String = ""
}
