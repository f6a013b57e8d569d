/*
 * Reply of getConcentrationListData: banners plus grouped book lists for one type.
 */
package com.elnerel.rrnovel.data.bean.response

class ConcentrationResponse {
    var type: Int = 0
    var banners: Array<BannerData> = emptyArray()
    var classifyTypes: Array<ConcentrationClassifyTypeData> = emptyArray()
}
