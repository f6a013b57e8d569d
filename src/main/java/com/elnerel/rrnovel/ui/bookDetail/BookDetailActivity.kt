/*
 * Shows one book's detail page and lets the user start reading it, open its chapter list, add it
 * to the shelf or download it. initData reads the launching intent into the view model and
 * requests the book detail, and LiveData observers then fill the views, blur the cover into the
 * header background and request two recommendation lists. initWidget wires the toolbar,
 * scroll-dependent colours, pull-to-refresh, buttons and the recommendation grid. The four section
 * lists are merged into mDataList, which the grid adapter shares, on every list update. A feed ad
 * is loaded into the page only for non-VIP users past an app-open threshold.
 */
package com.elnerel.rrnovel.ui.bookDetail

import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.androidquery.callback.AQuery2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.ActivityBookDetailBinding
import com.elnerel.rrnovel.data.bean.response.ConcentrationClassifyTypeData
import com.elnerel.rrnovel.reader.model.bean.CollBookBean
import com.elnerel.rrnovel.reader.model.setting.ReadSettingManager
import com.elnerel.rrnovel.reader.model.widget.page.PageMode
import com.elnerel.rrnovel.ttad.config.TTAdManagerHolder
import com.elnerel.rrnovel.ui.base.BaseActivity
import com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersActivity
import com.elnerel.rrnovel.ui.main.bookShelf.model.BookShelfItem
import com.elnerel.rrnovel.ui.main.concentration.BookRecommendHeaderItem
import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity
import com.elnerel.rrnovel.ui.mine.login.LoginActivity
import com.elnerel.rrnovel.ui.reader.ReaderActivity
import com.elnerel.rrnovel.ui.readerLibary.reader.ReadActivity
import com.elnerel.rrnovel.util.DeviceInfo
import com.elnerel.rrnovel.util.SharePreferenceUtil
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import timber.log.Timber
import java.util.ArrayList

class BookDetailActivity : BaseActivity<ActivityBookDetailBinding, BookDetailViewModel>() {

    private var statusBarHeight: Int = 0
    /**
     * Sentinel for "no book"; initData requests the detail only when the intent-supplied id
     * differs from -1.
     */
    private var bookId: Int = -1
    private var booName: String = ""
    /**
     * Chapter count of the book, -1 until the detail arrives; used to decide whether every chapter
     * has been downloaded.
     */
    var bookCount: Int = -1
    var author: String = ""
    var coverUrl: String = ""
    lateinit var mTTAdNative: TTAdNative

    lateinit var adapter: BookDetailListAdapter

    /**
     * Header and item buffers for the two recommendation sections; each section is kept here so
     * one section can be replaced without losing the other.
     */
    private val allReadListHeader = ArrayList<Any>()
    private val allReadList = ArrayList<Any>()
    private val sameBookListHeader = ArrayList<Any>()
    private val sameBookList = ArrayList<Any>()
    /**
     * Backing list handed to BookDetailListAdapter; it is rebuilt in place, so the adapter always
     * sees the same instance.
     */
    private val mDataList = ArrayList<Any>()

    override fun getLayoutId(): Int = R.layout.activity_book_detail

    override fun setViewModel() {
        viewDataBinding?.viewModel = viewModel
        viewDataBinding?.setLifecycleOwner(this)
    }

