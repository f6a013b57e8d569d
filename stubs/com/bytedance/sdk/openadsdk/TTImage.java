package com.bytedance.sdk.openadsdk;

/** Stand-in for the ByteDance open ad SDK's ad image; the stand-in never makes one. */
public interface TTImage {
    String getImageUrl();

    boolean isValid();
}
