package com.elnerel.rrnovel.ui.reader;

import android.arch.lifecycle.MutableLiveData;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.bean.response.BookChapterListResponse;
import com.elnerel.rrnovel.data.bean.response.BoolkContentListResponse;
import com.elnerel.rrnovel.data.db.AppDataBase;
import com.elnerel.rrnovel.data.db.table.BookContentsTable;
import com.elnerel.rrnovel.data.network.HttpResponse;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.aq;

@Metadata(mv = {1, 1, 13}, d1 = "\0|\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\n\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u00012\u00020\u0002B\u000f\b\u0007\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J.\u00104\u001a\u0002052\u0006\u00106\u001a\u00020\u00112\u0006\u00107\u001a\u00020\u00172\u0006\u00108\u001a\u00020\u00172\u0006\u00109\u001a\u00020\u00112\u0006\u0010:\u001a\u00020\u0017J&\u0010;\u001a\u0002052\u0006\u00106\u001a\u00020\u00112\u0006\u00107\u001a\u00020\u00172\u0006\u00108\u001a\u00020\u00172\u0006\u00109\u001a\u00020\u0011J\u0006\u0010<\u001a\u000205J\f\u0010=\u001a\b\u0012\u0004\u0012\u00020\u001e0\u001dJ\u000e\u0010>\u001a\u00020\u001e2\u0006\u0010?\u001a\u00020@J\u0012\u0010A\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\f0C0BJ\"\u0010\u001f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002010C0B2\u0006\u0010D\u001a\u00020\u00112\u0006\u0010E\u001a\u00020\u0011J\u0016\u0010F\u001a\u0002052\u0006\u0010D\u001a\u00020\u00112\u0006\u0010E\u001a\u00020\u0011J\u0006\u0010G\u001a\u00020\bR\u0017\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\"\u0010\u000b\u001a\n\u0012\u0004\u0012\u00020\f\u0018\u00010\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\n\"\u0004\b\u000e\u0010\u000fR\u001a\u0010\u0010\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001a\u0010\u0016\u001a\u00020\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR \u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u001e0\u001dX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001f\u0010 \"\u0004\b!\u0010\"R\u0014\u0010#\u001a\u00020$8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b%\u0010&R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b'\u0010(\"\u0004\b)\u0010\u0005R\u0017\u0010*\u001a\b\u0012\u0004\u0012\u00020,0+\u00a2\u0006\b\n\0\u001a\u0004\b-\u0010 R\u0017\u0010.\u001a\b\u0012\u0004\u0012\u00020\b0\u0007\u00a2\u0006\b\n\0\u001a\u0004\b/\u0010\nR\"\u00100\u001a\n\u0012\u0004\u0012\u000201\u0018\u00010\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b2\u0010\n\"\u0004\b3\u0010\u000f\u00a8\u0006H", d2 = {"Lcom/elnerel/rrnovel/ui/reader/ReaderViewModel;", "Lcom/elnerel/rrnovel/ui/base/BaseViewModel;", "Lkotlinx/coroutines/CoroutineScope;", "dataRepository", "Lcom/elnerel/rrnovel/data/DataRepository;", "(Lcom/elnerel/rrnovel/data/DataRepository;)V", "addToBookShelfResult", "Landroid/arch/lifecycle/MutableLiveData;", "", "getAddToBookShelfResult", "()Landroid/arch/lifecycle/MutableLiveData;", "bookChapterListData", "Lcom/elnerel/rrnovel/data/bean/response/BookChapterListResponse;", "getBookChapterListData", "setBookChapterListData", "(Landroid/arch/lifecycle/MutableLiveData;)V", "bookId", "", "getBookId", "()I", "setBookId", "(I)V", "bookName", "", "getBookName", "()Ljava/lang/String;", "setBookName", "(Ljava/lang/String;)V", "contentList", "", "Lcom/elnerel/rrnovel/data/db/table/BookContentsTable;", "getContentList", "()Ljava/util/List;", "setContentList", "(Ljava/util/List;)V", "coroutineContext", "Lkotlin/coroutines/CoroutineContext;", "getCoroutineContext", "()Lkotlin/coroutines/CoroutineContext;", "getDataRepository", "()Lcom/elnerel/rrnovel/data/DataRepository;", "setDataRepository", "mLaunchManager", "", "Lkotlinx/coroutines/Job;", "getMLaunchManager", "needLogin", "getNeedLogin", "novelContentValue", "Lcom/elnerel/rrnovel/data/bean/response/BoolkContentListResponse;", "getNovelContentValue", "setNovelContentValue", "addReadProgress", "", "currentReadChapterId", "novelBookName", "currentReadProgress", "novelBookId", "currentChapterName", "addReadProgressToDb", "addToBookShelf", "getBookChaptersList", "getBookContent", "chapterId", "", "getChapterList", "Lretrofit2/Call;", "Lcom/elnerel/rrnovel/data/network/HttpResponse;", "startChapterId", "chapterCount", "getContentListData", "isNotBookShelf", "app_mdHuaweiRelease"})
public final class ReaderViewModel extends BaseViewModel implements CoroutineScope {
    private DataRepository dataRepository;
    private int bookId = -1;
    private String bookName = "";
    private final List<Job> jobs = new ArrayList<>();
    private List<BookContentsTable> contentList = CollectionsKt.emptyList();
    private final MutableLiveData<Boolean> addToBookShelfResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> needLogin = new MutableLiveData<>();
    private MutableLiveData<BoolkContentListResponse> novelContentValue = new MutableLiveData<>();
    private MutableLiveData<BookChapterListResponse> bookChapterListData = new MutableLiveData<>();

