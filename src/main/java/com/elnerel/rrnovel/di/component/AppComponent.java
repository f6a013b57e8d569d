/*
 * Declares an injector for App with an extra inject(App) method, and a builder that takes the
 * Application before build returns the component.
 */
package com.elnerel.rrnovel.di.component;

import android.app.Application;

import com.elnerel.rrnovel.App;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<App> {
    void inject(App app);

    interface Builder {
        Builder application(Application application);

        AppComponent build();
    }
}
