/*
 * Base for tab screens whose tabs are book types of one kind. requestData asks the repository to
 * fetch the types for this type code and reports only success or failure through noNetwork, while
 * subclasses fill tabs in loadData.
 */
package com.elnerel.rrnovel.ui.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.bean.response.BookStoreTypeResponse;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

import java.util.List;

/**
 * The tabs of a paged tab screen: the server's book types of one kind, kept in a table by the repository; noNetwork
 * is set when loading them fails.
 */
public abstract class BookTypeTabsViewModel<T> extends BaseViewModel {
    protected final DataRepository dataRepository;
    private final int type;
    private final MutableLiveData<Boolean> noNetwork = new MutableLiveData<>();
    protected LiveData<List<T>> tabs;

    protected BookTypeTabsViewModel(DataRepository dataRepository, int type) {
        this.dataRepository = dataRepository;
        this.type = type;
    }

    public MutableLiveData<Boolean> getNoNetwork() {
        return noNetwork;
    }

    public void requestData() {
        // The response body is not read here; success only clears noNetwork, so the tab contents
        // come from what the subclass loads.
        dataRepository.getBookTypes(type, new ResponseCallback<BookStoreTypeResponse>(this, false) {
            @Override
            public void success(BookStoreTypeResponse response) {
                noNetwork.setValue(false);
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                noNetwork.setValue(true);
            }
        });
    }

    public abstract void loadData();
}
