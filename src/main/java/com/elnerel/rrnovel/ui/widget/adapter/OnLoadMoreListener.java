/*
 * Declares one no-argument callback, onLoadMore, for an owner to implement and a caller to fire.
 */
package com.elnerel.rrnovel.ui.widget.adapter;

public interface OnLoadMoreListener {
    void onLoadMore();
}
