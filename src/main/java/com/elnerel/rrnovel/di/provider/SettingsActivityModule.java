/*
 * Declares an AndroidInjector subcomponent for SettingsActivity, with the AndroidInjector.Builder
 * subclass that Dagger uses to create it for injection.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.mine.settings.SettingsActivity;

import dagger.android.AndroidInjector;

public abstract class SettingsActivityModule {
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
        abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {
        }
    }
}
