/*
 * Implements BookCategoryDao on a RoomDatabase using Room's runtime classes directly. The
 * constructor builds insertion adapters whose SQL uses INSERT OR REPLACE, so an insert that
 * conflicts with an existing row replaces it. Each query returns a ComputableLiveData that
 * registers an invalidation observer on its first compute; after that, any write to the table
 * through this database re-runs the select and pushes a fresh list, which the base class filters
 * with getDistinct. The delete methods build a NOT IN clause with one placeholder per id. All
 * writes run inside a transaction.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.elnerel.rrnovel.data.db.table.BookConcentrationTitleTable;
import com.elnerel.rrnovel.data.db.table.BookStoreTitleTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BookCategoryDaoImpl extends BookCategoryDao{
    private final RoomDatabase db;
    private final EntityInsertionAdapter<BookStoreTitleTable> storeInsertionAdapter;
    private final EntityInsertionAdapter<BookConcentrationTitleTable> concentrationInsertionAdapter;
    private final SharedSQLiteStatement storeDeleteStatement;
    private final SharedSQLiteStatement concentrationDeleteStatement;

    public BookCategoryDaoImpl(RoomDatabase db){
        this.db = db;
        // Room compiles the insert once and binds each entity into it per call.
        this.storeInsertionAdapter = new EntityInsertionAdapter<BookStoreTitleTable>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bookStoreTitle`(`categoryId`,`categoryName`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BookStoreTitleTable value) {
                // SQLite binds integers as long, so the int id is widened.
                statement.bindLong(1, (long)value.getCategoryId());
                // bindString does not accept null, so a missing name is stored as SQL NULL
                // instead.
                if(value.getCategoryName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCategoryName());
                }
            }
        };
        this.concentrationInsertionAdapter = new EntityInsertionAdapter<BookConcentrationTitleTable>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bookConcentrationTitle`(`categoryId`,`categoryName`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BookConcentrationTitleTable value) {
                statement.bindLong(1, (long)value.getCategoryId());
                if(value.getCategoryName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCategoryName());
                }
            }
        };
        this.storeDeleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from bookStoreTitle where categoryId = ?";
            }
        };
        this.concentrationDeleteStatement= new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from bookConcentrationTitle where categoryId = ?";
            }
        };
    }

    @Override
    public void insertBookStoreCategoryTitle(BookStoreTitleTable bookStoreCategory) {
        // endTransaction in finally commits only if setTransactionSuccessful was reached; if the
        // insert throws, the change is rolled back.
        this.db.beginTransaction();
        try {
            this.storeInsertionAdapter.insert(bookStoreCategory);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insertBookConcentrationCategoryTitle(BookConcentrationTitleTable bookConcentration){
        this.db.beginTransaction();
        try {
            this.concentrationInsertionAdapter.insert(bookConcentration);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public LiveData<List<BookStoreTitleTable>> getBookStoreCategoryTitleLiveDatas() {
        // The query has no arguments and is reused for every recompute of this LiveData; it is
        // handed back to Room's pool in finalize.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from bookStoreTitle", 0);
        return new ComputableLiveData<List<BookStoreTitleTable>>() {
            private Observer observer;

            @Override
            protected List<BookStoreTitleTable> compute() {
                return queryStoreTitles();
            }
            protected List<BookStoreTitleTable> queryStoreTitles(){
                // The observer is registered once, on the first compute. The tracker holds it
                // weakly, and this field keeps it reachable for as long as this ComputableLiveData
                // lives.
                if (this.observer == null) {
                    this.observer = new Observer("bookStoreTitle") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Marks the cached list stale so ComputableLiveData computes it again
                            // while it has active observers.
                            invalidate();
                        }
                    };
                    BookCategoryDaoImpl.this.db.getInvalidationTracker().addWeakObserver(this.observer);
                }

                // The cursor is closed in finally, even if a column lookup below throws.
                Cursor cursor = BookCategoryDaoImpl.this.db.query(statement);
                List<BookStoreTitleTable> result;
                try {
                    // Column indexes are looked up by name once per query rather than once per
                    // row; a missing column throws.
                    int categoryId = cursor.getColumnIndexOrThrow("categoryId");
                    int categoryName = cursor.getColumnIndexOrThrow("categoryName");
                    // Presized to the row count so the list does not grow while rows are read.
                    result = new ArrayList<>(cursor.getCount());

                    while(cursor.moveToNext()) {
                        BookStoreTitleTable item;
                        item = new BookStoreTitleTable();
                        item.setCategoryId(cursor.getInt(categoryId));
                        item.setCategoryName(cursor.getString(categoryName));
                        result.add(item);
                    }
                } finally {
                    cursor.close();
                }

                return result;
            }

            @Override
            protected void finalize() {
                // Returns the query to Room's shared pool when this object is garbage collected.
                statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<BookConcentrationTitleTable>> getBookConcentrationCategoryTitleLists() {
        // Works the same way as the store query above, but reads and observes
        // bookConcentrationTitle.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from bookConcentrationTitle", 0);
        return new ComputableLiveData<List<BookConcentrationTitleTable>>() {
            private Observer observer;

            @Override
            protected List<BookConcentrationTitleTable> compute() {
                return queryConcentrationTitles();
            }
            protected List<BookConcentrationTitleTable> queryConcentrationTitles(){
                if (this.observer == null) {
                    // Watches only bookConcentrationTitle, so writes to other tables do not
                    // trigger a recompute.
                    this.observer = new Observer("bookConcentrationTitle") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    BookCategoryDaoImpl.this.db.getInvalidationTracker().addWeakObserver(this.observer);
                }

                Cursor cursor = BookCategoryDaoImpl.this.db.query(statement);
                List<BookConcentrationTitleTable> result;
                try {
                    int categoryId = cursor.getColumnIndexOrThrow("categoryId");
                    int categoryName = cursor.getColumnIndexOrThrow("categoryName");
                    // Presized to the row count so the list does not grow while rows are read.
                    result = new ArrayList<>(cursor.getCount());

                    while(cursor.moveToNext()) {
                        BookConcentrationTitleTable item;
                        item = new BookConcentrationTitleTable();
                        item.setCategoryId(cursor.getInt(categoryId));
                        item.setCategoryName(cursor.getString(categoryName));
                        result.add(item);
                    }
                } finally {
                    cursor.close();
                }

                return result;
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        }.getLiveData();
    }

    @Override
    public void delBookStoreCategoryTitleLists(List<Integer> ids) {
        // The SQL is built per call because the placeholder count depends on the list. For
        // example, ids [3,7,9] give "delete from bookStoreTitle where categoryId not in (?,?,?)",
        // with 3, 7 and 9 bound at indexes 1 to 3, so every row with any other id is removed.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from bookStoreTitle where categoryId not in (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SupportSQLiteStatement _stmt = this.db.compileStatement(_sql);
        // SQLite parameter indexes start at 1.
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null element is bound as SQL NULL rather than unboxed, which would throw.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The statement is compiled and bound outside the transaction, and only executed inside
        // it.
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void delBookConcentrationCategoryTitles(List<Integer> ids) {
        // Same as the store variant, but the rows kept or removed are in bookConcentrationTitle.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from bookConcentrationTitle where categoryId not in (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SupportSQLiteStatement _stmt = this.db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // endTransaction in finally rolls the delete back if executeUpdateDelete throws.
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
