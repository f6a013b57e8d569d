/*
 * Builds ReadingHistoryViewModel for Dagger, taking a DataRepository from the provider at build
 * time.
 */
package com.elnerel.rrnovel.ui.mine.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.elnerel.rrnovel.data.DataRepository;

public final class ReadingHistoryViewModel_Factory implements Factory<ReadingHistoryViewModel> {
    private final Provider<DataRepository> dataRepositoryProvider;

    @Override
    public ReadingHistoryViewModel get() {
        // Every get makes a new view model; nothing is cached here.
        return createViewModel();
    }

    public ReadingHistoryViewModel_Factory(Provider<DataRepository> dataRepositoryProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    public ReadingHistoryViewModel createViewModel() {
        // The repository is fetched from the provider on each call, so whether view models share
        // one repository depends on that provider's scope.
        return new ReadingHistoryViewModel(this.dataRepositoryProvider.get());
    }

    public static ReadingHistoryViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider) {
        return new ReadingHistoryViewModel_Factory(dataRepositoryProvider);
    }
}
