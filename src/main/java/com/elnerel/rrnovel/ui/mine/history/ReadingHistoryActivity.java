/*
 * Shows the user's reading history as a list under a toolbar and opens a book's detail screen when
 * a row is tapped. initWidget sets up the toolbar and the RecyclerView, then calls initAdapter,
 * which builds an adapter that holds readHistoryList itself. initData asks the view model to build
 * its history LiveData and then observes it. Each list that arrives is copied into readHistoryList
 * in place, with its last-read time formatted, and the adapter is told to redraw. The
 * clear-history menu entry hands off to the view model, which asks the repository to delete the
 * records.
 */
package com.elnerel.rrnovel.ui.mine.history;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivityTrackReadingHistoryBinding;
import com.elnerel.rrnovel.ui.base.BaseActivity;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity;
import com.elnerel.rrnovel.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public final class ReadingHistoryActivity extends BaseActivity<ActivityTrackReadingHistoryBinding, ReadingHistoryViewModel> {
    /**
     * Backs _$_findCachedViewById; it is created on first use and keyed by view id.
     */
    private HashMap _$_findViewCache;
    private ReadingHistoryAdapter adapter;
    /**
     * The adapter holds this same list object, so it must only be changed in place (clear and
     * add), never reassigned, or the adapter would keep showing the old rows.
     */
    private ArrayList<HistoryItem> readHistoryList = new ArrayList<>();
    public static final Companion Companion = new Companion();

    @Override
    protected void setViewModel() {
        // Puts the view model into the layout's binding variable so layout expressions can read
        // it; skipped when there is no binding.
        ActivityTrackReadingHistoryBinding binding = getViewDataBinding();
        if (binding != null) {
            binding.setViewModel(this.viewModel);
        }
    }

    @Override
    public void initData() {
        super.initData();
        ReadingHistoryViewModel readingHistoryViewModel = this.viewModel;
        if (readingHistoryViewModel != null) {
            // This must run before getMObservableProducts below, because getReadHistory is what
            // creates the LiveData; asked first, the getter returns null and nothing would be
            // observed.
            readingHistoryViewModel.getReadHistory();
        }
        ReadingHistoryViewModel readingHistoryViewModel2 = this.viewModel;
        if (readingHistoryViewModel2 != null) {
            MediatorLiveData<List<HistoryItem>> historyLiveData = readingHistoryViewModel2.getMObservableProducts();
            if (historyLiveData != null) {
                // With the activity as owner, lists are delivered only while the screen is
                // started, and the observer is dropped when the activity is destroyed.
                historyLiveData.observe(this, new Observer<List<HistoryItem>>() {
                    @Override
                    public void onChanged(List<HistoryItem> list) {
                        onHistoryLoaded(list);
                    }

                    public final void onHistoryLoaded(List<HistoryItem> list) {
                        // A null list is ignored, so the rows already shown stay as they were.
                        if (list != null) {
                            Timber.d("initData doReadingHistoryData = " + list.size());
                            ReadingHistoryActivity.this.doReadingHistoryData(list);
                        }
                    }
                });
            }
        }
    }

    public final void doReadingHistoryData(List<HistoryItem> historyItems) {
        // Clearing first makes each delivery replace the rows rather than add to them; for
        // example, a list of 3 arriving after a list of 5 leaves 3 rows.
        this.readHistoryList.clear();
        for (HistoryItem item : historyItems) {
            // Builds a new item rather than editing the source one. The last-read time goes
            // through Utils.Companion.formatTime so the row gets display text; the other five
            // fields are copied as they are.
            this.readHistoryList.add(new HistoryItem(item.getCoverUrl(), item.getReadProgress(), item.getNovelBookName(), Utils.Companion.formatTime(item.getLastReadTime()), item.getCurrentReadChatperName(), item.getNovelBookId()));
        }
        Timber.d("initData doReadingHistoryData readHistoryList = " + this.readHistoryList.size());
        ReadingHistoryAdapter readingHistoryAdapter = this.adapter;
        // If the adapter is not built yet, the notify is skipped, but the rows still appear once
        // it is, since it reads this same list.
        if (readingHistoryAdapter != null) {
            readingHistoryAdapter.notifyDataSetChanged();
        }
    }

    public final void initAdapter() {
        RecyclerView recyclerView;
        // The adapter receives the list object itself, which is what lets doReadingHistoryData
        // update it without handing over a new list.
        this.adapter = new ReadingHistoryAdapter(this.readHistoryList);
        ActivityTrackReadingHistoryBinding binding = getViewDataBinding();
        if (!(binding == null || (recyclerView = binding.historyRecyclerView) == null)) {
            recyclerView.setAdapter(this.adapter);
        }
        ReadingHistoryAdapter readingHistoryAdapter = this.adapter;
        if (readingHistoryAdapter != null) {
            readingHistoryAdapter.setOnItemClickListener(new ReadingHistoryAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int i, HistoryItem historyItem) {
                    Timber.d("-----> " + (historyItem != null ? historyItem.getNovelBookName() : null));
                    Intent intent = new Intent(ReadingHistoryActivity.this, BookDetailActivity.class);
                    // The detail screen gets the book's name, id and read progress as extras under
                    // these keys; a null item gives null for all three.
                    intent.putExtra("novelBookName", historyItem != null ? historyItem.getNovelBookName() : null);
                    // The ternary's type is Integer, so the id is stored through the Serializable
                    // overload of putExtra rather than as an int.
                    intent.putExtra("novelBookId", historyItem != null ? Integer.valueOf(historyItem.getNovelBookId()) : null);
                    intent.putExtra("readProgress", historyItem != null ? historyItem.getReadProgress() : null);
                    ReadingHistoryActivity.this.startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void initWidget() {
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        Toolbar toolbar3;
        Toolbar toolbar4;
        Toolbar toolbar5;
        ActivityTrackReadingHistoryBinding binding = getViewDataBinding();
        if (!(binding == null || (toolbar5 = binding.toolbar) == null)) {
            // Sets a fixed title from a string literal rather than from a string resource.
            toolbar5.setTitle("\u9605\u8bfb\u5386\u53f2");
        }
        ActivityTrackReadingHistoryBinding binding2 = getViewDataBinding();
        if (!(binding2 == null || (toolbar4 = binding2.toolbar) == null)) {
            toolbar4.setTitleTextColor(getResources().getColor(R.color.color_toolbar_text));
        }
        ActivityTrackReadingHistoryBinding binding3 = getViewDataBinding();
        // The toolbar has to be made the support action bar first; only then can
        // getSupportActionBar return it so the up arrow can be turned on.
        setSupportActionBar(binding3 != null ? binding3.toolbar : null);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActivityTrackReadingHistoryBinding binding4 = getViewDataBinding();
        if (!(binding4 == null || (toolbar3 = binding4.toolbar) == null)) {
            // A tap on the toolbar's navigation icon is routed to onBackPressed.
            toolbar3.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ReadingHistoryActivity.this.onBackPressed();
                }
            });
        }
        ActivityTrackReadingHistoryBinding binding5 = getViewDataBinding();
        if (!(binding5 == null || (recyclerView2 = binding5.historyRecyclerView) == null)) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        }
        ActivityTrackReadingHistoryBinding binding6 = getViewDataBinding();
        if (!(binding6 == null || (recyclerView = binding6.historyRecyclerView) == null)) {
            // 1 is the vertical orientation, so a divider is drawn between stacked rows.
            recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        }
        initAdapter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Adds the menu_history entries, including clear_history, to the toolbar; returning true
        // makes the menu show.
        menuInflater.inflate(R.menu.menu_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only clear_history is handled here; every other item, and a null one, goes to the
        // superclass.
        if (menuItem == null || menuItem.getItemId() != R.id.clear_history) {
            return super.onOptionsItemSelected(menuItem);
        }
        clearHistory();
        return true;
    }

    private final void clearHistory() {
        ReadingHistoryViewModel readingHistoryViewModel = this.viewModel;
        if (readingHistoryViewModel != null) {
            // This only asks for the records to be deleted; the rows on screen change only when
            // the repository's history source sends a new list through the view model's LiveData.
            readingHistoryViewModel.clearHistory();
        }
    }

    // Looks up a view by id once and keeps it for later calls.
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A stored null counts as a miss, so an id with no matching view is looked up again on
        // every call.
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Has no members; it is reached only through the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout this screen inflates; its data-binding class matches
        // ActivityTrackReadingHistoryBinding in the class declaration.
        return R.layout.activity_track_reading_history;
    }
}
