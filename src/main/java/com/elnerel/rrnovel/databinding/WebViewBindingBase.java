/*
 * Holds the web view screen's four views as public final fields, set once by the subclass
 * constructor. It also holds a protected activity field that subclasses fill through the abstract
 * setActivity. WebViewBinding reaches that setter through setVariable with id 5.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnerel.rrnovel.ui.webview.WebViewActivity;
import com.elnerel.rrnovel.ui.widget.txWebview.X5WebView;

@SuppressWarnings("unchecked")
public abstract class WebViewBindingBase extends ViewDataBinding {
    @NonNull public final LinearLayout networkLostContainer;
    @NonNull public final ImageView refreshView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final X5WebView webView;
  /**
   * The field is non-final and stays null until setActivity runs, and setActivity may also store
   * null.
   */
  protected WebViewActivity activity;
  /**
   * The view parameters come in the order container, refresh view, toolbar, web view.
   * localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected WebViewBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount, LinearLayout networkLostContainer, ImageView refreshView, Toolbar toolbar, X5WebView webView) {
    super(bindingComponent, root_, localFieldCount);
    this.networkLostContainer = networkLostContainer;
    this.refreshView = refreshView;
    this.toolbar = toolbar;
    this.webView = webView;
  }
  /**
   * Subclasses decide what storing the activity triggers. WebViewBinding only assigns the field.
   */
  public abstract void setActivity(@Nullable WebViewActivity activity);
}
