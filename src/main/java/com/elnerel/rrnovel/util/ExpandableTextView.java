/*
 * Vertical LinearLayout that caps its text child at three lines and switches between that cap and
 * no cap on each click of its button child; getText and setText pass straight to the text child.
 */
package com.elnerel.rrnovel.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnerel.rrnovel.R;

/**
 * Holds a text (child expandable_text) shown in a few lines until its button (child expand_collapse) opens it in full.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 3;
    private TextView textView;
    private boolean collapsed = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so they are looked up here; if either id is missing
        // from the layout, the next call throws a NullPointerException.
        textView = findViewById(R.id.expandable_text);
        findViewById(R.id.expand_collapse).setOnClickListener(this);
        // This starting cap matches collapsed being true.
        textView.setMaxLines(COLLAPSED_LINES);
    }

    @Override
    public void onClick(View view) {
        collapsed = !collapsed;
        // Integer.MAX_VALUE lifts the line limit when the text is expanded.
        textView.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