    public final void setBookId(int i) {
        this.bookId = i;
    }

    public final int getBookId() {
        return this.bookId;
    }

    public final void setBookName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.bookName = str;
    }

    public final MutableLiveData<BookChapterListResponse> getBookChapterListData() {
        return this.bookChapterListData;
    }

    public final MutableLiveData<Boolean> getAddToBookShelfResult() {
        return this.addToBookShelfResult;
    }

    public final MutableLiveData<Boolean> getNeedLogin() {
        return this.needLogin;
    }

    public final Call<HttpResponse<BookChapterListResponse>> requestChapterList() {
        return this.dataRepository.getNovelChapterListDispatch(this.bookName, this.bookId);
    }

    public final List<BookContentsTable> getContentList() {
        AppDataBase appDataBase = this.dataRepository.getAppDataBase();
        if (appDataBase == null) {
            Intrinsics.throwNpe();
        }
        this.contentList = appDataBase.bookContentsDao().getBookContents(this.bookId);
        return this.contentList;
    }

    public final Call<HttpResponse<BoolkContentListResponse>> requestContentList(int i, int i2) {
        return this.dataRepository.getNovelContentListDispatch(i, i2, false, this.bookName, 1, this.bookId);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return (CoroutineContext) aq.b();
    }

    public final boolean isNotBookShelf() {
        return !this.dataRepository.isInBookShelf(this.bookId);
    }

    public final BookContentsTable getChapterAt(long j) {
        AppDataBase appDataBase = this.dataRepository.getAppDataBase();
        if (appDataBase == null) {
            Intrinsics.throwNpe();
        }
        return appDataBase.bookContentsDao().getBookContent(this.bookId, j);
    }

    public final void fetchBookContent() {
        if (!this.dataRepository.isLogin()) {
            this.needLogin.setValue(true);
            return;
        }
        // only a known book with a name can be put on the bookshelf
        if (this.bookId != -1 && this.bookName.length() != 0) {
            this.dataRepository.addNovelFromBookshelf(this.bookName, this.bookId,
                    new ResponseCallback<String>((BaseViewModel) this, false) {
                @Override
                public void onSuccess(String s) {
                    ReaderViewModel.this.getAddToBookShelfResult().setValue(true);
                }

                @Override
                public void onFailure(int code, String message) {
                    Intrinsics.checkParameterIsNotNull(message, "message");
                    super.onFailure(code, message);
                    ReaderViewModel.this.getAddToBookShelfResult().setValue(false);
                }
            });
        }
    }

    public final void addReadProgress(int i, String str, String str2, int i2, String str3) {
        Intrinsics.checkParameterIsNotNull(str, "novelBookName");
        Intrinsics.checkParameterIsNotNull(str2, "currentReadProgress");
        Intrinsics.checkParameterIsNotNull(str3, "currentChapterName");
        this.dataRepository.addReadProgress(i, str, 1, str2, i2, str3, new ResponseCallback<String>((BaseViewModel) this) {
            @Override
            public void onSuccess(String s) {
            }
        });
    }

    public ReaderViewModel(DataRepository dataRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(dataRepository, "dataRepository");
        this.dataRepository = dataRepository;
    }
}
