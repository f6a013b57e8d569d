/*
 * Feeds one vlayout section from a mixed list and picks each row kind from the class of its
 * element. Banner items become a fixed-height ViewPager built in code. Header, book-list and
 * bookshelf items become data-bound layouts. getItemViewType and onCreateViewHolder must agree on
 * the numbers 0 to 3, because onBindViewHolder casts each holder's binding to the class its layout
 * generates. DelegateAdapter gets the section's layout from the LayoutHelper passed to the
 * constructor. All taps go to one optional OnItemClickListener, which is read when the tap
 * happens, so it can be set after rows are bound.
 */
package com.elnerel.rrnovel.ui.main.concentration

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
import com.elnerel.rrnovel.databinding.ListBookStoreBookItemBinding
import com.elnerel.rrnovel.databinding.ListItemBookRecommendTypeHeaderBinding
import com.elnerel.rrnovel.databinding.ListItemBookShelfRecommendBinding
import com.elnerel.rrnovel.ui.base.BaseViewHolder
import com.elnerel.rrnovel.ui.booksList.booklist.BookListItem
import com.elnerel.rrnovel.ui.main.bookShelf.model.BookShelfItem
import com.elnerel.rrnovel.ui.widget.BannerPagerAdapter

/**
 * One section of a recommendation page; the row kind follows the item's class (banner, header, book row, book tile).
 */
class ConcentrationAdapter(val context: Context, val dataList: MutableList<Any>, private val layoutHelper: LayoutHelper) :
    DelegateAdapter.Adapter<BaseViewHolder>() {

    /**
     * The header, book and shelf arguments are never null when this adapter calls them, because
     * each comes from a branch that has passed an is-check.
     */
    interface OnItemClickListener {
        fun onBannerClick(position: Int, data: BannerData?)
        fun onBookShelfItemClick(position: Int, shelfItem: BookShelfItem?)
        fun onAddToShelfClick(position: Int, item: BookListItem?)
        fun onBookListItemClick(position: Int, item: BookListItem?)
        fun onHeaderClick(position: Int, headerItem: BookRecommendHeaderItem?)
    }

    /**
     * Stays null until setOnItemClickListener is called; every click lambda uses ?., so taps made
     * before then are dropped.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateLayoutHelper() = layoutHelper

    override fun getItemCount() = dataList.size

    /**
     * Anything that does not match, BookRecommendBannerItem included, maps to 0, the banner pager.
     * For example, a header gives 1 and a BookShelfItem gives 3.
     */
    override fun getItemViewType(position: Int) = when (dataList[position]) {
        is BookRecommendHeaderItem -> 1
        is BookListItem -> 2
        is BookShelfItem -> 3
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 0) {
            return BaseViewHolder(ViewPager(context).apply {
                // The height is 150 dp converted to pixels, so at density 2.0 it is 300 px; this
                // pager has no data binding behind it.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (150 * resources.displayMetrics.density).toInt())
            })
        }
        // Type 3, and any other non-zero type, falls through to the shelf layout.
        val layoutId = when (viewType) {
            1 -> R.layout.list_item_book_recommend_type_header
            2 -> R.layout.list_book_store_book_item
            else -> R.layout.list_item_book_shelf_recommend
        }
        return BaseViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, parent, false).root)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = dataList[position]
        val binding = holder.binding
        // An element of any class not listed here still gets a pager row from getItemViewType, but
        // no branch sets an adapter on it, so that pager stays empty.
        when (item) {
            is BookRecommendBannerItem ->
                (holder.itemView as ViewPager).adapter = BannerPagerAdapter(item.banners) { index, banner -> listener?.onBannerClick(index, banner) }
            is BookRecommendHeaderItem -> (binding as ListItemBookRecommendTypeHeaderBinding).apply {
                setItem(item)
                // The click lambdas capture position as it was when this row was bound.
                setClickHandler(View.OnClickListener { listener?.onHeaderClick(position, item) })
            }
            is BookListItem -> (binding as ListBookStoreBookItemBinding).apply {
                setBookListItem(item)
                setClickListener(View.OnClickListener { listener?.onBookListItemClick(position, item) })
                setActionClickListener(View.OnClickListener { listener?.onAddToShelfClick(position, item) })
            }
            is BookShelfItem -> (binding as ListItemBookShelfRecommendBinding).apply {
                setBookShelfItem(item)
                setClickListener(View.OnClickListener { listener?.onBookShelfItemClick(position, item) })
            }
        }
        // holder.binding can be null, as it is for the code-built pager row; executing pending
        // bindings fills the views now rather than on the next frame.
        binding?.executePendingBindings()
    }
}
