/*
 * Declares an AndroidInjector subcomponent for AboutActivity, with an AndroidInjector.Builder
 * subclass that Dagger uses to create it for injection.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.mine.about.AboutActivity;

import dagger.android.AndroidInjector;

public abstract class AboutActivityModule {
    public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
        abstract class Builder extends AndroidInjector.Builder<AboutActivity> {
        }
    }
}
