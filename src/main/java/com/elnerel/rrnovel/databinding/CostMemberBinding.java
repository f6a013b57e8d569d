/*
 * Abstract binding for one VIP price option. A subclass maps eight views into final fields and
 * implements two setters, which store a CostMemberInfo and a click listener in protected fields
 * and rebind.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.data.bean.response.CostMemberInfo;

/**
 * Views of one VIP price row and the price and listener it binds.
 */
public abstract class CostMemberBinding extends ViewDataBinding {
    public final RelativeLayout memberLayout;
    public final LinearLayout costNum;
    public final LinearLayout costNumOri;
    public final TextView name;
    public final ImageView costUnit;
    public final TextView limitPrice;
    public final TextView minusMonkey;
    public final TextView oriCost;
    /**
     * Both start null. Nothing here reads them, so what a null price or listener shows is decided
     * by the subclass.
     */
    protected CostMemberInfo costMemberInfo;
    protected View.OnClickListener clickListener;

    /**
     * The LinearLayout and TextView parameters include adjacent pairs of the same type, so
     * reordering them still compiles but binds the wrong view.
     */
    protected CostMemberBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout memberLayout,
            LinearLayout costNum, LinearLayout costNumOri, TextView name, ImageView costUnit, TextView limitPrice, TextView minusMonkey,
            TextView oriCost) {
        super(bindingComponent, root, localFieldCount);
        this.memberLayout = memberLayout;
        this.costNum = costNum;
        this.costNumOri = costNumOri;
        this.name = name;
        this.costUnit = costUnit;
        this.limitPrice = limitPrice;
        this.minusMonkey = minusMonkey;
        this.oriCost = oriCost;
    }

    public abstract void setCostMemberInfo(@Nullable CostMemberInfo costMemberInfo);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
