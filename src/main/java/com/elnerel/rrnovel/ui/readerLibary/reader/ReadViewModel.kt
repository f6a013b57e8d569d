/*
 * Extends ReaderViewModel with the LiveData API of the older reading page. Chapter lists and
 * content ranges come from DataRepository through ResponseCallback, and every chapter received is
 * also written as a file with ChapterFileUtil. File writes run on the RxJava io scheduler, so
 * results produced there are posted rather than set. Several members only rename ReaderViewModel
 * ones, so both readers share the same shelf, login and progress logic.
 */
package com.elnerel.rrnovel.ui.readerLibary.reader

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.elnerel.rrnovel.data.DataRepository
import com.elnerel.rrnovel.data.bean.response.BookChapterListResponse
import com.elnerel.rrnovel.data.bean.response.BoolkContentListResponse
import com.elnerel.rrnovel.data.db.table.UserVipInfoTable
import com.elnerel.rrnovel.data.network.ResponseCallback
import com.elnerel.rrnovel.reader.model.utils.ChapterFileUtil
import com.elnerel.rrnovel.ui.reader.ReaderViewModel
import com.elnerel.rrnovel.ui.bookChapters.chapterList.BookDetailChaptersItem
import com.elnerel.rrnovel.util.SharePreferenceUtil
import io.reactivex.schedulers.Schedulers

/**
 * 阅读页的数据：目录与正文来自网络，正文同时存入 bookContent 表，并写成章节文件供 PageLoader 读取
 */
class ReadViewModel(private val dataRepository: DataRepository) : ReaderViewModel(dataRepository) {
    /**
     * Setting the title also sets the parent's book name, with null turned into an empty string.
     */
    var bookTitle: String? = null
        set(value) {
            field = value
            setBookName(value.orEmpty())
        }
    val chapterList = MutableLiveData<List<BookDetailChaptersItem>>()
    val contentResponse = MutableLiveData<BoolkContentListResponse>()
    val nightModeLiveData = MutableLiveData<Boolean>()
    val addShelfResult get() = addToBookShelfResult
    val loginRequired get() = needLogin
    /**
     * Null until loadUserVip runs; after that it is the repository's VIP record.
     */
    var vipInfo: LiveData<UserVipInfoTable?>? = null
        private set

    fun getNightMode() = nightModeLiveData

    fun loadInitData() {
        // Both bookTitle and bookId are read here, so they must be set first; the list is
        // published only on success.
        dataRepository.getNovelChapterList(bookTitle, bookId, object : ResponseCallback<BookChapterListResponse>(this, true) {
            override fun onSuccess(data: BookChapterListResponse) {
                chapterList.value = data.chapterList
            }
        })
    }

    /** 把已存入 bookContent 表的章节还原为章节文件；不发 contentResponse，免得把已按进度打开的章节翻回第 0 页 */
    fun loadBookContent(title: String, id: Int) {
        Schedulers.io().scheduleDirect {
            // Files are keyed by the book id as a string and by each row's chapter name.
            getContentList().forEach { ChapterFileUtil.saveChapter(bookId.toString(), it.chaperName, it.chapterContent) }
        }
    }

    /** 请求从第 start 章（0 为第一章）起的 count 章正文 */
    fun loadChapterRange(start: Int, count: Int) {
        dataRepository.getNovelContentList(start, count, false, bookTitle, 1, bookId, object : ResponseCallback<BoolkContentListResponse>(this) {
            override fun onSuccess(data: BoolkContentListResponse) {
                // The files are written off the main thread before observers hear about the reply.
                Schedulers.io().scheduleDirect { saveContents(data) }
            }
        })
    }

    private fun saveContents(data: BoolkContentListResponse) {
        data.contentList.forEach { ChapterFileUtil.saveChapter(bookId.toString(), it.chapterName, it.content) }
        // Uses postValue because this runs on an io thread; observers get the response only after
        // all of its chapters are on disk.
        contentResponse.postValue(data)
    }

    fun loadUserVip() {
        vipInfo = dataRepository.userVipInfoLiveData
        dataRepository.getShowDredgeLayout(object : ResponseCallback<Int>(this) {
            override fun onSuccess(show: Int) {
                // The flag is stored as true only when the server answers 1; any other number
                // stores false.
                SharePreferenceUtil.getInstance()[SharePreferenceUtil.SHOW_READ_DREDGE_VIP_LAYOUT] = show == 1
            }
        })
    }

    /**
     * These members forward to ReaderViewModel so that the older page keeps its own names.
     */
    fun shouldShowAddShelf() = isNotBookShelf()

    fun addToBookshelf() = fetchBookContent()

    fun saveReadRecord(chapterId: Int, title: String, progress: String, bookId: Int, chapterTitle: String) =
            addReadProgress(chapterId, title, progress, bookId, chapterTitle)
}
