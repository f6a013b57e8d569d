package com.elnerel.rrnovel.ui.main.bookStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.booksList.BooksListActivity;
import com.elnerel.rrnovel.ui.main.MainActivity;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.BookStoreViewPagerFragment;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.fragment.BookStoreItemFragment;
import com.elnerel.rrnovel.ui.widget.PagerSlidingTabStrip;
import com.elnerel.rrnovel.ui.widget.adapter.HeaderFooterAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BookStoreViewPagerTest {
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

    @Before
    public void freshDatabase() throws Exception {
        com.elnerel.rrnovel.FreshDatabase.reset();
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static RecyclerView laidOut(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
        return recycler;
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    private static RecyclerView page(Fragment pager, int categoryId) {
        for (Fragment f : pager.getChildFragmentManager().getFragments())
            if (f instanceof BookStoreItemFragment && ((BookStoreItemFragment) f).getCategoryId() == categoryId && f.getView() != null)
                return laidOut(f.getView().findViewById(R.id.book_store_list_book));
        return null;
    }

    @Test
    public void pagerTabsShowTheStoreCategoriesAndEachPageItsChildren() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getViewDataBinding().bottomNavigation.selectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment pager = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof BookStoreViewPagerFragment) pager = f;
        PagerSlidingTabStrip strip = pager.getView().findViewById(R.id.topic_viewpager_title);
        ViewPager pages = pager.getView().findViewById(R.id.view_pager);
        await("tabs", () -> strip.getTabCount() == 2);
        assertEquals("男生", strip.getTabAt(0).getText());
        assertEquals("女生", strip.getTabAt(1).getText());

        Fragment store = pager;
        await("男生 page", () -> page(store, 1) != null && texts(page(store, 1)).startsWith("玄幻|") && texts(page(store, 1)).contains("都市|"));
        assertTrue(texts(page(store, 1)), !texts(page(store, 1)).contains("古言"));
        pages.setCurrentItem(1);
        await("女生 page", () -> page(store, 2) != null && texts(page(store, 2)).startsWith("古言|"));

        page(store, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BooksListActivity.class.getName(), open.getComponent().getClassName());
        BooksListActivity list = Robolectric.buildActivity(BooksListActivity.class, open).setup().get();
        RecyclerView rows = list.getViewDataBinding().recyclerview.getRecyclerView();
        await("books of 古言", () -> ((HeaderFooterAdapter<?>) rows.getAdapter()).getCount() == 1);
        assertTrue(texts(laidOut(rows)), texts(rows).contains("长安月|"));
    }
}
