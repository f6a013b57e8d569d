/*
 * Returns the catalog's blockForLoading result directly, on whatever dispatcher the caller uses.
 */
package com.github.ixronia

suspend fun goMarkCoroutine(
    catalog: BookReaderController.CatalogLinkedCursor
): Boolean = catalog.blockForLoading()
