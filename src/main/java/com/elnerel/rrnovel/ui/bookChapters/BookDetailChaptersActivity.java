/*
 * Shows the chapter list of one book and opens the reader at a tapped chapter. initData reads the
 * book's name, id, chapter count, author and cover URL from the launching Intent and asks the view
 * model for the chapter list. It then observes the view model's LiveData, refilling the shared
 * mData list that the adapter was built on. A tap builds a JSON reading mark plus a CollBookBean
 * and starts ReadActivity. When the device is offline, the tap first checks the downloaded chapter
 * count.
 */
package com.elnerel.rrnovel.ui.bookChapters;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Parcelable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivityBooksDetailChaptersBinding;
import com.elnerel.rrnovel.data.bean.response.BookChapterListResponse;
import com.elnerel.rrnovel.reader.model.bean.CollBookBean;
import com.elnerel.rrnovel.ui.base.BaseActivity;
import com.elnerel.rrnovel.ui.base.BaseViewHolder;
import com.elnerel.rrnovel.ui.bookChapters.chapterList.BookDetailChaptersAdapter;
import com.elnerel.rrnovel.ui.bookChapters.chapterList.BookDetailChaptersItem;
import com.elnerel.rrnovel.ui.readerLibary.reader.ReadActivity;
import com.elnerel.rrnovel.util.DeviceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class BookDetailChaptersActivity extends BaseActivity<ActivityBooksDetailChaptersBinding, BookDetailChaptersViewModel> {
    private BookDetailChaptersAdapter adapter;
    /**
     * The adapter is built on this same list, so it is only ever cleared and refilled in place,
     * never replaced.
     */
    private ArrayList<BookDetailChaptersItem> mData = new ArrayList();
    private String bookName = "";
    /**
     * Stays -1 until initData runs; after that a missing extra gives 0.
     */
    private int bookId = -1;
    private int chapterCount;
    private String author = "";
    private String coverUrl = "";
    /**
     * Lazily created id-to-View map that backs findView.
     */
    private HashMap findViewCache;

    public final String getBookName() {
        return this.bookName;
    }

    public final int getBookId() {
        return this.bookId;
    }

    public final int getChapterCount() {
        return this.chapterCount;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_books_detail_chapters;
    }

    @Override
    protected void setViewModel() {
        // Hands the binding its view model, the activity and a lifecycle owner. The lifecycle
        // owner lets the layout's expressions follow LiveData changes.
        ActivityBooksDetailChaptersBinding binding = (ActivityBooksDetailChaptersBinding)this.getViewDataBinding();
        if(binding != null) {
            binding.setViewModel((BookDetailChaptersViewModel)this.viewModel);
        }

        binding = (ActivityBooksDetailChaptersBinding)this.getViewDataBinding();
        if(binding != null) {
            binding.setActivity((BookDetailChaptersActivity)this);
        }

        binding = (ActivityBooksDetailChaptersBinding)this.getViewDataBinding();
        if(binding != null) {
            binding.setLifecycleOwner((LifecycleOwner)this);
        }

    }

    @Override
    protected void initWidget() {
        ActivityBooksDetailChaptersBinding binding = (ActivityBooksDetailChaptersBinding)this.getViewDataBinding();
        // With no binding a null toolbar is passed, and no action bar is set up.
        this.setSupportActionBar(binding != null?binding.toolbar:null);
        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding = (ActivityBooksDetailChaptersBinding)this.getViewDataBinding();
        if(binding != null) {
            Toolbar toolbar = binding.toolbar;
            if(toolbar != null) {
                toolbar.setNavigationOnClickListener(    new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {

                        // The navigation arrow only closes this screen.
                        BookDetailChaptersActivity.this.finish();

                    }
                });
            }
        }

        // Runs after the toolbar is set up, so the RecyclerView gets its manager, divider and
        // adapter while the widgets are being built.
        this.initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = this.getIntent();
        String extra;
        if(intent != null) {
            // getStringExtra returns null for a missing key, which then replaces the empty-string
            // defaults.
            extra = intent.getStringExtra("novelBookName");
            this.bookName = extra;
            this.bookId = intent.getIntExtra("novelBookId", 0);
            this.chapterCount = intent.getIntExtra("chapterCount", 0);
            extra = intent.getStringExtra("author");
            this.author = extra;
            extra = intent.getStringExtra("imageUrl");
            this.coverUrl = extra;
            BookDetailChaptersViewModel chaptersViewModel = (BookDetailChaptersViewModel)this.viewModel;
            if(chaptersViewModel != null) {
                // The request goes out before the observer below is registered. LiveData still
                // delivers the latest value to an observer once it becomes active.
                chaptersViewModel.getChapterList(this.bookName, this.bookId);
            }
        }

        BookDetailChaptersViewModel chaptersViewModel = (BookDetailChaptersViewModel)this.viewModel;
        if(chaptersViewModel != null) {
            MutableLiveData<BookChapterListResponse> liveData = chaptersViewModel.getBookChapterListData();
            if(liveData != null) {
                liveData.observe((LifecycleOwner)this, new Observer<BookChapterListResponse>() {
                    @Override
                    public void onChanged(BookChapterListResponse it) {
                        BookDetailChaptersActivity.this.doBookChapterlistDate(it);
                    }
                });
            }
        }

    }

    /**
     * A response with a null chapter list is ignored and the current rows are kept.
     */
    private final void doBookChapterlistDate(BookChapterListResponse bookChapterListResponse) {
        if(bookChapterListResponse.getChapterList() != null) {
            this.mData.clear();

            // Copies each item into mData rather than swapping the reference, so the adapter keeps
            // seeing the same list object.
            for(BookDetailChaptersItem item : bookChapterListResponse.getChapterList()) {
                this.mData.add(item);
            }

            BookDetailChaptersAdapter chaptersAdapter = this.adapter;
            if(chaptersAdapter != null) {
                // A full refresh, because the whole list was replaced.
                chaptersAdapter.notifyDataSetChanged();
            }
        }

    }

    private final void initAdapter() {
        ActivityBooksDetailChaptersBinding binding = (ActivityBooksDetailChaptersBinding)this.getViewDataBinding();
        if(binding != null) {
            RecyclerView recyclerView = binding.bookDetailChapters;
            if(recyclerView != null) {
                recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this)));
            }
        }

        Context context = (Context)this;
        // 1 is DividerItemDecoration.VERTICAL, which draws a line between rows of the vertical
        // list.
        DividerItemDecoration decoration = new DividerItemDecoration(context, 1);
        Resources resources = this.getResources();
        decoration.setDrawable(resources.getDrawable(R.drawable.book_shelf_line));
        binding = (ActivityBooksDetailChaptersBinding)this.getViewDataBinding();
        RecyclerView chaptersView;
        if(binding != null) {
            chaptersView = binding.bookDetailChapters;
            if(chaptersView != null) {
                chaptersView.addItemDecoration((RecyclerView.ItemDecoration)decoration);
            }
        }

        // The adapter gets mData itself, which is why doBookChapterlistDate only needs
        // notifyDataSetChanged.
        this.adapter = new BookDetailChaptersAdapter(context, this.mData);
        binding = (ActivityBooksDetailChaptersBinding)this.getViewDataBinding();
        if(binding != null) {
            chaptersView = binding.bookDetailChapters;
            if(chaptersView != null) {
                chaptersView.setAdapter((RecyclerView.Adapter)this.adapter);
            }
        }

        BookDetailChaptersAdapter listAdapter = this.adapter;
        if(listAdapter != null) {
            listAdapter.setOnItemClickListener(new Function3<BookDetailChaptersAdapter, BaseViewHolder, Integer, Unit>() {
                @Override
                public Unit invoke(BookDetailChaptersAdapter clickedAdapter, BaseViewHolder holder, Integer position) {
                    // Unboxes the clicked adapter position, which also indexes mData to find the
                    // chapter id.
                    int pos = position;

                    timber.log.Timber.d("BookListAdapter  click " + pos);
                    // Offline, the reader is only opened when every chapter is already downloaded
                    if(!DeviceInfo.isNetworkAvailable((Context)BookDetailChaptersActivity.this)) {
                        BookDetailChaptersViewModel chaptersViewModel = (BookDetailChaptersViewModel)BookDetailChaptersActivity.this.viewModel;
                        if(chaptersViewModel != null) {
                            if(!chaptersViewModel.isAlreadyDownloaded(BookDetailChaptersActivity.this.getBookId(), BookDetailChaptersActivity.this.getChapterCount())) {
                                BookDetailChaptersActivity activity = BookDetailChaptersActivity.this;
                                String message = BookDetailChaptersActivity.this.getString(R.string.no_network_text);
                                activity.showToast(message);
                                return Unit.INSTANCE;
                            }
                        }
                    }

                    // Reached when the device is online, when every chapter is downloaded, or when
                    // there is no view model to ask.
                    Intent intent = new Intent((Context)BookDetailChaptersActivity.this, ReadActivity.class);
                    String mark;
                    try {
                        // For example, tapping position 3 of book 12 gives cin=3, cwp=0, bid=12,
                        // v=0 and cid set to the chapter id of mData item 3. ReadActivity receives
                        // this as the "mark" string.
                        mark = (new JSONObject())
                            .put("cin", pos)
                            .put("cwp", 0)
                            .put("bid", BookDetailChaptersActivity.this.getBookId())
                            .put("cid", ((BookDetailChaptersItem)BookDetailChaptersActivity.this.mData.get(pos)).getChapterId())
                            .put("v", 0)
                            .toString();
                    } catch (JSONException e) {
                        // Wrapped as unchecked because invoke cannot throw the checked
                        // JSONException.
                        throw new RuntimeException(e);
                    }
                    // Carries the cover, id, author and title to the reader as a Parcelable. The
                    // id is turned into a String.
                    CollBookBean bean = new CollBookBean();
                    bean.cover = BookDetailChaptersActivity.this.getCoverUrl();
                    bean.bookId = String.valueOf(BookDetailChaptersActivity.this.getBookId());
                    bean.author = BookDetailChaptersActivity.this.getAuthor();
                    bean.title = BookDetailChaptersActivity.this.getBookName();
                    intent.putExtra("extra_coll_book", (Parcelable)bean);
                    intent.putExtra("mark", mark);
                    intent.putExtra("coverUrl", BookDetailChaptersActivity.this.getCoverUrl());
                    BookDetailChaptersActivity.this.startActivity(intent);
                    return Unit.INSTANCE;
                }
            });
        }

    }

    // Looks up views by id and caches them
    @Override
    public View findView(int id) {
        if(this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        // A miss calls findViewById and stores the result, so later calls with the same id skip
        // the lookup.
        View view = (View)this.findViewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.findViewCache.put(id, view);
        }

        return view;
    }
}
