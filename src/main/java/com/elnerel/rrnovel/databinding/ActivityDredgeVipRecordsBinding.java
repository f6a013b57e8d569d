/*
 * Abstract binding for the VIP records screen: a subclass maps the layout and hands its list and
 * toolbar to this constructor, and callers then use the two fields to fill the list and set up the
 * bar.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Holds the records list and toolbar views. Both are final and non-null, and are assigned once in
 * the constructor.
 */
public abstract class ActivityDredgeVipRecordsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recordsList;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Declares no binding variables, so only these two views are kept.
     */
    protected ActivityDredgeVipRecordsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recordsList
        , Toolbar toolbar
        ) {
        // localFieldCount sets how many observed-field slots the base class tracks.
        super( bindingComponent, root, localFieldCount);
        this.recordsList = recordsList;
        this.toolbar = toolbar;
    }
}
