/*
 * Shows recommended books as identical rows in a RecyclerView, all inflated from one layout. Each
 * element is cast to SearchItemViewModel and handed to the row's binding. Its click listener
 * reports the row's index and item to the listener set through setOnItemClickListener.
 */
package com.elnerel.rrnovel.ui.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.SearchBaseBinding;
import com.elnerel.rrnovel.ui.base.BaseViewHolder;
import com.elnerel.rrnovel.ui.main.concentration.BookRecommendHeaderItem;

import java.util.List;

/**
 * The recommended books of the search page.
 */
public final class BookSearchRecommendAdapter extends RecyclerView.Adapter<BaseViewHolder> {
   private final Context context;
   private final List<Object> list;
   private OnRecommendItemClickListener listener;

   public BookSearchRecommendAdapter(Context context, List<Object> list) {
      this.context = context;
      this.list = list;
   }

   public final void setOnItemClickListener(OnRecommendItemClickListener listener) {
      this.listener = listener;
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType is ignored: getItemViewType is not overridden, so every row uses the same
      // recommend layout.
      return new BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.list_item_book_search_recommend, parent, false).getRoot());
   }

   @Override
   public void onBindViewHolder(BaseViewHolder holder, final int position) {
      // The list is typed as Object, but every element must be a SearchItemViewModel or this cast
      // throws ClassCastException.
      final SearchItemViewModel item = (SearchItemViewModel) this.list.get(position);
      SearchBaseBinding binding = (SearchBaseBinding) holder.getBinding();
      binding.setViewModel(item);
      binding.setClickListener(v -> this.listener.onItemClick(position, item));
      // Pushes the view model into the views at once, so a recycled row does not briefly show the
      // previous book.
      binding.executePendingBindings();
   }

   @Override
   public int getItemCount() {
      return this.list.size();
   }

   public interface OnRecommendItemClickListener {
      void onItemClick(int position, SearchItemViewModel item);

      void onHeaderClick(int position, BookRecommendHeaderItem item);
   }
}
