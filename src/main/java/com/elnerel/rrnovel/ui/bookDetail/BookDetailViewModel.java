/*
 * Holds the state for a book detail screen and turns repository calls into LiveData values that
 * the screen observes. Callers set the book id, name, parent id, chapter count and read progress
 * through the setters before calling the request methods, because each request reads those fields
 * when it runs. requestBookDetail only reports success or failure through the base class's request
 * result. observeBookDetail connects the repository's detail LiveData so fetched details flow into
 * bookDetailInfoLiveData and bookDetailInfoObserver. Downloads, bookshelf adds and recommendation
 * fetches each post their outcome to their own LiveData field.
 */
package com.elnerel.rrnovel.ui.bookDetail;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.text.TextUtils;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.bean.response.BookDetailInfoResponse;
import com.elnerel.rrnovel.data.bean.response.BoolkContentListResponse;
import com.elnerel.rrnovel.data.bean.response.ConcentrationClassifyTypeData;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

public final class BookDetailViewModel extends BaseViewModel {
    private int bookChapterCount;
    private int parentId;
    private int bookReadProgress;

    private DataRepository dataRepository;
    /**
     * -1 means no book has been set. Only addBookshelfFromBook and updateReadHistoryTime check for
     * it; the other requests pass it to the repository unchanged.
     */
    private int bookId = -1;
    private String bookTitle = "";
    /**
     * Field initializers run before the constructor body, and the constructor replaces this
     * instance with a MediatorLiveData, so this first object is never returned.
     */
    private MutableLiveData<Boolean> add2BookShelfLiveDate = new MutableLiveData();
    private MutableLiveData<ConcentrationClassifyTypeData> commendListRead = new MutableLiveData();
    private MutableLiveData<ConcentrationClassifyTypeData> commendListSame = new MutableLiveData();
    private String bookName = "";
    /**
     * Receives only non-null detail responses, while bookDetailInfoLiveData also receives null
     * values.
     */
    private MutableLiveData<BookDetailInfoResponse> bookDetailInfoObserver;
    /**
     * Filled only by the source that observeBookDetail attaches. It is public and also returned by
     * its getter.
     */
    public MediatorLiveData<BookDetailInfoResponse> bookDetailInfoLiveData = new MediatorLiveData();
    private MutableLiveData<Boolean> downloadLiveData;
    private MutableLiveData<Boolean> isAleardyDownload;
    private MediatorLiveData<Integer> downChapterSize;
    private MutableLiveData<Boolean> isDownloadObserver;

    public final void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public final void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public final MutableLiveData<Boolean> getAdd2BookShelfLiveDate() {
        return this.add2BookShelfLiveDate;
    }

    public final MutableLiveData<BookDetailInfoResponse> getBookDetailInfoObserver() {
        return this.bookDetailInfoObserver;
    }

    public final MutableLiveData<Boolean> getDownloadLiveData() {
        return this.downloadLiveData;
    }

    public final MediatorLiveData<BookDetailInfoResponse> getBookDetailInfoLiveData() {
        return this.bookDetailInfoLiveData;
    }

    public final MutableLiveData<Boolean> isAlreadyDownload() {
        return this.isAleardyDownload;
    }

    public final MediatorLiveData<Integer> getDownChapterSize() {
        return this.downChapterSize;
    }

    public final MutableLiveData<Boolean> getDownloadObserver() {
        return this.isDownloadObserver;
    }

    public final MutableLiveData<ConcentrationClassifyTypeData> getCommendListRead() {
        return this.commendListRead;
    }

    public final MutableLiveData<ConcentrationClassifyTypeData> getCommendListSame() {
        return this.commendListSame;
    }

    public final void setBookChapterCount(int bookChapterCount) {
        this.bookChapterCount = bookChapterCount;
    }

    public final void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public final void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public final void setBookReadProgress(int bookReadProgress) {
        this.bookReadProgress = bookReadProgress;
    }

    /**
     * The response body is not kept here. Success posts true to the request result. An error runs
     * the base error handling first, then posts false.
     */
    public final void requestBookDetail() {
        this.dataRepository.getNoverDetail(this.bookId, new ResponseCallback<BookDetailInfoResponse>(this, false) {
            public void onSuccess(BookDetailInfoResponse response) {
                BookDetailViewModel.this.getRequestResult().setValue(true);
            }

            public void onError(int code, String message) {
                super.onError(code, message);
                BookDetailViewModel.this.getRequestResult().setValue(false);
            }
        });
    }

