/*
 * Declares the AndroidInjector subcomponent type for BookDetailChaptersActivity, plus its
 * AndroidInjector.Builder subclass, so Dagger can build it and inject members into that activity.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersActivity;

import dagger.android.AndroidInjector;

public abstract class BookDetailChaptersActivityModule {
    public interface BookDetailChaptersActivitySubcomponent extends AndroidInjector<BookDetailChaptersActivity> {
        abstract class Builder extends AndroidInjector.Builder<BookDetailChaptersActivity> {
        }
    }
}
