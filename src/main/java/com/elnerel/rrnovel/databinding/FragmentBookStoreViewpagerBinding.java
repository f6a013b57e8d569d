/*
 * Exposes the views of a store pager page as typed final fields: the ViewPager and its
 * PagerSlidingTabStrip, the header and search icon, a status view, and the no-network title and
 * retry button. It also keeps a BookStoreViewPagerViewModel for a generated subclass. The subclass
 * supplies the views in constructor order and implements setViewModel, and getViewModel returns
 * the protected field that setter writes.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.main.bookStore.viewpager.BookStoreViewPagerViewModel;
import com.elnerel.rrnovel.ui.widget.PagerSlidingTabStrip;

/**
 * Base for the book store pager page, with the header, tab strip and search icon, the pager, and
 * the no-network title and retry button.
 */
public abstract class FragmentBookStoreViewpagerBinding extends ViewDataBinding {

    /**
     * The view set matches FragmentBookConcentrationBinding, except that retryButton and
     * topicViewPagerTitle stand where that class has noNetworkButton and topicTabStrip, so callers
     * cannot use the two classes interchangeably.
     */
    @NonNull
    public final ViewPager bookStoreViewPager;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final TextView noNetworkTitle;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Cast only to View, so callers get no subtype methods.
     */
    @NonNull
    public final View statusLayout;

    /**
     * Despite its name this field is a PagerSlidingTabStrip, not a TextView. It is stored as
     * passed and is never linked to bookStoreViewPager in this class.
     */
    @NonNull
    public final PagerSlidingTabStrip topicViewPagerTitle;

    /**
     * The view model the subclass reads noNetwork from.
     */
    protected BookStoreViewPagerViewModel viewModel;

    /**
     * n is the number of observed local fields, passed through to ViewDataBinding.
     */
    protected FragmentBookStoreViewpagerBinding(android.databinding.DataBindingComponent bindingComponent, View view, int n, ViewPager bookStoreViewPager, RelativeLayout headerLayout, Button retryButton, TextView noNetworkTitle, ImageView searchIcon, View statusLayout, PagerSlidingTabStrip topicViewPagerTitle) {
        super(bindingComponent, view, n);
        // Each view goes to the final field of the same name and cannot be replaced after
        // construction.
        this.bookStoreViewPager = bookStoreViewPager;
        this.headerLayout = headerLayout;
        this.retryButton = retryButton;
        this.noNetworkTitle = noNetworkTitle;
        this.searchIcon = searchIcon;
        this.statusLayout = statusLayout;
        this.topicViewPagerTitle = topicViewPagerTitle;
    }

    /**
     * The implementation registers the view model and schedules a rebind.
     */
    @Nullable
    public BookStoreViewPagerViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setViewModel(@Nullable BookStoreViewPagerViewModel viewModel);
}
