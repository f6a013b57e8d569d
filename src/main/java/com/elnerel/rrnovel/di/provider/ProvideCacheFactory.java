/*
 * Dagger factory for the OkHttp Cache: it takes the cache directory from a File provider and hands
 * it to NetworkModule.provideCache, which creates a new Cache object on every get call.
 */
package com.elnerel.rrnovel.di.provider;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;

public final class ProvideCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<File> fileProvider;

  public ProvideCacheFactory(NetworkModule module, Provider<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  @Override
  public Cache get() {
    // The File is requested anew on each call, so it comes from whatever the provider currently
    // returns.
    return provideCache(module, fileProvider.get());
  }

  public static ProvideCacheFactory create(NetworkModule module, Provider<File> fileProvider) {
    return new ProvideCacheFactory(module, fileProvider);
  }

  public static Cache provideCache(NetworkModule instance, File cacheFile) {
    // A null result from the module throws here with this message rather than reaching the caller.
    return Preconditions.checkNotNull(instance.provideCache(cacheFile), "Cannot return null from a non-@Nullable @Provides method");
  }
}
