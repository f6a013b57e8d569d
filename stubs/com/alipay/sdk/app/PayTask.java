package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Alipay SDK's PayTask: no payment is ever made; every order comes back cancelled (6001). */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Returns at once and ignores both arguments, where the SDK's payV2 shows Alipay and blocks
     * until the user finishes.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "操作已经取消");
        return result;
    }
}
