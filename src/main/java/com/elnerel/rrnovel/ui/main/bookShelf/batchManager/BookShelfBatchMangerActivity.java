/*
 * Screen for picking several bookshelf books and deleting them together. setViewModel reads the
 * launching book id, starts the ViewModel's bookshelf feed and observes it; each emission goes
 * through doBookShelfList, which refills the list shared with the adapter and rebuilds
 * selectedList from the items' own selected flags. Item taps, the select-all toggle and the delete
 * button all change item flags and selectedList together, then refresh the delete button's colour
 * and count through showSelectSize. Delete asks the ViewModel to remove each selected book and
 * then leaves the screen.
 */
package com.elnerel.rrnovel.ui.main.bookShelf.batchManager;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivityBooksShelfBatchManagerBinding;
import com.elnerel.rrnovel.ui.base.BaseActivity;
import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem;
import com.elnerel.rrnovel.ui.widget.decoration.ListDividerDecoration;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class BookShelfBatchMangerActivity extends BaseActivity<ActivityBooksShelfBatchManagerBinding, BookShelfBatchManagerViewModel> {

    private BookShelfBatchManagerListAdapter bookShelfBatchManagerListAdapter;
    /**
     * The same instance is handed to the adapter in initListView, so it is cleared and refilled in
     * place; reassigning it would leave the adapter showing a stale list.
     */
    private ArrayList<BookShelfListItem> bookShelfListItem = new ArrayList<>();

    /**
     * Stays true until an emitted item matches initBookId. If the launching book is absent, later
     * emissions keep trying to preselect it.
     */
    private boolean isFirst = true;

    private boolean isFirstAdd = true;

    /**
     * Read from the launch intent, and 0 when the extra is missing.
     */
    private int initBookId;

    /**
     * Holds the same item objects as bookShelfListItem, so add and remove work on those shared
     * instances and their selected flags must stay in step with membership here.
     */
    private ArrayList<BookShelfListItem> selectedList = new ArrayList<>();


    public final BookShelfBatchManagerListAdapter getBookShelfBatchManagerListAdapter() {
        return bookShelfBatchManagerListAdapter;
    }

    public final ArrayList<BookShelfListItem> getBookShelfListItem() {
        return bookShelfListItem;
    }


    public final ArrayList<BookShelfListItem> getSelectedList() {
        return selectedList;
    }

    @Override
    protected void initData() {
        if (getViewDataBinding() != null) {
            getViewDataBinding().setLifecycleOwner(this);
        }
    }


    @Override
    protected void initWidget() {
        initListView();
        if (getViewDataBinding() != null) {
            if (getViewDataBinding().batchDelete != null) {
                getViewDataBinding().batchDelete.setOnClickListener(view -> go2BatchDelete());
            }
        }

        if (getViewDataBinding() != null) {
            if (getViewDataBinding().allSelect != null) {
                getViewDataBinding().allSelect.setOnClickListener(view -> goAllSelect());
            }
        }

        if (getViewDataBinding() != null) {
            if (getViewDataBinding().cancel != null) {
                getViewDataBinding().cancel.setOnClickListener(view -> onBackPressed());
            }
        }
    }

    public final void initListView() {
        Context context = this;
        bookShelfBatchManagerListAdapter = new BookShelfBatchManagerListAdapter(context, bookShelfListItem);
        if (getViewDataBinding() != null) {
            if (getViewDataBinding().recyclerview != null) {
                getViewDataBinding().recyclerview.setLayoutManager(new LinearLayoutManager(context));
            }
        }

        if (bookShelfBatchManagerListAdapter != null) {
            // Stable ids can only be switched while the adapter has no registered observers, so
            // this must come before setAdapter below.
            bookShelfBatchManagerListAdapter.setHasStableIds(true);
        }

        ListDividerDecoration itemDecoration =
                new ListDividerDecoration(getResources().getColor(R.color.color_bg_gray_line), 1, 0, 0);
        if (getViewDataBinding() != null) {
            if (getViewDataBinding().recyclerview != null) {
                getViewDataBinding().recyclerview.addItemDecoration(itemDecoration);
            }
        }

        if (getViewDataBinding() != null) {
            if (getViewDataBinding().recyclerview != null) {
                getViewDataBinding().recyclerview.setAdapter(bookShelfBatchManagerListAdapter);
            }
        }

        if (bookShelfBatchManagerListAdapter != null) {
            // Toggles the tapped item, mirrors the change in selectedList and updates the
            // select-all label. Example: with 3 books and 2 selected, tapping the third gives 3 ==
            // 3, so the label switches to the unselect-all text. Returns Unit.INSTANCE because the
            // listener is a Kotlin function type.
            bookShelfBatchManagerListAdapter.setOnListItemListener((recommendListAdapter, holder, position) -> {
                timber.log.Timber.d("initListView setOnListItemListener");
                BookShelfListItem bookShelfListItem = getBookShelfListItem().get(position);
                boolean isSelected = getBookShelfListItem().get(position).isSelected();
                getBookShelfListItem().get(position).setSelected(!isSelected);

                if (getBookShelfBatchManagerListAdapter() != null) {
                    getBookShelfBatchManagerListAdapter().notifyDataSetChanged();
                }

                if (getBookShelfListItem().get(position).isSelected()) {
                    getSelectedList().add(bookShelfListItem);
                } else {
                    getSelectedList().remove(bookShelfListItem);
                }

                // The non-zero check keeps an empty shelf, where 0 == 0, from showing the
                // unselect-all text.
                if (getSelectedList().size() == getBookShelfListItem().size() && getSelectedList().size() != 0) {
                    if (getViewDataBinding() != null) {
                        if (getViewDataBinding().allSelect != null) {
                            getViewDataBinding().allSelect.setText(getResources().getString(R.string.book_shelf_batch_all_not_select));
                        }
                    }
                } else {
                    if (getViewDataBinding() != null) {
                        if (getViewDataBinding().allSelect != null) {
                            getViewDataBinding().allSelect.setText(getResources().getString(R.string.book_shelf_batch_all_select));
                        }
                    }
                }

                showSelectSize();
                return Unit.INSTANCE;
            });
        }
    }


    @Override
    public void setViewModel() {
        super.setViewModel();
        initBookId = getIntent().getIntExtra("novelBookId", 0);
        if (viewModel != null) {
            viewModel.getBookListLiveData();
        }

        if (viewModel != null) {
            MediatorLiveData<List<BookShelfListItem>> observableProducts = viewModel.getMObservableProducts();
            if (observableProducts != null) {
                observableProducts.observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        List<BookShelfListItem> bookShelfListItems = ((List<BookShelfListItem>) o);
                        handleBookList(bookShelfListItems);
                    }

                    private void handleBookList(List<BookShelfListItem> o) {
                        if (o != null) {
                            doBookShelfList(o);
                        }
                    }
                });
            }
        }

    }

    /**
     * Rebuilds both lists from a fresh emission. Selection state lives on the items themselves, so
     * selectedList is recomputed from their flags after the list is refilled. Example: 5 items
     * arrive and the third matches initBookId, so that item is flagged, selectedList becomes that
     * one item, and the button shows a count of 1.
     */
    public final void doBookShelfList(List<BookShelfListItem> data) {
        bookShelfListItem.clear();
        selectedList.clear();

        // the book this screen was opened with starts out selected
        if (isFirst) {
            for (BookShelfListItem item : data) {
                if (item.getNovelBookId() == initBookId) {
                    item.setSelected(true);
                    isFirst = false;
                    bookShelfListItem.add(item);
                } else {
                    bookShelfListItem.add(item);
                }
            }
        } else {
            // After the first preselection, items keep whatever selected flag the emitted objects
            // already carry.
            bookShelfListItem.addAll(data);
        }


        if (bookShelfBatchManagerListAdapter != null) {
            bookShelfBatchManagerListAdapter.notifyDataSetChanged();
        }

        for (BookShelfListItem item : bookShelfListItem) {
            if (item.isSelected()) {
                selectedList.add(item);
            }
        }

        // Applies the same colour and count update as showSelectSize.
        if (selectedList.size() > 0) {
            if (getViewDataBinding() != null) {
                if (getViewDataBinding().batchDelete != null) {
                    getViewDataBinding().batchDelete.setTextColor(getResources().getColor(R.color.main_tab_bg));
                }
            }
        } else {
            if (getViewDataBinding() != null) {
                if (getViewDataBinding().batchDelete != null) {
                    getViewDataBinding().batchDelete.setTextColor(getResources().getColor(R.color.main_tab_bg_not_select));
                }
            }
        }

        if (getViewDataBinding() != null) {
            if (getViewDataBinding().batchDelete != null) {
                getViewDataBinding().batchDelete.setText(getResources().getString(R.string.book_shelf_batch_delete, String.valueOf(selectedList.size())));
            }
        }
    }


    /**
     * Sends one repository delete per selected book and leaves without waiting for the callbacks.
     * With nothing selected, nothing is deleted but the screen still closes.
     */
    public final void go2BatchDelete() {

        for (BookShelfListItem temp : selectedList) {
            if (viewModel != null) {
                viewModel.removeBookShelItem(temp.getNovelBookId(), temp.getNovelBookName());
            }

        }
        showSelectSize();

        BookShelfBatchMangerActivity.this.onBackPressed();


    }

    /**
     * The delete button uses the active colour when at least one book is selected and the inactive
     * colour otherwise, and its text is formatted with the current selection count.
     */
    public final void showSelectSize() {
        if (selectedList.size() > 0) {
            if (getViewDataBinding() != null) {
                if (getViewDataBinding().batchDelete != null) {
                    getViewDataBinding().batchDelete.setTextColor(getResources().getColor(R.color.main_tab_bg));
                }
            }
        } else {
            if (getViewDataBinding() != null) {
                if (getViewDataBinding().batchDelete != null) {
                    getViewDataBinding().batchDelete.setTextColor(getResources().getColor(R.color.main_tab_bg_not_select));
                }
            }
        }

        if (getViewDataBinding() != null) {
            if (getViewDataBinding().batchDelete != null) {
                getViewDataBinding().batchDelete.setText(getResources().getString(R.string.book_shelf_batch_delete, String.valueOf(selectedList.size())));
            }
        }
    }

    /**
     * Acts as a toggle. If every book is already selected (and the shelf is not empty), all are
     * cleared; otherwise only the unselected ones are added. Example: with 4 books and 1 selected,
     * 3 are added, selectedList reaches 4, and the label switches to the unselect-all text.
     */
    public final void goAllSelect() {
        if (selectedList.size() == bookShelfListItem.size() && selectedList.size() != 0) {
            for (BookShelfListItem item : bookShelfListItem) {
                if (item.isSelected()) {
                    item.setSelected(false);
                    selectedList.remove(item);
                }
            }

            if (getViewDataBinding() != null) {
                if (getViewDataBinding().allSelect != null) {
                    getViewDataBinding().allSelect.setText(getResources().getString(R.string.book_shelf_batch_all_select));
                }
            }
        } else {
            for (BookShelfListItem item : bookShelfListItem) {
                if (!item.isSelected()) {
                    item.setSelected(true);
                    selectedList.add(item);
                }
            }

            if (getViewDataBinding() != null) {
                if (getViewDataBinding().allSelect != null) {
                    getViewDataBinding().allSelect.setText(getResources().getString(R.string.book_shelf_batch_all_not_select));
                }
            }
        }

        // Item flags changed, so every row is redrawn before the button is refreshed.
        if (bookShelfBatchManagerListAdapter != null) {
            bookShelfBatchManagerListAdapter.notifyDataSetChanged();
        }

        showSelectSize();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_books_shelf_batch_manager;
    }
}
