package com.elnerel.rrnovel.data.db;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.elnerel.rrnovel.data.db.entity.BookShelfTable;
import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BookShelfDaoImpl extends BookShelfDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<BookShelfTable> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public BookShelfDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<BookShelfTable>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bookshelf`(`novelBookId`,`userId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BookShelfTable value) {
                statement.bindLong(1, value.getNovelBookId());
                statement.bindLong(2, value.getUserId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM bookshelf WHERE novelBookId = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM bookshelf";
            }
        };
    }

    @Override
    public void insertBookShelf(BookShelfTable bookShelfTable) {
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(bookShelfTable);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteBookShelf(int novelBookId) {
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.db.beginTransaction();
        try {
            statement.bindLong(1, novelBookId);
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public void deleteAll() {
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public BookShelfTable getBookShelfTable(int novelBookId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bookshelf WHERE novelBookId = ?", 1);
        _statement.bindLong(1, novelBookId);
        final Cursor _cursor = db.query(_statement);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            return new BookShelfTable(_cursor.getInt(_cursor.getColumnIndexOrThrow("novelBookId")),
                    _cursor.getInt(_cursor.getColumnIndexOrThrow("userId")));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<BookShelfListItem>> getBookShelfListLiveData() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT book.novelBookId,novelBookName,coverUrl,author,chapterCount,IFNULL(readProgress.readProgress,'') AS readProgress\n" +
                "        FROM bookshelf JOIN book ON book.novelBookId = bookshelf.novelBookId\n" +
                "        LEFT JOIN readProgress ON readProgress.novelBookId = bookshelf.novelBookId", 0);
        return new ComputableLiveData<List<BookShelfListItem>>() {
            private InvalidationTracker.Observer observer;

            @Override
            protected List<BookShelfListItem> compute() {
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("bookshelf", "book", "readProgress") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    BookShelfDaoImpl.this.db.getInvalidationTracker().addWeakObserver(this.observer);
                }
                Cursor _cursor = BookShelfDaoImpl.this.db.query(query);
                try {
                    List<BookShelfListItem> _result = new ArrayList<BookShelfListItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BookShelfListItem _item = new BookShelfListItem();
                        _item.setNovelBookId(_cursor.getInt(_cursor.getColumnIndexOrThrow("novelBookId")));
                        _item.setNovelBookName(_cursor.getString(_cursor.getColumnIndexOrThrow("novelBookName")));
                        _item.setCoverUrl(_cursor.getString(_cursor.getColumnIndexOrThrow("coverUrl")));
                        _item.setAuthor(_cursor.getString(_cursor.getColumnIndexOrThrow("author")));
                        _item.setChapterCount(_cursor.getInt(_cursor.getColumnIndexOrThrow("chapterCount")));
                        _item.setReadProgress(_cursor.getString(_cursor.getColumnIndexOrThrow("readProgress")));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        }.getLiveData();
    }
}
