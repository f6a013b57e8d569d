/*
 * Dagger factory that builds a fresh TimeCount on every get, reading the duration and interval
 * from two Long providers at that moment.
 */
package com.elnerel.rrnovel.util;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TimeCountProvider implements Factory<TimeCount> {
    private final Provider<Long> millisInFutureProvider;
    private final Provider<Long> countDownIntervalProvider;

    public TimeCountProvider(Provider<Long> millisInFutureProvider, Provider<Long> countDownIntervalProvider) {
        this.millisInFutureProvider = millisInFutureProvider;
        this.countDownIntervalProvider = countDownIntervalProvider;
    }

    @Override
    public TimeCount get() {
        return this.createTimeCount();
    }

    public TimeCount createTimeCount() {
        // Each call reads both providers again and unboxes them; a null Long throws
        // NullPointerException.
        return new TimeCount(this.millisInFutureProvider.get().longValue(), this.countDownIntervalProvider.get().longValue());
    }

    /**
     * Static helper equivalent to calling the constructor.
     */
    public static TimeCountProvider create(Provider<Long> millisInFutureProvider, Provider<Long> countDownIntervalProvider) {
        return new TimeCountProvider(millisInFutureProvider, countDownIntervalProvider);
    }
}
