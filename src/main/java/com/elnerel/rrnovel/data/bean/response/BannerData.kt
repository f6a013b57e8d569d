/*
 * One banner as received in the shelf and concentration replies; every field defaults to zero or
 * empty.
 */
package com.elnerel.rrnovel.data.bean.response

class BannerData {
    var jumpAction: Int = 0
    var novelName: String = ""
    var novelId: Int = 0
    var author: String = ""
    var coverUrl: String = ""
    var copyRight: String = ""
    var jumpUrl: String = ""
}
