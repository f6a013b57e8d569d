/*
 * Declares writing a user's VIP record and observing that record by user id as LiveData.
 */
package com.elnerel.rrnovel.data.db;

import android.arch.lifecycle.LiveData;

import com.elnerel.rrnovel.data.db.table.UserVipInfoTable;

public abstract class UserVipInfoDao {
    public abstract LiveData<UserVipInfoTable> getVipInfoFromUserIdLiveData(int userId);

    public abstract void insertUserVipInfo(UserVipInfoTable userVipInfoTable);
}