    /**
     * initIntentInfo must run before requestBookDetail, because it is what gives the view model
     * the book id and name.
     */
    override fun initData() {
        super.initData()
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this)
        initIntentInfo()
        // Initial shelf state comes from isDownOrNot; the detail observer later overwrites it with
        // the server's isOnBookshelf flag.
        viewModel?.add2BookShelfLiveDate?.value = viewModel?.isDownOrNot()
        if (bookId != -1) {
            viewModel?.requestBookDetail()
            viewModel?.observeBookDetail()
        }
        // Both recommendation observers route into initListData, tagged with the section id that
        // getRecommendList was called with.
        viewModel?.commendListRead?.observe(this, Observer {
            it?.let { it1 ->
                initListData(it1, 101)
            }
        })
        viewModel?.commendListSame?.observe(this, Observer {
            it?.let { it1 ->
                initListData(it1, 102)
            }
        })
        // Runs on each detail result, including those from pull-to-refresh, so every step here
        // must be repeatable.
        viewModel?.bookDetailInfoLiveData?.observe(this, Observer {
            it?.let { bookDatail ->
                viewDataBinding?.bookDetailInfo = bookDatail
                coverUrl = bookDatail.coverUrl
                author = bookDatail.author
                if (bookDatail.description.isNotEmpty()) {
                    viewDataBinding!!.descriptionText.text = bookDatail.description
                }
                // Chapter count and category are pushed to the view model before the
                // recommendation requests below are issued.
                viewModel?.setBookChapterCount(bookDatail.chapterCount)
                viewModel?.setParentId(bookDatail.categoryId)
                bookCount = bookDatail.chapterCount
                viewModel?.setBookReadProgress(bookDatail.chapterCount)
                // updateState true selects the two "close" strings, otherwise the two "updating"
                // strings; the chapter count fills the remaining format slot.
                viewDataBinding?.statusText?.text = String.format(
                    getString(R.string.book_detail_status_chapter),
                    (if (bookDatail.updateState) getString(R.string.book_detail_status_close) else getString(R.string.book_detail_status_updating)),
                    (if (bookDatail.updateState) getString(R.string.book_detail_status_close_ut) else getString(R.string.book_detail_status_updating_ut)),
                    bookDatail.chapterCount
                )
                // Without a cover URL both the header blur and the download-size update are
                // skipped.
                if (bookDatail.coverUrl.isNotEmpty()) {
                    initHeaderImage(bookDatail.coverUrl)
                    viewModel?.updateDownChapterSize()
                }
                viewModel?.getRecommendList(101)
                viewModel?.getRecommendList(102)
                // The shelf button becomes clickable only once a detail has loaded.
                viewDataBinding?.addShelfButton?.isClickable = true

                viewModel?.add2BookShelfLiveDate?.value = bookDatail.isOnBookshelf

                viewDataBinding?.readLayout?.visibility = View.VISIBLE
            }
        })
        // The ad is requested once per creation, and only when the app-open counter allows it and
        // the user is not VIP.
        if (isShowAdSwitch()) {
            if (!isVip()) {
                loadListAd()
            }
        }
        viewDataBinding?.wordCountText?.visibility = View.VISIBLE
    }

    /**
     * Reads the stored app-open counter; 5 returns false and 6 returns true, and a missing value
     * counts as 0.
     */
    fun isShowAdSwitch(): Boolean {
        var isNeedShowAd: Int? = SharePreferenceUtil.getInstance().get(SharePreferenceUtil.OPEN_APP_TIMES, 0)
        Log.d("ReaderActivity", "reAddAd isNeedShowAd = $isNeedShowAd")
        return (isNeedShowAd != null && isNeedShowAd > 5)
    }

    fun isVip(): Boolean {
        // The !! throws if the preference lookup yields null; a false default is passed in.
        return SharePreferenceUtil.getInstance().get(SharePreferenceUtil.IS_VIP_NOMAL, false)!!
    }

    fun initIntentInfo() {
        val intent = intent
        // The launching intent must carry novelBookName, or the !! throws; a missing novelBookId
        // becomes 0.
        booName = intent.getStringExtra("novelBookName")!!
        bookId = intent.getIntExtra("novelBookId", 0)
        val readProgress = intent.getStringExtra("readProgress")

        viewModel?.setBookName(booName)
        viewModel?.setBookId(bookId)
        // The optional readProgress string from the intent is handed to the view model as the book
        // title.
        viewModel?.setBookTitle(readProgress)
        viewDataBinding?.toolbarTitle?.text = booName
    }


    /**
     * The status bar height is read first so the toolbar can be padded below a transparent status
     * bar.
     */
    override fun initWidget() {
        statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        viewDataBinding?.toolbar?.setPadding(0, statusBarHeight, viewDataBinding?.toolbar?.width!!, viewDataBinding?.toolbar?.height!!)
        setSupportActionBar(viewDataBinding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        initRefreshView()
        initListView()

        viewDataBinding?.toolbar?.setNavigationOnClickListener {
            this.finish()
        }
        // Starts with the transparent toolbar colours; the scroll listener below switches them.
        viewDataBinding?.toolbar?.setBackgroundColor(resources.getColor(R.color.colorPrimary_tran))
        viewDataBinding?.toolbarTitle?.setTextColor(resources.getColor(R.color.color_book_detail_toolbar_title_text_color_tran))
        viewDataBinding?.startReadText?.setOnClickListener {
            go2Reader()
        }

        viewDataBinding?.chapterLayout?.setOnClickListener { go2BookChapter() }

        viewDataBinding?.addShelfButton?.setOnClickListener {
            add2BookShelf()
        }
        //下载按钮的监听
        viewDataBinding?.wordCountText?.setOnClickListener {
            // Downloading needs a login and a VIP flag. Otherwise the user goes
            // to login or to the VIP page.
            if (viewModel?.isLogin()!!) {
                if (isVip())
                    viewModel?.downLoadBook(bookCount)
                else
                    go2DredgeVip()
            } else {
                go2Login()
            }
        }
        //监听是否下载
        viewModel?.isAlreadyDownload()?.observe(this, Observer {
            if (!DeviceInfo.isNetworkAvailable(this@BookDetailActivity)) {
                showToast(getString(R.string.no_network_text))
                return@Observer
            }
            if (it == null || !it) {
                return@Observer
            }
            showToast(getString(R.string.book_detail_download_success))

        })
        //下载小说章节监听
        viewModel?.downChapterSize?.observe(this, Observer {
            viewModel?.downloadObserver?.value = it != null && it == bookCount
            viewDataBinding?.wordCountText?.isClickable = true
        })


        // 滑动触发状态栏颜色变化
        viewDataBinding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            Timber.d("viewDataBinding?.scrollView?  = " + scrollY + " toolbar?.height = " + viewDataBinding?.toolbar?.height)

            // At or above the toolbar's height the bar stays transparent; e.g. with a 168 px
            // toolbar, scrollY 100 keeps it transparent and 200 makes it solid.
            if (scrollY <= viewDataBinding?.toolbar?.height!!) {
                ImmersionBar.with(this).statusBarColor(R.color.colorPrimary_tran).init()
                viewDataBinding?.toolbar?.setBackgroundColor(resources.getColor(R.color.colorPrimary_tran))
                viewDataBinding?.toolbarTitle?.setTextColor(resources.getColor(R.color.color_book_detail_toolbar_title_text_color_tran))
            } else {
                ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).init()
                viewDataBinding?.toolbar?.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                viewDataBinding?.toolbarTitle?.setTextColor(resources.getColor(R.color.color_book_detail_toolbar_title_text_color))
            }
        })

    }

    /**
     * Loads the cover with Glide as a bitmap, rescales it to match the header view's proportions
     * and blurs it with RenderScript into the header background.
     */
    private fun initHeaderImage(url: String) {
        Glide.with(this).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                var newWidth: Float = 0f
                var newHeight: Float = 0f
                //缩放比例 = 截取的 头图 / 屏幕
                var scaleRate: Float = resource.width / resources.displayMetrics.widthPixels.toFloat()
                //最终的高度
                newHeight = scaleRate * viewDataBinding?.backImage?.height!!
                newWidth = resource.width.toFloat()

                // A header view that has not been laid out yet has height 0, so no blur is drawn
                // in that case.
                if (newWidth <= 0 || newHeight <= 0) {
                    return
                }

                // Scales the whole cover to the target size rather than cropping it.
                val bitmap = Bitmap.createScaledBitmap(resource, newWidth.toInt(), newHeight.toInt(), false)

                // The copy serves as the output buffer; the blurred pixels are written back into
                // it and it becomes the background.
                val originBitmap = Bitmap.createBitmap(bitmap)
                val rs = RenderScript.create(applicationContext)
                val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                val allIn = Allocation.createFromBitmap(rs, bitmap)
                val allOut = Allocation.createFromBitmap(rs, originBitmap)
                // ScriptIntrinsicBlur accepts radii up to 25, so 20 is near the strongest blur it
                // allows.
                blurScript.setRadius(20f)
                blurScript.setInput(allIn)
                blurScript.forEach(allOut)
                allOut.copyTo(originBitmap)
                viewDataBinding?.backImage?.setBackgroundDrawable(BitmapDrawable(originBitmap))
            }
        })
    }

    /**
     * Offline, reading is allowed only when the downloaded chapter count equals bookCount;
     * otherwise a toast is shown and nothing opens.
     */
    fun go2Reader() {
        if (!DeviceInfo.isNetworkAvailable(this)) {
            if (viewModel == null || viewModel?.downChapterCount != bookCount) {
                showToast(getString(R.string.no_network_text))
                return
            }
        }
        // The simulation page mode opens ReaderActivity; every other mode opens ReadActivity.
        val simulation = ReadSettingManager.getInstance().pageMode == PageMode.SIMULATION
        val intent = Intent(this, if (simulation) ReaderActivity::class.java else ReadActivity::class.java)
        // Returns silently if the book detail has not loaded yet.
        viewModel?.bookDetailInfoObserver?.value ?: return

        val fileBook = viewModel?.bookDetailInfoObserver?.value!!
        val bean = CollBookBean()
        bean.cover = fileBook.coverUrl
        bean.bookId = fileBook.novelBookId.toString()
        bean.author = fileBook.author
        bean.title = fileBook.novelBookName

        // The reader receives the book bean, the current read progress as its mark, and the cover
        // URL.
        intent.putExtra("extra_coll_book", bean)
        intent.putExtra("mark", fileBook.currentReadProgress)
        intent.putExtra("coverUrl", fileBook.coverUrl)
        startActivity(intent)
    }

    private fun go2BookChapter() {
        val intent = Intent()
        intent.setClass(this, BookDetailChaptersActivity::class.java)
        intent.putExtra("novelBookName", booName)
        intent.putExtra("novelBookId", bookId)
        intent.putExtra("author", author)
        intent.putExtra("imageUrl", coverUrl)
        // The chapter count falls back to 0 when the detail is not yet loaded.
        intent.putExtra("chapterCount", viewModel?.bookDetailInfoObserver?.value?.chapterCount?:0)
        startActivity(intent)
    }

    private fun add2BookShelf() {
        // The network is checked first, so offline taps give a toast even when the book is already
        // on the shelf.
        if (!DeviceInfo.isNetworkAvailable(this)) {
            showToast(getString(R.string.no_network_text))
            return
        }
        // Already on the shelf means nothing to do; a null value counts as not on the shelf.
        if (viewModel?.add2BookShelfLiveDate?.value != null && viewModel?.add2BookShelfLiveDate?.value!!) {
            return
        }

        // A user who is not logged in is sent to login instead of adding the book.
        if (viewModel!!.isLogin()) {
            viewModel?.addBookshelfFromBook()
        } else {
            go2Login()
        }
    }

    fun go2Login() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    fun go2DredgeVip() {
        startActivity(Intent(this, DredgeVipActivity::class.java))
    }

    override fun onPause() {
        super.onPause()
        // Each time the page leaves the foreground, the view model updates the read-history time.
        viewModel?.updateReadHistoryTime();
    }

    fun initRefreshView() {
        // Pull-to-refresh re-requests only the book detail; the detail observer then re-requests
        // both recommendation lists.
        viewDataBinding?.refreshLayout?.setOnRefreshListener(OnRefreshListener {
            Timber.d("initRefreshView ")
            viewModel?.requestBookDetail()
        })

        // A null or false result ends the refresh in its failed state, and true ends it normally.
        viewModel?.requestResult?.observe(this, Observer {
            if (it == null || !it) {
                viewDataBinding?.refreshLayout?.finishRefresh(false)
            } else {
                viewDataBinding?.refreshLayout?.finishRefresh()
            }
        })

    }


    /**
     * Requests one feed ad and, if it has at least one image, fills the ad views and shows
     * rootLayout; an empty result or an error leaves the ad section unchanged.
     */
    private fun loadListAd() {
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_AD_SLOT_ID") //广告位id
            .setSupportDeepLink(true)
            .setImageAcceptedSize(228, 150)
            .setAdCount(1) //请求广告数量为1条
            .build()

        mTTAdNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                if (ads != null && !ads.isEmpty() && ads[0].imageList != null && !ads[0].imageList.isEmpty()) {
                    val aQuery: AQuery2 = AQuery2(this@BookDetailActivity)
                    // The ad's first image goes into moreImage, and its logo into coverImage.
                    aQuery.id(viewDataBinding?.moreImage)?.image(ads[0].imageList[0].imageUrl)
                    val aQuery1: AQuery2 = AQuery2(this@BookDetailActivity)
                    aQuery1.id(viewDataBinding?.coverImage)?.image(ads[0].adLogo)

                    viewDataBinding?.adTitleText?.let {
                        it.text = ads[0].title
                    }
                    viewDataBinding?.adDescText?.let {
                        it.text = ads[0].description
                    }

                    viewDataBinding?.rootLayout?.visibility = View.VISIBLE
                    // The interaction type sets whether the action button shows and which label it
                    // gets; type 4 also hands this activity to the ad for app downloads, and
                    // unknown types hide the button.
                    when (ads[0].interactionType) {
                        4 -> {
                            ads[0].setActivityForDownloadApp(this@BookDetailActivity)
                            viewDataBinding?.btnListitemCreative!!.visibility = View.VISIBLE
                            viewDataBinding?.btnListitemCreative?.text = "立即下载"
                        }
                        5 -> {
                            viewDataBinding?.btnListitemCreative!!.visibility = View.VISIBLE
                            viewDataBinding?.btnListitemCreative?.text = "立即拨打"
                        }
                        2, 3 -> {
                            viewDataBinding?.btnListitemCreative?.visibility = View.VISIBLE
                            viewDataBinding?.btnListitemCreative?.text = "查看详情"
                        }
                        else -> {
                            viewDataBinding?.btnListitemCreative!!.visibility = View.GONE
                        }
                    }
                    //可以被点击的view
                    val clickViewList = ArrayList<View>()
                    // The whole ad root is registered as the clickable area, and the creative view
                    // list is left empty.
                    clickViewList.add(viewDataBinding?.rootLayout!!)

                    //触发创意广告的view（点击下载或拨打电话）
                    val creativeViewList = ArrayList<View>()

                    // All three interaction callbacks are empty, so clicks and impressions are
                    // handled only by the ad SDK itself.
                    ads[0].registerViewForInteraction(viewDataBinding?.rootLayout as ViewGroup, clickViewList as List<View>, creativeViewList as List<View>, object : TTNativeAd.AdInteractionListener {
                        override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                        }

                        override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                        }

                        override fun onAdShow(ad: TTNativeAd?) {
                        }

                    })
                }

            }
            override fun onError(code: Int, message: String) {
            }

        })


    }

    fun initListView() {
        // A six-span grid; the adapter decides how many spans each header or item takes.
        viewDataBinding?.sameBookList?.layoutManager = GridLayoutManager(this, 6)
        adapter = BookDetailListAdapter(this, mDataList)
        viewDataBinding?.sameBookList?.adapter = adapter
        // Nested scrolling is off so the grid scrolls with the outer NestedScrollView instead of
        // on its own.
        viewDataBinding?.sameBookList?.isNestedScrollingEnabled = false
        // Must follow adapter creation, since it assigns the listener on that adapter.
        initAdapterClick()
    }

    private fun initAdapterClick() {
        adapter.recyclerViewListener = object : BookDetailListAdapter.RecyclerViewListener {
            // Opens a new detail page for the tapped recommendation, passing title, id, author and
            // summary; offline taps only show a toast.
            override fun onHorizontalItemClick(position: Int, item: BookShelfItem?) {
                if (!DeviceInfo.isNetworkAvailable(this@BookDetailActivity)) {
                    showToast(getString(R.string.no_network_text))
                    return
                }
                val intent = Intent()
                intent.setClass(this@BookDetailActivity, BookDetailActivity::class.java)
                intent.putExtra("novelBookName", item?.title)
                intent.putExtra("novelBookId", item?.bookId)
                intent.putExtra("author", item?.author)
                intent.putExtra("desc", item?.summary)
                startActivity(intent)
            }

            // Same as above, but no description is passed.
            override fun onSmallItemClick(position: Int, item: BookDetailHeader?) {
                if (!DeviceInfo.isNetworkAvailable(this@BookDetailActivity)) {
                    showToast(getString(R.string.no_network_text))
                    return
                }
                val intent = Intent()
                intent.setClass(this@BookDetailActivity, BookDetailActivity::class.java)
                intent.putExtra("novelBookName", item?.title)
                intent.putExtra("novelBookId", item?.bookId)
                intent.putExtra("author", item?.author)
                startActivity(intent)
            }

            // The !! throws if the header or its id is null.
            override fun onHeaderClick(position: Int, header: BookRecommendHeaderItem?) {
                viewModel?.getRecommendList(header?.id!!)
            }
        }
    }

    /**
     * Replaces only the section named by typeId, keeps the other section's last contents, then
     * rebuilds mDataList in fixed order: read header, read items, same header, same items.
     */
    fun initListData(data: ConcentrationClassifyTypeData, typeId: Int) {
        // Any other typeId still clears and rebuilds mDataList from the unchanged sections.
        mDataList.clear()
        when (typeId) {
            101 -> {
                if (allReadListHeader.size > 0) {
                    allReadListHeader.clear()
                }
                allReadListHeader.add(BookRecommendHeaderItem(typeId, data.classifyTypeTitle, data.classifyTypeMode))
                if (allReadList.size > 0) {
                    allReadList.clear()
                }
                // The !! throws if the response has no books list; an empty list leaves the
                // section with just its header.
                for (item in data.books!!) {
                    allReadList.add(BookShelfItem(item.coverUrl, item.novelBookName, item.novelBookId))
                }
            }
            102 -> {
                if (sameBookListHeader.size > 0) {
                    sameBookListHeader.clear()
                }
                sameBookListHeader.add(BookRecommendHeaderItem(typeId, data.classifyTypeTitle, data.classifyTypeMode))
                if (sameBookList.size > 0) {
                    sameBookList.clear()
                }
                for (item in data.books!!) {
                    sameBookList.add(BookDetailHeader(item.coverUrl, item.novelBookName, item.author, item.novelBookId, item.description))
                }
            }
        }
        mDataList.addAll(allReadListHeader)
        mDataList.addAll(allReadList)
        mDataList.addAll(sameBookListHeader)
        mDataList.addAll(sameBookList)
        // A full data-set change is signalled because both sections' positions can shift.
        adapter.notifyDataSetChanged()
    }

}
