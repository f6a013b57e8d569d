/*
 * Relays the bookshelf list to the batch-manager screen through a MediatorLiveData that forwards
 * whatever the repository's bookshelf LiveData emits, and issues single-book deletions while
 * toggling the inherited loading flag. getBookListLiveData must run before observers of
 * getMObservableProducts receive anything; the constructor's empty MutableLiveData is only a
 * placeholder that this call replaces.
 */
package com.elnerel.rrnovel.ui.main.bookShelf.batchManager;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;
import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem;

import java.util.List;

public final class BookShelfBatchManagerViewModel extends BaseViewModel {


    private final DataRepository dataRepository;

    private LiveData<List<BookShelfListItem>> novelBookShelfList;

    private MediatorLiveData<List<BookShelfListItem>> mObservableProducts;

    public final MediatorLiveData<List<BookShelfListItem>> getMObservableProducts() {
        return mObservableProducts;
    }

    public BookShelfBatchManagerViewModel(DataRepository dataRepository) {
        super();
        novelBookShelfList = new MutableLiveData<>();
        mObservableProducts = new MediatorLiveData<>();
        this.dataRepository = dataRepository;
    }

    /**
     * Points the mediator at the repository's bookshelf source so each emission is copied into
     * mObservableProducts, where the activity observes it.
     */
    public final void getBookListLiveData() {
        novelBookShelfList = dataRepository.observeBookShelf();
        if (mObservableProducts != null) {
            // A MediatorLiveData rejects a source that is already attached with a different
            // observer. Removing the source first lets a repeat call attach the new anonymous
            // observer instead of failing.
            mObservableProducts.removeSource(novelBookShelfList);
        }
        if (mObservableProducts != null) {
            mObservableProducts.addSource(novelBookShelfList, new Observer() {
                @Override
                public void onChanged(Object o) {
                    List<BookShelfListItem> bookShelfListItem = ((List<BookShelfListItem>) o);
                    updateBookList(bookShelfListItem);
                }

                private void updateBookList(List<BookShelfListItem> bookShelfListItem) {
                    timber.log.Timber.d("getBookListLiveData sss");
                    if (getMObservableProducts() != null) {
                        getMObservableProducts().setValue(bookShelfListItem);
                    }

                }
            });
        }
    }


    /**
     * Raises loading for the duration of one delete. Loading is cleared on both success and error,
     * so the spinner never stays on after the callback.
     */
    public final void removeBookShelItem(int novelBookId, String novelBookName) {
        getLoading().setValue(true);
        dataRepository.delNovelFromBookshelf(novelBookId, novelBookName, new ResponseCallback<String>(this, false) {
            @Override
            public void onSuccess(String str) {
                getLoading().setValue(false);
            }

            @Override
            public void onError(int code, String message) {
                // Runs the base callback's error handling before loading is cleared.
                super.onError(code, message);
                getLoading().setValue(false);
            }
        });
    }
}
