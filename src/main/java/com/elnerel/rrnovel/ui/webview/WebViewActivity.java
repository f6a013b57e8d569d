/*
 * Displays a web page passed in the starting Intent, inside a layout whose toolbar back arrow
 * closes the activity. initData reads the address once. loadPage then chooses between the web view
 * and the offline view each time it runs, both at start and on every refresh tap.
 */
package com.elnerel.rrnovel.ui.webview;

import android.content.Intent;
import android.view.View;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.WebViewBinding;
import com.elnerel.rrnovel.ui.base.BaseActivity;
import com.elnerel.rrnovel.util.DeviceInfo;

/**
 * Shows the page whose address comes in Intent.EXTRA_TEXT; offline it shows the network-lost view, whose
 * refresh button loads the page again.
 */
public final class WebViewActivity extends BaseActivity<WebViewBinding, WebViewViewModel> {
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void setViewModel() {
        getViewDataBinding().setActivity(this);
    }

    @Override
    protected void initWidget() {
        setSupportActionBar(getViewDataBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getViewDataBinding().toolbar.setNavigationOnClickListener(view -> finish());
        getViewDataBinding().refreshView.setOnClickListener(view -> loadPage());
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        loadPage();
    }

    private void loadPage() {
        boolean online = DeviceInfo.isNetworkAvailable(this);
        // The two views are always toggled together, so exactly one of them is visible after every
        // call.
        getViewDataBinding().networkLostContainer.setVisibility(online ? View.GONE : View.VISIBLE);
        getViewDataBinding().webView.setVisibility(online ? View.VISIBLE : View.GONE);
        // When the extra is missing, url is null and nothing is loaded, although the web view is
        // still shown while online.
        if (online && url != null) {
            getViewDataBinding().webView.loadUrl(url);
        }
    }
}
