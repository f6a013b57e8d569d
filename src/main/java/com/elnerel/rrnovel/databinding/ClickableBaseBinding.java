/*
 * Abstract base that keeps one click listener for subclasses. setClickHandler is left to them, to
 * store the listener and rebind so their views pick it up.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the click handler that a subclass puts on its views.
 */
public abstract class ClickableBaseBinding extends ViewDataBinding {
    protected View.OnClickListener clickHandler;

    protected ClickableBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
