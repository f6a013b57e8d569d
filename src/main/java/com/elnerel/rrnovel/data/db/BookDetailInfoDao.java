/*
 * Declares the single insert that saveBook and addBookInfoToDB use to write book rows.
 */
package com.elnerel.rrnovel.data.db;

import com.elnerel.rrnovel.data.db.entity.BookInfo;

/**
 * Access to the book table, one row per novelBookId.
 */
public abstract class BookDetailInfoDao {
    public abstract void insertBookInfo(BookInfo bookInfo);
}
