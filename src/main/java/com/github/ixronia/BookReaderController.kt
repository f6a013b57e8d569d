package com.github.ixronia

import android.graphics.Canvas
import android.util.Log
import com.github.ixronia.render.SinglePageCallback
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.aq
import kotlinx.coroutines.withContext

class BookReaderController {

    class StyleObserver : Observer {
        override fun update(o: Observable, arg: Any?) {
            if (arg is ReaderStyle) {

            }
        }
    }

    /**
     * Jumps to a bookmark. While the book is still loading, it waits for goMarkLoad and returns
     * without moving if that gives false.
     */
    private suspend fun goMarkCoroutine(book: CatalogLinkedCursor, mark: BookMark) {
        if (book.isLoading()) {
            val b = withContext(aq.c()) {
                goMarkLoad()
            }
            if (!b) {
                return
            }
        }

        // Resetting the neighbours means flipping back from the new chapter starts at the previous
        // chapter's last page, and flipping forward starts at the next chapter's first page.
        book.getPrevious()?.moveToLast()
        book.getNext()?.moveToFirst()
        val newCatalog = book.getCurrent()
        val pos = newCatalog.indexOfWordPosition(mark.wordPosition)
        Log.i(TAG, "goMark: $mark $pos")
        // A word position not found in the chapter falls back to position 0. The listener and
        // redraw still run when the move fails.
        if (newCatalog.moveToPosition(pos ?: 0)) {
            updateSelectChapter(newCatalog)
        }
        view.mListener?.onPageChanged(view, newCatalog.chapter.catalog, newCatalog.position)
        view.redraw()
    }

    /**
     * Each call returns a new empty list.
     */
    object BookProvidersFactory: () -> List<BookProvider> {
        override operator fun invoke(): List<BookProvider> {
            return createProviders()
        }

        private fun createProviders() = ArrayList<BookProvider>()
    }

    object StyleObserverFactory : () -> StyleObserver {
        override operator fun invoke(): StyleObserver = createObserver()


        private fun createObserver() = StyleObserver()

    }

    inner class ReaderSingleCallback : SinglePageCallback {
        private val TAG = "ReaderSingleCallback"
        override fun canFlipForward() = canGoPage(1)

        override fun canFlipBackward() = canGoPage(-1)

        override fun drawPrevious(canvas: Canvas) {
            Log.i(TAG, "drawPrevious: $previousPage")
            previousPage?.draw(canvas)
        }

        override fun drawCurrent(canvas: Canvas) {
            Log.i(TAG, "drawCurrent: $currentPage")
            if (currentPage != null) {
                // The captured curPage keeps the posted ad work on this page even if currentPage
                // changes before it runs.
                currentPage?.also { curPage ->
                    view.post(object : Runnable {
                        override fun run() {
                            if (curPage.isFeedAd()) {
                                curPage.stopAd()
                            }
                            if (curPage.isBannerAdShow()) {
                                view.showBannerAdView(curPage.getBannerAdRect())
                                curPage.loadAd()
                            } else {
                                view.hideBannerView()
                            }
                        }
                    })

                    curPage.draw(canvas)
                }
            }
        }

        override fun drawNext(canvas: Canvas) {
            Log.i(TAG, "drawNext: $nextPage")
            nextPage?.draw(canvas)
        }

        override fun onForward() {
            Log.i(TAG, "onForward: ")
            goPage(1)
        }

        override fun onBackward() {
            Log.i(TAG, "onBackward: ")
            goPage(-1)
        }
    }
}
