/*
 * Draws solid-color dividers after RecyclerView items and reserves room for them. getItemOffsets
 * adds dividerSize below each item in a vertical list, or to its right in a horizontal one, and
 * onDrawOver paints the shared ColorDrawable into that gap on top of the children. Both methods
 * read the orientation from the layout manager. When the adapter is a HeaderFooterAdapter, both
 * use its header and footer counts so that headers and footers get no divider unless
 * drawHeaderFooter is set.
 */
package com.elnerel.rrnovel.ui.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.elnerel.rrnovel.ui.widget.adapter.HeaderFooterAdapter;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Inset in pixels trimmed from the start of each divider's long side, added to the
     * RecyclerView's padding; endOffset does the same at the far end.
     */
    private int startOffset;
    private int endOffset;
    /**
     * Thickness in pixels, used both for the gap reserved in getItemOffsets and for the drawn
     * bounds, so the divider exactly fills the gap.
     */
    private int dividerSize;
    /**
     * One drawable serves every divider; its bounds are reset before each draw.
     */
    private ColorDrawable divider;
    /**
     * When false, the last data item gets no divider drawn, though getItemOffsets still reserves
     * its gap.
     */
    private boolean drawLast = true;
    /**
     * When true, headers and footers also get dividers and reserved space; starts false.
     */
    private boolean drawHeaderFooter = false;

    public ListDividerDecoration( int colorRes, int dividerSize, int startOffset, int endOffset ) {
        // colorRes is handed straight to ColorDrawable, which reads it as an ARGB color value.
        this.divider = new ColorDrawable( colorRes );
        this.dividerSize = dividerSize;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    /**
     * 设置是否画linearLayout最后的divider
     */
    public void setDrawLast( boolean drawLast ) {

        this.drawLast = drawLast;
    }

    @Override
    public void onDrawOver( Canvas c, RecyclerView parent, RecyclerView.State state ) {

        int headerCount = 0, footerCount = 0;
        int count;
        if ( parent.getAdapter() instanceof HeaderFooterAdapter ) {
            headerCount = ( ( HeaderFooterAdapter )parent.getAdapter() ).getHeaderCount();
            footerCount = ( ( HeaderFooterAdapter )parent.getAdapter() ).getFooterCount();
            // count is the position of the first footer (headers plus data items), so count - 1 is
            // the last data item and footers sit at count and beyond.
            count = headerCount + ( ( HeaderFooterAdapter )parent.getAdapter() ).getDataItemCount();
        } else {
            // Without a HeaderFooterAdapter every item counts as data and there are no headers.
            count = parent.getAdapter().getItemCount();
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        //获取layout的方向或其他参数
        int orientation = LinearLayoutManager.HORIZONTAL;
        // Falls back to horizontal when the layout manager is none of these types.
        if ( layoutManager instanceof StaggeredGridLayoutManager ) {
            orientation = ( ( StaggeredGridLayoutManager )layoutManager ).getOrientation();
        } else if ( layoutManager instanceof GridLayoutManager ) {
            orientation = ( ( GridLayoutManager )layoutManager ).getOrientation();
        } else if ( layoutManager instanceof LinearLayoutManager ) {
            orientation = ( ( LinearLayoutManager )layoutManager ).getOrientation();
        }
        int startPos, endPos;
        // The divider's long side spans the cross axis inside the padding, minus the offsets; e.g.
        // width 1080, no padding, offsets 48 and 0 give 48 to 1080.
        if ( orientation == LinearLayoutManager.VERTICAL ) {
            //计算divider的起止位置
            startPos = parent.getPaddingLeft() + startOffset;
            endPos = parent.getWidth() - parent.getPaddingRight() - endOffset;
        } else {
            startPos = parent.getPaddingTop() + startOffset;
            endPos = parent.getHeight() - parent.getPaddingBottom() - endOffset;
        }
        for ( int i = 0, size = parent.getChildCount(); i < size; i++ ) {
            //画每个itemView的divide
            View child = parent.getChildAt( i );
            // Adapter position, not child index, decides the rule. With 2 headers and 5 data
            // items, count is 7: positions 2–5 always draw, 6 only if drawLast, and 0, 1 and 7
            // onward only if drawHeaderFooter.
            int position = parent.getChildAdapterPosition( child );
            if ( ( position >= headerCount && position < count - 1 ) ||
                    ( position == count - 1 && drawLast ) ||
                    ( ( position < headerCount || position >= count ) && drawHeaderFooter ) ) {
                if ( orientation == LinearLayoutManager.VERTICAL ) {
                    //画横向divider
                    RecyclerView.LayoutParams layoutParams = ( RecyclerView.LayoutParams )child.getLayoutParams();
                    // Starts below the child's bottom margin, filling the dividerSize gap that
                    // getItemOffsets reserved there.
                    int top = child.getBottom() + layoutParams.bottomMargin,
                            bottom = top + dividerSize;
                    divider.setBounds( startPos, top, endPos, bottom );
                    divider.draw( c );
                } else {
                    //画竖向divider
                    RecyclerView.LayoutParams layoutParams = ( RecyclerView.LayoutParams )child.getLayoutParams();
                    // Starts right of the child's right margin and spans the reserved gap
                    // horizontally.
                    int left = child.getRight() + layoutParams.rightMargin,
                            right = left + dividerSize;
                    divider.setBounds( left, startPos, right, endPos );
                    divider.draw( c );
                }
            }
        }
    }

    @Override
    public void getItemOffsets( Rect outRect, View view, RecyclerView parent, RecyclerView.State state ) {

        // Space is reserved for data items, those from headerCount up to itemCount minus
        // footerCount, or for every item when drawHeaderFooter is set; drawLast is not checked
        // here.
        int position = parent.getChildAdapterPosition( view );
        int headerCount = 0, footerCount = 0;
        if ( parent.getAdapter() instanceof HeaderFooterAdapter ) {
            headerCount = ( ( HeaderFooterAdapter )parent.getAdapter() ).getHeaderCount();
            footerCount = ( ( HeaderFooterAdapter )parent.getAdapter() ).getFooterCount();
        }
        int orientation = LinearLayoutManager.HORIZONTAL;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if ( layoutManager instanceof StaggeredGridLayoutManager ) {
            orientation = ( ( StaggeredGridLayoutManager )layoutManager ).getOrientation();
        } else if ( layoutManager instanceof GridLayoutManager ) {
            orientation = ( ( GridLayoutManager )layoutManager ).getOrientation();
        } else if ( layoutManager instanceof LinearLayoutManager ) {
            orientation = ( ( LinearLayoutManager )layoutManager ).getOrientation();
        }
        if ( ( position >= headerCount && position < parent.getAdapter().getItemCount()
                - footerCount ) || drawHeaderFooter ) {
            // Only one side is set, so the gap follows each item in the scroll direction and the
            // other sides stay as passed in.
            if ( orientation == LinearLayoutManager.VERTICAL ) {
                //设置横向divider的高度
                outRect.bottom = dividerSize;
            } else {
                //设置竖向divider的宽度
                outRect.right = dividerSize;
            }
        }
    }

}
