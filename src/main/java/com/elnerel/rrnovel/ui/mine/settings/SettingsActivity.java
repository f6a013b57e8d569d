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

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

@Metadata(mv = {1, 1, 13}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0014J\b\u0010\u0007\u001a\u00020\bH\u0016J\b\u0010\t\u001a\u00020\bH\u0014J\b\u0010\n\u001a\u00020\bH\u0002J\b\u0010\u000b\u001a\u00020\bH\u0014\u00a8\u0006\f", d2 = {"Lcom/elnerel/rrnovel/ui/mine/settings/SettingsActivity;", "Lcom/elnerel/rrnovel/ui/base/BaseActivity;", "Lcom/elnerel/rrnovel/databinding/ActivitySettingsBinding;", "Lcom/elnerel/rrnovel/ui/mine/settings/SettingsViewModel;", "()V", "getLayoutId", "", "initData", "", "initWidget", "modifyPassword", "setViewModel", "app_mdHuaweiRelease"})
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
