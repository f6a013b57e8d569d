/*
 * Abstract binding for the reader screen. A subclass maps the layout and passes twenty-two views
 * to the constructor, which stores them in public final fields for the activity to use. Two
 * bindable values, the renew info and the ReadViewModel, live in protected fields. The subclass
 * setters store and rebind them, and the getters here return whatever was last stored.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnerel.rrnovel.data.bean.response.VipReNewInfo;
import com.elnerel.rrnovel.reader.model.widget.page.PageView;
import com.elnerel.rrnovel.ui.readerLibary.reader.ReadViewModel;

/**
 * Views of the reader screen (page, menus, catalog drawer, renew bar) and the view model and renew
 * info it binds.
 */
public abstract class ActivityReadBinding extends ViewDataBinding {
    /**
     * These fields carry no nullness marks, and the constructor stores each argument as given
     * without checks.
     */
    public final View adView;
    public final View adContainer;
    public final TextView secondTitleText;
    public final LinearLayout topBackgroundView;
    public final TextView firstTitleText;
    public final AppBarLayout appBar;
    public final DrawerLayout drawerLayout;
    public final ListView categoryList;
    public final LinearLayout bottomMenu;
    public final PageView pageView;
    public final SeekBar pageSeekBar;
    public final TextView categoryButton;
    public final TextView nextChapterButton;
    public final TextView nightModeButton;
    public final TextView pageTip;
    public final TextView prevChapterButton;
    public final TextView settingButton;
    public final TextView renewButton;
    public final RelativeLayout renewBar;
    public final TextView renewTimeView;
    public final TextView titleView;
    public final Toolbar toolbar;
    /**
     * Starts null, and getRenewInfo returns it unchanged, so callers must handle null before
     * reading renew data.
     */
    protected VipReNewInfo vipReNewInfo;
    /**
     * Starts null, and getViewModel returns it unchanged, so callers must check for null before
     * using it.
     */
    protected ReadViewModel readViewModel;

    /**
     * Arguments arrive in the order the subclass lists them. Swapping two of the same type, such
     * as the adjacent TextView buttons, still compiles but binds the wrong view.
     */
    protected ActivityReadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View adView, View adContainer,
            TextView secondTitleText, LinearLayout topBackgroundView, TextView firstTitleText, AppBarLayout appBar, DrawerLayout drawerLayout,
            ListView categoryList, LinearLayout bottomMenu, PageView pageView, SeekBar pageSeekBar, TextView categoryButton,
            TextView nextChapterButton, TextView nightModeButton, TextView pageTip, TextView prevChapterButton, TextView settingButton,
            TextView renewButton, RelativeLayout renewBar, TextView renewTimeView, TextView titleView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.adContainer = adContainer;
        this.secondTitleText = secondTitleText;
        this.topBackgroundView = topBackgroundView;
        this.firstTitleText = firstTitleText;
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.categoryList = categoryList;
        this.bottomMenu = bottomMenu;
        this.pageView = pageView;
        this.pageSeekBar = pageSeekBar;
        this.categoryButton = categoryButton;
        this.nextChapterButton = nextChapterButton;
        this.nightModeButton = nightModeButton;
        this.pageTip = pageTip;
        this.prevChapterButton = prevChapterButton;
        this.settingButton = settingButton;
        this.renewButton = renewButton;
        this.renewBar = renewBar;
        this.renewTimeView = renewTimeView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    @Nullable
    public VipReNewInfo getRenewInfo() {
        return vipReNewInfo;
    }

    /**
     * Abstract so the subclass can store the value, mark it dirty and schedule a rebind; the
     * getter above only reads the field.
     */
    public abstract void setRenewInfo(@Nullable VipReNewInfo renewInfo);

    @Nullable
    public ReadViewModel getViewModel() {
        return readViewModel;
    }

    public abstract void setViewModel(@Nullable ReadViewModel viewModel);
}
