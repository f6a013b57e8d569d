package com.elnerel.rrnovel.ui.main.bookShelf;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.l;
import android.arch.lifecycle.n;
import android.arch.lifecycle.o;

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

import d.f.b.k;
import d.m;

import java.util.List;

@m(a = {1, 1, 13}, b = "\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u000f\b\u0007\u0018\u00002\u00020\u0001B\u000f\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u001e\u0010,\u001a\u00020-2\u0006\u0010.\u001a\u00020/2\u0006\u00100\u001a\u00020/2\u0006\u00101\u001a\u000202J\u0006\u0010\b\u001a\u00020-J\u0006\u00103\u001a\u00020-J\u0006\u00104\u001a\u00020-J\u0006\u00105\u001a\u000202J\u000e\u00106\u001a\u0002022\u0006\u00107\u001a\u00020/J\u0006\u00108\u001a\u00020-J\u0006\u00109\u001a\u00020-J\u0016\u0010:\u001a\u00020\u00142\u0006\u00100\u001a\u00020/2\u0006\u0010;\u001a\u00020/J\u000e\u0010<\u001a\u00020/2\u0006\u00100\u001a\u00020/J\u0006\u0010=\u001a\u00020\u0014J\u0016\u0010>\u001a\u00020-2\u0006\u0010?\u001a\u00020/2\u0006\u0010@\u001a\u000202R \u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR \u0010\f\u001a\b\u0012\u0004\u0012\u00020\r0\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\t\"\u0004\b\u000f\u0010\u000bR\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0004R \u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00140\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\t\"\u0004\b\u0016\u0010\u000bR\"\u0010\u0017\u001a\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\t\"\u0004\b\u0018\u0010\u000bR(\u0010\u0019\u001a\u0010\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001c0\u001b\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u001e\"\u0004\b\u001f\u0010 R\u001a\u0010!\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001c0\u001b0\"X\u0082\u000e\u00a2\u0006\u0002\n\0R \u0010#\u001a\b\u0012\u0004\u0012\u00020$0\"X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010&\"\u0004\b'\u0010(R \u0010)\u001a\b\u0012\u0004\u0012\u00020$0\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b*\u0010\u001e\"\u0004\b+\u0010 \u00a8\u0006A", c = {"Lcom/elnerel/rrnovel/ui/main/bookShelf/BookShelfViewModel;",
        "Lcom/elnerel/rrnovel/ui/base/BaseViewModel;", "dataRepository", "Lcom/elnerel/rrnovel/data/DataRepository;",
        "(Lcom/elnerel/rrnovel/data/DataRepository;)V", "bannerAndTips", "Landroid/arch/lifecycle/MutableLiveData;",
        "Lcom/elnerel/rrnovel/data/bean/response/BookShelfBannerAndTips;", "getBannerAndTips",
        "()Landroid/arch/lifecycle/MutableLiveData;", "setBannerAndTips", "(Landroid/arch/lifecycle/MutableLiveData;)V",
        "commendList", "Lcom/elnerel/rrnovel/data/bean/response/ConcentrationClassifyTypeData;", "getCommendList",
        "setCommendList", "getDataRepository", "()Lcom/elnerel/rrnovel/data/DataRepository;", "setDataRepository",
        "downloadLiveData", "", "getDownloadLiveData", "setDownloadLiveData", "isNoBooksInShelf", "setNoBooksInShelf",
        "mObservableProducts", "Landroid/arch/lifecycle/MediatorLiveData;", "",
        "Lcom/elnerel/rrnovel/ui/main/bookShelf/item/BookShelfListItem;", "getMObservableProducts",
        "()Landroid/arch/lifecycle/MediatorLiveData;", "setMObservableProducts",
        "(Landroid/arch/lifecycle/MediatorLiveData;)V", "novelBookShelfList", "Landroid/arch/lifecycle/LiveData;",
        "userVipLiveData", "Lcom/elnerel/rrnovel/data/db/table/UserVipInfoTable;", "getUserVipLiveData",
        "()Landroid/arch/lifecycle/LiveData;", "setUserVipLiveData", "(Landroid/arch/lifecycle/LiveData;)V",
        "vipInfoObservable", "getVipInfoObservable", "setVipInfoObservable", "downLoadBook", "", "bookCount", "",
        "bookId", "bookName", "", "getBookListLiveData", "getBookShelfList", "getMobileNo", "getReadProgressString",
        "bookNovelId", "getRecommendList", "getUserVipInfoLiveData", "isAlreadyDownloaded", "count",
        "isDownChapterSize", "isLogin", "removeBookShelItem", "novelBookId", "novelBookName", "app_mdHuaweiRelease"})
public final class BookShelfViewModel extends BaseViewModel {
    private DataRepository dataRepository;
    private n<Boolean> noBooksInShelf = new n<>();
    private n<ConcentrationClassifyTypeData> commendList = new n<>();

    private n<BookShelfBannerAndTips> bannerAndTips = new n<>();
    private l<List<BookShelfListItem>> mObservableProducts = new l<>();
    private LiveData<List<BookShelfListItem>> novelBookShelfList = new n<>();
    private LiveData<UserVipInfoTable> userVipLiveData = new n<>();
    private l<UserVipInfoTable> vipInfoObservable = new l<>();
    private n<Boolean> downloadLiveData = new n<>();

    public final n<Boolean> isNoBooksInShelf() {
        return this.noBooksInShelf;
    }

