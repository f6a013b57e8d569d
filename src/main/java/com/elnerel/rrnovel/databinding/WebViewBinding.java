/*
 * Binds the web view screen. The toolbar, refresh image, X5WebView and network-lost container fill
 * slots 1 to 4, and the root LinearLayout in slot 0 is kept here. The activity variable, id 5, is
 * stored by setActivity without setting a dirty bit or requesting a rebind. executeBindings binds
 * nothing, and invalidateAll marks the binding dirty with bit 0x2.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.webview.WebViewActivity;
import com.elnerel.rrnovel.ui.widget.txWebview.X5WebView;

@SuppressWarnings("unchecked")
public class WebViewBinding extends WebViewBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.toolbar, 1);
      sViewsWithIds.put(R.id.refresh_view, 2);
      sViewsWithIds.put(R.id.webView, 3);
      // Slot 4 must be a LinearLayout and slot 3 an X5WebView, as the constructor casts them.
      sViewsWithIds.put(R.id.networkLostContainer, 4);
    }

  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  
  public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 5 slots are the root plus the four ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5 /*numBindings*/, sIncludes, sViewsWithIds));
  }
  private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's order is network-lost container, refresh view, toolbar and web view, which is
    // slots 4, 2, 1 and 3.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[2]
        , (Toolbar) bindings[1]
        , (X5WebView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full invalidation sets 0x2. No method in this class sets any other bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  
  @Override
  public void setActivity(@Nullable WebViewActivity activity) {
      // Only the field changes: no flag is set and no rebind is requested.
      this.activity = activity;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only id 5 is accepted. A value that is not a WebViewActivity fails the cast.
    if (5 == variableId) {
      setActivity((WebViewActivity) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }
}
