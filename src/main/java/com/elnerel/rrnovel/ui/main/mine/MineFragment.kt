/*
 * Builds the account screen: it sends taps on the avatar and the menu rows to login, reading
 * history, settings, about, share, questionnaire and VIP screens, and it styles the VIP row from
 * the user's stored VIP record. initData asks the view model to load that record and then observes
 * its LiveData, so doVipInfo runs on each delivered value. doVipInfo turns the record's end date
 * into a whole-day count that decides the row's look and when the end date turns red. onResume
 * refreshes the welcome line from the view model's login state.
 */
package com.elnerel.rrnovel.ui.main.mine

import android.arch.lifecycle.Observer
import android.content.Intent
import android.view.View
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.data.bean.response.VipReNewInfo
import com.elnerel.rrnovel.data.db.table.UserVipInfoTable
import com.elnerel.rrnovel.databinding.FragmentMineBinding
import com.elnerel.rrnovel.ui.base.BaseFragment
import com.elnerel.rrnovel.ui.main.MainActivity
import com.elnerel.rrnovel.ui.mine.about.AboutActivity
import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity
import com.elnerel.rrnovel.ui.mine.history.ReadingHistoryActivity
import com.elnerel.rrnovel.ui.mine.login.LoginActivity
import com.elnerel.rrnovel.ui.mine.settings.SettingsActivity
import com.elnerel.rrnovel.ui.webview.WebViewActivity
import com.elnerel.rrnovel.util.MobileUtil
import com.elnerel.rrnovel.util.Utils
import timber.log.Timber
import java.util.Date

class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>() {

