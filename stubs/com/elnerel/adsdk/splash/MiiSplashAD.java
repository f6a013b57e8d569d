package com.elnerel.adsdk.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elnerel.adsdk.interf.MiiADListener;

/** Stand-in for the maker's splash ad SDK (com.elnerel.adsdk): there is never an ad, and the listener is told so. */
public class MiiSplashAD {
    public static final int NO_AD = 5004;

    public MiiSplashAD(Activity activity, ViewGroup container, View skipView, String appId, String kid, MiiADListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onMiiNoAD(NO_AD));
    }
}
