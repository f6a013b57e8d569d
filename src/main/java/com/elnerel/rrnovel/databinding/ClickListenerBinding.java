package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds only a listener field and declares no setter or views; subclasses supply both.
 */
public abstract class ClickListenerBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;

    protected ClickListenerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
