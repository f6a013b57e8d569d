/*
 * Shows a mixed list of three item kinds in a RecyclerView, choosing each row's layout and holder
 * from the runtime class of the element in mData. getItemViewType maps an element to a type
 * constant, onCreateViewHolder inflates the layout from getLayoutId and wraps the binding in the
 * matching holder, and onBindViewHolder hands that holder its item plus a click listener. The
 * click listener works out the type again when clicked and forwards the element to
 * recyclerViewListener. When the adapter is attached to a grid, it also sets how many columns each
 * kind takes.
 */
package com.elnerel.rrnovel.ui.bookDetail

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.ListBookDetailSmallItemBinding
import com.elnerel.rrnovel.databinding.ListItemBookRecommendTypeHeaderBinding
import com.elnerel.rrnovel.databinding.ListItemBookShelfRecommendBinding
import com.elnerel.rrnovel.ui.base.BaseViewHolder
import com.elnerel.rrnovel.ui.main.bookShelf.model.BookShelfItem as RecommendListItem
import com.elnerel.rrnovel.ui.bookDetail.BookDetailHeader as BookDetailSmallItem
import com.elnerel.rrnovel.ui.main.concentration.BookRecommendHeaderItem

class BookDetailListAdapter(var context: Context, var mData: List<Any>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives all row clicks; while it is null, clicks are silently ignored.
     */
    var recyclerViewListener: RecyclerViewListener? = null


    /**
     * Picks the branch by holder class, and each holder is made in onCreateViewHolder from the
     * same type constant, so the cast on the element matches the holder that receives it.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is BookHorizontalViewHolder) {

            val onClickListener = createOnClickListener(position)
            viewHolder.bind(onClickListener, mData?.get(position) as RecommendListItem)
        } else {
            if (viewHolder is BookTypeHeaderViewHolder)
            {
                val onClickListener = createOnClickListener(position)
                viewHolder.bind(onClickListener, mData?.get(position) as BookRecommendHeaderItem)
            }
            else
            {
                if (viewHolder is BookSmallViewHolder)
                {
                    var onClickListener = createOnClickListener(position)
                    viewHolder.bind(onClickListener, mData?.get(position) as BookDetailSmallItem)
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context),
                getLayoutId(itemType), parent, false)



        // Any type without a case gets a plain BaseViewHolder, which no bind branch above handles.
        return when (itemType) {
            ITEM_TYPE_HEADER -> BookTypeHeaderViewHolder(binding as ListItemBookRecommendTypeHeaderBinding)
            ITEM_TYPE_HORIZONTAL_VIEW -> BookHorizontalViewHolder(binding as ListItemBookShelfRecommendBinding)
            ITEM_TYPE_SMALL_BOOK->BookSmallViewHolder(binding as ListBookDetailSmallItemBinding)
            else -> BaseViewHolder(binding.root)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Span sizes are columns per item. With a span count of 6, horizontal items sit three
            // per row, small items two per row, and headers and anything else take a full row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(i: Int): Int {
                    when (getItemViewType(i)) {
                        ITEM_TYPE_HORIZONTAL_VIEW -> return 2
                        ITEM_TYPE_SMALL_BOOK->return 3
                        else -> return 6
                    }
                }
            }
        }
    }

    /**
     * The checks run in order and the first match wins. An element of none of the three classes
     * falls through to the base adapter's default type, 0, which none of the constants use.
     */
    override fun getItemViewType(position: Int): Int {
        if (mData != null) {
            if (mData!!.isNotEmpty()) {
                // position must be below the list size, or this throws.
                val item = mData!![position]
                if (item is RecommendListItem) return ITEM_TYPE_HORIZONTAL_VIEW
                if (item is BookRecommendHeaderItem) return ITEM_TYPE_HEADER
                if (item is BookDetailSmallItem) return ITEM_TYPE_SMALL_BOOK
            }
        }

        return super.getItemViewType(position)
    }


    /**
     * A null list counts as empty, so nothing is bound or created.
     */
    override fun getItemCount(): Int {
        return if (mData != null) {
            mData!!.size
        } else 0
    }

    /**
     * Only the position is captured. The type and element are read from mData at click time, so a
     * click passes whatever element sits at that index then.
     */
    private fun createOnClickListener(position: Int): View.OnClickListener {

        return object : View.OnClickListener {
            override fun onClick(v: View?) {
                var viewType = getItemViewType(position)

                when (viewType) {
                    ITEM_TYPE_HEADER -> {
                        if (recyclerViewListener != null) {
                            recyclerViewListener!!.onHeaderClick(position, mData?.get(position) as BookRecommendHeaderItem)
                        }
                    }
                    ITEM_TYPE_HORIZONTAL_VIEW -> {
                        if (recyclerViewListener != null) {
                            recyclerViewListener!!.onHorizontalItemClick(position, mData?.get(position) as RecommendListItem)
                        }
                    }
                    ITEM_TYPE_SMALL_BOOK->
                    {
                        if (recyclerViewListener!=null)
                        {
                            recyclerViewListener!!.onSmallItemClick(position, mData?.get(position) as BookDetailSmallItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 for unknown types. Each known type has its own layout, and onCreateViewHolder
     * casts the inflated binding to that layout's binding class.
     */
    fun getLayoutId(itemType: Int): Int {
        return when (itemType) {
            ITEM_TYPE_HEADER -> R.layout.list_item_book_recommend_type_header
            ITEM_TYPE_HORIZONTAL_VIEW -> R.layout.list_item_book_shelf_recommend
            ITEM_TYPE_SMALL_BOOK->R.layout.list_book_detail_small_item
            else -> 0
        }
    }

    internal class BookTypeHeaderViewHolder(val binding: ListItemBookRecommendTypeHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: View.OnClickListener, item: BookRecommendHeaderItem) {
            // Hides changeLayout on every bind, because this list never uses it.
            binding.changeLayout.visibility = View.GONE
            binding.clickHandler = listener
            binding.item = item
            // Applies the bound values right away instead of on the next frame, so a recycled row
            // never shows the previous item's data.
            binding.executePendingBindings()
        }

    }

    internal class BookHorizontalViewHolder(val binding: ListItemBookShelfRecommendBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(listener: View.OnClickListener, item: RecommendListItem?) {
            binding.clickListener = listener
            binding.bookShelfItem = item
            binding.executePendingBindings()
        }

    }

    internal class BookSmallViewHolder(val binding: ListBookDetailSmallItemBinding):RecyclerView.ViewHolder(binding.root)
    {
        fun bind(listener: View.OnClickListener,item: BookDetailSmallItem?)
        {
            binding.clickListener=listener
            binding.bookDetail=item
            binding.executePendingBindings()
        }
    }

    companion object {

        /**
         * These values are distinct and nonzero, and they are used both as view types and as span
         * keys.
         */
        const val ITEM_TYPE_HEADER = 1
        const val ITEM_TYPE_HORIZONTAL_VIEW = 2
        const val ITEM_TYPE_SMALL_BOOK=3
    }


    /**
     * Each callback gets the adapter position and the element at that position, cast to the class
     * for that row type.
     */
    interface RecyclerViewListener {

        fun onHeaderClick(position: Int, data: BookRecommendHeaderItem?)

        fun onHorizontalItemClick(position: Int, data: RecommendListItem?)

        fun onSmallItemClick(position: Int, data: BookDetailSmallItem?)

    }

}