    public final l<List<BookShelfListItem>> getMObservableProducts() {
        return this.mObservableProducts;
    }

    public final n<ConcentrationClassifyTypeData> getCommendList() {
        return this.commendList;
    }

    public final n<BookShelfBannerAndTips> getBannerAndTips() {
        return this.bannerAndTips;
    }

    public final l<UserVipInfoTable> getVipInfoObservable() {
        return this.vipInfoObservable;
    }

    public final n<Boolean> getDownloadLiveData() {
        return this.downloadLiveData;
    }

    public final void getBookShelfList() {
        if (!this.isLogin()) {
            this.getLoadingLiveData().setValue(true);
        }

        this.dataRepository.getBookShelfList((ResponseCallback) (new ResponseCallback<BookShelfListResponse>(this, false) {
            @Override
            public void onSuccess(BookShelfListResponse data) {
                BookShelfViewModel.this.getLoadingLiveData().setValue(true);
            }

            @Override
            public void onError(int errorCode, String message) {
                k.b(message, "message");
                super.onError(errorCode, message);
                BookShelfViewModel.this.getLoadingLiveData().setValue(false);
            }
        }));
    }

    public final void getBookListLiveData() {
        this.novelBookShelfList = this.dataRepository.getBookShelfLiveData();
        l<List<BookShelfListItem>> observableProducts = this.mObservableProducts;
        if (observableProducts != null) {
            observableProducts.a(this.novelBookShelfList);
        }

        observableProducts = this.mObservableProducts;
        if (observableProducts != null) {
            observableProducts.a(this.novelBookShelfList, (o) (new o() {

                public final void onBookListChanged(List<BookShelfListItem> list) {
                    g.a.a_2.a("getBookListLiveData sss");
                    l<List<BookShelfListItem>> products = BookShelfViewModel.this.getMObservableProducts();
                    if (products != null) {
                        products.setValue(list);
                    }

                }

                @Override
                public void onChanged(Object value) {
                    this.onBookListChanged((List<BookShelfListItem>) value);
                }
            }));
        }

    }

    public final void removeBookShelItem(int novelBookId, String novelBookName) {
        k.b(novelBookName, "novelBookName");
        this.getLoadingLiveData().setValue(true);
        this.dataRepository.removeBookShelf(novelBookId, novelBookName, (ResponseCallback) (new ResponseCallback<String>(this, false) {
            @Override
            public void onSuccess(String data) {
                BookShelfViewModel.this.getLoadingLiveData().setValue(false);
            }

            @Override
            public void onError(int errorCode, String message) {
                k.b(message, "message");
                super.onError(errorCode, message);
                BookShelfViewModel.this.getLoadingLiveData().setValue(false);
            }
        }));
    }

    public final boolean isAlreadyDownloaded(int bookId, int count) {
        return this.dataRepository.getDownloadedChapterCount(bookId) == count;
    }

    public final boolean isLogin() {
        return this.dataRepository.isLogin();
    }

    public final void getRecommendList() {
        this.dataRepository.getRecommendList(100, 0, 0, (ResponseCallback) (new ResponseCallback<ConcentrationClassifyTypeData>(this, false) {
            @Override
            public void onSuccess(ConcentrationClassifyTypeData data) {
                if (data != null) {
                    BookShelfViewModel.this.getCommendList().setValue(data);
                }

            }
        }));
    }

    public final void loadBannerAndTips() {
        this.dataRepository.getBookShelfBannerAndTips((ResponseCallback) (new ResponseCallback<BookShelfBannerAndTips>(this, false) {
            @Override
            public void onSuccess(BookShelfBannerAndTips data) {
                if (data != null) {
                    BookShelfViewModel.this.getBannerAndTips().setValue(data);
                }

            }
        }));
    }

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

    public final void getUserVipInfoLiveData() {
        this.userVipLiveData = this.dataRepository.getUserVipInfoLiveData();
        l<UserVipInfoTable> observable = this.vipInfoObservable;
        observable.a(this.userVipLiveData);
        this.vipInfoObservable.a(this.userVipLiveData, (o) (new o() {
            public final void onVipInfoChanged(UserVipInfoTable vipInfo) {
                g.a.a_2.a("getUserVipInfoLiveData sss vipInfo = " + vipInfo);
                BookShelfViewModel.this.getVipInfoObservable().setValue(vipInfo);
            }

            @Override
            public void onChanged(Object value) {
                this.onVipInfoChanged((UserVipInfoTable) value);
            }
        }));
    }

    public final void downLoadBook(int bookCount, int bookId, String bookName) {
        k.b(bookName, "bookName");
        // Skip the download when every chapter is already stored locally
        if (bookCount == this.isDownChapterSize(bookId)) {
            return;
        }

        this.dataRepository.downloadBook(bookId, bookName, bookCount, (ResponseCallback) (new ResponseCallback<BoolkContentListResponse>(this, true, "下载中，请稍等") {
            @Override
            public void onSuccess(BoolkContentListResponse response) {
                BookShelfViewModel.this.getDownloadLiveData().setValue(true);
            }
        }));
    }

    public final int isDownChapterSize(int bookId) {
        return this.dataRepository.getDownloadedChapterCount(bookId);
    }

    public final String getMobileNo() {
        return this.dataRepository.getMobileNo();
    }

    public BookShelfViewModel(DataRepository dataRepository) {
        super();
        k.b(dataRepository, "dataRepository");

        this.dataRepository = dataRepository;
    }
}
