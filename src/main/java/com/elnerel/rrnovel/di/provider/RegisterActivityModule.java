/*
 * Declares an AndroidInjector subcomponent for RegisterActivity, with the AndroidInjector.Builder
 * subclass that Dagger uses to create it for injection.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.mine.register.RegisterActivity;

import dagger.android.AndroidInjector;

public abstract class RegisterActivityModule {
    public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
        abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {
        }
    }
}
