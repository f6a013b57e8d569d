package com.elnerel.rrnovel.ui.mine.dredgeVip

import com.elnerel.rrnovel.R

/**
 * Common questions about the VIP membership.
 */
class DredgeVipProblemActivity : DredgeVipPageActivity(R.layout.activity_dredge_vip_problem, "常见问题")
