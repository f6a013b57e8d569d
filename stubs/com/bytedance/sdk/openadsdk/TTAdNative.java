package com.bytedance.sdk.openadsdk;

import java.util.List;

/** Stand-in for the ByteDance open ad SDK's ad loader; the stand-in answers every load with onError. */
public interface TTAdNative {
    int NO_AD = 20001;

    void loadFeedAd(AdSlot adSlot, FeedAdListener listener);

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
