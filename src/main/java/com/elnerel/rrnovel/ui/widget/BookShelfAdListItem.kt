/*
 * Holds one row for the list adapters: a nullable slot for each kind of content, and a viewType
 * that tells the adapter which slot to read. Slots the type does not use are ignored, and viewType
 * defaults to 0 when it is not given.
 */
package com.elnerel.rrnovel.ui.widget

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.elnerel.rrnovel.data.bean.response.TipsItem
import com.elnerel.rrnovel.data.bean.response.VipReNewInfo
import com.elnerel.rrnovel.ui.booksList.booklist.BookListItem
import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem
import com.elnerel.rrnovel.ui.main.bookShelf.model.BookShelfItem
import com.elnerel.rrnovel.ui.main.concentration.BookRecommendBannerItem
import com.elnerel.rrnovel.ui.main.concentration.BookRecommendHeaderItem

/**
 * One row of the book lists (shelf, search, books list): which field is set follows viewType.
 */
data class BookShelfAdListItem(
    val mBookListItem: BookShelfListItem? = null,
    val bookListItem: BookListItem? = null,
    val mTTFeedAd: TTFeedAd? = null,
    val mBookShelfItem: BookShelfItem? = null,
    val headerItem: BookRecommendHeaderItem? = null,
    val mVipReNewInfo: VipReNewInfo? = null,
    val mBookRecommendBannerItem: BookRecommendBannerItem? = null,
    val mTipsItem: TipsItem? = null,
    val viewType: Int = 0
) {
    /**
     * These aliases return existing fields under other names: bookShelfItem is mBookListItem; ad,
     * ttFeedAd and feedAd are mTTFeedAd; itemType is viewType.
     */
    val bookShelfItem get() = mBookListItem
    val ad get() = mTTFeedAd
    val ttFeedAd get() = mTTFeedAd
    val feedAd get() = mTTFeedAd
    val itemType get() = viewType
}
