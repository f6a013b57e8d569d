/*
 * Saves and loads a ReadProgress row by book id through DaoQueries.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.persistence.room.RoomDatabase;

import com.elnerel.rrnovel.data.db.table.ReadProgress;

public class ReadProgressDaoImpl extends ReadProgressDao {
    private final RoomDatabase db;

    public ReadProgressDaoImpl(RoomDatabase database) {
        this.db = database;
    }

    @Override
    public void insertReadProgress(ReadProgress value) {
        // OR REPLACE lets a repeated save overwrite the row it clashes with on a unique key. The
        // progress property is stored in the readProgress column, which BookShelfDaoImpl's shelf
        // query also reads.
        DaoQueries.execute(db, "INSERT OR REPLACE INTO `readProgress`(`readProgress`,`lastReadTime`,`currentReadChatperName`,`novelBookId`,`currentReadChapterId`) VALUES (?,?,?,?,?)",
                value.getProgress(), value.getLastReadTime(), value.getCurrentReadChatperName(), value.getNovelBookId(), value.getCurrentReadChapterId());
    }

    @Override
    public ReadProgress getByBookId(int novelBookId) {
        // Null when the book has no saved progress.
        return DaoQueries.first(db, c -> new ReadProgress(c.getString(c.getColumnIndexOrThrow("readProgress")),
                c.getLong(c.getColumnIndexOrThrow("lastReadTime")), c.getString(c.getColumnIndexOrThrow("currentReadChatperName")),
                c.getInt(c.getColumnIndexOrThrow("novelBookId")), c.getInt(c.getColumnIndexOrThrow("currentReadChapterId"))),
                "SELECT * FROM readProgress WHERE novelBookId = ?", novelBookId);
    }
}