    /**
     * The source LiveData is chosen by bookId at the moment of the call, so setBookId must be
     * called before this method.
     */
    public final void observeBookDetail() {
        MediatorLiveData liveData = this.bookDetailInfoLiveData;
        liveData.addSource(this.dataRepository.getNoverDetailLiveData(this.bookId), new Observer() {
            public final void onResponse(BookDetailInfoResponse bookDetailInfoResponse) {
                BookDetailViewModel.this.getBookDetailInfoLiveData().setValue(bookDetailInfoResponse);
                if (bookDetailInfoResponse != null) {
                    MutableLiveData observer = BookDetailViewModel.this.getBookDetailInfoObserver();
                    observer.setValue(bookDetailInfoResponse);
                }

            }

            // The observer is declared with a raw type, so this is the method LiveData actually
            // calls. It casts the value and forwards it to onResponse.
            public void onChanged(Object value) {
                this.onResponse((BookDetailInfoResponse) value);
            }
        });
    }

    /**
     * Runs only when a book id is set and bookName is not empty. On success it posts true to both
     * the download and bookshelf LiveData. Failures get only the callback's default handling.
     */
    public final void addBookshelfFromBook() {
        if (this.bookId != -1 && !TextUtils.isEmpty(this.bookName)) {
            this.dataRepository.addNovelFromBookshelfNew(false, false, 0, "", "", this.bookId, 1,
                    new ResponseCallback<String>(this) {
                        public void onSuccess(String result) {
                            MutableLiveData liveData = BookDetailViewModel.this.getDownloadLiveData();
                            if (liveData != null) {
                                liveData.setValue(true);
                            }

                            liveData = BookDetailViewModel.this.getAdd2BookShelfLiveDate();
                            if (liveData != null) {
                                liveData.setValue(true);
                            }

                        }
                    });
        }

    }

    public final boolean isLogin() {
        return this.dataRepository.isLogin();
    }

    /**
     * Uses the same guard as addBookshelfFromBook, so nothing is recorded until both bookId and
     * bookName have been set.
     */
    public final void updateReadHistoryTime() {
        if (this.bookId != -1 && !TextUtils.isEmpty(this.bookName)) {
            this.dataRepository.updateReadHistoryTime(this.bookId);
        }

    }

    /**
     * bookCount is compared for equality with the stored downloaded count. For example, 120
     * against 80 starts a download. Any mismatch starts one, including a stored count that is
     * higher than bookCount. On success it marks the book as downloaded and refreshes
     * downChapterSize.
     */
    public final void downLoadBook(int bookCount) {
        // Nothing to do when the downloaded chapter count already matches
        if (bookCount != this.getDownChapterCount()) {
            this.dataRepository.downloadWholeNovel(this.bookId, this.bookName, this.bookReadProgress,
                    new ResponseCallback<BoolkContentListResponse>(this, true, "\u4e0b\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u7b49") {
                        public void onSuccess(BoolkContentListResponse response) {
                            BookDetailViewModel.this.isAlreadyDownload().setValue(true);
                            BookDetailViewModel.this.updateDownChapterSize();
                        }
                    });
        }

    }

    /**
     * Reads the count again from the repository and posts it so observers see the new value.
     * downLoadBook calls this after a successful download.
     */
    public final void updateDownChapterSize() {
        this.downChapterSize.setValue(this.dataRepository.getBookDownloadChapterCount(this.bookId));
    }

    public final int getDownChapterCount() {
        return this.dataRepository.getBookDownloadChapterCount(this.bookId);
    }

    /**
     * Any other type value still sends the request, but the returned data is discarded. Null data
     * is ignored for every type.
     */
    public final void getRecommendList(final int type) {
        this.dataRepository.getRecommendListData(type, this.parentId, this.bookChapterCount,
                new ResponseCallback<ConcentrationClassifyTypeData>(this, false) {
                    public void onSuccess(ConcentrationClassifyTypeData data) {
                        if (data != null) {
                            // 101 fills the "read" list, 102 the "same" list
                            if (type == 101) {
                                BookDetailViewModel.this.getCommendListRead().setValue(data);
                            } else if (type == 102) {
                                BookDetailViewModel.this.getCommendListSame().setValue(data);
                            }
                        }

                    }
                });
    }

    /**
     * Answers from the repository's bookshelf membership check for the current bookId.
     */
    public final boolean isDownOrNot() {
        return this.dataRepository.isInBookShelf(this.bookId);
    }

    /**
     * Creates the LiveData fields that are not initialized inline, so none of the getters return
     * null after construction. Every request goes through the repository passed in here.
     */
    public BookDetailViewModel(DataRepository dataRepository) {
        super();
        this.add2BookShelfLiveDate = new MediatorLiveData<>();
        this.dataRepository = dataRepository;
        this.bookDetailInfoObserver = new MutableLiveData();
        this.downloadLiveData = new MutableLiveData();
        this.isAleardyDownload = new MutableLiveData();
        this.downChapterSize = new MediatorLiveData();
        this.isDownloadObserver = new MutableLiveData();
    }
}
