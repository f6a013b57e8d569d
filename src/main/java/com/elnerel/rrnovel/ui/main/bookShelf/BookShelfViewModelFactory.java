/*
 * Each get() builds a new BookShelfViewModel with the DataRepository the provider returns at that
 * moment, so whether the repository is shared depends on the provider. create only wraps the
 * constructor.
 */
package com.elnerel.rrnovel.ui.main.bookShelf;

import com.elnerel.rrnovel.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookShelfViewModelFactory implements Factory<BookShelfViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;
  public BookShelfViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider; 
  }
  @Override
  public BookShelfViewModel get() {
    return new BookShelfViewModel(dataRepositoryProvider.get());
  }
  public static BookShelfViewModelFactory create(Provider<DataRepository> dataRepositoryProvider) {
    return new BookShelfViewModelFactory(dataRepositoryProvider);
  }
}
