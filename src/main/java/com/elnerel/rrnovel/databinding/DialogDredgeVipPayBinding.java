/*
 * Abstract binding for the VIP payment dialog with no bindable variables. A subclass maps thirteen
 * views into final fields. Dialog code sets the price and pay texts and handles the two
 * PaySelectModeView options and the confirm layout directly.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.widget.PaySelectModeView;

/**
 * Views of the VIP pay dialog: pay mode choice, price, service links and the pay button.
 */
public abstract class DialogDredgeVipPayBinding extends ViewDataBinding {
    /**
     * aliPay and wxPay share the PaySelectModeView type, so swapping them in the constructor
     * arguments compiles but exchanges the two options.
     */
    public final PaySelectModeView aliPay;
    public final TextView costNum;
    /**
     * payConfirm is a RelativeLayout, not a Button, so click handling is set on the layout itself.
     */
    public final RelativeLayout payConfirm;
    public final ImageView monkeyUnit;
    public final TextView payCost;
    public final TextView payDesc;
    public final TextView payMode;
    public final TextView payModeTitle;
    public final TextView serviceAgree;
    public final TextView serviceAnd;
    public final TextView serviceConceal;
    public final TextView serviceTitle;
    public final PaySelectModeView wxPay;

    /**
     * Each argument is stored unchecked in the order given, and the many adjacent TextView
     * parameters make silent swaps easy.
     */
    protected DialogDredgeVipPayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, PaySelectModeView aliPay,
            TextView costNum, RelativeLayout payConfirm, ImageView monkeyUnit, TextView payCost, TextView payDesc, TextView payMode,
            TextView payModeTitle, TextView serviceAgree, TextView serviceAnd, TextView serviceConceal, TextView serviceTitle,
            PaySelectModeView wxPay) {
        super(bindingComponent, root, localFieldCount);
        this.aliPay = aliPay;
        this.costNum = costNum;
        this.payConfirm = payConfirm;
        this.monkeyUnit = monkeyUnit;
        this.payCost = payCost;
        this.payDesc = payDesc;
        this.payMode = payMode;
        this.payModeTitle = payModeTitle;
        this.serviceAgree = serviceAgree;
        this.serviceAnd = serviceAnd;
        this.serviceConceal = serviceConceal;
        this.serviceTitle = serviceTitle;
        this.wxPay = wxPay;
    }
}
