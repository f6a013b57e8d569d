/*
 * Shows one pay-record row per RecordsInfo by binding the whole object to the list_item_pay_record
 * layout.
 */
package com.elnerel.rrnovel.ui.mine.dredgeVip.payRecords;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.data.bean.response.RecordsInfo;
import com.elnerel.rrnovel.databinding.RecordsItemBinding;
import com.elnerel.rrnovel.ui.base.BaseViewHolder;

import java.util.List;

/**
 * The user's VIP orders.
 */
public final class VipPayRecordsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
   private final Context context;
   /**
    * Held by reference, not copied; getItemCount reads its size live, so whoever changes the list
    * must notify the adapter.
    */
   private final List<RecordsInfo> list;

   public VipPayRecordsAdapter(Context context, List<RecordsInfo> list) {
      this.context = context;
      this.list = list;
   }

   @Override
   public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.list_item_pay_record, parent, false).getRoot());
   }

   @Override
   public void onBindViewHolder(BaseViewHolder holder, int position) {
      // The cast assumes that the binding generated for list_item_pay_record, the only layout
      // inflated here, is RecordsItemBinding.
      RecordsItemBinding binding = (RecordsItemBinding) holder.getBinding();
      binding.setRecordsInfo(this.list.get(position));
      binding.executePendingBindings();
   }

   @Override
   public int getItemCount() {
      return this.list.size();
   }
}
