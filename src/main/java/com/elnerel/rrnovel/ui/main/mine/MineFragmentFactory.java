/*
 * Builds MineFragment instances for dependency injection. get() delegates to createFragment, which
 * creates a new fragment and fills in its child fragment injector and its MineViewModel from the
 * two providers given at construction.
 */
package com.elnerel.rrnovel.ui.main.mine;

import android.support.v4.app.Fragment;

import com.elnerel.rrnovel.ui.base.ViewModelFieldSetter;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineFragmentFactory implements Factory {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

    private final Provider<MineViewModel> viewModelProvider;

    @Override
    public Object get() {
        return this.createFragment();
    }

    public MineFragmentFactory(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<MineViewModel> viewModelProvider) {
        super();
        this.childFragmentInjector = childFragmentInjectorProvider;
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Each call returns a fresh fragment. The providers are asked for their values at this point,
     * not when the factory is built.
     */
    public MineFragment createFragment() {
        MineFragment fragment = new MineFragment();
        DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, this.childFragmentInjector.get());
        ViewModelFieldSetter.setViewModel(fragment, this.viewModelProvider.get());
        return fragment;
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static MineFragmentFactory create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<MineViewModel> viewModelProvider) {
        return new MineFragmentFactory(childFragmentInjectorProvider, viewModelProvider);
    }
}
