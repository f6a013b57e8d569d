/*
 * Declares the search-history operations: add an entry, observe all entries as LiveData, remove
 * one by its text, or clear them all.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.lifecycle.LiveData;

import com.elnerel.rrnovel.data.db.table.BookSearchHistory;

import java.util.List;

/**
 * Access to the searchHistory table, keyed by the searched text; newest first.
 */
public abstract class BookSearchHistoryDao {
    public abstract void insertSearchHistory(BookSearchHistory searchHistory);

    public abstract LiveData<List<BookSearchHistory>> getSearchHistoryLiveData();

    public abstract void deleteSearchHistory(String historyText);

    public abstract void deleteAll();
}
