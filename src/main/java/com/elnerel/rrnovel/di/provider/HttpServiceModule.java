package com.elnerel.rrnovel.di.provider;

import com.elnerel.rrnovel.data.network.HttpService;
import com.elnerel.rrnovel.data.network.converter.AppConverterFactory;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * File description: 网络请求模块
 */
@Metadata(a = {1, 1, 13}, b = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0007\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0007J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0007\u00a8\u0006\t", c = {"Lcom/elnerel/rrnovel/di/module/HttpServiceModule;", "", "()V", "httpService", "Lcom/elnerel/rrnovel/data/network/HttpService;", "retrofit", "Lretrofit2/Retrofit;", "okHttpClient", "Lokhttp3/OkHttpClient;", "app_mdHuaweiRelease"})
public final class HttpServiceModule {
  public final Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    Intrinsics.b(okHttpClient, "okHttpClient");
    Retrofit retrofit = new Retrofit.Builder().addConverterFactory(AppConverterFactory.Companion.create()).addCallAdapterFactory(f.a.a.h.a()).client(
            okHttpClient).baseUrl("http://api.books.example/book/").build();
    Intrinsics.a((Object)retrofit, "Retrofit.Builder()\n     \u2026\n                .build()");
    return retrofit;
  }

  public final HttpService provideHttpService(Retrofit retrofit) {
    Intrinsics.b(retrofit, "retrofit");
    Object service = retrofit.create(HttpService.class);
    Intrinsics.a(service, "retrofit.create(HttpService::class.java)");
    return (HttpService)service;
  }
}
