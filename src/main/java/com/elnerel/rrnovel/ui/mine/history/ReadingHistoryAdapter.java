/*
 * Binds HistoryItem rows to the history layout and forwards taps. Each ViewHolder keeps its own
 * HistoryItemBinding, so binding needs no cast. A new click listener is set on every bind, and it
 * looks up the adapter's listener only when the tap happens, so setOnItemClickListener works even
 * after rows are shown.
 */
package com.elnerel.rrnovel.ui.mine.history;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.HistoryItemBinding;

import java.util.ArrayList;

/**
 * Rows of the reading history; a tap reports the row and its item.
 */
public final class ReadingHistoryAdapter extends RecyclerView.Adapter<ReadingHistoryAdapter.ViewHolder> {
   /**
    * Held by reference; whoever changes the list must notify the adapter, because getItemCount
    * reads it live.
    */
   private final ArrayList<HistoryItem> items;
   private ItemClickListener listener;

   public ReadingHistoryAdapter(ArrayList<HistoryItem> items) {
      this.items = items;
   }

   public final void setOnItemClickListener(ItemClickListener listener) {
      this.listener = listener;
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflates with the parent's context, so rows take the theme of the hosting screen.
      HistoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.history_item, parent, false);
      return new ViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, final int position) {
      final HistoryItem item = this.items.get(position);
      holder.binding.setHistoryItem(item);
      holder.binding.setClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // With no listener set, taps do nothing.
            if (ReadingHistoryAdapter.this.listener != null) {
               // Reports the position captured at this bind, together with the item.
               ReadingHistoryAdapter.this.listener.onItemClick(position, item);
            }
         }
      });
      // Applies the bindings now so the row shows its data before it is drawn.
      holder.binding.executePendingBindings();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public interface ItemClickListener {
      void onItemClick(int position, HistoryItem historyItem);
   }

   static final class ViewHolder extends RecyclerView.ViewHolder {
      final HistoryItemBinding binding;

      ViewHolder(HistoryItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
