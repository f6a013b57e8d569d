/*
 * Renders the data rows of a HeaderFooterAdapter, which adds the paging footer after them. A row's
 * view type is its item's own viewType. Only the ad type gets the ad layout; every other value
 * inflates the book row. Binding then dispatches on the generated binding class rather than on the
 * view type.
 */
package com.elnerel.rrnovel.ui.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.ListBookStoreBookItemBinding
import com.elnerel.rrnovel.databinding.FeedAdItemBinding
import com.elnerel.rrnovel.ui.base.BaseViewHolder
import com.elnerel.rrnovel.ui.booksList.booklist.BookListItem
import com.elnerel.rrnovel.ui.widget.adapter.HeaderFooterAdapter

/**
 * The paged books list: book rows and feed-ad rows, by each item's viewType.
 */
class AdViewListNewAdapter(context: Context) : HeaderFooterAdapter<BookShelfAdListItem>(context) {

    interface OnItemClickListener {
        /**
         * item is the row's book, or null when the row's bookListItem is not set.
         */
        fun onItemClick(position: Int, item: BookListItem?)
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun getDataViewType(position: Int) = getItem(position).viewType

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context),
            if (viewType == getAdType()) R.layout.listitem_ad_middle_pic else R.layout.list_book_store_book_item, parent, false).root)

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = (holder as BaseViewHolder).binding
        if (binding is FeedAdItemBinding) {
            binding.setAd(item.mTTFeedAd)
        } else if (binding is ListBookStoreBookItemBinding) {
            binding.setBookListItem(item.bookListItem)
            // Reads adapterPosition at tap time rather than the bound position, so the index stays
            // correct after rows shift. It is RecyclerView.NO_POSITION (-1) while the row is being
            // removed.
            binding.setClickListener { onItemClickListener?.onItemClick(holder.adapterPosition, item.bookListItem) }
        }
        binding?.executePendingBindings()
    }

    companion object {
        /**
         * Exposes the type values AdViewAdapter defines, so callers building items use the same
         * numbers this adapter compares against.
         */
        @JvmStatic
        fun getBookType() = AdViewAdapter.getBookType()

        @JvmStatic
        fun getAdType() = AdViewAdapter.getAdType()
    }
}
