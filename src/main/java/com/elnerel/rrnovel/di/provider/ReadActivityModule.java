/*
 * Declares an AndroidInjector subcomponent for ReadActivity, with the AndroidInjector.Builder
 * subclass that Dagger uses to create it for injection.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.readerLibary.reader.ReadActivity;

import dagger.android.AndroidInjector;

public abstract class ReadActivityModule {
    public interface ReadActivitySubcomponent extends AndroidInjector<ReadActivity> {
        abstract class Builder extends AndroidInjector.Builder<ReadActivity> {
        }
    }
}
