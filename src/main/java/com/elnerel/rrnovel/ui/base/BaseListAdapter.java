/*
 * A base for ListView-style adapters that keeps its own copy of the item list and reuses row views
 * through ItemViewHolder objects. Subclasses supply a holder per view type, and getView creates,
 * tags and initialises a holder for each new row, then binds the current item on every call.
 */
package com.elnerel.rrnovel.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnerel.rrnovel.ui.base.holder.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected abstract ItemViewHolder<T> createViewHolder(int viewType);
    
    /**
     * Owned by the adapter; setItems copies into it, so later changes to the caller's list do not
     * reach the rows.
     */
    private List<T> items = new ArrayList<>();
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public T getItem(int position) {
        return items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setItems calls.
        return position;
    }
    
    public void setItems(List<T> items) {
        // Clearing first makes this a full replacement, not an append, before the list view is
        // told to redraw.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder<T> viewHolder;
        
        // A null convertView means a brand-new row, so initViews runs only once for each inflated
        // view.
        if (convertView == null) {
            viewHolder = createViewHolder(getItemViewType(position));
            convertView = viewHolder.createView(parent);
            convertView.setTag(viewHolder);
            viewHolder.initViews();
        } else {
            // A recycled row carries the holder stored by setTag, so only bindData is needed.
            viewHolder = (ItemViewHolder<T>) convertView.getTag();
        }
        
        viewHolder.bindData(getItem(position), position);
        
        return convertView;
    }
}
