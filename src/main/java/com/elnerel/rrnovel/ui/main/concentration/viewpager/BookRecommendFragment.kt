/*
 * Shows one recommendation tab as a single RecyclerView split into vlayout sections, and sends
 * taps on them to the detail, reader, web or login screens. A pull-to-refresh or a retry tap asks
 * the view model for this tab's list. The recommendData observer then rebuilds every section from
 * the response and attaches a click listener to each section adapter. Sections are ordered by
 * index in the DelegateAdapter: an optional banner, then for each category a header followed by
 * one or two book sections. Header taps rely on that order to refill the sections right after the
 * header. Adding a book to the shelf and refreshing a header each replace a view-model LiveData
 * observer before sending their request.
 */
package com.elnerel.rrnovel.ui.main.concentration.viewpager

import android.annotation.SuppressLint
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.FragmentBookConcentrationRecommendBinding
import com.elnerel.rrnovel.data.bean.response.BannerData
import com.elnerel.rrnovel.data.bean.response.ConcentrationResponse
import com.elnerel.rrnovel.reader.model.bean.CollBookBean
import com.elnerel.rrnovel.ui.base.BaseFragment
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity
import com.elnerel.rrnovel.ui.booksList.booklist.BookListItem
import com.elnerel.rrnovel.ui.main.bookShelf.model.BookShelfItem
import com.elnerel.rrnovel.ui.main.concentration.BookRecommendBannerItem
import com.elnerel.rrnovel.ui.main.concentration.BookRecommendHeaderItem
import com.elnerel.rrnovel.ui.main.concentration.ConcentrationAdapter
import com.elnerel.rrnovel.ui.mine.login.LoginActivity
import com.elnerel.rrnovel.ui.readerLibary.reader.ReadActivity
import com.elnerel.rrnovel.ui.webview.WebViewActivity
import com.elnerel.rrnovel.util.isNetworkAvailable
import util.log.Logger

/**
 * The type decides which recommendation list this tab requests and which responses it accepts.
 */
