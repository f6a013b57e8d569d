/*
 * Base binding for the about screen, giving callers direct typed access to its app bar, toolbar,
 * logo and three text views.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding base for the about screen. It holds six views, each assigned once in the constructor and
 * never null. It declares no variables, so nothing here rebinds.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * The fields are public and final, so callers read views straight off the binding and cannot
   * reassign them.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView copyrightText;

  protected ActivityAboutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView nameText, ImageView logoImage, TextView versionText,
      Toolbar toolbar, TextView copyrightText) {
    // The local field count goes unchanged to ViewDataBinding; it is the number of observable
    // slots a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.nameText = nameText;
    this.logoImage = logoImage;
    this.versionText = versionText;
    this.toolbar = toolbar;
    this.copyrightText = copyrightText;
  }
}
