/*
 * Holds the repository for the main screen and exposes no state or actions of its own.
 */
package com.elnerel.rrnovel.ui.main;

import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.ui.base.BaseViewModel;

public final class MainViewModel extends BaseViewModel {
    private final DataRepository dataRepository;

    public MainViewModel(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }
}
