/*
 * Base class for the VIP information screens. Each subclass passes a layout, a title and an
 * optional page address through the constructor and adds nothing else.
 */
package com.elnerel.rrnovel.ui.mine.dredgeVip

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.webkit.WebView
import com.elnerel.rrnovel.R

/**
 * A VIP information page: its layout under a toolbar with the page title and a back arrow that closes it.
 * Given a url, the page loads it into the layout's web view.
 */
open class DredgeVipPageActivity(private val layoutId: Int, private val pageTitle: String, private val url: String? = null) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain a Toolbar with id toolbar; if it does not, the !! throws.
        val toolbar = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId).root.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = pageTitle
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        // With no url, no WebView is looked up, so such layouts need none; with a url, the layout
        // must contain R.id.webView.
        url?.let { findViewById<WebView>(R.id.webView)!!.loadUrl(it) }
    }
}
