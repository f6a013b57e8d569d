/*
 * Dagger factory that builds a new BookStoreViewModel on every get(), passing it the
 * DataRepository the provider returns at that moment.
 */
package com.elnerel.rrnovel.ui.main.bookStore;

import com.elnerel.rrnovel.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookStoreViewModel_Factory implements Factory<BookStoreViewModel> {
    private final Provider<DataRepository> dataRepositoryProvider;

    public BookStoreViewModel_Factory(Provider<DataRepository> dataRepositoryProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    @Override
    public BookStoreViewModel get() {
        return createViewModel();
    }

    public BookStoreViewModel createViewModel() {
        return new BookStoreViewModel(dataRepositoryProvider.get());
    }

    /**
     * Static entry point that wraps the provider in a factory; no view model is created until
     * get() is called.
     */
    public static BookStoreViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider) {
        return new BookStoreViewModel_Factory(dataRepositoryProvider);
    }
}
