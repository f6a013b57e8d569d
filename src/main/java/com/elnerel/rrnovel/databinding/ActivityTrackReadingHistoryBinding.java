/*
 * Abstract binding for the reading history screen. The subclass maps four views into final fields
 * and implements setViewModel for the ReadingHistoryViewModel kept in a protected field. Activity
 * code attaches an adapter to historyRecyclerView and passes the model once the layout exists.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.elnerel.rrnovel.ui.mine.history.ReadingHistoryViewModel;

/**
 * Exposes the reading-history views that have ids, plus a viewModel slot. How setViewModel stores
 * the value and whether it triggers a rebind is left to the subclass.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityTrackReadingHistoryBinding extends ViewDataBinding {
    @NonNull public final AppBarLayout appBar;
    @NonNull public final LinearLayout container;
    @NonNull public final RecyclerView historyRecyclerView;
    @NonNull public final Toolbar toolbar;
  /**
   * Stays null until a value is set.
   */
  protected ReadingHistoryViewModel viewModel;
  protected ActivityTrackReadingHistoryBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, AppBarLayout appBar, LinearLayout container, RecyclerView historyRecyclerView, Toolbar toolbar) {
    super(bindingComponent, root_, localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.historyRecyclerView = historyRecyclerView;
    this.toolbar = toolbar;
  }
  public abstract void setViewModel(@Nullable ReadingHistoryViewModel viewModel);
}
