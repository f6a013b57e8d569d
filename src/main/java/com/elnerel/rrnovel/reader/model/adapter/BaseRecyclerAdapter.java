/*
 * Turns a list of items into RecyclerView rows by handing view creation and binding to per-row
 * ItemViewHolder delegates, each wrapped in a BaseViewHolder. onCreateViewHolder asks the subclass
 * for a delegate through createItemDelegate, has it build the row view, and wraps both.
 * onBindViewHolder then binds the item at that position and installs click and long-click
 * listeners. Those listeners call the optional external listener first and the subclass hook after
 * it. The items list holds the data, and setItems replaces it and refreshes every row.
 */
package com.elnerel.rrnovel.reader.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elnerel.rrnovel.reader.model.adapter.holder.BaseViewHolder;
import com.elnerel.rrnovel.ui.base.holder.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected OnItemClickListener itemClickListener;
    protected OnItemLongClickListener itemLongClickListener;
    /**
     * Final and changed only in place, so any reference to this list stays current after setItems.
     */
    protected final List<T> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder<T> itemViewHolder = createItemDelegate(viewType);
        View itemView = itemViewHolder.createView(parent);
        return new BaseViewHolder<>(itemView, itemViewHolder);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof BaseViewHolder)) {
            throw new IllegalArgumentException("The ViewHolder item must extend BaseViewHolder");
        }
        // The instanceof check above guarantees this cast matches the holder type built in
        // onCreateViewHolder.
        final ItemViewHolder<T> itemViewHolder = ((BaseViewHolder<T>) holder).itemDelegate;
        final T item = getItem(position);
        itemViewHolder.bindData(item, position);
        // add onClick listener
        holder.itemView.setOnClickListener(v -> dispatchClick(position, itemViewHolder, v));
        // add onLongClick listener
        holder.itemView.setOnLongClickListener(v -> dispatchLongClick(position, v));
    }

    /**
     * 点击事件回调分发
     * @param position 位置
     * @param itemViewHolder 视图Holder
     * @param v 视图
     */
    private void dispatchClick(int position, ItemViewHolder<T> itemViewHolder, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
        // The order is external listener, then the delegate's recycle, then the subclass hook
        // onItemClicked.
        itemViewHolder.recycle();
        onItemClicked(v, position);
    }

    /**
     * 长点击事件回调分发
     * @param position 位置
     * @param v 视图
     * @return 是否执行长点击事件
     */
    private boolean dispatchLongClick(int position, View v) {
        // Stays false when no long-click listener is set, so the long click is not reported as
        // consumed; onItemLongClicked runs either way and its result plays no part.
        boolean bool = false;
        if (itemLongClickListener != null) {
            bool = itemLongClickListener.onItemLongClick(v, position);
        }
        onItemLongClicked(v, position);
        return bool;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 设置点击事件
     * @param listener 点击接口
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 根据位置获取条目
     * @param position 位置
     */
    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1.
        return this.items.get(position);
    }

    /**
     * 设置条目数据
     * @param items 条目列表
     */
    public void setItems(List<T> items) {
        // The given elements are copied into the owned list, so later edits to the caller's list
        // are not seen; a null argument makes addAll throw after the list has already been
        // cleared.
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * 创建代理方法
     * @param viewType 视图类型
     * @return Holder代理
     */
    protected abstract ItemViewHolder<T> createItemDelegate(int viewType);

    /**
     * 子类重写， 条目被点击时回调
     * @param v 被点击的视图
     * @param position 点击条目位置
     */
    protected void onItemClicked(View v, int position) {
    }

    /**
     * 子类重写， 条目被长点击时回调
     * @param v 被长点击的视图
     * @param position 点击条目位置
     */
    protected void onItemLongClicked(View v, int position) {
    }

    /**
     * 条目点击监听接口
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * 条目长点击监听接口
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(View v, int position);
    }
}
