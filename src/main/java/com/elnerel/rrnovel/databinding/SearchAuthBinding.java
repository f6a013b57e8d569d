/*
 * Base type for a row bound to a SearchAuthInfo and a click listener. Both are held as protected
 * fields that the subclass fills through the two abstract setters and reads when it rebinds. It
 * exposes no views of its own.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnerel.rrnovel.data.bean.response.SearchAuthInfo;

public abstract class SearchAuthBinding extends ViewDataBinding {
    protected SearchAuthInfo searchAuthInfo;
    protected View.OnClickListener clickListener;

    protected SearchAuthBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setSearchAuthInfo(@Nullable SearchAuthInfo searchAuthInfo);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
