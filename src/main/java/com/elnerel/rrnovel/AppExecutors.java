package com.elnerel.rrnovel;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs disk work on one background thread and hands results back to the main thread.
 */
public final class AppExecutors {
    private final Executor diskIO = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainHandler::post;
    }
}
