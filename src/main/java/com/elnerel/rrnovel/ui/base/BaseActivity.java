/*
 * Base for data-bound Dagger activities. If setViewModel assigned viewModel, its toast and waiting
 * LiveData are routed to showToast and showWaiting. Each instance is registered with EventBus from
 * onCreate to onDestroy, and an event with code 101 carrying a WxPayResultEvent reaches the
 * overridable dealWxpayResule. findView keeps a per-activity cache of view lookups.
 */
package com.elnerel.rrnovel.ui.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.elnerel.rrnovel.data.bean.WaitingToken;
import com.elnerel.rrnovel.data.bean.event.EventBusEvent;
import com.elnerel.rrnovel.data.bean.event.WxPayResultEvent;
import com.elnerel.rrnovel.ui.webview.WebViewActivity;
import com.elnerel.rrnovel.util.EventListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Injects, binds the layout, then calls setViewModel, initWidget and initData, and shows the
 * view model's toasts and waiting dialog.
 */
public abstract class BaseActivity<T extends ViewDataBinding, D extends BaseViewModel> extends DaggerAppCompatActivity {
    /**
     * Must be assigned in setViewModel; the observers are attached only when it is non-null after
     * initData.
     */
    protected D viewModel;
    /**
     * Not assigned in this class; showToast calls it directly, so it has to be set before the
     * first toast.
     */
    protected EventListener toastUtil;
    private T viewDataBinding;
    private ProgressDialog waitingDialog;
    private HashMap<Integer, View> viewCache;

    public T getViewDataBinding() {
        return viewDataBinding;
    }

    protected abstract int getLayoutId();

    protected void setViewModel() {
    }

    protected abstract void initWidget();

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists before setViewModel and initWidget run, so subclasses can use
        // getViewDataBinding in both.
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        setViewModel();
        initWidget();
        initData();
        if (viewModel != null) {
            // Using this activity as the lifecycle owner ties delivery to its lifecycle. A value
            // set during initData still arrives, because LiveData hands its latest value to a new
            // active observer.
            viewModel.toastEvent().observe(this, this::showToast);
            viewModel.waitingEvent().observe(this, token -> showWaiting(token, "加载中"));
        }
        // EventBus rejects a class with no @Subscribe method; onEventBusEvent gives every subclass
        // one, so registration succeeds.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no event reaches a destroyed activity, and dismisses the
        // dialog so it is not left on a window that is going away.
        EventBus.getDefault().unregister(this);
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        super.onDestroy();
    }

    public void showToast(String message) {
        toastUtil.showToast(message);
    }

    /**
     * A null token, or one that is not waiting, dismisses any open dialog. Otherwise a single
     * dialog, built the first time it is needed, is reused and shown again with the new message.
     */
    public void showWaiting(WaitingToken token, String message) {
        if (token != null && token.getWaiting()) {
            if (waitingDialog == null) {
                waitingDialog = new ProgressDialog(this);
            }
            waitingDialog.setMessage(message);
            waitingDialog.show();
        } else if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(EventBusEvent event) {
        // Delivered on the main thread. Events other than code 101 with a WxPayResultEvent payload
        // are ignored here.
        if (event.getCode() == 101 && event.getData() instanceof WxPayResultEvent) {
            dealWxpayResule((WxPayResultEvent) event.getData());
        }
    }

    /**
     * Empty here; subclasses override it to act on the result.
     */
    public void dealWxpayResule(WxPayResultEvent event) {
    }

    public void openUrl(String url) {
        // The URL travels as EXTRA_TEXT, so WebViewActivity has to read it under that key.
        startActivity(new Intent(this, WebViewActivity.class).putExtra(Intent.EXTRA_TEXT, url));
    }

    public void openWebPage(String url) {
        openUrl(url);
    }

    /**
     * Caches lookups by id. A null result is stored too, but get then returns null, so the next
     * call searches again; views that were found are reused from the cache.
     */
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * This method and findCachedViewById both route to findView and share its cache.
     */
    public View _$_findCachedViewById(int id) {
        return findView(id);
    }

    public View findCachedViewById(int id) {
        return findView(id);
    }
}
