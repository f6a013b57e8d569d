/*
 * Drives a paged book reader by keeping a window of loaded chapters around the current chapter
 * index, plus references to the previous, current and next pages for the page-flip renderer, while
 * adding or dropping ad pages. CatalogLinkedCursor holds the chapter index and a bucket of loaded
 * chapters keyed by position. It fills that bucket on one background thread through the registered
 * BookProvider list and caches one ChapterLinkedCursor per catalog id. goPage and goChapter first
 * check canGoPage or canGoChapter, then move the catalog cursor and the chapter's page cursor,
 * then call updateSelect to refresh the three page fields and the ad views before notifying the
 * view listener. ReaderSingleCallback lets the renderer ask whether a flip is possible, draw the
 * three pages and report a finished flip back into goPage; setBook must run first, because every
 * move returns early while the catalog cursor is null.
 */
package com.github.ixronia

import android.graphics.Canvas
import android.util.Log
import android.util.SparseArray
import android.view.MotionEvent
import com.github.ixronia.render.SinglePageCallback
import com.github.ixronia.utils.SharePreferenceUtils
import java.lang.ref.WeakReference
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 阅读器模块接口
 */
class BookReaderController internal constructor(private val mView: BookReaderView) {

    companion object {
        private var TAG = "BookReaderController"

        internal val tag get() = TAG

        /**
         * Ad-free window in milliseconds: 30 * 60 * 1000 = 1,800,000. removeAd does nothing until
         * more than this much time has passed since the stored start time.
         */
        private var AD_FREE_TIME = 30 * 60 * 1000
    }

    /**
     * Set to the inverse of setBook's t flag and to true by reAddAd. removeAd acts only while it
     * is true and clears it, so ad pages are dropped at most once per reAddAd or setBook.
     */
    private var isNeedReloadPage: Boolean = false

    /**
     * Cleared before each ad-page reload and set to true by loadRange's failure callback inside
     * reloadAdPages.
     */
    private var isRemoveAd = false

    var book: Book? = null
        private set

    /**
     * Bookmark waiting for the view to get a size: goMark stores it when width or height is zero,
     * and setup replays it.
     */
    private var mark: BookMark? = null

    /**
     * Neighbour and visible pages, filled by updateSelect and lazily by canGoPage. A null
     * neighbour makes the renderer draw nothing for that side and makes canGoPage try to compute
     * it again.
     */
    private var mPreviousPage: PageElement? = null
    private var mCurrentPage: PageElement? = null
    private var mNextPage: PageElement? = null

    /**
     * Created in setBook and released when a different book replaces it. While it is null, every
     * navigation method returns without doing anything.
     */
    private var mCatalogCursor: CatalogLinkedCursor? = null

    private var mCurrentChapter: BookReaderView.ChapterLinkedCursor? = null

    /**
     * Copy of setBook's s flag; removeAd does nothing while it is false.
     */
    private var isShowAdSwitch: Boolean = true

    /**
     * Ordered sources for catalogs and chapters. loadCatalog and loadChapter ask each provider in
     * turn for what is still missing, so earlier providers fill the range first.
     */
    private val mBookProviders: MutableList<BookProvider> by lazy {
        mutableListOf<BookProvider>()
    }

    private val mStyleObserver by lazy {
        object {
        }
    }

    /**
     * Given to the page renderer; its flip checks and draw calls read this controller's page
     * fields.
     */
    internal val mCallback: SinglePageCallback = ReaderSingleCallback()

    fun addBookProvider(provider: BookProvider) {
        mBookProviders.add(provider)
    }

    fun removeBookProvider(provider: BookProvider) {
        mBookProviders.remove(provider)
    }

    /**
     * 必须等到View渲染完成才能调用setup计算文本
     */
    internal fun setup(width: Int, height: Int, paddingStart: Int, paddingTop: Int, paddingEnd: Int, paddingBottom: Int) {
        // Replays the bookmark that goMark deferred because the view had no size, then clears the
        // field.
        mark?.let {
            goMark(it)
            mark = null
        }
    }

    /**
     * The word offset comes from the visible page. On a feed-ad page it is taken from the page
     * before it, and previous!! throws if there is none. Throws IllegalStateException before
     * setBook has created a catalog cursor.
     */
    fun generateBookMark(): BookMark {
        val c = mCatalogCursor ?: throw IllegalStateException("Illegal book.")
        return BookMark(c.position, if (c.current.current.isFeedAd) c.current.previous!!.contentStart else c.current.current.contentStart, book!!.id, c.current.chapter.catalog.id)
    }

    /**
     * 简单移动
     */
    fun goMark(mark: BookMark) {
        val cursor = mCatalogCursor ?: return
        // A zero width or height means the view is not laid out yet, so page cursors cannot be
        // built; the mark is kept for setup.
        if (mView.width <= 0 || mView.height <= 0) {
            this.mark = mark
            Log.i(TAG, "No init view, wait... $mark")
            return
        }
        val chapterIndex = mark.chapterIndex
        // moveToPosition sets the index at once and queues loading of the target chapter and its
        // neighbours if they are absent; the coroutine then waits for that load before placing the
        // page. Nothing happens while an earlier load is still running or when the index is
        // outside 0 until count.
        if (!cursor.isLoading && cursor.moveToPosition(chapterIndex)) {
            GlobalScope.launch(Dispatchers.Main) {
                goMarkCoroutine(cursor, mark)
            }
        }
    }

