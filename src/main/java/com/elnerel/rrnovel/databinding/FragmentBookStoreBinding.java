/*
 * Exposes the store screen's views as typed final fields for a generated subclass to fill: two
 * lists, a refresh container, a search box with its button and cancel text, a title, and an empty
 * view. It also keeps the BookStoreViewModel. Unlike most fragment bindings here it declares no
 * getViewModel, so viewModel can only be read from subclasses or from classes in this package.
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
import com.elnerel.rrnovel.ui.main.bookStore.BookStoreViewModel;
import com.elnerel.rrnovel.ui.widget.SearchEditText;

/**
 * Holds the store screen's views and its view model. Every view field is set once in the
 * constructor, and setViewModel is left to a subclass.
 */
public abstract class FragmentBookStoreBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a model.
   */
  protected BookStoreViewModel viewModel;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final RecyclerView bookListRecyclerView;

  /**
   * Typed only as View, so callers can change its visibility but need a cast to reach anything
   * more specific.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * SearchEditText is the app's own widget from ui.widget; this class stores it and never reads
   * from it.
   */
  @NonNull
  public final SearchEditText searchEditText;

  @NonNull
  public final TextView cancelText;

  /**
   * categoryRecyclerView and bookListRecyclerView share a type. Swapping them compiles but crosses
   * the two fields, so callers must keep this exact order.
   */
  protected FragmentBookStoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoryRecyclerView, RecyclerView bookListRecyclerView,
      View emptyView, Button searchButton, TextView titleText, SmartRefreshLayout refreshLayout,
      SearchEditText searchEditText, TextView cancelText) {
    // _localFieldCount is forwarded unchanged as the number of observable fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRecyclerView = categoryRecyclerView;
    this.bookListRecyclerView = bookListRecyclerView;
    this.emptyView = emptyView;
    this.searchButton = searchButton;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
    this.searchEditText = searchEditText;
    this.cancelText = cancelText;
  }

  /**
   * Accepts null, in which case there is no model to observe.
   */
  public abstract void setViewModel(@Nullable BookStoreViewModel viewModel);
}
