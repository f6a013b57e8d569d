/*
 * Bottom-anchored reader settings panel for brightness, text size, page background and page-turn
 * mode. Each control is filled from the ReadSettingManager singleton before its listener is
 * attached, so restoring stored values fires no callbacks. Brightness goes to the activity window
 * through BrightnessUtils and back into the manager. Text size, style and mode are passed to the
 * shared PageLoader.
 */
package com.elnerel.rrnovel.reader.model.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.reader.model.adapter.ReadBgAdapter;
import com.elnerel.rrnovel.reader.model.setting.ReadSettingManager;
import com.elnerel.rrnovel.reader.model.utils.BrightnessUtils;
import com.elnerel.rrnovel.reader.model.utils.DensityUtils;
import com.elnerel.rrnovel.reader.model.widget.page.PageLoader;
import com.elnerel.rrnovel.reader.model.widget.page.PageMode;
import com.elnerel.rrnovel.reader.model.widget.page.PageStyle;
import com.elnerel.rrnovel.ui.readerLibary.reader.MoreSettingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读设置面板：亮度、字号、背景、翻页模式与更多设置
 */
public class ReadSettingDialog extends Dialog {
    /**
     * Code the host activity matches in onActivityResult when MoreSettingActivity returns.
     */
    public static final int REQUEST_MORE_SETTING = 1;
    /**
     * Pixel bounds, fixed once when the class loads, from the system scaled density; at a scaled
     * density of 3.0 they come to 36 and 120.
     */
    private static final int TEXT_SIZE_MIN = DensityUtils.sp2px(12);
    private static final int TEXT_SIZE_MAX = DensityUtils.sp2px(40);

    private final Activity activity;
    private final PageLoader pageLoader;
    private final ReadSettingManager settingManager = ReadSettingManager.getInstance();
    private CheckBox autoBrightness;
    private TextView textSizeView;
    private int textSize;

    public ReadSettingDialog(Activity activity, PageLoader pageLoader) {
        super(activity);
        this.activity = activity;
        this.pageLoader = pageLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_read_setting);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initBrightness();
        initTextSize();
        initPageStyle();
        initPageMode();
        // The result goes to activity, not to this dialog, so dismissing right after the launch
        // loses nothing.
        findViewById(R.id.read_setting_tv_more).setOnClickListener(v -> {
            activity.startActivityForResult(new Intent(activity, MoreSettingActivity.class), REQUEST_MORE_SETTING);
            dismiss();
        });
    }

    private void initBrightness() {
        SeekBar brightness = findViewById(R.id.read_setting_sb_brightness);
        autoBrightness = findViewById(R.id.read_setting_cb_brightness_auto);
        brightness.setProgress(settingManager.getBrightness());
        autoBrightness.setChecked(settingManager.isAutoBrightness());
        brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips programmatic progress changes, so only drags apply and store a brightness.
                if (!fromUser) return;
                // Runs first on purpose: if auto was on, unchecking fires the checkbox listener,
                // which applies the old stored level, and the two calls after it then replace that
                // with progress.
                autoBrightness.setChecked(false);
                BrightnessUtils.setBrightness(activity, progress);
                settingManager.setBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Turning auto on drops the window override so the system level applies; turning it off
        // restores the stored manual level, which dragging keeps current.
        autoBrightness.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                BrightnessUtils.setAutoBrightness(activity);
            } else {
                BrightnessUtils.setBrightness(activity, settingManager.getBrightness());
            }
            settingManager.setAutoBrightness(isChecked);
        });
    }

    private void initTextSize() {
        textSizeView = findViewById(R.id.read_setting_tv_font);
        textSize = settingManager.getTextSize();
        textSizeView.setText(String.valueOf(textSize));
        findViewById(R.id.read_setting_tv_font_minus).setOnClickListener(v -> changeTextSize(-2));
        findViewById(R.id.read_setting_tv_font_plus).setOnClickListener(v -> changeTextSize(2));
    }

    /**
     * Clamps the new size and skips sizes that do not change; minus and plus step by 2. With
     * bounds 36 and 120, a minus at 37 gives 35, clamped to 36, which is shown and sent. Another
     * minus clamps 34 back to 36, equal to textSize, so the loader is not called.
     */
    private void changeTextSize(int step) {
        int size = Math.max(TEXT_SIZE_MIN, Math.min(TEXT_SIZE_MAX, textSize + step));
        if (size == textSize) return;
        textSize = size;
        textSizeView.setText(String.valueOf(size));
        pageLoader.changeTextSize(size);
    }

    /**
     * Swatches follow enum order without NIGHT, and a click maps the position straight back
     * through values(). This holds only while NIGHT is declared last; for example, position 2 is
     * BG_2.
     */
    private void initPageStyle() {
        RecyclerView list = findViewById(R.id.read_setting_rv_bg);
        List<Drawable> drawables = new ArrayList<>();
        for (PageStyle style : PageStyle.values()) {
            if (style != PageStyle.NIGHT) {
                drawables.add(new ColorDrawable(ContextCompat.getColor(getContext(), style.getBgColorRes())));
            }
        }
        ReadBgAdapter adapter = new ReadBgAdapter();
        adapter.setPageStyle(settingManager.getPageStyle());
        adapter.setItems(drawables);
        adapter.setOnItemClickListener((v, position) -> pageLoader.setPageStyle(PageStyle.values()[position]));
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    /**
     * Modes other than SCROLL and SIMULATION show as none, and unknown ids map back to NONE. The
     * radio is checked before the listener exists, so restoring it does not call the loader.
     */
    private void initPageMode() {
        RadioGroup group = findViewById(R.id.read_setting_rg_page_mode);
        PageMode mode = settingManager.getPageMode();
        group.check(mode == PageMode.SCROLL ? R.id.read_setting_rb_scroll : mode == PageMode.SIMULATION ? R.id.read_setting_rb_simulation : R.id.read_setting_rb_none);
        group.setOnCheckedChangeListener((g, checkedId) ->
                pageLoader.setPageMode(checkedId == R.id.read_setting_rb_scroll ? PageMode.SCROLL
                        : checkedId == R.id.read_setting_rb_simulation ? PageMode.SIMULATION : PageMode.NONE));
    }

    /**
     * Returns the stored flag from ReadSettingManager, not the system brightness mode.
     */
    public boolean isBrightnessAuto() {
        return settingManager.isAutoBrightness();
    }
}
