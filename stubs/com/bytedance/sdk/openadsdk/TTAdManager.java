package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the ByteDance open ad SDK's TTAdManager: its ad loaders never serve an ad. */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
                // Fails at once, inside the load call, where the SDK answers later.
                listener.onError(NO_AD, "no ad");
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                listener.onError(NO_AD, "no ad");
            }
        };
    }
}
