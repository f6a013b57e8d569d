package com.elnerel.rrnovel.di.provider;

import android.content.Context;
import android.os.Build;

import com.elnerel.rrnovel.data.network.BasicParamsInterceptor;
import com.elnerel.rrnovel.data.network.BasicParamsInterceptor.Builder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 提供网络请求所需对象
 */
@Metadata(a = {1, 1, 13}, b = "\u00000\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0007\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0007J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0007J\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u0005\u001a\u00020\u0006H\u0007J\b\u0010\u000b\u001a\u00020\fH\u0007J \u0010\r\u001a\u00020\u000e2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\bH\u0007\u00a8\u0006\u000f", c = {"Lcom/elnerel/rrnovel/di/module/NetworkModule;", "", "()V", "basicParamsInterceptor", "Lcom/elnerel/rrnovel/data/network/BasicParamsInterceptor;", "context", "Landroid/content/Context;", "cache", "Lokhttp3/Cache;", "cacheFile", "Ljava/io/File;", "loggingInterceptor", "Lokhttp3/logging/HttpLoggingInterceptor;", "okHttpClient", "Lokhttp3/OkHttpClient;", "app_mdHuaweiRelease"})
public final class NetworkModule {
  public final HttpLoggingInterceptor provideLoggingInterceptor() {
      HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor((HttpLoggingInterceptor.Logger)LoggingInterceptorLogger.INSTANCE);
      loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
      return loggingInterceptor;
  }

  public final BasicParamsInterceptor provideBasicParamsInterceptor(Context context) {
    Intrinsics.b(context, "context");
    Builder builder = new Builder();
    String model = Build.MODEL;
    Intrinsics.a(model, "Build.MODEL");
    return builder.addParam("deviceModel", model).build();
  }

  public final Cache provideCache(File cacheFile) {
    Intrinsics.b(cacheFile, "cacheFile");
    return new Cache(cacheFile, 10000000);
  }

  public final File provideCacheFile(Context context) {
    Intrinsics.b(context, "context");
    return new File(context.getCacheDir(), "okhttp_cache");
  }

  public final OkHttpClient provideOkHttpClient(
          HttpLoggingInterceptor loggingInterceptor,
          BasicParamsInterceptor basicParamsInterceptor,
          Cache cache) {
    Intrinsics.b(loggingInterceptor, "loggingInterceptor");
    Intrinsics.b(basicParamsInterceptor, "basicParamsInterceptor");
    Intrinsics.b(cache, "cache");
    OkHttpClient okHttpClient = new OkHttpClient.Builder().a((Interceptor)loggingInterceptor).b(true)
            .a(15L, TimeUnit.SECONDS).c(5L, TimeUnit.MINUTES)
            .b(5L, TimeUnit.MINUTES).cache(cache).build();
    Intrinsics.a((Object)okHttpClient, "OkHttpClient.Builder()\n \u2026\n                .build()");
    return okHttpClient;
  }
}
