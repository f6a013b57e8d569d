package com.elnerel.rrnovel.data.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.elnerel.rrnovel.data.db.entity.BookInfo;

public class BookDetailInfoDaoImpl extends BookDetailInfoDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<BookInfo> insertionAdapter;

    public BookDetailInfoDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<BookInfo>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `book`(`coverUrl`,`updateState`,`wordCount`,`author`,`chapterCount`,`description`,`novelBookName`,`categoryName`,`novelBookId`,`isOnBookshelf`,`parentId`,`categoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BookInfo value) {
                statement.bindString(1, value.getCoverUrl());
                statement.bindLong(2, value.getUpdateState() ? 1 : 0);
                statement.bindLong(3, value.getWordCount());
                statement.bindString(4, value.getAuthor());
                statement.bindLong(5, value.getChapterCount());
                statement.bindString(6, value.getDescription());
                statement.bindString(7, value.getNovelBookName());
                statement.bindString(8, value.getCategoryName());
                statement.bindLong(9, value.getNovelBookId());
                statement.bindLong(10, value.isOnBookshelf() ? 1 : 0);
                statement.bindLong(11, value.getParentId());
                statement.bindLong(12, value.getCategoryId());
            }
        };
    }

    @Override
    public void insertBookInfo(BookInfo bookInfo) {
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(bookInfo);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
