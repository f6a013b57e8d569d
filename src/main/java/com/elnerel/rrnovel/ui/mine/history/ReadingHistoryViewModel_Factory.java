package com.elnerel.rrnovel.ui.mine.history;

import b.b.c_2;

import com.elnerel.rrnovel.data.DataRepository;

public final class ReadingHistoryViewModel_Factory implements c_2 {
    private final javax.a.a_2<DataRepository> dataRepositoryProvider;

    @Override
    public Object c() {
        return createViewModel();
    }

    public ReadingHistoryViewModel_Factory(javax.a.a_2<DataRepository> dataRepositoryProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    public ReadingHistoryViewModel createViewModel() {
        // Every call builds a new view model, taking the repository from the provider at that
        // moment rather than holding one.
        return new ReadingHistoryViewModel(this.dataRepositoryProvider.c());
    }

    public static ReadingHistoryViewModel_Factory create(javax.a.a_2<DataRepository> dataRepositoryProvider) {
        return new ReadingHistoryViewModel_Factory(dataRepositoryProvider);
    }
}
