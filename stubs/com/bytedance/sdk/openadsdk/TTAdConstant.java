package com.bytedance.sdk.openadsdk;

/** Stand-in for the ByteDance open ad SDK's constants that the app reads. */
public interface TTAdConstant {
    int VERTICAL = 1;
}
