/*
 * Base binding for the book list screen, exposing three views and the current BooksListViewModel.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnerel.rrnovel.ui.booksList.BooksListViewModel;

/**
 * Base for the book list screen: app bar, toolbar, a MoreRecyclerView and the view model.
 */
public abstract class ActivityBooksListBinding extends ViewDataBinding {
    protected BooksListViewModel mViewModel;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    /**
     * Typed as the project's MoreRecyclerView, so its own methods can be called without a cast.
     */
    @NonNull
    public final com.elnerel.rrnovel.ui.widget.MoreRecyclerView recyclerview;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * The implementation passes localFieldCount 1, one slot for the view model.
     */
    protected ActivityBooksListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.AppBarLayout appBar
        , com.elnerel.rrnovel.ui.widget.MoreRecyclerView recyclerview
        , android.support.v7.widget.Toolbar toolbar
        ) {
        // The three view arguments have distinct types, so passing them out of order fails to
        // compile.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerview = recyclerview;
        this.toolbar = toolbar;
    }
    @Nullable
    public BooksListViewModel getViewModel() {
        // Null until setViewModel has stored a value, so check it before use.
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable BooksListViewModel viewModel);

}
