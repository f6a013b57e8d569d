/*
 * Builds the book-store screen from one BookStoreTypeResponse: a vertical list of top-level
 * categories and a three-column grid showing the selected category's sub-categories. A pull on the
 * refresh layout asks the view model to load categories. The view model's LiveData then drives
 * doTypeListData, which builds the category list, selects the first entry and fills the grid
 * through doBookTypeListData. Tapping a category moves the selection and rebuilds the grid.
 * Tapping a grid cell opens BooksListActivity with that sub-category's id and name. perPosition is
 * the state the category click handler and doTypeListData share.
 */
package com.elnerel.rrnovel.ui.main.bookStore;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.BookStoreHeaderBinding;
import com.elnerel.rrnovel.databinding.BookStoreTypeBinding;
import com.elnerel.rrnovel.databinding.FragmentBookStoreBinding;
import com.elnerel.rrnovel.data.bean.response.BookStoreTypeResponse;
import com.elnerel.rrnovel.data.bean.response.ChildreenDataInfo;
import com.elnerel.rrnovel.data.bean.response.ItemsInfo;
import com.elnerel.rrnovel.ui.base.BaseFragment;
import com.elnerel.rrnovel.ui.base.BaseViewHolder;
import com.elnerel.rrnovel.ui.booksList.BooksListActivity;
import com.elnerel.rrnovel.ui.main.bookStore.header.BookStoreHeader;
import com.elnerel.rrnovel.ui.main.bookStore.listTypeItem.BookStoreListTypeAdapter;
import com.elnerel.rrnovel.ui.main.bookStore.type.BookStoreMdItem;
import com.elnerel.rrnovel.ui.main.bookStore.adapter.GridSpacingDecoration;
import com.elnerel.rrnovel.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BookStoreFragment extends BaseFragment<FragmentBookStoreBinding, BookStoreViewModel> {
    /**
     * Index of the highlighted category row. doTypeListData resets it to 0 for each new response,
     * which matches the first row being marked selected there.
     */
    private int perPosition = 0;

    @Override
    protected void setViewModel() {
        // Puts the view model into the layout and makes this fragment the lifecycle owner, so
        // LiveData-backed expressions in the layout update while the fragment is active.
        if (getBinding() != null) {
            getBinding().setViewModel(viewModel);
        }
        if (getBinding() != null) {
            getBinding().setLifecycleOwner(this);
        }
    }

    @Override
    public void initWidget(View root) {
        if (getBinding() != null && getBinding().categoryRecyclerView != null) {
            // The grid's layout manager and spacing decoration are set only here;
            // doBookTypeListData later swaps just the adapter, so every sub-category list keeps
            // them.
            getBinding().categoryRecyclerView.setLayoutManager(new GridLayoutManager(Objects.requireNonNull(getContext()), 3));
        }
        if (getBinding() != null && getBinding().categoryRecyclerView != null) {
            getBinding().categoryRecyclerView.addItemDecoration(new GridSpacingDecoration(15, 35));
        }
        if (getBinding() != null && getBinding().refreshLayout != null) {
            // Starts a refresh as soon as the view is set up; the category request itself comes
            // from the listener that initRefreshView registers.
            getBinding().refreshLayout.autoRefresh();
        }
        if (getBinding() != null && getBinding().searchEditText != null) {
            // The search field behaves as a button: a tap hides its cursor and opens
            // SearchActivity rather than taking input on this screen.
            getBinding().searchEditText.setOnClickListener(v -> {
                if (getBinding() != null && getBinding().searchEditText != null) {
                    getBinding().searchEditText.setCursorVisible(false);
                }
                go2SearchActivity();
            });
        }
        initRefreshView();
    }

    @Override
    public void initData() {
        if (viewModel != null && viewModel.getBookStoreTypeData() != null) {
            // Every new response rebuilds both lists; requireNonNull throws if the LiveData emits
            // null.
            viewModel.getBookStoreTypeData().observe(this, bookStoreTypeResponse -> doTypeListData(Objects.requireNonNull(bookStoreTypeResponse)));
        }
        if (getBinding() != null && getBinding().searchButton != null) {
            // This button does not run a search; it starts another refresh, which reloads the
            // categories.
            getBinding().searchButton.setOnClickListener(v -> {
                if (getBinding() != null && getBinding().refreshLayout != null) {
                    getBinding().refreshLayout.autoRefresh();
                }
            });
        }
    }

    /**
     * Turns each top-level item into a header with only index 0 selected, and fills the grid with
     * index 0's sub-categories. With an empty items array, the header list is empty and the grid
     * keeps whatever adapter it had. A new list adapter replaces the old one on each call.
     */
    private void doTypeListData(BookStoreTypeResponse bookStoreTypes) {
        ArrayList<BookStoreHeader> headerList = new ArrayList<>();
        perPosition = 0;
        ItemsInfo[] items = bookStoreTypes.getItems();
        Objects.requireNonNull(items);
        for (int position = 0; position < items.length; position++) {
            ItemsInfo info = items[position];
            if (position == 0) {
                headerList.add(new BookStoreHeader(info.getCategory_id(), new ObservableField<>(info.getCategory_name()), new ObservableBoolean(true)));
                doBookTypeListData(bookStoreTypes, info.getCategory_id());
            } else {
                headerList.add(new BookStoreHeader(info.getCategory_id(), new ObservableField<>(info.getCategory_name()), new ObservableBoolean(false)));
            }
        }
        BookStoreListTypeAdapter listTypeAdapter = new BookStoreListTypeAdapter(Objects.requireNonNull(getContext()), headerList);
        if (getBinding() != null && getBinding().bookListRecyclerView != null) {
            getBinding().bookListRecyclerView.setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getContext())));
        }
        if (getBinding() != null && getBinding().bookListRecyclerView != null) {
            getBinding().bookListRecyclerView.setAdapter(listTypeAdapter);
        }

        listTypeAdapter.setOnItemClickListener(new Function3<BookStoreListTypeAdapter, BaseViewHolder, Integer, Unit>() {

            @Override
            public Unit invoke(BookStoreListTypeAdapter adapter, BaseViewHolder holder, Integer position) {
                // The tapped row's category id is read back from its header binding. It stays null
                // if the binding or the header is missing, and requireNonNull below then throws
                // when the tap changes the selection.
                Integer typeId;
                BookStoreHeaderBinding headerBinding = (BookStoreHeaderBinding) holder.getBinding();
                BookStoreHeader storeHeader;
                if (headerBinding != null){
                    storeHeader = headerBinding.getStoreHeader();
                }else {
                    storeHeader = null;
                }
                if (storeHeader != null){
                    typeId = storeHeader.getCategoryId();
                }else {
                    typeId = null;
                }
                // move the selection to the tapped category and show its sub-categories
                if (perPosition != position) {
                    // Example: with row 0 selected, tapping row 2 marks row 2 selected and row 0
                    // unselected, rebuilds the grid for row 2's id and stores 2. Tapping row 2
                    // again changes nothing.
                    headerList.get(position).setSelected(new ObservableBoolean(true));
                    headerList.get(perPosition).setSelected(new ObservableBoolean(false));
                    // The flags are swapped for new ObservableBoolean objects rather than updated
                    // in place, so the whole list is redrawn to show the new selection.
                    listTypeAdapter.notifyDataSetChanged();
                    doBookTypeListData(bookStoreTypes, Objects.requireNonNull(typeId));
                    perPosition = position;
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Collects the children of every top-level item whose id equals categoryId and turns each
     * child into a grid cell holding its name, its books_total as text and its cover URL. Throws
     * if a matching item has null children. A new adapter replaces the grid's adapter on each
     * call, so earlier cells and their click handler are dropped.
     */
    private void doBookTypeListData(BookStoreTypeResponse bookStoreTypes, int categoryId) {
        ArrayList<BookStoreMdItem> itemsList = new ArrayList<>();
        itemsList.clear();
        String cover_url;
        ItemsInfo[] items = bookStoreTypes.getItems();
        Objects.requireNonNull(items);
        for (ItemsInfo childInfo : items) {
            if (childInfo.getCategory_id() == categoryId) {
                ArrayList<ChildreenDataInfo> childrenList = childInfo.getChildren();
                Objects.requireNonNull(childrenList);
                for (ChildreenDataInfo dataInfo : childrenList) {
                    cover_url = dataInfo.getCover_url();
                    itemsList.add(new BookStoreMdItem(dataInfo.getCategory_id(),new ObservableField<>(dataInfo.getCategory_name()),new ObservableField<>(String.valueOf(dataInfo.getBooks_total())),new ObservableField<>(cover_url)));
                }
            }
        }
        BookStoreMdListAdapter mdListAdapter = new BookStoreMdListAdapter(Objects.requireNonNull(getContext()),itemsList);
        if (getBinding() != null && getBinding().categoryRecyclerView != null) {
            getBinding().categoryRecyclerView.setAdapter(mdListAdapter);
        }

        mdListAdapter.setOnItemClickListener(new Function3<BookStoreMdListAdapter, BaseViewHolder, Integer, Unit>() {
            @Override
            public Unit invoke(BookStoreMdListAdapter adapter, BaseViewHolder holder, Integer position) {
                // Both extras come from the tapped cell's bound BookStoreMdItem; either one is put
                // as null when the binding, the item or its name field is missing.
                BookStoreTypeBinding typexBinding = (BookStoreTypeBinding) holder.getBinding();
                Intent intent = new Intent();
                intent.setClass(Objects.requireNonNull(getContext()), BooksListActivity.class);
                Integer type_id;
                if (typexBinding != null && typexBinding.getStoreType() != null){
                     type_id = typexBinding.getStoreType().getCategoryId();
                }else {
                    type_id = null;
                }
                intent.putExtra("categoryId",type_id);
                String type_name;
                if (typexBinding != null && typexBinding.getStoreType() != null && typexBinding.getStoreType().getCategoryName() != null){
                    type_name = typexBinding.getStoreType().getCategoryName().get();
                }else {
                    type_name = null;
                }
                intent.putExtra("typeName", type_name);
                startActivity(intent);
                return Unit.INSTANCE;
            }
        });

    }

    /**
     * A pull reloads the categories. The request-success value then chooses which finish call runs
     * on the layout: finishRefresh() for true, finishRefresh(false) for false or null.
     */
    public final void initRefreshView() {
        if (getBinding() != null && getBinding().refreshLayout != null) {
            // A pull only starts the request; the observer registered below ends the layout's
            // refresh state once the outcome arrives.
            getBinding().refreshLayout.setOnRefreshListener(it -> {
                timber.log.Timber.d("initRefreshView ");
                BookStoreViewModel model = viewModel;
                if (model != null) {
                    model.getBookTypes();
                }
            });
        }
        BookStoreViewModel model = viewModel;
        if (model != null && model.getRequestSuccess() != null) {
            // Runs for every request outcome, including requests started by the autoRefresh calls
            // in initWidget and behind the search button.
            model.getRequestSuccess().observe(this, loading -> {
                if (loading != null && loading) {
                    if (getBinding() != null && getBinding().refreshLayout != null) {
                        getBinding().refreshLayout.finishRefresh();
                    }
                } else {
                    if (getBinding() != null && getBinding().refreshLayout != null) {
                        getBinding().refreshLayout.finishRefresh(false);
                    }
                }
            });
        }
    }

    /**
     * Opens the search screen as a new activity with no extras.
     */
    public final void go2SearchActivity() {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_store;
    }

}
