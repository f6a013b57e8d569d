/*
 * Declares the bookshelf operations as abstract methods; BookShelfDaoImpl runs each one as SQL on
 * a RoomDatabase, and the list method returns LiveData that refreshes when the tables it reads
 * change.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.lifecycle.LiveData;

import com.elnerel.rrnovel.data.db.entity.BookShelfTable;
import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem;

import java.util.List;

/**
 * Access to the bookshelf table; the list joins each shelf row with its book and read progress.
 */
public abstract class BookShelfDao {
    public abstract void insertBookShelf(BookShelfTable bookShelfTable);

    public abstract void deleteBookShelf(int novelBookId);

    public abstract void deleteAll();

    /**
     * In BookShelfDaoImpl this returns null when no shelf row has that id.
     */
    public abstract BookShelfTable getBookShelfTable(int novelBookId);

    public abstract LiveData<List<BookShelfListItem>> getBookShelfListLiveData();
}
