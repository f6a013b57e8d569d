/*
 * List adapter for the chapter table of contents. It draws one row per ChapterInfo with
 * CategoryViewHolder and highlights the row at mSelectedIndex, which callers move through
 * setSelectedIndex.
 */
package com.elnerel.rrnovel.ui.readerLibary.reader.category;

import android.view.View;
import android.view.ViewGroup;

import com.elnerel.rrnovel.reader.model.widget.page.ChapterInfo;
import com.elnerel.rrnovel.ui.base.BaseListAdapter;
import com.elnerel.rrnovel.ui.base.holder.ItemViewHolder;

public class CategoryAdapter extends BaseListAdapter<ChapterInfo> {

    /**
     * Defaults to 0, so the first row is highlighted until a caller sets another index.
     */
    private int mSelectedIndex = 0;

    @Override
    protected ItemViewHolder<ChapterInfo> createViewHolder(int viewType) {
        return new CategoryViewHolder();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        CategoryViewHolder viewHolder = (CategoryViewHolder) convertView.getTag();
        if (position == mSelectedIndex) {
            viewHolder.highlight();
        }
        return convertView;
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        // Redraws every row so the previous selection can lose its highlight. The holder's
        // bindData resets the selection and colour of each row it binds.
        notifyDataSetChanged();
    }
}
