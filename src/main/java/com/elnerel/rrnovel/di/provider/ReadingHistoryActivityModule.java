/*
 * Declares an AndroidInjector subcomponent for ReadingHistoryActivity, and the
 * AndroidInjector.Builder subclass through which Dagger creates it to inject the activity.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.mine.history.ReadingHistoryActivity;

import dagger.android.AndroidInjector;

public abstract class ReadingHistoryActivityModule {
    public interface ReadingHistoryActivitySubcomponent extends AndroidInjector<ReadingHistoryActivity> {
        abstract class Builder extends AndroidInjector.Builder<ReadingHistoryActivity> {
        }
    }
}
