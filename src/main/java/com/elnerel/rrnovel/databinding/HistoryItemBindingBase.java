/*
 * Declares the three views and two variables of a history row. A subclass fills the views from its
 * bindings array and implements the two setters, which must store each value in the matching field
 * and schedule a rebind.
 */
package com.elnerel.rrnovel.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnerel.rrnovel.ui.mine.history.HistoryItem;

public abstract class HistoryItemBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView lastReadTime;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView novelBookName;

    /**
     * Both fields are read by the subclass's executeBindings; either may be null, which leaves the
     * listener unset or the strings null.
     */
    protected View.OnClickListener clickListener;

    protected HistoryItem historyItem;

    protected HistoryItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View view, int n, TextView lastReadTime, ImageView coverImage, TextView novelBookName) {
        super(bindingComponent, view, n);
        this.lastReadTime = lastReadTime;
        this.coverImage = coverImage;
        this.novelBookName = novelBookName;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setHistoryItem(@Nullable HistoryItem historyItem);
}
