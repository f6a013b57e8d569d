/*
 * Implements the book insert by running one parameterised statement through DaoQueries against the
 * database passed to the constructor.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.persistence.room.RoomDatabase;

import com.elnerel.rrnovel.data.db.entity.BookInfo;

public class BookDetailInfoDaoImpl extends BookDetailInfoDao {
    private final RoomDatabase db;

    public BookDetailInfoDaoImpl(RoomDatabase database) {
        this.db = database;
    }

    @Override
    public void insertBookInfo(BookInfo value) {
        // OR REPLACE overwrites any row with the same key, so saving a book again updates it.
        // SQLite has no boolean type, so the two flags are bound as 1 or 0, and the argument order
        // must match the twelve column names.
        DaoQueries.execute(db, "INSERT OR REPLACE INTO `book`(`coverUrl`,`updateState`,`wordCount`,`author`,`chapterCount`,`description`,`novelBookName`,`categoryName`,`novelBookId`,`isOnBookshelf`,`parentId`,`categoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
                value.getCoverUrl(), value.getUpdateState() ? 1 : 0, value.getWordCount(), value.getAuthor(), value.getChapterCount(),
                value.getDescription(), value.getNovelBookName(), value.getCategoryName(), value.getNovelBookId(),
                value.isOnBookshelf() ? 1 : 0, value.getParentId(), value.getCategoryId());
    }
}
