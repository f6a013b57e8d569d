/*
 * Dagger factory for the HttpService API object: it gets a Retrofit from its provider and lets
 * HttpServiceModule create the service proxy from it. The Retrofit is therefore built first, and
 * each get call requests it again from the provider.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.data.network.HttpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideHttpServiceFactory implements Factory<HttpService> {
  private final HttpServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideHttpServiceFactory(HttpServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpService get() {
    // Each call asks the provider for a Retrofit and asks Retrofit for a new service proxy.
    return provideHttpService(module, retrofitProvider.get());
  }

  public static ProvideHttpServiceFactory create(HttpServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideHttpServiceFactory(module, retrofitProvider);
  }

  public static HttpService provideHttpService(HttpServiceModule instance, Retrofit retrofit) {
    // Static entry point; a null from the module throws with this message rather than being
    // returned.
    return Preconditions.checkNotNull(instance.provideHttpService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
