/*
 * Declares the Dagger Android subcomponent and builder that inject BookStoreItemFragment; the
 * outer class has no members.
 */
package com.elnerel.rrnovel.ui.main.bookStore.viewpager.fragment;

import dagger.android.AndroidInjector;

public abstract class BookStoreItemModule {

  public interface BookStoreItemSubcomponent extends AndroidInjector<BookStoreItemFragment> {
    abstract class Builder extends AndroidInjector.Builder<BookStoreItemFragment> {
    }
  }
}
