package com.bytedance.sdk.openadsdk;

/** Stand-in for the ByteDance open ad SDK's feed ad; the stand-in never makes one. */
public interface TTFeedAd extends TTNativeAd {
}
