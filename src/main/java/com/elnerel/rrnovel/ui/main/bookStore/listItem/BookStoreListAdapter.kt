/*
 * Binds each ChildreenDataInfo from the server response into a list_bookstore_item row by setting
 * it on the row binding's category variable.
 */
package com.elnerel.rrnovel.ui.main.bookStore.listItem

import android.content.Context
import android.databinding.ViewDataBinding
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.data.bean.response.ChildreenDataInfo
import com.elnerel.rrnovel.databinding.BookCategoryBinding
import com.elnerel.rrnovel.ui.widget.adapter.BindingListAdapter

class BookStoreListAdapter(context: Context, data: List<ChildreenDataInfo>) :
    BindingListAdapter<BookStoreListAdapter, ChildreenDataInfo>(context, data, R.layout.list_bookstore_item) {
    /**
     * The row layout must generate a BookCategoryBinding, or the cast throws ClassCastException.
     */
    override fun bind(binding: ViewDataBinding, item: ChildreenDataInfo) = (binding as BookCategoryBinding).setCategory(item)
}
