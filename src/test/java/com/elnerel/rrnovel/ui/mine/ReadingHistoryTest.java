package com.elnerel.rrnovel.ui.mine;

import static com.elnerel.rrnovel.ui.mine.AccountTest.await;
import static com.elnerel.rrnovel.ui.mine.AccountTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity;
import com.elnerel.rrnovel.ui.mine.history.ReadingHistoryActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ReadingHistoryTest {
    private static ApiServer server;

    @org.junit.Before
    public void freshDatabase() throws Exception {
        com.elnerel.rrnovel.FreshDatabase.reset();
    }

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

    private static void visitDetail(int bookId, String name) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra("novelBookName", name).putExtra("novelBookId", bookId);
        Robolectric.buildActivity(BookDetailActivity.class, intent).setup().pause().stop().destroy().get();
        Thread.sleep(20);
    }

    private static RecyclerView list(ReadingHistoryActivity activity) {
        return activity.getViewDataBinding().historyRecyclerView;
    }

    @Test
    public void visitedBooksAreListedNewestFirstOpenTheirDetailAndClear() throws Exception {
        visitDetail(3, "城南夜雨");
        visitDetail(5, "晴天来信");
        ReadingHistoryActivity activity = Robolectric.buildActivity(ReadingHistoryActivity.class).setup().get();
        RecyclerView list = list(activity);
        await("two books in history", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertTrue(shows(list.getChildAt(0), "晴天来信"));
        assertTrue(shows(list.getChildAt(1), "城南夜雨"));

        list.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("城南夜雨", opened.getStringExtra("novelBookName"));
        assertEquals(3, opened.getIntExtra("novelBookId", 0));

        shadowOf(activity).clickMenuItem(R.id.clear_history);
        await("history cleared", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void historyIsEmptyWithoutReading() throws Exception {
        ReadingHistoryActivity activity = Robolectric.buildActivity(ReadingHistoryActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }
}
