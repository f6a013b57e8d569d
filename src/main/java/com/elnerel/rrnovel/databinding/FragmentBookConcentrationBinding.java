/*
 * Exposes the views of the concentration screen as typed final fields and keeps the
 * BookConcentrationViewModel bound to them. A generated subclass finds the views, passes them to
 * the constructor in its fixed argument order, and implements setViewModel, the only code that
 * writes viewModel. getViewModel reads that same protected field, so it returns whatever the
 * subclass last stored.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.main.concentration.BookConcentrationViewModel;
import com.elnerel.rrnovel.ui.widget.PagerSlidingTabStrip;

/**
 * Holds the views of one inflated layout as public final fields, plus the view model bound to
 * them. A subclass supplies the views and implements setViewModel.
 */
public abstract class FragmentBookConcentrationBinding extends ViewDataBinding {
  /**
   * Protected so the subclass can read it while rebinding; it stays null until a subclass's
   * setViewModel stores a model.
   */
  protected BookConcentrationViewModel viewModel;

  @NonNull
  public final ViewPager bookStoreViewPager;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final Button noNetworkButton;

  @NonNull
  public final TextView noNetworkTitle;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final View statusLayout;

  @NonNull
  public final PagerSlidingTabStrip topicTabStrip;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Each view argument is stored in the final
   * field of the same name, so the set of views cannot change after construction.
   */
  protected FragmentBookConcentrationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPager bookStoreViewPager, RelativeLayout headerLayout,
      Button noNetworkButton, TextView noNetworkTitle, ImageView searchIcon, View statusLayout,
      PagerSlidingTabStrip topicTabStrip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookStoreViewPager = bookStoreViewPager;
    this.headerLayout = headerLayout;
    this.noNetworkButton = noNetworkButton;
    this.noNetworkTitle = noNetworkTitle;
    this.searchIcon = searchIcon;
    this.statusLayout = statusLayout;
    this.topicTabStrip = topicTabStrip;
  }

  /**
   * Accepts null, which leaves nothing to observe.
   */
  @Nullable
  public BookConcentrationViewModel getViewModel() {
      return viewModel;
  }
  public abstract void setViewModel(@Nullable BookConcentrationViewModel viewModel);
}
