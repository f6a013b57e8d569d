/*
 * Shows a vertical ticker of text lines. Construction inflates a layout holding a ViewFlipper,
 * loads its in and out animations from resources and starts flipping. After that, setItems stores
 * the texts and listener and rebuilds the flipper's children as one TextView per string, all
 * sharing the same click listener.
 */
package com.elnerel.rrnovel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elnerel.rrnovel.R;

public class MarqueeTextView extends LinearLayout {

    private View container;
    private ViewFlipper flipper;
    private Context context;

    private String[] texts;

    private TextClickListener clickListener;

    public interface TextClickListener extends View.OnClickListener {

    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void setItems(String[] texts, TextClickListener clickListener) {
        this.texts = texts;
        this.clickListener = clickListener;
        populateViews(texts, clickListener);
    }

    public void initView() {
        // Inflated with a null parent, so the layout root's own params are dropped and the
        // explicit full-width, wrap-height params below apply instead.
        container = LayoutInflater.from(context).inflate(R.layout.marquee_textview_layout, null);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(container, layoutParams);

        flipper = (ViewFlipper) container.findViewById(R.id.viewFlipper);
        flipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.tip_slide_in_bottom));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.tip_slide_out_top));
        // Flipping is started once, here. populateViews later only swaps the children and never
        // restarts it.
        flipper.startFlipping();
    }

    public void populateViews(String[] texts, TextClickListener clickListener) {
        // An empty array leaves the previous children in place rather than clearing them, although
        // setItems has already stored the new array and listener.
        if(texts.length == 0) {
            return;
        }

        flipper.removeAllViews();
        for(int i = 0; i < texts.length; i++) {
            TextView textView = new TextView(context);
            textView.setText(texts[i]);
            // Every line gets the same listener, so the handler has to use the clicked view to
            // tell the lines apart.
            textView.setOnClickListener(clickListener);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
            flipper.addView(textView, layoutParams);
        }
    }
}
