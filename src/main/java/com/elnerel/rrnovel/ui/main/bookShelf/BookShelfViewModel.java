/*
 * Backs the book shelf screen with LiveData that a view can observe. One-shot requests go to
 * DataRepository through ResponseCallback objects, and their results are set on plain
 * MutableLiveData fields. The book list and VIP info instead come from repository LiveData,
 * relayed through MediatorLiveData so observers keep one stable object while the source behind it
 * changes. getBookList and getVipInfoObservable carry no value until observeBookList and
 * getUserVipInfoLiveData have been called. Loading state goes through the base class's
 * getLoadingLiveData.
 */
package com.elnerel.rrnovel.ui.main.bookShelf;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.bean.response.BookShelfBannerAndTips;
import com.elnerel.rrnovel.data.bean.response.BookShelfListResponse;
import com.elnerel.rrnovel.data.bean.response.BoolkContentListResponse;
import com.elnerel.rrnovel.data.bean.response.ConcentrationClassifyTypeData;
import com.elnerel.rrnovel.data.db.AppDataBase;
import com.elnerel.rrnovel.data.db.ReadProgressDao;
import com.elnerel.rrnovel.data.db.table.ReadProgress;
import com.elnerel.rrnovel.data.db.table.UserVipInfoTable;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;
import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class BookShelfViewModel extends BaseViewModel {
    private DataRepository dataRepository;
    private MutableLiveData<Boolean> noBooksInShelf = new MutableLiveData<>();
    private MutableLiveData<ConcentrationClassifyTypeData> commendList = new MutableLiveData<>();

    private MutableLiveData<BookShelfBannerAndTips> bannerAndTips = new MutableLiveData<>();
    /**
     * Stable list object returned by getBookList; observeBookList attaches the repository's shelf
     * LiveData as its source.
     */
    private MediatorLiveData<List<BookShelfListItem>> mObservableProducts = new MediatorLiveData<>();
    /**
     * Starts as a placeholder with no value; observeBookList replaces it with the repository's
     * LiveData.
     */
    private LiveData<List<BookShelfListItem>> novelBookShelfList = new MutableLiveData<>();
    /**
     * Source currently attached to vipInfoObservable; getUserVipInfoLiveData detaches it before
     * swapping in the repository's LiveData.
     */
    private LiveData<UserVipInfoTable> userVipLiveData = new MutableLiveData<>();
    private MediatorLiveData<UserVipInfoTable> vipInfoObservable = new MediatorLiveData<>();
    private MutableLiveData<Boolean> downloadLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getNoBooksInShelf() {
        return this.noBooksInShelf;
    }

    public final MediatorLiveData<List<BookShelfListItem>> getBookList() {
        return this.mObservableProducts;
    }

    public final MutableLiveData<ConcentrationClassifyTypeData> getCommendList() {
        return this.commendList;
    }

    public final MutableLiveData<BookShelfBannerAndTips> getBannerAndTips() {
        return this.bannerAndTips;
    }

    public final MediatorLiveData<UserVipInfoTable> getVipInfoObservable() {
        return this.vipInfoObservable;
    }

    public final MutableLiveData<Boolean> getDownloadLiveData() {
        return this.downloadLiveData;
    }

    /**
     * Raises the loading flag only when the user is not logged in, then requests the shelf list;
     * the response body is not read here, and only the loading flag is changed.
     */
    public final void refreshBookShelf() {
        if (!this.isLogin()) {
            this.getLoadingLiveData().setValue(true);
        }

        this.dataRepository.getBookShelfList(new ResponseCallback<BookShelfListResponse>(this, false) {
            @Override
            public void onSuccess(BookShelfListResponse data) {
                BookShelfViewModel.this.getLoadingLiveData().setValue(true);
            }

            @Override
            public void onError(int errorCode, String message) {
                Intrinsics.checkParameterIsNotNull(message, "message");
                // The base callback's error handling runs before the loading flag is cleared.
                super.onError(errorCode, message);
                BookShelfViewModel.this.getLoadingLiveData().setValue(false);
            }
        });
    }

    /**
     * Points novelBookShelfList at the repository's shelf LiveData and relays every list it emits
     * into mObservableProducts.
     */
    public final void observeBookList() {
        this.novelBookShelfList = this.dataRepository.getBookShelfLiveData();
        MediatorLiveData<List<BookShelfListItem>> observableProducts = this.mObservableProducts;
        if (observableProducts != null) {
            observableProducts.removeSource(this.novelBookShelfList);
        }

        observableProducts = this.mObservableProducts;
        if (observableProducts != null) {
            observableProducts.addSource(this.novelBookShelfList, (new Observer() {

                // Passes the list through unchanged; MediatorLiveData calls source observers on
                // the main thread, which setValue requires.
                public final void onBookListChanged(List<BookShelfListItem> list) {
                    Timber.d("getBookListLiveData sss");
                    MediatorLiveData<List<BookShelfListItem>> products = BookShelfViewModel.this.getBookList();
                    if (products != null) {
                        products.setValue(list);
                    }

                }

                @Override
                public void onChanged(Object value) {
                    // The raw Observer receives an Object, so an unchecked cast is needed; it only
                    // checks that the value is a List, not its element type.
                    this.onBookListChanged((List<BookShelfListItem>) value);
                }
            }));
        }

    }

    /**
     * A null name throws before any request. The loading flag is raised, then cleared on both
     * success and error, and the returned string is ignored.
     */
    public final void removeBookShelfItem(int novelBookId, String novelBookName) {
        Intrinsics.checkParameterIsNotNull(novelBookName, "novelBookName");
        this.getLoadingLiveData().setValue(true);
        this.dataRepository.removeBookShelf(novelBookId, novelBookName, new ResponseCallback<String>(this, false) {
            @Override
            public void onSuccess(String data) {
                BookShelfViewModel.this.getLoadingLiveData().setValue(false);
            }

            @Override
            public void onError(int errorCode, String message) {
                Intrinsics.checkParameterIsNotNull(message, "message");
                super.onError(errorCode, message);
                BookShelfViewModel.this.getLoadingLiveData().setValue(false);
            }
        });
    }

    /**
     * True only on an exact match, e.g. 40 stored chapters against a count of 41 gives false.
     */
    public final boolean isDownChapterSize(int bookId, int count) {
        return this.dataRepository.getDownloadedChapterCount(bookId) == count;
    }

    public final boolean isLogin() {
        return this.dataRepository.isLogin();
    }

    /**
     * A non-null result replaces commendList's value, a null one leaves the previous value in
     * place, and errors get only the base callback's handling.
     */
    public final void getRecommendList() {
        this.dataRepository.getRecommendList(100, 0, 0, new ResponseCallback<ConcentrationClassifyTypeData>(this, false) {
            @Override
            public void onSuccess(ConcentrationClassifyTypeData data) {
                if (data != null) {
                    BookShelfViewModel.this.getCommendList().setValue(data);
                }

            }
        });
    }

    /**
     * A null result keeps the old banner and tips; errors are left to the base callback.
     */
    public final void loadBannerAndTips() {
        this.dataRepository.getBookShelfBannerAndTips(new ResponseCallback<BookShelfBannerAndTips>(this, false) {
            @Override
            public void onSuccess(BookShelfBannerAndTips data) {
                if (data != null) {
                    BookShelfViewModel.this.getBannerAndTips().setValue(data);
                }

            }
        });
    }

    /**
     * Looks up the saved progress row for the book; returns an empty string when the database, the
     * DAO or the row is missing.
     */
    public final String getReadProgressString(int bookNovelId) {
        AppDataBase dataBase = this.dataRepository.getAppDataBase();
        ReadProgress readProgress = null;
        ReadProgressDao readProgressDao;
        if (dataBase != null) {
            readProgressDao = dataBase.readProgressDao();
            if (readProgressDao != null) {
                readProgress = readProgressDao.getByBookId(bookNovelId);
            }
        }

        return readProgress != null ? (String) readProgress.getProgress() : "";
    }

    /**
     * Removing the old source first means repeated calls leave only the newest repository LiveData
     * feeding vipInfoObservable.
     */
    public final void getUserVipInfoLiveData() {
        MediatorLiveData<UserVipInfoTable> observable = this.vipInfoObservable;
        observable.removeSource(this.userVipLiveData);
        this.userVipLiveData = this.dataRepository.getUserVipInfoLiveData();
        this.vipInfoObservable.addSource(this.userVipLiveData, (new Observer() {
            public final void onVipInfoChanged(UserVipInfoTable vipInfo) {
                Timber.d("getUserVipInfoLiveData sss vipInfo = " + vipInfo);
                BookShelfViewModel.this.getVipInfoObservable().setValue(vipInfo);
            }

            @Override
            public void onChanged(Object value) {
                this.onVipInfoChanged((UserVipInfoTable) value);
            }
        }));
    }

    /**
     * Compares bookCount with the locally stored chapter count. For example, bookCount 30 with 30
     * stored returns at once, while 30 with 12 stored starts a repository download and sets true
     * on downloadLiveData when it succeeds. A null bookName throws first.
     */
    public final void downLoadBook(int bookCount, int bookId, String bookName) {
        Intrinsics.checkParameterIsNotNull(bookName, "bookName");
        // Skip the download when every chapter is already stored locally
        if (bookCount == this.isDownChapterSize(bookId)) {
            return;
        }

        this.dataRepository.downloadBook(bookId, bookName, bookCount, new ResponseCallback<BoolkContentListResponse>(this, true, "下载中，请稍等") {
            @Override
            public void onSuccess(BoolkContentListResponse response) {
                BookShelfViewModel.this.getDownloadLiveData().setValue(true);
            }
        });
    }

    /**
     * Raw stored chapter count for bookId, which downLoadBook compares with the expected total.
     */
    public final int isDownChapterSize(int bookId) {
        return this.dataRepository.getDownloadedChapterCount(bookId);
    }

    public final String getMobileNo() {
        return this.dataRepository.getMobileNo();
    }

    /**
     * A null repository throws here, so a missing dependency fails at construction rather than at
     * the first request.
     */
    public BookShelfViewModel(DataRepository dataRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(dataRepository, "dataRepository");

        this.dataRepository = dataRepository;
    }
}
