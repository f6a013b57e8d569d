package com.elnerel.rrnovel.data.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.elnerel.rrnovel.data.db.table.ReadProgress;

public class ReadProgressDaoImpl extends ReadProgressDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<ReadProgress> insertionAdapter;

    public ReadProgressDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<ReadProgress>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `readProgress`(`readProgress`,`lastReadTime`,`currentReadChatperName`,`novelBookId`,`currentReadChapterId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReadProgress value) {
                statement.bindString(1, value.getProgress());
                statement.bindLong(2, value.getLastReadTime());
                statement.bindString(3, value.getCurrentReadChatperName());
                statement.bindLong(4, value.getNovelBookId());
                statement.bindLong(5, value.getCurrentReadChapterId());
            }
        };
    }

    @Override
    public void insertReadProgress(ReadProgress readProgress) {
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(readProgress);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public ReadProgress getByBookId(int novelBookId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM readProgress WHERE novelBookId = ?", 1);
        _statement.bindLong(1, novelBookId);
        final Cursor _cursor = db.query(_statement);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            return new ReadProgress(_cursor.getString(_cursor.getColumnIndexOrThrow("readProgress")),
                    _cursor.getLong(_cursor.getColumnIndexOrThrow("lastReadTime")),
                    _cursor.getString(_cursor.getColumnIndexOrThrow("currentReadChatperName")),
                    _cursor.getInt(_cursor.getColumnIndexOrThrow("novelBookId")),
                    _cursor.getInt(_cursor.getColumnIndexOrThrow("currentReadChapterId")));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
