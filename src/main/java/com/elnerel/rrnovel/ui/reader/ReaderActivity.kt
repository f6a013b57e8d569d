/*
 * Shows a book page by page in BookReaderView and serves the reader as its BookProvider. initData
 * loads the chapter list on an IO thread and gives it to controller.setBook; loadCatalog and
 * loadChapter then serve slices of that list by index. chapters is the shared index of the book,
 * so the catalog drawer, VIP gating and content requests all use its positions. Progress travels
 * as a small JSON bookmark: it is read from the mark extra at start and saved through
 * addReadProgress on every pause. Back is intercepted while the book is off the shelf, and the
 * control fragment sits on the back stack so back closes it first.
 */
package com.elnerel.rrnovel.ui.reader

import android.content.Intent
import android.support.v4.view.GravityCompat
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.ReaderBinding
import com.elnerel.rrnovel.reader.model.adapter.BaseRecyclerAdapter
import com.elnerel.rrnovel.reader.model.bean.CollBookBean
import com.elnerel.rrnovel.reader.model.widget.page.PageLoader
import com.elnerel.rrnovel.ui.base.BaseActivity
import com.elnerel.rrnovel.ui.base.holder.BaseItemViewHolder
import com.elnerel.rrnovel.ui.bookChapters.chapterList.BookDetailChaptersItem
import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity
import com.elnerel.rrnovel.ui.mine.login.LoginActivity
import com.elnerel.rrnovel.ui.widget.dialog.InfoDialog
import com.elnerel.rrnovel.util.SharePreferenceUtil
import com.github.ixronia.Book
import com.github.ixronia.BookMark
import com.github.ixronia.BookProvider
import com.github.ixronia.BookReaderView
import com.github.ixronia.Catalog
import com.github.ixronia.Chapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 翻页阅读器：目录与正文经 ReaderViewModel 取得（先查 bookContent 表，再请求网络），点屏幕中间打开控制面板
 */
