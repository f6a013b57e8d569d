package com.elnerel.rrnovel.ui.mine.dredgeVip

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.elnerel.rrnovel.R
import com.elnerel.rrnovel.databinding.ToolbarLayoutBindingBase

/**
 * Common questions about the VIP membership.
 */
class DredgeVipProblemActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ToolbarLayoutBindingBase>(this, R.layout.activity_dredge_vip_problem)
        binding.toolbar.title = "常见问题"
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }
}
