package com.elnerel.rrnovel.ui.main.bookShelf;

import android.support.v4.app.Fragment;

import b.a.a.g_2;
import b.a.e_2;

import com.elnerel.rrnovel.ui.base.ViewModelFieldSetter;

public final class BookShelfFragmentFactory implements b.b.c_2 {
  private final javax.a.a_2<e_2<Fragment>> fragmentInjectorProvider;
  private final javax.a.a_2<BookShelfViewModel> viewModelProvider;
  public BookShelfFragmentFactory(javax.a.a_2<e_2<Fragment>> fragmentInjectorProvider,
      javax.a.a_2<BookShelfViewModel> viewModelProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider; 
    this.viewModelProvider = viewModelProvider; 
  }
  @Override
  public BookShelfFragment c() {
    // Every call creates a new fragment and reads both providers again. g_2.a runs before the view
    // model is set, and the fragment is returned only after both.
    BookShelfFragment ret = new BookShelfFragment();
    g_2.a(ret, fragmentInjectorProvider.c());
    ViewModelFieldSetter.injectViewModel(ret, viewModelProvider.c());
    return ret;
  }
  public static BookShelfFragmentFactory create(javax.a.a_2<e_2<Fragment>> fragmentInjectorProvider,
      javax.a.a_2<BookShelfViewModel> viewModelProvider) {
    return new BookShelfFragmentFactory(fragmentInjectorProvider, viewModelProvider);
  }
}
