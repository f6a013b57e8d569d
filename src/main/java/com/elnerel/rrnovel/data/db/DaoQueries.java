/*
 * Runs raw SQL for the DAO classes: execute for writes, list and first for one-off reads, and live
 * for reads that re-run after table changes. Every read maps rows through a Row callback, which
 * should read only the current cursor position. Both first and live are built on list.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The transaction and cursor work the DAO implementations share; SQL values go in as bind arguments.
 */
final class DaoQueries {
    interface Row<T> {
        T read(Cursor cursor);
    }

    private DaoQueries() {
    }

    static void execute(RoomDatabase db, String sql, Object... args) {
        // Each write runs in its own transaction. When the caller is already inside
        // runInTransaction, as ChapterDao's batch inserts are, this transaction nests inside the
        // caller's.
        db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().execSQL(sql, args));
    }

    static <T> List<T> list(RoomDatabase db, Row<T> row, String sql, Object... args) {
        Cursor cursor = db.query(sql, args);
        try {
            List<T> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(row.read(cursor));
            }
            return result;
        } finally {
            // Closing in finally frees the cursor even when row.read throws.
            cursor.close();
        }
    }

    static <T> T first(RoomDatabase db, Row<T> row, String sql, Object... args) {
        // The whole result is read before the first item is taken, so the SQL itself should narrow
        // the result to one row. Returns null when there are no rows.
        List<T> result = list(db, row, sql, args);
        return result.isEmpty() ? null : result.get(0);
    }

    static <T> LiveData<List<T>> live(RoomDatabase db, String[] tables, Row<T> row, String sql, Object... args) {
        return new ComputableLiveData<List<T>>() {
            private InvalidationTracker.Observer observer;

            @Override
            protected List<T> compute() {
                // The observer is registered only on the first compute, so it is added once per
                // LiveData. The tracker holds it only weakly while this field holds it strongly,
                // so it keeps firing as long as the returned LiveData is reachable. The tables
                // array must name every table the SQL reads, or changes to the missing tables
                // never trigger a reload.
                if (observer == null) {
                    observer = new InvalidationTracker.Observer(tables) {
                        @Override
                        public void onInvalidated(@NonNull Set<String> changed) {
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(observer);
                }
                return list(db, row, sql, args);
            }
        }.getLiveData();
    }
}
