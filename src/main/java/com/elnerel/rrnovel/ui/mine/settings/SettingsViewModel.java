/*
 * Answers the settings screen's login check from DataRepository and performs logout, announcing it
 * on logoutResult.
 */
package com.elnerel.rrnovel.ui.mine.settings;

import android.arch.lifecycle.MutableLiveData;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

/**
 * Login state and logout for the settings screen.
 */
public final class SettingsViewModel extends BaseViewModel {
   private final DataRepository dataRepository;
   private final MutableLiveData<Boolean> logoutResult = new MutableLiveData<>();

   public SettingsViewModel(DataRepository dataRepository) {
      this.dataRepository = dataRepository;
   }

   public final boolean isLogin() {
      return this.dataRepository.isLogin();
   }

   public final MutableLiveData<Boolean> getLogoutResult() {
      return this.logoutResult;
   }

   public final void logout() {
      this.dataRepository.logout();
      // Set as soon as the repository call returns, without waiting for any reply; setValue
      // requires the main thread.
      this.logoutResult.setValue(true);
   }
}
