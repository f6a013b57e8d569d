/*
 * Dagger factory that produces the cache directory File: it pulls a Context from its provider and
 * calls NetworkModule.provideCacheFile. The result feeds ProvideCacheFactory, so this runs before
 * the Cache is built.
 */
package com.elnerel.rrnovel.di.provider;

import android.content.Context;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCacheFileFactory implements Factory<File> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ProvideCacheFileFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // A Context is fetched on each call, and a new File object pointing at the same path is
    // returned each time.
    return provideCacheFile(module, contextProvider.get());
  }

  public static ProvideCacheFileFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ProvideCacheFileFactory(module, contextProvider);
  }

  public static File provideCacheFile(NetworkModule instance, Context context) {
    // Static entry used by components; a null from the module throws with this message.
    return Preconditions.checkNotNull(instance.provideCacheFile(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
