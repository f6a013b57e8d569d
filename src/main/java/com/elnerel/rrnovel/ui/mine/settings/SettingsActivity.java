package com.elnerel.rrnovel.ui.mine.settings;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivitySettingsBinding;
import com.elnerel.rrnovel.ui.base.BaseActivity;
import com.elnerel.rrnovel.ui.mine.modifyPwd.ModifyPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SettingsActivity extends BaseActivity<ActivitySettingsBinding, SettingsViewModel> {
    private HashMap viewCache18;

    public static final void onModifyPasswordClick(SettingsActivity activity) {
        activity.modifyPassword();
    }

    @Override
    protected void setViewModel() {
        ActivitySettingsBinding binding = getViewDataBinding();
        if (binding != null) {
            binding.setViewModel(this.viewModel);
        }
    }

    @Override
    protected void initWidget() {
        ActivitySettingsBinding binding = getViewDataBinding();
        Toolbar toolbar = binding != null ? binding.toolbar : null;
        if (toolbar != null) {
            toolbar.setTitle("设置");
        }
        binding = getViewDataBinding();
        toolbar = binding != null ? binding.toolbar : null;
        if (toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(R.color.color_toolbar_text));
        }
        binding = getViewDataBinding();
        setSupportActionBar(binding != null ? binding.toolbar : null);
        ActionBar $receiver = getSupportActionBar();
        if ($receiver != null) {
            $receiver.setDisplayHomeAsUpEnabled(true);
        }
        binding = getViewDataBinding();
        toolbar = binding != null ? binding.toolbar : null;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SettingsActivity.this.onBackPressed();
                }
            });
        }
        binding = getViewDataBinding();
        ConstraintLayout modifyPasswordLayout = binding != null ? binding.modifyPasswordLayout : null;
        if (modifyPasswordLayout != null) {
            modifyPasswordLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SettingsActivity.onModifyPasswordClick(SettingsActivity.this);
                }
            });
        }
        SettingsViewModel settingsViewModel2 = this.viewModel;
        Boolean isLoggedIn = settingsViewModel2 != null ? settingsViewModel2.isLogin() : null;

        // the logout button is only shown to logged-in users
        ActivitySettingsBinding binding2 = this.getViewDataBinding();
        Button button = binding2 != null ? binding2.logoutButton : null;
        if (button != null) {
            button.setVisibility(Intrinsics.areEqual(isLoggedIn, Boolean.valueOf(true)) ? 0 : 8);
        }
    }

    @Override
    public void initData() {
        MutableLiveData<Boolean> logoutLiveData;
        SettingsViewModel settingsViewModel = this.viewModel;
        if (settingsViewModel != null) {
            logoutLiveData = settingsViewModel.getLogoutResult();
            if (logoutLiveData != null) {
                logoutLiveData.observe((LifecycleOwner) this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean result) {
                        if (Intrinsics.areEqual(result, Boolean.valueOf(true))) {
                            SettingsActivity activity = SettingsActivity.this;
                            String string = activity.getString(R.string.logout_success);
                            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.logout_success)");
                            activity.showToast(string);
                            SettingsActivity.this.finish();
                        }
                    }
                });
            }
        }
    }

    private final void modifyPassword() {
        startActivity(new Intent((Context) this, ModifyPasswordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public View findCachedViewById(final int id) {
        if (this.viewCache18 == null) {
            this.viewCache18 = new HashMap();
        }
        View view = (View) this.viewCache18.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache18.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
