/*
 * A selectable payment-option tile. The constructor reads an icon and an initial selected flag
 * from XML, inflates the tile layout, shows the icon if one is given and draws the matching
 * background. setSelect stores the flag and redraws; the check icon is visible only in the
 * selected state.
 */
package com.elnerel.rrnovel.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elnerel.rrnovel.R;

public class PaySelectModeView extends LinearLayout {

    private ImageView modeImage;
    private Context context;
    private View root;
    private RelativeLayout selectLayout;
    private ImageView selectIcon;

    private Drawable icon;
    private boolean selected;

    public PaySelectModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // The styled attributes are passed straight to applyAttributes, which also performs all of
        // the view setup.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.payMode);
        applyAttributes(typedArray);
    }

    public void applyAttributes(TypedArray array) {
        // A null array skips only the attribute reads; the layout is still inflated, and the
        // defaults of not selected and no icon apply.
        if(array != null) {
            // Index 1 holds the selected flag and index 0 the icon, by their positions in
            // R.styleable.payMode.
            selected = array.getBoolean(1, false);
            icon = array.getDrawable(0);
        }
        // Inflated with a null parent, so the layout root's own params are dropped and the
        // explicit full-width, wrap-height params below apply.
        root = LayoutInflater.from(context).inflate(R.layout.pay_mode_layout, null);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(root, layoutParams);

        selectLayout = (RelativeLayout) root.findViewById(R.id.select_layout);
        selectIcon = (ImageView) root.findViewById(R.id.is_select);
        modeImage = (ImageView) root.findViewById(R.id.mode_image);
        if(icon != null) {
            modeImage.setImageDrawable(icon);
        }

        updateSelection(selected);
    }

    /**
     * Swaps the background and the check icon without changing the stored selected field;
     * setSelect updates both together.
     */
    public void updateSelection(boolean isSelect) {
        if(isSelect) {
            selectLayout.setBackground(getResources().getDrawable(R.drawable.bg_pay_vip_select));
            selectIcon.setVisibility(View.VISIBLE);
        } else {
            selectLayout.setBackground(getResources().getDrawable(R.drawable.bg_pay_vip_not_select));
            selectIcon.setVisibility(View.GONE);
        }
    }

    public void setSelect(boolean isSelect) {
        selected = isSelect;
        updateSelection(isSelect);
    }

}
