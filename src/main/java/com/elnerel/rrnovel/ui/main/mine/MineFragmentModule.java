/*
 * Declares a subcomponent that injects MineFragment members, with a builder based on
 * AndroidInjector.Builder.
 */
package com.elnerel.rrnovel.ui.main.mine;

import dagger.android.AndroidInjector;

public abstract class MineFragmentModule {

    public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {

        abstract class Builder extends AndroidInjector.Builder<MineFragment> {
        }
    }
}
