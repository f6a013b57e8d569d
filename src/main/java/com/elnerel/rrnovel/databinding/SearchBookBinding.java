/*
 * Base type for a row bound to a SearchBookInfo and a click listener. Both are held as protected
 * fields that the subclass fills through the two abstract setters and reads when it rebinds. It
 * exposes no views of its own.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnerel.rrnovel.data.bean.response.SearchBookInfo;

public abstract class SearchBookBinding extends ViewDataBinding {
    protected SearchBookInfo searchBookInfo;
    protected View.OnClickListener clickListener;

    protected SearchBookBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setSearchBookInfo(@Nullable SearchBookInfo searchBookInfo);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
