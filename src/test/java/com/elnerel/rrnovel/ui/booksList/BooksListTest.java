/*
 * Tests paging in the books list of a category. A first page of 10 rows loads, and laying out the
 * whole list makes the footer request page 2, which adds one row. An empty third page adds
 * nothing. A pull-refresh brings the list back to page 1. A second test opens the list in api mode
 * and checks that a book opens its link in WebViewActivity. The static helpers are
 * package-visible.
 */
package com.elnerel.rrnovel.ui.booksList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.databinding.ListBookStoreBookItemBinding;
import com.elnerel.rrnovel.ui.base.BaseViewHolder;
import com.elnerel.rrnovel.ui.webview.WebViewActivity;
import com.elnerel.rrnovel.ui.widget.adapter.HeaderFooterAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BooksListTest extends AppTestBase {
    static RecyclerView list(BooksListActivity activity) {
        return activity.getViewDataBinding().recyclerview.getRecyclerView();
    }

    /**
     * Counts rows with the HeaderFooterAdapter's getCount, not RecyclerView's getItemCount. The
     * tests compare it with book counts: 10, 11, 2 and 1.
     */
    static int rows(BooksListActivity activity) {
        return ((HeaderFooterAdapter<?>) list(activity).getAdapter()).getCount();
    }

    /** Lays the whole list out, as scrolling to its end would, so the footer binds and asks for more. */
    static RecyclerView showAll(BooksListActivity activity) {
        return laidOut(list(activity));
    }

    /**
     * Assumes the holder at that position exists and is a book row. It throws if the list was not
     * laid out first or if the row is not a book item.
     */
    static String title(RecyclerView recycler, int position) {
        BaseViewHolder holder = (BaseViewHolder) recycler.findViewHolderForAdapterPosition(position);
        return ((ListBookStoreBookItemBinding) holder.getBinding()).titleText.getText().toString();
    }

    @Test
    public void secondPageLoadsAtTheEndAndRefreshStartsOver() throws Exception {
        // Integer.valueOf makes Java pick the Serializable overload of putExtra, so the id travels
        // as a boxed Integer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BooksListActivity.class)
                .putExtra("categoryId", Integer.valueOf(22)).putExtra("typeName", "现言");
        BooksListActivity activity = Robolectric.buildActivity(BooksListActivity.class, intent).setup().get();
        await("first page of 10", () -> rows(activity) == 10);
        assertEquals("现言", activity.getSupportActionBar().getTitle());
        // Laying out the list to its end binds the footer, and that is what requests page 2.
        assertEquals("晴天来信", title(showAll(activity), 0));

        // 10 + 1 = 11 rows: page 2 holds a single book, which lands at position 10.
        await("second page", () -> rows(activity) == 11);
        assertEquals("小满", title(showAll(activity), 10));
        // About 50 rounds of idling plus 10 ms sleeps give any third-page request time to finish.
        // The count must still be 11 afterwards.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals("an empty third page adds nothing", 11, rows(activity));

        // The refresh listener is taken from the swipe layout's private field and called directly,
        // as a pull gesture would.
        SwipeRefreshLayout.OnRefreshListener refresh = field(activity.getViewDataBinding().recyclerview.getSwipeToRefresh(), "mListener");
        refresh.onRefresh();
        // The count dropping from 11 to 10 shows the refresh replaced the list instead of
        // appending page 1 again.
        await("refresh replaces the list with page 1", () -> rows(activity) == 10);
    }

    @Test
    public void apiBooksOpenTheirLinkInTheWebPage() throws Exception {
        // With the api flag set and no category, the list loads api books, two in all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BooksListActivity.class).putExtra("api", true);
        BooksListActivity activity = Robolectric.buildActivity(BooksListActivity.class, intent).setup().get();
        await("api books", () -> rows(activity) == 2);
        RecyclerView recycler = showAll(activity);
        assertEquals("海上来客", title(recycler, 0));
        BaseViewHolder holder = (BaseViewHolder) recycler.findViewHolderForAdapterPosition(1);
        ((ListBookStoreBookItemBinding) holder.getBinding()).clickableLayout.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The link for the second book is carried in the standard EXTRA_TEXT extra.
        assertEquals("https://books.example/api/2", web.getStringExtra(Intent.EXTRA_TEXT));
    }
}
