/*
 * Serves every data operation the screens use. Each remote call builds its body through data() and
 * runs through request(), which subscribes on a background scheduler. A side-effect step then
 * stores the reply in Room or preferences, and the result reaches the caller's ResponseCallback on
 * the main thread. The LiveData getters expose Room tables and a per-book detail cache, so screens
 * update when those writes land. Account state lives in preferences, and signedInUserId carries
 * the current user id into LiveData across login and logout.
 */
package com.elnerel.rrnovel.data;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.elnerel.rrnovel.AppExecutors;
import com.elnerel.rrnovel.data.bean.User;
import com.elnerel.rrnovel.data.bean.request.BaseRequest;
import com.elnerel.rrnovel.data.bean.response.*;
import com.elnerel.rrnovel.data.db.AppDataBase;
import com.elnerel.rrnovel.data.db.BookCategoryDao;
import com.elnerel.rrnovel.data.db.entity.BookInfo;
import com.elnerel.rrnovel.data.db.entity.BookShelfTable;
import com.elnerel.rrnovel.data.db.table.*;
import com.elnerel.rrnovel.data.network.HttpResponse;
import com.elnerel.rrnovel.data.network.HttpService;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.ui.bookChapters.chapterList.BookDetailChaptersItem;
import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem;
import com.elnerel.rrnovel.ui.mine.history.HistoryItem;
import com.elnerel.rrnovel.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;

/**
 * The one source of data for every view model: the book API (each request an AES envelope built by
 * BaseRequest), the Room database, and the signed-in account kept in preferences.
 */
public final class DataRepository {
    /**
     * Passed to BaseRequest with every call and used to open the database.
     */
    private final Context context;
    private final HttpService httpService;
    private final AppExecutors executors;
    private final AppDataBase appDataBase;
    /**
     * One LiveData per book id, created the first time it is asked for and kept for the
     * repository's lifetime. It is a ConcurrentHashMap because getNoverDetail reaches it from the
     * main thread and from its background side effect.
     */
    private final Map<Integer, MutableLiveData<BookDetailInfoResponse>> details = new ConcurrentHashMap<>();
    /**
     * Current user id as LiveData. It stays unset until getUserVipInfoLiveData seeds it from
     * preferences. After that, login moves it with postValue from a background thread, and logout
     * moves it with setValue, so logout must run on the main thread.
     */
    private final MutableLiveData<Integer> signedInUserId = new MutableLiveData<>();

    public DataRepository(Context context, HttpService httpService, AppExecutors executors) {
        this.context = context;
        this.httpService = httpService;
        this.executors = executors;
        this.appDataBase = AppDataBase.getInstance(context);
    }

