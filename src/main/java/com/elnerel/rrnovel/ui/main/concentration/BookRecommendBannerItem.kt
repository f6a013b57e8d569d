/*
 * Holds the banners that share one pager row in ConcentrationAdapter.
 */
package com.elnerel.rrnovel.ui.main.concentration

import com.elnerel.rrnovel.data.bean.response.BannerData

class BookRecommendBannerItem(val banners: Array<BannerData>)
