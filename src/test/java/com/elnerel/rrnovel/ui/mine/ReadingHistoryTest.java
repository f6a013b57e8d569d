/*
 * Checks that opening book details fills the reading history newest first, that a row reopens its
 * book, and that the clear menu item empties the list. Visits are made by running
 * BookDetailActivity through its whole lifecycle. The history screen is then built and its
 * RecyclerView read once the rows are laid out.
 */
package com.elnerel.rrnovel.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity;
import com.elnerel.rrnovel.ui.mine.history.ReadingHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReadingHistoryTest extends AppTestBase {
    private static void visitDetail(int bookId, String name) throws InterruptedException {
        // Runs the detail screen from setup through destroy, so anything it records on any
        // lifecycle step is done before the next visit.
        Robolectric.buildActivity(BookDetailActivity.class, detailIntent(bookId, name)).setup().pause().stop().destroy().get();
        // Spaces the two visits apart in time, so their newest-first order cannot tie.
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
        // Both the adapter count and the child count are awaited, because getChildAt needs rows
        // that are already laid out.
        await("two books in history", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertTrue(shows(list.getChildAt(0), "晴天来信"));
        assertTrue(shows(list.getChildAt(1), "城南夜雨"));

        // Row 1 is the older visit, book 3, so its click must start BookDetailActivity with that
        // book's name and id extras.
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
        idle();
        // With no detail visited, the history adapter stays empty once queued work has run.
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }
}
