/*
 * Shows the reader's extra-settings screen, where one row toggles whether the volume keys turn
 * pages. onCreate sets the layout, tints the status bar, then calls initWidget. initWidget wires
 * the toolbar, loads the shared settings singleton, copies its volume flag into isVolumeTurnPage
 * and onto the switch, and finally calls initClick. The row's click handler flips that field,
 * mirrors it on the switch and writes it back to the settings manager, so the field, the switch
 * and the stored setting stay in step.
 */
package com.elnerel.rrnovel.ui.readerLibary.reader;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.reader.model.setting.ReadSettingManager;

public final class MoreSettingActivity extends AppCompatActivity {
    private ReadSettingManager mSettingManager;
    private RelativeLayout moreSettingVolume;
    private SwitchCompat mScVolume;
    /**
     * Local copy of the stored volume-turn-page setting. The click handler flips this value and
     * writes it back, so initWidget must load it before any click.
     */
    private boolean isVolumeTurnPage;

    /**
     * These static accessors let the anonymous click listener read and write the private flag
     * through the activity passed in.
     */
    public static final void setVolumeTurnPage(MoreSettingActivity activity, boolean value) {
        activity.isVolumeTurnPage = value;
    }

    public static final boolean isVolumeTurnPage(MoreSettingActivity activity) {
        return activity.isVolumeTurnPage;
    }

    public final ReadSettingManager getMSettingManager() {
        return this.mSettingManager;
    }

    public final SwitchCompat getMScVolume() {
        return this.mScVolume;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_more_setting);
        this.initStatusBar();
        this.initWidget();
    }

    public final void initWidget() {
        View toolbarView = this.findViewById(R.id.toolbar);
        Toolbar toolbar = (Toolbar) toolbarView;
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The toolbar's up arrow behaves exactly like the system back key.
                MoreSettingActivity.this.onBackPressed();
            }
        });
        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle((CharSequence) "更多设置");
        }

        // Settings come from a process-wide singleton. If getInstance returns null, the explicit
        // throw stops setup with a NullPointerException.
        this.mSettingManager = ReadSettingManager.getInstance();
        ReadSettingManager settingManager = this.mSettingManager;
        if (settingManager == null) {
            throw new NullPointerException();
        }

        // The field is seeded from storage, so the first tap flips the persisted value; for
        // example, a stored true becomes false.
        this.isVolumeTurnPage = settingManager.isVolumeTurnPage();
        this.moreSettingVolume = (RelativeLayout) this.findViewById(R.id.more_setting_rl_volume);
        this.mScVolume = (SwitchCompat) this.findViewById(R.id.more_setting_sc_volume);

        SwitchCompat volumeSwitch = this.mScVolume;
        if (volumeSwitch == null) {
            throw new NullPointerException();
        }

        volumeSwitch.setChecked(this.isVolumeTurnPage);
        // initClick must run last because its listener reads mScVolume and mSettingManager, and
        // both are assigned above.
        this.initClick();
    }

    private final void initClick() {
        RelativeLayout volumeLayout = this.moreSettingVolume;
        if (volumeLayout == null) {
            throw new NullPointerException();
        }

        // Toggles volume-key page turning and persists the choice
        volumeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MoreSettingActivity activity = MoreSettingActivity.this;
                // The flag is flipped first, and the new value is then used for both the switch
                // and storage. A tap on a row showing off turns the switch on and saves true.
                MoreSettingActivity.setVolumeTurnPage(activity, !MoreSettingActivity.isVolumeTurnPage(activity));
                SwitchCompat volumeSwitch = MoreSettingActivity.this.getMScVolume();
                if (volumeSwitch == null) {
                    throw new NullPointerException();
                }

                volumeSwitch.setChecked(MoreSettingActivity.isVolumeTurnPage(MoreSettingActivity.this));
                ReadSettingManager settingManager = MoreSettingActivity.this.getMSettingManager();
                if (settingManager == null) {
                    throw new NullPointerException();
                }

                settingManager.setVolumeTurnPage(MoreSettingActivity.isVolumeTurnPage(MoreSettingActivity.this));
            }
        });
    }

    public final void initStatusBar() {
        // Tints the status bar with the primary colour through ImmersionBar; init() applies the
        // configuration.
        ImmersionBar.with((Activity) this).statusBarColor(R.color.colorPrimary).init();
    }
}
