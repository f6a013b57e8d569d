/*
 * Two mutable flags, isFirst and isNoMore, both false until set.
 */
package com.elnerel.rrnovel.data.bean.response

class AdListParm {
    var isFirst: Boolean = false
    var isNoMore: Boolean = false
}
