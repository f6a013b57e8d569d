/*
 * Application base that keeps a static handle to itself, sets up logging and both preference
 * helpers, and then calls super.onCreate, which performs the Dagger injection built by
 * applicationInjector. The helpers are initialised before super.onCreate, so they are ready before
 * injection runs.
 */
package com.elnerel.rrnovel.base;

import android.content.Context;

import com.elnerel.rrnovel.di.component.DaggerAppComponent;
import com.elnerel.rrnovel.util.MTimber;
import com.elnerel.rrnovel.util.SharePreferenceUtil;
import com.github.ixronia.utils.SharePreferenceUtils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * Sets up logging and the preference helpers, then lets DaggerApplication inject the app.
 */
public abstract class BaseApplication extends DaggerApplication {
    /**
     * Gives Java callers the same Companion.getContext() form that Kotlin callers use.
     */
    public static final Companion Companion = new Companion();
    /**
     * Set at the start of onCreate and null before then. It holds the application itself, not an
     * activity, so it stays valid for the whole process.
     */
    private static Context context;

    @Override
    public void onCreate() {
        context = this;
        MTimber.Companion.init();
        SharePreferenceUtil.Companion.getInstance().init(this);
        SharePreferenceUtils.Companion.getInstance().init(this);
        super.onCreate();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }

    public static final class Companion {
        public Context getContext() {
            return context;
        }
    }
}
