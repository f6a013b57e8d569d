package com.elnerel.adsdk.constant;

/** Stand-in for the maker's splash ad SDK (com.elnerel.adsdk): the ids the splash asks with. */
public final class MConstant {
    public static final String APPID = "YOUR_SPLASH_APP_ID";
    public static final String KID = "YOUR_SPLASH_KID";

    private MConstant() {
    }
}
