/*
 * Holds the inflated row view and its Context for an ItemViewHolder whose layout comes from
 * getLayoutId. findView and getContext depend on createView having run first.
 */
package com.elnerel.rrnovel.ui.base.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseItemViewHolder<T> implements ItemViewHolder<T>{
    private View itemView;
    private Context context;
    
    protected abstract int getLayoutId();
    
    @Override
    public View createView(ViewGroup parent) {
        // attachToRoot is false because the adapter view adds the returned row itself.
        itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        context = parent.getContext();
        return itemView;
    }
    
    /**
     * Intentionally empty so subclasses need not override it.
     */
    @Override
    public void recycle() {
    
    }
    
    protected <V extends View> V findView(int viewId) {
        return itemView.findViewById(viewId);
    }
    
    protected Context getContext() {
        return context;
    }
}
