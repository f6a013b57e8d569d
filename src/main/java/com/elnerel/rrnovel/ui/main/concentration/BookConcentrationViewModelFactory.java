/*
 * Supplies BookConcentrationViewModel instances for injection: each get call builds a new view
 * model around whatever DataRepository the held provider returns at that moment.
 */
package com.elnerel.rrnovel.ui.main.concentration;

import com.elnerel.rrnovel.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookConcentrationViewModelFactory implements Factory<BookConcentrationViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public BookConcentrationViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public BookConcentrationViewModel createBookConcentrationViewModel() {
    // The provider is asked on every call, so whether two view models share one repository depends
    // on how that provider was built, not on this class.
    return new BookConcentrationViewModel(dataRepositoryProvider.get());
  }

  public static BookConcentrationViewModelFactory create(Provider<DataRepository> dataRepositoryProvider) {
    return new BookConcentrationViewModelFactory(dataRepositoryProvider);
  }

  @Override
  public BookConcentrationViewModel get() {
    return createBookConcentrationViewModel();
  }
}
