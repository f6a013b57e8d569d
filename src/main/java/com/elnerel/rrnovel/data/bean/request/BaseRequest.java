/*
 * Builds the envelope for an API call. The constructor stamps a timestamp, signs ua, call name and
 * timestamp, and nests the caller's body under args beside user credentials (head) and device and
 * app details (commArgs). toJsonString then serializes the five top-level fields and encrypts the
 * text with AesUtil.
 */
package com.elnerel.rrnovel.data.bean.request;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.util.AesUtil;
import com.elnerel.rrnovel.util.DeviceInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class BaseRequest<T> {
    @JSONField(
        name = "ua"
    )
    private String ua;
    @JSONField(
        name = "call"
    )
    private String call;
    @JSONField(
        name = "timestamp"
    )
    private long timestamp;
    @JSONField(
        name = "sign"
    )
    private String sign;
    @JSONField(
        name = "args"
    )
    private JSONObject args;

    /**
     * Requires a repository whose mobile number is non-null; otherwise construction stops with a
     * null-pointer exception before head is filled.
     */
    public BaseRequest(Context context, DataRepository dataSource, T body, String funCall) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(body, "body");
        Intrinsics.checkParameterIsNotNull(funCall, "funCall");
        this.ua = "SAMPLE_APP_UA";
        this.call = "SAMPLE_APP_CALL";
        this.timestamp = System.currentTimeMillis();
        // Replaces the default call before signing, so the signature covers funCall.
        this.call = funCall;
        // The timestamp is passed as a decimal string, e.g. 1234567890123 becomes "1234567890123".
        // Setters change ua, call or timestamp without recomputing this sign.
        this.sign = AesUtil.Companion.sign(this.ua, this.call, String.valueOf(this.timestamp));
        this.args = new JSONObject();
        JSONObject head = new JSONObject();
        Map headMap = (Map)head;
        String mobileNo;
        // A null dataSource gives a null mobileNo, which the check below turns into an exception,
        // so the dataSource reads that follow only run on a non-null repository.
        if(dataSource != null) {
            mobileNo = dataSource.getMobileNo();
        } else {
            mobileNo = null;
        }

        if(mobileNo == null) {
            Intrinsics.throwNpe();
        }

        headMap.put("mobileNo", mobileNo);
        headMap.put("userId", dataSource.getUserId2());
        headMap.put("token", dataSource.getToken());
        Map argsMap = (Map)this.args;
        if(argsMap == null) {
            Intrinsics.throwNpe();
        }

        argsMap.put("head", head);
        JSONObject commArgs = new JSONObject();
        Map commArgsMap = (Map)commArgs;
        // Device and app values are read once, when the request is constructed, so each request
        // reflects the state at that moment.
        commArgsMap.put("appVersion", DeviceInfo.getVersionName());
        commArgsMap.put("appVersionNo", DeviceInfo.getDataVersion());
        commArgsMap.put("appId", "1.0");
        commArgsMap.put("channel", "mdHuawei");
        commArgsMap.put("latitude", DeviceInfo.getSecondaryConfigValue());
        commArgsMap.put("longitude", DeviceInfo.getPrimaryConfigValue());
        commArgsMap.put("language", DeviceInfo.getLanguage2());
        commArgsMap.put("gps", "1.0");
        commArgsMap.put("resolution", DeviceInfo.getScreenResolution(context));
        commArgsMap.put("mac", DeviceInfo.getMacAddress(context));
        commArgsMap.put("osVersion", Build.VERSION.RELEASE);
        // osType and appType are boxed Integers so they serialize as JSON numbers, while the other
        // fixed values here are strings.
        commArgsMap.put("osType", Integer.valueOf(1));
        commArgsMap.put("imei", DeviceInfo.getImei(context));
        commArgsMap.put("model", Build.MODEL);
        commArgsMap.put("packageName", "com.example.modu");
        commArgsMap.put("networkTypeName", DeviceInfo.getNetworkType(context));
        commArgsMap.put("brand", Build.BRAND);
        commArgsMap.put("androidId", DeviceInfo.getAndroidId(context));
        commArgsMap.put("appType", Integer.valueOf(2));
        argsMap = (Map)this.args;
        if(argsMap == null) {
            Intrinsics.throwNpe();
        }

        argsMap.put("commArgs", commArgs);
        argsMap = (Map)this.args;
        if(argsMap == null) {
            Intrinsics.throwNpe();
        }

        // The caller's body goes last, under args.body, beside head and commArgs.
        argsMap.put("body", body);
    }

    public final String getUa() {
        return this.ua;
    }

    public final void setUa(String ua) {
        Intrinsics.checkParameterIsNotNull(ua, "<set-?>");
        this.ua = ua;
    }

    public final String getCall() {
        return this.call;
    }

    public final void setCall(String call) {
        Intrinsics.checkParameterIsNotNull(call, "<set-?>");
        this.call = call;
    }

    public final JSONObject getArgs() {
        return this.args;
    }

    public final void setArgs(JSONObject args) {
        this.args = args;
    }

    public final String getSign() {
        return this.sign;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Builds a fresh JSON object from the current field values, so changes made through setters
     * after construction are included.
     */
    public final String toJsonString() {
        JSONObject originJson = new JSONObject();
        Map originMap = (Map)originJson;
        originMap.put("args", this.args);
        originMap.put("call", this.call);
        originMap.put("sign", this.sign);
        originMap.put("timestamp", Long.valueOf(this.timestamp));
        originMap.put("ua", this.ua);
        String json = originJson.toString();
        Intrinsics.checkExpressionValueIsNotNull(json, "originJson.toString()");
        String result;

        // Any exception during encryption yields an empty string instead, so an empty result is
        // the only sign of failure to callers.
        try {
            result = AesUtil.Companion.encrypt(json);
        } catch (Exception e) {
            result = "";
        }

        return result;
    }
}
