/*
 * Drives a book search screen: the activity wires a search box, a recommendation grid, a
 * search-history list, a live suggestion list and a result list to a view model and reacts to its
 * LiveData. Typing asks the view model for suggestions and switches which panel is visible. The
 * search button, a history row or an author suggestion starts a full search, and its result
 * replaces bookLists and is submitted to the result adapter. When the stored ad counter allows it,
 * feed ads are fetched and placed into bookLists every few rows, and scrolling the result list
 * fetches further ads one at a time. Book taps in the recommendation, suggestion and result lists
 * open a detail screen only when the network is connected.
 */
package com.elnerel.rrnovel.ui.search;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MediatorLiveData;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.data.bean.response.ConcentrationClassifyTypeData;
import com.elnerel.rrnovel.data.bean.response.ConcentrationTypeBook;
import com.elnerel.rrnovel.data.bean.response.SearchAuthInfo;
import com.elnerel.rrnovel.data.bean.response.SearchBookInfo;
import com.elnerel.rrnovel.data.bean.response.SearchTextResponse;
import com.elnerel.rrnovel.data.db.table.BookSearchHistory;
import com.elnerel.rrnovel.databinding.ActivitySearchBinding;
import com.elnerel.rrnovel.databinding.ListBookStoreBookItemBinding;
import com.elnerel.rrnovel.ui.base.BaseActivity;
import com.elnerel.rrnovel.ui.base.BaseViewHolder;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity;
import com.elnerel.rrnovel.ui.booksList.booklist.BookListItem;
import com.elnerel.rrnovel.ui.main.concentration.BookRecommendHeaderItem;
import com.elnerel.rrnovel.ui.widget.AdViewAdapter;
import com.elnerel.rrnovel.ui.widget.AdViewListAdapter;
import com.elnerel.rrnovel.ui.widget.BookShelfAdListItem;
import com.elnerel.rrnovel.ui.widget.SearchEditText;
import com.elnerel.rrnovel.util.DeviceInfo;
import com.elnerel.rrnovel.util.SharePreferenceUtil;
import com.elnerel.rrnovel.ttad.config.TTAdManagerHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public final class SearchActivity extends BaseActivity<ActivitySearchBinding, BookSearchViewModel> {
   /**
    * Number of book rows between two ads. The constructor sets it to 3, so loadListAd places ads
    * at indexes 3, 7, 11 and so on. The scroll trigger in initSearchButtonAdapter uses a literal 3
    * for the same spacing, so the two values must change together.
    */
   private final int adPosition;
   /**
    * Adapter of the search result list. It only ever receives new ArrayList copies of bookLists
    * through submitList, never bookLists itself.
    */
   private AdViewListAdapter searButtonAdapter;
   /**
    * Rows of the current search result, mixing book rows and ad rows in display order.
    * doSearchButton rebuilds it, loadListAd inserts or replaces ad rows in it, and the scroll
    * listener reads its size.
    */
   private ArrayList<BookShelfAdListItem> bookLists;
   public BookSearchRecommendAdapter recommendAdapter;
   /**
    * Backing list shared with recommendAdapter. It is cleared and refilled in place and followed
    * by notifyDataSetChanged, so the adapter keeps pointing at this same object.
    */
   public ArrayList<Object> recommendList;
   public BookSearchHistoryAdapter historyAdapter;
   public BookSearchHistoryAdapter searchTextAdapter;
   /**
    * Holds BookSearchHistory entries plus one trailing plain Object as the footer row, but only
    * when there is at least one entry.
    */
   public List<Object> historyList;
   /**
    * Backing list of the suggestion adapter. SearchAuthInfo rows come first, then SearchBookInfo
    * rows.
    */
   public List<Object> searchTextList;
   /**
    * Every ad loaded for the current result, in load order. loadListAd places all of them again on
    * each load, and the scroll listener uses the count as the number of ad slots already filled.
    */
   private ArrayList<TTFeedAd> adList;
   /**
    * Last visible position seen by the scroll listener. A position that meets the ad trigger loads
    * an ad only when it first becomes the last visible one, not on every scroll event while it
    * stays there.
    */
   private int lastPositionTemp;
   public TTAdNative mTTAdNative;
   /**
    * Per-id view cache for findView, created on first use.
    */
   private HashMap viewCache20;

   public final ArrayList<BookShelfAdListItem> getBookLists() {
      return this.bookLists;
   }

   public final AdViewListAdapter getSearButtonAdapter() {
      return this.searButtonAdapter;
   }

   public final BookSearchHistoryAdapter getSearchTextAdapter() {
      return this.searchTextAdapter;
   }

   public final List<Object> getSearchTextList() {
      return this.searchTextList;
   }

   /**
    * Only gives the binding this activity as its lifecycle owner, so LiveData used in the layout
    * bindings follows the activity's lifecycle.
    */
   @Override
   protected void setViewModel() {
      ActivitySearchBinding dataBind = this.getViewDataBinding();
      if (dataBind != null) {
         dataBind.setLifecycleOwner((LifecycleOwner) this);
      }
   }

   /**
    * The toolbar's navigation arrow finishes the activity. The search button runs go2Search, and
    * the change row reloads recommendations.
    */
   @Override
   protected void initWidget() {
      ActivitySearchBinding binding = this.getViewDataBinding();
      this.setSupportActionBar(binding != null ? binding.toolbar : null);
      binding = this.getViewDataBinding();
      if (binding != null) {
         Toolbar toolbar = binding.toolbar;
         if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  SearchActivity.this.finish();
               }
            });
         }
      }

      // These calls create the adapters and backing lists that doHistoryListData, doSearchData,
      // initRecommendListData and doSearchButton later fill. They must have run before any
      // observer delivers data.
      this.initSearchRecommendList();
      this.initSearchHistoryAdapter();
      this.initSearchWatch();
      this.initSearchText();
      this.initSearchButtonAdapter();
      binding = this.getViewDataBinding();
      if (binding != null) {
         TextView searchButton = binding.searchButton;
         if (searchButton != null) {
            searchButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  SearchActivity.this.go2Search();
               }
            });
         }
      }

      binding = this.getViewDataBinding();
      if (binding != null) {
         LinearLayout changeRecommendLayout = binding.changeRecommendLayout;
         if (changeRecommendLayout != null) {
            changeRecommendLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  // The new batch is not handled here; it arrives through the recommend observer
                  // registered in initData and is shown by initRecommendListData.
                  BookSearchViewModel model = SearchActivity.this.viewModel;
                  if (model != null) {
                     model.loadRecommend();
                  }
               }
            });
         }
      }
   }

   /**
    * Creates the feed-ad loader, triggers the history, search-config and recommendation loads,
    * then attaches four observers that route each LiveData to its handler.
    */
   @Override
   public void initData() {
      super.initData();
      // loadListAd calls this loader directly, so it has to be set before the first search result
      // reaches doSearchButton.
      TTAdNative adNative = TTAdManagerHolder.INSTANCE.get().createAdNative((Context) this);
      this.mTTAdNative = adNative;
      BookSearchViewModel model = this.viewModel;
      if (model != null) {
         model.loadHistory();
      }

      model = this.viewModel;
      if (model != null) {
         model.loadSearchConfig();
      }

      model = this.viewModel;
      if (model != null) {
         model.loadRecommend();
      }

      // The loads start before the observers are attached. LiveData hands its latest value to an
      // observer when it becomes active, so a value that is already set still reaches these
      // handlers.
      model = this.viewModel;
      if (model != null) {
         MediatorLiveData<List<BookSearchHistory>> historyData = model.getHistoryLiveData();
         if (historyData != null) {
            // Each dispatch method drops null values, so the affected list keeps its previous
            // contents when the view model posts null.
            historyData.observe((LifecycleOwner) this, new Observer() {
               @Override
               public void onChanged(Object t) {
                  this.dispatchHistory((List<BookSearchHistory>) t);
               }

               public final void dispatchHistory(List<BookSearchHistory> list) {
                  if (list != null) {
                     SearchActivity.this.doHistoryListData(list);
                  }
               }
            });
         }
      }

      model = this.viewModel;
      if (model != null) {
         MediatorLiveData<SearchTextResponse> searchTextData = model.getSearchTextLiveData();
         if (searchTextData != null) {
            searchTextData.observe((LifecycleOwner) this, new Observer() {
               @Override
               public void onChanged(Object t) {
                  this.dispatchSearchText((SearchTextResponse) t);
               }

               public final void dispatchSearchText(SearchTextResponse response) {
                  if (response != null) {
                     SearchActivity.this.doSearchData(response);
                  }
               }
            });
         }
      }

      model = this.viewModel;
      if (model != null) {
         MediatorLiveData<ConcentrationClassifyTypeData> recommendData = model.getRecommendLiveData();
         if (recommendData != null) {
            recommendData.observe((LifecycleOwner) this, new Observer() {
               @Override
               public void onChanged(Object t) {
                  this.dispatchRecommend((ConcentrationClassifyTypeData) t);
               }

               public final void dispatchRecommend(ConcentrationClassifyTypeData data) {
                  if (data != null) {
                     SearchActivity.this.initRecommendListData(data);
                  }
               }
            });
         }
      }

      model = this.viewModel;
      if (model != null) {
         MediatorLiveData<ConcentrationClassifyTypeData> searchResultData = model.getSearchResultLiveData();
         if (searchResultData != null) {
            // Full search results go to doSearchButton, which also restarts ad loading for the new
            // list.
            searchResultData.observe((LifecycleOwner) this, new Observer() {
               @Override
               public void onChanged(Object t) {
                  this.dispatchSearchResult((ConcentrationClassifyTypeData) t);
               }

               public final void dispatchSearchResult(ConcentrationClassifyTypeData data) {
                  if (data != null) {
                     SearchActivity.this.doSearchButton(data);
                  }
               }
            });
         }
      }
   }

   /**
    * Builds a two-column grid over recommendList. An item tap opens the book detail screen with
    * name, id, author, description and cover URL extras, or shows a no-network toast when offline.
    * A header tap fetches a new recommendation batch.
    */
   public final void initSearchRecommendList() {
      this.recommendList = new ArrayList<>();
      Context context = (Context) this;
      List<Object> list = this.recommendList;
      this.recommendAdapter = new BookSearchRecommendAdapter(context, list);
      this.recommendAdapter.setHasStableIds(true);
      ActivitySearchBinding binding = this.getViewDataBinding();
      if (binding != null) {
         RecyclerView recommendRecycler = binding.recommendRecycler;
         if (recommendRecycler != null) {
            recommendRecycler.setLayoutManager(new GridLayoutManager(context, 2));
         }
      }

      binding = this.getViewDataBinding();
      if (binding != null) {
         RecyclerView recommendRecycler = binding.recommendRecycler;
         if (recommendRecycler != null) {
            recommendRecycler.setAdapter(this.recommendAdapter);
         }
      }

      this.recommendAdapter.setOnItemClickListener(new BookSearchRecommendAdapter.OnRecommendItemClickListener() {
         @Override
         public void onItemClick(int position, SearchItemViewModel item) {
            // The network check comes first, so nothing is started while offline.
            if (!DeviceInfo.isNetworkConnected((Context) SearchActivity.this)) {
               String text = SearchActivity.this.getResources().getString(R.string.no_network_text);
               SearchActivity.this.showToast(text);
            } else {
               Intent intent2 = new Intent();
               intent2.setClass((Context) SearchActivity.this, BookDetailActivity.class);
               intent2.putExtra("novelBookName", item != null ? item.getNovelBookName() : null);
               // The id is boxed to Integer and passed as Serializable. With a null item, every
               // extra is null.
               intent2.putExtra("novelBookId", (Serializable) (item != null ? Integer.valueOf(item.getNovelBookId()) : null));
               intent2.putExtra("author", item != null ? item.getAuthor() : null);
               intent2.putExtra("desc", item != null ? item.getDescription() : null);
               intent2.putExtra("imageUrl", item != null ? item.getCoverUrl() : null);
               SearchActivity.this.startActivity(intent2);
            }
         }

         @Override
         public void onHeaderClick(int position, BookRecommendHeaderItem item) {
            BookSearchViewModel model = SearchActivity.this.viewModel;
            if (model != null) {
               model.loadRecommend();
            }
         }
      });
   }

   /**
    * Vertical list over historyList. Tapping an entry searches its keyword and writes the keyword
    * into the search box. The footer row clears all history, and a remove tap deletes that one
    * keyword through the view model. The author and book callbacks do nothing in this list.
    */
   public final void initSearchHistoryAdapter() {
      this.historyList = new ArrayList<>();
      Context context = (Context) this;
      this.historyAdapter = new BookSearchHistoryAdapter(context, this.historyList);
      ActivitySearchBinding binding = this.getViewDataBinding();
      if (binding != null) {
         RecyclerView historyRecycler = binding.historyRecycler;
         if (historyRecycler != null) {
            historyRecycler.setLayoutManager(new LinearLayoutManager(context));
         }
      }

      binding = this.getViewDataBinding();
      if (binding != null) {
         RecyclerView historyRecycler = binding.historyRecycler;
         if (historyRecycler != null) {
            historyRecycler.setAdapter(this.historyAdapter);
         }
      }

      this.historyAdapter.setOnItemClickListener(new BookSearchHistoryAdapter.OnHistoryItemClickListener() {
         @Override
         public void onItemClick(int position, BookSearchHistory item) {
            Timber.d("position nomal= " + position);
            BookSearchViewModel model = SearchActivity.this.viewModel;
            if (model != null) {
               model.searchBook(item != null ? item.getKeyword() : null);
            }

            // Setting the text fires the watcher from initSearchWatch, which requests suggestions
            // and hides the result list. doSearchButton shows the result list again when the
            // search result is delivered.
            ActivitySearchBinding binding = SearchActivity.this.getViewDataBinding();
            if (binding != null) {
               SearchEditText searchEdit = binding.searchEdit;
               if (searchEdit != null) {
                  searchEdit.setText((CharSequence) (item != null ? item.getKeyword() : null));
               }
            }
         }

         @Override
         public void onFootClick() {
            // The footer is the trailing placeholder row that doHistoryListData appends.
            Timber.d("onFootClick ");
            BookSearchViewModel model = SearchActivity.this.viewModel;
            if (model != null) {
               model.clearHistory();
            }
         }

         @Override
         public void onAuthorClick(int position, SearchAuthInfo item) {
         }

         @Override
         public void onBookClick(int position, SearchBookInfo item) {
         }

         @Override
         public void onItemRemoveClick(int position, BookSearchHistory item) {
            Timber.d("onItemRemoveClick nomal= " + position);
            BookSearchViewModel model = SearchActivity.this.viewModel;
            if (model != null) {
               model.deleteHistory(item != null ? item.getKeyword() : null);
            }
         }
      });
   }

   /**
    * The list is cleared in both branches, so null books leave the grid empty and hide the title
    * row. Non-null books show the title and add one SearchItemViewModel per book in the order
    * received. A non-null but empty array still shows the title over an empty grid.
    */
   public final void initRecommendListData(final ConcentrationClassifyTypeData data) {
      this.recommendList.clear();
      if (data.getBooks() != null) {
         ActivitySearchBinding binding = this.getViewDataBinding();
         if (binding != null) {
            RelativeLayout recommendTitleLayout = binding.recommendTitleLayout;
            if (recommendTitleLayout != null) {
               // 0 is View.VISIBLE and 8 is View.GONE, here and in every other setVisibility call
               // of this class.
               recommendTitleLayout.setVisibility(0);
            }
         }

         binding = this.getViewDataBinding();
         if (binding != null) {
            TextView recommendTitle = binding.recommendTitle;
            if (recommendTitle != null) {
               recommendTitle.setText((CharSequence) data.getClassifyTypeTitle());
            }
         }

         ConcentrationTypeBook[] books = data.getBooks();
         for (ConcentrationTypeBook book : books) {
            this.recommendList.add(new SearchItemViewModel(book.getNovelBookId(), book.getNovelBookName(), book.getDescription(), book.getAuthor(), book.getCoverUrl()));
         }
      } else {
         ActivitySearchBinding binding = this.getViewDataBinding();
         if (binding != null) {
            RelativeLayout recommendTitleLayout = binding.recommendTitleLayout;
            if (recommendTitleLayout != null) {
               recommendTitleLayout.setVisibility(8);
            }
         }
      }

      this.recommendAdapter.notifyDataSetChanged();
   }

   /**
    * Rebuilds the suggestion rows from id and name only; a null array contributes nothing.
    * Example: 2 authors and 3 books give 5 rows, with the authors at positions 0 and 1 and the
    * books at 2 to 4.
    */
   public final void doSearchData(final SearchTextResponse list) {
      this.searchTextList.clear();
      if (list.getAuthors() != null) {
         SearchAuthInfo[] authors = list.getAuthors();
         for (SearchAuthInfo info : authors) {
            this.searchTextList.add(new SearchAuthInfo(info.getId(), info.getName()));
         }
      }

      if (list.getBooks() != null) {
         SearchBookInfo[] books = list.getBooks();
         for (SearchBookInfo info : books) {
            this.searchTextList.add(new SearchBookInfo(info.getId(), info.getName()));
         }
      }

      this.searchTextAdapter.notifyDataSetChanged();
   }

   /**
    * Shows both history views first and hides them again only when the list is empty. A non-empty
    * list of n entries yields n+1 rows, and the last row is the one whose tap reaches onFootClick.
    */
   public final void doHistoryListData(List<BookSearchHistory> list) {
      this.historyList.clear();
      ActivitySearchBinding binding = this.getViewDataBinding();
      if (binding != null) {
         View historyLine = binding.historyLine;
         if (historyLine != null) {
            historyLine.setVisibility(0);
         }
      }

      binding = this.getViewDataBinding();
      if (binding != null) {
         RecyclerView historyRecycler = binding.historyRecycler;
         if (historyRecycler != null) {
            historyRecycler.setVisibility(0);
         }
      }

      if (!list.isEmpty()) {
         for (BookSearchHistory history : list) {
            this.historyList.add(history);
         }

         // placeholder entry for the list footer
         this.historyList.add(new Object());
      } else {
         binding = this.getViewDataBinding();
         if (binding != null) {
            View historyLine = binding.historyLine;
            if (historyLine != null) {
               historyLine.setVisibility(8);
            }
         }

         binding = this.getViewDataBinding();
         if (binding != null) {
            RecyclerView historyRecycler = binding.historyRecycler;
            if (historyRecycler != null) {
               historyRecycler.setVisibility(8);
            }
         }
      }

      this.historyAdapter.notifyDataSetChanged();
   }

   /**
    * Runs a search only for non-empty text. The box's text is turned into a String, sent to
    * searchBook and then saved as history, so an empty box does nothing.
    */
   public final void go2Search() {
      ActivitySearchBinding binding = this.getViewDataBinding();
      SearchEditText searchEdit = binding != null ? binding.searchEdit : null;
      if (searchEdit.getText() != null) {
         binding = this.getViewDataBinding();
         SearchEditText currentEdit = binding != null ? binding.searchEdit : null;
         Editable text = currentEdit.getText();
         if (text.length() > 0) {
            BookSearchViewModel model = this.viewModel;
            if (model != null) {
               binding = this.getViewDataBinding();
               SearchEditText edit;
               Editable keyword;
               if (binding != null && (edit = binding.searchEdit) != null) {
                  keyword = edit.getText();
               } else {
                  keyword = null;
               }
               model.searchBook(String.valueOf(keyword));
            }

            model = this.viewModel;
            if (model != null) {
               Editable keyword = null;
               binding = this.getViewDataBinding();
               if (binding != null) {
                  SearchEditText edit = binding.searchEdit;
                  if (edit != null) {
                     keyword = edit.getText();
                  }
               }
               // History is saved after the search request, using the same text.
               model.saveHistory(String.valueOf(keyword));
            }
         }
      }
   }

   /**
    * Swaps panels on every edit. Non-empty text requests suggestions for the whole current text,
    * shows the suggestion list, and hides the scroll panel and the result list. Clearing the box
    * restores the scroll panel and hides both lists.
    */
   public final void initSearchWatch() {
      ActivitySearchBinding binding = this.getViewDataBinding();
      SearchEditText searchEdit = binding != null ? binding.searchEdit : null;
      searchEdit.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            if (s != null) {
               if (s.toString().length() > 0) {
                  BookSearchViewModel model = SearchActivity.this.viewModel;
                  if (model != null) {
                     model.searchText(s.toString());
                  }

                  ActivitySearchBinding binding = SearchActivity.this.getViewDataBinding();
                  if (binding != null) {
                     RecyclerView searchTextRecycler = binding.searchTextRecycler;
                     if (searchTextRecycler != null) {
                        searchTextRecycler.setVisibility(0);
                     }
                  }

                  binding = SearchActivity.this.getViewDataBinding();
                  if (binding != null) {
                     NestedScrollView searchScroll = binding.searchScroll;
                     if (searchScroll != null) {
                        searchScroll.setVisibility(8);
                     }
                  }

                  binding = SearchActivity.this.getViewDataBinding();
                  if (binding != null) {
                     RecyclerView searchResultRecycler = binding.searchResultRecycler;
                     if (searchResultRecycler != null) {
                        searchResultRecycler.setVisibility(8);
                     }
                  }
               } else {
                  ActivitySearchBinding binding = SearchActivity.this.getViewDataBinding();
                  if (binding != null) {
                     NestedScrollView searchScroll = binding.searchScroll;
                     if (searchScroll != null) {
                        searchScroll.setVisibility(0);
                     }
                  }

                  binding = SearchActivity.this.getViewDataBinding();
                  if (binding != null) {
                     RecyclerView searchTextRecycler = binding.searchTextRecycler;
                     if (searchTextRecycler != null) {
                        searchTextRecycler.setVisibility(8);
                     }
                  }

                  binding = SearchActivity.this.getViewDataBinding();
                  if (binding != null) {
                     RecyclerView searchResultRecycler = binding.searchResultRecycler;
                     if (searchResultRecycler != null) {
                        searchResultRecycler.setVisibility(8);
                     }
                  }

                  // Emptying the suggestion rows here keeps old suggestions from showing when the
                  // suggestion list becomes visible again before the next response arrives.
                  SearchActivity.this.getSearchTextList().clear();
                  SearchActivity.this.getSearchTextAdapter().notifyDataSetChanged();
               }
            }
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
   }

   /**
    * Vertical suggestion list over searchTextList, reusing the history adapter type. An author tap
    * runs a full search by author name without saving history. A book tap saves the book name to
    * history and then opens its detail screen with only name and id extras, or shows a toast when
    * offline. The history-only callbacks are empty.
    */
   public final void initSearchText() {
      this.searchTextList = new ArrayList<>();
      Context context = (Context) this;
      this.searchTextAdapter = new BookSearchHistoryAdapter(context, this.searchTextList);
      this.searchTextAdapter.setHasStableIds(true);
      ActivitySearchBinding binding = this.getViewDataBinding();
      if (binding != null) {
         RecyclerView searchTextRecycler = binding.searchTextRecycler;
         if (searchTextRecycler != null) {
            searchTextRecycler.setLayoutManager(new LinearLayoutManager(context));
         }
      }

      binding = this.getViewDataBinding();
      if (binding != null) {
         RecyclerView searchTextRecycler = binding.searchTextRecycler;
         if (searchTextRecycler != null) {
            searchTextRecycler.setAdapter(this.searchTextAdapter);
         }
      }

      this.searchTextAdapter.setOnItemClickListener(new BookSearchHistoryAdapter.OnHistoryItemClickListener() {
         @Override
         public void onItemClick(int position, BookSearchHistory item) {
         }

         @Override
         public void onAuthorClick(int position, SearchAuthInfo item) {
            BookSearchViewModel model = SearchActivity.this.viewModel;
            if (model != null) {
               model.searchBook(item != null ? item.getName() : null);
            }
         }

         @Override
         public void onBookClick(int position, SearchBookInfo item) {
            BookSearchViewModel model = SearchActivity.this.viewModel;
            if (model != null) {
               // History is written before the network check, so the name is saved even when the
               // detail screen cannot open.
               model.saveHistory(item != null ? item.getName() : null);
            }

            if (!DeviceInfo.isNetworkConnected((Context) SearchActivity.this)) {
               String text = SearchActivity.this.getString(R.string.no_network_text);
               SearchActivity.this.showToast(text);
            } else {
               Intent intent2 = new Intent();
               intent2.setClass((Context) SearchActivity.this, BookDetailActivity.class);
               intent2.putExtra("novelBookName", item != null ? item.getName() : null);
               intent2.putExtra("novelBookId", (Serializable) (item != null ? Integer.valueOf(item.getId()) : null));
               SearchActivity.this.startActivity(intent2);
            }
         }

         @Override
         public void onItemRemoveClick(int position, BookSearchHistory item) {
         }

         @Override
         public void onFootClick() {
         }
      });
   }

   /**
    * Sets up the result list in this order: vertical layout, a divider between rows drawn from
    * book_shelf_line, the ad-aware adapter, a click handler that opens book details, and a scroll
    * listener that fetches more ads.
    */
   public final void initSearchButtonAdapter() {
      ActivitySearchBinding binding = this.getViewDataBinding();
      if (binding != null) {
         RecyclerView searchResultRecycler = binding.searchResultRecycler;
         if (searchResultRecycler != null) {
            searchResultRecycler.setLayoutManager(new LinearLayoutManager((Context) this));
         }
      }

      Context context = (Context) this;
      // Orientation 1 is vertical, matching the LinearLayoutManager set above.
      DividerItemDecoration divider = new DividerItemDecoration(context, 1);
      divider.setDrawable(this.getResources().getDrawable(R.drawable.book_shelf_line));
      binding = this.getViewDataBinding();
      if (binding != null) {
         RecyclerView searchResultRecycler = binding.searchResultRecycler;
         if (searchResultRecycler != null) {
            searchResultRecycler.addItemDecoration(divider);
         }
      }

      this.searButtonAdapter = new AdViewListAdapter(context);
      binding = this.getViewDataBinding();
      if (binding != null) {
         RecyclerView searchResultRecycler = binding.searchResultRecycler;
         if (searchResultRecycler != null) {
            searchResultRecycler.setAdapter(this.searButtonAdapter);
         }
      }

      AdViewListAdapter adapter = this.searButtonAdapter;
      if (adapter != null) {
         adapter.setOnItemClick(new Function3<AdViewListAdapter, BaseViewHolder, Integer, Unit>() {
            @Override
            public Unit invoke(AdViewListAdapter listAdapter, BaseViewHolder holder, Integer position) {
               Timber.d("initAdapter position = " + position);
               if (!DeviceInfo.isNetworkConnected((Context) SearchActivity.this)) {
                  String text = SearchActivity.this.getString(R.string.no_network_text);
                  SearchActivity.this.showToast(text);
               } else {
                  // The row's binding is cast to the book-row binding, and its BookListItem
                  // supplies the extras. When that item is null, the extras are null.
                  ListBookStoreBookItemBinding itemBinding = (ListBookStoreBookItemBinding) holder.getBinding();
                  BookListItem item = itemBinding != null ? itemBinding.getBookListItem() : null;
                  Intent intent = new Intent();
                  intent.setClass((Context) SearchActivity.this, BookDetailActivity.class);
                  intent.putExtra("novelBookName", item != null ? item.getNovelBookName() : null);
                  intent.putExtra("novelBookId", (Serializable) (item != null ? Integer.valueOf(item.getNovelBookId()) : null));
                  intent.putExtra("author", item != null ? item.getAuthor() : null);
                  intent.putExtra("desc", item != null ? item.getDescription() : null);
                  intent.putExtra("imageUrl", item != null ? item.getCoverUrl() : null);
                  SearchActivity.this.startActivity(intent);
               }
               return Unit.INSTANCE;
            }
         });
      }

      binding = this.getViewDataBinding();
      if (binding != null) {
         RecyclerView searchResultRecycler = binding.searchResultRecycler;
         if (searchResultRecycler != null) {
            searchResultRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
               @Override
               public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                  super.onScrolled(recyclerView, dx, dy);
                  RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                  if (layoutManager instanceof LinearLayoutManager) {
                     int findLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                     // adOffset is the number of ads loaded so far. Example with 1 ad and 12 rows
                     // in bookLists: the trigger position is (1+1)*3+1 = 7, and the room check is
                     // 1 < (12-1-1)/3 = 3. So when row 7 becomes the last visible row, one more ad
                     // is loaded.
                     int adOffset = SearchActivity.this.adList.size();
                     // load one more ad when the next ad slot scrolls into view and the list still has room for it
                     if (SearchActivity.this.lastPositionTemp != findLastVisibleItemPosition
                           && findLastVisibleItemPosition == (adOffset + 1) * 3 + 1
                           && adOffset < (SearchActivity.this.getBookLists().size() - adOffset - 1) / 3
                           && SearchActivity.this.isShowAdSwitch()) {
                        SearchActivity.this.loadListAd(false);
                     }

                     // Updated on every scroll event of a linear layout, including events that
                     // load nothing.
                     SearchActivity.this.lastPositionTemp = findLastVisibleItemPosition;
                  }
               }
            });
         }
      }
   }

   /**
    * Shows the result list and hides the other two panels. It then rebuilds bookLists with one
    * book row per result book, submits a copy, and empties adList so ad placement starts over
    * before the first ad load for this result.
    */
   public final void doSearchButton(final ConcentrationClassifyTypeData data) {
      ActivitySearchBinding binding = this.getViewDataBinding();
      if (binding != null) {
         RecyclerView searchResultRecycler = binding.searchResultRecycler;
         if (searchResultRecycler != null) {
            searchResultRecycler.setVisibility(0);
         }
      }

      binding = this.getViewDataBinding();
      if (binding != null) {
         RecyclerView searchTextRecycler = binding.searchTextRecycler;
         if (searchTextRecycler != null) {
            searchTextRecycler.setVisibility(8);
         }
      }

      binding = this.getViewDataBinding();
      if (binding != null) {
         NestedScrollView searchScroll = binding.searchScroll;
         if (searchScroll != null) {
            searchScroll.setVisibility(8);
         }
      }

      ArrayList<BookShelfAdListItem> list = new ArrayList<>();
      this.bookLists.clear();
      if (data.getBooks() != null) {
         ConcentrationTypeBook[] books = data.getBooks();
         for (ConcentrationTypeBook book : books) {
            String novelBookName = book.getNovelBookName();
            int novelBookId = book.getNovelBookId();
            String coverUrl = book.getCoverUrl();
            String description = book.getDescription();
            String author = book.getAuthor();
            // Book rows carry only name, description, author, cover and id. The remaining
            // BookListItem fields are zeros, false or null.
            BookListItem item = new BookListItem(novelBookName, description, author, coverUrl, novelBookId, 0, false, 0, 0, 0, null, null);
            int viewType = AdViewAdapter.Companion.getBookType();
            this.bookLists.add(new BookShelfAdListItem(null, item, null, null, null, null, null, null, viewType));
         }
      }

      // A separate list object is submitted. Later insertions into bookLists by loadListAd reach
      // the adapter only through their own submitList call.
      list.addAll(this.bookLists);
      AdViewListAdapter adapter = this.searButtonAdapter;
      if (adapter != null) {
         adapter.submitList(list);
      }

      // Ads from the previous result are dropped here. Otherwise loadListAd would place them into
      // the new list as well.
      this.adList.clear();
      if (this.isShowAdSwitch()) {
         this.loadListAd(false);
      }
   }

   /**
    * Requests feed ads with deep-link support and a 228x150 image size. With isFirst, the count
    * follows the row count: more than 9 rows ask for 3 ads, more than 6 ask for 2, more than 3 ask
    * for 1, and 3 or fewer set no count. Otherwise one ad is requested. Load errors are ignored
    * and leave the list as it is.
    */
   private final void loadListAd(boolean isFirst) {
      AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setCodeId("YOUR_AD_CODE_ID").setSupportDeepLink(true).setImageAcceptedSize(228, 150);
      if (isFirst) {
         if (this.bookLists.size() > 9) {
            adSlotBuilder.setAdCount(3);
         } else if (this.bookLists.size() > 6) {
            adSlotBuilder.setAdCount(2);
         } else if (this.bookLists.size() > 3) {
            adSlotBuilder.setAdCount(1);
         }
      } else {
         adSlotBuilder.setAdCount(1);
      }

      this.mTTAdNative.loadFeedAd(adSlotBuilder.build(), new TTAdNative.FeedAdListener() {
         @Override
         public void onError(int code, String message) {
         }

         @Override
         public void onFeedAdLoad(List<TTFeedAd> ad) {
            // A null or empty result changes nothing.
            if (ad != null && !ad.isEmpty()) {
               SearchActivity.this.adList.addAll(ad);
               // size is taken before any insertion, so slots at or past the old row count are
               // skipped. Example: with 10 book rows and one ad, the ad is inserted at 3, giving
               // 11 rows. On the next load adList holds 2 ads: slot 3 already holds an ad and is
               // replaced by the first one, and the second is inserted at 7, giving 12 rows.
               int size = SearchActivity.this.getBookLists().size();
               int currentIndex = SearchActivity.this.adPosition;
               // place one ad after every adPosition books, replacing an ad already at that slot
               for (TTFeedAd ttFeedAd : SearchActivity.this.adList) {
                  if (currentIndex <= size - 1) {
                     if (SearchActivity.this.getBookLists().get(currentIndex).getFeedAd() != null) {
                        SearchActivity.this.getBookLists().remove(currentIndex);
                     }

                     SearchActivity.this.getBookLists().add(currentIndex, new BookShelfAdListItem(null, new BookListItem(null, null, null, null, 0, 0, false, 0, 0, 0, null, null), ttFeedAd, null, null, null, null, null, AdViewAdapter.Companion.getAdType()));
                     currentIndex += SearchActivity.this.adPosition + 1;
                  }
               }

               // A fresh copy is submitted, as in doSearchButton, so the adapter gets a different
               // list object from the one it already holds.
               ArrayList<BookShelfAdListItem> newBookList_ad = new ArrayList<>();
               newBookList_ad.addAll(SearchActivity.this.getBookLists());
               AdViewListAdapter adapter = SearchActivity.this.getSearButtonAdapter();
               if (adapter != null) {
                  adapter.submitList(newBookList_ad);
               }
            }
         }
      });
   }

   /**
    * Reads the stored ad counter with a default of 0 and allows ads only when the value is above
    * 5. For example, 6 enables ads, while 5 or a missing value does not.
    */
   public final boolean isShowAdSwitch() {
      Integer isNeedShowAd = SharePreferenceUtil.Companion.getInstance().get(SharePreferenceUtil.Companion.getIsNeedShowAdKey(), Integer.valueOf(0));
      Log.d("ReaderActivity", "reAddAd isNeedShowAd = " + isNeedShowAd);
      return isNeedShowAd != null && isNeedShowAd.intValue() > 5;
   }

   /**
    * Looks a view up once per id and then serves it from viewCache20. A view that is not found is
    * stored as null, and because a null entry reads as not cached, the next call looks it up
    * again.
    */
   @Override
   public View findView(int id) {
      if (this.viewCache20 == null) {
         this.viewCache20 = new HashMap();
      }

      View view = (View) this.viewCache20.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache20.put(id, view);
      }

      return view;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_search;
   }

   /**
    * Fixes the ad spacing at 3 and creates the two lists shared by the result and ad code. These
    * fields are assigned only here, so they are never null.
    */
   public SearchActivity() {
      this.adPosition = 3;
      this.bookLists = new ArrayList<>();
      this.adList = new ArrayList<>();
   }
}
