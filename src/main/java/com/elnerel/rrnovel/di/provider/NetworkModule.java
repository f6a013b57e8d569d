/*
 * Supplies the parts of the app's OkHttp client: a logging interceptor, a header-adding
 * interceptor and an on-disk response cache. The cache file from provideCacheFile feeds
 * provideCache, and provideOkHttpClient takes the interceptors and cache as arguments, so they
 * must be produced before the client.
 */
package com.elnerel.rrnovel.di.provider;

import android.content.Context;
import android.os.Build;

import com.elnerel.rrnovel.data.network.BasicParamsInterceptor;
import com.elnerel.rrnovel.data.network.BasicParamsInterceptor.Builder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 提供网络请求所需对象
 */
public final class NetworkModule {
  public final HttpLoggingInterceptor provideLoggingInterceptor() {
      HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(LoggingInterceptorLogger.INSTANCE);
      // BASIC logs only the request and response lines with size and timing, and leaves out
      // headers and bodies.
      loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
      return loggingInterceptor;
  }

  public final BasicParamsInterceptor provideBasicParamsInterceptor(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Builder builder = new Builder();
    String model = Build.MODEL;
    Intrinsics.checkExpressionValueIsNotNull(model, "Build.MODEL");
    // Registers the device model string as a deviceModel header param on the interceptor being
    // built.
    return builder.addHeaderParam("deviceModel", model).build();
  }

  public final Cache provideCache(File cacheFile) {
    Intrinsics.checkParameterIsNotNull(cacheFile, "cacheFile");
    // The size is in bytes: 10000000 is about 9.5 MiB, and OkHttp evicts the oldest entries once
    // it is exceeded.
    return new Cache(cacheFile, 10000000);
  }

  public final File provideCacheFile(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    // The cache sits in the app-private cache directory, which the system may clear when storage
    // runs low.
    return new File(context.getCacheDir(), "okhttp_cache");
  }

  public final OkHttpClient provideOkHttpClient(
          HttpLoggingInterceptor loggingInterceptor,
          BasicParamsInterceptor basicParamsInterceptor,
          Cache cache) {
    Intrinsics.checkParameterIsNotNull(loggingInterceptor, "loggingInterceptor");
    Intrinsics.checkParameterIsNotNull(basicParamsInterceptor, "basicParamsInterceptor");
    Intrinsics.checkParameterIsNotNull(cache, "cache");
    // Connect waits at most 15 seconds, while write and read allow 5 minutes each; redirects are
    // followed and cacheable responses are stored in the given Cache.
    OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).followRedirects(true)
            .connectTimeout(15L, TimeUnit.SECONDS).writeTimeout(5L, TimeUnit.MINUTES)
            .readTimeout(5L, TimeUnit.MINUTES).cache(cache).build();
    Intrinsics.checkExpressionValueIsNotNull(okHttpClient, "OkHttpClient.Builder()\n \u2026\n                .build()");
    return okHttpClient;
  }
}
