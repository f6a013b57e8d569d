/*
 * Tests the chapter list screen. One test reaches it from a book detail, then taps a chapter and
 * checks the reader intent: its position mark JSON and its book parcel. The other drives a
 * pull-to-refresh on a loaded list, then opens a book the server does not know. It expects the
 * server's error toast, a stopped spinner and an empty list. Small helpers reach the RecyclerView
 * through the data binding and the refresh spinner through its parent.
 */
package com.elnerel.rrnovel.ui.bookChapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.reader.model.bean.CollBookBean;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity;
import com.elnerel.rrnovel.ui.readerLibary.reader.ReadActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BookDetailChaptersTest extends AppTestBase {
    private static RecyclerView chapters(BookDetailChaptersActivity activity) {
        return activity.getViewDataBinding().bookDetailChapters;
    }

    /**
     * Assumes the chapter RecyclerView's direct parent is the SwipeRefreshLayout. The cast fails
     * if the layout wraps it in anything else.
     */
    private static SwipeRefreshLayout spinner(BookDetailChaptersActivity activity) {
        return (SwipeRefreshLayout) chapters(activity).getParent();
    }

    private static boolean loading(BookDetailChaptersActivity activity) {
        return spinner(activity).isRefreshing();
    }

    @Test
    public void chapterTapFromTheDetailOpensTheReaderAtThatChapter() throws Exception {
        BookDetailActivity detail = openDetail(2, "山海旧事");
        detail.getViewDataBinding().chapterLayout.performClick();
        Intent list = shadowOf(detail).getNextStartedActivity();
        assertEquals(BookDetailChaptersActivity.class.getName(), list.getComponent().getClassName());
        // The detail passes the chapter count it knows (5 for book 2) to the list screen as an
        // extra.
        assertEquals(5, list.getIntExtra("chapterCount", 0));

        BookDetailChaptersActivity activity = Robolectric.buildActivity(BookDetailChaptersActivity.class, list).setup().get();
        await("5 chapters", () -> chapters(activity).getAdapter().getItemCount() == 5);
        // Waiting for both the rows and the spinner matters: the rows can arrive before the
        // refreshing flag is cleared.
        await("spinner ends", () -> !loading(activity));
        // The list must be laid out for a view holder to exist at position 2, the third chapter.
        laidOut(chapters(activity)).findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // For a tap at position 2 of book 2, the mark carries cin 2, bid 2, cid 2003 and cwp 0.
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
        // The listener is read from the layout's private field so the refresh runs as a pull
        // gesture would trigger it, without simulating touches.
        SwipeRefreshLayout.OnRefreshListener refresh = field(spinner(activity), "mListener");
        refresh.onRefresh();
        // Flushes pending bindings so the refreshing state bound from the screen reaches the
        // spinner before it is checked.
        activity.getViewDataBinding().executePendingBindings();
        assertTrue(loading(activity));
        await("refresh ends", () -> !loading(activity));
        assertEquals(4, chapters(activity).getAdapter().getItemCount());

        // Book 99 has no chapterCount extra and does not exist on the server, so the load fails
        // with the server's message.
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), BookDetailChaptersActivity.class)
                .putExtra("novelBookName", "无此书").putExtra("novelBookId", 99);
        BookDetailChaptersActivity failed = Robolectric.buildActivity(BookDetailChaptersActivity.class, missing).setup().get();
        await("server error shown", () -> "书籍不存在".equals(lastToast()));
        await("spinner ends on a server error", () -> !loading(failed));
        // A failed load leaves the adapter empty rather than holding stale rows.
        assertEquals(0, chapters(failed).getAdapter().getItemCount());
    }
}
