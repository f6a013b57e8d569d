package com.elnerel.rrnovel.ui.main.bookShelf;

import dagger.android.AndroidInjector;

public abstract class BookShelfFragmentModule {

    /**
     * Declares no members; everything it offers comes from AndroidInjector.
     */
    public interface BookShelfFragmentSubcomponent extends AndroidInjector<BookShelfFragment> {

        abstract class BookShelfFragmentSubcomponentBuilder extends AndroidInjector.Builder<BookShelfFragment> {
        }
    }
}
