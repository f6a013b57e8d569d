/*
 * Creates BookStoreFragment instances for Dagger: each get() builds a new fragment, injects its
 * child-fragment injector and assigns a view model taken from the provider. Both providers are
 * queried once per fragment, so whether fragments share one view model depends on that provider.
 */
package com.elnerel.rrnovel.ui.main.bookStore;

import android.support.v4.app.Fragment;

import com.elnerel.rrnovel.ui.base.ViewModelFieldSetter;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookStoreFragment_Factory implements Factory<BookStoreFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<BookStoreViewModel> viewModelProvider;

    @Override
    public BookStoreFragment get() {
        return createFragment();
    }

    public BookStoreFragment_Factory(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
                                     Provider<BookStoreViewModel> viewModelProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public BookStoreFragment createFragment() {
        // The fragment is made with its no-argument constructor, so both dependencies are assigned
        // afterwards, before it is handed back.
        BookStoreFragment fragment = new BookStoreFragment();
        DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, fragmentInjectorProvider.get());
        ViewModelFieldSetter.setViewModel(fragment, viewModelProvider.get());
        return fragment;
    }

    public static BookStoreFragment_Factory create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
                                                   Provider<BookStoreViewModel> viewModelProvider) {
        return new BookStoreFragment_Factory(fragmentInjectorProvider, viewModelProvider);
    }
}
