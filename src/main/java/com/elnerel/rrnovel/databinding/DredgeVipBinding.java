/*
 * Base type for a screen binding that holds final references to the layout's views, plus the view
 * model and activity variables, and leaves the setting of those variables to a subclass. A
 * subclass maps the views from the inflated tree and passes them to the constructor, which assigns
 * each one once. Other code then reaches the views through the public fields, and reads the
 * variables through the getters.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity;
import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipViewModel;

public abstract class DredgeVipBinding extends ViewDataBinding {
    /**
     * Both variables start null, and the getters below return them as they stand.
     */
    protected DredgeVipViewModel mViewModel;
    protected DredgeVipActivity mActivity;
    @NonNull
    public final TableLayout tableLayout;
    @NonNull
    public final TextView costText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView dredgeVipTitle;
    @NonNull
    public final RelativeLayout firstLine;
    @NonNull
    public final RelativeLayout payLayout;
    @NonNull
    public final TextView nomalProblem;
    @NonNull
    public final TextView oriCostText;
    @NonNull
    public final TextView payRecord;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView vipEndTime;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final TextView vipRemark;
    @NonNull
    public final ImageView vipStatus;
    /**
     * localFieldCount goes to ViewDataBinding as the number of observer slots the subclass uses.
     * The views are stored exactly as given, each parameter going to the field of the same name.
     */
    protected DredgeVipBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TableLayout tableLayout,
        TextView costText,
        NestedScrollView scrollView,
        RelativeLayout headerLayout,
        TextView dredgeVipTitle,
        RelativeLayout firstLine,
        RelativeLayout payLayout,
        TextView nomalProblem,
        TextView oriCostText,
        TextView payRecord,
        RelativeLayout toolbarLayout,
        Toolbar toolbar,
        RecyclerView recyclerView,
        TextView vipEndTime,
        ImageView vipIcon,
        TextView vipRemark,
        ImageView vipStatus) {
        super(bindingComponent, root, localFieldCount);
        this.tableLayout = tableLayout;
        this.costText = costText;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.dredgeVipTitle = dredgeVipTitle;
        this.firstLine = firstLine;
        this.payLayout = payLayout;
        this.nomalProblem = nomalProblem;
        this.oriCostText = oriCostText;
        this.payRecord = payRecord;
        this.toolbarLayout = toolbarLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.vipEndTime = vipEndTime;
        this.vipIcon = vipIcon;
        this.vipRemark = vipRemark;
        this.vipStatus = vipStatus;
    }
    /**
     * Abstract: the subclass decides how the activity variable is stored and what binding work
     * follows the change.
     */
    public abstract void setActivity(@Nullable DredgeVipActivity activity);
    /**
     * Same contract as setActivity, applied to the view-model variable.
     */
    public abstract void setViewModel(@Nullable DredgeVipViewModel viewModel);
    /**
     * Returns mActivity as last stored, or null if nothing has stored one.
     */
    @Nullable
    public DredgeVipActivity getActivity() {
        return mActivity;
    }
    /**
     * Returns mViewModel as last stored, or null if nothing has stored one.
     */
    @Nullable
    public DredgeVipViewModel getViewModel() {
        return mViewModel;
    }

}
