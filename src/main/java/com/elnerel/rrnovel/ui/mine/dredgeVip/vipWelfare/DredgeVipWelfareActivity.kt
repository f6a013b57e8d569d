package com.elnerel.rrnovel.ui.mine.dredgeVip.vipWelfare

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.VipPrivilegeBindingBase

/**
 * The VIP benefits.
 */
class DredgeVipWelfareActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<VipPrivilegeBindingBase>(this, R.layout.activity_dredge_vip_welfare)
        binding.toolbar.title = "会员特权"
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }
}
