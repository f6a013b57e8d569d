/*
 * Binds each child-category BookStoreMdItem into a list_bookstore_md_item row by setting it on the
 * row binding.
 */
package com.elnerel.rrnovel.ui.main.bookStore

import android.content.Context
import android.databinding.ViewDataBinding
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.BookStoreTypeBinding
import com.elnerel.rrnovel.ui.main.bookStore.type.BookStoreMdItem
import com.elnerel.rrnovel.ui.widget.adapter.BindingListAdapter

class BookStoreMdListAdapter(context: Context, data: List<BookStoreMdItem>) :
    BindingListAdapter<BookStoreMdListAdapter, BookStoreMdItem>(context, data, R.layout.list_bookstore_md_item) {
    /**
     * The row layout must generate a BookStoreTypeBinding, or the cast throws ClassCastException.
     */
    override fun bind(binding: ViewDataBinding, item: BookStoreMdItem) = (binding as BookStoreTypeBinding).setStoreType(item)
}
