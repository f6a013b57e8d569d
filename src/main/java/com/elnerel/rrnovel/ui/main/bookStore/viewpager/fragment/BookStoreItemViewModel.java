/*
 * Loads the book-store type response through DataRepository and exposes it as LiveData for the
 * fragment to observe, together with a no-network flag. The only loader is getBookTypes. On
 * success, its callback publishes the response and sets the base class's request-success flag to
 * true. On error, it sets that flag to false and decides isNoNetwork from the error message.
 */
package com.elnerel.rrnovel.ui.main.bookStore.viewpager.fragment;

import android.arch.lifecycle.MutableLiveData;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.bean.response.BookStoreTypeResponse;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

public final class BookStoreItemViewModel extends BaseViewModel {
  private final DataRepository dataRepository;

  private MutableLiveData<Boolean> isNoNetwork;
  private MutableLiveData<BookStoreTypeResponse> bookStoreTypeData;

  public BookStoreItemViewModel(DataRepository dataRepository) {
    this.dataRepository = dataRepository;

    this.isNoNetwork = new MutableLiveData<>();
    this.bookStoreTypeData = new MutableLiveData<>();
  }

  public MutableLiveData<Boolean> isNoNetwork() {
    return isNoNetwork;
  }


  public MutableLiveData<BookStoreTypeResponse> getBookStoreTypeData() {
    return bookStoreTypeData;
  }


  public void getBookTypes(){

    dataRepository.getBookTypes(2, new ResponseCallback<BookStoreTypeResponse>(this, false) {
      @Override
      public void success(BookStoreTypeResponse realData) {
        timber.log.Timber.d("getBookTypes success");
        // A null payload still counts as a success, but the last published response is kept.
        if (realData != null)
          bookStoreTypeData.setValue(realData);
        getRequestSuccess().setValue(true);
        isNoNetwork.setValue(false);
      }

      @Override
      public void error(int code, String message) {
        super.error(code, message);
        getRequestSuccess().setValue(false);
        // isNoNetwork becomes true only when the message exactly equals the repository's
        // network-failure text; any other error sets it false.
        isNoNetwork.setValue(message.equals("网络连接异常，请检查网络"));
      }
    });
  }


}
