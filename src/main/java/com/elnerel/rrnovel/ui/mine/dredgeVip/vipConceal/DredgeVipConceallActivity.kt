package com.elnerel.rrnovel.ui.mine.dredgeVip.vipConceal

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.ToolbarBindingBase

/**
 * The privacy policy of the VIP service.
 */
class DredgeVipConceallActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ToolbarBindingBase>(this, R.layout.activity_dredge_vip_conceal)
        binding.toolbar.title = "隐私政策"
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }
}
