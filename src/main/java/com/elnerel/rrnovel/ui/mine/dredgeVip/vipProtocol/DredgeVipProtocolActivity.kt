package com.elnerel.rrnovel.ui.mine.dredgeVip.vipProtocol

import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipPageActivity

/**
 * The VIP service agreement.
 */
class DredgeVipProtocolActivity : DredgeVipPageActivity(R.layout.activity_dredge_vip_protocol, "会员服务协议", "file:///android_asset/html/protocol.html")
