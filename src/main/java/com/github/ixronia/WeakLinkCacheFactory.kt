/*
 * Hands out a new, empty int-keyed SparseArray whose weak references let cached
 * ChapterLinkedCursor values be garbage collected.
 */
package com.github.ixronia

import android.util.SparseArray
import java.lang.ref.WeakReference

object WeakLinkCacheFactory {
    fun createCache(): SparseArray<WeakReference<BookReaderView.ChapterLinkedCursor>> {
        return SparseArray()
    }
}
