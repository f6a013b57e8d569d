/*
 * Declares an AndroidInjector subcomponent for LoginActivity, with the AndroidInjector.Builder
 * subclass that Dagger uses to create it for injection.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.mine.login.LoginActivity;

import dagger.android.AndroidInjector;

public abstract class LoginActivityModule {
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
        }
    }
}
