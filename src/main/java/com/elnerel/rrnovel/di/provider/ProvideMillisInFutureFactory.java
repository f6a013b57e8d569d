/*
 * Dagger factory for the countdown's total duration, read through TimeCountModule from a resource
 * integer using a Context taken from its provider.
 */
package com.elnerel.rrnovel.di.provider;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideMillisInFutureFactory implements Factory<Long> {
  private final TimeCountModule module;

  private final Provider<Context> contextProvider;

  public ProvideMillisInFutureFactory(TimeCountModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Long get() {
    // The primitive long is boxed to fit Factory<Long>.
    return provideMillisInFuture(module, contextProvider.get());
  }

  public static ProvideMillisInFutureFactory create(TimeCountModule module,
      Provider<Context> contextProvider) {
    return new ProvideMillisInFutureFactory(module, contextProvider);
  }

  /**
   * A primitive return cannot be null, so no null check is made here.
   */
  public static long provideMillisInFuture(TimeCountModule instance, Context context) {
    return instance.provideMillisInFuture(context);
  }
}