    /**
     * 向前/后翻页
     * TODO 处理书籍列表
     */
    fun goPage(step: Int) {
        // Only steps of 1 and -1 move. Any other non-zero step fails canGoPage, which returns
        // false for it.
        if (step == 0) return
        val begin = System.currentTimeMillis()
        val cursor = mCatalogCursor ?: return
        Log.i(TAG, "goPage: $step loading ${cursor.isLoading}, error ${cursor.hasError()}")
        // canGoPage may also fill mNextPage or mPreviousPage, queue an adjacent chapter load and
        // run removeAd, as side effects.
        if (!canGoPage(step)) {
            Log.i(TAG, "goPage: $step can't go page.")
            return
        }
        if (step == 1) {
            val a = cursor.current
            // moveToNext advances within the current chapter; false means its last page is already
            // showing.
            if (a.moveToNext()) {
                updateSelect(a)
                mView.mListener?.onPageChanged(mView, a.chapter.catalog, a.position)
            } else {
                // 已经到本章尽头
                goChapterInternal(1)
                // After goChapterInternal(1), cursor.current reads the next chapter. If the bucket
                // lacks it, the getter loads it synchronously. The new chapter opens on its first
                // page.
                if (cursor.current.moveToFirst()) {
                    updateSelect(cursor.current)
                    mView.mListener?.onPageChanged(mView, cursor.current.chapter.catalog, cursor.current.position)
                }
            }
        } else if (step == -1) {
            val a = cursor.current
            if (a.moveToPrevious()) {
                updateSelect(a)
                mView.mListener?.onPageChanged(mView, a.chapter.catalog, a.position)
            } else {
                // 已经到本章开头
                goChapterInternal(-1)
                // Going back across a chapter boundary lands on the last page of the previous
                // chapter, the mirror of the forward case.
                if (cursor.current.moveToLast()) {
                    updateSelect(cursor.current)
                    mView.mListener?.onPageChanged(mView, cursor.current.chapter.catalog, cursor.current.position)
                }
            }
        }
        Log.i(TAG, "goPage: step = $step, ${System.currentTimeMillis() - begin}")
    }

    /**
     * 能否翻页
     */
    private fun canGoPage(step: Int, onLoaded: ((u: Int) -> Unit)? = null): Boolean {
        // A cached neighbour page means yes, and canGoChapter is still called to prefetch the
        // adjacent chapter. Without one, the answer is no while a load runs or after a load error,
        // and an error retries the prefetch. Otherwise the neighbour is recomputed through
        // getNextPage or getPreviousPage, and the answer is whether one exists. canGoChapter runs
        // removeAd first, so every flip check can also drop ad pages.
        val cursor = mCatalogCursor ?: return false
        if (step == 1) {
            val curNext = mNextPage
            if (curNext == null) {
                if (cursor.isLoading) return false
                if (cursor.hasError()) {
                    canGoChapter(1)
                    return false
                }
                mNextPage = getNextPage(cursor.current)
                Log.i(TAG, "canGoPage: relink $step $mNextPage")
                return mNextPage != null
            } else {
                canGoChapter(1)
            }
            return true
        } else if (step == -1) {
            val curPre = mPreviousPage
            if (curPre == null) {
                if (cursor.isLoading) return false
                if (cursor.hasError()) {
                    canGoChapter(-1)
                    return false
                }
                mPreviousPage = getPreviousPage(cursor.current)
                Log.i(TAG, "canGoPage: relink $step $mPreviousPage")
                return mPreviousPage != null
            } else {
                canGoChapter(-1)
            }
            return true
        }
        // Reading current runs its getter, which loads the current chapter synchronously if the
        // bucket lacks it.
        cursor.current
        return false
    }


    /**
     * Looks first inside the chapter, then at the last page of the previous chapter, but only if
     * that chapter is already in the bucket; this lookup never starts a load. Moving that chapter
     * cursor to its last page is a side effect. An exception from the lookup yields null.
     */
    private fun getPreviousPage(chapter: BookReaderView.ChapterLinkedCursor): PageElement? {
        var previousCursor: PageElement? = chapter.previous
        if (previousCursor == null) {
            try {
                val cursor = mCatalogCursor
                if (cursor == null) {
                    return null
                }
                val a = cursor.previous
                if (a == null) {
                    previousCursor = null
                } else {
                    previousCursor = if (a.moveToLast()) a.current else null
                }
            } catch (e: Exception) {

            }

        }
        return previousCursor
    }

