package com.elnerel.rrnovel.di.provider;

import kotlin.Metadata;
import okhttp3.logging.HttpLoggingInterceptor;

@Metadata(a = {1, 1, 13}, b = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", c = {"<anonymous>", "", "message", "", "kotlin.jvm.PlatformType", "log"})
final class LoggingInterceptorLogger implements HttpLoggingInterceptor.Logger {
    public static final LoggingInterceptorLogger INSTANCE = new LoggingInterceptorLogger();

    LoggingInterceptorLogger() {
    }

    @Override
    public final void log(String message) {
        g.a.a_2.b(message);
    }
}
