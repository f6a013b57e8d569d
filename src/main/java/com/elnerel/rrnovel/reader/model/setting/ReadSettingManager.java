/*
 * Keeps the reader's settings in a private SharedPreferences file named read_setting. Each getter
 * reads one key and falls back to a default when nothing is stored, and each setter writes that
 * key with apply. Enum settings are saved as ordinals and turned back into constants by indexing
 * values(). The SharedPreferences handle is the only state an instance holds, so separate
 * instances agree on every value.
 */
package com.elnerel.rrnovel.reader.model.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnerel.rrnovel.App;
import com.elnerel.rrnovel.reader.model.utils.DensityUtils;
import com.elnerel.rrnovel.reader.model.widget.page.PageMode;
import com.elnerel.rrnovel.reader.model.widget.page.PageStyle;

/**
 * 阅读器设置，保存在 SharedPreferences 中
 */
public class ReadSettingManager {
    private static final String SHARED_READ_PAGE_MODE = "shared_read_mode";
    private static final String SHARED_READ_BG = "shared_read_bg";
    private static final String SHARED_READ_TEXT_SIZE = "shared_read_text_size";
    private static final String SHARED_READ_NIGHT_MODE = "shared_night_mode";
    private static final String SHARED_READ_FULL_SCREEN = "shared_read_full_screen";
    private static final String SHARED_READ_IS_BRIGHTNESS_AUTO = "shared_read_is_brightness_auto";
    private static final String SHARED_READ_BRIGHTNESS = "shared_read_brightness";
    private static final String SHARED_READ_VOLUME_TURN_PAGE = "shared_read_volume_turn_page";

    private final SharedPreferences prefs;

    private ReadSettingManager() {
        // Every instance opens the same private file through the application context returned by
        // App.Companion.getContext().
        prefs = App.Companion.getContext().getSharedPreferences("read_setting", Context.MODE_PRIVATE);
    }

    public static ReadSettingManager getInstance() {
        // A new object is built on every call; all of them share one underlying preferences file,
        // so a value set through one instance is seen through any other.
        return new ReadSettingManager();
    }

    public PageMode getPageMode() {
        // Saved by ordinal, so reordering PageMode constants changes what stored values mean, and
        // a stored number outside the values() range throws ArrayIndexOutOfBoundsException.
        return PageMode.values()[prefs.getInt(SHARED_READ_PAGE_MODE, PageMode.NONE.ordinal())];
    }

    public void setPageMode(PageMode mode) {
        // apply updates the in-memory copy at once and writes to disk in the background without
        // reporting failure, so an immediate getPageMode already sees the new mode.
        prefs.edit().putInt(SHARED_READ_PAGE_MODE, mode.ordinal()).apply();
    }

    public PageStyle getPageStyle() {
        return PageStyle.values()[prefs.getInt(SHARED_READ_BG, PageStyle.BG_0.ordinal())];
    }

    public void setPageStyle(PageStyle pageStyle) {
        prefs.edit().putInt(SHARED_READ_BG, pageStyle.ordinal()).apply();
    }

    public int getTextSize() {
        // The default is whatever DensityUtils.sp2px returns for 18; Java evaluates it on every
        // call, even when a size is already stored.
        return prefs.getInt(SHARED_READ_TEXT_SIZE, DensityUtils.sp2px(18));
    }

    public void setTextSize(int textSize) {
        prefs.edit().putInt(SHARED_READ_TEXT_SIZE, textSize).apply();
    }

    public boolean isNightMode() {
        return prefs.getBoolean(SHARED_READ_NIGHT_MODE, false);
    }

    public void setNightMode(boolean isNight) {
        prefs.edit().putBoolean(SHARED_READ_NIGHT_MODE, isNight).apply();
    }

    public boolean isFullScreen() {
        return prefs.getBoolean(SHARED_READ_FULL_SCREEN, false);
    }

    public boolean isAutoBrightness() {
        return prefs.getBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, false);
    }

    public void setAutoBrightness(boolean isAuto) {
        prefs.edit().putBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, isAuto).apply();
    }

    public int getBrightness() {
        // 128 is returned until a brightness has been stored. setBrightness stores any int without
        // a range check, so callers keep the value within their own range.
        return prefs.getInt(SHARED_READ_BRIGHTNESS, 128);
    }

    public void setBrightness(int progress) {
        prefs.edit().putInt(SHARED_READ_BRIGHTNESS, progress).apply();
    }

    public boolean isVolumeTurnPage() {
        return prefs.getBoolean(SHARED_READ_VOLUME_TURN_PAGE, false);
    }

    public void setVolumeTurnPage(boolean isTurn) {
        prefs.edit().putBoolean(SHARED_READ_VOLUME_TURN_PAGE, isTurn).apply();
    }
}