    /**
     * Mirror of getPreviousPage: the next page in the chapter, else the first page of the next
     * chapter when it is already loaded, else null.
     */
    private fun getNextPage(chapter: BookReaderView.ChapterLinkedCursor): PageElement? {
        var nextCursor: PageElement? = chapter.next
        if (nextCursor == null) {
            try {
                val cursor = mCatalogCursor ?: return null
                val a = cursor.next ?: return null
                nextCursor = if (a.moveToFirst()) a.current else null
            } catch (e: Exception) {

            }

        }
        return nextCursor
    }

    /**
     * Must run after every page or chapter move so the renderer draws the right pages and the ad
     * overlays match the visible page. Feed-ad pages on either side have their ads started ahead
     * of time.
     */
    private fun updateSelect(chapter: BookReaderView.ChapterLinkedCursor) {
        mCurrentChapter = chapter
        var previousCursor: PageElement? = getPreviousPage(chapter)
        if (previousCursor != null) {
            val feedRes = previousCursor.adContent
            if (feedRes is ImageElement) {
                // The previous page starts its ad only if its image ad has not loaded yet; the
                // next page below starts its ad without that check.
                if (previousCursor.isFeedAd && !feedRes.isAdAlreadyLoad()) {
                    previousCursor.startAd()
                }
            }
        }
        mPreviousPage = previousCursor

        val curCursor = chapter.current

        // Any page other than a feed-ad page hides the mask, so an overlay left from the last page
        // is cleared.
        if (curCursor.isFeedAd) {
            mView.showAdMaskView(curCursor.getAdFrameHeight())
        } else {
            mView.hideAdMaskView()
        }

        // The banner shows only when the page has one to show and is also flagged as needing an
        // ad.
        if (curCursor.isBannerAdShow() && curCursor.isNeedShowAd) {
            mView.showBannerAdView(curCursor.getBannerAdRect())
        } else {
            mView.hideBannerView()
        }

        mCurrentPage = curCursor

        var nextCursor: PageElement? = getNextPage(chapter)
        if (nextCursor != null) {
            if (nextCursor.isFeedAd) {
                nextCursor.startAd()
            }
        }

        mNextPage = nextCursor

        Log.i(TAG, "updateSelect: ($mPreviousPage) << ($mCurrentPage) >> ($mNextPage)")
    }

    /**
     * 是否可以翻章节
     */
    private fun canGoChapter(step: Int, onStartLoad: ((step: Int) -> Unit)? = null,
                             onLoadSuccess: ((step: Int) -> Unit)? = null,
                             onLoadFailure: ((step: Int) -> Unit)? = null): Boolean {
        // Returns true only when the target chapter is already in the bucket. Otherwise it may
        // queue a load and return false, and the callbacks run on the main thread when that load
        // ends. The launched coroutine only reports the outcome and does not move anything, so a
        // later call has to do the move.
        val cursor = mCatalogCursor ?: return false
        removeAd()
        if (step == 1) {
            if (cursor.next != null) return true
            // A load starts only when none is running and either the last load failed or a next
            // chapter exists. At the last chapter with no error, nothing happens.
            if (!cursor.isLoading && (cursor.hasError() || !cursor.isLast)) {
                // moveToNext queues the missing chapters and moveToPrevious restores the index.
                // Example: at index 4 this queues whichever of 5 and 6 are missing, then index
                // returns to 4. The backward move may queue its own load for 3, which then becomes
                // the job blockForLoading waits on.
                if (cursor.moveToNext()) {
                    val f = cursor.moveToPrevious()
                    assert(f)
                    GlobalScope.launch(Dispatchers.Main) {
                        onStartLoad?.invoke(step)
                        if (cursor.blockForLoading()) {
                            onLoadSuccess?.invoke(step)
                        } else {
                            onLoadFailure?.invoke(step)
                        }
                    }
                }
            }
            return false
        } else if (step == -1) {
            if (cursor.previous != null) return true
            if (!cursor.isLoading && (cursor.hasError() || !cursor.isFirst)) {
                if (cursor.moveToPrevious()) {
                    val f = cursor.moveToNext()
                    assert(f)
                    GlobalScope.launch(Dispatchers.Main) {
                        onStartLoad?.invoke(step)
                        if (cursor.blockForLoading()) {
                            onLoadSuccess?.invoke(step)
                        } else {
                            onLoadFailure?.invoke(step)
                        }
                    }
                }
            }
            return false
        }
        // step > 1 || step < -1
        if (cursor[step] != null) return true
        // For larger jumps, move(step) queues loading around the target and move(stp) undoes the
        // index change. stp is always -step. Example: step 3 from index 2 moves to 5, then stp =
        // -3 moves back to 2.
        if (!cursor.isLoading && cursor.move(step)) {
            val stp = if (step > 0) -step else Math.abs(step)
            Log.i(TAG, "canGoChapter: $step reverse: $stp")
            val f = cursor.move(stp)
            assert(f)
            GlobalScope.launch(Dispatchers.Main) {
                onStartLoad?.invoke(step)
                if (cursor.blockForLoading()) {
                    onLoadSuccess?.invoke(step)
                } else {
                    onLoadFailure?.invoke(step)
                }
            }
        }
        return false
    }

