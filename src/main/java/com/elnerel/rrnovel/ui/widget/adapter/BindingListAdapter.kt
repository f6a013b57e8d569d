/*
 * A base for RecyclerView lists in which every row inflates the same layout with data binding, and
 * a subclass fills each binding in bind. The self type A lets the click callback receive the
 * concrete subclass without a cast at the call site. Rows with no binding are still given the
 * click listener.
 */
package com.elnerel.rrnovel.ui.widget.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnerel.rrnovel.ui.base.BaseViewHolder

/**
 * A list of one row layout: each row's binding gets its item, a tap reports (adapter, holder, position).
 */
abstract class BindingListAdapter<A : BindingListAdapter<A, T>, T>(val context: Context, val data: List<T>, private val layoutId: Int) :
    RecyclerView.Adapter<BaseViewHolder>() {

    var onItemClickListener: ((A, BaseViewHolder, Int) -> Unit)? = null

    abstract fun bind(binding: ViewDataBinding, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, parent, false).root)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.binding?.let {
            bind(it, data[position])
            it.executePendingBindings()
        }
        // The index is read at tap time, so it follows later moves. The listener is also looked up
        // at that moment, so it may be set after rows are bound.
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(this as A, holder, holder.adapterPosition) }
    }

    override fun getItemCount() = data.size

    override fun getItemId(position: Int) = position.toLong()
}
