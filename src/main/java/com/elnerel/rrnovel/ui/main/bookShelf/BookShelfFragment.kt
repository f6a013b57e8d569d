/*
 * Builds the bookshelf tab as one RecyclerView driven by a vlayout DelegateAdapter. Its six
 * sub-adapters hold, in order, the banner, tips, VIP renew bar, shelf books with feed ads spliced
 * in, recommendation header and recommended books. View-model LiveData feed each section through
 * refreshAdapter, which addresses sub-adapters by that index, so the order set in
 * initBannerAndTips must stay in step with every caller. Feed ads from the TT SDK are requested
 * through a Handler and inserted every fourth shelf slot. A side drawer holds the account, VIP
 * status and menu entries, and VIP expiry data decides the renew bar's text and whether it shows.
 */
package com.elnerel.rrnovel.ui.main.bookShelf

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.PopupWindow
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.ttad.config.TTAdManagerHolder
import com.elnerel.rrnovel.data.bean.response.BannerData
import com.elnerel.rrnovel.data.bean.response.BookShelfBannerAndTips
import com.elnerel.rrnovel.data.bean.response.ConcentrationClassifyTypeData
import com.elnerel.rrnovel.data.bean.response.TipsItem
import com.elnerel.rrnovel.data.bean.response.VipReNewInfo
import com.elnerel.rrnovel.data.db.table.UserVipInfoTable
import com.elnerel.rrnovel.databinding.BookShelfCoverBaseBinding
import com.elnerel.rrnovel.databinding.FragmentBookShelfBinding
import com.elnerel.rrnovel.reader.model.bean.CollBookBean
import com.elnerel.rrnovel.ui.base.BaseFragment
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity
import com.elnerel.rrnovel.ui.booksList.BooksListActivity
import com.elnerel.rrnovel.ui.main.MainActivity
import com.elnerel.rrnovel.ui.main.bookShelf.batchManager.BookShelfBatchMangerActivity
import com.elnerel.rrnovel.ui.main.bookShelf.item.BookShelfListItem
import com.elnerel.rrnovel.ui.main.bookShelf.model.BookShelfItem
import com.elnerel.rrnovel.ui.main.concentration.BookRecommendBannerItem
import com.elnerel.rrnovel.ui.main.concentration.BookRecommendHeaderItem
import com.elnerel.rrnovel.ui.mine.about.AboutActivity
import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity
import com.elnerel.rrnovel.ui.mine.history.ReadingHistoryActivity
import com.elnerel.rrnovel.ui.mine.login.LoginActivity
import com.elnerel.rrnovel.ui.mine.settings.SettingsActivity
import com.elnerel.rrnovel.ui.readerLibary.reader.ReadActivity
import com.elnerel.rrnovel.ui.search.SearchActivity
import com.elnerel.rrnovel.ui.webview.WebViewActivity
import com.elnerel.rrnovel.ui.widget.AdViewVLayoutAdapter
import com.elnerel.rrnovel.ui.widget.BookShelfAdListItem
import com.elnerel.rrnovel.ui.widget.dialog.BookShelfDetailDialog
import com.elnerel.rrnovel.util.DeviceInfo
import com.elnerel.rrnovel.util.MobileUtil
import com.elnerel.rrnovel.util.SharePreferenceUtil
import com.elnerel.rrnovel.util.Utils
import util.log.Logger
import java.util.ArrayList
import java.util.Date

class BookShelfFragment : BaseFragment<FragmentBookShelfBinding, BookShelfViewModel>() {
    /**
     * Number of rows between feed ads: ads go at shelf indices 3, 7, 11 and so on, and both the
     * scroll trigger and the first-load ad count derive from it.
     */
    private val AD_POSITION = 3
    var showAd = true

    companion object {}


    /**
     * Setting the lifecycle owner lets LiveData expressions in the layout update the binding while
     * this fragment is active.
     */
    override fun setViewModel() {
        viewDataBinding?.viewModel = viewModel
        viewDataBinding?.setLifecycleOwner(this)
    }

