/*
 * Serves the mine tab by passing each call to DataRepository. Login state and mobile number are
 * read fresh on every call, while the VIP record is handed out as repository LiveData.
 */
package com.elnerel.rrnovel.ui.main.mine;

import android.arch.lifecycle.LiveData;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.data.db.table.UserVipInfoTable;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

/**
 * The mine tab: login state, the signed-in mobile number and the stored VIP info.
 */
public final class MineViewModel extends BaseViewModel {
    private final DataRepository dataRepository;
    /**
     * Stays null until loadUserVipInfo runs, so getUserVipInfo returns null if it is called before
     * loading.
     */
    private LiveData<UserVipInfoTable> userVipInfo;

    public MineViewModel(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    public void loadUserVipInfo() {
        userVipInfo = dataRepository.getUserVipInfoLiveData();
    }

    public LiveData<UserVipInfoTable> getUserVipInfo() {
        return userVipInfo;
    }

    public boolean isLogin() {
        return dataRepository.isLogin();
    }

    public String getMobile() {
        return dataRepository.getMobileNo();
    }
}
