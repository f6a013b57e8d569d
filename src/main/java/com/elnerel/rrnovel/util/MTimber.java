/*
 * Configures Timber logging through a tree that prefixes every tag with a fixed string and, while
 * the release flag is set, filters out low-priority messages. The static initialiser creates the
 * companion, sets the tag and sets the flag to true. Companion.init must be called to plant the
 * tree before Timber routes any log call through it.
 */
package com.elnerel.rrnovel.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import timber.log.Timber;

public final class MTimber {
    public static final Companion Companion;
    private static final String LOG_TAG;
    private static boolean IS_RELEASE_VERSION;

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
        LOG_TAG = "LFLog_REL_";
        IS_RELEASE_VERSION = true;
    }

    public static final class Companion {
        private Companion() {
        }

        public static final class ReleaseTree extends Timber.DebugTree {
            @Override
            protected String createStackElementTag(StackTraceElement stackTraceElement) {
                StringBuilder stringBuilder = new StringBuilder();
                // A default tag "MainActivity" becomes "LFLog_REL_MainActivity"; a null base tag
                // throws instead.
                stringBuilder.append(MTimber.getLogTag());
                String str = super.createStackElementTag(stackTraceElement);
                if (str == null) {
                    throw new NullPointerException();
                }
                stringBuilder.append(str);
                return stringBuilder.toString();
            }

            // release builds drop everything below WARN
            @Override
            protected boolean isLoggable(String str, int i) {
                // Priority 5 is android.util.Log.WARN. When the flag is false, every level defers
                // to DebugTree's own check.
                if (MTimber.isReleaseVersion() && i < 5) {
                    return false;
                }
                return super.isLoggable(str, i);
            }
        }

        public final void init() {
            // Each call plants an additional tree, so repeated calls would emit every message more
            // than once.
            Timber.plant(new ReleaseTree());
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final boolean isReleaseVersion() {
        return IS_RELEASE_VERSION;
    }

    public static final String getLogTag() {
        return LOG_TAG;
    }

}