class BookRecommendFragment() :
    BaseFragment<FragmentBookConcentrationRecommendBinding, BookRecommendViewModel>() {
    /**
     * Recommendation category of this tab, sent with every list request and compared against each
     * response's type. It stays 0 if the fragment is built with the no-arg constructor and has no
     * arguments.
     */
    private var type: Int = 0
    /**
     * Parent adapter holding one sub-adapter per section. It is created once in initVLayout, then
     * emptied and refilled on each response, so section indexes can change with every rebuild.
     */
    var vLayoutAdapter: DelegateAdapter? = null

    /**
     * Android recreates fragments through the no-arg constructor, so the type also goes into the
     * arguments, which initBundle reads back.
     */
    @SuppressLint("ValidFragment")
    constructor(type: Int) : this() {
        this.type = type
        arguments = Bundle().apply { putInt("type", type) }
    }

    override fun initBundle(bundle: Bundle?) {
        // Bundle.getInt returns 0 when the key is absent; a null bundle leaves the type set by the
        // constructor unchanged.
        bundle?.let { type = it.getInt("type") }
    }

    override fun initWidget(root: View?) {
        // The layout manager and DelegateAdapter have to exist before a response is drawn, because
        // initVlayoutDatas only fills vLayoutAdapter and does nothing while it is null.
        initVLayout()
        viewModel?.add2BookShelfLiveDate?.value = true

        viewDataBinding?.refreshLayout?.autoRefresh()
        initRefreshView()
    }

    override fun initData() {

        // The retry button on the no-network view sends the same request as a pull-to-refresh.
        viewDataBinding?.noNetworkButton?.setOnClickListener {
            viewModel?.changeRecommendList(type)
        }

        // Every accepted response rebuilds all sections, and the listeners are attached afterwards
        // because the rebuild creates new ConcentrationAdapter instances that have no listener
        // yet.
        viewModel?.recommendData?.observe(this, Observer {
            // Null values and responses whose type differs from this tab's type are ignored.
            if (it != null && it.type == type) {
                initVlayoutDatas(it)
                initItemClick()
            }

        })
    }

    fun initRefreshView() {
        viewDataBinding?.refreshLayout?.setOnRefreshListener {
            Logger.log("initRefreshView type = $type")
            // A pull-to-refresh reloads the whole tab for this type, not a single category.
            viewModel?.changeRecommendList(type)
        }

        // A true requestResult ends the refresh as successful; false or null ends it as failed.
        viewModel?.requestResult?.observe(this, Observer {
            if (it == true) {
                viewDataBinding?.refreshLayout?.finishRefresh()
            } else {
                viewDataBinding?.refreshLayout?.finishRefresh(false)
            }
        })

    }

    override fun setViewModel() {
        viewDataBinding?.viewModel = viewModel
        // With a lifecycle owner set, LiveData bound in the layout updates the views while this
        // fragment is active.
        viewDataBinding?.setLifecycleOwner(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_book_concentration_recommend
    }


    fun initVLayout() {
        val layoutManager = VirtualLayoutManager(context!!)
        // Passing false tells vlayout that sub-adapters do not share item view types, so the
        // delegate keeps each sub-adapter's view types apart.
        vLayoutAdapter = DelegateAdapter(layoutManager, false)
        viewDataBinding?.recyclerView?.layoutManager = layoutManager
        // A dedicated view pool for this list, not shared with any other RecyclerView.
        val viewPool = RecyclerView.RecycledViewPool()
        viewDataBinding?.recyclerView?.setRecycledViewPool(viewPool)
        viewDataBinding?.recyclerView?.adapter = vLayoutAdapter
    }

    /**
     * Must run after initVlayoutDatas. It walks the current sub-adapters by index and gives each
     * ConcentrationAdapter its own listener, which captures that index and that adapter. For
     * example, with a banner present the banner is index 0, the first header is index 1 and that
     * header's books are index 2.
     */
    fun initItemClick() {
        if (vLayoutAdapter != null) {
            val count = vLayoutAdapter!!.adaptersCount
            if (count > 0) {
                for (index in 0 until count) {
                    val concentrationAdapter = vLayoutAdapter?.findAdapterByIndex(index)
                    if(concentrationAdapter is ConcentrationAdapter){
                        concentrationAdapter.setOnItemClickListener(object : ConcentrationAdapter.OnItemClickListener {
                            override fun onBannerClick(position: Int, data: BannerData?) {
                                if (data != null) {
                                    // jumpAction picks the target: 1 opens the book detail page, 2
                                    // opens the reader directly and 3 opens a web page. Any other
                                    // value, like a null banner, does nothing.
                                    when (data.jumpAction) {
                                        1 -> {
                                            val intent = Intent()
                                            intent.setClass(context!!, BookDetailActivity::class.java)
                                            intent.putExtra("novelBookName", data.novelName)
                                            intent.putExtra("novelBookId", data.novelId)
                                            intent.putExtra("author", data.author)
                                            intent.putExtra("imageUrl", data.coverUrl)
                                            startActivity(intent)
                                        }
                                        2 -> {
                                            val intent = Intent()
                                            intent.setClass(context!!, ReadActivity::class.java)
                                            val collBookBean = CollBookBean()
                                            collBookBean.cover = data.coverUrl
                                            collBookBean.bookId = data.novelId.toString()
                                            collBookBean.author = data.author
                                            collBookBean.title = data.novelName
                                            collBookBean.note = data.copyRight
                                            intent.putExtra(
                                                "extra_coll_book",
                                                collBookBean
                                            )
                                            // The extra named mark carries the reading progress
                                            // string the view model returns for this novel id.
                                            intent.putExtra(
                                                "mark",
                                                viewModel?.getReadProgressString(data.novelId)
                                            )
                                            startActivity(intent)
                                        }
                                        3 -> {
                                            val intent=Intent(context, WebViewActivity::class.java)
                                            // The web page address is passed in Intent.EXTRA_TEXT.
                                            intent.putExtra(Intent.EXTRA_TEXT,data.jumpUrl)
                                            startActivity(intent)
                                        }
                                    }
                                }
                            }

                            override fun onBookShelfItemClick(
                                position: Int,
                                shelfItem: BookShelfItem?
                            ) {

                                // Without a network the detail page is not opened and a toast is
                                // shown instead.
                                if(!context.isNetworkAvailable()) {
                                    showToast(getString(R.string.no_network_text))
                                    return
                                }


                                //去详情页
                                val intent = Intent()
                                intent.setClass(context!!, BookDetailActivity::class.java)
                                // A null shelfItem still opens the detail page, with null extras.
                                intent.putExtra("novelBookName", shelfItem?.novelBookName)
                                intent.putExtra("novelBookId", shelfItem?.novelBookId)
                                intent.putExtra("author", shelfItem?.author)
                                // Unlike the banner path, these taps also pass the description
                                // under desc.
                                intent.putExtra("desc", shelfItem?.description)
                                intent.putExtra("imageUrl", shelfItem?.coverUrl)
                                startActivity(intent)
                            }

                            // Handles the button on a list row: for a shelved book it opens the
                            // reader, otherwise it tries to add the book to the shelf.
                            override fun onAddToShelfClick(position: Int, item: BookListItem?) {
                                if(!context.isNetworkAvailable()) {
                                    showToast(getString(R.string.no_network_text))
                                    return
                                }

                                val intent = Intent()
                                // A null item, or one whose operationAction is 0, ignores the tap.
                                if (item == null || item.operationAction == 0) return
                                // isOnBookShelf holds the value isBookOnShelf gave when the
                                // section was built, or true after a successful add below.
                                if (item.isOnBookShelf) {
                                    //跳转阅读界面
                                    intent.setClass(context!!, ReadActivity::class.java)
                                    val collBookBean = CollBookBean()
                                    collBookBean.cover = item.coverUrl
                                    collBookBean.bookId = item.novelBookId.toString()
                                    collBookBean.author = item.author
                                    collBookBean.title = item.novelBookName
                                    collBookBean.note = item.copyRights
                                    intent.putExtra(
                                        "extra_coll_book",
                                        collBookBean
                                    )
                                    intent.putExtra(
                                        "mark",
                                        viewModel?.getReadProgressString(item.novelBookId)
                                    )
                                    startActivity(intent)
                                } else {
                                    // The observer is registered before the add request goes out,
                                    // in place of one left by an add that failed or went to login.
                                    // When it receives true, the item is marked as shelved,
                                    // stored, and its section is redrawn.
                                    viewModel?.isNoNetwork?.removeObservers(this@BookRecommendFragment)
                                    viewModel?.isNoNetwork?.observe(
                                        this@BookRecommendFragment,
                                        Observer {
                                            // True means the add succeeded. The flag is set on the
                                            // item object passed to this callback, and the
                                            // captured section adapter is notified so its rows are
                                            // redrawn.
                                            if (it!!) {
                                                item.isOnBookShelf = true
                                                viewModel?.addBookInfoToDB(item)
                                                concentrationAdapter.notifyDataSetChanged()
                                                // Swapping in a fresh LiveData leaves this observer
                                                // on the old instance, so values later set on
                                                // isNoNetwork no longer reach it.
                                                viewModel?.isNoNetwork = MutableLiveData()
                                            }
                                        })
                                    // Sends the request only when online and logged in; see
                                    // add2BookShelf.
                                    add2BookShelf(item.novelBookId, item.novelBookName)
                                }
                            }

                            // Same flow as a shelf-cell tap, but for list rows.
                            override fun onBookListItemClick(position: Int, item: BookListItem?) {

                                if(!context.isNetworkAvailable()) {
                                    showToast(getString(R.string.no_network_text))
                                    return
                                }

                                //去详情页
                                val intent = Intent()
                                intent.setClass(context!!, BookDetailActivity::class.java)
                                intent.putExtra("novelBookName", item?.novelBookName)
                                intent.putExtra("novelBookId", item?.novelBookId)
                                intent.putExtra("author", item?.author)
                                intent.putExtra("desc", item?.description)
                                intent.putExtra("imageUrl", item?.coverUrl)
                                startActivity(intent)
                            }

                            // Requests new books for this header's category and refills the
                            // section adapter right after the header (index + 1), and for mode 3
                            // also the one at index + 2.
                            override fun onHeaderClick(
                                position: Int,
                                headerItem: BookRecommendHeaderItem?
                            ) {
                                //刷新该标题下方的书籍适配器
                                viewModel?.recommendBooksData?.removeObservers(this@BookRecommendFragment)
                                // Only one observer is kept, since any from earlier header taps
                                // are removed first, so a result is applied for the most recent
                                // header only.
                                viewModel?.recommendBooksData?.observe(
                                    this@BookRecommendFragment,
                                    Observer {
                                        // Here index is the header's sub-adapter index. If no
                                        // adapter follows it, the result is dropped and the value
                                        // is not cleared.
                                        if (it != null && index + 1 < vLayoutAdapter!!.adaptersCount) {
                                            val adapter=vLayoutAdapter?.findAdapterByIndex(index + 1)
                                            if(adapter is ConcentrationAdapter){
                                                // The mode in the new result decides the item kind.
                                                // The target adapters keep their layout helpers;
                                                // only their data lists are replaced.
                                                when (it.classifyTypeMode) {
                                                    1 -> {
                                                        val bookLists = mutableListOf<Any>()
                                                        for (book in it.books!!) {
                                                            bookLists.add(
                                                                BookListItem(
                                                                    book.novelBookName,
                                                                    book.description,
                                                                    book.author,
                                                                    book.coverUrl,
                                                                    book.novelBookId,
                                                                    book.operationAction,
                                                                    viewModel?.isBookOnShelf(book.novelBookId)!!,
                                                                    book.updateStatus,
                                                                    book.wordCount,
                                                                    book.chapterCount,
                                                                    book.copyRights
                                                                )
                                                            )
                                                        }
                                                        adapter.dataList?.clear()
                                                        adapter.dataList?.addAll(bookLists)
                                                        adapter.notifyDataSetChanged()
                                                    }
                                                    2 -> {
                                                        val bookShelfs = mutableListOf<Any>()
                                                        for (book in it.books!!) {
                                                            bookShelfs.add(
                                                                BookShelfItem(
                                                                    book.coverUrl,
                                                                    book.novelBookName,
                                                                    book.novelBookId
                                                                )
                                                            )
                                                        }
                                                        adapter.dataList?.clear()
                                                        adapter.dataList?.addAll(bookShelfs)
                                                        adapter.notifyDataSetChanged()
                                                    }
                                                    3 -> {
                                                        val bookLists = mutableListOf<Any>()
                                                        val bookShelfs = mutableListOf<Any>()
                                                        for (book in it.books!!) {
                                                            // Mode 3 splits the books: every book equal to the
                                                            // last element goes into the list at index + 1, and
                                                            // all the others fill the grid at index + 2. With
                                                            // five distinct books, four go to the grid and one
                                                            // to the list.
                                                            if (book == it.books!!.last()) {
                                                                bookLists.add(
                                                                    BookListItem(
                                                                        book.novelBookName,
                                                                        book.description,
                                                                        book.author,
                                                                        book.coverUrl,
                                                                        book.novelBookId,
                                                                        book.operationAction,
                                                                        viewModel?.isBookOnShelf(
                                                                            book.novelBookId
                                                                        )!!,
                                                                        book.updateStatus,
                                                                        book.wordCount,
                                                                        book.chapterCount,
                                                                        book.copyRights
                                                                    )
                                                                )
                                                            } else {
                                                                bookShelfs.add(
                                                                    BookShelfItem(
                                                                        book.coverUrl,
                                                                        book.novelBookName,
                                                                        book.novelBookId
                                                                    )
                                                                )
                                                            }
                                                        }
                                                        adapter.dataList?.clear()
                                                        adapter.dataList?.addAll(bookLists)
                                                        adapter.notifyDataSetChanged()

                                                        // The grid section is refilled only if an adapter
                                                        // exists at index + 2.
                                                        if (index + 2 < vLayoutAdapter!!.adaptersCount) {
                                                            val nextAdapter= vLayoutAdapter?.findAdapterByIndex(index + 2)
                                                            if(nextAdapter is ConcentrationAdapter){
                                                                nextAdapter.dataList?.clear()
                                                                nextAdapter.dataList?.addAll(bookShelfs)
                                                                nextAdapter.notifyDataSetChanged()
                                                            }
                                                        }
                                                    }
                                                }
                                                // LiveData hands its current value to a newly active
                                                // observer. Clearing it stops the next header tap
                                                // from receiving this old result at once, and the
                                                // null itself is skipped by the check above.
                                                viewModel?.recommendBooksData?.value = null
                                            }
                                        }
                                    })
                                // classifyTypeId names the category to reload, and type ties the
                                // request to this tab.
                                viewModel?.getRecommonListData(headerItem!!.classifyTypeId, type)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Shared path for adding a book: it checks the network first, then login. A logged-in user
     * triggers addBookshelfFromBook, whose outcome the caller watches through isNoNetwork.
     * Otherwise the login screen opens and nothing is added.
     */
    private fun add2BookShelf(bookNovelId: Int, bookName: String?) {

        if(!context.isNetworkAvailable()) {
            showToast(getString(R.string.no_network_text))
            return
        }


        if (viewModel!!.isLogin) {
            viewModel?.addBookshelfFromBook(bookNovelId,bookName,type)

        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }



    /**
     * Rebuilds every section from one response, in this order: an optional banner, then for each
     * category with a non-null book list a header followed by its books. Categories whose books
     * are null add nothing, not even a header.
     */
    fun initVlayoutDatas(data: ConcentrationResponse) {
        // Removes all previous sub-adapters, so indexes captured by older listeners no longer
        // match; that is why initItemClick runs again after this.
        vLayoutAdapter?.clear()

        if (data.banners != null) {
            val bannerData = mutableListOf<Any>()
            // All banners go into one item, so the banner section holds a single row.
            val item = BookRecommendBannerItem(data.banners!!)
            bannerData.add(item)
            // The 5 passed to LinearLayoutHelper is the divider height between its rows.
            vLayoutAdapter?.addAdapter(
                ConcentrationAdapter(
                context!!,
                bannerData,
                LinearLayoutHelper(5)
            )
            )
        }

        if (data.classifyTypes != null) {
            // The loop variable shadows the response parameter of the same name; inside the loop,
            // data is one category.
            for (data in data.classifyTypes!!) {
                if (data.books != null) {
                    val titleData = mutableListOf<Any>()
                    titleData.add(
                        BookRecommendHeaderItem(
                            data.classifyTypeId,
                            data.classifyTypeTitle,
                            data.classifyTypeMode
                        )
                    )
                    vLayoutAdapter?.addAdapter(
                        ConcentrationAdapter(
                        context!!,
                        titleData,
                        LinearLayoutHelper(5)
                    )
                    )

                    // Mode 1 is a list of BookListItem rows, mode 2 a four-column grid of
                    // BookShelfItem cells, and mode 3 one list row plus a grid. Any other mode
                    // adds only the header.
                    when (data.classifyTypeMode) {
                        1 -> {
                            val bookLists = mutableListOf<Any>()
                            for (book in data.books!!) {
                                // Shelf state is read from the view model once, while the section
                                // is built.
                                bookLists.add(
                                    BookListItem(
                                        book.novelBookName,
                                        book.description,
                                        book.author,
                                        book.coverUrl,
                                        book.novelBookId,
                                        book.operationAction,
                                        viewModel?.isBookOnShelf(book.novelBookId)!!,
                                        book.updateStatus,
                                        book.wordCount,
                                        book.chapterCount,
                                        book.copyRights
                                    )
                                )
                            }
                            vLayoutAdapter?.addAdapter(
                                ConcentrationAdapter(
                                    context!!,
                                    bookLists,
                                    LinearLayoutHelper(5)
                                )
                            )
                        }
                        2 -> {
                            val bookShelfs = mutableListOf<Any>()
                            // GridLayoutHelper(4) lays the cells out in four columns; setMargin
                            // takes left, top, right and bottom margins.
                            val linearLayoutHelper=GridLayoutHelper(4)
                            linearLayoutHelper.setMargin(30,15,30,15)
                            for (book in data.books!!) {
                                bookShelfs.add(
                                    BookShelfItem(
                                        book.coverUrl,
                                        book.novelBookName,
                                        book.novelBookId
                                    )
                                )
                            }
                            vLayoutAdapter?.addAdapter(
                                ConcentrationAdapter(
                                    context!!,
                                    bookShelfs,
                                    linearLayoutHelper
                                )
                            )
                        }
                        3 -> {
                            val bookShelfs = mutableListOf<Any>()
                            val linearLayoutHelper=GridLayoutHelper(4)
                            linearLayoutHelper.setMargin(30,15,30,15)
                            val bookLists = mutableListOf<Any>()
                            for (book in data.books!!) {
                                // Same split as the mode 3 header refresh, except that these grid
                                // cells also carry the description and author.
                                if (book == data.books!!.last()) {
                                    bookLists.add(
                                        BookListItem(
                                            book.novelBookName,
                                            book.description,
                                            book.author,
                                            book.coverUrl,
                                            book.novelBookId,
                                            book.operationAction,
                                            viewModel?.isBookOnShelf(book.novelBookId)!!,
                                            book.updateStatus,
                                            book.wordCount,
                                            book.chapterCount,
                                            book.copyRights
                                        )
                                    )
                                } else {
                                    bookShelfs.add(
                                        BookShelfItem(
                                            book.coverUrl,
                                            book.novelBookName,
                                            book.novelBookId,
                                            book.description,
                                            book.author
                                        )
                                    )
                                }
                            }
                            // The list row is added before the grid, so the list sits at header
                            // index + 1 and the grid at + 2, which is what onHeaderClick refills.
                            vLayoutAdapter?.addAdapter(
                                ConcentrationAdapter(
                                    context!!,
                                    bookLists,
                                    LinearLayoutHelper(5)
                                )
                            )
                            vLayoutAdapter?.addAdapter(
                                ConcentrationAdapter(
                                    context!!,
                                    bookShelfs,
                                    linearLayoutHelper
                                )
                            )

                        }
                    }


                }
            }
        }
        // One full notify after all sub-adapters have been added.
        vLayoutAdapter?.notifyDataSetChanged()
    }


}
