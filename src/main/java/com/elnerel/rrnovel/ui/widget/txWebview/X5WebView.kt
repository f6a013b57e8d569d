/*
 * Web view that turns on JavaScript and DOM storage and installs a plain WebViewClient, all at
 * construction, so every inflated instance starts configured.
 */
package com.elnerel.rrnovel.ui.widget.txWebview

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * The app's web view: scripts and DOM storage on, links opened in the view itself.
 */
class X5WebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        setWebViewClient(WebViewClient())
    }
}
