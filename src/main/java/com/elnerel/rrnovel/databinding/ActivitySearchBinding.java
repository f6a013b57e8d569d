/*
 * Abstract binding for the search screen with no bindable variables: a subclass maps the layout
 * and passes fourteen views, each kept in a public final field. Since nothing is bound from data,
 * activity code works with the four RecyclerViews and the SearchEditText directly.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.widget.SearchEditText;

/**
 * Views of the search screen: search bar, history, recommendations, suggestions and results.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    public final ImageView changeLayout;
    public final LinearLayout changeRecommendLayout;
    public final TextView recommendChangeText;
    public final TextView recommendTitle;
    public final RelativeLayout recommendTitleLayout;
    /**
     * The four RecyclerView fields (searchResultRecycler, historyRecycler, recommendRecycler,
     * searchTextRecycler) are distinct, and each needs its own adapter and layout manager.
     */
    public final RecyclerView searchResultRecycler;
    public final SearchEditText searchEdit;
    public final RecyclerView historyRecycler;
    public final RecyclerView recommendRecycler;
    public final NestedScrollView searchScroll;
    public final TextView searchButton;
    public final RecyclerView searchTextRecycler;
    public final Toolbar toolbar;
    public final View historyLine;

    /**
     * Each argument is stored unchecked. The subclass relies on this parameter order, and the
     * adjacent RecyclerView parameters can be swapped without a compile error.
     */
    protected ActivitySearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView changeLayout,
            LinearLayout changeRecommendLayout, TextView recommendChangeText, TextView recommendTitle, RelativeLayout recommendTitleLayout,
            RecyclerView searchResultRecycler, SearchEditText searchEdit, RecyclerView historyRecycler, RecyclerView recommendRecycler,
            NestedScrollView searchScroll, TextView searchButton, RecyclerView searchTextRecycler, Toolbar toolbar, View historyLine) {
        super(bindingComponent, root, localFieldCount);
        this.changeLayout = changeLayout;
        this.changeRecommendLayout = changeRecommendLayout;
        this.recommendChangeText = recommendChangeText;
        this.recommendTitle = recommendTitle;
        this.recommendTitleLayout = recommendTitleLayout;
        this.searchResultRecycler = searchResultRecycler;
        this.searchEdit = searchEdit;
        this.historyRecycler = historyRecycler;
        this.recommendRecycler = recommendRecycler;
        this.searchScroll = searchScroll;
        this.searchButton = searchButton;
        this.searchTextRecycler = searchTextRecycler;
        this.toolbar = toolbar;
        this.historyLine = historyLine;
    }
}
