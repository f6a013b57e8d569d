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

import com.elnerel.rrnovel.data.db.table.BookSearchHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchHistoryDaoImpl extends BookSearchHistoryDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<BookSearchHistory> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public SearchHistoryDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<BookSearchHistory>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `searchHistory`(`historyText`,`searchTime`,`searchType`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BookSearchHistory value) {
                statement.bindString(1, value.getHistoryText());
                statement.bindLong(2, value.getSearchTime());
                statement.bindLong(3, value.getSearchType());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM searchHistory WHERE historyText = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM searchHistory";
            }
        };
    }

    @Override
    public void insertSearchHistory(BookSearchHistory searchHistory) {
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(searchHistory);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteSearchHistory(String historyText) {
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.db.beginTransaction();
        try {
            statement.bindString(1, historyText);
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
    public LiveData<List<BookSearchHistory>> getSearchHistoryLiveData() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM searchHistory ORDER BY searchTime DESC", 0);
        return new ComputableLiveData<List<BookSearchHistory>>() {
            private InvalidationTracker.Observer observer;

            @Override
            protected List<BookSearchHistory> compute() {
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("searchHistory") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    SearchHistoryDaoImpl.this.db.getInvalidationTracker().addWeakObserver(this.observer);
                }
                Cursor _cursor = SearchHistoryDaoImpl.this.db.query(query);
                try {
                    List<BookSearchHistory> _result = new ArrayList<BookSearchHistory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new BookSearchHistory(_cursor.getString(_cursor.getColumnIndexOrThrow("historyText")),
                                _cursor.getLong(_cursor.getColumnIndexOrThrow("searchTime")),
                                _cursor.getInt(_cursor.getColumnIndexOrThrow("searchType"))));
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
