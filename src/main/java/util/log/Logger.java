/*
 * Static-only wrapper whose log method sends a message to Timber at debug level.
 */
package util.log;

import timber.log.Timber;

/**
 * The app's debug log line, through Timber.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Timber.d(message);
    }
}
