/*
 * Base type for a renewal card. It exposes the container and two title views as public final
 * fields, set by the subclass constructor and declared non-null. It also holds protected fields
 * for the VipReNewInfo and the click listener, which the subclass fills through the abstract
 * setters and reads when it rebinds.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnerel.rrnovel.data.bean.response.VipReNewInfo;

public abstract class VipRenewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.TextView secondTitle;
    @NonNull
    public final android.widget.TextView firstTitle;
    protected VipReNewInfo renewInfo;
    protected View.OnClickListener clickListener;

    protected VipRenewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout container, android.widget.TextView secondTitle,
          android.widget.TextView firstTitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.secondTitle = secondTitle;
        this.firstTitle = firstTitle;
    }
    public abstract void setRenewInfo(@Nullable VipReNewInfo renewInfo);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
