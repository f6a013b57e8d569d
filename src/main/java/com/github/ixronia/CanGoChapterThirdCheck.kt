/*
 * Calls onStart, then waits on IO for the catalog's blocking load and routes its Boolean result to
 * onCanGo or onCannotGo; only the success path logs, with the catalog's current entry.
 */
package com.github.ixronia

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun canGoChapterThirdCheck(
    onStart: ((index: Int) -> Unit)?,
    index: Int,
    catalog: com.github.ixronia.BookReaderController.CatalogLinkedCursor,
    onCanGo: ((index: Int) -> Unit)?,
    onCannotGo: ((index: Int) -> Unit)?
) {
    onStart?.invoke(index)
    // Control comes back to the caller's context before either callback runs; a null callback is
    // skipped.
    withContext(Dispatchers.IO) {
        catalog.blockForLoading()
    }.let { canGo ->
        if (canGo) {
            Log.i(
                BookReaderController.tag,
                "canGoChapter: $index setup ${catalog.current}"
            )
            onCanGo?.invoke(index)
        } else {
            onCannotGo?.invoke(index)
        }
    }
}
