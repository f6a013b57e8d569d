package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds only a listener field and its setter, and no views; subclasses supply them.
 */
public abstract class ClickListenerBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;

    protected ClickListenerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
