/*
 * An item decoration that gives every grid cell the same inset on all four sides.
 */
package com.elnerel.rrnovel.ui.main.bookStore.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps around grid cells: half the horizontal spacing on each side, half the vertical above and below.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring cells each add half the spacing, so the full gap appears between them but
        // only half at the outer edges. With 16 and 10, the insets are 8 left/right and 5
        // top/bottom. Integer division drops odd remainders: a spacing of 15 yields 7 per side and
        // a 14 gap.
        outRect.set(horizontalSpacing / 2, verticalSpacing / 2, horizontalSpacing / 2, verticalSpacing / 2);
    }
}
