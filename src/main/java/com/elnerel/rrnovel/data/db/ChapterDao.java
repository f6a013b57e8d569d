package com.elnerel.rrnovel.data.db;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.elnerel.rrnovel.data.db.table.BookChaptersTable;
import com.elnerel.rrnovel.data.db.table.BookContentsTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * BookContentsDao over the bookChapter and bookContent tables.
 */
public class ChapterDao extends BookContentsDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<BookChaptersTable> chapterInsertionAdapter;
    private final EntityInsertionAdapter<BookContentsTable> contentInsertionAdapter;

    public ChapterDao(RoomDatabase database) {
        this.db = database;
        this.chapterInsertionAdapter = new EntityInsertionAdapter<BookChaptersTable>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bookChapter`(`chapterId`,`chapterName`,`chapter_sort_index`,`userId`,`novelBookId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BookChaptersTable value) {
                statement.bindLong(1, value.getChapterId());
                statement.bindString(2, value.getChapterName());
                statement.bindLong(3, value.getChapterSortIndex());
                statement.bindLong(4, value.getUserId());
                statement.bindLong(5, value.getNovelBookId());
            }
        };
        this.contentInsertionAdapter = new EntityInsertionAdapter<BookContentsTable>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bookContent`(`chapterContent`,`chaperName`,`chapterId`,`userId`,`novelBookId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BookContentsTable value) {
                statement.bindString(1, value.getChapterContent());
                statement.bindString(2, value.getChaperName());
                statement.bindLong(3, value.getChapterId());
                statement.bindLong(4, value.getUserId());
                statement.bindLong(5, value.getNovelBookId());
            }
        };
    }

    @Override
    public void insertBookChapters(List<BookChaptersTable> bookChaptersTables) {
        this.db.beginTransaction();
        try {
            this.chapterInsertionAdapter.insert(bookChaptersTables);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insertBookContents(List<BookContentsTable> bookContentsTables) {
        this.db.beginTransaction();
        try {
            this.contentInsertionAdapter.insert(bookContentsTables);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public LiveData<List<BookChaptersTable>> getBookChaptersLiveData(int novelBookId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookChapter WHERE novelBookId = ? ORDER BY chapter_sort_index", 1);
        query.bindLong(1, novelBookId);
        return new ComputableLiveData<List<BookChaptersTable>>() {
            private InvalidationTracker.Observer observer;

            @Override
            protected List<BookChaptersTable> compute() {
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("bookChapter") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    ChapterDao.this.db.getInvalidationTracker().addWeakObserver(this.observer);
                }
                Cursor _cursor = ChapterDao.this.db.query(query);
                try {
                    List<BookChaptersTable> _result = new ArrayList<BookChaptersTable>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new BookChaptersTable(_cursor.getLong(_cursor.getColumnIndexOrThrow("chapterId")),
                                _cursor.getString(_cursor.getColumnIndexOrThrow("chapterName")),
                                _cursor.getInt(_cursor.getColumnIndexOrThrow("chapter_sort_index")),
                                _cursor.getInt(_cursor.getColumnIndexOrThrow("userId")),
                                _cursor.getInt(_cursor.getColumnIndexOrThrow("novelBookId"))));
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

    @Override
    public List<BookContentsTable> getBookContents(int novelBookId) {
        return queryContents("SELECT * FROM bookContent WHERE novelBookId = ? ORDER BY chapterId", novelBookId, -1);
    }

    @Override
    public BookContentsTable getBookContent(int novelBookId, long chapterId) {
        List<BookContentsTable> _list = queryContents("SELECT * FROM bookContent WHERE novelBookId = ? AND chapterId = ?", novelBookId, chapterId);
        return _list.isEmpty() ? null : _list.get(0);
    }

    @Override
    public int getBookContentCount(int novelBookId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM bookContent WHERE novelBookId = ?", 1);
        _statement.bindLong(1, novelBookId);
        final Cursor _cursor = db.query(_statement);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private List<BookContentsTable> queryContents(String sql, int novelBookId, long chapterId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, chapterId < 0 ? 1 : 2);
        _statement.bindLong(1, novelBookId);
        if (chapterId >= 0) {
            _statement.bindLong(2, chapterId);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            List<BookContentsTable> _result = new ArrayList<BookContentsTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new BookContentsTable(_cursor.getString(_cursor.getColumnIndexOrThrow("chapterContent")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("chaperName")),
                        _cursor.getLong(_cursor.getColumnIndexOrThrow("chapterId")),
                        _cursor.getInt(_cursor.getColumnIndexOrThrow("userId")),
                        _cursor.getInt(_cursor.getColumnIndexOrThrow("novelBookId"))));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
