/*
 * Declares an AndroidInjector subcomponent for DredgeVipActivity, and the AndroidInjector.Builder
 * subclass through which Dagger builds it to inject the activity.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity;

import dagger.android.AndroidInjector;

public abstract class DredgeVipActivityModule {
    public interface DredgeVipActivitySubcomponent extends AndroidInjector<DredgeVipActivity> {
        abstract class Builder extends AndroidInjector.Builder<DredgeVipActivity> {
        }
    }
}
