/*
 * Implements the bookshelf DAO by passing hand-written SQL to DaoQueries. Writes go through
 * execute, the single lookup goes through first, and the shelf list goes through live, which
 * watches three tables. Every call uses the one RoomDatabase given to the constructor, so writes
 * made here wake live queries on that same database.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.RoomDatabase;

import com.elnerel.rrnovel.data.db.entity.BookShelfTable;
import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem;

import java.util.List;

public class BookShelfDaoImpl extends BookShelfDao {
    private final RoomDatabase db;

    public BookShelfDaoImpl(RoomDatabase database) {
        this.db = database;
    }

    @Override
    public void insertBookShelf(BookShelfTable value) {
        // OR REPLACE means a second insert that clashes on a unique key overwrites the old row
        // instead of throwing.
        DaoQueries.execute(db, "INSERT OR REPLACE INTO `bookshelf`(`novelBookId`,`userId`) VALUES (?,?)", value.getNovelBookId(), value.getUserId());
    }

    @Override
    public void deleteBookShelf(int novelBookId) {
        DaoQueries.execute(db, "DELETE FROM bookshelf WHERE novelBookId = ?", novelBookId);
    }

    @Override
    public void deleteAll() {
        DaoQueries.execute(db, "DELETE FROM bookshelf");
    }

    @Override
    public BookShelfTable getBookShelfTable(int novelBookId) {
        // Null when no row matches, because first returns null on an empty result.
        return DaoQueries.first(db, c -> new BookShelfTable(c.getInt(c.getColumnIndexOrThrow("novelBookId")), c.getInt(c.getColumnIndexOrThrow("userId"))),
                "SELECT * FROM bookshelf WHERE novelBookId = ?", novelBookId);
    }

    @Override
    public LiveData<List<BookShelfListItem>> getBookShelfListLiveData() {
        // The inner JOIN drops shelf rows that have no matching book row. The LEFT JOIN keeps
        // books with no progress, and IFNULL turns their missing progress into an empty string.
        // Example: with books 1 and 2 on the shelf and only book 1 having progress, item 2 gets
        // readProgress "". Because book and readProgress are watched as well as bookshelf, an edit
        // to any of the three refreshes the list.
        return DaoQueries.live(db, new String[] {"bookshelf", "book", "readProgress"}, c -> {
            BookShelfListItem item = new BookShelfListItem();
            item.setNovelBookId(c.getInt(c.getColumnIndexOrThrow("novelBookId")));
            item.setNovelBookName(c.getString(c.getColumnIndexOrThrow("novelBookName")));
            item.setCoverUrl(c.getString(c.getColumnIndexOrThrow("coverUrl")));
            item.setAuthor(c.getString(c.getColumnIndexOrThrow("author")));
            item.setChapterCount(c.getInt(c.getColumnIndexOrThrow("chapterCount")));
            item.setReadProgress(c.getString(c.getColumnIndexOrThrow("readProgress")));
            return item;
        }, "SELECT book.novelBookId,novelBookName,coverUrl,author,chapterCount,IFNULL(readProgress.readProgress,'') AS readProgress"
                + " FROM bookshelf JOIN book ON book.novelBookId = bookshelf.novelBookId"
                + " LEFT JOIN readProgress ON readProgress.novelBookId = bookshelf.novelBookId");
    }
}
