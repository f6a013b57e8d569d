/*
 * Keeps the search history table. It can insert, delete by exact text, delete everything, and
 * provide a LiveData list that reloads on any searchHistory change.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.RoomDatabase;

import com.elnerel.rrnovel.data.db.table.BookSearchHistory;

import java.util.List;

public class SearchHistoryDaoImpl extends BookSearchHistoryDao {
    private final RoomDatabase db;

    public SearchHistoryDaoImpl(RoomDatabase database) {
        this.db = database;
    }

    @Override
    public void insertSearchHistory(BookSearchHistory value) {
        // OR REPLACE overwrites a row that clashes on a unique key instead of failing.
        DaoQueries.execute(db, "INSERT OR REPLACE INTO `searchHistory`(`historyText`,`searchTime`,`searchType`) VALUES (?,?,?)",
                value.getHistoryText(), value.getSearchTime(), value.getSearchType());
    }

    @Override
    public void deleteSearchHistory(String historyText) {
        // Exact string match; every row with that text is removed.
        DaoQueries.execute(db, "DELETE FROM searchHistory WHERE historyText = ?", historyText);
    }

    @Override
    public void deleteAll() {
        DaoQueries.execute(db, "DELETE FROM searchHistory");
    }

    @Override
    public LiveData<List<BookSearchHistory>> getSearchHistoryLiveData() {
        // Newest searchTime first; rows with equal times have no defined order.
        return DaoQueries.live(db, new String[] {"searchHistory"}, c -> new BookSearchHistory(c.getString(c.getColumnIndexOrThrow("historyText")),
                c.getLong(c.getColumnIndexOrThrow("searchTime")), c.getInt(c.getColumnIndexOrThrow("searchType"))),
                "SELECT * FROM searchHistory ORDER BY searchTime DESC");
    }
}
