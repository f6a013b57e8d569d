/*
 * Abstract base for the search item binding. It exposes the mapped icon view and holds a
 * SearchItemViewModel and a click listener, which subclasses store through the two abstract
 * setters and read when binding.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.elnerel.rrnovel.ui.search.SearchItemViewModel;

public abstract class SearchBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    /**
     * Both fields stay null until their setters run.
     */
    protected SearchItemViewModel viewModel;
    protected View.OnClickListener clickListener;

    protected SearchBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }

    public abstract void setViewModel(@Nullable SearchItemViewModel data);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
