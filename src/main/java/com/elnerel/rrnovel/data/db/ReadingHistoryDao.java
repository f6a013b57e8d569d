/*
 * Declares the reading-history operations: recording a book id, clearing all entries, looking up
 * one entry, observing a joined history list, and updating a book's last read time.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.lifecycle.LiveData;

import com.elnerel.rrnovel.data.db.table.ReadHistoryTable;
import com.elnerel.rrnovel.ui.mine.history.HistoryItem;

import java.util.List;

public abstract class ReadingHistoryDao {
    public abstract void insert2ReadTable(ReadHistoryTable historyItem);

    public abstract void delete();

    public abstract LiveData<List<HistoryItem>> getAllHistoryItem();

    public abstract ReadHistoryTable getAllHistoryItemFromBookId(int novelBookId);

    public abstract void updateReadTime(long lastReadTime, int novelBookId);
}
