/*
 * Sends each line that OkHttp's logging interceptor produces to Timber at debug level, through one
 * shared instance.
 */
package com.elnerel.rrnovel.di.provider;

import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;

final class LoggingInterceptorLogger implements HttpLoggingInterceptor.Logger {
    public static final LoggingInterceptorLogger INSTANCE = new LoggingInterceptorLogger();

    LoggingInterceptorLogger() {
    }

    @Override
    public final void log(String message) {
        Timber.d(message);
    }
}
