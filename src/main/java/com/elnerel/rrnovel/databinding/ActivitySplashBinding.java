/*
 * Abstract binding for the splash screen with no bindable variables. Because nothing is bound from
 * data, activity code uses the four views, such as skipView and splashContainer, directly.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the splash layout's views that carry ids. The subclass fills them from its mapped view
 * array, and each field is final and set once in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull public final ImageView appIcon;
    /**
     * appName is an ImageView, not a TextView, so the name is shown as an image and text setters
     * do not apply to it.
     */
    @NonNull public final ImageView appName;
    @NonNull public final TextView skipView;
    @NonNull public final FrameLayout splashContainer;
  protected ActivitySplashBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, ImageView appIcon, ImageView appName, TextView skipView, FrameLayout splashContainer) {
    super(bindingComponent, root_, localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.skipView = skipView;
    this.splashContainer = splashContainer;
  }
}
