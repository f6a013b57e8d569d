/*
 * Abstract binding for the bookshelf batch delete screen: a subclass maps the layout's views and
 * passes them to the constructor, which keeps each in a final field that activity code then reads
 * to wire the select, delete and cancel actions and the list.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Exposes six views of the batch delete layout. No binding variables are declared, so nothing is
 * set on it.
 */
public abstract class ActivityBooksShelfBatchManagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView allSelect;
    @NonNull
    public final TextView batchDelete;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final View line;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout toolLayout;
    /**
     * The implementation passes localFieldCount 0, so no observable slots are tracked.
     */
    protected ActivityBooksShelfBatchManagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView allSelect,
        TextView batchDelete,
        TextView cancel,
        View line,
        RecyclerView recyclerview,
        RelativeLayout toolLayout) {
        // The six views are stored exactly as given and are never checked for null, so the
        // @NonNull marks hold only if the subclass passes mapped views.
        super(bindingComponent, root, localFieldCount);
        this.allSelect = allSelect;
        this.batchDelete = batchDelete;
        this.cancel = cancel;
        this.line = line;
        this.recyclerview = recyclerview;
        this.toolLayout = toolLayout;
    }

}
