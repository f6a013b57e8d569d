/*
 * Tests Room queries against an in-memory AppDataBase: the shelf with its read progress, the
 * reading history join, and the search history. Each test starts from an empty database.
 * Architecture-component tasks run inline, so a LiveData query already holds its value once an
 * observer attaches, and the latest helper reads it synchronously. Rows are inserted through the
 * DAOs, and then read back through both the LiveData queries and the direct lookups.
 */
package com.elnerel.rrnovel.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.arch.core.executor.ArchTaskExecutor;
import android.arch.core.executor.TaskExecutor;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.persistence.room.Room;

import com.elnerel.rrnovel.data.db.entity.BookInfo;
import com.elnerel.rrnovel.data.db.entity.BookShelfTable;
import com.elnerel.rrnovel.data.db.table.BookSearchHistory;
import com.elnerel.rrnovel.data.db.table.ReadHistoryTable;
import com.elnerel.rrnovel.data.db.table.ReadProgress;
import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem;
import com.elnerel.rrnovel.ui.mine.history.HistoryItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A plain Application is configured, so the app's own application class is not created for these
 * DAO tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDataBaseTest {
    /**
     * A fresh database is built before each test and closed after it, so no rows carry over from
     * one test to the next.
     */
    private AppDataBase db;

    @Before
    public void setUp() {
        // Runs disk-IO and main-thread posts on the calling thread and reports every thread as the
        // main thread. This lets Room's LiveData compute and deliver its value during
        // observeForever, with nothing left queued.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        // The in-memory database is dropped on close. Main-thread queries are allowed because
        // every DAO call in these tests runs on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase.class).allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
        // A null delegate returns ArchTaskExecutor to its default executor, so the inline delegate
        // does not leak into other test classes.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * Reads the current LiveData value by attaching and detaching an observer. This works only
     * because setUp makes delivery synchronous. The one-slot array lets the lambda write a result.
     * The method returns null if no value was delivered before removal.
     */
    private static <T> T latest(LiveData<T> liveData) {
        Object[] box = new Object[1];
        Observer<T> observer = value -> box[0] = value;
        liveData.observeForever(observer);
        liveData.removeObserver(observer);
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }

    private void addBook(int id, String name) {
        // Only the id, the name and the cover string built from the id vary; every other BookInfo
        // field gets the same fixed value for every book.
        db.bookDetailInfoDao().insertBookInfo(new BookInfo("cover" + id, true, 100, "author", 12, "desc", name, "", id, false, 0, 0));
    }

    @Test
    public void shelfListsBooksWithProgressAndForgetsRemovedOnes() {
        addBook(1, "One");
        addBook(2, "Two");
        db.bookShelfDao().insertBookShelf(new BookShelfTable(1, 7));
        db.bookShelfDao().insertBookShelf(new BookShelfTable(2, 7));
        // The progress row belongs to book 2, the same id that getReadProgress(2) reads back, so
        // book 1 has no progress row.
        db.readProgressDao().insertReadProgress(new ReadProgress("{\"cid\":3}", 1000L, "Chapter 3", 2, 3));

        List<BookShelfListItem> shelf = latest(db.bookShelfDao().getBookShelfListLiveData());
        assertEquals(2, shelf.size());
        for (BookShelfListItem item : shelf) {
            // Book 2 shows its progress JSON. Book 1, which has no progress row, comes back with
            // an empty string rather than null.
            assertEquals(item.getNovelBookId() == 2 ? "{\"cid\":3}" : "", item.getReadProgress());
        }
        assertEquals("{\"cid\":3}", db.readProgressDao().getReadProgress(2).getProgressText());

        // Removing book 1 from the shelf must drop its shelf row and nothing else. The LiveData
        // list then shrinks from 2 to 1.
        db.bookShelfDao().deleteBookShelf(1);
        assertNull(db.bookShelfDao().getBookShelfTable(1));
        assertNotNull(db.bookShelfDao().getBookShelfTable(2));
        assertEquals(1, latest(db.bookShelfDao().getBookShelfListLiveData()).size());
    }

    @Test
    public void historyJoinsBooksReadNewestFirstAndClears() {
        addBook(1, "One");
        addBook(2, "Two");
        addBook(3, "Unread");
        db.readProgressDao().insertReadProgress(new ReadProgress("p1", 1000L, "C1", 1, 1));
        db.readProgressDao().insertReadProgress(new ReadProgress("p2", 2000L, "C2", 2, 2));
        // All three books get a history row, but only books 1 and 2 have read progress.
        for (int id = 1; id <= 3; id++) {
            db.readingHistoryDao().insert2ReadTable(new ReadHistoryTable(id));
        }
        // Book 1's read time becomes 3000, later than book 2's 2000, so book 1 should sort first.
        db.readingHistoryDao().updateReadTime(3000L, 1);

        List<HistoryItem> history = latest(db.readingHistoryDao().getAllHistoryItem());
        // Two rows, not three, show that the history query leaves out book 3, which has history
        // but no progress.
        assertEquals(2, history.size());
        assertEquals("One", history.get(0).getNovelBookName());
        // The read time comes back as the text "3000", not as a number.
        assertEquals("3000", history.get(0).getLastReadTime());
        assertEquals("C2", history.get(1).getCurrentReadChatperName());

        db.readingHistoryDao().delete();
        assertTrue(latest(db.readingHistoryDao().getAllHistoryItem()).isEmpty());
        // After the clear, a lookup by book id returns null rather than an empty item.
        assertNull(db.readingHistoryDao().getAllHistoryItemFromBookId(1));
    }

    @Test
    public void searchHistoryKeepsOneRowPerTextNewestFirst() {
        BookSearchHistoryDao dao = db.bookSearchHistoryDao();
        dao.insertSearchHistory(new BookSearchHistory("alpha", 1L, 0));
        dao.insertSearchHistory(new BookSearchHistory("beta", 2L, 0));
        // The second "alpha", with time 3, must replace the first, not add a row.
        dao.insertSearchHistory(new BookSearchHistory("alpha", 3L, 0));

        List<BookSearchHistory> list = latest(dao.getSearchHistoryLiveData());
        // Three inserts give two rows, one per keyword. "alpha" comes first because time 3 is
        // newer than beta's time 2.
        assertEquals(2, list.size());
        assertEquals("alpha", list.get(0).getKeyword());

        // Deletes by keyword text, which leaves only "beta".
        dao.deleteSearchHistory("alpha");
        assertEquals("beta", latest(dao.getSearchHistoryLiveData()).get(0).getKeyword());
        dao.deleteAll();
        assertTrue(latest(dao.getSearchHistoryLiveData()).isEmpty());
    }
}
