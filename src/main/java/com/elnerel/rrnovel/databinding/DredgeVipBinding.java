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

/**
 * Base for the DredgeVip layout. It exposes seventeen views and holds the view model and activity
 * that the implementation binds.
 */
public abstract class DredgeVipBinding extends ViewDataBinding {
    /**
     * Protected so subclasses can read them during binding; both stay null until their setters
     * run.
     */
    protected DredgeVipViewModel mViewModel;
    protected DredgeVipActivity mActivity;
    @NonNull
    public final TableLayout tableLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final RelativeLayout buyLayout;
    @NonNull
    public final RelativeLayout payLayout;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final RelativeLayout vipLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView vipPriceText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView vipTitleText;
    @NonNull
    public final ImageView vipIcon;
    /**
     * Parameter order must match the order in which the implementation passes its casts. Seven
     * parameters are TextView, four are RelativeLayout and two are ImageView, so swapping two of
     * the same type still compiles but binds the wrong views.
     */
    protected DredgeVipBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TableLayout tableLayout,
        TextView titleText,
        NestedScrollView scrollView,
        RelativeLayout headerLayout,
        TextView priceText,
        RelativeLayout buyLayout,
        RelativeLayout payLayout,
        TextView originalPriceText,
        TextView discountText,
        TextView tipText,
        RelativeLayout vipLayout,
        Toolbar toolbar,
        RecyclerView recyclerView,
        TextView vipPriceText,
        ImageView backIcon,
        TextView vipTitleText,
        ImageView vipIcon) {
        super(bindingComponent, root, localFieldCount);
        this.tableLayout = tableLayout;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.priceText = priceText;
        this.buyLayout = buyLayout;
        this.payLayout = payLayout;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.tipText = tipText;
        this.vipLayout = vipLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.vipPriceText = vipPriceText;
        this.backIcon = backIcon;
        this.vipTitleText = vipTitleText;
        this.vipIcon = vipIcon;
    }
    /**
     * Both setters accept null. This class only declares them; storing the values and requesting a
     * rebind is left to the implementation.
     */
    public abstract void setActivity(@Nullable DredgeVipActivity activity);
    public abstract void setViewModel(@Nullable DredgeVipViewModel viewModel);
    @Nullable
    public DredgeVipActivity getActivity() {
        return mActivity;
    }
    @Nullable
    public DredgeVipViewModel getViewModel() {
        return mViewModel;
    }

}
