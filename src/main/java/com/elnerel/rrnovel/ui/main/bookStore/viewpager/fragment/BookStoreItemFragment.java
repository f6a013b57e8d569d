/*
 * Shows the child categories of one book-store category as a two-column grid that the user can
 * pull to refresh. A refresh calls the view model's getBookTypes. When the response arrives in
 * getBookStoreTypeData, the observer finds the item whose category_id equals this fragment's
 * categoryId. It copies that item's children into the list the adapter was built around, then
 * notifies the adapter. The view model's request-success flag ends the refresh animation as a
 * success or a failure, and tapping a cell opens BooksListActivity for that child category.
 */
package com.elnerel.rrnovel.ui.main.bookStore.viewpager.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.data.bean.response.BookStoreTypeResponse;
import com.elnerel.rrnovel.data.bean.response.ChildreenDataInfo;
import com.elnerel.rrnovel.data.bean.response.ItemsInfo;
import com.elnerel.rrnovel.databinding.BookCategoryBinding;
import com.elnerel.rrnovel.databinding.FragmentBookStoreItemBinding;
import com.elnerel.rrnovel.ui.base.BaseFragment;
import com.elnerel.rrnovel.ui.booksList.BooksListActivity;
import com.elnerel.rrnovel.ui.main.bookStore.listItem.BookStoreListAdapter;
import com.elnerel.rrnovel.ui.main.bookStore.adapter.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public final class BookStoreItemFragment extends BaseFragment<FragmentBookStoreItemBinding, BookStoreItemViewModel> {

  /**
   * The adapter receives this exact list in initAdapter, so it must be cleared and refilled in
   * place rather than reassigned, or the adapter would keep showing the old contents.
   */
  private ArrayList<ChildreenDataInfo> booktypeList = new ArrayList<>();
  private BookStoreListAdapter adapter;
  /**
   * Compared with each item's category_id to choose which children this page shows; it stays 0
   * until the constructor or initBundle sets it.
   */
  private int categoryId;

  public BookStoreItemFragment() {
  }

  /**
   * categoryId also goes into the arguments, which a fragment the system recreates through the
   * no-argument constructor reads back in initBundle.
   */
  @SuppressLint("ValidFragment")
  public BookStoreItemFragment(int categoryId) {
    this.categoryId = categoryId;
    Bundle arguments = new Bundle();
    arguments.putInt("categoryId", categoryId);
    setArguments(arguments);
  }

  public int getCategoryId() {
    return categoryId;
  }

  @Override
  public void initBundle(Bundle bundle) {
    // A null bundle leaves categoryId unchanged, which is 0 for a fragment made with the
    // no-argument constructor.
    if (bundle != null) categoryId = bundle.getInt("categoryId");
  }

  @Override
  protected void setViewModel() {
    if (getViewDataBinding() != null) {
      getViewDataBinding().setViewModel(viewModel);
      getViewDataBinding().setLifecycleOwner(this);
    }
  }

  @Override
  public void initWidget(View root) {

    // Lays the cells out two per row.
    if (getViewDataBinding() != null && getViewDataBinding().bookList != null)
      getViewDataBinding().bookList.setLayoutManager(new GridLayoutManager(getContext(), 2));
    if (getViewDataBinding() != null && getViewDataBinding().bookList != null)
      getViewDataBinding().bookList.addItemDecoration(new GridSpacingDecoration(30, 20));

    if (getViewDataBinding() != null && getViewDataBinding().refreshLayout != null)
      getViewDataBinding().refreshLayout.autoRefresh();

    initAdapter();
    initRefreshView();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_book_store_item;
  }

  @Override
  public void initData() {
    if (viewModel != null && viewModel.getBookStoreTypeData() != null)
      viewModel.getBookStoreTypeData().observe(this, it -> {
        timber.log.Timber.d("initData categoryId = " + getCategoryId());
        if (it == null) throw new NullPointerException();
        doTypeListData(it);
      });

    if (getViewDataBinding() != null && getViewDataBinding().retryButton != null) {
      // Retry starts the same automatic refresh that initWidget triggers when the view is first
      // set up.
      getViewDataBinding().retryButton.setOnClickListener(v -> {
        if (getViewDataBinding() != null && getViewDataBinding().refreshLayout != null) {
          getViewDataBinding().refreshLayout.autoRefresh();
        }
      });
    }
  }


  /**
   * 刷新书籍类型数据
   *
   * @param bookStoreTypes bookStoreTypes
   */
  private void doTypeListData(BookStoreTypeResponse bookStoreTypes) {
    doBookTypeListData(bookStoreTypes, categoryId);
  }

  /**
   * The position parameter is a category id, not an index. Example: with items of category_id 1
   * and 3 and a categoryId of 3, the children of item 3 are copied and the loop stops at that
   * first match. An item with id 3 but null or empty children is skipped, so the list stays empty.
   */
  private void doBookTypeListData(BookStoreTypeResponse bookStoreTypes, int position) {
    // Clearing first means a response with no matching item empties the page instead of leaving
    // the previous children on screen.
    if (booktypeList != null) booktypeList.clear();
    if (bookStoreTypes.getItems() != null && bookStoreTypes.getItems().length != 0) {
      for (ItemsInfo itemsInfo : bookStoreTypes.getItems()) {
        if (itemsInfo != null && !(itemsInfo.getChildren() == null || itemsInfo.getChildren().isEmpty()))
          if (itemsInfo.getCategory_id() == position) {
            if (booktypeList != null) booktypeList.addAll(itemsInfo.getChildren());
            break;
          }
      }
    }
    // Notified even when nothing was added, so a cleared list is redrawn as empty.
    if (adapter != null) adapter.notifyDataSetChanged();
  }

  public void initAdapter() {
    adapter = new BookStoreListAdapter(getContext(), booktypeList);
    // This must run before setAdapter below, because a RecyclerView adapter rejects a change to
    // stable ids once it has observers.
    adapter.setHasStableIds(true);
    if (getViewDataBinding() != null && getViewDataBinding().bookList != null)
      getViewDataBinding().bookList.setAdapter(adapter);
    adapter.setOnItemClickListener((parent, holder, position) -> {
      // The clicked cell's binding carries the child category, whose id and name are passed to
      // BooksListActivity as the categoryId and typeName extras. If the binding or its category is
      // missing, both extras are null.
      BookCategoryBinding binding = ((BookCategoryBinding) holder.getBinding());
      Intent intent = new Intent();
      intent.setClass(getContext(), BooksListActivity.class);
      intent.putExtra("categoryId", binding != null && binding.getCategory() != null ? binding.getCategory().getCategory_id() : null);
      intent.putExtra("typeName", (binding != null && binding.getCategory() != null ? binding.getCategory().getCategory_name() : null));
      startActivity(intent);
      return null;
    });
  }



  public void initRefreshView() {
    if (getViewDataBinding() != null && getViewDataBinding().refreshLayout != null) {
      getViewDataBinding().refreshLayout.setOnRefreshListener(it -> {
        timber.log.Timber.d("initRefreshView ");
        // Each pull requests the full type response, and the filtering for this page happens later
        // in the bookStoreTypeData observer.
        if (viewModel != null) viewModel.getBookTypes();
      });
    }

    if (viewModel != null && viewModel.getRequestSuccess() != null) viewModel.getRequestSuccess().observe(this, it -> {
      // A true value ends the refresh as successful, while false or null ends it as failed through
      // finishRefresh(false).
      if (it != null && it) {
        if (getViewDataBinding() != null && getViewDataBinding().refreshLayout != null)
          getViewDataBinding().refreshLayout.finishRefresh();
      } else {
        if (getViewDataBinding() != null && getViewDataBinding().refreshLayout != null)
          getViewDataBinding().refreshLayout.finishRefresh(false);
      }
    });
  }

  private HashMap viewCache9;

  @Override
  public void clearCachedViews() {
    if (viewCache9 != null) viewCache9.clear();
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after the base view teardown so that no cached view lookups outlive the destroyed view.
    clearCachedViews();
  }
}
