package com.elnerel.rrnovel.ui.mine.dredgeVip.vipWelfare

import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipPageActivity

/**
 * The VIP benefits.
 */
class DredgeVipWelfareActivity : DredgeVipPageActivity(R.layout.activity_dredge_vip_welfare, "会员特权")
