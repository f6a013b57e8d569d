/*
 * Runs the launch splash screen: it requests a splash ad into the bound container and opens
 * MainActivity once, by whichever path comes first. A 2000 ms handler message goes to main if no
 * ad has been presented. Otherwise the ad's dismissal, a tick at 1000 ms left, or a no-ad callback
 * does it. goToMainActivity clears pending messages and returns early once the activity is
 * finishing, so later triggers do nothing. onStop marks a forced exit, so coming back to this
 * screen jumps straight to main.
 */
package com.elnerel.rrnovel.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnerel.adsdk.constant.MConstant;
import com.elnerel.adsdk.interf.MiiADListener;
import com.elnerel.adsdk.splash.MiiSplashAD;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivitySplashBinding;
import com.elnerel.rrnovel.ui.base.BaseActivity;
import com.elnerel.rrnovel.ui.base.BaseViewModel;
import com.elnerel.rrnovel.ui.main.MainActivity;
import com.elnerel.rrnovel.util.SharePreferenceUtil;
import com.elnerel.rrnovel.util.WeakHandler;

import java.util.Arrays;
import java.util.HashMap;

public final class SplashActivity extends BaseActivity<ActivitySplashBinding, BaseViewModel> implements MiiADListener, WeakHandler.IHandler {
    private HashMap viewCache;
    private final String TAG = "SplashActivity";
    /**
     * Set in onStop. When the screen resumes after that, it navigates at once instead of waiting
     * for the ad.
     */
    private boolean mForceGoMain;
    /**
     * Set when the ad is shown. From then on the timeout message is ignored, and the ad's own
     * callbacks decide when to leave.
     */
    private boolean mHasLoaded;
    /**
     * Delivers messages back to handleMsg; this activity implements the handler's IHandler
     * interface.
     */
    private final WeakHandler mHandler = new WeakHandler((WeakHandler.IHandler) this);
    private final long AD_TIME_OUT = 2000L;
    private final int MSG_GO_MAIN = 1;
    private MiiSplashAD splashAD;
    /**
     * Countdown label format; %d receives the whole seconds left, rounded.
     */
    private String SKIP_TEXT = "跳过 %ds";

    @Override
    public void initData() {
        FrameLayout splashContainer;
        TextView skipTextView;
        ActivitySplashBinding binding = this.getViewDataBinding();
        if (binding != null) {
            splashContainer = binding.splashContainer;
        } else {
            splashContainer = null;
        }

        if (splashContainer == null) {
            throw new NullPointerException();
        }

        ViewGroup container = (ViewGroup) splashContainer;
        binding = this.getViewDataBinding();
        if (binding != null) {
            skipTextView = binding.skipView;
        } else {
            skipTextView = null;
        }

        if (skipTextView == null) {
            throw new NullPointerException();
        }

        View skipView = (View) skipTextView;
        // The timeout is armed before the ad is requested. A slow request therefore still ends
        // after two seconds unless the ad presents first.
        this.mHandler.sendEmptyMessageDelayed(this.MSG_GO_MAIN, this.AD_TIME_OUT);
        String appId = MConstant.APPID;
        String kid = MConstant.KID;
        this.fetchAD(this, container, skipView, appId, kid, (MiiADListener) this);
    }

    @Override
    protected void onResume() {
        timber.log.Timber.d(" SplashActivity onResume ");
        if (this.mForceGoMain) {
            this.mHandler.removeCallbacksAndMessages(null);
            this.goToMainActivity();
        }

        super.onResume();
        // Count how often the app has been opened
        Integer appOpenTimes = (Integer) SharePreferenceUtil.Companion.getInstance().get(SharePreferenceUtil.Companion.getOPEN_APP_TIMES(), 0);
        SharePreferenceUtil preferences = SharePreferenceUtil.Companion.getInstance();
        String key = SharePreferenceUtil.Companion.getOPEN_APP_TIMES();
        // Each resume of this screen adds one to the stored count, not only a cold start; for
        // example, a stored 4 becomes 5.
        if (appOpenTimes == null) {
            throw new NullPointerException();
        }
        preferences.set(key, appOpenTimes + 1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.mForceGoMain = true;
    }

    private final void goToMainActivity() {
        // Several callbacks can reach this method. After the first call, finish() makes
        // isFinishing true, so the later calls return without starting MainActivity again.
        if (this.isFinishing()) return;
        this.mHandler.removeCallbacksAndMessages(null);
        this.startActivity(new Intent((Context) this, MainActivity.class));
        // Zero animation ids suppress the transition between the splash and the main screen.
        this.overridePendingTransition(0, 0);
        this.finish();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void handleMsg(Message msg) {
        // The timeout navigates only if no ad has been presented yet.
        if (msg.what == this.MSG_GO_MAIN && !this.mHasLoaded) {
            this.goToMainActivity();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected void setViewModel() {
    }

    public final void fetchAD(SplashActivity activity, ViewGroup container, View skipView, String appid, String lid, MiiADListener listener) {
        // The ad object receives the container, the skip view, both ids and this listener. Its
        // outcome reaches the activity through the onMiiAD callbacks below.
        this.splashAD = new MiiSplashAD((Activity) activity, container, skipView, appid, lid, listener);
    }

    @Override
    public void onMiiADDismissed() {
        timber.log.Timber.d("onMiiADDismissed");
        this.goToMainActivity();
    }

    @Override
    public void onMiiADPresent() {
        timber.log.Timber.d("SplashADPresent");
        this.mHasLoaded = true;
    }

    @Override
    public void onMiiADTouched() {
        timber.log.Timber.d("onMiiADTouched");
    }

    @Override
    public void onMiiADTick(long millisUntilFinished) {
        Log.i(this.TAG, "SplashADTick " + millisUntilFinished + "ms");
        ActivitySplashBinding binding = this.getViewDataBinding();
        TextView skipView;
        if (binding != null) {
            skipView = binding.skipView;
        } else {
            skipView = null;
        }

        if (skipView == null) {
            throw new NullPointerException();
        }

        // Rounds to whole seconds; for example, 2400 ms gives round(2.4) = 2, which fills the %d
        // in the label.
        Object[] formatArgs = new Object[]{Math.round((float) millisUntilFinished / 1000.0F)};
        String skipText = String.format(this.SKIP_TEXT, Arrays.copyOf(formatArgs, formatArgs.length));
        skipView.setText((CharSequence) skipText);
        binding = this.getViewDataBinding();
        if (binding != null) {
            TextView visibleSkipView = binding.skipView;
            if (visibleSkipView != null) {
                // Visibility 0 is View.VISIBLE, so the skip label is shown from the first tick on.
                visibleSkipView.setVisibility(0);
            }
        }

        // Navigates only when a tick reports exactly 1000 ms left; other values only update the
        // label.
        if (millisUntilFinished == (long) 1000) {
            this.goToMainActivity();
        }

    }

    @Override
    public void onMiiNoAD(int errCode) {
        // Every error code leads straight to the main screen.
        this.goToMainActivity();
    }

    @Override
    public void onMiiADClicked() {
        Log.i(this.TAG, "onMiiADClicked ");
    }

    // Looks up views by id and caches them
    @Override
    public View findView(int id) {
        // The cache is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null result is stored too, but get still returns null for it, so a missing id is
        // searched again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
