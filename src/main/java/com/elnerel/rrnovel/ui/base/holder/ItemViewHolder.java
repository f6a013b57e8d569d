package com.elnerel.rrnovel.ui.base.holder;

import android.view.View;
import android.view.ViewGroup;

/**
 * One instance belongs to one row view and is reused across positions.
 */
public interface ItemViewHolder<T> {
    /**
     * Create the item view
     */
    View createView(ViewGroup parent);
    
    /**
     * Init views, called once after the view is created
     */
    void initViews();
    
    /**
     * Bind data, called each time the item is shown
     *
     * @param data            new data
     * @param positionInGroup position of the item
     */
    void bindData(T data, int positionInGroup);
    
    /**
     * BaseItemViewHolder implements this as a no-op.
     */
    void recycle();
}
