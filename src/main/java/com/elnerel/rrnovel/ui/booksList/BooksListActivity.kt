/*
 * Shows a paged list of books for one category, filled either from an API book source or from the
 * regular book list depending on the intent's "api" flag, with feed ads mixed in for users who are
 * not VIP. The view model's LiveData delivers each page to doBookListData or doApiBookListData,
 * which turn it into BookShelfAdListItem rows and append them to the adapter and to bookFullLists.
 * onLoadMore and swipe-refresh ask the view model for further pages or for page 1 again. After
 * each page, and when scrolling reaches computed positions, go2loadAd posts a message through
 * mHandler that calls loadListAd, which requests feed ads and inserts them into the adapter every
 * sixth row starting at index 5.
 */
package com.elnerel.rrnovel.ui.booksList

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.data.bean.response.AdListParm
import com.elnerel.rrnovel.data.bean.response.ApiBooksResponse
import com.elnerel.rrnovel.data.bean.response.BookStoreTypeListResponseNew
import com.elnerel.rrnovel.databinding.ActivityBooksListBinding
import com.elnerel.rrnovel.ttad.config.TTAdManagerHolder
import com.elnerel.rrnovel.ui.base.BaseActivity
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity
import com.elnerel.rrnovel.ui.booksList.booklist.BookListItem
import com.elnerel.rrnovel.ui.webview.WebViewActivity
import com.elnerel.rrnovel.ui.widget.AdViewListNewAdapter
import com.elnerel.rrnovel.ui.widget.BookShelfAdListItem
import com.elnerel.rrnovel.ui.widget.adapter.OnLoadMoreListener
import com.elnerel.rrnovel.util.DeviceInfo
import com.elnerel.rrnovel.util.SharePreferenceUtil
import util.log.Logger

