/*
 * Counts down into a TextView, formatting the remaining seconds with a string resource and keeping
 * the view unclickable while ticking. setTextView must be called before start, or the first tick
 * throws IllegalStateException; a view without a context is skipped on every callback.
 */
package com.elnerel.rrnovel.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Takes the tick label resource as a parameter and notifies a listener when done. Finishing
 * restores clickability but leaves the last tick text.
 */
public class TimeCountNew extends CountDownTimer {
    private TimeCountNew.TimerCountLister finishListener;
    private int tickTextResId;
    private TextView textView;

    /**
     * tickTextResId must name a format string taking one integer argument, since the tick passes a
     * long of whole seconds.
     */
    public TimeCountNew(long millisecondsInFuture, long countDownInterval, int tickTextResId) {
        super(millisecondsInFuture, countDownInterval);
        this.tickTextResId = tickTextResId;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.textView == null) {
            throw new IllegalStateException("Call setTextView before you run");
        } else if (textView.getContext() == null) {
            return;
        } else {
            // The label receives whole seconds left, truncated: 4500 ms gives 4.
            this.textView.setText(this.textView.getContext().getString(this.tickTextResId, millisUntilFinished / 1000));
            // This is set on every tick, so the view stays unclickable even if something else
            // re-enables it during the count.
            this.textView.setClickable(false);
        }
    }

    @Override
    public void onFinish() {
        if (this.textView.getContext() == null) {
            return;
        } else {
            this.textView.setClickable(true);
            // Fires only when the view still has a context, after clickability is restored.
            if (this.finishListener != null) {
                this.finishListener.countLister();
            }

        }
    }

    public void setFinishListener(TimeCountNew.TimerCountLister finishListener) {
        this.finishListener = finishListener;
    }


    /**
     * Single-method callback that onFinish invokes once the view is clickable again.
     */
    public interface TimerCountLister {
        void countLister();
    }
}
