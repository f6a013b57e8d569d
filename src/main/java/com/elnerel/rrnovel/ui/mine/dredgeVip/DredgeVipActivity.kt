/*
 * Runs the membership purchase screen: it shows the price tiers from the view model, tracks which
 * tier is selected and starts an Alipay or WeChat payment for it. Price data fills costList, which
 * the horizontal adapter shares, and lastClickPosition marks the tier that the pay dialog and
 * order creation read. The pay dialog makes an order, and the resulting orderDredgeData chooses
 * the payment channel. The channel's outcome leads to queryPayResult, which polls through mHandler
 * while the server reports a pending status. The final result updates the header and shows a
 * success dialog.
 */
package com.elnerel.rrnovel.ui.mine.dredgeVip

import android.Manifest
import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.alipay.sdk.app.PayTask
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.data.bean.event.WxPayResultEvent
import com.elnerel.rrnovel.data.bean.response.CostMemberInfo
import com.elnerel.rrnovel.data.bean.response.DredgeVipMemberResponse
import com.elnerel.rrnovel.data.bean.response.OrderDredgeParmer
import com.elnerel.rrnovel.data.bean.response.PayRequest
import com.elnerel.rrnovel.data.bean.response.PayResult
import com.elnerel.rrnovel.data.db.table.UserVipInfoTable
import com.elnerel.rrnovel.databinding.ActivityDredgeVipBinding
import com.elnerel.rrnovel.ui.base.BaseActivity
import com.elnerel.rrnovel.ui.main.bookStore.adapter.GridSpacingDecoration
import com.elnerel.rrnovel.ui.mine.dredgeVip.payRecords.PayRecordsActivity
import com.elnerel.rrnovel.ui.mine.dredgeVip.vipWelfare.DredgeVipWelfareActivity
import com.elnerel.rrnovel.ui.mine.login.LoginActivity
import com.elnerel.rrnovel.ui.widget.AliPayResultParser
import com.elnerel.rrnovel.ui.widget.dialog.DredgeSuccessDialog
import com.elnerel.rrnovel.ui.widget.dialog.VipCostDialog
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import timber.log.Timber

