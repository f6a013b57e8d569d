/*
 * Declares an AndroidInjector subcomponent for SearchActivity, with the AndroidInjector.Builder
 * subclass that Dagger uses to create it for injection.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.search.SearchActivity;

import dagger.android.AndroidInjector;

public abstract class SearchActivityModule {
    public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
        abstract class Builder extends AndroidInjector.Builder<SearchActivity> {
        }
    }
}