    /**
     * Builds a JSON body from alternating key and value arguments. Keys must be Strings and the
     * count must be even. For example, data("login", "mobileNo", m, "loginType", 1) gives
     * {mobileNo: m, loginType: 1}. An odd count throws ArrayIndexOutOfBoundsException when it
     * reads the missing value.
     */
    private String data(String call, Object... pairs) {
        JSONObject body = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) body.put((String) pairs[i], pairs[i + 1]);
        return new BaseRequest<>(context, this, body, call).toJsonString();
    }

    /**
     * Default path: the request is subscribed on Schedulers.io().
     */
    private <T> void request(Observable<HttpResponse<T>> call, Consumer<HttpResponse<T>> onNext, ResponseCallback<T> callback) {
        request(call, Schedulers.io(), onNext, callback);
    }

    /**
     * doOnNext runs before observeOn hands the item to the main thread, so database and preference
     * writes finish before the caller's callback sees the reply. Errors go to an HttpErrorConsumer
     * wrapped around the same callback.
     */
    private <T> void request(Observable<HttpResponse<T>> call, Scheduler on, Consumer<HttpResponse<T>> onNext, ResponseCallback<T> callback) {
        call.subscribeOn(on).doOnNext(onNext).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, new HttpErrorConsumer<>(callback));
    }

    private static SharePreferenceUtil prefs() {
        return SharePreferenceUtil.Companion.getInstance();
    }

    /**
     * Turns a stored null into "", so callers such as isLogin only need to test for emptiness.
     */
    private static String pref(String key) {
        String value = prefs().get(key, "");
        return value == null ? "" : value;
    }

    /**
     * Returns 0 when no user id is stored, as after logout.
     */
    private int userId() {
        Integer id = prefs().get(SharePreferenceUtil.Companion.getUSER_ID(), 0);
        return id == null ? 0 : id;
    }

    public AppDataBase getAppDataBase() {
        return appDataBase;
    }

    // account

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public String getMobileNo() {
        return pref(SharePreferenceUtil.Companion.getLOGIN_NUMBER());
    }

    public String getToken() {
        return pref(SharePreferenceUtil.Companion.getTOKEN());
    }

    /**
     * Same value as userId(), boxed as an Object.
     */
    public Object getUserId2() {
        return userId();
    }

    public void sendCode(String mobile, ResponseCallback<String> callback) {
        request(httpService.sendCode(data("sendCode", "mobileNo", mobile)), NoOpStringConsumer.INSTANCE, callback);
    }

    public void register(String mobile, String password, String code, ResponseCallback<String> callback) {
        request(httpService.register(data("register", "mobileNo", mobile, "password", password, "code", code)), NoOpStringConsumerAlt.INSTANCE, callback);
    }

    public void resetPwd(String mobile, String password, String code, ResponseCallback<String> callback) {
        request(httpService.resetPwd(data("resetPwd", "mobileNo", mobile, "password", password, "code", code)), NoOpStringConsumerAlt.INSTANCE, callback);
    }

    /** mode 1 signs in with the SMS code, 2 with the password. */
    public void login(String mobile, String password, String code, int mode, ResponseCallback<User> callback) {
        // The side effect runs only on success. It stores the number, id and token, saves the VIP
        // record, publishes the new id and reloads the server shelf into Room. A failed login
        // changes nothing locally.
        request(httpService.login(data("login", "mobileNo", mobile, "password", password, "code", code, "loginType", mode)), r -> {
            if (!r.isSuccess()) return;
            User user = r.getData();
            prefs().set(SharePreferenceUtil.Companion.getLOGIN_NUMBER(), user.getMobileNo());
            prefs().set(SharePreferenceUtil.Companion.getUSER_ID(), user.getUserId());
            prefs().set(SharePreferenceUtil.Companion.getTOKEN(), user.getToken());
            saveVip(user);
            // Uses postValue because this step runs off the main thread.
            signedInUserId.postValue(user.getUserId());
            // Reloads the shelf so that Room holds this user's books.
            getBookShelfList(new BookShelfListObserver(null, false));
        }, callback);
    }

    /**
     * Clears the token, which alone makes isLogin false, along with the user id and the VIP flag.
     * It then empties the shelf table on the disk thread. setValue needs the main thread. Other
     * tables are left as they are.
     */
    public void logout() {
        prefs().set(SharePreferenceUtil.Companion.getTOKEN(), "");
        prefs().set(SharePreferenceUtil.Companion.getUSER_ID(), 0);
        prefs().set(SharePreferenceUtil.Companion.getIS_VIP_NOMAL(), false);
        signedInUserId.setValue(0);
        executors.diskIO().execute(() -> appDataBase.bookShelfDao().deleteAll());
    }

    /**
     * Runs on the caller's thread, which is off the main thread when called from a request side
     * effect. status 1 sets IS_VIP_NOMAL to true, and any other value, such as 2, sets it to
     * false.
     */
    private void saveVip(User user) {
        appDataBase.userVipInfoDao().insertUserVipInfo(new UserVipInfoTable(user.getEndTime(), user.getFirstRenew(),
                user.getRenewal(), user.getStatus(), user.getUserId(), user.getBuyVipType()));
        prefs().set(SharePreferenceUtil.Companion.getIS_VIP_NOMAL(), user.getStatus() == 1);
    }

    /** Asks the server for the user's VIP state and stores it (vipInfo table, IS_VIP_NOMAL). */
    public void refreshUserVipInfo() {
        // Does nothing when signed out. The reply is only stored, and the callback is an empty
        // ResponseCallback, so no screen is told about the result.
        if (isLogin()) request(httpService.getUserInfo(data("getUserInfo")), r -> {
            if (r.isSuccess()) saveVip(r.getData());
        }, new ResponseCallback<User>(null) { });
    }

    /** The signed-in user's VIP record, following each login and logout. */
    public LiveData<UserVipInfoTable> getUserVipInfoLiveData() {
        refreshUserVipInfo();
        // Seeds the id once from preferences so switchMap has a starting value. Later calls keep
        // whatever value login or logout set.
        if (signedInUserId.getValue() == null) signedInUserId.setValue(userId());
        // Each change of id swaps the source to that user's row, so observers follow account
        // changes without subscribing again. Every call returns a new switchMap over the shared
        // id.
        return Transformations.switchMap(signedInUserId, appDataBase.userVipInfoDao()::getVipInfoFromUserIdLiveData);
    }

    // shelf

    public void getBookShelfList(ResponseCallback<BookShelfListResponse> callback) {
        // Subscribes on the single diskIO thread instead of Schedulers.io().
        request(httpService.getBookShelfList(data("getBookShelfList")), Schedulers.from(executors.diskIO()), r -> {
            // The delete and the reinserts run in one transaction, so shelf observers never see a
            // half-filled table. A failed reply leaves the old shelf untouched.
            if (r.isSuccess()) appDataBase.runInTransaction(() -> {
                appDataBase.bookShelfDao().deleteAll();
                for (BookDetailInfoResponse book : r.getData().getBooks()) {
                    saveBook(book);
                    // Each row is tagged with the stored user id, which is 0 when signed out.
                    appDataBase.bookShelfDao().insertBookShelf(new BookShelfTable(book.getNovelBookId(), userId()));
                }
            });
        }, callback);
    }

    public LiveData<List<BookShelfListItem>> getBookShelfLiveData() {
        return appDataBase.bookShelfDao().getBookShelfListLiveData();
    }

    public LiveData<List<BookShelfListItem>> observeBookShelf() {
        return getBookShelfLiveData();
    }

    public boolean isInBookShelf(int novelBookId) {
        // Reads the shelf table directly and returns true when a row exists for this id.
        return appDataBase.bookShelfDao().getBookShelfTable(novelBookId) != null;
    }

    public void addNovelFromBookshelf(String novelBookName, int novelBookId, ResponseCallback<String> callback) {
        request(httpService.addNovelFromBookshelf(data("addNovelFromBookshelf", "novelBookId", novelBookId, "novelBookName", novelBookName)), r -> {
            // On success the whole shelf is reloaded from the server instead of inserting one row
            // locally, so Room matches the server's list.
            if (r.isSuccess()) getBookShelfList(new BookShelfListObserver(null, false));
        }, callback);
    }

    public void addNovelFromBookshelfNew(boolean autoBuy, boolean download, int chapterId, String chapterName, String novelBookName,
                                         int novelBookId, int type, ResponseCallback<String> callback) {
        addNovelFromBookshelf(novelBookName, novelBookId, callback);
    }

    public void delNovelFromBookshelf(int novelBookId, String novelBookName, ResponseCallback<String> callback) {
        request(httpService.delNovelFromBookshelf(data("delNovelFromBookshelf", "novelBookId", novelBookId, "novelBookName", novelBookName)), Schedulers.from(executors.diskIO()), r -> {
            // DelNovelFromBookshelfConsumer sees every reply first. The local row is removed only
            // on success, and only that one row.
            DelNovelFromBookshelfConsumer.INSTANCE.accept(r);
            if (r.isSuccess()) appDataBase.bookShelfDao().deleteBookShelf(novelBookId);
        }, callback);
    }

    public void removeBookShelf(int novelBookId, String novelBookName, ResponseCallback<String> callback) {
        delNovelFromBookshelf(novelBookId, novelBookName, callback);
    }

    public void getBookShelfBannerAndTips(ResponseCallback<BookShelfBannerAndTips> callback) {
        request(httpService.getBookShelfBannerAndTips(data("getBookShelfBannerAndTips")), BookShelfBannerAndTipsConsumer.INSTANCE, callback);
    }

    /** type 100 shelf, 101 read by others, 102 same kind, or a concentration type id. */
    public void getRecommendListData(int type, int parentId, int count, ResponseCallback<ConcentrationClassifyTypeData> callback) {
        request(httpService.getRecommendListData(data("getRecommendListData", "type", type, "parentId", parentId, "count", count)),
                RecommendListConsumer.INSTANCE, callback);
    }

    public void getRecommendList(int type, int parentId, int count, ResponseCallback<ConcentrationClassifyTypeData> callback) {
        getRecommendListData(type, parentId, count, callback);
    }

    // store and concentration

    public void getConcentrationListData(int typeId, ResponseCallback<ConcentrationResponse> callback) {
        request(httpService.getConcentrationListData(data("getConcentrationListData", "typeId", typeId)), ConcentrationListConsumer.INSTANCE, callback);
    }

    /** type 1 the concentration tabs, 2 the store categories; the titles are kept in their tables. */
    public void getBookTypes(int type, ResponseCallback<BookStoreTypeResponse> callback) {
        // Titles are upserted one by one, and then the full id list from the reply is passed to
        // the matching delete call. type 2 uses the store tables; any other value, not only 1,
        // uses the concentration tables.
        request(httpService.getBookTypes(data("getBookTypes", "type", type)), r -> {
            if (!r.isSuccess()) return;
            BookCategoryDao dao = appDataBase.bookCategoryDao();
            List<Integer> ids = new ArrayList<>();
            for (ItemsInfo item : r.getData().getItems()) {
                ids.add(item.getCategory_id());
                if (type == 2) dao.insertBookStoreCategoryTitle(new BookStoreTitleTable(item.getCategory_id(), item.getCategory_name()));
                else dao.insertBookConcentrationCategoryTitle(new BookConcentrationTitleTable(item.getCategory_id(), item.getCategory_name()));
            }
            if (type == 2) dao.delBookStoreCategoryTitleLists(ids);
            else dao.delBookConcentrationCategoryTitles(ids);
        }, callback);
    }

    public LiveData<List<BookStoreTitleTable>> getBookStoreTitles() {
        return appDataBase.bookCategoryDao().getBookStoreCategoryTitleLiveData();
    }

    public LiveData<List<BookConcentrationTitleTable>> getConcentrationTitles() {
        return appDataBase.bookCategoryDao().getBookConcentrationCategoryTitleList();
    }

    public void getBookTypeList(int categoryId, int page, ResponseCallback<BookStoreTypeListResponseNew> callback) {
        request(httpService.getBookTypeList(data("getBookTypeList", "categoryId", categoryId, "page", page)), BookTypesConsumer.INSTANCE, callback);
    }

    public void getApiBooks(int page, int pageSize, ResponseCallback<ApiBooksResponse> callback) {
        request(httpService.getApiBooks(data("getApiBooks", "page", page, "pageSize", pageSize)), ApiBooksConsumer.INSTANCE, callback);
    }

    // books and chapters

    public void getNoverDetail(int novelBookId, ResponseCallback<BookDetailInfoResponse> callback) {
        // Clears the cached detail first, using setValue, so this must be called on the main
        // thread. Observers of this id then see null until the new reply arrives, and a failed
        // reply leaves the value null.
        getNoverDetailLiveData(novelBookId).setValue(null);
        request(httpService.getNoverDetail(data("getNoverDetail", "novelBookId", novelBookId)), r -> {
            if (!r.isSuccess()) return;
            saveBook(r.getData());
            // Saved to Room before observers receive it.
            getNoverDetailLiveData(novelBookId).postValue(r.getData());
        }, callback);
    }

    public MutableLiveData<BookDetailInfoResponse> getNoverDetailLiveData(int novelBookId) {
        // computeIfAbsent is atomic on a ConcurrentHashMap, so all callers for one id share the
        // same instance. Nothing in this class ever removes an entry.
        return details.computeIfAbsent(novelBookId, id -> new MutableLiveData<>());
    }

    /**
     * Copies the reply's fields into a BookInfo row; currentReadProgress is not carried over.
     */
    private void saveBook(BookDetailInfoResponse b) {
        appDataBase.bookDetailInfoDao().insertBookInfo(new BookInfo(b.getCoverUrl(), b.getUpdateState(), b.getWordCount(), b.getAuthor(),
                b.getChapterCount(), b.getDescription(), b.getNovelBookName(), b.getCategoryName(), b.getNovelBookId(),
                b.isOnBookshelf(), b.getParentId(), b.getCategoryId()));
    }

    public void addBookInfoToDB(BookInfo bookInfo) {
        // Queues the insert on the disk thread and returns before the write happens.
        executors.diskIO().execute(() -> appDataBase.bookDetailInfoDao().insertBookInfo(bookInfo));
    }

    public void getNovelChapterList(String novelBookName, int novelBookId, ResponseCallback<BookChapterListResponse> callback) {
        request(httpService.getNovelChapterList(data("getNovelChapterList", "novelBookId", novelBookId, "novelBookName", novelBookName)), r -> {
            if (!r.isSuccess()) return;
            List<BookChaptersTable> chapters = new ArrayList<>();
            for (BookDetailChaptersItem c : r.getData().getChapterList())
                chapters.add(new BookChaptersTable(c.getChapterId(), c.getChapterName(), chapters.size(), userId(), novelBookId));
            appDataBase.bookContentsDao().insertBookChapters(chapters);
        }, callback);
    }

    /**
     * Builds the same body as getNovelChapterList but returns the unexecuted Retrofit Call.
     * Nothing is saved to Room, and the caller must execute or enqueue it.
     */
    public Call<HttpResponse<BookChapterListResponse>> getNovelChapterListDispatch(String novelBookName, int novelBookId) {
        return httpService.getNovelChapterListDispatch(data("getNovelChapterList", "novelBookId", novelBookId, "novelBookName", novelBookName));
    }

    /**
     * Shared by the Rx variant and the Call variant so both send identical bodies.
     */
    private String contentData(int start, int count, boolean download, String novelBookName, int type, int novelBookId) {
        return data("getNovelContentList", "start", start, "count", count, "download", download, "novelBookName", novelBookName,
                "type", type, "novelBookId", novelBookId);
    }

    /** Chapters from position start (0 first), count of them; download asks for the whole book (VIP). */
    public void getNovelContentList(int start, int count, boolean download, String novelBookName, int type, int novelBookId,
                                    ResponseCallback<BoolkContentListResponse> callback) {
        request(httpService.getNovelContentList(contentData(start, count, download, novelBookName, type, novelBookId)), r -> {
            // Runs on every reply, success or not, before anything is stored.
            NovelContentListConsumer.INSTANCE.accept(r);
            if (!r.isSuccess()) return;
            List<BookContentsTable> contents = new ArrayList<>();
            for (BoolkContentListResponse.Content c : r.getData().getContentList())
                contents.add(new BookContentsTable(c.getContent(), c.getChapterName(), c.getChapterId(), userId(), novelBookId));
            appDataBase.bookContentsDao().insertBookContents(contents);
        }, callback);
    }

    public Call<HttpResponse<BoolkContentListResponse>> getNovelContentListDispatch(int start, int count, boolean download,
                                                                                    String novelBookName, int type, int novelBookId) {
        return httpService.getNovelContentListDispatch(contentData(start, count, download, novelBookName, type, novelBookId));
    }

    public void downloadWholeNovel(int novelBookId, String novelBookName, int chapterCount, ResponseCallback<BoolkContentListResponse> callback) {
        // Sends two independent requests. The chapter list is saved by its own side effect, while
        // the caller's callback hears only the content request. For example, with chapterCount 120
        // the content request asks for positions 0 to 119, with download true and type 1.
        getNovelChapterList(novelBookName, novelBookId, new DownloadWholeNovelObserver(null, false));
        getNovelContentList(0, chapterCount, true, novelBookName, 1, novelBookId, callback);
    }

    public void downloadBook(int novelBookId, String novelBookName, int chapterCount, ResponseCallback<BoolkContentListResponse> callback) {
        downloadWholeNovel(novelBookId, novelBookName, chapterCount, callback);
    }

    public int getBookDownloadChapterCount(int novelBookId) {
        // Counts the stored content rows for this book, which are its downloaded chapters.
        return appDataBase.bookContentsDao().getBookContentCount(novelBookId);
    }

    public int getDownloadedChapterCount(int novelBookId) {
        return getBookDownloadChapterCount(novelBookId);
    }

    // reading progress and history

    public void addReadProgress(int chapterId, String novelBookName, int type, String progress, int novelBookId, String chapterName,
                                ResponseCallback<String> callback) {
        // Local progress and history are written on the disk thread whether or not the user is
        // signed in. The server call is made only when signed in, so a signed-out caller's
        // callback is never invoked.
        executors.diskIO().execute(() -> {
            appDataBase.readProgressDao().insertReadProgress(new ReadProgress(progress, System.currentTimeMillis(), chapterName, novelBookId, chapterId));
            appDataBase.readingHistoryDao().insert2ReadTable(new ReadHistoryTable(novelBookId));
        });
        if (isLogin()) request(httpService.addReadProgress(data("addReadProgress", "currentReadChapterId", chapterId, "novelBookName", novelBookName,
                "type", type, "currentReadProgress", progress, "novelBookId", novelBookId, "currentChapterName", chapterName)),
                AddReadProgressConsumer.INSTANCE, callback);
    }

    public void updateReadHistoryTime(int novelBookId) {
        executors.diskIO().execute(() -> {
            // Always refreshes the history row first.
            appDataBase.readingHistoryDao().insert2ReadTable(new ReadHistoryTable(novelBookId));
            // With no progress row yet, this inserts an empty progress stamped with the current
            // time, using chapter id 0 and empty text. Otherwise only the history time is updated.
            if (appDataBase.readProgressDao().getByBookId(novelBookId) == null)
                appDataBase.readProgressDao().insertReadProgress(new ReadProgress("", System.currentTimeMillis(), "", novelBookId, 0));
            else appDataBase.readingHistoryDao().updateReadTime(System.currentTimeMillis(), novelBookId);
        });
    }

    public LiveData<List<HistoryItem>> getReadingHistory() {
        return appDataBase.readingHistoryDao().getAllHistoryItem();
    }

    public void clearReadHistory() {
        executors.diskIO().execute(() -> appDataBase.readingHistoryDao().delete());
    }

    // VIP and payment

    public void getDredgeVipCost(ResponseCallback<DredgeVipMemberResponse> callback) {
        request(httpService.getDredgeVipCost(data("getDredgeVipCost")), DredgeVipMemberConsumer.INSTANCE, callback);
    }

    /** payType 1 Alipay, 2 WeChat; amount in cents of the chosen price. */
    public void orderDredgeVip(int amount, int payType, int priceId, ResponseCallback<OrderDredgeParmer> callback) {
        request(httpService.orderDredgeVip(data("orderDredgeVip", "amount", amount, "payType", payType, "priceId", priceId)),
                OrderDredgeVipConsumer.INSTANCE, callback);
    }

    /** status 2 paid (the new VIP state is fetched), 3 failed, 7 still waiting. */
    public void queryWxPayResult(String outTradeNo, int payMode, ResponseCallback<PayResult> callback) {
        request(httpService.queryWxPayResult(data("queryWxPayResult", "outTradeNo", outTradeNo, "payMode", payMode)), r -> {
            WxPayResultConsumer.INSTANCE.accept(r);
            // Only status 2 triggers refreshUserVipInfo, which itself runs only when signed in.
            // Statuses 3 and 7 just reach the callback.
            if (r.isSuccess() && r.getData().getStatus() == 2) refreshUserVipInfo();
        }, callback);
    }

    public void getVipPayRecordsInfo(ResponseCallback<String> callback) {
        request(httpService.getVipPayRecordsInfo(data("getVipPayRecordsInfo")), NoOpStringConsumer.INSTANCE, callback);
    }

    public void getShowDredgeLayout(ResponseCallback<Integer> callback) {
        request(httpService.getShowDredgeLayout(data("getShowDredgeLayout")), ShowDredgeLayoutConsumer.INSTANCE, callback);
    }

    // search

    public void getBookSearchRecommend(int page, ResponseCallback<ConcentrationClassifyTypeData> callback) {
        request(httpService.getBookSearchRecommend(data("getBookSearchRecommend", "page", page)), BookSearchRecommendConsumer.INSTANCE, callback);
    }

    /** The search itself: books whose name or author holds the keyword. */
    public void getBookSearchButton(String keyword, ResponseCallback<ConcentrationClassifyTypeData> callback) {
        request(httpService.getBookSearchButton(data("getBookSearchButton", "keyword", keyword)), BookSearchButtonConsumer.INSTANCE, callback);
    }

    /** Suggestions while typing: matching authors and book names. */
    public void getSearchText(String keyword, ResponseCallback<SearchTextResponse> callback) {
        request(httpService.getSearchText(data("getSearchText", "keyword", keyword)), SearchTextConsumer.INSTANCE, callback);
    }
}
