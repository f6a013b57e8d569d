/*
 * Declares an AndroidInjector subcomponent for MainActivity, with an AndroidInjector.Builder
 * subclass Dagger uses to create it for injection.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivityModule {
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