    /**
     * Refreshes the drawer greeting on every resume, so a login made in another activity shows up
     * on return: the masked mobile number when logged in, otherwise the default welcome string.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel?.isLogin() == true) {
            viewDataBinding?.nickNameText?.text = MobileUtil.maskMobileNo(viewModel!!.getMobileNo())
        } else {
            viewDataBinding?.nickNameText?.text = getString(R.string.mine_default_welcome)
        }

    }

    /**
     * Created in initWidget from the shared TT ad manager; loadListAd needs it, so ads must not be
     * requested before initWidget runs.
     */
    lateinit var mTTAdNative: TTAdNative
    /**
     * Sets up the list container before anything can call refreshAdapter, then wires the header
     * icons and drawer rows to their navigation methods.
     */
    override fun initWidget(root: View?) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context)
        initVLayout()
        viewDataBinding?.refreshLayout?.autoRefresh()
        viewDataBinding?.searchIcon?.setOnClickListener { this@BookShelfFragment.go2Search() }
        initRefreshView()
        viewDataBinding?.bookShelfIcon?.setOnClickListener { this@BookShelfFragment.go2BatchActivity() }
        viewDataBinding?.avatarImage?.setOnClickListener { this@BookShelfFragment.login() }
        viewDataBinding?.historyLayout?.setOnClickListener { this@BookShelfFragment.go2History() }
        viewDataBinding?.settingLayout?.setOnClickListener { this@BookShelfFragment.go2Setting() }
        viewDataBinding?.aboutLayout?.setOnClickListener { this@BookShelfFragment.go2About() }
        viewDataBinding?.shareLayout?.setOnClickListener { this@BookShelfFragment.initShare() }
        viewDataBinding?.questionnaireLayout?.setOnClickListener { this@BookShelfFragment.go2Questionnaire() }
        viewDataBinding?.vipBackground?.setOnClickListener { this@BookShelfFragment.go2DredgeVip() }
        viewDataBinding?.mineIcon?.setOnClickListener { this@BookShelfFragment.openMine(true, false) }
    }


    /**
     * Parent adapter of the list; null until initVLayout runs, and refreshAdapter does nothing
     * while it is null.
     */
    var vLayoutAdapter: DelegateAdapter? = null
    /**
     * Order matters here. initBannerAndTips registers the six sub-adapters, and initListData then
     * fills the banner and tips slots with placeholders. adList must exist before any ad load or
     * scroll callback dereferences it. Each observer below then rewrites one section.
     */
    override fun initData() {
        initBannerAndTips()
        //加载默认banner tips
        initListData()
        adList = ArrayList()

        viewModel?.bannerAndTips?.observe(this, Observer {
            it?.let {
                //填充banner tips 数据
                doBannerAndTips(it)
            }
        })

        viewModel?.also { book ->
            book.observeBookList()
            book.bookList?.observe(this, Observer {
                it?.let {
                    doListData(it)
                }
            })
            book.commendList?.observe(this, Observer {
                it?.let {
                    doRecommendList(it)
                }
            })

            // A missing network always wins: the toast reports no network whatever value arrived.
            // With a network, only a true value reports a finished download, and false or null
            // shows nothing.
            book.downloadLiveData?.observe(this, Observer {
                if(!DeviceInfo.isNetworkAvailable(context)) {
                    showToast(getString(R.string.no_network_text))
                }else {
                    if (it != null && it) {
                        showToast(getString(R.string.book_detail_download_success))
                    }
                }
            })
        }
    }

    //填充推书数据
    fun doRecommendList(data: ConcentrationClassifyTypeData) {
        // Nothing changes when books is null. Otherwise the header goes to sub-adapter 4 and one
        // recommend-type row per book goes to sub-adapter 5. Both lists are cleared first, so a
        // repeated load replaces rather than appends, and the adapters receive copies of the
        // lists.
        data.books?.also { books ->
            headerItem.clear()
            headerItem.add(
                BookShelfAdListItem(
                    headerItem = BookRecommendHeaderItem(
                        data.classifyTypeId,
                        data.classifyTypeTitle,
                        data.classifyTypeMode
                    ), viewType = AdViewVLayoutAdapter.recommendHeaderType()
                )
            )
            refreshAdapter(4, ArrayList<BookShelfAdListItem>().apply {
                addAll(headerItem)
            })

            //书籍填充数据
            renewBar.clear()
            for (book in books) {
                renewBar.add(
                    BookShelfAdListItem(
                        mBookShelfItem = BookShelfItem(
                            book.coverUrl, book.novelBookName, book.novelBookId, book.description, book.author
                        ), viewType = AdViewVLayoutAdapter.recommendType()
                    )
                )
            }
            refreshAdapter(5, ArrayList<BookShelfAdListItem>().apply {
                addAll(renewBar)
            })
        }
    }

    //填充本地书籍数据
    private fun doListData(list: MutableList<BookShelfListItem>) {
        // Rebuilds the shelf section from scratch, which also drops any ad rows spliced in by
        // loadListAd. The list always ends with one add-type tile, so even an empty shelf shows a
        // single tile. The no-books flag is only cleared here, never set.
        bookShelfListItem.clear()
        if (list.isNotEmpty()) {
            viewModel?.getNoBooksInShelf()!!.setValue(false)
            for (item in list) {
                Logger.log("doListData item = " + item.novelBookName)
                bookShelfListItem.add(
                    BookShelfAdListItem(
                        mBookListItem = item, viewType = AdViewVLayoutAdapter.bookShelfType()
                    )
                )
            }
        }
        bookShelfListItem.add(
            BookShelfAdListItem(
                mBookListItem = BookShelfListItem(), viewType = AdViewVLayoutAdapter.addType()
            )
        )
        refreshAdapter(3, ArrayList<BookShelfAdListItem>().apply {
            addAll(bookShelfListItem)
        })

        //加载图书列表的广告
        if (isVip() && !isShowAdSwitch()) {
            adList!!.clear()
            go2loadAd(false)
        }
        // VIP info is fetched after each shelf rebuild; doVipStatus applies it to the renew bar
        // and the drawer.
        viewModel?.getUserVipInfoLiveData()
        //处理vip状态
        viewModel?.vipInfoObservable?.observe(this, Observer {
            //填充vip状态数据
            doVipStatus(it)
        })
    }

    //vip renew
    fun doVipStatus(data: UserVipInfoTable?) {
        // A null record skips all of this and takes the fallback branch at the end.
        data?.also { info ->
            val vipInfo = VipReNewInfo()
            val nowTime = System.currentTimeMillis()
            // The end date is taken as the last second of that day, so a membership ending today
            // counts as unexpired until 23:59:59 local time. With an empty end date, the end is
            // the current moment and timeDay comes out as 0 or 1.
            val endTime = if (info.vipEndTime.isNotEmpty()) {
                Utils.parseDate(info.vipEndTime, "yyyy-MM-dd").also {
                    it.hours = 23
                    it.minutes = 59
                    it.seconds = 59
                }
                    .time
            } else {
                Date().time
            }

            var timeDiv = endTime - nowTime
            Logger.log("doVipStatus timeDiv = $timeDiv")
            // Whole days come from truncating division and are then pushed away from zero near
            // expiry. Ending in 10 hours gives 0, raised to 1. Expired 2 hours ago gives 0,
            // lowered to -1. Expired 30 hours ago gives -1, lowered to -2. Ending in 30 hours
            // stays 1.
            var timeDay = timeDiv / (24 * 60 * 60 * 1000L)
            if (timeDay <= 0 && nowTime > endTime) {
                timeDay -= 1
            }
            if (timeDay == 0L && endTime > nowTime) {
                timeDay += 1
            }

            Logger.log("doVipStatus timeDay = " + timeDay)

            // Picks the two renew-bar texts. Type 1 always gets both. Types 2, 3 and 4 get a first
            // title only when an active membership (vipStatus 1) has 1 to 5, 7 or 10 days left
            // respectively, or an expired one (vipStatus 2) lapsed 1 to 3 days ago. discountStatus
            // 1 only changes the second title. Any other type leaves both null, so no bar is
            // shown.
            when (info.vipType) {
                1 -> {
                    vipInfo.firstTitle = "会员卡限时特惠买1赠1，折合0.1元/天"
                    vipInfo.secondTitle = "续费会员立享畅读特权"
                }
                2 -> {
                    when {
                        info.discountStatus == 1 -> {
                            when {
                                info.vipStatus == 1 -> {
                                    if (timeDay in 1..5) {
                                        vipInfo.firstTitle = "您的会员资格还有" + timeDay + "天就要到期了"
                                    }
                                }
                                info.vipStatus == 2 -> {
                                    // timeDay is negative here, so 0 - timeDay turns it into a
                                    // positive count: -2 reads as 2 days expired.
                                    if (timeDay < 0 && timeDay >= -3) {
                                        vipInfo.firstTitle =
                                            "您的会员资格已经过期" + (0 - timeDay) + "天了"
                                    }
                                }
                            }
                            vipInfo.secondTitle = "限时特惠买1赠1，折合0.1元/天，一路畅读"
                        }
                        else -> {
                            when {
                                info.vipStatus == 1 -> {
                                    if (timeDay in 1..5) {
                                        vipInfo.firstTitle = "您的会员资格还有" + timeDay + "天就要到期了"
                                    }
                                }
                                info.vipStatus == 2 -> {
                                    if (timeDay < 0 && timeDay >= -3) {
                                        vipInfo.firstTitle =
                                            "您的会员资格已经过期" + (0 - timeDay) + "天了"
                                    }
                                }
                            }
                            vipInfo.secondTitle = "续费会员立享畅读特权"
                        }
                    }

                }
                3 -> {
                    when {
                        info.discountStatus == 1 -> {
                            when {
                                info.vipStatus == 1 -> {
                                    if (timeDay in 1..7) {
                                        vipInfo.firstTitle = "您的会员资格还有" + timeDay + "天就要到期了"
                                    }
                                }
                                info.vipStatus == 2 -> {
                                    if (timeDay < 0 && timeDay >= -3) {
                                        vipInfo.firstTitle =
                                            "您的会员资格已经过期" + (0 - timeDay) + "天了"
                                    }
                                }
                            }
                            vipInfo.secondTitle = "限时特惠买1赠1，折合0.1元/天，一路畅读"
                        }
                        else -> {
                            when {
                                info.vipStatus == 1 -> {
                                    if (timeDay in 1..7) {
                                        vipInfo.firstTitle = "您的会员资格还有" + timeDay + "天就要到期了"
                                    }
                                }
                                info.vipStatus == 2 -> {
                                    if (timeDay < 0 && timeDay >= -3) {
                                        vipInfo.firstTitle =
                                            "您的会员资格已经过期" + (0 - timeDay) + "天了"
                                    }
                                }
                            }
                            vipInfo.secondTitle = "续费会员立享畅读特权"
                        }
                    }
                }
                4 -> {
                    when {
                        info.discountStatus == 1 -> {
                            when {
                                info.vipStatus == 1 -> {
                                    if (timeDay in 1..10) {
                                        vipInfo.firstTitle = "您的会员资格还有" + timeDay + "天就要到期了"
                                    }
                                }
                                info.vipStatus == 2 -> {
                                    if (timeDay < 0 && timeDay >= -3) {
                                        vipInfo.firstTitle =
                                            "您的会员资格已经过期" + (0 - timeDay) + "天了"
                                    }
                                }
                            }
                            vipInfo.secondTitle = "限时特惠买1赠1，折合0.1元/天，一路畅读"
                        }
                        else -> {
                            when {
                                info.vipStatus == 1 -> {
                                    if (timeDay in 1..10) {
                                        vipInfo.firstTitle = "您的会员资格还有" + timeDay + "天就要到期了"
                                    }
                                }
                                info.vipStatus == 2 -> {
                                    if (timeDay < 0 && timeDay >= -3) {
                                        vipInfo.firstTitle =
                                            "您的会员资格已经过期" + (0 - timeDay) + "天了"
                                    }
                                }
                            }
                            vipInfo.secondTitle = "续费会员立享畅读特权"
                        }
                    }
                }
            }
            // recommends backs sub-adapter 2, which is refreshed here only when the bar is
            // actually added.
            recommends.clear()
            //当天已点击过续费条则不再显示
            if (showRenew() && !vipInfo.firstTitle.isNullOrEmpty() && !vipInfo.secondTitle.isNullOrEmpty()) {
                recommends.add(
                    BookShelfAdListItem(
                        mVipReNewInfo = vipInfo,
                        viewType = AdViewVLayoutAdapter.renewType()
                    )
                )
                refreshAdapter(2, ArrayList<BookShelfAdListItem>().apply {
                    addAll(recommends)
                })
            }

            // Drawer styling follows vipStatus. 1 shows the member background, the visible end
            // date and the renew label; 2 hides the end date and shows the join label. Other
            // statuses leave the drawer as it was. The end date turns red in the same day windows
            // that produce the bar text.
            when (info.vipStatus) {
                1 -> {
                    viewDataBinding?.vipBackground?.setBackgroundDrawable(
                        resources.getDrawable(R.drawable.icon_dredge_vip_success_bg))
                    viewDataBinding?.vipEndTimeText?.visibility = View.VISIBLE
                    viewDataBinding?.vipEndTimeText?.text =
                        resources.getString(R.string.dredge_vip_end_time_2, info.vipEndTime)
                    viewDataBinding?.dredgeVipText?.setBackgroundDrawable(
                        resources.getDrawable(R.drawable.bg_rect_vip_dredge))
                    viewDataBinding?.dredgeVipText?.text =
                        resources.getString(R.string.mine_renew_vip_now)
                    when (info.vipType) {
                        2 -> {
                            if (timeDay in 1..5) {
                                viewDataBinding?.vipEndTimeText?.setTextColor(resources.getColor(R.color.red))
                            }
                        }
                        3 -> {
                            if (timeDay in 1..7) {
                                viewDataBinding?.vipEndTimeText?.setTextColor(resources.getColor(R.color.red))
                            }
                        }
                        4 -> {
                            if (timeDay in 1..10) {
                                viewDataBinding?.vipEndTimeText?.setTextColor(resources.getColor(R.color.red))
                            }
                        }
                    }
                }
                2 -> {
                    viewDataBinding?.vipBackground?.setBackgroundDrawable(resources.getDrawable(R.drawable.icon_mine_vip_bg))
                    viewDataBinding?.vipEndTimeText?.visibility = View.GONE
                    viewDataBinding?.vipEndTimeText?.text =
                        resources.getString(R.string.dredge_vip_end_time_2, info.vipEndTime)
                    viewDataBinding?.dredgeVipText?.setBackgroundDrawable(
                        resources.getDrawable(R.drawable.bg_rect_vip_no_dredge))
                    viewDataBinding?.dredgeVipText?.text =
                        resources.getString(R.string.mine_dredge_vip_now)
                    if (info.vipType != 1) {
                        if (timeDay < 0 && timeDay >= -3) {
                            viewDataBinding?.vipEndTimeText?.setTextColor(resources.getColor(R.color.red))
                        }
                    }
                }
            }
        }
            ?: also {
                // Runs only when the record is null: empties the renew bar in sub-adapter 2 and
                // resets the drawer to the non-member look.
                recommends.clear()
                refreshAdapter(2, ArrayList<BookShelfAdListItem>().apply { addAll(recommends) })
                viewDataBinding?.vipBackground?.setBackgroundDrawable(resources.getDrawable(R.drawable.icon_mine_vip_bg))
                viewDataBinding?.vipEndTimeText?.visibility = View.GONE
                viewDataBinding?.dredgeVipText?.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.bg_rect_vip_no_dredge))
                viewDataBinding?.dredgeVipText?.text = resources.getString(R.string.mine_dredge_vip_now)
            }

    }

    var bookLists: ArrayList<BookShelfAdListItem> = ArrayList()

    /**
     * The shelf sub-adapter (index 3), kept so that ad loading and removeAd can refresh it
     * directly.
     */
    var bookShelfAdListItemAdpater: AdViewVLayoutAdapter? = null
    /**
     * Backing list of the shelf section: book rows, ad rows spliced in by loadListAd, and the
     * trailing add tile. Its size drives the ad count and the scroll trigger.
     */
    var bookShelfListItem: MutableList<BookShelfAdListItem> = ArrayList()
    private var mbookRecommendBannerItem: BookRecommendBannerItem? = null
    /**
     * This and the lists below are the working copies handed to one sub-adapter each: bannerItem
     * 0, tips 1, recommends 2, headerItem 4, renewBar 5.
     */
    var bannerItem: MutableList<BookShelfAdListItem> = ArrayList()

    var bannerItems: MutableList<Any> = ArrayList()

    private var mTipsItem: TipsItem? = null
    var tips: MutableList<BookShelfAdListItem> = ArrayList()

    var recommends: MutableList<BookShelfAdListItem> = ArrayList()

    var headerItem: MutableList<BookShelfAdListItem> = ArrayList()
    var renewBar: MutableList<BookShelfAdListItem> = ArrayList()


    /**
     * Fills the banner and tips slots with empty placeholders so both rows exist before
     * doBannerAndTips receives server data. It adds to the lists without clearing them.
     */
    fun initListData() {
        // banner
        mbookRecommendBannerItem = BookRecommendBannerItem(Array<BannerData>(0) {
            BannerData()
        })
        bannerItem.add(
            BookShelfAdListItem(
                mBookRecommendBannerItem = mbookRecommendBannerItem,
                viewType = AdViewVLayoutAdapter.bannerType()
            )
        )
        refreshAdapter(0, ArrayList<BookShelfAdListItem>().apply { addAll(bannerItem) })

        // tips
        tips.add(
            BookShelfAdListItem(
                mTipsItem = TipsItem(),
                viewType = AdViewVLayoutAdapter.tipType()
            )
        )
        refreshAdapter(1, ArrayList<BookShelfAdListItem>().apply { addAll(tips) })

        (viewDataBinding?.recyclerView?.layoutManager as? LinearLayoutManager)?.apply {
            scrollToPositionWithOffset(0, 0)
        }
    }

    /**
     * Each part is replaced only when present in the response, so a null banners or bars field
     * keeps what is already shown (the placeholder at first). Tips become an array of the bars'
     * content strings.
     */
    fun doBannerAndTips(data: BookShelfBannerAndTips) {
        //banner 数据
        data.banners?.also { banner ->
            mbookRecommendBannerItem = BookRecommendBannerItem(banner)
            bannerItem.clear()
            bannerItem.add(
                BookShelfAdListItem(
                    mBookRecommendBannerItem = mbookRecommendBannerItem,
                    viewType = AdViewVLayoutAdapter.bannerType()
                )
            )
            refreshAdapter(0, ArrayList<BookShelfAdListItem>().apply { addAll(bannerItem) })
        }
        //公告 数据
        data.bars?.also { tip ->
            var ss = ArrayList<String>()
            tip.forEach {
                ss.add(it.content)
            }
            mTipsItem = TipsItem(ss.toTypedArray())
            tips.clear()
            tips.add(
                BookShelfAdListItem(
                    mTipsItem = mTipsItem,
                    viewType = AdViewVLayoutAdapter.tipType()
                )
            )
            refreshAdapter(1, ArrayList<BookShelfAdListItem>().apply { addAll(tips) })
        }
        (viewDataBinding?.recyclerView?.layoutManager as? LinearLayoutManager)?.apply {
            scrollToPositionWithOffset(0, 0)
        }
    }


    /**
     * Looks up a sub-adapter by its registration index from initBannerAndTips and hands it a fresh
     * list. A missing parent adapter, an index past the registered count or a sub-adapter of
     * another type makes this a no-op.
     */
    fun refreshAdapter(position: Int, data: List<BookShelfAdListItem>) {
        vLayoutAdapter?.run {
            if (position < adaptersCount) {
                val da = findAdapterByIndex(position)
                if (da is AdViewVLayoutAdapter) {
                    Logger.log("refreshAdapter position = $position")
                    (da as AdViewVLayoutAdapter).refreshData(data)
                }

            }
        }
    }

    /**
     * Attaches the same listeners to every registered sub-adapter; which ones fire depends on the
     * row type. The book-based listeners read the item from the row's BookShelfCoverBaseBinding.
     */
    private fun initAdapterClick() {
        vLayoutAdapter?.run {
            if (adaptersCount > 0) {
                for (i in 0 until adaptersCount) {
                    val da = findAdapterByIndex(i)
                    if (da is AdViewVLayoutAdapter) {
                        (da as AdViewVLayoutAdapter).setOnItemClick { position, holder, obj ->
                            val item =
                                (holder.binding as BookShelfCoverBaseBinding?)?.item
                            item?.also { item ->
                                go2Reader(item)
                            }
                        }

                        // The shelf's store shortcut switches the main bottom bar to index 2, the
                        // store tab in MainActivity's item order.
                        da.setOnStoreClick { _, _, _ ->
                            with(activity as MainActivity) {
                                viewDataBinding?.bottomNavigation?.selectTab(2)
                            }
                        }

                        da.setOnMoreClick { p, holder, o ->
                            val item =
                                (holder.binding as BookShelfCoverBaseBinding?)?.item
                            // The first dialog action downloads the book. If not logged in it goes
                            // to login; if logged in with the IS_VIP_NOMAL switch off it goes to
                            // the VIP purchase screen. Only with the switch on is the download
                            // started and the dialog closed. The second action removes the book
                            // from the shelf.
                            val dialog = BookShelfDetailDialog()
                                .setup(
                                    viewModel!!.isDownChapterSize(
                                        item!!.novelBookId,
                                        item!!.chapterCount
                                    ),
                                    isShowAdSwitch(),
                                    item,
                                    { _, dialog ->
                                        val loggedIn = viewModel!!.isLogin()
                                        if (loggedIn) {
                                            if (isShowAdSwitch()) {
                                                    viewModel?.downLoadBook(
                                                        item.chapterCount,
                                                        item.novelBookId,
                                                        item.novelBookName
                                                    )
                                                    dialog.dismissAllowingStateLoss()
                                            }
                                            else {
                                                go2DredgeVip()
                                            }
                                        } else {
                                            go2Login()
                                        }
                                    },
                                    { view, dialog ->
                                        viewModel?.removeBookShelfItem(
                                            item!!.novelBookId,
                                            item.novelBookName
                                        )
                                        dialog.dismissAllowingStateLoss()
                                    })
                            dialog.show(fragmentManager!!, "go2BookDetail")
                        }

                        // Same dialog and same two actions as the more button above.
                        da.setOnBookMenuClick { p, holder, o ->
                            val item =
                                (holder.binding as BookShelfCoverBaseBinding?)?.item
                            val dialog = BookShelfDetailDialog()
                                .setup(
                                    viewModel!!.isDownChapterSize(
                                        item!!.novelBookId,
                                        item!!.chapterCount
                                    ),
                                    isShowAdSwitch(),
                                    item,
                                    { view, dialog ->
                                        val loggedIn = viewModel!!.isLogin()
                                        if (loggedIn) {
                                            if (isShowAdSwitch()) {
                                                    viewModel?.downLoadBook(
                                                        item.chapterCount,
                                                        item.novelBookId,
                                                        item.novelBookName
                                                    )
                                                    dialog.dismissAllowingStateLoss()
                                            }
                                            else {
                                                go2DredgeVip()
                                            }
                                        } else {
                                            go2Login()
                                        }
                                    },
                                    { view, dialog ->
                                        viewModel?.removeBookShelfItem(
                                            item!!.novelBookId,
                                            item.novelBookName
                                        )
                                        dialog.dismissAllowingStateLoss()
                                    })
                            dialog.show(fragmentManager!!, "go2BookDetail")
                        }

                        da.setItemClickListener(object : AdViewVLayoutAdapter.ItemClickListener {
                            override fun onHeaderClick(
                                position: Int,
                                mBookRecommendHeaderItem: BookRecommendHeaderItem?
                            ) {
                                // Requests a new recommend list, which arrives through commendList
                                // and doRecommendList.
                                viewModel?.getRecommendList()
                            }

                            override fun onBannerClick(position: Int, data: BannerData?) {
                                data?.also {
                                    // jumpAction picks the target: 1 book detail, 2 the reader
                                    // directly with the saved read progress, 3 a web page at
                                    // jumpUrl, 4 the book list in api mode. Any other value does
                                    // nothing.
                                    when (it.jumpAction) {
                                        1 -> {
                                            val intent = Intent()
                                            intent.setClass(context!!, BookDetailActivity::class.java)

                                            intent.putExtra("novelBookName", it.novelName)
                                            intent.putExtra("novelBookId", it.novelId)
                                            intent.putExtra("author", it.author)
                                            intent.putExtra("imageUrl", it.coverUrl)
                                            startActivity(intent)
                                        }
                                        2 -> {
                                            val intent = Intent()
                                            intent.setClass(context!!, ReadActivity::class.java)

                                            val bean = CollBookBean()
                                            bean.cover = it.coverUrl
                                            bean.bookId = "${it.novelId}"
                                            bean.author = it.author
                                            bean.title = it.novelName
                                            bean.note = it.copyRight
                                            intent.putExtra("extra_coll_book", bean)
                                            val mark = viewModel?.getReadProgressString(it.novelId)
                                            intent.putExtra("mark", mark)
                                            startActivity(intent)
                                        }
                                        3 -> {
                                            val intent = Intent(context, WebViewActivity::class.java)
                                            intent.putExtra(Intent.EXTRA_TEXT, it.jumpUrl)
                                            startActivity(intent)
                                        }
                                        4 -> {
                                            val intent = Intent(context, BooksListActivity::class.java)
                                            intent.putExtra("api", true)
                                            startActivity(intent)
                                        }
                                    }
                                }
                            }

                            override fun onRenewClick(position: Int, info: VipReNewInfo?) {
                                // Stores the tap time so that showRenew returns false until the
                                // end of today, then removes the bar from sub-adapter 2 at once.
                                SharePreferenceUtil.getInstance().set(SharePreferenceUtil.SHOW_RENEW_BAR, System.currentTimeMillis())
                                val intent = Intent(context, DredgeVipActivity::class.java)
                                startActivity(intent)
                                Logger.log("onRenewClick")
                                recommends.clear()
                                refreshAdapter(2, ArrayList<BookShelfAdListItem>().apply { addAll(recommends) })
                            }

                            override fun onBookClick(
                                position: Int,
                                mBookShelfItem: BookShelfItem?
                            ) {
                                // The detail screen needs the network, so offline taps only show a
                                // toast.
                                if(!DeviceInfo.isNetworkAvailable(context)) {
                                    showToast(getString(R.string.no_network_text))
                                }else {
                                    val intent = Intent()
                                    intent.setClass(context!!, BookDetailActivity::class.java)
                                    intent.putExtra("novelBookName", mBookShelfItem?.getBookName())
                                    intent.putExtra("novelBookId", mBookShelfItem?.getBookId())
                                    intent.putExtra("author", mBookShelfItem?.getAuthor())
                                    intent.putExtra("imageUrl", mBookShelfItem?.getCover())
                                    startActivity(intent)
                                }
                            }
                        })


                    }
                }

            }
        }

        // Requests one more feed ad as the user scrolls down the shelf. The trigger is a single
        // last-visible position, (adSize + 1) * AD_POSITION + 2: 5 with no ads loaded, 8 after
        // one. The ad count is capped below shelf size / AD_POSITION (3 for 10 rows), and
        // lastPositionTemp keeps the same position from firing twice in a row.
        viewDataBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                    val lastPosition = findLastVisibleItemPosition()
                    val adSize = adList!!.size
                    if (lastPositionTemp != lastPosition &&  lastPosition == (adSize + 1) * AD_POSITION + 2 && adSize < bookShelfListItem.size/AD_POSITION
                        && isVip() && !isShowAdSwitch()) {
                        Logger.log("viewDataBinding?.bookShelfList onScrolled start")
                        go2loadAd(false)
                        Logger.log("viewDataBinding?.bookShelfList onScrolled end")
                    }
                    lastPositionTemp = lastPosition
                }
            }
        })
    }

    fun initVLayout() {
        // Installs the virtual layout manager and a DelegateAdapter with stable ids;
        // refreshAdapter and initBannerAndTips both depend on vLayoutAdapter being set by this
        // call.
        val layoutManager = VirtualLayoutManager(context!!)

        vLayoutAdapter = DelegateAdapter(layoutManager, false)
        vLayoutAdapter!!.setHasStableIds(true)
        viewDataBinding?.recyclerView?.layoutManager = layoutManager
        val viewPool = RecyclerView.RecycledViewPool()
        viewDataBinding?.recyclerView?.setRecycledViewPool(viewPool)
        viewDataBinding?.recyclerView?.adapter = vLayoutAdapter
    }

    fun initBannerAndTips() {
        // Registration order fixes the indices refreshAdapter uses: 0 banner, 1 tips, 2 renew bar,
        // 3 shelf, 4 recommend header, 5 recommended books. If vLayoutAdapter is still null,
        // nothing is registered and initAdapterClick finds no sub-adapters.
        vLayoutAdapter?.run {
            // Drops previously registered sub-adapters so that a repeated call does not stack
            // duplicates.
            clear()
            addAdapter(AdViewVLayoutAdapter(context!!, bannerItem, LinearLayoutHelper(5)))
            addAdapter(AdViewVLayoutAdapter(context!!, tips, LinearLayoutHelper(5)))

            addAdapter(AdViewVLayoutAdapter(context!!, recommends, LinearLayoutHelper(5)))

            // flavor is fixed to "md", so the shelf is always laid out as a 3-column grid.
            val flavor = "md"
            when (flavor) {
                "md" -> {
                    val columnhelper = GridLayoutHelper(3)
                    // With auto-expand off, a last row holding fewer than three books keeps normal
                    // column widths instead of stretching.
                    columnhelper.setAutoExpand(false)
                    columnhelper.setMargin(15, 0, 15, 15)
                    columnhelper.setPadding(0, 0, 0, 15)
                    bookShelfAdListItemAdpater = AdViewVLayoutAdapter(context!!, bookShelfListItem, columnhelper)
                }
                else -> {
                    bookShelfAdListItemAdpater =
                        AdViewVLayoutAdapter(context!!, bookShelfListItem, LinearLayoutHelper(5))
                }
            }

            bookShelfAdListItemAdpater?.setHasStableIds(true)
            addAdapter(bookShelfAdListItemAdpater)
            addAdapter(AdViewVLayoutAdapter(context!!, headerItem, LinearLayoutHelper(5)))
            val columnhelper = GridLayoutHelper(3)
            columnhelper.setMargin(30, 15, 30, 15)
            addAdapter(AdViewVLayoutAdapter(context!!, renewBar, columnhelper))

            notifyDataSetChanged()

        }
        // Listeners are attached only after all sub-adapters exist, since initAdapterClick walks
        // the registered ones.
        initAdapterClick()
    }

    private fun go2Reader(
        item: BookShelfListItem?
    ) {
        // Offline, a book opens only if its chapters are already downloaded (isDownChapterSize);
        // with a null view model the check is skipped. The reader receives the book as a
        // CollBookBean plus the stored read progress under "mark".
        item?.apply {
            if(!DeviceInfo.isNetworkAvailable(context)) {
                if(viewModel != null && (!viewModel!!.isDownChapterSize(item.novelBookId, item.chapterCount))) {
                    showToast(getString(R.string.no_network_text))
                    return
                }
            }
            val intent = Intent(context, ReadActivity::class.java)

            val bean = CollBookBean()
            bean.cover = coverUrl
            bean.bookId = "${novelBookId}"
            bean.author = author
            bean.title = novelBookName

            intent.putExtra("extra_coll_book", bean)
            intent.putExtra("mark", readProgress)

                intent.putExtra("coverUrl", coverUrl)
                startActivity(intent)
        }
    }

    fun initRefreshView() {
        // One pull runs three independent loads. loadingLiveData reports the result: true ends the
        // refresh as a success, and false or null ends it as a failure.
        viewDataBinding?.refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                //加载books
                Logger.log("initRefreshView ")
                viewModel?.loadBannerAndTips()
                viewModel?.refreshBookShelf()
                viewModel?.getRecommendList()
            }

        })

        viewModel?.loadingLiveData?.observe(this, Observer {
            if (it != null && it) {
                viewDataBinding?.refreshLayout?.finishRefresh()
            } else {
                viewDataBinding?.refreshLayout?.finishRefresh(false)
            }

        })
    }

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg?.what == 101) {
                val isRefresh = msg.obj as Boolean
                loadListAd(isRefresh)
            }
        }
    }

    private fun go2loadAd(isFirst: Boolean) {
        var msg = Message()
        msg.what = 101
        msg.obj = isFirst
        mHandler.sendMessage(msg)
    }

    /**
     * Every feed ad received since the last reset; loadListAd re-places all of them on each load,
     * and the scroll trigger reads its size. Created in initData.
     */
    private var adList: ArrayList<TTFeedAd>? = null
    /**
     * Last visible position seen by the scroll listener.
     */
    private var lastPositionTemp = 0

    private fun loadListAd(isFirst: Boolean) {
        Logger.log("loadListAd 1")
        //feed广告请求类型参数
        val adSlot = AdSlot.Builder()

            .setCodeId("YOUR_FEED_AD_CODE_ID")
            .setSupportDeepLink(true)
            .setImageAcceptedSize(228, 150)
        Logger.log("loadListAd 2")
        // A first load asks for one ad per full AD_POSITION block, up to three: more than 9 shelf
        // rows gives 3, more than 6 gives 2, more than 3 gives 1, and 3 or fewer leaves the count
        // unset. Later loads always ask for one.
        if (isFirst) {
            if(bookShelfListItem.size > AD_POSITION * 3) {
                adSlot.setAdCount(3)
            }else if(bookShelfListItem.size > AD_POSITION * 2) {
                adSlot.setAdCount(2)
            }else if(bookShelfListItem.size > AD_POSITION) {
                adSlot.setAdCount(1)
            }
        } else {
            adSlot.setAdCount(1)
        }
        Logger.log("loadListAd 3")
        //调用feed广告异步请求接口
        mTTAdNative.loadFeedAd(adSlot.build(), object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String) {
                Logger.log("onFeedAdLoad  onError message = " + message)
            }

            // The combined adList is placed from shelf index 3 in steps of AD_POSITION + 1, so
            // each ad follows three other rows. An index that already holds an ad is replaced, so
            // old ads placed again do not duplicate, and ads falling past the list size taken
            // before the loop are skipped. Example: 8 rows and one ad put it at 3 (9 rows); a
            // second load adds another ad, replaces the one at 3 and inserts the new one at 7.
            override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                Logger.log("onFeedAdLoad  success")
                if (ads == null || ads.isEmpty()) {
                    return
                }
                adList!!.addAll(ads)
                val bookShelfItemSize = bookShelfListItem.size
                var adIndex = 0
                var startIndex = AD_POSITION

                for (ad in adList!!) {
                    adIndex = startIndex
                    if (adIndex <= bookShelfItemSize - 1) {
                        // 该位置已是广告时先移除再放入新广告
                        if (bookShelfListItem.get(adIndex).mTTFeedAd != null) {
                            bookShelfListItem.removeAt(adIndex)
                        }
                        bookShelfListItem.add(
                            adIndex,
                            BookShelfAdListItem(
                                mBookListItem = BookShelfListItem(),
                                mTTFeedAd = ad,
                                viewType = AdViewVLayoutAdapter.adType()
                            )
                        )
                        startIndex = startIndex + AD_POSITION + 1
                    }
                }
                var da = ArrayList<BookShelfAdListItem>()
                da.addAll(bookShelfListItem)
                //刷新数据
                bookShelfAdListItemAdpater?.also {
                    it.refreshData(da)
                }

            }
        })
        Logger.log("loadListAd 4")

    }

    /**
     * Strips every ad row from the shelf, forgets loaded ads, then refreshes the shelf sub-adapter
     * with what remains.
     */
    fun removeAd() {
        adList?.clear()
        showAd = false
        val iterator = bookShelfListItem.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().viewType == AdViewVLayoutAdapter.adType()) {
                iterator.remove()
            }
        }

        var da = ArrayList<BookShelfAdListItem>()
        da.addAll(bookShelfListItem)
        //刷新数据
        bookShelfAdListItemAdpater?.refreshData(da)
    }

    fun go2Search() {
        val mainActivity = activity as MainActivity
        val intent =
            Intent(mainActivity, SearchActivity::class.java)
        startActivity(intent)
    }

    /**
     * True once the stored OPEN_APP_TIMES count exceeds 5, with a missing value counting as 0.
     * Together with isShowAdSwitch being false, it gates feed ads.
     */
    fun isVip(): Boolean {
        return (SharePreferenceUtil.getInstance().get(SharePreferenceUtil.OPEN_APP_TIMES, 0) ?: 0) > 5
    }

    /**
     * Reads the IS_VIP_NOMAL flag, default false. When true it enables shelf downloads and stops
     * feed-ad loading.
     */
    fun isShowAdSwitch(): Boolean {
        return SharePreferenceUtil.getInstance().get(SharePreferenceUtil.IS_VIP_NOMAL, false)!!
    }

    /**
     * Returns false when the SHOW_RENEW_BAR time written by onRenewClick falls within today, from
     * 00:00:00 to 23:59:59 local time. The default of 0 is never today, so the bar shows until the
     * first tap. Example: a tap at 09:00 hides it until midnight.
     */
    fun showRenew(): Boolean {
        val lastTime: Long? = SharePreferenceUtil.getInstance().get(
            SharePreferenceUtil.SHOW_RENEW_BAR, 0L)
        val now = Date().time
        var start = Date()
        var end = Date()
        start.hours = 0
        start.minutes = 0
        start.seconds = 0
        var starttime = start.time
        end.hours = 23
        end.minutes = 59
        end.seconds = 59
        var endtime = end.time
        if(lastTime != null) {
            val lastDate = Date(lastTime).time
            if(starttime <= lastDate &&  lastDate <= endtime) {
                return false
            }
        }
        return true
    }

    fun go2BatchActivity() {
        // A wrap-content, focusable popup under the shelf icon; its batch-delete entry opens batch
        // management.
        val view = layoutInflater.inflate(R.layout.book_shelf_menu_layout, null, false)
        var popup = PopupWindow(view, -2, -2, true)
        popup.showAsDropDown(viewDataBinding?.bookShelfIcon, 0, 0)
        // 点击菜单空白处时关闭弹窗
        view.setOnTouchListener { _, _ ->
            popup.dismiss()
            true
        }

        view.findViewById<Button>(R.id.batch_delete)?.setOnClickListener {
            val intent =
                Intent(
                    activity as MainActivity,
                    BookShelfBatchMangerActivity::class.java
                )
            this@BookShelfFragment.startActivity(intent)
            popup.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_book_shelf


    fun go2Login() {
        val intent = Intent(context, LoginActivity::class.java)
        startActivity(intent)
    }

    private fun go2History() {
        val intent = Intent(context, ReadingHistoryActivity::class.java)
        startActivity(intent)
    }

    private fun go2Setting() {
        val intent = Intent(context, SettingsActivity::class.java)
        startActivity(intent)
    }

    private fun go2About() {
        val intent = Intent(context, AboutActivity::class.java)
        startActivity(intent)
    }

    /**
     * Avatar taps open login only when not logged in.
     */
    private fun login() {
        if (viewModel?.isLogin() == true) {
            return
        }
        val intent = Intent(context, LoginActivity::class.java)
        startActivity(intent)
    }


    fun go2Questionnaire() {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(Intent.EXTRA_TEXT, "https://survey.example/questionnaire/")
        startActivity(intent)
    }

    fun go2DredgeVip() {
        val intent = Intent(context, DredgeVipActivity::class.java)
        startActivity(intent)
    }

    /**
     * Sharing goes through the ShareHelper owned by MainActivity, so this fragment must be hosted
     * there.
     */
    fun initShare() {
        val mainActivity = activity as MainActivity
        if (mainActivity != null && mainActivity.shareManager != null) {
            mainActivity.shareManager!!.share(context!!)
        }
    }

    /**
     * open = true opens the drawer if it is closed; false closes it if it is open, and animate
     * applies only when closing.
     */
    fun openMine(open: Boolean, animate: Boolean) {
        val drawerLayout = viewDataBinding?.drawerLayout
        val mineLayout = viewDataBinding?.mineLayout
        if (open) {
            if (!drawerLayout?.isDrawerOpen(mineLayout!!)!!) {
                drawerLayout?.openDrawer(mineLayout!!)
            }
        } else {
            if (drawerLayout?.isDrawerOpen(mineLayout!!)!!) {
                drawerLayout?.closeDrawer(mineLayout!!, animate)
            }
        }
    }


}