    /**
     * 移动multi章
     */
    fun goChapter(step: Int,
                  onStartLoad: ((step: Int) -> Unit)?,
                  onLoadSuccess: ((step: Int) -> Unit)?,
                  onLoadFailure: ((step: Int) -> Unit)?) {
        // If the target chapter is not loaded yet, canGoChapter queues it and this returns at
        // once; the callbacks report when the load ends, and a later call can then move.
        val begin = System.currentTimeMillis()
        val cursor = mCatalogCursor ?: return
        Log.i(TAG, "goChapter: $step loading ${cursor.isLoading}, error ${cursor.hasError()}")
        if (!canGoChapter(step, onStartLoad, onLoadSuccess, onLoadFailure)) {
            Log.i(TAG, "goChapter: $step can't go chapter.")
            return
        }
        if (step == 1) {
            goChapterInternal(1)
            // The chapter just left is reset to its last page, so flipping back from the new
            // chapter's first page lands on the page just before it.
            cursor.previous?.moveToLast()
            val a = cursor.current
            if (a.moveToFirst()) {
                updateSelect(a)
                mView.mListener?.onPageChanged(mView, a.chapter.catalog, a.position)
            } else {
                Log.i(TAG, "goChapter: $step $a.moveToFirst fail")
            }
        } else if (step == -1) {
            goChapterInternal(-1)
            // Going back, the chapter just left is reset to its first page, and the target chapter
            // still opens on its first page.
            cursor.next?.moveToFirst()
            val a = cursor.current
            if (a.moveToFirst()) {
                updateSelect(a)
                mView.mListener?.onPageChanged(mView, a.chapter.catalog, a.position)
            } else {
                Log.i(TAG, "goChapter: $step $a.moveToFirst fail")
            }
        } else {
            goChapterInternal(step)
            // For multi-chapter jumps both neighbours are reset, so a flip in either direction
            // enters them at the adjacent edge.
            cursor.previous?.moveToLast()
            cursor.next?.moveToFirst()
            val a = cursor.current
            if (a.moveToFirst()) {
                updateSelect(a)
                mView.mListener?.onPageChanged(mView, a.chapter.catalog, a.position)
            } else {
                Log.i(TAG, "goChapter: $step $a.moveToFirst fail")
            }
        }
        Log.i(TAG, "goChapter: step = $step, ${System.currentTimeMillis() - begin}")
        // goPage does not call redraw itself; this path does, once the page fields are updated.
        mView.redraw()
    }

    /**
     * Moves only the catalog index, which queues loading of missing neighbours. Page positions and
     * the page fields are left for the caller. Returns whether the index moved.
     */
    private fun goChapterInternal(step: Int): Boolean {
        Log.i(TAG, "goChapterInternal: $step")
        if (step == 0) return false
        val cursor = mCatalogCursor ?: return false
        if (step == 1) {
            if (cursor.moveToNext()) {
                Log.i(TAG, "goChapterInternal: link to next ${cursor.next}")
                return true
            }
            return false
        } else if (step == -1) {
            if (cursor.moveToPrevious()) {
                Log.i(TAG, "goChapterInternal: link to prev ${cursor.previous}")
                return true
            }
            return false
        } else {
            if (cursor.move(step)) {
                Log.i(TAG, "goChapterInternal: link to $step ${cursor.current}")
                return true
            }
            return false
        }
    }

    /**
     * 设置书籍，同时设置初始的阅读位置
     */
    fun setBook(book: Book, mark: BookMark?, t: Boolean, s: Boolean) {
        // isNeedReloadPage is the inverse of t, and the chapter factory below also reads it.
        isNeedReloadPage = !t
        isShowAdSwitch = s
        // Passing a book equal to the current one keeps the cursor and position and ignores mark.
        // Only a different book releases the old cursor's loader thread and starts over.
        if (this.book != book) {
            if (this.book != null) {
                mCatalogCursor?.release()
                mCatalogCursor = null
            }
            this.book = book
            // The factory builds each page cursor from the view's current size, padding and style.
            // Its last argument is read each time a chapter cursor is created and is true only
            // while isNeedReloadPage is false and s is true, so reAddAd and removeAd change it for
            // cursors built later.
            mCatalogCursor = CatalogLinkedCursor(book) { chapter ->
                BookReaderView.ChapterLinkedCursor(mView.resources, chapter, WeakReference(mView)).apply {
                    setup(mView.width, mView.height,
                            mView.paddingStart, mView.paddingTop, mView.paddingEnd, mView.paddingBottom,
                            mView.mStyleProvider.style, (!isNeedReloadPage && s))
                }
            }
            // The start position is the given mark, else a mark deferred earlier, else the
            // default. goMark defers it again if the view has no size yet.
            goMark(mark ?: this.mark ?: BookMark.default())
        }
    }

