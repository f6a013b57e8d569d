/*
 * Gives the recommendation page its list, pull-to-refresh container, no-network title and button
 * as typed final fields, plus the BookRecommendViewModel a generated subclass binds. The subclass
 * passes the views in constructor order and implements setViewModel, which is the only writer of
 * viewModel that getViewModel later returns.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elnerel.rrnovel.ui.main.concentration.viewpager.BookRecommendViewModel;

/**
 * Holds the recommendation layout's views and its view model. A subclass supplies the views and
 * implements setViewModel.
 */
public abstract class FragmentBookConcentrationRecommendBinding extends ViewDataBinding {
  /**
   * Null until a subclass stores a model; the subclass reads it during a rebind.
   */
  protected BookRecommendViewModel viewModel;

  @NonNull
  public final Button noNetworkButton;

  @NonNull
  public final TextView noNetworkTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views come from the subclass's bindings array. _localFieldCount is how many observable slots
   * it registers.
   */
  protected FragmentBookConcentrationRecommendBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button noNetworkButton, TextView noNetworkTitle,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNetworkButton = noNetworkButton;
    this.noNetworkTitle = noNetworkTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Nullable
  public BookRecommendViewModel getViewModel() {
      return viewModel;
  }
  /**
   * The annotation allows null; the value the subclass stores, not the argument, is what
   * getViewModel returns.
   */
  public abstract void setViewModel(@Nullable BookRecommendViewModel viewModel);
}
