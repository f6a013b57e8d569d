/*
 * Collects 24 views of the mine screen into final fields and keeps the MineViewModel bound to
 * them. The views are a header, an avatar, a welcome text, a VIP block, and five ConstraintLayout
 * rows, each with an icon and a label. A generated subclass passes the views to the constructor in
 * a fixed order and implements setViewModel, and getViewModel returns the protected field that
 * only that setter writes. The field types and order parallel the menu part of
 * FragmentBookShelfBinding under different names, for example vipRl beside vipBackground and
 * readingHistoryRl beside historyLayout.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.main.mine.MineViewModel;

/**
 * Views of the mine tab (header, VIP card, menu rows) and its view model.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    /**
     * These fields carry no nullness annotation; each holds exactly the argument passed for it.
     */
    public final TextView about;
    public final ImageView aboutIcon;
    public final ImageView ivAvatar;
    public final TextView strReNewTips;
    public final RelativeLayout firstLine;
    public final ConstraintLayout headerView;
    public final TextView history;
    public final ImageView historyIcon;
    /**
     * The five row containers share one type, so only their order in the constructor call decides
     * which view each field receives.
     */
    public final ConstraintLayout aboutRl;
    public final ConstraintLayout readingHistoryRl;
    public final ConstraintLayout questionnaireRl;
    public final ConstraintLayout settingsRl;
    public final ConstraintLayout shareRl;
    public final TextView strWelcome;
    public final TextView questionnaire;
    public final ImageView questionnaireIcon;
    public final ImageView settingIcon;
    public final TextView settings;
    public final TextView share;
    public final ImageView shareIcon;
    public final RelativeLayout vipRl;
    public final TextView vipDesc;
    public final TextView strVipEndTime;
    public final ImageView vipIcon;
    /**
     * Protected so the subclass can read it while rebinding; null until setViewModel stores a
     * model.
     */
    protected MineViewModel viewModel;

    /**
     * Nine TextView, seven ImageView and five ConstraintLayout arguments share types, so a swapped
     * pair still compiles and attaches the wrong view to a field. This order must stay in step
     * with the subclass call.
     */
    protected FragmentMineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView about,
            ImageView aboutIcon, ImageView ivAvatar, TextView strReNewTips, RelativeLayout firstLine, ConstraintLayout headerView,
            TextView history, ImageView historyIcon, ConstraintLayout aboutRl, ConstraintLayout readingHistoryRl,
            ConstraintLayout questionnaireRl, ConstraintLayout settingsRl, ConstraintLayout shareRl, TextView strWelcome,
            TextView questionnaire, ImageView questionnaireIcon, ImageView settingIcon, TextView settings, TextView share,
            ImageView shareIcon, RelativeLayout vipRl, TextView vipDesc, TextView strVipEndTime, ImageView vipIcon) {
        super(bindingComponent, root, localFieldCount);
        this.about = about;
        this.aboutIcon = aboutIcon;
        this.ivAvatar = ivAvatar;
        this.strReNewTips = strReNewTips;
        this.firstLine = firstLine;
        this.headerView = headerView;
        this.history = history;
        this.historyIcon = historyIcon;
        this.aboutRl = aboutRl;
        this.readingHistoryRl = readingHistoryRl;
        this.questionnaireRl = questionnaireRl;
        this.settingsRl = settingsRl;
        this.shareRl = shareRl;
        this.strWelcome = strWelcome;
        this.questionnaire = questionnaire;
        this.questionnaireIcon = questionnaireIcon;
        this.settingIcon = settingIcon;
        this.settings = settings;
        this.share = share;
        this.shareIcon = shareIcon;
        this.vipRl = vipRl;
        this.vipDesc = vipDesc;
        this.strVipEndTime = strVipEndTime;
        this.vipIcon = vipIcon;
    }

    @Nullable
    public MineViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The annotation allows null; getViewModel returns whatever the subclass stores.
     */
    public abstract void setViewModel(@Nullable MineViewModel viewModel);
}
