/*
 * Supplies one block of a vlayout DelegateAdapter page: the LayoutHelper passed in arranges the
 * rows, and this adapter builds and binds them. Each BookShelfAdListItem carries its viewType, one
 * of the companion constants, plus the field that type reads. Banner rows are a plain ViewPager
 * with no data binding, so binding dispatches on the holder's binding class and treats a null
 * binding as the banner. Clicks go either to the four lambda callbacks, which receive the whole
 * item, or to ItemClickListener, which receives only the part a row shows.
 */
package com.elnerel.rrnovel.ui.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.data.bean.response.BannerData
import com.elnerel.rrnovel.data.bean.response.VipReNewInfo
import com.elnerel.rrnovel.databinding.BookShelfCoverBaseBinding
import com.elnerel.rrnovel.databinding.FeedAdItemBinding
import com.elnerel.rrnovel.databinding.ImageTextBaseBinding
import com.elnerel.rrnovel.databinding.ListItemBookRecommendTypeHeaderBinding
import com.elnerel.rrnovel.databinding.NoticeBinding
import com.elnerel.rrnovel.databinding.ListItemBookShelfRecommendBinding
import com.elnerel.rrnovel.databinding.VipRenewBinding
import com.elnerel.rrnovel.ui.base.BaseViewHolder
import com.elnerel.rrnovel.ui.main.bookShelf.model.BookShelfItem
import com.elnerel.rrnovel.ui.main.concentration.BookRecommendHeaderItem

/**
 * One section of the shelf page (banner, tips, renew bar, books with the "add" tile and ads, recommendations).
 */