class ReaderActivity : BaseActivity<ReaderBinding, ReaderViewModel>(), ReaderCtrlFragment.ReaderControlListener,
        BookReaderView.OnPageChangeListener, BookProvider {

    /**
     * Taken from the CollBookBean extra in initWidget and also copied to viewModel.bookId.
     */
    private var bookId = 0
    private var bookName = ""
    /**
     * Null when the mark extra is missing or is not valid JSON; setBook then receives null.
     */
    private var mark: BookMark? = null
    /**
     * Empty until initData succeeds; an index here is the chapter index used by the controller,
     * the drawer and content requests.
     */
    private var chapters: List<BookDetailChaptersItem> = emptyList()
    /**
     * Set on each page change; until the first one, onPause saves nothing and the control panel
     * shows the book name.
     */
    private var currentCatalog: Catalog? = null
    /**
     * Stays false until the IO step in initData runs, and while it is false, back leaves without
     * the shelf dialog.
     */
    private var notOnShelf = false
    /**
     * True unless the stored IS_VIP_NOMAL flag is exactly true, so a missing value counts as not
     * VIP; the flag is read again on every access.
     */
    private val notVip get() = SharePreferenceUtil.getInstance()[SharePreferenceUtil.IS_VIP_NOMAL, false] != true

    /**
     * Read through the binding each time, not cached.
     */
    private val controller get() = viewDataBinding.readerView.controller

    private val catalogAdapter = object : BaseRecyclerAdapter<BookDetailChaptersItem>() {
        override fun createItemDelegate(viewType: Int) = object : BaseItemViewHolder<BookDetailChaptersItem>() {
            private lateinit var titleView: TextView

            override fun getLayoutId() = R.layout.item_category

            override fun initViews() {
                titleView = findView(R.id.category_tv_chapter)
            }

            override fun bindData(data: BookDetailChaptersItem, position: Int) {
                titleView.text = data.chapterName
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_reader

    override fun setViewModel() {
        viewDataBinding.setViewModel(viewModel)
    }

    override fun initWidget() {
        // The extra is required; if the caller did not pass it, the !! throws.
        val book = intent.getParcelableExtra<CollBookBean>(EXTRA_COLL_BOOK)!!
        bookId = book.bookId.toInt()
        bookName = book.title
        viewModel.bookId = bookId
        viewModel.setBookName(bookName)
        // Uses the same keys onPause writes, so {"cin":3,"cwp":120,"cid":88} gives BookMark(3,
        // 120, bookId, 88); missing keys become 0, and any bid in the JSON is ignored in favour of
        // this book's id.
        mark = intent.getStringExtra("mark")?.let {
            runCatching { JSONObject(it) }.getOrNull()?.let { m ->
                BookMark(m.optInt("cin"), m.optInt("cwp"), bookId.toLong(), m.optLong("cid"))
            }
        }
        viewDataBinding.tvName.text = bookName
        viewDataBinding.readerView.apply {
            feedView = viewDataBinding.adView
            bannerView = viewDataBinding.bannerView
            mListener = this@ReaderActivity
            // A tap on the reader opens the control panel.
            setOnClickListener { showControl() }
        }
        // Registers this activity as the source that the controller uses for catalogs and chapter
        // text.
        controller.addBookProvider(this)
        viewDataBinding.recycler.layoutManager = LinearLayoutManager(this)
        viewDataBinding.recycler.adapter = catalogAdapter
        // The row position is taken as the chapter index, and the jump starts at word position 0
        // of that chapter.
        catalogAdapter.setOnItemClickListener { _, position ->
            viewDataBinding.drawerLayout.closeDrawers()
            controller.goMark(BookMark(position, 0, bookId.toLong(), chapters[position].chapterId.toLong()))
        }
        // Any value on this result finishes the screen; the add-to-shelf button in onBackPressed
        // does not close the screen itself.
        viewModel.addToBookShelfResult.observe(this, android.arch.lifecycle.Observer { finish() })
        // Opens login whenever the view model reports that login is needed.
        viewModel.needLogin.observe(this, android.arch.lifecycle.Observer {
            startActivity(Intent(this, LoginActivity::class.java))
        })
    }

    override fun initData() {
        viewModel.launch {
            val list = withContext(Dispatchers.IO) {
                notOnShelf = viewModel.isNotBookShelf()
                // A network error or a missing body becomes null, which the check below treats the
                // same as an empty list.
                runCatching { viewModel.requestChapterList().execute().body()?.data?.chapterList }.getOrNull()
            }
            // With no chapters, the reader is never given a book, so it stays blank after the
            // toast.
            if (list.isNullOrEmpty()) {
                showToast("目录加载失败")
                return@launch
            }
            chapters = list
            catalogAdapter.setItems(list)
            val prefs = SharePreferenceUtil.getInstance()
            // Ads need more than five stored app openings and no VIP flag: 6 openings for a
            // non-VIP user gives true, while 5 gives false; the same flag fills both ad arguments.
            val ads = (prefs.get(SharePreferenceUtil.OPEN_APP_TIMES, 0) ?: 0) > 5 && notVip
            // The book is described by its id and its chapter count.
            controller.setBook(Book(bookId.toLong(), list.size), mark, ads, ads)
        }
    }

    private fun showControl() {
        // If a control fragment is already in the container, further taps do nothing.
        if (supportFragmentManager.findFragmentById(viewDataBinding.ctrlContainer.id) != null) return
        // Added to the back stack so that back removes it first; onBackPressed checks
        // backStackEntryCount for that.
        supportFragmentManager.beginTransaction()
                .add(viewDataBinding.ctrlContainer.id, ReaderCtrlFragment.Companion.newInstance(currentCatalog?.name ?: bookName))
                .addToBackStack(null)
                .commit()
    }

    override fun onPageChanged(view: BookReaderView, catalog: Catalog, position: Int) {
        currentCatalog = catalog
        // A chapter is locked when the user is not VIP locally, viewModel.isVipUser() is true, and
        // the chapter's index in chapters is above PageLoader.freeChapterLimit. A chapter missing
        // from the list has index -1 and is never locked. The VIP screen opens again on every page
        // change inside a locked chapter.
        if (isVipLocked(catalog)) startActivity(Intent(this, DredgeVipActivity::class.java))
    }

    /** 同 ReadActivity 的会员限制：非会员且服务器开启限制时，免费章节之后的章节不给正文，改去开通会员 */
    private fun isVipLocked(catalog: Catalog) =
            notVip && viewModel.isVipUser() && chapters.indexOfFirst { it.chapterId.toLong() == catalog.id } > PageLoader.freeChapterLimit

    /**
     * start is inclusive and end exclusive, as with subList; indexes outside chapters throw.
     */
    override suspend fun loadCatalog(book: Book, start: Int, end: Int) =
            chapters.subList(start, end).map { Catalog(it.chapterId.toLong(), it.chapterName) }

    /** 先取已下载在 bookContent 表中的章节，缺的再向服务器请求 */
    override suspend fun loadChapter(book: Book, catalogs: List<Catalog>, start: Int, end: Int): List<Chapter> {
        val wanted = catalogs.subList(start, end)
        // Null marks a chapter that is not stored locally yet.
        val stored = wanted.map { viewModel.getChapterAt(it.id) }
        // One missing chapter triggers a single request for the whole window, starting at the
        // first wanted chapter's index in chapters. For example, if the window is chapters 10 to
        // 12 and only 11 is missing, three chapters are still requested from index 10.
        val fetched = if (stored.contains(null)) {
            val first = chapters.indexOfFirst { it.chapterId.toLong() == wanted.first().id }
            viewModel.requestContentList(first, wanted.size).execute().body()?.data?.contentList.orEmpty()
        } else emptyArray()
        // Each text comes from the first source that has it: the VIP placeholder if the chapter is
        // locked, then the stored row, then the fetched entry with the same chapterId. If an
        // unlocked chapter has neither, return emptyList() drops the whole window instead of
        // returning a partial list.
        return wanted.mapIndexed { i, catalog ->
            Chapter(catalog, if (isVipLocked(catalog)) "开通会员，全场免费阅读" else stored[i]?.chapterContent ?: fetched.firstOrNull { it.chapterId == catalog.id }?.content ?: return emptyList())
        }
    }

    /**
     * Popping the control fragment first empties the back stack, so the following onBackPressed
     * reaches the shelf check.
     */
    override fun onBack(fragment: ReaderCtrlFragment) {
        supportFragmentManager.popBackStackImmediate()
        onBackPressed()
    }

    override fun onNextChapter(fragment: ReaderCtrlFragment) {
        goChapter(1)
    }

    override fun onPrevChapter(fragment: ReaderCtrlFragment) {
        goChapter(-1)
    }

    override fun onCatalog(fragment: ReaderCtrlFragment) {
        // The panel is closed before the catalog drawer opens.
        fragment.finish()
        viewDataBinding.drawerLayout.openDrawer(GravityCompat.START)
    }

    private fun goChapter(step: Int) {
        // If the controller calls the third argument, it repeats the same move once with no
        // further callbacks.
        controller.goChapter(step, null, { controller.goChapter(step, null, null, null) }, null)
    }

    override fun onBackPressed() {
        // Back works as usual when a fragment is on the stack or the book is already on the shelf.
        if (supportFragmentManager.backStackEntryCount > 0 || !notOnShelf) {
            super.onBackPressed()
            return
        }
        // The add choice starts fetchBookContent and only dismisses the dialog, leaving the close
        // to the addToBookShelfResult observer; the other choice closes the screen at once.
        InfoDialog().setup("加入书架，下次找书更方便", "加入书架", "不加入", { _, dialog ->
            viewModel.fetchBookContent()
            dialog.dismissAllowingStateLoss()
        }, { _, dialog ->
            dialog.dismissAllowingStateLoss()
            finish()
        }, true).show(supportFragmentManager, "bookshelf")
    }

    override fun onPause() {
        super.onPause()
        // Nothing is saved before the first page change.
        val catalog = currentCatalog ?: return
        val bookMark = controller.generateBookMark()
        // Written with the keys initWidget reads back; bid and v are stored too, but initWidget
        // does not read them.
        val progress = JSONObject().put("cin", bookMark.chapterIndex).put("cwp", bookMark.wordPosition)
                .put("bid", bookMark.bookId).put("cid", bookMark.catalogId).put("v", 0).toString()
        // Saves the current catalog's id, narrowed to Int, and its name along with the JSON.
        viewModel.addReadProgress(catalog.id.toInt(), bookName, progress, bookId, catalog.name)
    }

    companion object {
        const val EXTRA_COLL_BOOK = "extra_coll_book"
    }
}
