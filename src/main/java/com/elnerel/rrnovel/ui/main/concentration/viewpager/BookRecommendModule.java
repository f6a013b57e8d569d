/*
 * Declares the injector interface and abstract builder for BookRecommendFragment; the outer class
 * holds nothing else.
 */
package com.elnerel.rrnovel.ui.main.concentration.viewpager;

import dagger.android.AndroidInjector;

public abstract class BookRecommendModule {

  public interface BookRecommendSubcomponentFactory extends AndroidInjector<BookRecommendFragment> {
    abstract class Builder extends AndroidInjector.Builder<BookRecommendFragment> {}
  }
}
