/*
 * Runs a countdown on a TextView used as a send-code control. Each tick writes the remaining
 * seconds and makes the view unclickable, and finishing restores the send text and makes it
 * clickable again. setTextView must be called before the timer starts, or the first tick throws.
 */
package com.elnerel.rrnovel.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.elnerel.rrnovel.R;

public final class TimeCount extends CountDownTimer {
    private TextView textView;

    public final void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        TextView textView = this.textView;
        if (textView.getContext() != null) {
            textView = this.textView;
            TextView textView2 = this.textView;
            // Restores the send-code text and re-enables clicks once the countdown ends.
            textView.setText(textView2.getContext().getString(R.string.send_sms_code));
            textView = this.textView;
            textView.setClickable(true);
        }
    }

    @Override
    public void onTick(long j) {
        if (this.textView == null) {
            throw new IllegalStateException("Call setTextView before you run");
        }
        TextView textView = this.textView;
        if (textView.getContext() != null) {
            textView = this.textView;
            TextView textView2 = this.textView;
            // Integer division floors milliseconds to whole seconds, so 59500 ms shows 59.
            textView.setText(textView2.getContext().getString(R.string.time_count_down_tick, new Object[]{Long.valueOf(j / ((long) 1000))}));
            textView = this.textView;
            textView.setClickable(false);
        }
    }

    /**
     * j is the total duration and j2 the tick interval, both in milliseconds, as CountDownTimer
     * expects.
     */
    public TimeCount(long j, long j2) {
        super(j, j2);
    }
}
