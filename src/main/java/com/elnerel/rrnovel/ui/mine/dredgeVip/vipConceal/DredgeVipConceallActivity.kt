package com.elnerel.rrnovel.ui.mine.dredgeVip.vipConceal

import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipPageActivity

/**
 * The privacy policy of the VIP service.
 */
class DredgeVipConceallActivity : DredgeVipPageActivity(R.layout.activity_dredge_vip_conceal, "隐私政策", "file:///android_asset/html/privacy.html")
