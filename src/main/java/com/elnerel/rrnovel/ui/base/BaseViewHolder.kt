/*
 * ViewHolder that exposes the item view's existing data binding. DataBindingUtil.getBinding
 * returns null when the view was not inflated through data binding.
 */
package com.elnerel.rrnovel.ui.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.View

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ViewDataBinding? = DataBindingUtil.getBinding(itemView)
}
