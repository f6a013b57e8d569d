/*
 * Shows one mixed list in a RecyclerView and picks each row's look from the runtime class of its
 * item. getItemViewType returns a layout resource id as the view type, so onCreateViewHolder can
 * inflate that id directly. onBindViewHolder checks the item's class again to cast the binding
 * that BaseViewHolder exposes. Every tap goes to the one listener passed to
 * setOnItemClickListener, which must be set before any row is tapped.
 */
package com.elnerel.rrnovel.ui.search;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.data.bean.response.SearchAuthInfo;
import com.elnerel.rrnovel.data.bean.response.SearchBookInfo;
import com.elnerel.rrnovel.data.db.table.BookSearchHistory;
import com.elnerel.rrnovel.databinding.ClickableBaseBinding;
import com.elnerel.rrnovel.databinding.IconItemBinding;
import com.elnerel.rrnovel.databinding.SearchAuthBinding;
import com.elnerel.rrnovel.databinding.SearchBookBinding;
import com.elnerel.rrnovel.ui.base.BaseViewHolder;

import java.util.List;

/**
 * Search history rows with a "clear" footer (any other object), or the suggestions: authors and books.
 */
public final class BookSearchHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
   private final Context context;
   /**
    * The caller's list is kept by reference, not copied. After the caller changes it, a notify
    * call is needed for the rows to match.
    */
   private final List<Object> list;
   private OnHistoryItemClickListener listener;

   public BookSearchHistoryAdapter(Context context, List<Object> list) {
      this.context = context;
      this.list = list;
   }

   public final void setOnItemClickListener(OnHistoryItemClickListener listener) {
      this.listener = listener;
   }

   @Override
   public int getItemViewType(int position) {
      // Anything that is not one of the three classes, null included, falls through to the footer
      // layout.
      Object item = this.list.get(position);
      if (item instanceof BookSearchHistory) {
         return R.layout.list_item_book_search_history;
      } else if (item instanceof SearchAuthInfo) {
         return R.layout.list_search_text_auth_item;
      } else if (item instanceof SearchBookInfo) {
         return R.layout.list_search_text_book_item;
      }
      return R.layout.list_item_book_search_history_foot;
   }

   @Override
   public long getItemId(int position) {
      // Ids are positions, so a row keeps its id only while no rows are inserted or removed above
      // it.
      return position;
   }

   @Override
   public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType is already the layout id from getItemViewType, so no mapping is needed. The view
      // is not attached to parent here because RecyclerView adds it itself.
      return new BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(this.context), viewType, parent, false).getRoot());
   }

   @Override
   public void onBindViewHolder(BaseViewHolder holder, final int position) {
      final Object item = this.list.get(position);
      ViewDataBinding binding = holder.getBinding();
      // Each branch mirrors one branch of getItemViewType. An item matching none of them is the
      // footer, and the last branch gives it only a click handler that calls onFootClick.
      if (item instanceof BookSearchHistory) {
         // The history layout's binding class must be IconItemBinding; that layout and this cast
         // have to change together.
         IconItemBinding historyBinding = (IconItemBinding) binding;
         historyBinding.titleText.setText(((BookSearchHistory) item).getKeyword());
         // position is captured at bind time, so if rows shift without a rebind, the callback
         // receives the old index.
         historyBinding.getRoot().setOnClickListener(v -> this.listener.onItemClick(position, (BookSearchHistory) item));
         historyBinding.removeIcon.setOnClickListener(v -> this.listener.onItemRemoveClick(position, (BookSearchHistory) item));
      } else if (item instanceof SearchAuthInfo) {
         ((SearchAuthBinding) binding).setSearchAuthInfo((SearchAuthInfo) item);
         ((SearchAuthBinding) binding).setClickListener(v -> this.listener.onAuthorClick(position, (SearchAuthInfo) item));
      } else if (item instanceof SearchBookInfo) {
         ((SearchBookBinding) binding).setSearchBookInfo((SearchBookInfo) item);
         ((SearchBookBinding) binding).setClickListener(v -> this.listener.onBookClick(position, (SearchBookInfo) item));
      } else {
         ((ClickableBaseBinding) binding).setClickHandler(v -> this.listener.onFootClick());
      }
      // Applies the variables set above right away rather than on the next frame, so a recycled
      // row never shows the previous item.
      binding.executePendingBindings();
   }

   @Override
   public int getItemCount() {
      return this.list.size();
   }

   /**
    * Callbacks for every row kind. position is the list index the row had when it was bound.
    */
   public interface OnHistoryItemClickListener {
      void onItemClick(int position, BookSearchHistory item);

      void onFootClick();

      void onAuthorClick(int position, SearchAuthInfo item);

      void onBookClick(int position, SearchBookInfo item);

      void onItemRemoveClick(int position, BookSearchHistory item);
   }
}
