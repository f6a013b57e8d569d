/*
 * Binds shelf books into the batch-manager list rows and lets the screen install one item-click
 * callback. The callback gets this adapter, the clicked BaseViewHolder and an Int.
 */
package com.elnerel.rrnovel.ui.main.bookShelf.batchManager

import android.content.Context
import android.databinding.ViewDataBinding
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.BookShelfListItemBaseBinding
import com.elnerel.rrnovel.ui.base.BaseViewHolder
import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem
import com.elnerel.rrnovel.ui.widget.adapter.BindingListAdapter

class BookShelfBatchManagerListAdapter(context: Context, data: List<BookShelfListItem>) :
    BindingListAdapter<BookShelfBatchManagerListAdapter, BookShelfListItem>(context, data, R.layout.list_item_book_shelf_batch_manager) {
    /**
     * The cast requires the row layout to generate a BookShelfListItemBaseBinding. Any other
     * binding class throws ClassCastException at bind time.
     */
    override fun bind(binding: ViewDataBinding, item: BookShelfListItem) = (binding as BookShelfListItemBaseBinding).setItem(item)

    fun setOnListItemListener(listener: (BookShelfBatchManagerListAdapter, BaseViewHolder, Int) -> Unit) {
        // This is plain assignment to the inherited property, so each call replaces the callback
        // set by the previous one.
        onItemClickListener = listener
    }
}
