package com.elnerel.rrnovel.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnerel.rrnovel.databinding.ActivitySearchBinding;
import com.elnerel.rrnovel.databinding.IconItemBinding;
import com.elnerel.rrnovel.ui.base.BaseViewHolder;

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
public class SearchTest {
    private static ApiServer server;
    private ActivitySearchBinding binding;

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
    public void open() {
        binding = Robolectric.buildActivity(SearchActivity.class).setup().get().getViewDataBinding();
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void keywordFindsMatchingBookAndLandsInHistoryWhereItCanBeDeleted() throws Exception {
        binding.searchEdit.setText("夜雨");
        binding.searchButton.performClick();
        await("result 城南夜雨", () -> count(binding.searchResultRecycler) == 1 && shows(binding.searchResultRecycler, "城南夜雨"));
        assertEquals(View.VISIBLE, binding.searchResultRecycler.getVisibility());

        binding.searchEdit.setText("");
        await("keyword in history", () -> count(binding.historyRecycler) == 2 && shows(binding.historyRecycler, "夜雨"));
        assertEquals(View.VISIBLE, binding.searchScroll.getVisibility());

        BaseViewHolder row = (BaseViewHolder) binding.historyRecycler.findViewHolderForAdapterPosition(0);
        ((IconItemBinding) row.getBinding()).removeIcon.performClick();
        await("history emptied", () -> count(binding.historyRecycler) == 0);
        assertEquals(View.GONE, binding.historyRecycler.getVisibility());
    }

    @Test
    public void typingSuggestsTheAuthorWhoseBooksAreFoundWithoutSavingHistory() throws Exception {
        binding.searchEdit.setText("苏晚");
        await("author suggested", () -> count(binding.searchTextRecycler) == 1 && shows(binding.searchTextRecycler, "苏晚"));
        binding.searchTextRecycler.getChildAt(0).performClick();
        await("author's two books", () -> count(binding.searchResultRecycler) == 2
                && shows(binding.searchResultRecycler, "城南夜雨") && shows(binding.searchResultRecycler, "晴天来信"));
        assertEquals(0, count(binding.historyRecycler));
    }

    @Test
    public void emptyKeywordStartsNoSearchAndSavesNothing() throws Exception {
        binding.searchButton.performClick();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count(binding.searchResultRecycler));
        assertEquals(0, count(binding.historyRecycler));
        assertEquals(View.VISIBLE, binding.searchScroll.getVisibility());
    }
}
