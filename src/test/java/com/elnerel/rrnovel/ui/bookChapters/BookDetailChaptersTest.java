package com.elnerel.rrnovel.ui.bookChapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elnerel.rrnovel.R;

import com.elnerel.rrnovel.reader.model.bean.CollBookBean;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity;
import com.elnerel.rrnovel.ui.readerLibary.reader.ReadActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BookDetailChaptersTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("rrnovel.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("rrnovel.api.url");
        server.stop();
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static RecyclerView chapters(BookDetailChaptersActivity activity) {
        return activity.getViewDataBinding().bookDetailChapters;
    }

    private static SwipeRefreshLayout spinner(BookDetailChaptersActivity activity) {
        return (SwipeRefreshLayout) chapters(activity).getParent();
    }

    private static boolean loading(BookDetailChaptersActivity activity) {
        return spinner(activity).isRefreshing();
    }

    @Test
    public void chapterTapFromTheDetailOpensTheReaderAtThatChapter() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra("novelBookName", "山海旧事").putExtra("novelBookId", 2);
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, open).setup().get();
        await("detail", () -> detail.getViewDataBinding().getBookDetailInfo() != null);
        detail.getViewDataBinding().chapterLayout.performClick();
        Intent list = shadowOf(detail).getNextStartedActivity();
        assertEquals(BookDetailChaptersActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(5, list.getIntExtra("chapterCount", 0));

        BookDetailChaptersActivity activity = Robolectric.buildActivity(BookDetailChaptersActivity.class, list).setup().get();
        await("5 chapters", () -> chapters(activity).getAdapter().getItemCount() == 5);
        await("spinner ends", () -> !loading(activity));
        RecyclerView recycler = chapters(activity);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 2000);
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        JSONObject mark = new JSONObject(read.getStringExtra("mark"));
        assertEquals(2, mark.getInt("cin"));
        assertEquals(2, mark.getInt("bid"));
        assertEquals(2003, mark.getInt("cid"));
        assertEquals(0, mark.getInt("cwp"));
        CollBookBean book = read.getParcelableExtra("extra_coll_book");
        assertEquals("2", book.bookId);
        assertEquals("山海旧事", book.title);
    }

    @Test
    public void pullRefreshReloadsAndAFailedLoadEndsTheSpinner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailChaptersActivity.class)
                .putExtra("novelBookName", "长安月").putExtra("novelBookId", 4).putExtra("chapterCount", 4);
        BookDetailChaptersActivity activity = Robolectric.buildActivity(BookDetailChaptersActivity.class, intent).setup().get();
        await("4 chapters", () -> chapters(activity).getAdapter().getItemCount() == 4);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(spinner(activity))).onRefresh();
        activity.getViewDataBinding().executePendingBindings();
        assertTrue(loading(activity));
        await("refresh ends", () -> !loading(activity));
        assertEquals(4, chapters(activity).getAdapter().getItemCount());

        Intent missing = new Intent(RuntimeEnvironment.getApplication(), BookDetailChaptersActivity.class)
                .putExtra("novelBookName", "无此书").putExtra("novelBookId", 99);
        BookDetailChaptersActivity failed = Robolectric.buildActivity(BookDetailChaptersActivity.class, missing).setup().get();
        await("server error shown", () -> ShadowToast.getLatestToast() != null
                && "书籍不存在".contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast)).getText()));
        await("spinner ends on a server error", () -> !loading(failed));
        assertEquals(0, chapters(failed).getAdapter().getItemCount());
    }
}
