/*
 * Reply of getBookShelfBannerAndTips: banners plus text bars, both empty arrays by default.
 */
package com.elnerel.rrnovel.data.bean.response

class BookShelfBannerAndTips {
    var banners: Array<BannerData> = emptyArray()
    var bars: Array<Bar> = emptyArray()

    class Bar {
        var content: String = ""
    }
}
