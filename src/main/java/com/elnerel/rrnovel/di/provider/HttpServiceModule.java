/*
 * Turns an OkHttpClient supplied from elsewhere into a configured Retrofit, and that Retrofit into
 * the HttpService API object. provideHttpService only wraps whatever Retrofit it receives, so the
 * Retrofit must be built first. Response bodies pass through AppConverterFactory, and calls are
 * adapted to RxJava 2 types.
 */
package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.data.network.HttpService;
import com.elnerel.rrnovel.data.network.converter.AppConverterFactory;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * File description: 网络请求模块
 */
public final class HttpServiceModule {
  public final Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
    // The base URL comes from the rrnovel.api.url system property, with a built-in default used
    // when it is unset; Retrofit rejects a base URL without a trailing slash.
    Retrofit retrofit = new Retrofit.Builder().addConverterFactory(AppConverterFactory.Companion.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(
            okHttpClient).baseUrl(System.getProperty("rrnovel.api.url", "http://api.books.example/book/")).build();
    Intrinsics.checkExpressionValueIsNotNull((Object)retrofit, "Retrofit.Builder()\n     \u2026\n                .build()");
    return retrofit;
  }

  public final HttpService provideHttpService(Retrofit retrofit) {
    Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
    // create returns a dynamic proxy implementing HttpService, so each call on it runs through
    // this Retrofit and its client.
    Object service = retrofit.create(HttpService.class);
    Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(HttpService::class.java)");
    return (HttpService)service;
  }
}
