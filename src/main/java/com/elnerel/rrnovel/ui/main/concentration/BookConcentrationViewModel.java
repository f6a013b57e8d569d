package com.elnerel.rrnovel.ui.main.concentration;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.bean.response.BookStoreTypeResponse;
import com.elnerel.rrnovel.data.db.table.BookConcentrationTitleTable;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

import java.util.List;

/**
 * The concentration tab's categories (type 1 of the server's book types), kept in the bookConcentrationTitle
 * table by the repository; noNetwork is set when loading them fails.
 */
public final class BookConcentrationViewModel extends BaseViewModel {
    private final DataRepository dataRepository;
    private final MutableLiveData<Boolean> noNetwork = new MutableLiveData<>();
    private LiveData<List<BookConcentrationTitleTable>> categoryList;

    public BookConcentrationViewModel(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    public MutableLiveData<Boolean> getNoNetwork() {
        return noNetwork;
    }

    public LiveData<List<BookConcentrationTitleTable>> getCategoryList() {
        return categoryList;
    }

    public void requestData() {
        dataRepository.getBookTypes(1, new ResponseCallback<BookStoreTypeResponse>(this, false) {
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
        categoryList = dataRepository.getConcentrationTitles();
    }
}
