/*
 * Builds a new BookStoreViewPagerViewModel each time get is called, reading the DataRepository
 * from the injected provider at that moment rather than when the factory is constructed. The
 * static create method is only a shorthand for the constructor.
 */
package com.elnerel.rrnovel.ui.main.bookStore.viewpager;

import com.elnerel.rrnovel.data.DataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BookStoreViewPagerViewModelFactory implements Factory<BookStoreViewPagerViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public BookStoreViewPagerViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public BookStoreViewPagerViewModel get() {
    // Nothing is cached here, so two get calls yield two separate view models.
    return new BookStoreViewPagerViewModel(dataRepositoryProvider.get());
  }

  public static BookStoreViewPagerViewModelFactory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new BookStoreViewPagerViewModelFactory(dataRepositoryProvider);
  }
}
