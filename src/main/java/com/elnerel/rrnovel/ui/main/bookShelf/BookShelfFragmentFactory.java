package com.elnerel.rrnovel.ui.main.bookShelf;

import android.support.v4.app.Fragment;

import com.elnerel.rrnovel.ui.base.ViewModelFieldSetter;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookShelfFragmentFactory implements Factory<BookShelfFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<BookShelfViewModel> viewModelProvider;
  public BookShelfFragmentFactory(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<BookShelfViewModel> viewModelProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider; 
    this.viewModelProvider = viewModelProvider; 
  }
  @Override
  public BookShelfFragment get() {
    // Every call creates a new fragment and reads both providers again. The child fragment injector is set before the view
    // model is set, and the fragment is returned only after both.
    BookShelfFragment ret = new BookShelfFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(ret, fragmentInjectorProvider.get());
    ViewModelFieldSetter.setViewModel(ret, viewModelProvider.get());
    return ret;
  }
  public static BookShelfFragmentFactory create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<BookShelfViewModel> viewModelProvider) {
    return new BookShelfFragmentFactory(fragmentInjectorProvider, viewModelProvider);
  }
}
