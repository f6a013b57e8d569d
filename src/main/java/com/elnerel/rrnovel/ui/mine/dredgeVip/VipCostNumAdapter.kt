/*
 * Binds each CostMemberInfo to a price card and reports taps to an optional listener. The adapter
 * never changes selection itself, so whoever receives the taps must update the select flags and
 * notify the adapter before the highlight moves.
 */
package com.elnerel.rrnovel.ui.mine.dredgeVip

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.data.bean.response.CostMemberInfo
import com.elnerel.rrnovel.databinding.CostMemberBinding
import com.elnerel.rrnovel.ui.base.BaseViewHolder

/**
 * The VIP price cards; the selected card is marked by its select flag.
 */
class VipCostNumAdapter(val context: Context, val list: MutableList<CostMemberInfo>) : RecyclerView.Adapter<BaseViewHolder>() {
    private var listener: OnCostItemClickListener? = null

    fun setOnCostItemClickListener(listener: OnCostItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(
        DataBindingUtil.inflate<CostMemberBinding>(LayoutInflater.from(context), R.layout.list_item_vip_cost, parent, false).root)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val info = list[position]
        val binding = holder.binding as CostMemberBinding
        binding.setCostMemberInfo(info)
        // Both prices are written as the plain toString of their numbers, directly on the views,
        // after setCostMemberInfo.
        binding.limitPrice.text = info.limitPrice.toString()
        binding.oriCost.text = info.originPrice.toString()
        // This is set on every bind because a recycled card keeps its last selected state
        // otherwise.
        binding.memberLayout.isSelected = info.select
        // The click reports the position captured at this bind, together with the bound info.
        binding.setClickListener { listener?.onCostItemClick(position, info) }
        binding.executePendingBindings()
    }

    override fun getItemCount() = list.size

    interface OnCostItemClickListener {
        fun onCostItemClick(position: Int, info: CostMemberInfo?)
    }
}
