package com.elnerel.rrnovel;

import inject.internal.Provider;

/**
 * Singleton factory that supplies new {@link AppExecutors} instances.
 */
public final class DataBinderMapperProvider implements Provider {
  /**
   * Created once when the class loads. get() still builds a new AppExecutors on every call.
   */
  private static final DataBinderMapperProvider instance = new DataBinderMapperProvider();

  public AppExecutors createMapper() {
    return new AppExecutors();
  }

  public static DataBinderMapperProvider getInstance() {
    return instance;
  }

    @Override
    public Object get() {
        return createMapper();
    }
}
