/*
 * Closes a stream quietly: null is skipped and an IOException from close is swallowed, which suits
 * finally blocks.
 */
package com.elnerel.rrnovel.reader.model.utils;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtil {

    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
