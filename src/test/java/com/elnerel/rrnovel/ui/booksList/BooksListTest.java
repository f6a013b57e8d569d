package com.elnerel.rrnovel.ui.booksList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnerel.rrnovel.databinding.ListBookStoreBookItemBinding;
import com.elnerel.rrnovel.ui.base.BaseViewHolder;
import com.elnerel.rrnovel.ui.webview.WebViewActivity;
import com.elnerel.rrnovel.ui.widget.adapter.HeaderFooterAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BooksListTest {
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

    static RecyclerView list(BooksListActivity activity) {
        return activity.getViewDataBinding().recyclerview.getRecyclerView();
    }

    static int rows(BooksListActivity activity) {
        return ((HeaderFooterAdapter<?>) list(activity).getAdapter()).getCount();
    }

    /** Lays the whole list out, as scrolling to its end would, so the footer binds and asks for more. */
    static RecyclerView showAll(BooksListActivity activity) {
        RecyclerView recycler = list(activity);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 20000);
        return recycler;
    }

    static String title(RecyclerView recycler, int position) {
        BaseViewHolder holder = (BaseViewHolder) recycler.findViewHolderForAdapterPosition(position);
        return ((ListBookStoreBookItemBinding) holder.getBinding()).titleText.getText().toString();
    }

    @Test
    public void secondPageLoadsAtTheEndAndRefreshStartsOver() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BooksListActivity.class)
                .putExtra("categoryId", Integer.valueOf(22)).putExtra("typeName", "现言");
        BooksListActivity activity = Robolectric.buildActivity(BooksListActivity.class, intent).setup().get();
        await("first page of 10", () -> rows(activity) == 10);
        assertEquals("现言", activity.getSupportActionBar().getTitle());
        assertEquals("晴天来信", title(showAll(activity), 0));

        await("second page", () -> rows(activity) == 11);
        assertEquals("小满", title(showAll(activity), 10));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("an empty third page adds nothing", 11, rows(activity));

        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.getViewDataBinding().recyclerview.getSwipeToRefresh())).onRefresh();
        await("refresh replaces the list with page 1", () -> rows(activity) == 10);
    }

    @Test
    public void apiBooksOpenTheirLinkInTheWebPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BooksListActivity.class).putExtra("api", true);
        BooksListActivity activity = Robolectric.buildActivity(BooksListActivity.class, intent).setup().get();
        await("api books", () -> rows(activity) == 2);
        RecyclerView recycler = showAll(activity);
        assertEquals("海上来客", title(recycler, 0));
        BaseViewHolder holder = (BaseViewHolder) recycler.findViewHolderForAdapterPosition(1);
        ((ListBookStoreBookItemBinding) holder.getBinding()).clickableLayout.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://books.example/api/2", web.getStringExtra(Intent.EXTRA_TEXT));
    }
}
