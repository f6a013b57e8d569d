/*
 * Dagger factory for Retrofit: it takes an OkHttpClient from its provider and hands it to
 * HttpServiceModule.provideRetrofit. Its output feeds ProvideHttpServiceFactory, so it sits
 * between the client chain and the API service.
 */
package com.elnerel.rrnovel.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  private final HttpServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProvideRetrofitFactory(HttpServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is requested anew on each call, so a new Retrofit is built every time this
    // factory is asked.
    return provideRetrofit(module, okHttpClientProvider.get());
  }

  public static ProvideRetrofitFactory create(HttpServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(HttpServiceModule instance, OkHttpClient okHttpClient) {
    // A null from the module throws with this message rather than being returned.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
