/*
 * Binds each BookStoreHeader into a list_bookstore_type_item row by setting it on the row
 * binding's storeHeader variable.
 */
package com.elnerel.rrnovel.ui.main.bookStore.listTypeItem

import android.content.Context
import android.databinding.ViewDataBinding
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.BookStoreHeaderBinding
import com.elnerel.rrnovel.ui.main.bookStore.header.BookStoreHeader
import com.elnerel.rrnovel.ui.widget.adapter.BindingListAdapter

class BookStoreListTypeAdapter(context: Context, data: List<BookStoreHeader>) :
    BindingListAdapter<BookStoreListTypeAdapter, BookStoreHeader>(context, data, R.layout.list_bookstore_type_item) {
    /**
     * The row layout must generate a BookStoreHeaderBinding, or the cast throws
     * ClassCastException.
     */
    override fun bind(binding: ViewDataBinding, item: BookStoreHeader) = (binding as BookStoreHeaderBinding).setStoreHeader(item)
}
