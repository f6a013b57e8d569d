/*
 * Row delegate for one background choice. It inflates item_read_bg and finds the background view
 * and the check icon. Each bind paints the row with the given drawable and hides the icon, and
 * showChecked makes the icon visible again.
 */
package com.elnerel.rrnovel.reader.model.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.ui.base.holder.BaseItemViewHolder;

public class ReadBgViewHolder extends BaseItemViewHolder<Drawable> {

    private View bgView;
    private ImageView checkedView;

    @Override
    protected int getLayoutId() {
        return R.layout.item_read_bg;
    }

    @Override
    public void initViews() {
        bgView = findView(R.id.read_bg_view);
        checkedView = (ImageView) findView(R.id.read_bg_iv_checked);
    }

    @Override
    public void bindData(Drawable drawable, int position) {
        bgView.setBackground(drawable);
        // Hiding on every bind clears a check mark left over from a recycled row before the
        // adapter decides whether to show it.
        checkedView.setVisibility(View.GONE);
    }

    public void showChecked() {
        checkedView.setVisibility(View.VISIBLE);
    }
}