    /**
     * Only a feed-ad page counts. The test is delegated to the page's isTouchBannerAdZone, while
     * isTouchBannerAdZone below delegates to the page's isTouchAdZone.
     */
    fun isTouchAdZone(event: MotionEvent): Boolean {
        return mCurrentPage?.let {
            if (it.isFeedAd) {
                mCurrentPage?.isTouchBannerAdZone(event) ?: false
            } else {
                false
            }
        } ?: false
    }

    fun isTouchBannerAdZone(event: MotionEvent): Boolean {
        return mCurrentPage?.isTouchAdZone(event) ?: false
    }

    /**
     * This and the next method return false when no page is selected.
     */
    fun isTouchRewardVideo(event: MotionEvent): Boolean {
        return mCurrentPage?.isTouchRewardVideo(event) ?: false
    }

    fun isTouchRewardVideoRules(event: MotionEvent): Boolean {
        return mCurrentPage?.isTouchRewardVideoRules(event) ?: false
    }

    /**
     *重新开启广告
     *
     * 重启到当前目录
     **/
    fun reAddAd() {
        // Dropping every cursor but the current one reads the current chapter from the bucket, so
        // that chapter must be loaded. Passing true also strips ad pages from the kept cursor. The
        // neighbours are then reloaded, and their cursors are built while isNeedReloadPage is
        // true.
        isNeedReloadPage = true

        val cursor = mCatalogCursor?:return

        val position = cursor.position

        cursor.removeCursorNotCurrent(true)

        cursor.removeBucketNotCurrent()

        isRemoveAd = false

        reloadAdPages(cursor, position)
    }

    /**
     *关闭广告
     *
     * 重启到当前目录
     **/
    fun removeAd() {

        // Acts only when all of these hold: the stored start time is non-null, more than
        // AD_FREE_TIME has passed since it (0 is the default passed in), isNeedReloadPage is true
        // and isShowAdSwitch is true. Example: a start time 31 minutes ago passes the time check,
        // and exactly 30 minutes does not.
        val time = SharePreferenceUtils.instance.get(SharePreferenceUtils.FREE_AD_START_TIME, 0L)

        if (time == null || System.currentTimeMillis() - time <= AD_FREE_TIME || !isNeedReloadPage || !isShowAdSwitch) {
            return
        }

        // Cleared before the cursor check, so the work runs at most once until reAddAd or setBook
        // sets it again.
        isNeedReloadPage = false

        val cursor = mCatalogCursor?:return

        val position = cursor.position

        // Unlike reAddAd, the bucket is trimmed first and the kept cursor keeps its ad pages. The
        // reloaded neighbours are built while isNeedReloadPage is false.
        cursor.removeBucketNotCurrent()

        cursor.removeCursorNotCurrent(false)

        isRemoveAd = false

        reloadAdPages(cursor, position)
    }

    private fun reloadAdPages(cursor:CatalogLinkedCursor?,position:Int){

        // Reloads the missing ones among position-1, position and position+1 that lie in 0 until
        // the book's count, as a single range from the lowest to the highest. Example: position 0
        // in a 10-chapter book with only 0 kept gives -1, 0, 1, of which -1 and 1 are missing;
        // filtering leaves [1], so loadRange(1, 2). If 4 and 6 are missing around 5, loadRange(4,
        // 7) reloads 5 too.
        val pages = IntArray(3) { it -> position - 1 + it }
        val indexes = cursor?.filterNotInBucket(*pages)
        val filteredPages = mutableListOf<Int>()
        book?.run {
            val maxCount = count ?: 0
            indexes?.forEach {
                if (it in 0 until maxCount) {
                    filteredPages.add(it)
                }
            }
        }

        if (filteredPages.isNotEmpty()) filteredPages.run {
            cursor?.loadRange(first(), last() + 1) {
                isRemoveAd = true
            }
        }

    }

