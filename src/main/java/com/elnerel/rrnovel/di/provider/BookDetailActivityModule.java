/*
 * Declares an AndroidInjector subcomponent for BookDetailActivity, and the AndroidInjector.Builder
 * subclass through which Dagger creates that subcomponent to inject the activity.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity;

import dagger.android.AndroidInjector;

public abstract class BookDetailActivityModule {
    public interface BookDetailActivitySubcomponent extends AndroidInjector<BookDetailActivity> {
        abstract class Builder extends AndroidInjector.Builder<BookDetailActivity> {
        }
    }
}
