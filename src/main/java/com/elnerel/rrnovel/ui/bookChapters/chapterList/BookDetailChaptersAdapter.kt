/*
 * Binds each BookDetailChaptersItem into the list_book_detail_chapter_item layout through
 * BindingListAdapter.
 */
package com.elnerel.rrnovel.ui.bookChapters.chapterList

import android.content.Context
import android.databinding.ViewDataBinding
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.BookDetailChapterItemBindingBase
import com.elnerel.rrnovel.ui.widget.adapter.BindingListAdapter

class BookDetailChaptersAdapter(context: Context, data: List<BookDetailChaptersItem>) :
    BindingListAdapter<BookDetailChaptersAdapter, BookDetailChaptersItem>(context, data, R.layout.list_book_detail_chapter_item) {
    /**
     * The cast requires the layout to generate BookDetailChapterItemBindingBase; any other binding
     * class throws ClassCastException.
     */
    override fun bind(binding: ViewDataBinding, item: BookDetailChaptersItem) = (binding as BookDetailChapterItemBindingBase).setChaptersItem(item)
}
