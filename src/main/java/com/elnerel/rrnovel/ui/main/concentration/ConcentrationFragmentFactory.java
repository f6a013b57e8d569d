/*
 * Builds BookConcentrationFragment instances for injection. Each get call creates a new fragment,
 * then assigns its child-fragment injector and its view model from the two providers before
 * returning it.
 */
package com.elnerel.rrnovel.ui.main.concentration;

import android.support.v4.app.Fragment;

import com.elnerel.rrnovel.ui.base.ViewModelFieldSetter;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConcentrationFragmentFactory implements Factory<BookConcentrationFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<BookConcentrationViewModel> viewModelProvider;

  public ConcentrationFragmentFactory(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<BookConcentrationViewModel> viewModelProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public BookConcentrationFragment createConcentrationFragment() {
    // The fragment's constructor runs before either member is assigned, so neither the injector
    // nor the view model is available inside that constructor.
    BookConcentrationFragment instance = new BookConcentrationFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, injectorProvider.get());
    // Both providers are queried once per fragment, so repeated calls hand out new injector and
    // view model objects only if the providers themselves return new ones.
    ViewModelFieldSetter.setViewModel(instance, viewModelProvider.get());
    return instance;
  }

  public static ConcentrationFragmentFactory create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<BookConcentrationViewModel> viewModelProvider) {
    return new ConcentrationFragmentFactory(injectorProvider, viewModelProvider);
  }

  @Override
  public BookConcentrationFragment get() {
    return createConcentrationFragment();
  }
}
