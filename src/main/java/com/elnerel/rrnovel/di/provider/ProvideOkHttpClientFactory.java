/*
 * Dagger factory that assembles the OkHttpClient. It holds three providers, for the logging
 * interceptor, the basic-params interceptor and the cache, plus the NetworkModule that does the
 * building. On each get call it pulls one value from each provider and passes them to
 * NetworkModule.provideOkHttpClient. The cache provider in turn depends on the cache-file factory,
 * so one client request can trigger that whole chain.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.data.network.BasicParamsInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Supplies the first argument passed to the module method.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<BasicParamsInterceptor> basicParamsInterceptorProvider;

  /**
   * Each get on this provider may create a new Cache unless the provider caches it.
   */
  private final Provider<Cache> cacheProvider;

  public ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<BasicParamsInterceptor> basicParamsInterceptorProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.basicParamsInterceptorProvider = basicParamsInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are called in argument order: logging interceptor, then basic-params
    // interceptor, then cache.
    return provideOkHttpClient(module, loggingInterceptorProvider.get(), basicParamsInterceptorProvider.get(), cacheProvider.get());
  }

  public static ProvideOkHttpClientFactory create(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<BasicParamsInterceptor> basicParamsInterceptorProvider,
      Provider<Cache> cacheProvider) {
    return new ProvideOkHttpClientFactory(module, loggingInterceptorProvider, basicParamsInterceptorProvider, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor,
      BasicParamsInterceptor basicParamsInterceptor,
      Cache cache) {
    // A null client from the module throws with this message instead of being returned.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(loggingInterceptor, basicParamsInterceptor, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
