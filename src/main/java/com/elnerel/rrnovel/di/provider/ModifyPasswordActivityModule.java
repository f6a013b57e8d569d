/*
 * Declares an AndroidInjector subcomponent for ModifyPasswordActivity, and the
 * AndroidInjector.Builder subclass through which Dagger creates it to inject the activity.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.mine.modifyPwd.ModifyPasswordActivity;

import dagger.android.AndroidInjector;

public abstract class ModifyPasswordActivityModule {
    public interface ModifyPasswordActivitySubcomponent extends AndroidInjector<ModifyPasswordActivity> {
        abstract class Builder extends AndroidInjector.Builder<ModifyPasswordActivity> {
        }
    }
}
