/*
 * Holds the RelativeLayout and Toolbar of a titled toolbar layout. The binding component, root and
 * field count go to ViewDataBinding unchanged, and subclasses must supply the two views in this
 * order.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class ToolbarTitleBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout toolLayout;
    @NonNull
    public final Toolbar toolbar;
    protected ToolbarTitleBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout toolLayout
        , Toolbar toolbar
        ) {
        super( bindingComponent, root, localFieldCount);
        this.toolLayout = toolLayout;
        this.toolbar = toolbar;
    }
}
