/*
 * Shows background drawables in a list and marks one row as checked. The checked row starts at a
 * PageStyle's ordinal and moves to whichever row is clicked. Each full refresh rebinds every row,
 * so only the row at selectedPosition shows the check mark.
 */
package com.elnerel.rrnovel.reader.model.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnerel.rrnovel.reader.model.adapter.holder.BaseViewHolder;
import com.elnerel.rrnovel.reader.model.adapter.holder.ReadBgViewHolder;
import com.elnerel.rrnovel.reader.model.widget.page.PageStyle;
import com.elnerel.rrnovel.ui.base.holder.ItemViewHolder;

public class ReadBgAdapter extends BaseRecyclerAdapter<Drawable> {

    private int selectedPosition;

    @Override
    protected ItemViewHolder<Drawable> createItemDelegate(int viewType) {
        return new ReadBgViewHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ReadBgViewHolder pageStyleViewHolder = (ReadBgViewHolder) ((BaseViewHolder<Drawable>) holder).itemDelegate;
        // The base bind has just hidden the check icon, so only the matching row ends up showing
        // it.
        if (selectedPosition == position) {
            pageStyleViewHolder.showChecked();
        }
    }

    /**
     * 保存选中的页面样式
     * @param pageStyle 页面样式
     */
    public void setPageStyle(PageStyle pageStyle) {
        // The ordinal is used directly as a row index, e.g. ordinal 2 checks the third drawable;
        // no refresh is triggered, so the change shows at the next bind.
        selectedPosition = pageStyle.ordinal();
    }

    @Override
    protected void onItemClicked(View v, int position) {
        super.onItemClicked(v, position);
        selectedPosition = position;
        // A full refresh is needed so the previously checked row is rebound and loses its mark.
        notifyDataSetChanged();
    }
}
