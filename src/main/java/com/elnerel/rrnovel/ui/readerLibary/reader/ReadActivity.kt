/*
 * Runs the book reader screen. It takes the book bean from the launching intent, builds a
 * PageLoader on the page view, and connects the loader's callbacks to the page seek bar, the side
 * catalog drawer and the top and bottom menus. Chapter lists, content responses, VIP data, shelf
 * results and login requests arrive as ReadViewModel LiveData and are pushed into the page loader
 * and catalog adapter. Reading progress goes back through the view model in onPause. The screen
 * also handles night mode, full screen, brightness observers, a wake lock held from onResume to
 * onPause, battery and minute-tick broadcasts, a reward video that opens a free-ad window, and a
 * VIP renewal bar shown at most once per calendar day.
 */
package com.elnerel.rrnovel.ui.readerLibary.reader

import android.arch.lifecycle.Observer
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.PowerManager
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.ActivityReadBinding
import com.elnerel.rrnovel.data.bean.response.VipReNewInfo
import com.elnerel.rrnovel.data.db.table.UserVipInfoTable
import com.elnerel.rrnovel.ttad.config.TTAdManagerHolder
import com.elnerel.rrnovel.reader.model.bean.BookChapterBean
import com.elnerel.rrnovel.reader.model.bean.CollBookBean
import com.elnerel.rrnovel.reader.model.util.ReadSettingDialog
import com.elnerel.rrnovel.reader.model.setting.ReadSettingManager
import com.elnerel.rrnovel.reader.model.utils.BrightnessUtils
import com.elnerel.rrnovel.reader.model.utils.DensityUtils
import com.elnerel.rrnovel.reader.model.utils.LogUtils
import com.elnerel.rrnovel.reader.model.utils.StringUtils
import com.elnerel.rrnovel.reader.model.utils.SystemBarUtils
import com.elnerel.rrnovel.reader.model.widget.page.ChapterInfo
import com.elnerel.rrnovel.reader.model.widget.page.PageLoader
import com.elnerel.rrnovel.reader.model.widget.page.PageView
import com.elnerel.rrnovel.ui.base.BaseActivity
import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity
import com.elnerel.rrnovel.ui.mine.login.LoginActivity
import com.elnerel.rrnovel.ui.readerLibary.reader.category.CategoryAdapter
import com.elnerel.rrnovel.ui.widget.dialog.InfoDialog
import com.elnerel.rrnovel.util.Utils
import com.elnerel.rrnovel.util.SharePreferenceUtil
import com.elnerel.rrnovel.util.TimeCountNew
import timber.log.Timber

import java.util.Date

/**
 * Log tag for most output here; the ad, preference and VIP helpers log under their own literal
 * tags instead.
 */
private const val TAG = "ReadActivity"

/**
 * Implements TimerCountLister so that countLister is called when the renewal countdown started in
 * doVipStatus runs out.
 */
class ReadActivity : BaseActivity<ActivityReadBinding, ReadViewModel>(), TimeCountNew.TimerCountLister {
    /**
     * Both aliases re-read the base class property on each access and are nullable, which is why
     * every use goes through ?. or !!.
     */
    private val mViewDataBinding get() = viewDataBinding
    private val mViewModel get() = viewModel

    /**
     * Setting the lifecycle owner lets LiveData-bound expressions in the layout, such as the night
     * mode flag, update while the activity is active.
     */
    override fun setViewModel() {
        mViewDataBinding!!.viewModel = mViewModel
        mViewDataBinding!!.setLifecycleOwner(this)

    }

    /**
     * Recomputed in initWidget. doVipStatus clears it the first time it sees an active VIP status,
     * so disableAdAndRefresh runs at most once per activity instance.
     */
    private var isNeedShowDredgeVip = true

    /**
     * Created in initData before the vipInfo observer is registered, and doVipStatus relies on
     * that order when it calls setTextView and start.
     */
    lateinit var timeCount: TimeCountNew

