/*
 * Wraps AdViewAdapter, starting from an empty list, so that a caller can swap in a whole new list
 * and receive clicks that name this subclass.
 */
package com.elnerel.rrnovel.ui.widget

import android.content.Context
import com.elnerel.rrnovel.ui.base.BaseViewHolder

/**
 * AdViewAdapter over a list that is replaced whole (search results, then the same list with ads placed in it).
 */
class AdViewListAdapter(context: Context) : AdViewAdapter(context, ArrayList()) {

    fun submitList(list: List<BookShelfAdListItem>) {
        mData = list
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (AdViewListAdapter, BaseViewHolder, Int) -> Unit) {
        // Adapts the base click callback by dropping its first argument and passing this adapter
        // to the listener in its place.
        onListItemClickListener = { _, holder, position -> listener(this, holder, position) }
    }
}