    /**
     * index is the current chapter position, bucket maps positions to loaded chapters, and cursors
     * maps catalog ids to weakly held page cursors built by factory. Moves set index at once and
     * queue missing chapters on one background thread. Reading current blocks until its chapter is
     * loaded, while next, previous and get return null for chapters not loaded.
     */
    inner class CatalogLinkedCursor(
            val book: Book,
            val factory: (Chapter) -> BookReaderView.ChapterLinkedCursor) : LinkedCursor<BookReaderView.ChapterLinkedCursor> {

        /**
         * Only the starting capacity of the bucket; SparseArray grows past it.
         */
        private val MAX_BUCKET_CAPACITY = 7

        /**
         * Latest queued load. isLoading, blockForLoading and the current getter look only at this
         * job, so queuing a new load replaces what they wait on.
         */
        private var mLoadJob: Deferred<List<Chapter>>? = null

        /** 最近一次错误 */
        private var mLoadError: Exception? = null

        val bucket: SparseArray<Chapter> by lazy {
            SyncSparseArray<Chapter>(MAX_BUCKET_CAPACITY)
        }
        /**
         * Weak references let unused page cursors be collected; getCursor rebuilds one whose
         * reference was cleared.
         */
        val cursors: SparseArray<WeakReference<BookReaderView.ChapterLinkedCursor>> by lazy {
            SyncSparseArray<WeakReference<BookReaderView.ChapterLinkedCursor>>()
        }

        /**
         * Volatile because the load failure callback can reset it on the loader thread while the
         * UI thread reads it.
         */
        @Volatile
        private var index = -1

        /**
         * All loads run on this single dedicated thread; release closes it.
         */
        private val mLoadable: ExecutorCoroutineDispatcher by lazy {
            newSingleThreadContext("CatalogLinkedCursor")
        }

        override val count: Int
            get() = book.count

        /** 当前游标 */
        override val position: Int
            get() = index

        /**
         * True from queuing until the job completes; false when no load was ever queued.
         */
        internal val isLoading: Boolean
            get() = mLoadJob?.isCompleted == false

        internal fun hasError(): Boolean {
            return mLoadError != null
        }

        override val isFirst: Boolean
            get() = index == 0

        override val isLast: Boolean
            get() = index == count - 1

        /**
         * If the current chapter is missing, queues its load and blocks the calling thread until
         * that job ends.
         */
        override val current: BookReaderView.ChapterLinkedCursor
            get() {
                Log.d(TAG, "getCurrent $index")
                if (bucket.get(index) == null) {
                    moveToPosition(index)
                    runBlocking { mLoadJob!!.join() }
                }
                return getCursor(bucket.get(index))
            }

        override val next: BookReaderView.ChapterLinkedCursor?
            get() {
                Log.d(TAG, "getNext $index")
                return bucket.get(index + 1)?.let { getCursor(it) }
            }

        override val previous: BookReaderView.ChapterLinkedCursor?
            get() = bucket.get(index - 1)?.let { getCursor(it) }

        /**
         * offset is relative to index: at index 3, get(2) reads position 5. Returns null when that
         * chapter is not loaded.
         */
        override operator fun get(offset: Int): BookReaderView.ChapterLinkedCursor? {
            val chapter = bucket.get(index + offset)
            return if (chapter != null) getCursor(chapter) else null
        }

        /**
         * Keyed by catalog id, not by position. A cursor is built by factory on first use or when
         * the weak reference has been cleared, and the same instance is returned while it stays
         * reachable.
         */
        private fun getCursor(chapter: Chapter): BookReaderView.ChapterLinkedCursor {
            Log.d(TAG, "getCursor chapter = ${chapter.catalog.name}")
            val cid = chapter.catalog.id.toInt()
            if (cursors[cid] == null) {
                var ret = factory(chapter)
                cursors.put(cid, WeakReference(ret))
                return ret
            } else {
                var cur = cursors[cid].get()
                if (cur == null) {
                    cur = factory(chapter)
                    Log.d(TAG, "recreate ${chapter.catalog.name}")
                    cursors.put(cid, WeakReference(cur))
                }
                return cur
            }
        }

        override fun move(offset: Int): Boolean {
            return moveToPosition(index + offset)
        }

        /**
         * Sets index to pos at once and queues the missing ones among pos-1, pos and pos+1 within
         * range, as one range. If that load fails and included pos, the failure callback restores
         * the old index. Example: count 10, index 2, nothing loaded: moveToPosition(5) calls
         * loadRange(4, 7), and a failure puts index back to 2.
         */
        override fun moveToPosition(pos: Int): Boolean {
            val count = count
            if (pos in 0 until count) {
                val indexes = filterNotInBucket(pos - 1, pos, pos + 1)
                val filteredPages = indexes.filter { it in 0 until count }
                val whenNotLoad = pos
                if (filteredPages.isNotEmpty()) {
                    val tempIdx = index
                    loadRange(filteredPages.first(), filteredPages.last() + 1) {
                        if (whenNotLoad in filteredPages) {
                            index = tempIdx
                        }
                    }
                }
                index = pos
                return true
            }
            return false
        }

        /**
         * Like moveToPosition for index+1, but it prefetches only index+1 and index+2 and never
         * the chapter behind. Example: at index 4 it queues whichever of 5 and 6 are missing and
         * below count.
         */
        override fun moveToNext(): Boolean {
            val next = index + 1
            val count = count
            if (next < count) {
                // 非安全的
                logWarning()
                val indexes = filterNotInBucket(next, next + 1)
                val filteredPages = indexes.filter { it in 0 until count }
                val whenNotLoad = next
                if (filteredPages.isNotEmpty()) {
                    val tempIdx = index
                    loadRange(filteredPages.first(), filteredPages.last() + 1) {
                        if (whenNotLoad in filteredPages) {
                            index = tempIdx
                        }
                    }
                }
                Log.i(TAG, "moveToNext: $index$next")
                index = next
                return true
            }
            return false
        }

        /**
         * Prefetches index-1 and index-2. Only negative positions are filtered out, since moving
         * back cannot pass the upper bound.
         */
        override fun moveToPrevious(): Boolean {
            val prev = index - 1
            if (prev >= 0) {
                // 非安全的
                logWarning()
                val indexes = filterNotInBucket(prev - 1, prev)
                val filteredPages = indexes.filter { it >= 0 }
                val whenNotLoad = prev
                if (filteredPages.isNotEmpty()) {
                    val tempIdx = index
                    loadRange(filteredPages.first(), filteredPages.last() + 1) {
                        if (whenNotLoad in filteredPages) {
                            index = tempIdx
                        }
                    }
                }
                index = prev
                return true
            }
            return false
        }

        /**
         * Returns the positions with no loaded chapter, in input order. Out-of-range positions are
         * returned too; callers filter them.
         */
        fun filterNotInBucket(vararg positions: Int): IntArray {
            val notFound = mutableListOf<Int>()
            for (pos in positions) {
                if (bucket.get(pos) == null) {
                    notFound.add(pos)
                }
            }
            return notFound.toIntArray()
        }

        /**
         * Walks from the last slot down so removals do not shift the slots still to visit. Only
         * the entry at the current index survives.
         */
        fun removeBucketNotCurrent(){
            val bucketSize = bucket.size()

            var index = bucketSize - 1
            while (index >= 0) {
                val key = bucket.keyAt(index)
                if (key != this@CatalogLinkedCursor.index) {
                    bucket.remove(key)
                }
                index -= 1
            }


            val bucketSize1 = bucket.size()

            Log.i(TAG,"removeBucketNotCurrent ${bucketSize - bucketSize1}")
        }

        /**
         * Keeps only the page cursor whose catalog id matches the chapter at the current index, so
         * that chapter must be in the bucket. With isNeedRemoveAd true, the kept cursor drops its
         * ad pages if it has not been collected.
         */
        fun removeCursorNotCurrent(isNeedRemoveAd:Boolean){
            val cursorsSize = cursors.size()

            var index = cursorsSize - 1
            while (index >= 0){
                val key = cursors.keyAt(index)
                if (key != bucket[this@CatalogLinkedCursor.index].catalog.id.toInt()){
                    cursors.remove(key)
                }
                index -= 1
            }

            if (isNeedRemoveAd){
                cursors[bucket[this@CatalogLinkedCursor.index].catalog.id.toInt()].get()?.removeAdPage()
            }

            val cursorsSize1 = cursors.size()

            Log.i(TAG,"removeCursorNotCurrent ${cursorsSize - cursorsSize1}")
        }

        /**
         * Makes the new job mLoadJob even if an earlier one is still running. On success it clears
         * mLoadError and yields the chapters. On any exception it calls revoke, records the error
         * and yields an empty list, which blockForLoading reports as failure. Example:
         * loadRange(4, 7) asks for three catalogs and their chapters and stores them at 4, 5 and
         * 6.
         */
        fun loadRange(begin: Int, end: Int, revoke: ((err: Exception) -> Unit)?) {
            val c = end - begin
            if (c == 0) return
            mLoadJob = GlobalScope.async(mLoadable) {
                try {
                    Log.i(TAG, "doLoadRange: begin $begin$end, index = $index bucket.size() = ${bucket.size()}")
                    val catalogList = loadCatalog(begin, end)
                    val chapters = loadChapter(catalogList, 0, catalogList.size)
                    // fails early when fewer chapters than requested were loaded
                    chapters[c - 1]
                    for (i in 0 until c) {
                        val chapter = chapters[i]
                        // The page cursor is built here on the loader thread, before the chapter
                        // is put into the bucket.
                        getCursor(chapter)
                        bucket.put(begin + i, chapter)
                    }
                    Log.i(TAG, "doLoadRange: success $begin$end, finish. ${bucket.size()}")
                    mLoadError = null
                    chapters
                } catch (e: Exception) {
                    revoke?.invoke(e)
                    mLoadError = e
                    Log.w(TAG, "doLoadRange: failure $begin$end, index = $index", e)
                    emptyList<Chapter>()
                }
            }
            mLoadJob!!.let {
                Log.i(TAG, "loadRange: $it index = $index, active = ${it.isActive}, " +
                        "isCompleted = ${it.isCompleted}")
            }
        }

        /**
         * Suspends until the latest queued load ends and returns true if it produced chapters.
         * mLoadJob must have been set by an earlier loadRange.
         */
        internal suspend fun blockForLoading(): Boolean {
            return !mLoadJob!!.await().isEmpty()
        }

        /**
         * 释放协程池
         */
        internal fun release() {
            // setBook discards this cursor right after closing its thread.
            mLoadable.close()
        }

        /**
         * load [Catalog] from [start], offset = [end] - [start].
         */
        internal suspend fun loadCatalog(start: Int, end: Int): List<Catalog> {
            // Each provider is asked for the rest of the range, from cur to end, and cur advances
            // by what it returns. The loop stops once c catalogs are collected and returns fewer
            // if the providers run out. Example: for 10 until 13, if the first provider returns 2,
            // the second is asked for 12 until 13.
            val c = end - start
            val catalogs = ArrayList<Catalog>(c)
            var cur = start
            for (provider in mBookProviders) {
                val tempCatalogs = provider.loadCatalog(book, cur, end)
                if (tempCatalogs.isNotEmpty()) {
                    catalogs.addAll(tempCatalogs)
                    cur += tempCatalogs.size
                }
                if (catalogs.size == c) break
            }
            return catalogs
        }

        internal suspend fun loadChapter(catalogs: List<Catalog>, start: Int,
                                         end: Int): List<Chapter> {
            // Same chaining over providers, but positions index into catalogs. loadRange passes 0
            // until catalogs.size, so the chapters line up with the catalog list.
            val c = end - start
            val chapters = ArrayList<Chapter>(c)
            var cur = start
            for (provider in mBookProviders) {
                val tempChapters = provider.loadChapter(book, catalogs, cur, end)
                if (tempChapters.isNotEmpty()) {
                    chapters.addAll(tempChapters)
                    cur += tempChapters.size
                }
                if (chapters.size == c) break
            }
            return chapters
        }

        /**
         * Only logs. A move during a running load still proceeds and replaces mLoadJob when it
         * queues a load.
         */
        private fun logWarning() {
            if (isLoading) {
                Log.w(TAG, "Warning!! Don't move cursor!")
            }
        }
    }


