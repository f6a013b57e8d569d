/*
 * Stores and observes per-user VIP records through Room. An insertion adapter built in the
 * constructor writes a full record inside a transaction, replacing a row that clashes on a
 * uniqueness constraint. The read side binds the user id into one pooled query and wraps it in
 * LiveData. That LiveData requeries whenever vipInfo changes and emits null while the user has no
 * row.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.elnerel.rrnovel.data.db.table.UserVipInfoTable;

import java.util.Set;

public class UserVipInfoDaoImpl extends UserVipInfoDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertionAdapter;

    public UserVipInfoDaoImpl(RoomDatabase database) {
        this.db = database;
        // Built once and reused for every insert; bind fills the six placeholders of createQuery
        // in column order.
        this.insertionAdapter = new EntityInsertionAdapter<UserVipInfoTable>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserVipInfoTable userVipInfo) {
                // endTime is the only field checked for null, so a missing value is bound as SQL
                // NULL instead of being passed to bindString.
                if (userVipInfo.getEndTime() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userVipInfo.getEndTime());
                }
                // Indices 2 to 6 follow the column list in createQuery: firstRenew, renewal,
                // status, userId, buyVipType; reordering one side without the other stores values
                // in the wrong columns.
                statement.bindLong(2, userVipInfo.getFirstRenew());
                statement.bindLong(3, userVipInfo.getRenewal());
                statement.bindLong(4, userVipInfo.getStatus());
                statement.bindLong(5, userVipInfo.getUserId());
                statement.bindLong(6, userVipInfo.getBuyVipType());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `vipInfo`(`endTime`,`firstRenew`,`renewal`,`status`,`userId`,`buyVipType`) VALUES (?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public void insertUserVipInfo(UserVipInfoTable userVipInfo) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(userVipInfo);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public LiveData<UserVipInfoTable> getVipInfoFromUserIdLiveData(int userId) {
        // The user id is bound once here, so every recompute of the returned LiveData queries the
        // same user.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from vipInfo where userId = ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        return new ComputableLiveData<UserVipInfoTable>() {
            private InvalidationTracker.Observer observer;

            @Override
            protected UserVipInfoTable compute() {
                if (this.observer == null) {
                    // The observer watches the whole vipInfo table, so a write for any user
                    // triggers a requery, not only writes for this userId.
                    this.observer = new InvalidationTracker.Observer("vipInfo") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    // The observer is registered weakly; this field keeps it alive for the
                    // lifetime of the ComputableLiveData, and invalidate schedules compute to run
                    // again.
                    UserVipInfoDaoImpl.this.db.getInvalidationTracker().addWeakObserver(this.observer);
                }
                Cursor _cursor = UserVipInfoDaoImpl.this.db.query(_statement);
                try {
                    final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
                    final int _cursorIndexOfFirstRenew = _cursor.getColumnIndexOrThrow("firstRenew");
                    final int _cursorIndexOfRenewal = _cursor.getColumnIndexOrThrow("renewal");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
                    final int _cursorIndexOfBuyVipType = _cursor.getColumnIndexOrThrow("buyVipType");

                    final UserVipInfoTable _result;
                    // Only the first matching row is read; any further rows for the same userId
                    // are ignored.
                    if (_cursor.moveToFirst()) {
                        _result = new UserVipInfoTable();
                        _result.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
                        _result.setFirstRenew(_cursor.getInt(_cursorIndexOfFirstRenew));
                        _result.setRenewal(_cursor.getInt(_cursorIndexOfRenewal));
                        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
                        _result.setBuyVipType(_cursor.getInt(_cursorIndexOfBuyVipType));
                    } else {
                        // When the user has no row, the result is null, which the LiveData
                        // delivers to observers as its value.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is returned only at finalization, so it stays bound and usable
            // across all recomputes.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }
}
