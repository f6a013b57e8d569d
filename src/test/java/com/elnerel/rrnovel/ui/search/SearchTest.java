/*
 * Checks the search screen through its data binding, with a fresh activity for each test. A
 * keyword search fills the result list and is saved in history. A typed author name yields a
 * suggestion whose click searches without saving anything. An empty keyword does nothing. Each
 * check waits on list counts and shown text, then asserts which area is visible.
 */
package com.elnerel.rrnovel.ui.search;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.databinding.ActivitySearchBinding;
import com.elnerel.rrnovel.databinding.IconItemBinding;
import com.elnerel.rrnovel.ui.base.BaseViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTestBase {
    private ActivitySearchBinding binding;

    @Before
    public void open() {
        binding = Robolectric.buildActivity(SearchActivity.class).setup().get().getViewDataBinding();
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

        // Clearing the field switches back to the history area, which now lists the keyword.
        binding.searchEdit.setText("");
        await("keyword in history", () -> count(binding.historyRecycler) == 2 && shows(binding.historyRecycler, "夜雨"));
        assertEquals(View.VISIBLE, binding.searchScroll.getVisibility());

        BaseViewHolder row = (BaseViewHolder) binding.historyRecycler.findViewHolderForAdapterPosition(0);
        ((IconItemBinding) row.getBinding()).removeIcon.performClick();
        await("history emptied", () -> count(binding.historyRecycler) == 0);
        // With no history rows left, the history list is hidden entirely.
        assertEquals(View.GONE, binding.historyRecycler.getVisibility());
    }

    @Test
    public void typingSuggestsTheAuthorWhoseBooksAreFoundWithoutSavingHistory() throws Exception {
        // Only the text is set, with no button click: suggestions follow typing alone.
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
        // A result that never comes cannot be awaited. A fixed pause and then idle give any search
        // the click might have started time to finish before the lists are checked empty.
        Thread.sleep(200);
        idle();
        assertEquals(0, count(binding.searchResultRecycler));
        assertEquals(0, count(binding.historyRecycler));
        assertEquals(View.VISIBLE, binding.searchScroll.getVisibility());
    }
}
