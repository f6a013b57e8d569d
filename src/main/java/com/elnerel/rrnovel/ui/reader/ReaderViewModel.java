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
import com.elnerel.rrnovel.util.SharePreferenceUtil;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

public class ReaderViewModel extends BaseViewModel implements CoroutineScope {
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
        return (CoroutineContext) Dispatchers.getMain();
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

    /** 服务器是否对非会员开启阅读页的开通会员限制 */
    public final boolean isVipUser() {
        return !Boolean.FALSE.equals(SharePreferenceUtil.Companion.getInstance().get(SharePreferenceUtil.Companion.getSHOW_READ_DREDGE_VIP_LAYOUT(), true));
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
