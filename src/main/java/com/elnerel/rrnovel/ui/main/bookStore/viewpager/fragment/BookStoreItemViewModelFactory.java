/*
 * Builds a new BookStoreItemViewModel on each get call, taking the DataRepository from the
 * injected provider at call time; create is only a shorthand for the constructor.
 */
package com.elnerel.rrnovel.ui.main.bookStore.viewpager.fragment;

import com.elnerel.rrnovel.data.DataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BookStoreItemViewModelFactory implements Factory<BookStoreItemViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public BookStoreItemViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public BookStoreItemViewModel get() {
    // Nothing is cached, so every call returns a separate view model.
    return new BookStoreItemViewModel(dataRepositoryProvider.get());
  }

  public static BookStoreItemViewModelFactory create(Provider<DataRepository> dataRepositoryProvider) {
    return new BookStoreItemViewModelFactory(dataRepositoryProvider);
  }
}
