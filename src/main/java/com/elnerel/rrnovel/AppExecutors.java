/*
 * Provides one shared executor; tasks handed to diskIO run one at a time, in the order they were
 * submitted.
 */
package com.elnerel.rrnovel;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs disk work on one background thread.
 */
public final class AppExecutors {
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    public Executor diskIO() {
        return diskIO;
    }
}
