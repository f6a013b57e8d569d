/*
 * Forwards a view click to a callback together with a position fixed at construction, so one
 * callback can serve many views.
 */
package com.elnerel.rrnovel.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

  public interface OnItemClickCallback {
    void onItemClick(int position, View view);
  }

  final OnItemClickCallback listener;
  final int position;

  public PositionClickListener(OnItemClickCallback listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override public void onClick(View v) {
    listener.onItemClick(position, v);
  }
}
