/*
 * Dagger factory that yields a BasicParamsInterceptor: it takes a Context from its provider and
 * passes it to NetworkModule.provideBasicParamsInterceptor. That module method starts a new
 * Builder each time, so every get call returns a fresh interceptor.
 */
package com.elnerel.rrnovel.di.provider;

import android.content.Context;

import com.elnerel.rrnovel.data.network.BasicParamsInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideBasicParamsInterceptorFactory implements Factory<BasicParamsInterceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ProvideBasicParamsInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BasicParamsInterceptor get() {
    // The Context is fetched from the provider on each call, not once at construction.
    return provideBasicParamsInterceptor(module, contextProvider.get());
  }

  public static ProvideBasicParamsInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ProvideBasicParamsInterceptorFactory(module, contextProvider);
  }

  public static BasicParamsInterceptor provideBasicParamsInterceptor(NetworkModule instance,
      Context context) {
    // The static form lets a component call the module without a factory instance; a null result
    // makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(instance.provideBasicParamsInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
