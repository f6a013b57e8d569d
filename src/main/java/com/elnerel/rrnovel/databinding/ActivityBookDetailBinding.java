/*
 * Base binding for the book detail screen. It keeps the screen's views in public final fields and
 * the current view model and book detail in protected fields. A concrete subclass supplies the two
 * setters that fill those fields; the getters only read them back. Callers reach views directly,
 * for example binding.readButton, with no lookup.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elnerel.rrnovel.data.bean.response.BookDetailInfoResponse;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailViewModel;
import com.elnerel.rrnovel.util.ExpandableTextView;

/**
 * Holds the thirty views of the book detail screen and two bound variables. There is no binding
 * logic here; a concrete subclass implements both setters and the rebind.
 */
public abstract class ActivityBookDetailBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView coverImage;
    /**
     * Typed as a TextView, so only TextView methods are available on it without a cast, unlike
     * readButton and shelfButton, which are Buttons.
     */
    @NonNull
    public final TextView addShelfButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final RelativeLayout chapterLayout;
    /**
     * Plain View type, so only View methods apply; the same holds for bottomDivider.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView shelfIcon;
    /**
     * A RecyclerView shows nothing until an adapter and a layout manager are set on it.
     */
    @NonNull
    public final RecyclerView sameBookList;
    @NonNull
    public final TextView chapterCountText;
    @NonNull
    public final TextView ratingText;
    /**
     * Declared as the project's ExpandableTextView rather than TextView, so its own methods can be
     * called without a cast.
     */
    @NonNull
    public final ExpandableTextView descriptionText;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final RelativeLayout readLayout;
    @NonNull
    public final TextView btnListitemCreative;
    @NonNull
    public final Button readButton;
    @NonNull
    public final Button shelfButton;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView wordCountText;
    /**
     * An ImageButton, which is an ImageView subclass, so it accepts both image and click settings.
     */
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final TextView expandableText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final TextView startReadText;
    /**
     * A SmartRefreshLayout from the smartrefresh library; refresh listeners and finish calls are
     * made on this field.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RelativeLayout buttonLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView adDescText;
    @NonNull
    public final TextView adTitleText;
    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * Null until setViewModel runs. Only the subclass writes it, and getViewModel returns it as
     * is.
     */
    protected BookDetailViewModel viewModel;
    /**
     * The same type as the imported BookDetailInfoResponse, written out in full; null until
     * setBookDetailInfo runs.
     */
    protected com.elnerel.rrnovel.data.bean.response.BookDetailInfoResponse bookDetailInfo;
    /**
     * Abstract: the concrete subclass decides how the new value is stored and which views change.
     */
    public abstract void setBookDetailInfo(@Nullable com.elnerel.rrnovel.data.bean.response.BookDetailInfoResponse bookDetailInfo);
    public abstract void setViewModel(@Nullable BookDetailViewModel viewModel);
    @Nullable
    public BookDetailViewModel getViewModel() {
        return viewModel;
    }
    @Nullable
    public BookDetailInfoResponse getBookDetailInfo() {
        return bookDetailInfo;
    }

    /**
     * The thirty view parameters are matched by position only. Eleven are TextViews, and several
     * are RelativeLayouts, ImageViews or plain Views. Swapping two of the same type still compiles
     * and quietly stores the wrong view in a field. Keep this order the same as the field list and
     * as every caller's argument order.
     */
    protected ActivityBookDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout, ImageView coverImage, TextView addShelfButton, TextView statusText, RelativeLayout chapterLayout, View divider, ImageView shelfIcon, RecyclerView sameBookList, TextView chapterCountText, TextView ratingText, ExpandableTextView descriptionText, TextView toolbarTitle, RelativeLayout readLayout, TextView btnListitemCreative, Button readButton, Button shelfButton, View bottomDivider, TextView wordCountText, ImageButton shareButton, TextView expandableText, ImageView backImage, ImageView moreImage, TextView startReadText, SmartRefreshLayout refreshLayout, NestedScrollView scrollView, RelativeLayout buttonLayout, Toolbar toolbar, TextView adDescText, TextView adTitleText, RelativeLayout bottomLayout) {
        // localFieldCount goes unchanged to ViewDataBinding. Each view argument is stored once
        // into its final field.
        super(bindingComponent, root, localFieldCount);
        // Each field is assigned once and is final, so a binding never points at a different view
        // later.
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.addShelfButton = addShelfButton;
        this.statusText = statusText;
        this.chapterLayout = chapterLayout;
        this.divider = divider;
        this.shelfIcon = shelfIcon;
        this.sameBookList = sameBookList;
        this.chapterCountText = chapterCountText;
        this.ratingText = ratingText;
        this.descriptionText = descriptionText;
        this.toolbarTitle = toolbarTitle;
        this.readLayout = readLayout;
        this.btnListitemCreative = btnListitemCreative;
        this.readButton = readButton;
        this.shelfButton = shelfButton;
        this.bottomDivider = bottomDivider;
        this.wordCountText = wordCountText;
        this.shareButton = shareButton;
        this.expandableText = expandableText;
        this.backImage = backImage;
        this.moreImage = moreImage;
        this.startReadText = startReadText;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.buttonLayout = buttonLayout;
        this.toolbar = toolbar;
        this.adDescText = adDescText;
        this.adTitleText = adTitleText;
        this.bottomLayout = bottomLayout;
    }

}
