/*
 * Base binding for the chapter list screen. It stores three views and two protected references
 * that only subclasses read.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersActivity;
import com.elnerel.rrnovel.ui.bookChapters.BookDetailChaptersViewModel;

/**
 * Base for the chapter list screen: a collapsing toolbar over a RecyclerView, plus the view model
 * and activity the implementation reads.
 */
public abstract class ActivityBooksDetailChaptersBinding extends ViewDataBinding {
    /**
     * This type has no getter for mViewModel or mActivity, so outside code cannot read them back
     * from it; both stay null until their setters run.
     */
    protected BookDetailChaptersViewModel mViewModel;
    protected BookDetailChaptersActivity mActivity;
    @NonNull
    public final android.support.v7.widget.RecyclerView bookDetailChapters;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * The implementation passes localFieldCount 2, one slot for viewModel.loading and one for
     * viewModel.
     */
    protected ActivityBooksDetailChaptersBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView bookDetailChapters
        , android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        // The three views are stored once in final fields. Their types all differ, so passing them
        // out of order would not compile.
        this.bookDetailChapters = bookDetailChapters;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.toolbar = toolbar;
    }
    /**
     * Both setters accept null. A pull-to-refresh is ignored until both values are set.
     */
    public abstract void setActivity(@Nullable BookDetailChaptersActivity activity);
    /**
     * Abstract like setActivity; the concrete subclass decides what storing the value updates.
     */
    public abstract void setViewModel(@Nullable BookDetailChaptersViewModel viewModel);

}