class AdViewVLayoutAdapter(val context: Context, data: MutableList<BookShelfAdListItem>, private val layoutHelper: LayoutHelper) :
    DelegateAdapter.Adapter<BaseViewHolder>() {

    /**
     * Each method receives the part of the item the row shows, with the position captured when the
     * row was bound.
     */
    interface ItemClickListener {
        fun onHeaderClick(position: Int, mBookRecommendHeaderItem: BookRecommendHeaderItem?)
        fun onBannerClick(position: Int, data: BannerData?)
        fun onRenewClick(position: Int, info: VipReNewInfo?)
        fun onBookClick(position: Int, mBookShelfItem: BookShelfItem?)
    }

    /**
     * A private copy of the constructor's list. Later changes to the caller's list have no effect
     * until refreshData replaces the contents.
     */
    private val mData = ArrayList(data)
    /**
     * These callbacks receive (position, holder, whole item). They stay null, and taps do nothing,
     * until their setter is called.
     */
    private var onItemClick: ((Int, BaseViewHolder, Any?) -> Unit)? = null
    private var onStoreClick: ((Int, BaseViewHolder, Any?) -> Unit)? = null
    private var onMoreClick: ((Int, BaseViewHolder, Any?) -> Unit)? = null
    private var onBookMenuClick: ((Int, BaseViewHolder, Any?) -> Unit)? = null
    private var itemClickListener: ItemClickListener? = null

    fun setOnItemClick(listener: (Int, BaseViewHolder, Any?) -> Unit) { onItemClick = listener }
    fun setOnStoreClick(listener: (Int, BaseViewHolder, Any?) -> Unit) { onStoreClick = listener }
    fun setOnMoreClick(listener: (Int, BaseViewHolder, Any?) -> Unit) { onMoreClick = listener }
    fun setOnBookMenuClick(listener: (Int, BaseViewHolder, Any?) -> Unit) { onBookMenuClick = listener }
    fun setItemClickListener(listener: ItemClickListener) { itemClickListener = listener }

    fun refreshData(list: List<BookShelfAdListItem>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the helper given to the constructor, so each adapter instance is tied to one layout
     * shape.
     */
    override fun onCreateLayoutHelper() = layoutHelper

    override fun getItemCount() = mData.size

    override fun getItemViewType(position: Int) = mData[position].viewType

    override fun getItemId(position: Int) = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == bannerType()) {
            return BaseViewHolder(ViewPager(context).apply {
                // The height is 150 dp converted to pixels. At density 3.0 that is 450 px; toInt()
                // drops any fraction, so at density 2.625 the result is 393 rather than 393.75.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (150 * resources.displayMetrics.density).toInt())
            })
        }
        // bookShelfType() has no branch of its own, so it and any unknown value fall to the shelf
        // book layout.
        val layoutId = when (viewType) {
            tipType() -> R.layout.list_item_tips
            renewType() -> R.layout.list_item_book_shelf_renew
            addType() -> R.layout.list_item_book_shelf_foot
            adType() -> R.layout.listitem_ad_middle_pic
            recommendHeaderType() -> R.layout.list_item_book_recommend_type_header
            recommendType() -> R.layout.list_item_book_shelf_recommend
            else -> R.layout.list_item_book_shelf
        }
        return BaseViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, parent, false).root)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = mData[position]
        // The first matching branch wins. A binding that matches no branch only gets
        // executePendingBindings. An item whose field for its type is null leaves the row's views
        // as they were.
        when (val binding = holder.binding) {
            // A null binding means the banner's ViewPager. A new BannerPagerAdapter is set on
            // every bind, and nothing is set when the item has no banner item.
            null -> item.mBookRecommendBannerItem?.let {
                (holder.itemView as ViewPager).adapter = BannerPagerAdapter(it.banners) { index, banner -> itemClickListener?.onBannerClick(index, banner) }
            }
            is NoticeBinding -> item.mTipsItem?.tips?.let { binding.notice.setItems(it, null) }
            is VipRenewBinding -> {
                binding.setRenewInfo(item.mVipReNewInfo)
                // Like every callback below, this passes the position captured at bind time, not
                // adapterPosition.
                binding.setClickListener(View.OnClickListener { itemClickListener?.onRenewClick(position, item.mVipReNewInfo) })
            }
            is ImageTextBaseBinding -> binding.rootLayout.setOnClickListener { onStoreClick?.invoke(position, holder, item) }
            is FeedAdItemBinding -> binding.setAd(item.mTTFeedAd)
            is ListItemBookRecommendTypeHeaderBinding -> {
                binding.setItem(item.headerItem)
                binding.setClickHandler(View.OnClickListener { itemClickListener?.onHeaderClick(position, item.headerItem) })
            }
            is ListItemBookShelfRecommendBinding -> {
                binding.setBookShelfItem(item.mBookShelfItem)
                binding.setClickListener(View.OnClickListener { itemClickListener?.onBookClick(position, item.mBookShelfItem) })
            }
            is BookShelfCoverBaseBinding -> {
                binding.setItem(item.mBookListItem)
                // Formats the string resource with the remaining chapter count. The count falls
                // back to 0 when mBookListItem or its count is null.
                binding.titleView.text = context.getString(R.string.book_shelf_remain_chapters, item.mBookListItem?.remainChapters ?: 0)
                binding.rootLayout.setOnClickListener { onItemClick?.invoke(position, holder, item) }
                // Returning true consumes the long press, so the row's plain click does not also
                // fire after the menu callback.
                binding.rootLayout.setOnLongClickListener {
                    onBookMenuClick?.invoke(position, holder, item)
                    true
                }
                // A tap on the cover goes to its own listener, so it calls onMoreClick instead of
                // the row's onItemClick.
                binding.coverImage.setOnClickListener { onMoreClick?.invoke(position, holder, item) }
            }
        }
        // Runs after the when for every row that has a binding; the banner has none and skips it.
        holder.binding?.executePendingBindings()
    }

    companion object {
        /**
         * These are the values stored in BookShelfAdListItem.viewType. The item's default of 0
         * matches none of them, so such an item is built as a shelf book row.
         */
        @JvmStatic fun bannerType() = 1
        @JvmStatic fun tipType() = 2
        @JvmStatic fun renewType() = 3
        @JvmStatic fun bookShelfType() = 4
        @JvmStatic fun addType() = 5
        @JvmStatic fun adType() = 6
        @JvmStatic fun recommendHeaderType() = 7
        @JvmStatic fun recommendType() = 8
    }
}