    companion object {
        val TAG = "MineFragment"

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Each listener uses safe calls on the binding, so no listener is set while the binding is
     * null.
     */
    override fun initWidget(root: View?) {
        viewDataBinding?.ivAvatar?.setOnClickListener { login() }
        viewDataBinding?.readingHistoryRl?.setOnClickListener { go2History() }
        viewDataBinding?.settingsRl?.setOnClickListener { go2Setting() }
        viewDataBinding?.aboutRl?.setOnClickListener { go2About() }
        viewDataBinding?.shareRl?.setOnClickListener {
            initShare()
        }
        viewDataBinding?.questionnaireRl?.setOnClickListener {
            go2Questionnaire()
        }
        viewDataBinding?.vipRl?.setOnClickListener {
            go2DredgeVip()
        }

    }

    /**
     * The fragment is the lifecycle owner, so doVipInfo only receives values while the fragment is
     * active.
     */
    override fun initData() {
        viewModel?.loadUserVipInfo()
        viewModel?.userVipInfo?.observe(this, Observer {
            doVipInfo(it)
        })

    }

    /**
     * A null record means there is no VIP data and falls through to the plain non-VIP styling;
     * otherwise the remaining days are computed before the status decides the styling.
     */
    fun doVipInfo(vipInfo: UserVipInfoTable?) {
        if (null != vipInfo) {
            var vipReNewInfo = VipReNewInfo()
            val now = System.currentTimeMillis()
            var date = Date()
            if (vipInfo!!.endTime.isNotEmpty()) {
                // The end date is stored as yyyy-MM-dd and then pushed to 23:59:59, so membership
                // lasts through the whole end day.
                date = Utils.parseDate(vipInfo!!.endTime, "yyyy-MM-dd")
                date.hours = 23
                date.minutes = 59
                date.seconds = 59
            }
            val timeDiv = (date.time).minus(now)
            Timber.d("doVipStatus timeDiv = $timeDiv")
            // Whole days left; a passed end date is moved one day back, a remaining part of a day counts as one day
            var days = timeDiv / (1000 * 60 * 60 * 24)
            // Division truncates toward zero. With 12 hours left, 12h/24h gives 0, and the next
            // line makes it 1. If it ended 2 hours ago, the result is 0 and becomes -1. If it
            // ended 30 hours ago, the result is -1 and becomes -2. So negative values count days
            // since expiry.
            if (days <= 0 && now>date.time)days -= 1
            if (days == 0L && date.time>now )days += 1
            // Status 1 shows the active style with the end time visible, and status 2 shows the
            // non-active style with the end time hidden. Any other status leaves the row as it
            // was.
            when (vipInfo!!.vipStatus) {
                1 -> {
                    viewDataBinding?.vipRl?.setBackgroundDrawable(resources.getDrawable(R.drawable.icon_dredge_vip_success_bg))
                    viewDataBinding?.strVipEndTime?.visibility = View.VISIBLE
                    viewDataBinding?.strVipEndTime?.text =resources.getString(R.string.dredge_vip_end_time_2,vipInfo.endTime)
                    viewDataBinding?.strReNewTips?.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_rect_vip_dredge))
                    viewDataBinding?.strReNewTips?.text= resources.getString(R.string.mine_renew_vip_now)
                    // Mark the end date red when it comes close; how close depends on the VIP type
                    when (vipInfo.vipType) {
                        // Types outside 2, 3 and 4 never turn red here. The color is only ever set
                        // to red and is not reset in this method.
                        2 -> {
                            if (days in 1..5) {
                                viewDataBinding?.strVipEndTime?.setTextColor(resources.getColor(R.color.red))
                            }
                        }
                        3 -> {
                            if (days in 1..7) {
                                viewDataBinding?.strVipEndTime?.setTextColor(resources.getColor(R.color.red))
                            }
                        }
                        4 -> {
                            if (days in 1..10) {
                                viewDataBinding?.strVipEndTime?.setTextColor(resources.getColor(R.color.red))
                            }
                        }
                        else -> {
                        }
                    }
                }
                2 -> {
                    viewDataBinding?.vipRl?.setBackgroundDrawable(resources.getDrawable(R.drawable.icon_mine_vip_bg))
                    viewDataBinding?.strVipEndTime?.visibility = View.GONE
                    // The end time text is filled in even though the view is gone, so only
                    // visibility has to change for it to appear.
                    viewDataBinding?.strVipEndTime?.text =resources.getString(R.string.dredge_vip_end_time_2,vipInfo.endTime)
                    viewDataBinding?.strReNewTips?.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_rect_vip_no_dredge))
                    viewDataBinding?.strReNewTips?.text= resources.getString(R.string.mine_dredge_vip_now)
                    // By the rounding above, days between -1 and -3 means the membership ended
                    // less than about 72 hours ago. Type 1 is excluded from the warning.
                    if (vipInfo.vipType != 1&&(days < 0&&days>=-3)) {

                        viewDataBinding?.strVipEndTime?.setTextColor(resources.getColor(R.color.red))
                    }
                }
                else -> {

                }
            }

        } else {
            // This matches the status 2 styling, except that the end time text and color are left
            // untouched.
            viewDataBinding?.vipRl?.setBackgroundDrawable(resources.getDrawable(R.drawable.icon_mine_vip_bg))
            viewDataBinding?.strVipEndTime?.visibility = View.GONE
            viewDataBinding?.strReNewTips?.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_rect_vip_no_dredge))
            viewDataBinding?.strReNewTips?.text= resources.getString(R.string.mine_dredge_vip_now)
        }
    }

    /**
     * This exposes the view model to the layout's data binding expressions.
     */
    override fun setViewModel() {
        viewDataBinding?.viewModel = viewModel
    }

    override fun onResume() {
        super.onResume()
        // Running this on every resume means that coming back from LoginActivity shows the masked
        // mobile number without recreating the fragment.
        if (viewModel?.isLogin == true) {
            viewDataBinding?.strWelcome?.text = MobileUtil.maskMobileNo(viewModel!!.mobile)
        } else {
            viewDataBinding?.strWelcome?.text = getString(R.string.mine_default_welcome)
        }
    }

    private fun login() {
        // Tapping the avatar does nothing once the user is logged in.
        if (viewModel?.isLogin == true) return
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

    fun initShare() {
        // The share action depends on the host being MainActivity, and it is skipped while that
        // activity's shareUtil is null.
        if ((activity as MainActivity).shareUtil != null) {
            (activity as MainActivity).shareUtil!!.share(context!!)
        }
    }

    fun go2Questionnaire() {
        // The form address is passed to WebViewActivity under Intent.EXTRA_TEXT.
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(Intent.EXTRA_TEXT, "https://survey.example/form/")
        startActivity(intent)
    }

    fun go2DredgeVip() {
        val intent = Intent(context, DredgeVipActivity::class.java)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
