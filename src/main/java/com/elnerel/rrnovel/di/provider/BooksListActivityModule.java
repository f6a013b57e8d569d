/*
 * Declares an AndroidInjector subcomponent for BooksListActivity, and the AndroidInjector.Builder
 * subclass through which Dagger builds it to inject the activity.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.booksList.BooksListActivity;

import dagger.android.AndroidInjector;

public abstract class BooksListActivityModule {
    public interface BooksListActivitySubcomponent extends AndroidInjector<BooksListActivity> {
        abstract class Builder extends AndroidInjector.Builder<BooksListActivity> {
        }
    }
}
