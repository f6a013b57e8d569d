/*
 * Declares an AndroidInjector subcomponent for BookShelfBatchMangerActivity, together with the
 * AndroidInjector.Builder subclass Dagger uses to construct it when injecting members into that
 * activity.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.main.bookShelf.batchManager.BookShelfBatchMangerActivity;

import dagger.android.AndroidInjector;

public abstract class BookShelfBatchMangerActivityModule {
    public interface BookShelfBatchMangerActivitySubcomponent extends AndroidInjector<BookShelfBatchMangerActivity> {
        abstract class Builder extends AndroidInjector.Builder<BookShelfBatchMangerActivity> {
        }
    }
}
