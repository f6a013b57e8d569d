package com.elnerel.rrnovel.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elnerel.rrnovel.AppExecutors;
import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.data.bean.User;
import com.elnerel.rrnovel.data.bean.response.BookDetailInfoResponse;
import com.elnerel.rrnovel.data.bean.response.BookShelfListResponse;
import com.elnerel.rrnovel.data.network.ResponseCallback;
import com.elnerel.rrnovel.di.provider.HttpServiceModule;
import com.elnerel.rrnovel.di.provider.NetworkModule;
import com.elnerel.rrnovel.util.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;

/**
 * DataRepository against the API stand-in, wired as the Dagger modules wire it.
 */
@Config(application = Application.class)
public class DataRepositoryTest extends AppTestBase {
    private DataRepository repository;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharePreferenceUtil.Companion.getInstance().init(app);
        NetworkModule network = new NetworkModule();
        OkHttpClient client = network.provideOkHttpClient(network.provideLoggingInterceptor(),
                network.provideBasicParamsInterceptor(app), network.provideCache(network.provideCacheFile(app)));
        HttpServiceModule http = new HttpServiceModule();
        repository = new DataRepository(app, http.provideHttpService(http.provideRetrofit(client)), new AppExecutors());
    }

    private static final class Result<T> extends ResponseCallback<T> {
        volatile boolean done;
        int code = -1;
        T data;
        Throwable failure;

        Result() { super(null); }

        @Override public void onSuccess(T t) { code = 0; data = t; }
        @Override public void onError(int errorCode, String message) { code = errorCode; }
        @Override public void onError(Throwable e) { failure = e; }
        @Override public void onFinish() { done = true; }

        Result<T> await() throws InterruptedException {
            AppTestBase.await("no answer from the server stand-in", () -> done || failure != null);
            if (failure != null) throw new AssertionError(failure);
            return this;
        }
    }

    private User login(String password) throws InterruptedException {
        Result<User> result = new Result<>();
        repository.login(MOBILE, password, "", 2, result);
        assertEquals(0, result.await().code);
        return result.data;
    }

    @Test
    public void loginStoresTheUserAndWrongPasswordIsRefused() throws Exception {
        Result<User> wrong = new Result<>();
        repository.login(MOBILE, "wrong-password", "", 2, wrong);
        assertEquals(6001, wrong.await().code);
        assertFalse(repository.isLogin());

        User user = login("abc12345");
        SharePreferenceUtil prefs = SharePreferenceUtil.Companion.getInstance();
        assertTrue(repository.isLogin());
        assertEquals(MOBILE, repository.getMobileNo());
        assertEquals(Integer.valueOf(1), prefs.get(SharePreferenceUtil.Companion.getUSER_ID(), 0));
        assertEquals(user.getToken(), prefs.get(SharePreferenceUtil.Companion.getTOKEN(), ""));
        assertEquals(1, repository.getUserId2());
    }

    @Test
    public void bookDetailOfSeededBookIsReadAndKept() throws Exception {
        Result<BookDetailInfoResponse> result = new Result<>();
        repository.getNoverDetail(3, result);
        assertEquals(0, result.await().code);
        assertEquals("城南夜雨", result.data.getNovelBookName());
        assertEquals("苏晚", result.data.getAuthor());
        assertEquals(6, result.data.getChapterCount());
        assertEquals("城南夜雨", repository.getNoverDetailLiveData(3).getValue().getNovelBookName());
    }

    @Test
    public void bookAddedToShelfIsListed() throws Exception {
        login("abc12345");
        Result<String> add = new Result<>();
        repository.addNovelFromBookshelf("山海旧事", 2, add);
        assertEquals(0, add.await().code);

        Result<BookShelfListResponse> shelf = new Result<>();
        repository.getBookShelfList(shelf);
        assertEquals(0, shelf.await().code);
        assertEquals(1, shelf.data.getBooks().length);
        assertEquals(2, shelf.data.getBooks()[0].getNovelBookId());
        assertTrue(repository.isInBookShelf(2));
    }
}
