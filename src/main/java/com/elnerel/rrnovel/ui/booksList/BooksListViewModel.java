/*
 * Loads one page of books at a time from DataRepository, either for the set category or from the
 * api book list. Each page is published as a LiveData value that replaces the previous one. Both
 * loaders report failure through the same loadError after the inherited error handling runs, so an
 * observer cannot tell which request failed. Callers track the page number; nothing here counts
 * pages.
 */
package com.elnerel.rrnovel.ui.booksList;

import android.arch.lifecycle.MutableLiveData;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.bean.response.ApiBooksResponse;
import com.elnerel.rrnovel.data.bean.response.BookStoreTypeListResponseNew;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

/**
 * Pages of a category's books, or of the "api" books; a failed page sets loadError.
 */
public final class BooksListViewModel extends BaseViewModel {
   private final DataRepository dataRepository;
   private final MutableLiveData<BookStoreTypeListResponseNew> bookListData = new MutableLiveData<>();
   private final MutableLiveData<ApiBooksResponse> apiBookListData = new MutableLiveData<>();
   private final MutableLiveData<Boolean> loadError = new MutableLiveData<>();
   /**
    * Stays 0 until setCategoryId is called, so it must be set before loadBookList.
    */
   private int categoryId;

   public BooksListViewModel(DataRepository dataRepository) {
      this.dataRepository = dataRepository;
   }

   public final void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
   }

   public final MutableLiveData<BookStoreTypeListResponseNew> getBookListData() {
      return this.bookListData;
   }

   public final MutableLiveData<ApiBooksResponse> getApiBookListData() {
      return this.apiBookListData;
   }

   public final MutableLiveData<Boolean> getLoadError() {
      return this.loadError;
   }

   /**
    * Reads categoryId when the call is made, so changing it later does not affect a request
    * already sent.
    */
   public final void loadBookList(int page) {
      this.dataRepository.getBookTypeList(this.categoryId, page, new ResponseCallback<BookStoreTypeListResponseNew>(this) {
         @Override
         public void onSuccess(BookStoreTypeListResponseNew data) {
            // Only the latest page is kept; appending it to earlier pages is up to the observer.
            BooksListViewModel.this.bookListData.setValue(data);
         }

         @Override
         public void onError(int code, String message) {
            // The inherited handling runs before loadError is set.
            super.onError(code, message);
            // Only true is posted; a later success does not reset loadError.
            BooksListViewModel.this.loadError.setValue(true);
         }
      });
   }

   /**
    * Follows the same flow with a page size chosen by the caller, publishes to apiBookListData and
    * shares loadError with loadBookList.
    */
   public final void loadApiBookList(int page, int pageSize) {
      this.dataRepository.getApiBooks(page, pageSize, new ResponseCallback<ApiBooksResponse>(this) {
         @Override
         public void onSuccess(ApiBooksResponse data) {
            BooksListViewModel.this.apiBookListData.setValue(data);
         }

         @Override
         public void onError(int code, String message) {
            super.onError(code, message);
            BooksListViewModel.this.loadError.setValue(true);
         }
      });
   }
}
