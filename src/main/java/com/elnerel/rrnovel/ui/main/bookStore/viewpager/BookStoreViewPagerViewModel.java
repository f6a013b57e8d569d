package com.elnerel.rrnovel.ui.main.bookStore.viewpager;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.bean.response.BookStoreTypeResponse;
import com.elnerel.rrnovel.data.db.table.BookStoreTitleTable;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

import java.util.List;

/**
 * The store pager's tabs (the top-level store categories), kept in the bookStoreTitle table by the repository; noNetwork is set
 * when loading them fails.
 */
public final class BookStoreViewPagerViewModel extends BaseViewModel {
    private final DataRepository dataRepository;
    private final MutableLiveData<Boolean> noNetwork = new MutableLiveData<>();
    private LiveData<List<BookStoreTitleTable>> typeList;

    public BookStoreViewPagerViewModel(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    public MutableLiveData<Boolean> getNoNetwork() {
        return noNetwork;
    }

    public LiveData<List<BookStoreTitleTable>> getTypeList() {
        return typeList;
    }

    public void requestData() {
        dataRepository.getBookTypes(2, new ResponseCallback<BookStoreTypeResponse>(this, false) {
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

    public void loadData() {
        typeList = dataRepository.getBookStoreTitles();
    }
}
