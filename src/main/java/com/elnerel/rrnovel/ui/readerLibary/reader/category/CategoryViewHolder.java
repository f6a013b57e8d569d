/*
 * Binds one chapter row: the title text, a left icon showing whether the chapter is saved locally,
 * and a text colour for read or unread chapters. bindData resets every property it touches, so a
 * reused view carries nothing over. The adapter calls highlight afterwards to mark the selected
 * chapter.
 */
package com.elnerel.rrnovel.ui.readerLibary.reader.category;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.reader.model.utils.ChapterFileUtil;
import com.elnerel.rrnovel.reader.model.widget.page.ChapterInfo;
import com.elnerel.rrnovel.ui.base.holder.BaseItemViewHolder;

public class CategoryViewHolder extends BaseItemViewHolder<ChapterInfo> {

    private TextView titleView;

    @Override
    public void initViews() {
        titleView = (TextView) findView(R.id.category_tv_chapter);
    }

    @Override
    public void bindData(ChapterInfo data, int position) {
        // A null book id counts as not cached, and the file utility is not queried.
        boolean isChapterCached = data.getBookId() != null && ChapterFileUtil.isChapterCached(data.getBookId(), data.getTitle());
        Drawable downloadDrawable = isChapterCached ?
                ContextCompat.getDrawable(getContext(), R.drawable.selector_category_load) :
                ContextCompat.getDrawable(getContext(), R.drawable.selector_category_unload);
        // Clears any earlier highlight on a reused view before the colours are applied.
        titleView.setSelected(false);
        if (data.isRead()) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.light_white));
        } else {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_book_list_dec_text_color));
        }
        titleView.setCompoundDrawablesWithIntrinsicBounds(downloadDrawable, null, null, null);
        titleView.setText(data.getTitle());
    }

    public void highlight() {
        // Overrides the read/unread colour set in bindData, so it only takes effect when called
        // after binding.
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMainColor));
        titleView.setSelected(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_category;
    }
}
