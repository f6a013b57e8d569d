/*
 * Declares an AndroidInjector subcomponent for PayRecordsActivity, and the AndroidInjector.Builder
 * subclass through which Dagger builds it to inject the activity.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.ui.mine.dredgeVip.payRecords.PayRecordsActivity;

import dagger.android.AndroidInjector;

public abstract class PayRecordsActivityModule {
    public interface PayRecordsActivitySubcomponent extends AndroidInjector<PayRecordsActivity> {
        abstract class Builder extends AndroidInjector.Builder<PayRecordsActivity> {
        }
    }
}
