/*
 * Declares an AndroidInjector subcomponent for ReaderActivity, with the AndroidInjector.Builder
 * subclass Dagger uses to create it for injection.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.reader.ReaderActivity;

import dagger.android.AndroidInjector;

public abstract class ReaderActivityModule {
    public interface ReaderActivitySubcomponent extends AndroidInjector<ReaderActivity> {
        abstract class Builder extends AndroidInjector.Builder<ReaderActivity> {
        }
    }
}