    /** The load coroutine fills the cursor's arrays on its own thread while the UI thread reads them. */
    private class SyncSparseArray<E> : SparseArray<E> {
        constructor() : super()
        constructor(initialCapacity: Int) : super(initialCapacity)

        @Synchronized override fun get(key: Int): E? = super.get(key)
        @Synchronized override fun put(key: Int, value: E) = super.put(key, value)
        @Synchronized override fun remove(key: Int) = super.remove(key)
    }

    class StyleObserver : Observer {
        override fun update(o: Observable, arg: Any?) {
            if (arg is ReaderStyle) {

            }
        }
    }

    /**
     * Jumps to a bookmark. While the book is still loading, it waits for the load. It returns
     * without moving if the load failed, also one that failed before this ran.
     */
    private suspend fun goMarkCoroutine(book: CatalogLinkedCursor, mark: BookMark) {
        if (book.isLoading) {
            val b = withContext(Dispatchers.IO) {
                com.github.ixronia.goMarkCoroutine(book)
            }
            if (!b) {
                return
            }
        }
        // A failed load, or none at all, leaves the target chapter absent; returning here avoids
        // the blocking load in the current getter.
        if (book.bucket.get(book.position) == null) return

        // Neighbours are set to their near edges, so flipping from the restored page crosses into
        // them at the adjacent page.
        book.previous?.moveToLast()
        book.next?.moveToFirst()
        val newCatalog = book.current
        // Turns the bookmark's word offset into a page index of the chapter; a null result falls
        // back to page 0.
        val pos = newCatalog.indexOfWordPosition(mark.wordPosition)
        Log.i(TAG, "goMark: $mark $pos")
        if (newCatalog.moveToPosition(pos ?: 0)) {
            updateSelect(newCatalog)
        }
        // The listener and redraw run even if the page move failed, so the view still refreshes to
        // the chapter.
        mView.mListener?.onPageChanged(mView, newCatalog.chapter.catalog, newCatalog.position)
        mView.redraw()
    }

