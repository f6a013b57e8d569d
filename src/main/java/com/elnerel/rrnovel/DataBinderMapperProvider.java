/*
 * Returns a new AppExecutors on every get() or createMapper() call, through one shared static
 * instance, so this dagger Factory never hands out the same object twice.
 */
package com.elnerel.rrnovel;

import dagger.internal.Factory;

/**
 * Singleton factory that supplies new {@link AppExecutors} instances.
 */
public final class DataBinderMapperProvider implements Factory<AppExecutors> {
  private static final DataBinderMapperProvider instance = new DataBinderMapperProvider();

  public AppExecutors createMapper() {
    return new AppExecutors();
  }

  public static DataBinderMapperProvider getInstance() {
    return instance;
  }

    @Override
    public AppExecutors get() {
        return createMapper();
    }
}
