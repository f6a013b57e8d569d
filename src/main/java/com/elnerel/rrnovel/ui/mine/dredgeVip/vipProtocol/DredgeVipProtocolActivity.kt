package com.elnerel.rrnovel.ui.mine.dredgeVip.vipProtocol

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.ToolbarTitleBindingBase

/**
 * The VIP service agreement.
 */
class DredgeVipProtocolActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ToolbarTitleBindingBase>(this, R.layout.activity_dredge_vip_protocol)
        binding.toolbar.title = "会员服务协议"
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }
}
