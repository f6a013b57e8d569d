/*
 * Declares how read progress is saved and how it is looked up by book id.
 */
package com.elnerel.rrnovel.data.db;

import com.elnerel.rrnovel.data.db.table.ReadProgress;

/**
 * Access to the readProgress table, one row per novelBookId.
 */
public abstract class ReadProgressDao {
    public abstract void insertReadProgress(ReadProgress readProgress);

    public abstract ReadProgress getByBookId(int novelBookId);

    /**
     * Final, so it always delegates to getByBookId, whatever the subclass.
     */
    public final ReadProgress getReadProgress(int novelBookId) {
        return getByBookId(novelBookId);
    }
}