class BooksListActivity : BaseActivity<ActivityBooksListBinding,BooksListViewModel>(),
    OnLoadMoreListener{
    /**
     * Called by the adapter's load-more view, registered in initAdapter, when the list end is
     * reached; the next page number is derived from how many book rows have arrived so far.
     */
    override fun onLoadMore() {
        Logger.log("onLoadMore ")
        // Page is size / 10 + 1, plus one more when size is not a multiple of 10: 20 rows gives
        // page 3, 25 rows gives 2 + 1 + 1 = 4.
        var page = bookFullLists.size / defaultPageSize + 1
        if(bookFullLists.size % defaultPageSize != 0){
            page += 1
        }
        if(isApi) {
            viewModel?.loadApiBookList(page, defaultPageSize)
        }else{
            viewModel?.loadBookList(page)
        }
    }

    /**
     * Runs when the view model reports a load error; it pauses load-more and stops the refresh
     * spinner, and it clears the adapter only when it holds no rows.
     */
    protected fun loaddingError(){
        if(mAdapter!!.getCount() < 1){
            mAdapter!!.clear()
        }
        mAdapter!!.pauseMore()
        viewDataBinding?.recyclerview?.setRefreshing(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_books_list
    }

    override fun setViewModel() {
        viewDataBinding?.viewModel = viewModel
        viewDataBinding?.lifecycleOwner = this
    }

    override fun initWidget() {
        setSupportActionBar(viewDataBinding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewDataBinding?.toolbar?.setNavigationOnClickListener {
            finish()
        }
        initListAdapter(true,true)
    }

    override fun initData() {
        super.initData()
        // showAd is read once here from the stored VIP flag, so it gates ads only for page
        // callbacks, while the scroll listener rereads isVip each time.
        showAd = !isVip()
        adList = ArrayList()
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this)
        // A missing categoryId becomes -1, which is passed on unchanged.
        viewModel?.setCategoryId(intent.getIntExtra("categoryId",-1))
        supportActionBar?.title = intent?.getStringExtra("typeName")
        isApi = intent.getBooleanExtra("api",false)
        // The api flag fixes which loader and which LiveData this screen uses; onLoadMore and the
        // refresh listener branch on the same flag so pages come from one source.
        if(isApi){
            viewModel?.loadApiBookList(1,defaultPageSize)
            viewModel?.getApiBookListData()?.observe(this, Observer {
                doApiBookListData(it!!)
                if(isShowAdSwitch() && showAd) {
                    // bookLists holds only the page just received, so an empty page is passed as
                    // isNoMore.
                    go2loadAd(false, bookLists.size == 0)
                }
            })
        }else {
            viewModel?.loadBookList(1)
            viewModel?.getBookListData()?.observe(this, Observer {
                doBookListData(it!!)
                if(isShowAdSwitch() && showAd) {
                    go2loadAd(false, bookLists.size == 0)
                }
            })
        }

        viewModel?.getLoadError()?.observe(this, Observer {
            if(it != null && it){
                loaddingError()
            }
        })


    }

    /**
     * bookLists is rebuilt for each page, while bookFullLists keeps every row since the last
     * refresh and feeds both page numbering and the ad cap in the scroll listener.
     */
    fun doBookListData(bookStoreTypeListResponse : BookStoreTypeListResponseNew){
        bookLists.clear()
        bookStoreTypeListResponse.value?.forEach {
            bookLists.add(
                BookShelfAdListItem(
                    null,
                    it,
                    null,null,null,null,null,null,AdViewListNewAdapter.getBookType())
            )
        }
        // When a swipe-refresh set isReresh, the old rows are dropped before page 1 is added, and
        // the flag is reset so later pages append.
        if(isReresh) {
            mAdapter?.clear()
            bookFullLists.clear()
            isReresh = false
        }
        bookFullLists.addAll(bookLists)
        mAdapter?.addAll(bookLists)
        viewDataBinding?.recyclerview?.setRefreshing(false)
    }

   fun doApiBookListData(data: ApiBooksResponse){
       bookLists.clear()
       data.apiBooks?.forEach {
           // API books carry no novel id, so the numeric fields are zero and bookUrl is kept; the
           // item click handler opens a web view for items with a non-empty bookUrl.
           val bookListItem =
               BookListItem(
                   it.bookName,
                   it.introduction,
                   it.author,
                   it.cover,
                   0,
                   0,
                   false,
                   0,
                   0,
                   0,

                   null,it.bookUrl
               )

           bookLists.add(
               BookShelfAdListItem(
                   null,
                   bookListItem ,
                   null
                   ,null,null,null,null,null,AdViewListNewAdapter.getBookType()
               )
           )
       }
       if(isReresh) {
           mAdapter?.clear()
           bookFullLists.clear()
           isReresh = false
       }
       bookFullLists.addAll(bookLists)
       mAdapter?.addAll(bookLists)
       viewDataBinding?.recyclerview?.setRefreshing(false)
   }

    /**
     * Message code that mHandler matches before unpacking an AdListParm.
     */
    private  val GO_LOAD_LIST_AD = 101
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg != null && msg.what == GO_LOAD_LIST_AD) {
                val adListParm = msg.obj as AdListParm
                loadListAd(adListParm.isFirst, adListParm.isNoMore)
            }
        }
    }

    /**
     * Wraps both flags in an AdListParm and queues them, deferring loadListAd until the current
     * observer or scroll callback has returned.
     */
    private fun go2loadAd(isFirst: Boolean, isNoMore: Boolean) {
        val message = Message()
        val adListParm =
            AdListParm()
        adListParm.isFirst = isFirst
        adListParm.isNoMore = isNoMore
        message.what = GO_LOAD_LIST_AD
        message.obj = adListParm
        mHandler.sendMessage(message)
    }

    fun loadListAd(isFirst: Boolean, noMore: Boolean){
        //feed广告请求类型参数
        val adSlot =
            AdSlot.Builder() //feed广告位代码ID
                .setCodeId("YOUR_FEED_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(228, 150)
        // With isFirst the count depends on the current page: more than 6 rows asks for 3 ads,
        // more than 3 for 1, and 3 or fewer leaves the count unset; otherwise one ad is requested.
        if(isFirst){
            if (bookLists!!.size > 9) {
                adSlot.setAdCount(3)
            } else if (bookLists!!.size > 6) {
                adSlot.setAdCount(3)
            } else if (bookLists!!.size > 3) {
                adSlot.setAdCount(1)
            }
        }else{
            adSlot.setAdCount(1)
        }
        mTTAdNative.loadFeedAd(adSlot.build(), object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String) {
                Log.d("booklist", " loadFeedAd message = $message")
            }

            override fun onFeedAdLoad(ads: MutableList<out TTFeedAd>?) {
                Log.d("booklist", " loadFeedAd ads = ${ads?.size}")
                if (ads == null || ads.isEmpty()) {
                    return
                }
                // For an empty page the returned ads are not stored; a null item is appended to
                // the adapter instead.
                if (noMore) {
                    mAdapter?.addItem(null)
                    return
                }
                // adList keeps every ad received so far, and its size also sets where the scroll
                // listener asks for the next ad.
                adList!!.addAll(ads)
                val count = mAdapter!!.itemCount
                // an ad goes after every AD_POSITION book items
                var index = AD_POSITION
                for (ad in adList!!) {
                    if(index > count-1){
                        break
                    }
                    Log.d("sss", "loadFeedAd mAdapter?.getItem(index)?.ttFeedAd = ${(mAdapter?.getItem(index) as? BookShelfAdListItem)?.ttFeedAd}" + "   index = $index")
                    // A slot that already holds an ad is stepped over, and the ad taken for this
                    // step of the loop is not placed.
                    if((mAdapter?.getItem(index) as? BookShelfAdListItem)?.ttFeedAd != null){
                        index += AD_POSITION + 1
                        continue
                    }
                    mAdapter?.insert(
                        BookShelfAdListItem(null, null, ad,null,null,null,null,null,AdViewListNewAdapter.getAdType()),index)
                    index += AD_POSITION + 1
                }
            }
        })
    }

    /**
     * Ads are shown only after the stored app-open counter exceeds 5; a stored 0 or 5 returns
     * false.
     */
    fun isShowAdSwitch() : Boolean{
        val open_app_time = SharePreferenceUtil.getInstance().get(
            SharePreferenceUtil.OPEN_APP_TIMES,
            0
        ) as Int?
        Log.d(
            "ReaderActivity",
            "reAddAd isNeedShowAd = $open_app_time"
        )
        return open_app_time != null && open_app_time!! > 5
    }

    fun isVip(): Boolean {
        return SharePreferenceUtil.getInstance().get(
            SharePreferenceUtil.IS_VIP_NOMAL,
            false
        ) as Boolean
    }


    /**
     * Assigned in initData from TTAdManagerHolder; loadListAd needs initData to have run first.
     */
    lateinit var mTTAdNative: TTAdNative
    /**
     * Created in initData; the scroll listener reads it with !!, so it must exist before the list
     * is scrolled.
     */
    private var adList: ArrayList<TTFeedAd>? = null
    private var mAdapter : AdViewListNewAdapter? = null
    /**
     * Last visible position from the previous scroll event, so one position does not trigger the
     * same ad request twice.
     */
    private var lastPositionTemp = 0
    private var isApi = false
    private var isReresh = false
    private var showAd = true
    /**
     * Expects mAdapter to be set already, as initListAdapter does, because it hands the adapter to
     * the recycler view and configures it through let.
     */
    protected fun initAdapter(refreshable: Boolean, loadmoreable: Boolean) {
        viewDataBinding?.recyclerview?.setLayoutManager(LinearLayoutManager(this))
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.book_shelf_line))
        viewDataBinding?.recyclerview?.addSpacingDecoration(resources.getColor(R.color.color_bg_gray_line), 1,0,0)
        viewDataBinding?.recyclerview?.setAdapterWithProgress(mAdapter)
        mAdapter?.let { adapter ->
            adapter.inflateView(R.layout.common_error_view)?.setOnClickListener{ v->
                this.mAdapter?.reload()
            }
            if (loadmoreable) {
                adapter.setLoadMoreView(R.layout.common_more_view,this)
                adapter.setNoMoreView(R.layout.common_nomore_view)
            }

            if (refreshable) {
                // A refresh marks isReresh so the next page callback replaces the rows instead of
                // appending them.
                viewDataBinding?.recyclerview?.setRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                    viewDataBinding?.recyclerview?.setRefreshing(true)
                    isReresh = true
                    if(isApi) {
                        viewModel?.loadApiBookList(1, defaultPageSize)
                    }else{
                        viewModel?.loadBookList(1)
                    }
                })
            }
        }


    }

    var bookLists: ArrayList<BookShelfAdListItem> = ArrayList()
    var bookFullLists: ArrayList<BookShelfAdListItem> = ArrayList()
    private val AD_POSITION = 5
    private val defaultPageSize = 10
    /**
     * Creates the adapter first, then lets initAdapter attach it, then adds click handling and the
     * scroll-driven ad requests.
     */
    protected fun initListAdapter(refreshable: Boolean, loadmoreable: Boolean) {
        mAdapter = AdViewListNewAdapter(this)
        initAdapter(refreshable, loadmoreable)
        mAdapter?.setOnItemClickListener(
            object : AdViewListNewAdapter.OnItemClickListener{
                override fun onItemClick(position: Int, item: BookListItem?) {
                    Logger.log("initAdapter position  = $position")
                    // Without network only a toast is shown and no screen is opened.
                    if (!DeviceInfo.isNetworkAvailable(this@BooksListActivity)) {
                        showToast(getString(R.string.no_network_text))
                    } else {
                        val intent = Intent()
                        // Items with a non-empty bookUrl open in WebViewActivity with the URL as
                        // EXTRA_TEXT; the rest open BookDetailActivity with the book's name, id,
                        // author, description and cover.
                        if (!item?.bookUrl.isNullOrEmpty()) {
                            intent.setClass(this@BooksListActivity, WebViewActivity::class.java)
                            intent.putExtra(Intent.EXTRA_TEXT, item?.bookUrl);
                        } else {
                            intent.setClass(this@BooksListActivity, BookDetailActivity::class.java)
                            intent.putExtra("novelBookName", item?.novelBookName);
                            intent.putExtra("novelBookId", item?.novelBookId);
                            intent.putExtra("author", item?.author);
                            intent.putExtra("desc", item?.description);
                            intent.putExtra("imageUrl", item?.coverUrl);
                        }
                        startActivity(intent);
                    }
                }
            }
        )
        viewDataBinding?.recyclerview?.recyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager : RecyclerView.LayoutManager? = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
                    val currentAdSize = adList!!.size
                    // position at which the next ad is requested
                    val currentLastPosition = (currentAdSize + 1) * 5 + 2
                    // An ad is also requested only while fewer ads are loaded than one per 5 rows
                    // in bookFullLists, and only when the open-count switch is on and the user is
                    // not VIP.
                    if (lastPositionTemp != lastVisibleItemPosition && lastVisibleItemPosition == currentLastPosition && currentAdSize < bookFullLists.size / 5 && isShowAdSwitch() && !isVip()) {
                        Logger.log("viewDataBinding?.bookShelfList onScrolled start")
                        go2loadAd(false, false)
                        Logger.log("viewDataBinding?.bookShelfList onScrolled end")
                    }
                    lastPositionTemp = lastVisibleItemPosition
                }
            }
        })
    }
}
