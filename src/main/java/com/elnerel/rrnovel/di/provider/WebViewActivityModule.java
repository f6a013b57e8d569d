/*
 * Declares an AndroidInjector subcomponent for WebViewActivity, with the AndroidInjector.Builder
 * subclass that Dagger uses to create it for injection.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.webview.WebViewActivity;

import dagger.android.AndroidInjector;

public abstract class WebViewActivityModule {
    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
        abstract class Builder extends AndroidInjector.Builder<WebViewActivity> {
        }
    }
}
