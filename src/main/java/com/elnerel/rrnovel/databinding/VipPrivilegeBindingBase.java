/*
 * Holds the views of the VIP privileges page: five LinearLayout sections plus a toolbar and its
 * enclosing RelativeLayout. The constructor forwards the binding component, root and field count
 * to ViewDataBinding and stores each view in its field.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class VipPrivilegeBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout activityLayout;
    @NonNull
    public final android.widget.LinearLayout downloadBookLayout;
    @NonNull
    public final android.widget.LinearLayout identifyLayout;
    @NonNull
    public final android.widget.LinearLayout noAdLayout;
    @NonNull
    public final android.widget.LinearLayout superValueLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout toolbarLayout;
    /**
     * Five parameters share the LinearLayout type, so only their position tells them apart. A
     * caller that passes them out of this declared order compiles without error but fills the
     * wrong fields.
     */
    protected VipPrivilegeBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout activityLayout
        , android.widget.LinearLayout downloadBookLayout
        , android.widget.LinearLayout identifyLayout
        , android.widget.LinearLayout noAdLayout
        , android.widget.LinearLayout superValueLayout
        , Toolbar toolbar
        , RelativeLayout toolbarLayout
        ) {
        super( bindingComponent, root, localFieldCount);
        this.activityLayout = activityLayout;
        this.downloadBookLayout = downloadBookLayout;
        this.identifyLayout = identifyLayout;
        this.noAdLayout = noAdLayout;
        this.superValueLayout = superValueLayout;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }
}
