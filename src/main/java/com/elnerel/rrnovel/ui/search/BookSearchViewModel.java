/*
 * Backs the search page with four LiveData streams the UI observes: saved history, suggestions for
 * typed text, recommended books and search results. History comes from the local database through
 * a DAO. The other three are filled by repository calls, and here only a success callback sets
 * their value. loadSearchConfig resets the recommendation page, so the next loadRecommend starts
 * again at page 1.
 */
package com.elnerel.rrnovel.ui.search;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.text.TextUtils;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.bean.response.ConcentrationClassifyTypeData;
import com.elnerel.rrnovel.data.bean.response.SearchTextResponse;
import com.elnerel.rrnovel.data.db.BookSearchHistoryDao;
import com.elnerel.rrnovel.data.db.table.BookSearchHistory;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

import java.util.List;

/**
 * Search history (searchHistory table), recommendations, suggestions while typing and the search.
 */
public final class BookSearchViewModel extends BaseViewModel {
   private final DataRepository dataRepository;
   private final MediatorLiveData<List<BookSearchHistory>> historyLiveData = new MediatorLiveData<>();
   private final MediatorLiveData<SearchTextResponse> searchTextLiveData = new MediatorLiveData<>();
   private final MediatorLiveData<ConcentrationClassifyTypeData> recommendLiveData = new MediatorLiveData<>();
   private final MediatorLiveData<ConcentrationClassifyTypeData> searchResultLiveData = new MediatorLiveData<>();
   /**
    * The last recommendation page requested. 0 means none has been requested yet, so the first
    * loadRecommend asks for page 1.
    */
   private int recommendPage;

   public BookSearchViewModel(DataRepository dataRepository) {
      this.dataRepository = dataRepository;
   }

   public final MediatorLiveData<List<BookSearchHistory>> getHistoryLiveData() {
      return this.historyLiveData;
   }

   public final MediatorLiveData<SearchTextResponse> getSearchTextLiveData() {
      return this.searchTextLiveData;
   }

   public final MediatorLiveData<ConcentrationClassifyTypeData> getRecommendLiveData() {
      return this.recommendLiveData;
   }

   public final MediatorLiveData<ConcentrationClassifyTypeData> getSearchResultLiveData() {
      return this.searchResultLiveData;
   }

   private BookSearchHistoryDao historyDao() {
      return this.dataRepository.getAppDataBase().bookSearchHistoryDao();
   }

   public final void loadHistory() {
      // Forwards each list the DAO's LiveData emits, unchanged, into historyLiveData, so the UI
      // keeps observing one object while the history below is inserted or deleted.
      this.historyLiveData.addSource(historyDao().getSearchHistoryLiveData(), new Observer<List<BookSearchHistory>>() {
         @Override
         public void onChanged(List<BookSearchHistory> list) {
            BookSearchViewModel.this.historyLiveData.setValue(list);
         }
      });
   }

   public final void loadSearchConfig() {
      this.recommendPage = 0;
   }

   /**
    * Each call asks for the next page, so "change" shows other books.
    */
   public final void loadRecommend() {
      // Incremented before the request, so after loadSearchConfig the calls ask for pages 1, 2, 3
      // and so on. The counter is not rolled back when a request fails.
      this.recommendPage++;
      this.dataRepository.getBookSearchRecommend(this.recommendPage, new ResponseCallback<ConcentrationClassifyTypeData>(this) {
         @Override
         public void onSuccess(ConcentrationClassifyTypeData data) {
            BookSearchViewModel.this.recommendLiveData.setValue(data);
         }
      });
   }

   public final void searchBook(String keyword) {
      // An empty or null keyword sends no request and leaves the previous results in place.
      if (TextUtils.isEmpty(keyword)) {
         return;
      }
      this.dataRepository.getBookSearchButton(keyword, new ResponseCallback<ConcentrationClassifyTypeData>(this) {
         @Override
         public void onSuccess(ConcentrationClassifyTypeData data) {
            BookSearchViewModel.this.searchResultLiveData.setValue(data);
         }
      });
   }

   public final void searchText(String keyword) {
      // Unlike searchBook, there is no empty check here: any keyword, empty or null, goes to the
      // repository as it is.
      this.dataRepository.getSearchText(keyword, new ResponseCallback<SearchTextResponse>(this) {
         @Override
         public void onSuccess(SearchTextResponse data) {
            BookSearchViewModel.this.searchTextLiveData.setValue(data);
         }
      });
   }

   public final void saveHistory(String keyword) {
      if (!TextUtils.isEmpty(keyword)) {
         // Stores the keyword with the current time in milliseconds; the third argument is always
         // 0 here. Empty or null keywords are not stored.
         historyDao().insertSearchHistory(new BookSearchHistory(keyword, System.currentTimeMillis(), 0));
      }
   }

   public final void deleteHistory(String keyword) {
      // Only null is skipped; an empty string is still passed to the DAO.
      if (keyword != null) {
         historyDao().deleteSearchHistory(keyword);
      }
   }

   public final void clearHistory() {
      // Removes every saved history row in one DAO call.
      historyDao().deleteAll();
   }
}
