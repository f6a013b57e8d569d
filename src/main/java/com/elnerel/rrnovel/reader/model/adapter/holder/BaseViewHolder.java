/*
 * Wraps a row view together with its ItemViewHolder delegate, which the adapter reads back on
 * bind; the delegate's initViews runs once, when the wrapper is constructed.
 */
package com.elnerel.rrnovel.reader.model.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnerel.rrnovel.ui.base.holder.ItemViewHolder;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public ItemViewHolder<T> itemDelegate;

    public BaseViewHolder(View itemView, ItemViewHolder<T> holder) {
        super(itemView);
        itemDelegate = holder;
        itemDelegate.initViews();
    }
}
