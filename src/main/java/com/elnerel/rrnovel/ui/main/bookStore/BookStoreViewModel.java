/*
 * Loads the book-store category tree from DataRepository and publishes the results through
 * LiveData. The response goes to bookStoreTypeData, the outcome goes to the base class's
 * request-success LiveData, and a no-network flag goes to noNetwork. Nothing loads until
 * getBookTypes is called; the fragment calls it on each pull to refresh.
 */
package com.elnerel.rrnovel.ui.main.bookStore;

import android.arch.lifecycle.MutableLiveData;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.bean.response.BookStoreTypeResponse;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

public final class BookStoreViewModel extends BaseViewModel {
    private final DataRepository dataRepository;
    private MutableLiveData<Boolean> noNetwork;
    private MutableLiveData<BookStoreTypeResponse> bookStoreTypeData;

    public BookStoreViewModel(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
        noNetwork = new MutableLiveData<>();
        bookStoreTypeData = new MutableLiveData<>();
    }

    public final MutableLiveData<Boolean> isNoNetwork() {
        return noNetwork;
    }

    public final MutableLiveData<BookStoreTypeResponse> getBookStoreTypeData() {
        return bookStoreTypeData;
    }

    public final void getBookTypes() {
        dataRepository.getBookTypes(2, new ResponseCallback<BookStoreTypeResponse>(this, false) {
            @Override
            public void success(BookStoreTypeResponse response) {
                timber.log.Timber.d("getBookTypes success");
                // A null response leaves the previous data in place, yet the request is still
                // reported as successful below.
                if (response != null && bookStoreTypeData != null) {
                    bookStoreTypeData.setValue(response);
                }
                getRequestSuccess().setValue(true);
                if (noNetwork != null) {
                    noNetwork.setValue(false);
                }
            }

            @Override
            public void error(int errorCode, String message) {
                super.error(errorCode, message);
                getRequestSuccess().setValue(false);
                // only a connection failure counts as "no network"
                if (noNetwork != null) {
                    // The message text is compared exactly, so any other error message sets the
                    // flag to false.
                    noNetwork.setValue(message.equals("网络连接异常，请检查网络"));
                }
            }
        });
    }
}
