/*
 * Loads one book's chapter list through DataRepository and posts the result to LiveData for the
 * activity to observe, setting loading on while the request runs and off when it succeeds or
 * fails. It also checks against the repository whether every chapter of a book has been
 * downloaded.
 */
package com.elnerel.rrnovel.ui.bookChapters;

import android.arch.lifecycle.MutableLiveData;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.bean.response.BookChapterListResponse;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

public final class BookDetailChaptersViewModel extends BaseViewModel {
    /**
     * Created once in the constructor and never reassigned, so observers stay attached across
     * repeated requests.
     */
    private MutableLiveData<BookChapterListResponse> bookChapterListData;
    private final DataRepository dataRepository;

    public final MutableLiveData<BookChapterListResponse> getBookChapterListData() {
        return this.bookChapterListData;
    }

    public final void getChapterList(String novelBookName, int novelBookId) {
        // Switched back off in both onSuccess and onFailure.
        this.getLoading().setValue(Boolean.valueOf(true));
        DataRepository repository = this.dataRepository;
        ResponseCallback<BookChapterListResponse> callback = new ResponseCallback<BookChapterListResponse>((BaseViewModel)this, false) {
            @Override
            public void onSuccess(BookChapterListResponse chapterList) {
                // A null result posts nothing and leaves the previous list in place.
                if(chapterList != null) {
                    MutableLiveData<BookChapterListResponse> liveData = BookDetailChaptersViewModel.this.getBookChapterListData();
                    if(liveData != null) {
                        liveData.setValue(chapterList);
                    }
                }

                BookDetailChaptersViewModel.this.getLoading().setValue(Boolean.valueOf(false));
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                BookDetailChaptersViewModel.this.getLoading().setValue(Boolean.valueOf(false));
            }
        };
        repository.getNovelChapterList(novelBookName, novelBookId, (ResponseCallback)callback);
    }

    /**
     * Only an exact match counts. For example, with count 40, 40 downloaded chapters gives true,
     * and 39 or 41 gives false.
     */
    public final boolean isAlreadyDownloaded(int bookId, int count) {
        return this.dataRepository.getBookDownloadChapterCount(bookId) == count;
    }

    public BookDetailChaptersViewModel(DataRepository dataRepository) {
        super();
        this.dataRepository = dataRepository;
        this.bookChapterListData = new MutableLiveData<>();
    }
}
