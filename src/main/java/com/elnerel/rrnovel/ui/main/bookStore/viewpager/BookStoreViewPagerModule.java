/*
 * Declares a Dagger Android subcomponent whose builder creates the member injector for
 * BookStoreViewPagerFragment; the outer class itself holds no members.
 */
package com.elnerel.rrnovel.ui.main.bookStore.viewpager;

import dagger.android.AndroidInjector;

public abstract class BookStoreViewPagerModule {

  public interface BookStoreViewPagerSubcomponent extends AndroidInjector<BookStoreViewPagerFragment> {
    public abstract class Builder extends AndroidInjector.Builder<BookStoreViewPagerFragment> {
    }
  }
}
