/*
 * Forwards a swipe-to-refresh gesture to a callback with a position fixed at construction, so one
 * callback can tell apart several refresh layouts.
 */
package com.elnerel.rrnovel.listener;

import android.support.v4.widget.SwipeRefreshLayout;

public final class PositionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public interface OnRefreshCallback {
    void onPositionRefresh(int position);
  }

  final OnRefreshCallback callback;
  final int position;

  public PositionRefreshListener(OnRefreshCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override public void onRefresh() {
    callback.onPositionRefresh(position);
  }
}