    /**
     * Holds the ad between onRewardVideoAdLoad and onRewardVideoCached. It is cleared after
     * showing, so a second cached callback finds null and shows nothing.
     */
    private var mttRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Creates the ad loader and renewal countdown, starts content and VIP loading, and registers
     * the chapter, content and VIP observers. processLogic reads bookTitle, bookId and
     * isCollected, which initWidget sets.
     */
    override fun initData() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this)

        // 20,000 ms total with 1,000 ms ticks gives 20 ticks, written into renewTimeView through
        // the given string resource.
        timeCount = TimeCountNew(1000 * 20L, 1000L, R.string.book_read_renew_time_count)
        timeCount.setFinishListener(this)
        processLogic()
        mViewModel?.loadInitData()

        // Each chapter is wrapped with its list position as the order argument, and its chapterId
        // is passed both as a string and as a long. bookId!! throws if the view model has no id
        // yet.
        mViewModel?.chapterList?.observe(this, Observer { chapterData ->
            chapterData?.let {

                val chapterList: MutableList<BookChapterBean> = mutableListOf()
                it.forEachIndexed { index, bv ->
                    chapterList.add(BookChapterBean(bv.chapterId.toString(), bv.chapterName, mViewModel?.bookId!!.toString(), index.toLong(), bv.chapterId.toLong()))
                }
                showCategory(chapterList)
            }
        })

        // Only whether a response arrived matters; any non-null value refreshes the chapter list,
        // and the response itself is never read.
        mViewModel?.contentResponse?.observe(this, Observer { response ->
            response?.let {
                refreshChapterList()
            }
        })
        // LiveData hands a new observer its latest value, so a result that arrives before the
        // observe call below is still delivered. A null value is passed on as well.
        mViewModel?.loadUserVip()
        mViewModel?.vipInfo?.observe(this, Observer<UserVipInfoTable?> {

            doVipStatus(it)

        })

    }

    /**
     * Assigned first in initData; loadRewardVideo uses it without a check and throws if initData
     * has not run.
     */
    private lateinit var mTTAdNative: TTAdNative

    /**
     * Reads the intent, sets up the toolbar, page loader, settings dialog, catalog adapter,
     * receivers, brightness and wake lock, then the menus and listeners. initClick needs
     * mPageLoader, mSettingDialog and mCategoryAdapter, so it has to stay last.
     */
    override fun initWidget() {
        //设置 Toolbar
        this.setSupportActionBar(mViewDataBinding?.toolbar)
        val actionBar = this.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = ""
        // Applies only on SDK levels 11 through 17; newer devices keep the default layer type.
        if (Build.VERSION.SDK_INT < 18 && Build.VERSION.SDK_INT >= 11)
            mViewDataBinding?.categoryList?.setLayerType(View.LAYER_TYPE_SOFTWARE,null)

        intent.apply {
            mCollBook = getParcelableExtra(EXTRA_COLL_BOOK);
            mViewModel?.bookTitle = mCollBook!!.title
            mViewModel?.bookId = mCollBook!!._id.toInt()
            Log.d(TAG, "initWidget: mCollBook ${mCollBook?.title} mCollBook!!._id == ${mCollBook!!._id}   mCollBook?.coverUr= ${mCollBook?.cover}")
            if (mCollBook == null) {
                mCollBook = CollBookBean()
            }
            // A missing extra counts as not collected, and processLogic then requests the book
            // content.
            isCollected = getBooleanExtra(EXTRA_IS_COLLECTED, false)
        }
        isNightMode = ReadSettingManager.getInstance().isNightMode
        mViewModel?.nightModeLiveData?.value = isNightMode
        isFullScreen = ReadSettingManager.getInstance().isFullScreen
        // Holds the string form of the view model's bookId.
        mBookId = mViewModel?.run { bookId.toString() }
        Log.d(TAG, "initWidget: mCollBook ${mCollBook?.cover}")
        // True only when the isVip preference flag is false while the view model's isVipUser
        // returns true.
        isNeedShowDredgeVip = !isVip() && mViewModel!!.isVipUser()
        // The book bean's isSelected, isEnabled and isUpdated fields carry these three ad
        // decisions into createPageLoader below, so all three must be set before that call.
        mCollBook?.isSelected = isShowAdSwitch()
        mCollBook?.isEnabled = isNeedShowAd()
        mCollBook?.isUpdated = isNeedShowDredgeVip
        //初始化 PageLoader
        mPageLoader = mViewDataBinding?.pageView?.let {
            // Both ad views are passed non-null with !!, and the "mark" extra is forwarded as is,
            // which may be null.
            it.createPageLoader(mCollBook, mViewDataBinding?.adContainer!!, mViewDataBinding?.adView!!, intent.getStringExtra("mark"))
        }
        //关闭滑动
        mViewDataBinding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        //侧边打开后，返回事件捕获
        mViewDataBinding?.drawerLayout?.setFocusableInTouchMode(false)
        // Needs the page loader created just above, because the dialog receives it with !!.
        mSettingDialog = ReadSettingDialog(this, mPageLoader!!)

        //初始化目录Adapter
        setUpAdapter()
        // The first call applies the stored mode's button text and icons and publishes the mode to
        // nightModeLiveData.
        toggleNightMode()
        //注册广播接收者
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        intentFilter.addAction(Intent.ACTION_TIME_TICK)
        // Unregistered in onDestroy. ACTION_BATTERY_CHANGED is a sticky broadcast, so registering
        // delivers the current level straight away.
        registerReceiver(mReceiver, intentFilter)
        if (ReadSettingManager.getInstance().isAutoBrightness) {
            BrightnessUtils.setAutoBrightness(this)
        } else {
            BrightnessUtils.setBrightness(this, ReadSettingManager.getInstance().brightness)
        }
        //初始化屏幕常亮类
        mWakeLock = (getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "keep bright")

        // 初始化TopMenu
        initTopMenu()
        // 初始化BottomMenu
        initBottomMenu()
        initClick()
    }

    /**
     * Only logs the measured app bar height and changes no state.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Log.d(TAG, "onWindowFocusChanged: ${mViewDataBinding?.appBar?.measuredHeight}")

    }

    /**
     * Does not flip isNightMode; callers set the flag first. The button shows the mode it would
     * switch to, so in night mode it reads "light" with the daytime icon. The catalog and setting
     * icons switch to their night variants.
     */
    private fun toggleNightMode() {
        if (isNightMode) {
            mViewDataBinding?.nightModeButton?.text = StringUtils.getString(R.string.book_reader_mode_light)
            val nowModeIcon = ContextCompat.getDrawable(this, R.drawable.ic_vector_read_daytime)
            mViewDataBinding?.nightModeButton?.setCompoundDrawablesWithIntrinsicBounds(null, nowModeIcon, null, null)
            mViewDataBinding?.categoryButton?.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this,
                    R.drawable.ic_vector_read_catalog_night), null, null)
            mViewDataBinding?.settingButton?.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.ic_vector_read_setting_night), null, null)
        } else {
            mViewDataBinding?.nightModeButton?.text = StringUtils.getString(R.string.book_reader_mode_night)
            val nowModeIcon = ContextCompat.getDrawable(this, R.drawable.ic_vector_read_night)
            mViewDataBinding?.nightModeButton?.setCompoundDrawablesWithIntrinsicBounds(null, nowModeIcon, null, null)
            mViewDataBinding?.categoryButton?.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this,
                    R.drawable.ic_vector_read_catalog), null, null)
            mViewDataBinding?.settingButton?.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.ic_vector_read_setting), null, null)
        }
        setToolbarCustomTheme(isNightMode)
        // Keeps the layout's data binding in step with the flag each time the mode is applied.
        mViewModel?.nightModeLiveData?.value = isNightMode
    }


    /**
     * Tints the back arrow with SRC_ATOP, which keeps the arrow's shape and alpha and replaces its
     * color. Night mode uses book_reader_menu_bg and day mode uses book_reader_night_menu_bg.
     */
    protected fun setToolbarCustomTheme(isNight: Boolean) {
        var upArrow: Drawable? = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material)
        if (upArrow != null) {
            if (isNight) {
                upArrow.setColorFilter(ContextCompat.getColor(this, R.color.book_reader_menu_bg), PorterDuff.Mode.SRC_ATOP)
            } else {
                upArrow.setColorFilter(ContextCompat.getColor(this, R.color.book_reader_night_menu_bg), PorterDuff.Mode.SRC_ATOP)
            }
            if (supportActionBar != null)
                supportActionBar!!.setHomeAsUpIndicator(upArrow)
        }
    }

    /**
     * On KitKat and later, the app bar is padded by the status bar height so the toolbar content
     * starts below that area.
     */
    private fun initTopMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mViewDataBinding?.appBar?.setPadding(0, DensityUtils.getStatusBarHeight(),0, 0)
        }
        mViewDataBinding?.titleView?.setText(mViewModel?.bookTitle)
        // Toolbar back does only the last step of onBackPressed: it offers the shelf dialog or
        // exits, and skips the menu, dialog and drawer checks.
        mViewDataBinding?.toolbar?.setNavigationOnClickListener {
            if (mViewModel != null && mViewModel!!.shouldShowAddShelf()) {
                showAddShelfDialog()
            } else {
                super.onBackPressed()
            }

        }
    }

    /**
     * Both branches set the bottom margin to 0, so the result does not depend on full screen.
     * onActivityResult calls it again when the full-screen setting changes.
     */
    private fun initBottomMenu() {
        if (ReadSettingManager.getInstance().isFullScreen) {
            val layoutParams = mViewDataBinding?.bottomMenu?.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = 0
            mViewDataBinding?.bottomMenu?.setLayoutParams(layoutParams)
        } else {
            val layoutParams = mViewDataBinding?.bottomMenu?.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = 0
            mViewDataBinding?.bottomMenu?.setLayoutParams(layoutParams)
        }
    }

    /**
     * Must run before initClick, whose listeners use mCategoryAdapter!!.
     */
    private fun setUpAdapter() {
        mCategoryAdapter = CategoryAdapter()
        mViewDataBinding?.categoryList?.setAdapter(mCategoryAdapter)
        mViewDataBinding?.categoryList?.setFastScrollEnabled(true)
    }

    /**
     * isRegistered stops a second registration on repeated onStart calls. Passing false for
     * notifyForDescendants limits callbacks to these exact three URIs. Any exception is logged
     * instead of thrown.
     */
    private fun registerBrightObserver() {
        try {
            if (!isRegistered) {
                val resolver = contentResolver
                //只需要注册一次，所以先注销下
                resolver.unregisterContentObserver(mBrightObserver)
                resolver.registerContentObserver(BRIGHTNESS_MODE_URI, false, mBrightObserver)
                resolver.registerContentObserver(BRIGHTNESS_URI, false, mBrightObserver)
                resolver.registerContentObserver(BRIGHTNESS_ADJ_URI, false, mBrightObserver)
                isRegistered = true
            }
        } catch (e: Throwable) {
            LogUtils.e(TAG, "register mBrightObserver error! $e")
        }
    }

    /**
     * Paired with registerBrightObserver from onStop, and clears the flag so the next onStart
     * registers again.
     */
    private fun unregisterBrightObserver() {
        try {
            if (isRegistered) {
                contentResolver.unregisterContentObserver(mBrightObserver)
                isRegistered = false
            }
        } catch (e: Throwable) {
            LogUtils.e(TAG, "unregister BrightnessObserver error! $e")
        }
    }

    /**
     * Wires the page loader, seek bar, page touches, catalog and menu buttons, and the shelf and
     * login observers. It assumes initWidget already created the page loader, adapter and settings
     * dialog.
     */
    protected fun initClick() {

        mPageLoader!!.setPageChangeListener(object : PageLoader.PageLoadListener {
            override fun onChaptersLoaded(requestChapters: List<ChapterInfo>) {
                Log.d(TAG, "initClick mPageLoader requestChapters loadChapter ${requestChapters.size}")
                // The loaded chapters are treated as a contiguous run from the first one's index.
                // Chapters 4, 5 and 6 become loadChapterRange(4, 3). first() throws on an empty
                // list.
                mViewModel?.loadChapterRange(requestChapters.first().index.toInt(), requestChapters.size)
                // Sent through the handler so the catalog selection runs after this callback
                // returns, not inside it.
                mHandler.sendEmptyMessage(WHAT_CHAPTER)
                mViewDataBinding?.pageTip?.visibility = View.GONE
                mViewDataBinding?.pageTip?.visibility = View.GONE

            }

            override fun onChapterChanged(i: Int) {
                // Keeps the catalog highlight on the chapter the loader reports.
                mCategoryAdapter!!.setSelectedIndex(i)
            }

            override fun onPageCountChanged(count: Int) {
                //进度条的设置
                mViewDataBinding?.pageSeekBar?.max = Math.max(0, count - 1)
                mViewDataBinding?.pageSeekBar?.progress = 0
                val pageStatus = mPageLoader!!.getPageStatus()
                // Page statuses 1 and 3 disable the bar; every other status enables it.
                if (pageStatus == 1 ||
                        pageStatus == 3) {
                    mViewDataBinding?.pageSeekBar?.isEnabled = false
                } else {
                    mViewDataBinding?.pageSeekBar?.isEnabled = true
                }
            }

            override fun onPageChanged(pos: Int) {
                //进度条的进度
                mViewDataBinding?.pageSeekBar?.post { mViewDataBinding?.pageSeekBar?.progress = (pos) }
            }

            override fun onChapterListChanged(chapters: List<ChapterInfo>) {
                // Titles are formatted in place on the loader's ChapterInfo objects before the
                // adapter gets the list.
                chapters.forEach { v ->
                    v.title = StringUtils.formatTitle(v.title, mViewDataBinding?.pageView?.context)
                }
                mCategoryAdapter!!.setItems(chapters)

            }
        })

        //设置进度条的监听
        mViewDataBinding?.pageSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The tip shows a 1-based "page/total" only while the bottom menu is visible.
                // Progress 4 with max 11 displays "5/12".
                if (mViewDataBinding?.bottomMenu?.getVisibility() == View.VISIBLE) {
                    //显示
                    mViewDataBinding?.pageTip?.text = "${progress + 1}/${mViewDataBinding?.pageSeekBar?.max!!.plus(1)}"
                    mViewDataBinding?.pageTip?.visibility = View.VISIBLE

                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Jumps only when the finger is lifted and only if the page differs, so dragging does
            // not re-render the page at each step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = mViewDataBinding?.pageSeekBar?.getProgress()
                if (progress != mPageLoader!!.getCurrentPageIndex()) {
                    mPageLoader!!.jumpToPage(progress!!)
                }

                mViewDataBinding?.pageTip?.visibility = View.GONE
            }
        })

        //设置点击监听
        mViewDataBinding?.pageView?.setTouchListener(object : PageView.TouchListener {
            override fun canTurnPage(): Boolean {
                // hideReadMenu returns true when it closed the menus or the settings dialog, so
                // the touch that closes them does not also turn the page.
                return !hideReadMenu()
            }

            override fun onTouchUp() {
            }

            override fun onTouchMove() {

            }

            override fun onTouchDown() {

            }

            // A tap in the middle of the page shows or hides the top and bottom menus.
            override fun onCenterClick() {
                toggleMenu(true)
            }

            override fun onRewardVideoRequest() {
                loadRewardVideo()
            }

            override fun showRewardRules() {
                // Only an acknowledge button; the single callback just dismisses the dialog.
                InfoDialog()
                        .setup("完成观看视频，可免30分钟广告", "我知道了", null,
                                { _, dialog ->
                                    dialog.dismissAllowingStateLoss()
                                }, null, true)
                        .show(supportFragmentManager, "rules")
            }

            override fun onToast(message: String?) {
                // The message is forced non-null, so a null message from the page view throws
                // here.
                showToast(message!!)
            }

            override fun onDredgeVip() {
                go2DredgeVip()
            }
        })

        //底部菜单栏图标的点击
        mViewDataBinding?.categoryList?.setOnItemClickListener { parent, view, position, id ->
            mViewDataBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
            mPageLoader!!.jumpToChapter(position)
        }

        mViewDataBinding?.categoryButton?.setOnClickListener {

            // Scrolls the catalog to the current chapter only when it has items, then toggles the
            // menus and opens the drawer, which is locked closed against swipes.
            if (mCategoryAdapter!!.count > 0) {
                mViewDataBinding?.categoryList?.setSelection(mPageLoader!!.getChapterIndex())
            }
            toggleMenu(true)
            mViewDataBinding?.drawerLayout?.openDrawer(GravityCompat.START)
        }

        mViewDataBinding?.settingButton?.setOnClickListener {
            // toggleMenu does not read its argument, so this flips the menus the same way as the
            // other calls before the dialog shows.
            toggleMenu(false)
            //显示
            mSettingDialog!!.show()
        }

        mViewDataBinding?.prevChapterButton?.setOnClickListener {
            // openPrevChapter and openNextChapter report whether the chapter changed, and the
            // catalog highlight is synced only then.
            if (mPageLoader!!.openPrevChapter()) {
                mCategoryAdapter!!.setSelectedIndex(mPageLoader!!.getChapterIndex())
            }
        }

        mViewDataBinding?.nextChapterButton?.setOnClickListener {
            if (mPageLoader!!.openNextChapter()) {
                mCategoryAdapter!!.setSelectedIndex(mPageLoader!!.getChapterIndex())
            }
        }

        mViewDataBinding?.nightModeButton?.setOnClickListener {
            // Flips the local flag and the page loader before toggleNightMode restyles the
            // buttons. toggleMenu later resets the flag to ReadSettingManager's value if the two
            // differ.
            isNightMode = !isNightMode
            mPageLoader!!.setNightMode(isNightMode)
            toggleNightMode()
        }

        // Hides the system bars again after the settings dialog closes.
        mSettingDialog!!.setOnDismissListener {
            hideSystemBar()

        }
        // Any non-null result leaves the screen, and a toast appears only when the book was added.
        // super.onBackPressed goes to the base class, skipping this class's override and its shelf
        // prompt.
        mViewModel?.addShelfResult?.observe(this, Observer { isAdded ->
            if (isAdded != null) {
                if (isAdded)
                    showToast("已加入书架")
                super.onBackPressed()
            }
        })
        // Any non-null value starts the login screen. The reader stays on the back stack.
        mViewModel?.loginRequired?.observe(this, Observer {
            if (it != null) {
                startActivity(Intent(this, LoginActivity::class.java))

            }
        })
        // The empty listener makes the bar consume taps, so they do not reach the page beneath it.
        mViewDataBinding?.renewBar?.setOnClickListener {
        }
        mViewDataBinding?.renewButton?.setOnClickListener {
            // Stamping the current time makes showRenew return false for the rest of today, so the
            // bar is not offered again after the user opens the purchase screen.
            SharePreferenceUtil.getInstance().set(SharePreferenceUtil.SHOW_RENEW_READ_BAR, System.currentTimeMillis())
            startActivity(Intent(this, DredgeVipActivity::class.java))
        }


    }

    /**
     * Closes at most one layer per call, checking the menus first and then the settings dialog.
     * The system bars are hidden in either case.
     */
    private fun hideReadMenu(): Boolean {
        hideSystemBar()
        if (mViewDataBinding?.appBar?.getVisibility() == View.VISIBLE) {
            toggleMenu(true)
            return true
        } else if (mSettingDialog!!.isShowing) {
            mSettingDialog!!.dismiss()
            return true
        }
        return false
    }

    /**
     * The status bar is hidden in every case, and the navigation bar only in full-screen mode.
     */
    private fun hideSystemBar() {
        SystemBarUtils.hideStatusBar(this)
        if (isFullScreen) {
            SystemBarUtils.hideNavigationBar(this)
        }
    }

    /**
     * The app bar's visibility decides the direction, and both menus and the page tip move
     * together. The night-mode check first picks up any change made through ReadSettingManager,
     * for example from the settings dialog.
     */
    private fun toggleMenu(hideStatusBar: Boolean) {
        if (isNightMode != ReadSettingManager.getInstance().isNightMode) {
            isNightMode = ReadSettingManager.getInstance().isNightMode
            toggleNightMode()
        }
        initMenuAnim()
        if (mViewDataBinding?.appBar?.getVisibility() == View.VISIBLE) {//关闭
            mViewDataBinding?.appBar?.startAnimation(mTopOutAnim)
            mViewDataBinding?.bottomMenu?.startAnimation(mBottomOutAnim)
            mViewDataBinding?.appBar?.setVisibility(View.GONE)
            mViewDataBinding?.bottomMenu?.setVisibility(View.GONE)
            mViewDataBinding?.pageTip?.setVisibility(View.GONE)

            hideSystemBar()
        } else {
            mViewDataBinding?.appBar?.setVisibility(View.VISIBLE)
            mViewDataBinding?.bottomMenu?.setVisibility(View.VISIBLE)
            mViewDataBinding?.appBar?.startAnimation(mTopInAnim)
            mViewDataBinding?.bottomMenu?.startAnimation(mBottomInAnim)
            SystemBarUtils.showStatusBar(this)
            if (isFullScreen) {
                SystemBarUtils.hideNavigationBar(this)
            }
        }
    }

    /**
     * mTopInAnim serves as the loaded-once guard for all four animations. The two exit animations
     * are shortened to 200 ms.
     */
    private fun initMenuAnim() {
        if (mTopInAnim != null) {
            return
        }
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in)
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out)
        mBottomInAnim = AnimationUtils.loadAnimation(this,
                R.anim.slide_bottom_in)
        mBottomOutAnim = AnimationUtils.loadAnimation(this,
                R.anim.slide_bottom_out)
        mTopOutAnim!!.duration = 200
        mBottomOutAnim!!.duration = 200
    }


    /**
     * 加载书籍内容
     */
    protected fun processLogic() {
        // Books opened as already collected skip the content request here. bookTitle and bookId
        // are forced non-null, so initWidget must have filled them.
        if (!isCollected) {
            mViewModel?.loadBookContent(mViewModel!!.bookTitle!!, mViewModel!!.bookId!!)
        }
    }

    fun showCategory(bookChapters: List<BookChapterBean>) {
        // The chapter list goes onto the loader's own book bean before onRefresh, so the refresh
        // sees the new chapters.
        val collBook = mPageLoader!!.getCollBook()
        collBook.bookChapters = bookChapters
        mPageLoader!!.onRefresh()

        if (mCollBook!!.isAutoUpdate && !isCollected) {
        }
    }

    fun refreshChapterList() {
        // Status 1 queues WHAT_CATEGORY so openChapter runs from the handler after this call. The
        // adapter is notified in every case.
        if (mPageLoader!!.getPageStatus() == 1) {
            mHandler.sendEmptyMessage(WHAT_CATEGORY)
        }
        mCategoryAdapter!!.notifyDataSetChanged()
    }

    /**
     * Back closes one layer at a time: the menus (only outside full screen), then the settings
     * dialog, then the drawer. With nothing open it offers the shelf dialog or exits. In full
     * screen with the menus shown, it goes straight to the exit step.
     */
    override fun onBackPressed() {
        if (mViewDataBinding?.appBar?.getVisibility() == View.VISIBLE) {
            //非全屏下才收缩，全屏下直接退出
            if (!ReadSettingManager.getInstance().isFullScreen) {
                toggleMenu(true)
                return
            }
        } else if (mSettingDialog!!.isShowing) {
            mSettingDialog!!.dismiss()
            return
        } else if (mViewDataBinding?.drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            mViewDataBinding?.drawerLayout?.closeDrawer(GravityCompat.START)
            return
        }
        if (mViewModel != null && mViewModel!!.shouldShowAddShelf()) {
            showAddShelfDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * "Add" only starts addToBookshelf and dismisses; leaving happens later in the addShelfResult
     * observer. "Don't add" dismisses and exits at once through the base class.
     */
    fun showAddShelfDialog() {

        InfoDialog().setup("加入书架，下次找书更方便",
                "加入书架", "不加入", { view, dialog ->
            mViewModel?.addToBookshelf()
            dialog.dismissAllowingStateLoss()
        }, { view, dialog ->
            dialog.dismissAllowingStateLoss()
            super.onBackPressed()
        }, true)
                .show(supportFragmentManager, "bookshelf")
    }

    override fun onStart() {
        super.onStart()
        // Brightness observers are active from onStart to onStop.
        registerBrightObserver()
    }

    override fun onResume() {
        super.onResume()
        // Posted to the page view so the bars are hidden after the resumed window has been laid
        // out.
        mViewDataBinding?.pageView?.post { hideSystemBar() }
        //获取页面锁
        mWakeLock!!.acquire()
        Log.d(TAG, "onResume isRewardVerify = $isRewardVerify")
        // isRewardVerify is set by the reward callback while the video covers the reader. On
        // return the dialog shows and the free-ad start time is stamped again, so the 30 minutes
        // count from coming back. showFreeAdDialog clears the flag, so this runs once per reward.
        if (isRewardVerify) {
            showFreeAdDialog()
            SharePreferenceUtil.getInstance().set(SharePreferenceUtil.FREE_AD_START_TIME, System.currentTimeMillis())
        }
    }

    override fun onPause() {
        super.onPause()
        //取消页面锁
        mWakeLock!!.release()
        // Saves only when the loader returns non-empty progress. chapterId and chapterTitle are
        // forced non-null at that point.
        val readProgressJson = mPageLoader!!.getReadProgressJson()
        if (readProgressJson.isNotEmpty()) {
            mViewModel?.saveReadRecord(mPageLoader?.chapterId!!.toInt(),
                    mViewModel!!.bookTitle!!,
                    readProgressJson,
                    mViewModel!!.bookId!!,
                    mPageLoader?.chapterTitle!!)

        }

    }

    override fun onStop() {
        super.onStop()
        unregisterBrightObserver()
    }

    /**
     * Pending handler messages are removed before the loader is closed and nulled, because both
     * message kinds dereference mPageLoader!!.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mReceiver)
        mHandler.removeMessages(WHAT_CHAPTER)
        mHandler.removeMessages(WHAT_CATEGORY)
        mPageLoader!!.closeBook()
        mPageLoader = null


    }


    /**
     * With volume paging on, volume up asks isNextPageReady and volume down asks isPrevPageReady.
     * The result is returned without calling super, so the key counts as handled only when it is
     * true. Other keys and volume paging off go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val mSettingManager = ReadSettingManager.getInstance()

        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (mSettingManager.isVolumeTurnPage)
                    return mPageLoader!!.isNextPageReady()
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (mSettingManager.isVolumeTurnPage)
                    return mPageLoader!!.isPrevPageReady()
            }
            else -> {
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The status bar is hidden for every request code, because returning from any activity may
        // have shown it.
        SystemBarUtils.hideStatusBar(this)
        // Re-reads the full-screen setting and rebuilds the bottom menu only if it changed. The
        // navigation bar is then shown or hidden to match on every return from this request.
        if (requestCode == REQUEST_MORE_SETTING) {

            val isFullScreen = ReadSettingManager.getInstance().isFullScreen
            if (this.isFullScreen != isFullScreen) {
                this.isFullScreen = isFullScreen
                initBottomMenu()
            }
            if (this.isFullScreen) {
                SystemBarUtils.hideNavigationBar(this)
            } else {
                SystemBarUtils.showNavigationBar(this)
            }
        }

    }

    /**
     * Requests a vertical reward video. When it loads, the ad is stored and given its listeners.
     * When the video is cached, it is shown and the stored reference is cleared. The reward itself
     * is handled in onRewardVerify.
     */
    fun loadRewardVideo() {
                val adSlot = AdSlot.Builder()
                        .setCodeId("YOUR_AD_CODE_ID") //广告位id
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(3)  //奖励的数量
                        .setUserID("user123")//用户id
                        .setMediaExtra("media_extra") //附加参数
                        .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                        .build()
                //请求广告
                showToast("视频加载中，请稍等")

                mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                    override fun onError(code: Int, message: String) {
                        Log.d("ReaderActivity","loadRewardVideoAd message = $message" + "code = $code")
                        // The ad SDK's error message is shown to the user as is.
                        showToast(message)
                    }

                    //视频资源缓存到本地的回调
                    override fun onRewardVideoCached() {
                        Log.d("ReaderActivity", "rewardVideoAd video cached")
                        // Uses the field, not a local, so if caching is reported before the load
                        // callback has stored the ad, nothing is shown.
                        mttRewardVideoAd?.showRewardVideoAd(this@ReadActivity)
                        mttRewardVideoAd = null
                    }

                    //视频广告的素材加载完毕
                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                        Log.d("ReaderActivity", "rewardVideoAd loaded")
                        this@ReadActivity.mttRewardVideoAd = ad

                        mttRewardVideoAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                            override fun onAdClose() {

                                Log.d("ReaderActivity", "rewardVideoAd close")
                            }

                            override fun onAdShow() {

                                Log.d("ReaderActivity", "rewardVideoAd show")
                            }

                            override fun onAdVideoBarClick() {
                                Log.d("ReaderActivity", "rewardVideoAd bar click")
                            }

                            override fun onVideoError() {
                                Log.d("ReaderActivity", "rewardVideoAd error")
                            }

                            override fun onRewardVerify(verify: Boolean, amount: Int, rewardName: String) {
                                Log.d("ReaderActivity", "verify:" + verify + " amount:" + amount + " name:" + rewardName)
                                // The reward starts the free-ad window right away and hides the
                                // feed ad at once; onResume then shows the confirmation and stamps
                                // the time again. The verify flag and amount are only logged.
                                SharePreferenceUtil.getInstance().set(SharePreferenceUtil.FREE_AD_START_TIME, System.currentTimeMillis())
                                mPageLoader?.hideFeedAd()
                                isRewardVerify = true
                            }

                            override fun onVideoComplete() {

                                Log.d("ReaderActivity", "rewardVideoAd complete")
                            }
                        })
                        // No download progress is shown. mHasShowDownloadActive records whether an
                        // active callback has arrived since the last idle callback, and only a
                        // failed download shows a toast.
                        mttRewardVideoAd?.setDownloadListener(object : TTAppDownloadListener {
                            override fun onIdle() {
                                mHasShowDownloadActive = false
                            }

                            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                                showToast("加载激励视频失败，请重新点击")
                            }

                            override fun onInstalled(fileName: String, appName: String) {

                            }

                            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {

                            }

                            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {

                            }

                            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                                if (!mHasShowDownloadActive) {
                                    mHasShowDownloadActive = true
                                }
                            }
                        })
                    }
                })

    }


    /**
     * A battery intent without a "level" extra reports 0, and the raw level is passed on unscaled.
     * Each minute tick makes the loader redraw the current page.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
                val level = intent.getIntExtra("level", 0)
                mPageLoader!!.setBatteryLevel(level)
            } else if (intent.action == Intent.ACTION_TIME_TICK) {
                mPageLoader!!.refreshPage()
            }

        }
    }

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and both messages run on the UI thread.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // WHAT_CHAPTER scrolls the catalog to the loader's current chapter. WHAT_CATEGORY
                // asks the loader to open its current chapter.
                WHAT_CHAPTER -> mViewDataBinding!!.categoryList.setSelection(mPageLoader!!.getChapterIndex())
                WHAT_CATEGORY -> mPageLoader!!.openChapter()
            }
        }
    }

    /**
     * These three URIs are what registerBrightObserver watches, and onChange compares against them
     * by equality to tell which setting changed.
     */
    private val BRIGHTNESS_MODE_URI = Settings.System.getUriFor("screen_brightness_mode")
    private val BRIGHTNESS_URI = Settings.System.getUriFor("screen_brightness")
    private val BRIGHTNESS_ADJ_URI = Settings.System.getUriFor("screen_auto_brightness_adj")

    /**
     * 亮度变化监听器
     */
    private val mBrightObserver = object : ContentObserver(Handler()) {

        // Older platforms call only this overload, so it forwards with a null URI, which lands in
        // the "other" branch below.
        override fun onChange(selfChange: Boolean) {
            onChange(selfChange, null)
        }

        // Changes caused by this app are ignored. Otherwise it reacts only when the settings
        // dialog reports auto brightness. A manual brightness value change re-applies the system
        // value to the window, and an auto-adjust change re-applies auto brightness.
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange)
            if (selfChange) return
            val isBrightnessAuto = mSettingDialog!!.isBrightnessAuto()
            if (isBrightnessAuto) {
                when {
                    uri == BRIGHTNESS_MODE_URI -> Log.d(TAG, "亮度模式改变")
                    uri == BRIGHTNESS_URI && !BrightnessUtils.isAutoBrightness(this@ReadActivity) -> {
                        //当前为手动模式 值改变
                        Log.d(TAG, "亮度模式为手动模式 值改变")
                        BrightnessUtils.setBrightness(this@ReadActivity,
                                BrightnessUtils.getBrightness(this@ReadActivity))
                    }
                    uri == BRIGHTNESS_ADJ_URI && BrightnessUtils.isAutoBrightness(this@ReadActivity) -> {
                        //当前为自动模式 值改变
                        Log.d(TAG, "亮度模式为自动模式 值改变")
                        BrightnessUtils.setAutoBrightness(this@ReadActivity)
                    }
                    else -> Log.d(TAG, "亮度调整 其他")
                }
            }
        }
    }

    /**
     * True when no free-ad start is stored or at least FREE_TIME_LONG (1,800,000 ms) has passed. A
     * stamp 1,200,000 ms ago gives false; 1,800,000 ms ago gives true. The default 0L is far in
     * the past, so it also gives true.
     */
    fun isShowAdSwitch(): Boolean {
        val lastTime = SharePreferenceUtil.getInstance().get(SharePreferenceUtil.FREE_AD_START_TIME, 0L) as Long?
        Log.d("ReaderActivity", "reAddAd startFreeAdTime = $lastTime System.currentTimeMillis() = ${System.currentTimeMillis()}")

        return lastTime == null || System.currentTimeMillis() - lastTime >= FREE_TIME_LONG
    }
    /**
     * True from the sixth recorded app open onward, and only for users without the VIP preference
     * flag. A missing count reads as 0, giving false.
     */
    fun isNeedShowAd(): Boolean {
        val openAppTimes: Int? = SharePreferenceUtil.getInstance().get(SharePreferenceUtil.OPEN_APP_TIMES, 0) as Int?
        Log.d("ReaderActivity", "reAddAd isNeedShowAd = $openAppTimes")

        return openAppTimes != null && openAppTimes > 5 && !isVip()


    }
    /**
     * Set by the download listener's active callback and reset when the listener reports idle.
     */
    private var mHasShowDownloadActive = false
    /*
  是否全屏显示
  */
    private var isFullScreen: Boolean = false
    /*
   页面加载器
   */
    private var mPageLoader: PageLoader? = null
    /*
    侧边目录的Adapter
     */
    private var mCategoryAdapter: CategoryAdapter? = null
    /*
    夜间模式
     */
    private var isNightMode: Boolean = false
    /*
    屏幕常亮
     */
    private var mWakeLock: PowerManager.WakeLock? = null

    /*
    当前是否已存入书架
     */
    private var isCollected: Boolean = false

    /**
     * Guards the brightness observer so it is registered at most once between onStart and onStop.
     */
    private var isRegistered: Boolean = false
    /* 设置对话框 */
    private var mSettingDialog: ReadSettingDialog? = null
    /**
     * Set in onRewardVerify and cleared by showFreeAdDialog, so the free-ad dialog appears once
     * for each verified reward.
     */
    private var isRewardVerify: Boolean = false
    /* 动画 */
    private var mTopInAnim: Animation? = null
    /**
     * The four animation fields stay null until the first toggleMenu call loads them through
     * initMenuAnim.
     */
    private var mTopOutAnim: Animation? = null
    private var mBottomInAnim: Animation? = null
    private var mBottomOutAnim: Animation? = null
    /*
 书籍的唯一Id
  */
    private var mBookId: String? = null

    /**
     * The book from the intent, carrying the three ad flags set in initWidget into
     * createPageLoader.
     */
    private var mCollBook: CollBookBean? = null

    /************************类常量的声明区域************************/
    val EXTRA_COLL_BOOK: String = "extra_coll_book"
    /**
     * Key for the collected flag; a missing extra reads as false.
     */
    val EXTRA_IS_COLLECTED: String = "extra_is_collected"
    /**
     * Request code that onActivityResult checks before re-applying the full-screen setting.
     */
    val REQUEST_MORE_SETTING = 1
    /*********************************监听类常量********************************/
    /*
   Handler 的 标识
    */
    private val WHAT_CHAPTER = 1
    /**
     * mHandler's message ids. onDestroy removes both so that none runs after mPageLoader is
     * nulled.
     */
    private val WHAT_CATEGORY = 2
    /**
     * 免广告时长：30分钟
     */
    private val FREE_TIME_LONG = 30 * 60 * 1000

    /**
     * Called when the 20-second countdown ends. It hides the bar and stamps the time, so showRenew
     * keeps it hidden for the rest of the day.
     */
    override fun countLister() {
        Log.d("sss", "countLister")
        mViewDataBinding?.renewBar?.setVisibility(View.GONE)
        SharePreferenceUtil.getInstance().set(SharePreferenceUtil.SHOW_RENEW_READ_BAR, System.currentTimeMillis())
    }

    /**
     * Builds today's 00:00:00 and 23:59:59 in the default time zone and returns false when the
     * stored banner time falls between them. The default 0L is outside that range, so a user with
     * no stamp gets true.
     */
    fun showRenew():Boolean{
        val bannerShowTime:Long? =  SharePreferenceUtil.getInstance().get(SharePreferenceUtil.SHOW_RENEW_READ_BAR,0L)  as Long?
        val end = Date()
        val now  = Date()
        val start = Date()
        start.apply {
            hours = 0
            minutes= 0
            seconds = 0
        }
        val staTime = start.time
        end.apply {
            hours = 23
            minutes= 59
            seconds = 59
        }
        val endTime  = end.time
        bannerShowTime?.let {
            val storedDate = Date(it)
            val storedTime =  storedDate.time
            if(staTime<=storedTime && endTime>=storedTime){ //mean it is today ;
                return false
            }
        }
        return true // not in range ,now show the banner
    }
    /**
     * Layout inflated by BaseActivity for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_read
    }
    /**
     * Opens the VIP purchase screen without stamping the renewal time.
     */
    fun go2DredgeVip(){
        startActivity(Intent(this, DredgeVipActivity::class.java))
    }
    fun showFreeAdDialog(){
        // Cleared before showing, so a later onResume does not show the dialog again.
        isRewardVerify = false
        val dialog = InfoDialog()
                .setup("恭喜你，已成功免去30分钟广告", "我知道了", null,
                        { _, commonDialog ->
                            commonDialog.dismissAllowingStateLoss()
                        }, null, true)
        dialog.show(supportFragmentManager, "freeAd")
    }
    /**
     * Reads the VIP flag, defaulting to false. The !! throws if the preference helper returns
     * null.
     */
    fun  isVip():Boolean{
        val isVip :Boolean?=  SharePreferenceUtil.getInstance().get(SharePreferenceUtil.IS_VIP_NOMAL,false) as Boolean?

        return isVip!!
    }
    /**
     * Returns at once if the bar was already shown today. That also skips the status-1 ad-disable
     * step at the end, so on such a day an active VIP status here does not call
     * disableAdAndRefresh.
     */
    fun doVipStatus(data: UserVipInfoTable?){
        if(!showRenew()){
            return
        }
        if(data!=null){
            val vipReNewInfo:VipReNewInfo = VipReNewInfo()
            val nowTime = System.currentTimeMillis()
            // With no expire date, expiry falls back to the current time. The remaining time is
            // then near zero, and the adjustments below make it 0 or -1.
            var expireDate = java.util.Date()
            if (data.expireDate.isNotEmpty()){
                // Expiry is moved to 23:59:59 of its stated day, so the last day counts in full.
                expireDate = Utils.parseDate(data.expireDate, "yyyy-MM-dd")
                expireDate.hours = 23
                expireDate.minutes= 59
                expireDate.seconds = 59
            }
            val eTime = expireDate.time

            val timeDiv = eTime-nowTime
            Timber.d("doVipStatus timeDiv = $timeDiv")
            // Integer division truncates toward zero: 2.5 days left gives 2, and 1.5 days past
            // gives -1.
            val day:Long = (timeDiv)/(1000 * 60 * 60 * 24)
            var  leftDay = day
            // Pushes expired values one more day negative. 1.5 days past becomes -2, and 2 hours
            // past becomes -1 instead of 0.
            if(leftDay<=0){
                if(nowTime>eTime){
                    leftDay -=1
                }
            }
            // Less than one day left still counts as 1, so a membership ending in 5 hours shows "1
            // day left".
            if(leftDay == 0L){
                if(eTime>nowTime){
                    leftDay+=1
                }
            }
            // Type 1 always sets both titles. Types 2, 3 and 4 set the first title only inside a
            // window: status 1 with 1–5, 1–7 or 1–10 days left, or status 2 expired 1 to 3 days.
            // The second title depends on autoRenew being 1. Any other type sets neither title
            // here.
            when(data.vipType){
                1->{
                    vipReNewInfo.firstTitle = "会员卡限时特惠买1赠1，折合0.1元/天"
                    vipReNewInfo.secondTitle ="续费会员立享畅读特权"
                }
                2->{
                    if(data.autoRenew==1){
                        if(data.status==1){
                            if(leftDay>=1&& leftDay<=5){
                                vipReNewInfo.firstTitle = "您的会员资格还有${leftDay}天就要到期了"
                            }
                        }else if(data.status==2 && leftDay<0){
                            if(leftDay >= -3){
                                vipReNewInfo.firstTitle = "您的会员资格已经过期${0-leftDay}天了"
                            }
                        }
                        vipReNewInfo.secondTitle = "限时特惠买1赠1，折合0.1元/天，一路畅读"
                    }else{
                        if(data.status==1){
                            if(leftDay>=1&& leftDay<=5){
                                vipReNewInfo.firstTitle = "您的会员资格还有${leftDay}天就要到期了"
                            }
                        }else if(data.status==2 && leftDay<0){
                            if(leftDay >= -3){
                                vipReNewInfo.firstTitle = "您的会员资格已经过期${0-leftDay}天了"
                            }
                        }
                        vipReNewInfo.secondTitle ="续费会员立享畅读特权"
                    }
                }
                3->{
                    if(data.autoRenew==1){
                        if(data.status==1){
                            if(leftDay>=1&& leftDay<=7){
                                vipReNewInfo.firstTitle = "您的会员资格还有${leftDay}天就要到期了"
                            }
                        }else if(data.status==2 && leftDay<0){
                            if(leftDay >= -3){
                                vipReNewInfo.firstTitle = "您的会员资格已经过期${0-leftDay}天了"
                            }
                        }
                        vipReNewInfo.secondTitle = "限时特惠买1赠1，折合0.1元/天，一路畅读"
                    }else{
                        if(data.status==1){
                            if(leftDay>=1&& leftDay<=7){
                                vipReNewInfo.firstTitle = "您的会员资格还有${leftDay}天就要到期了"
                            }
                        }else if(data.status==2 && leftDay<0){
                            if(leftDay >= -3){
                                vipReNewInfo.firstTitle = "您的会员资格已经过期${0-leftDay}天了"
                            }
                        }
                        vipReNewInfo.secondTitle ="续费会员立享畅读特权"
                    }

                }
                4->{
                    if(data.autoRenew==1){
                        if(data.status==1){
                            if(leftDay>=1&& leftDay<=10){
                                vipReNewInfo.firstTitle = "您的会员资格还有${leftDay}天就要到期了"
                            }
                        }else if(data.status==2 && leftDay<0){
                            if(leftDay >= -3){
                                vipReNewInfo.firstTitle = "您的会员资格已经过期${0-leftDay}天了"
                            }
                        }
                        vipReNewInfo.secondTitle = "限时特惠买1赠1，折合0.1元/天，一路畅读"
                    }else{
                        if(data.status==1){
                            if(leftDay>=1&& leftDay<=10){
                                vipReNewInfo.firstTitle = "您的会员资格还有${leftDay}天就要到期了"
                            }
                        }else if(data.status==2 && leftDay<0){
                            if(leftDay >= -3){
                                vipReNewInfo.firstTitle = "您的会员资格已经过期${0-leftDay}天了"
                            }
                        }
                        vipReNewInfo.secondTitle ="续费会员立享畅读特权"
                    }

                }
            }
            // The bar appears only if both titles are non-empty. It is bound to the info and
            // starts the 20-second countdown that later hides it through countLister.
            if(vipReNewInfo.firstTitle.isNotEmpty() && vipReNewInfo.secondTitle .isNotEmpty()){
                timeCount.setTextView(mViewDataBinding?.renewTimeView)
                mViewDataBinding?.renewBar?.setVisibility(View.VISIBLE)
                mViewDataBinding?.renewInfo = vipReNewInfo
                timeCount.start()
            }
        }else{

            // Null VIP data hides the bar.
            mViewDataBinding?.renewBar?.setVisibility(View.GONE)

        }
        // An active VIP status turns ads off in the page loader once, guarded by
        // isNeedShowDredgeVip.
        if(data?.status==1){
            //vip用户
           if(isNeedShowDredgeVip ){
               isNeedShowDredgeVip = false
               mPageLoader?.disableAdAndRefresh()
           }
        }
    }
}
