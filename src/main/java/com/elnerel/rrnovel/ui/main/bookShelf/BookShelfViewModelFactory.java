package com.elnerel.rrnovel.ui.main.bookShelf;

import com.elnerel.rrnovel.data.DataRepository;

public final class BookShelfViewModelFactory implements b.b.c_2 {
  private final javax.a.a_2<DataRepository> dataRepositoryProvider;
  public BookShelfViewModelFactory(javax.a.a_2<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider; 
  }
  @Override
  public BookShelfViewModel c() {
    // Every call creates a new BookShelfViewModel and reads the provider again, so nothing is
    // cached by this factory.
    return new BookShelfViewModel(dataRepositoryProvider.c());
  }
  public static BookShelfViewModelFactory create(javax.a.a_2<DataRepository> dataRepositoryProvider) {
    return new BookShelfViewModelFactory(dataRepositoryProvider);
  }
}