class DredgeVipActivity : BaseActivity<ActivityDredgeVipBinding, DredgeVipViewModel>() {
    /**
     * Shares costList with the activity, so changes to the list only appear after
     * notifyDataSetChanged.
     */
    var vipCostAdapter: VipCostNumAdapter? = null
    /**
     * Index into costList of the selected tier; doListData and onCostItemClick keep it in step
     * with the items' select flags.
     */
    var lastClickPosition = 0
    var api: IWXAPI? = null
    var costList = mutableListOf<CostMemberInfo>()
    private val PERMISSIONS_REQUEST_CODE = 1002

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg?.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST") val payResult =
                        AliPayResultParser(msg?.obj as Map<String, String>)
                    // These two reads are not used; only the memo decides the branch below.
                    payResult.resultStatus
                    payResult.result
                    val resultMemo = payResult.memo
                    // An empty memo, or a memo without the cancellation phrase, is treated as a
                    // finished payment and confirmed with the server; only the cancellation text
                    // gives the toast.
                    if (TextUtils.isEmpty(resultMemo) || !resultMemo.contains("操作已经取消")) {
                        //发起支付查询
                        queryPayResult(1)
                    } else {
                        showToast("支付已取消")
                    }
                }
                // A delayed re-query: msg.obj holds the payMode that doPayResult stored for status
                // 7.
                QUERY_PAY -> queryPayResult(msg?.obj as Int)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dredge_vip
    }

    override fun setViewModel() {
        viewDataBinding?.viewModel = viewModel
        viewDataBinding?.setLifecycleOwner(this)
        viewDataBinding?.activity = this
    }

    override fun initWidget() {
        requestPermission()
        viewDataBinding?.toolbar?.setNavigationOnClickListener { onBackPressed() }
        viewDataBinding?.oriCostText?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        viewDataBinding?.payRecord?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        viewDataBinding?.payLayout?.setOnClickListener {
            showPayDialog()
        }

        viewDataBinding?.nomalProblem?.setOnClickListener {
            go2NomalProblem()
        }

        viewDataBinding?.payRecord?.setOnClickListener {
            go2PayRecords()
        }

        // The toolbar height sets the threshold. For example, with a 150 px toolbar, scrollY 120
        // keeps the translucent colours and scrollY 200 switches the status bar, toolbar and title
        // to the solid ones.
        viewDataBinding?.scrollView?.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            Timber.d("viewDataBinding?.scrollView?  = $scrollY toolbar?.height = ${viewDataBinding?.toolbarLayout?.height}")

            if (scrollY <= (viewDataBinding?.toolbar?.height!!)) {
                //过渡区域
                ImmersionBar.with(this)
                        .statusBarColor(R.color.colorPrimary_tran)
                        .init()
                viewDataBinding?.toolbar?.setBackgroundColor(resources.getColor(R.color.colorPrimary_tran))
                viewDataBinding?.dredgeVipTitle?.setTextColor(resources.getColor(R.color.color_book_list_title_text_color_tran))
            } else {
                ImmersionBar.with(this)
                        .statusBarColor(R.color.color_dredge_vip_toolbar_bg)
                        .init()
                viewDataBinding?.toolbar?.setBackgroundColor(resources.getColor(R.color.color_dredge_vip_toolbar_bg))
                viewDataBinding?.dredgeVipTitle?.setTextColor(resources.getColor(R.color.color_dredge_vip_toolbar_text))
            }
        }
    }

    override fun initData() {
        super.initData()
        // The adapter must be attached before prices arrive, because doListData only refreshes the
        // existing adapter.
        initCostList()
        viewModel?.loadMemberPrices()
        // LiveData hands its current value to an observer when it becomes active, so registering
        // after the load call still receives the result.
        viewModel?.dredgeVipMemberData?.observe(this, Observer {
            doListData(it!!)
        })
        viewModel?.orderDredgeData?.observe(this, Observer {
            it?.let {
                // payMode 1 carries an Alipay order string; payMode 2 carries WeChat prepay
                // fields; any other value does nothing.
                if (it.payMode == 1) {
                    //支付宝支付
                    go2aliPay(it.aliOrderString)
                } else if (it.payMode == 2) {
                    //微信支付
                    getWxPay(it)
                }
            }
        })

        viewModel?.payResultData?.observe(this, Observer {
            // A null value is skipped; doPayResult resets the value to null after a final status.
            doPayResult(it ?: return@Observer)
        })

        viewModel?.loadUserVipInfo()
        viewModel?.userVipInfo?.observe(this, Observer {
            doUserVipStatus(it)
        })
    }

    /**
     * Sets the header from the stored membership: an active member sees the end time and the
     * member artwork, and an overdue member sees the default artwork. Other status values leave
     * the header unchanged.
     */
    fun doUserVipStatus(it: UserVipInfoTable?) {
        it?.let {
            when (it.vipStatus) {
                DredgeVipActivity.VIP_STATUS_NOMAL -> {
                    viewDataBinding?.vipEndTime?.visibility = View.VISIBLE
                    viewDataBinding?.vipEndTime?.text =
                            resources.getString(R.string.dredge_vip_end_time, it.endTime)

                    viewDataBinding?.headerLayout?.setBackgroundDrawable(
                            resources.getDrawable(R.drawable.icon_dredge_vip_success_bg)
                    )

                    viewDataBinding?.vipStatus?.setImageDrawable(
                            resources.getDrawable(R.drawable.dredge_vip)
                    )

                }
                DredgeVipActivity.VIP_STATUS_OVERDUE -> {
                    viewDataBinding?.vipEndTime?.visibility = View.GONE
                    viewDataBinding?.headerLayout?.setBackgroundDrawable(
                            resources.getDrawable(R.drawable.icon_mine_vip_bg)
                    )
                    viewDataBinding?.vipStatus?.setImageDrawable(
                            resources.getDrawable(R.drawable.no_dredge_vip)
                    )
                }
            }
        } ?: {

            viewDataBinding?.vipEndTime?.visibility = View.GONE
            viewDataBinding?.headerLayout?.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.icon_mine_vip_bg)
            )
            viewDataBinding?.vipStatus?.setImageDrawable(
                    resources.getDrawable(R.drawable.no_dredge_vip)
            )
        }()
    }

    /**
     * Only the success case changes the header; false leaves it as it is.
     */
    fun refreshDredgeVipStatus(success: Boolean) {
        if (success) {
            viewDataBinding?.headerLayout?.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.icon_dredge_vip_success_bg)
            )
            viewDataBinding?.vipStatus?.setImageDrawable(
                    resources.getDrawable(R.drawable.dredge_vip)
            )
        }
    }

    fun doPayResult(data: PayResult) {
        // Status 2 counts as paid and 3 as failed; both clear payResultData so the result is not
        // replayed to a later observer. Status 7 schedules another query one second later. Any
        // other status stops polling.
        when (data.status) {
            2 -> {
                showDredgeSuccessDialog()
                refreshDredgeVipStatus(true)
                viewModel?.payResultData?.value = null
            }
            3 -> {
                viewModel?.payResultData?.value = null
                showToast("支付失败")
            }
            7 -> {
                // The payMode travels in msg.obj, so the repeated query uses the same channel.
                // With status 7 returned three times in a row, the query runs about 1, 2 and 3
                // seconds after the first one.
                val msg = Message()
                msg.what = QUERY_PAY
                msg.obj = data.payMode
                mHandler.sendMessageDelayed(msg, 1000)
            }
        }
    }

    fun initCostList() {
        vipCostAdapter = VipCostNumAdapter(this, costList)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewDataBinding?.recyclerView?.addItemDecoration(GridSpacingDecoration(5, 5))
        viewDataBinding?.recyclerView?.layoutManager = layoutManager
        viewDataBinding?.recyclerView?.adapter = vipCostAdapter
        vipCostAdapter?.setOnCostItemClickListener(object : VipCostNumAdapter.OnCostItemClickListener {
            override fun onCostItemClick(position: Int, info: CostMemberInfo?) {
                // Clamps a stale index after the list shrinks: with last=3 and a new list of 3
                // items, it becomes 2.
                if (lastClickPosition >= costList.size)
                    lastClickPosition = costList.size - 1
                // With last=2, tapping position 0 clears item 2's flag, sets item 0's flag and
                // makes last 0. Tapping the selected item again changes nothing but the text
                // refresh.
                if (position != lastClickPosition) {
                    costList[lastClickPosition].select=false
                    info?.select = true
                    lastClickPosition = position

                }
                viewDataBinding?.vipRemark?.text = info?.remark

                vipCostAdapter?.notifyDataSetChanged()
                // Active members see the renew wording and others see the buy wording, both built
                // from the tapped tier's limitPrice.
                if (viewModel?.userVipInfo?.value?.vipStatus == VIP_STATUS_NOMAL) {
                    viewDataBinding?.costText?.text =
                            resources.getString(
                                    R.string.dredge_vip_renew_now, info?.limitPrice.toString()
                            )
                } else {
                    viewDataBinding?.costText?.text =
                            resources.getString(
                                    R.string.dredge_vip_cost_now, info?.limitPrice.toString()
                            )

                }
                viewDataBinding?.oriCostText?.text =
                        resources.getString(R.string.dredge_vip_cost_ori, info?.originPrice.toString())

            }
        })
    }

    fun doListData(data: DredgeVipMemberResponse) {
        // The whole list is replaced on each load, and the last tier becomes the default
        // selection.
        costList.clear()
        data.memberPrices?.let {
            if (it.isNotEmpty()) {
                for (info: CostMemberInfo in it) {
                    costList.add(info)
                }
                costList[costList.size - 1].select = true
                // keep the tracked selection in line with the preselected last item
                lastClickPosition = costList.size - 1
                if (viewModel?.userVipInfo?.value?.vipStatus == VIP_STATUS_NOMAL) {
                    viewDataBinding?.costText?.text =
                            resources.getString(
                                    R.string.dredge_vip_renew_now, costList[costList.size - 1].limitPrice.toString()
                            )
                } else {
                    viewDataBinding?.costText?.text =
                            resources.getString(
                                    R.string.dredge_vip_cost_now, costList[costList.size - 1].limitPrice.toString()
                            )

                }

                viewDataBinding?.oriCostText?.text = resources.getString(
                        R.string.dredge_vip_cost_ori,
                        costList[costList.size - 1].originPrice.toString()
                )

                viewDataBinding?.vipRemark?.text = costList[costList.size - 1].remark

            }
        }
        // With two or more tiers the pay button is shown; with one or none the pay-record link is
        // hidden instead.
        if (costList.size > 1) {
            viewDataBinding?.payLayout?.visibility = View.VISIBLE

        } else {
            viewDataBinding?.payRecord?.visibility = View.GONE

        }
        vipCostAdapter?.notifyDataSetChanged()


    }

    fun go2PayCostPararn(info: PayRequest) {
        // The amount and pay type come from the dialog, and the tier id comes from the current
        // selection in costList.
        viewModel?.createOrder(info.amount, info.payType, costList[lastClickPosition].id)

    }

    fun getWxPay(info: OrderDredgeParmer) {
        // The server's prepay fields are copied into a PayReq as they are; the outcome returns
        // later as a WxPayResultEvent handled in dealWxpayResule.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        info.wxPay?.let {
            val request = PayReq()
            request.appId = it.appId
            request.partnerId = it.partnerId
            request.prepayId = it.prepayId
            request.nonceStr = it.noncestr
            request.timeStamp = it.timestamp
            request.packageValue = it.wxPackage
            request.sign = it.sign
            api!!.sendReq(request)
        }
    }

    fun showPayDialog() {
        // A user who is not logged in is sent to login, and no dialog opens.
        if (!viewModel?.isLogin()!!) {
            //未登录则跳转到登陆页
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            // The dialog shows the selected tier's name and price; confirming clears the previous
            // order first, so the observer reacts only to the new one.
            VipCostDialog()
                    .setup(costList[lastClickPosition].name, costList[lastClickPosition].limitPrice,
                            { _, dialog, payRequest ->
                                //重置支付信息
                                viewModel?.orderDredgeData?.value = null
                                //进行支付
                                go2PayCostPararn(payRequest)

                                dialog.dismissAllowingStateLoss()

                            }
                    )
                    .show(supportFragmentManager, "go2pay")
        }
    }

    fun go2NomalProblem() {
        startActivity(Intent(this, DredgeVipProblemActivity::class.java))

    }

    fun go2Welfare() {
        startActivity(Intent(this, DredgeVipWelfareActivity::class.java))

    }

    fun go2PayRecords() {
        startActivity(Intent(this, PayRecordsActivity::class.java))

    }

    /**
     * Only a successful WeChat event starts the server query with payMode 2; failure or cancel
     * events are left to the base class.
     */
    override fun dealWxpayResule(event: WxPayResultEvent) {
        super.dealWxpayResule(event)
        if (event.success) {
            queryPayResult(2)
        }
    }

    /**
     * Needs the current order's outTradeNo, so it must only run after orderDredgeData holds an
     * order; a null id makes the non-null assertion throw.
     */
    fun queryPayResult(payMode: Int) {
        viewModel?.let { it ->
            val id = viewModel?.orderDredgeData?.value?.outTradeNo
            it.queryPayResult(id!!, payMode)
        }
    }

    fun showDredgeSuccessDialog() {
        // Confirming refreshes the stored membership, which reaches doUserVipStatus through the
        // userVipInfo observer.
        DredgeSuccessDialog()
                .setConfirmListener { _, dialog ->
                    viewModel?.refreshVipInfo()
                    dialog.dismissAllowingStateLoss()
                }
                .let {
                    // commitAllowingStateLoss lets the dialog be added even if a delayed result
                    // arrives after the activity state was saved.
                    supportFragmentManager.beginTransaction()
                            .add(it, "dredgeSuccess")
                            .commitAllowingStateLoss()
                }
    }
    /**
     * 请求权限
     */
    private fun requestPermission() {
        // Both permissions are requested together if either one is missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSIONS_REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for other request codes are ignored.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            if (grantResults.isEmpty()) {
                //grantResults数组如果为空代表用户拒绝授予权限
                showToast(getString(R.string.permission_rejected))
            } else {
                for (item in grantResults) {
                    if (item == PackageManager.PERMISSION_DENIED) {
                        //用户拒绝授予权限
                        showToast(getString(R.string.permission_rejected))
                        // Returns at the first denial, so one toast is shown however many
                        // permissions were refused.
                        return
                    }
                }
            }
        }
    }

    fun go2aliPay(orderInfo: String) {
        // payV2 runs on a new worker thread, and its result map goes back to the main thread
        // through mHandler as an SDK_PAY_FLAG message.
        val alipayRunnable = Runnable {
            val alipay = PayTask(this@DredgeVipActivity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val alipayThread = Thread(alipayRunnable)
        alipayThread.start()
    }

    companion object {
        /**
         * Message codes that tell mHandler an Alipay result from a delayed pay query.
         */
        val SDK_PAY_FLAG = 11
        val QUERY_PAY = 12
        /**
         * Membership status values compared with UserVipInfoTable.vipStatus: the first means
         * active (end time shown, renew wording), the second means overdue.
         */
        private const val VIP_STATUS_NOMAL = 1
        private const val VIP_STATUS_OVERDUE = 2
    }
}
