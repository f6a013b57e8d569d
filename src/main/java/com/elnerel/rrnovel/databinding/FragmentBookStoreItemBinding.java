/*
 * Gives a generated subclass four views of one store list page and the BookStoreItemViewModel it
 * binds. The subclass passes bookList, retryButton, noNetworkTitle and refreshLayout in that order
 * and implements setViewModel. No getter is declared, so only subclasses or this package can read
 * viewModel.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elnerel.rrnovel.ui.main.bookStore.viewpager.fragment.BookStoreItemViewModel;

/**
 * Base for the book store list page. It exposes the list, retry button, no-network title and
 * refresh layout as non-null views and holds the view model the subclass binds.
 */
public abstract class FragmentBookStoreItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView bookList;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final TextView noNetworkTitle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Null until the subclass's setViewModel stores a model.
     */
    protected BookStoreItemViewModel viewModel;

    protected FragmentBookStoreItemBinding(android.databinding.DataBindingComponent bindingComponent, View view, int n, RecyclerView bookList, Button retryButton, TextView noNetworkTitle, SmartRefreshLayout refreshLayout) {
        // n is forwarded unchanged as ViewDataBinding's local field count; the four views then go
        // to their same-named final fields.
        super(bindingComponent, view, n);
        this.bookList = bookList;
        this.retryButton = retryButton;
        this.noNetworkTitle = noNetworkTitle;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The implementation registers the view model for observation and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable BookStoreItemViewModel viewModel);
}
