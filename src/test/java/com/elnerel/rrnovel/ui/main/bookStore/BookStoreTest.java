package com.elnerel.rrnovel.ui.main.bookStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ListBookStoreBookItemBinding;
import com.elnerel.rrnovel.ui.base.BaseViewHolder;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity;
import com.elnerel.rrnovel.ui.booksList.BooksListActivity;
import com.elnerel.rrnovel.ui.main.MainActivity;
import com.elnerel.rrnovel.ui.widget.adapter.HeaderFooterAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BookStoreTest {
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

    private static void tap(RecyclerView recycler, int position) {
        laidOut(recycler).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void storeCategoryOpensTheBooksListOfThatCategory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getViewDataBinding().bottomNavigation.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment store = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof BookStoreFragment) store = f;
        RecyclerView types = store.getView().findViewById(R.id.book_store_list_type);
        RecyclerView grid = store.getView().findViewById(R.id.book_store_list_book);
        await("categories", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        assertEquals("男生|女生|", texts(laidOut(types)));
        assertTrue(texts(laidOut(grid)), texts(grid).startsWith("玄幻|"));

        tap(types, 1);
        shadowOf(Looper.getMainLooper()).idle();
        String cells = texts(laidOut(grid));
        assertTrue(cells, cells.contains("古言|") && cells.contains("现言|") && !cells.contains("玄幻"));

        tap(grid, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BooksListActivity.class.getName(), open.getComponent().getClassName());
        BooksListActivity list = Robolectric.buildActivity(BooksListActivity.class, open).setup().get();
        RecyclerView rows = list.getViewDataBinding().recyclerview.getRecyclerView();
        await("books of 古言", () -> ((HeaderFooterAdapter<?>) rows.getAdapter()).getCount() == 1);
        assertEquals("古言", list.getSupportActionBar().getTitle());
        BaseViewHolder row = (BaseViewHolder) laidOut(rows).findViewHolderForAdapterPosition(0);
        ListBookStoreBookItemBinding book = (ListBookStoreBookItemBinding) row.getBinding();
        assertEquals("长安月", book.titleText.getText().toString());

        book.clickableLayout.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("novelBookId", 0));
        assertEquals("长安月", detail.getStringExtra("novelBookName"));
    }
}
