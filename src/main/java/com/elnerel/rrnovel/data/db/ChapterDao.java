/*
 * Stores and reads a book's chapter list and its downloaded chapter texts. Batch inserts wrap the
 * per-row DaoQueries.execute calls in one outer transaction. Reads go through DaoQueries list,
 * first and live, and the chapter list comes back as LiveData that reloads whenever bookChapter
 * changes. Every call uses the RoomDatabase passed to the constructor.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.RoomDatabase;

import com.elnerel.rrnovel.data.db.table.BookChaptersTable;
import com.elnerel.rrnovel.data.db.table.BookContentsTable;

import java.util.List;

/**
 * BookContentsDao over the bookChapter and bookContent tables.
 */
public class ChapterDao extends BookContentsDao {
    /**
     * One cursor-to-object mapping shared by getBookContents and getBookContent, so both read the
     * same columns; it reads the column chaperName, spelled exactly as the insert writes it.
     */
    private static final DaoQueries.Row<BookContentsTable> CONTENT = c -> new BookContentsTable(c.getString(c.getColumnIndexOrThrow("chapterContent")),
            c.getString(c.getColumnIndexOrThrow("chaperName")), c.getLong(c.getColumnIndexOrThrow("chapterId")),
            c.getInt(c.getColumnIndexOrThrow("userId")), c.getInt(c.getColumnIndexOrThrow("novelBookId")));
    private final RoomDatabase db;

    public ChapterDao(RoomDatabase database) {
        this.db = database;
    }

    @Override
    public void insertBookChapters(List<BookChaptersTable> bookChaptersTables) {
        // The outer transaction commits the whole list together, so if one row fails, the rows
        // already written in this call are rolled back too. An empty list just opens and commits
        // an empty transaction.
        db.runInTransaction(() -> {
            for (BookChaptersTable value : bookChaptersTables) {
                DaoQueries.execute(db, "INSERT OR REPLACE INTO `bookChapter`(`chapterId`,`chapterName`,`chapter_sort_index`,`userId`,`novelBookId`) VALUES (?,?,?,?,?)",
                        value.getChapterId(), value.getChapterName(), value.getChapterSortIndex(), value.getUserId(), value.getNovelBookId());
            }
        });
    }

    @Override
    public void insertBookContents(List<BookContentsTable> bookContentsTables) {
        db.runInTransaction(() -> {
            for (BookContentsTable value : bookContentsTables) {
                DaoQueries.execute(db, "INSERT OR REPLACE INTO `bookContent`(`chapterContent`,`chaperName`,`chapterId`,`userId`,`novelBookId`) VALUES (?,?,?,?,?)",
                        value.getChapterContent(), value.getChaperName(), value.getChapterId(), value.getUserId(), value.getNovelBookId());
            }
        });
    }

    @Override
    public LiveData<List<BookChaptersTable>> getBookChaptersLiveData(int novelBookId) {
        // Sorted by chapter_sort_index, the column that holds chapterSortIndex. Only bookChapter
        // is watched, so this list reloads on chapter inserts but not on content inserts.
        return DaoQueries.live(db, new String[] {"bookChapter"}, c -> new BookChaptersTable(c.getLong(c.getColumnIndexOrThrow("chapterId")),
                c.getString(c.getColumnIndexOrThrow("chapterName")), c.getInt(c.getColumnIndexOrThrow("chapter_sort_index")),
                c.getInt(c.getColumnIndexOrThrow("userId")), c.getInt(c.getColumnIndexOrThrow("novelBookId"))),
                "SELECT * FROM bookChapter WHERE novelBookId = ? ORDER BY chapter_sort_index", novelBookId);
    }

    @Override
    public List<BookContentsTable> getBookContents(int novelBookId) {
        // Ordered by chapterId; returns an empty list, not null, when nothing is stored for the
        // book.
        return DaoQueries.list(db, CONTENT, "SELECT * FROM bookContent WHERE novelBookId = ? ORDER BY chapterId", novelBookId);
    }

    @Override
    public BookContentsTable getBookContent(int novelBookId, long chapterId) {
        return DaoQueries.first(db, CONTENT, "SELECT * FROM bookContent WHERE novelBookId = ? AND chapterId = ?", novelBookId, chapterId);
    }

    @Override
    public int getBookContentCount(int novelBookId) {
        // COUNT(*) always yields exactly one row, so first cannot return null here. The column is
        // unnamed, so it is read by index 0. A book with no stored text gives 0.
        return DaoQueries.first(db, c -> c.getInt(0), "SELECT COUNT(*) FROM bookContent WHERE novelBookId = ?", novelBookId);
    }
}