    /**
     * Each call returns a new, empty list.
     */
    object BookProvidersFactory: () -> List<BookProvider> {
        override operator fun invoke(): List<BookProvider> {
            return createProviders()
        }

        private fun createProviders() = ArrayList<BookProvider>()
    }

    /**
     * Each call returns a new StyleObserver.
     */
    object StyleObserverFactory : () -> StyleObserver {
        override operator fun invoke(): StyleObserver = createObserver()


        private fun createObserver() = StyleObserver()

    }

    /**
     * Flip checks go through canGoPage, so each check may queue chapter loads and run removeAd,
     * and finished flips call goPage to advance the page fields.
     */
    inner class ReaderSingleCallback : SinglePageCallback {
        private val TAG = "ReaderSingleCallback"
        override fun canFlipForward() = canGoPage(1)

        override fun canFlipBackward() = canGoPage(-1)

        override fun drawPrevious(canvas: Canvas) {
            // Draws nothing when the previous page is unknown, and drawNext below does the same
            // for the next page.
            Log.i(TAG, "drawPrevious: $mPreviousPage")
            mPreviousPage?.draw(canvas)
        }

        override fun drawCurrent(canvas: Canvas) {
            Log.i(TAG, "drawCurrent: $mCurrentPage")
            // The banner update is posted to the view's queue, so its view changes happen after
            // this draw pass rather than inside it. Each draw of the current page posts one such
            // update and calls loadAd while a banner is shown.
            if (mCurrentPage != null) {
                mCurrentPage?.also { curPage ->
                    mView.post(object : Runnable {
                        override fun run() {
                            if (curPage.isBannerAdShow()) {
                                mView.showBannerAdView(curPage.getBannerAdRect())
                                curPage.loadAd()
                            } else {
                                mView.hideBannerView()
                            }
                        }
                    })

                    curPage.draw(canvas)
                }
            }
        }

        override fun drawNext(canvas: Canvas) {
            Log.i(TAG, "drawNext: $mNextPage")
            mNextPage?.draw(canvas)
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
