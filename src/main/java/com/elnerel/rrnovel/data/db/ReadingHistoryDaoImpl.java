/*
 * Implements the reading-history operations directly on a Room database. The constructor builds
 * one insertion adapter and two shared statements that are reused later. Each write runs in its
 * own transaction and commits only if its statement completes. The history list is LiveData that
 * reruns a three-table join whenever book, readProgress or readHistory changes. The single-book
 * lookup runs once on the calling thread.
 */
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

import com.elnerel.rrnovel.data.db.table.ReadHistoryTable;
import com.elnerel.rrnovel.ui.mine.history.HistoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ReadingHistoryDaoImpl extends ReadingHistoryDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement updateProgressStatement;

    public ReadingHistoryDaoImpl(RoomDatabase database) {
        this.db = database;
        // Built once and reused for every insert; it compiles the INSERT statement and fills its
        // single placeholder from the entity.
        this.insertionAdapter = new EntityInsertionAdapter<ReadHistoryTable>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ReadHistoryTable item) {
                // Only novelBookId is bound, so a history row records which book was opened and
                // nothing more.
                statement.bindLong(1, item.getNovelBookId());
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, an insert that breaks a uniqueness constraint overwrites the
                // existing row instead of failing.
                return "INSERT OR REPLACE INTO `readHistory`(`novelBookId`) VALUES (?)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM readHistory";
            }
        };
        // Targets the readProgress table; because the history query observes readProgress,
        // executing this causes the history LiveData to recompute.
        this.updateProgressStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE readProgress SET lastReadTime =? WHERE novelBookId =?";
            }
        };
    }

    @Override
    public void insert2ReadTable(ReadHistoryTable historyItem) {
        // If insert throws, setTransactionSuccessful is never reached, so endTransaction rolls the
        // write back and the table is unchanged.
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(historyItem);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delete() {
        // Acquiring reuses the compiled statement when it is free; the finally block releases it
        // so later callers can take it even after a failure.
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
    public void updateReadTime(long lastReadTime, int novelBookId) {
        SupportSQLiteStatement statement = this.updateProgressStatement.acquire();
        this.db.beginTransaction();
        try {
            // Parameters bind in placeholder order: index 1 is the new time and index 2 the book
            // to match; a book with no readProgress row simply matches zero rows.
            statement.bindLong(1, lastReadTime);
            statement.bindLong(2, novelBookId);
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateProgressStatement.release(statement);
        }
    }

    @Override
    public LiveData<List<HistoryItem>> getAllHistoryItem() {
        // The join keeps only books present in book, readProgress and readHistory at once, newest
        // lastReadTime first; the query has no placeholders, hence zero arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT coverUrl,readProgress,novelBookName,lastReadTime,currentReadChatperName,book.novelBookId\n" +
                "        FROM book JOIN readProgress,readHistory\n" +
                "        ON (book.novelBookId = readProgress.novelBookId and readProgress.novelBookId = readHistory.novelBookId)\n" +
                "        order by lastReadTime desc", 0);
        return new ComputableLiveData<List<HistoryItem>>() {
            private InvalidationTracker.Observer observer;

            @Override
            protected List<HistoryItem> compute() {
                // The observer is created lazily on the first compute so it is registered only
                // once; later computes just rerun the query.
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("book", "readProgress", "readHistory") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    // The tracker holds the observer weakly, so this field keeps it alive while
                    // the ComputableLiveData exists; a write to any of the three tables calls
                    // invalidate, which schedules compute again.
                    ReadingHistoryDaoImpl.this.db.getInvalidationTracker().addWeakObserver(this.observer);
                }
                Cursor _cursor = ReadingHistoryDaoImpl.this.db.query(query);
                try {
                    // getColumnIndexOrThrow throws if the SELECT list and these names diverge, so
                    // renaming a selected column needs a matching change here.
                    int _cursorIndexOfCoverUrl = _cursor.getColumnIndexOrThrow("coverUrl");
                    int _cursorIndexOfReadProgress = _cursor.getColumnIndexOrThrow("readProgress");
                    int _cursorIndexOfNovelBookName = _cursor.getColumnIndexOrThrow("novelBookName");
                    int _cursorIndexOfLastReadTime = _cursor.getColumnIndexOrThrow("lastReadTime");
                    int _cursorIndexOfCurrentReadChatperName = _cursor.getColumnIndexOrThrow("currentReadChatperName");
                    int _cursorIndexOfNovelBookId = _cursor.getColumnIndexOrThrow("novelBookId");

                    // When there is no history, the loop never runs and observers receive an empty
                    // list, not null.
                    List<HistoryItem> _result = new ArrayList<HistoryItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryItem _item = new HistoryItem();
                        _item.setCoverUrl(_cursor.getString(_cursorIndexOfCoverUrl));
                        _item.setReadProgress(_cursor.getString(_cursorIndexOfReadProgress));
                        _item.setNovelBookName(_cursor.getString(_cursorIndexOfNovelBookName));
                        _item.setLastReadTime(_cursor.getString(_cursorIndexOfLastReadTime));
                        _item.setCurrentReadChatperName(_cursor.getString(_cursorIndexOfCurrentReadChatperName));
                        _item.setNovelBookId(_cursor.getInt(_cursorIndexOfNovelBookId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Every recompute reuses the same pooled query, so it is returned to the pool only
            // when this object is finalized.
            @Override
            protected void finalize() {
                query.release();
            }
        }.getLiveData();
    }

    @Override
    public ReadHistoryTable getAllHistoryItemFromBookId(int novelBookId) {
        // Unlike the LiveData query, this lookup runs synchronously. It reads only the first
        // matching row and returns null when the book has no history row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from readHistory WHERE novelBookId = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, novelBookId);
        final Cursor _cursor = db.query(_statement);
        try {

            final int _cursorIndexOfNovelBookId = _cursor.getColumnIndexOrThrow("novelBookId");

            final ReadHistoryTable _result;
            if (_cursor.moveToFirst()) {
                _result = new ReadHistoryTable();
                _result.setNovelBookId(_cursor.getInt(_cursorIndexOfNovelBookId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released only after the cursor closes, including when reading
            // throws.
            _statement.release();
        }
    }
}
