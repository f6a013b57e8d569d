/*
 * Gives a generated subclass five views of one record row, three ImageView and two TextView, and
 * the RecordsInfo it binds. setRecordsInfo is the only path that writes recordsInfo, and no getter
 * is declared.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnerel.rrnovel.data.bean.response.RecordsInfo;

/**
 * Views of one pay record row and the record it binds.
 */
public abstract class RecordsItemBinding extends ViewDataBinding {
    public final ImageView iconVipStatus;
    public final ImageView moneyUnit;
    public final TextView priceNameText;
    public final TextView statusText;
    public final ImageView vipStatus;
    protected RecordsInfo recordsInfo;

    /**
     * Three ImageView arguments come first and two TextView arguments after; swapping two of the
     * same type compiles but crosses the fields.
     */
    protected RecordsItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView iconVipStatus,
            ImageView moneyUnit, TextView priceNameText, TextView statusText, ImageView vipStatus) {
        super(bindingComponent, root, localFieldCount);
        this.iconVipStatus = iconVipStatus;
        this.moneyUnit = moneyUnit;
        this.priceNameText = priceNameText;
        this.statusText = statusText;
        this.vipStatus = vipStatus;
    }

    public abstract void setRecordsInfo(@Nullable RecordsInfo recordsInfo);
}
