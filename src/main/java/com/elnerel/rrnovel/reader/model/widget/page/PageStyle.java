/*
 * Each style pairs a text colour resource with a background colour resource. ReadSettingDialog
 * turns list positions back into styles through values(), so any new listed style must be declared
 * before NIGHT; otherwise positions would point at the wrong style.
 */
package com.elnerel.rrnovel.reader.model.widget.page;

import android.support.annotation.ColorRes;

import com.elnerel.rrnovel.R;

/**
 * 页面的文字与背景颜色；序号即设置面板中背景列表的位置，NIGHT 不在列表中
 */
public enum PageStyle {
    BG_0(R.color.read_font_0, R.color.read_bg_0),
    BG_1(R.color.read_font_1, R.color.read_bg_1),
    BG_2(R.color.read_font_2, R.color.read_bg_2),
    BG_3(R.color.read_font_3, R.color.read_bg_3),
    NIGHT(R.color.read_font_night, R.color.read_bg_night);

    private final int textColorRes;
    private final int bgColorRes;

    PageStyle(@ColorRes int textColorRes, @ColorRes int bgColorRes) {
        this.textColorRes = textColorRes;
        this.bgColorRes = bgColorRes;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    public int getBgColorRes() {
        return bgColorRes;
    }
}
