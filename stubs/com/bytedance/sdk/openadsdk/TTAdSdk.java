package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the ByteDance (Pangle) open ad SDK entry point: it never serves an ad. */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    /**
     * Ignores both arguments and starts nothing, unlike the SDK's init.
     */
    public static TTAdManager init(Context context, TTAdConfig config) {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
