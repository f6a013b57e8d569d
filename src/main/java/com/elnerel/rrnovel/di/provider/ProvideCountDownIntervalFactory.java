/*
 * Dagger factory for the countdown tick interval, read through TimeCountModule from a resource
 * integer using a Context from its provider.
 */
package com.elnerel.rrnovel.di.provider;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideCountDownIntervalFactory implements Factory<Long> {
  private final TimeCountModule module;

  private final Provider<Context> contextProvider;

  public ProvideCountDownIntervalFactory(TimeCountModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Long get() {
    // The primitive long from the static method is boxed to satisfy Factory<Long>.
    return provideCountDownInterval(module, contextProvider.get());
  }

  public static ProvideCountDownIntervalFactory create(TimeCountModule module,
      Provider<Context> contextProvider) {
    return new ProvideCountDownIntervalFactory(module, contextProvider);
  }

  /**
   * It returns a primitive, which cannot be null, so this method has no null check, unlike the
   * object-returning factories.
   */
  public static long provideCountDownInterval(TimeCountModule instance, Context context) {
    return instance.provideCountDownInterval(context);
  }
}
