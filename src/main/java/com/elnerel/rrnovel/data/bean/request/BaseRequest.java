package com.elnerel.rrnovel.data.bean.request;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.elnerel.rrnovel.data.DataRepository;
import com.elnerel.rrnovel.util.AesUtil;
import com.elnerel.rrnovel.util.DeviceInfo;

import d.f.b.k;
import d.m;

import java.util.Map;

@m(
   a = {1, 1, 13},
   b = {"\u00002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\r\n\u0002\u0010\t\n\u0002\b\t\u0018\u0000*\b\b\u0000\u0010\u0001*\u00020\u00022\u00020\u0002B)\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\u0006\u0010\u0007\u001a\u00028\u0000\u0012\u0006\u0010\b\u001a\u00020\t¢\u0006\u0002\u0010\nJ\u0006\u0010\"\u001a\u00020\tR \u0010\u000b\u001a\u0004\u0018\u00010\f8\u0006@\u0006X\u0087\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001e\u0010\u0011\u001a\u00020\t8\u0006@\u0006X\u0087\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R \u0010\u0016\u001a\u0004\u0018\u00010\t8\u0006@\u0006X\u0087\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0017\u0010\u0013\"\u0004\b\u0018\u0010\u0015R\u001e\u0010\u0019\u001a\u00020\u001a8\u0006@\u0006X\u0087\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u001b\u0010\u001c\"\u0004\b\u001d\u0010\u001eR\u001e\u0010\u001f\u001a\u00020\t8\u0006@\u0006X\u0087\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b \u0010\u0013\"\u0004\b!\u0010\u0015¨\u0006#"},
   c = {"Lcom/elnerel/rrnovel/data/bean/request/BaseRequest;", "T", "", "context", "Landroid/content/Context;", "dataSource", "Lcom/elnerel/rrnovel/data/DataRepository;", "body", "funCall", "", "(Landroid/content/Context;Lcom/elnerel/rrnovel/data/DataRepository;Ljava/lang/Object;Ljava/lang/String;)V", "args", "Lcom/alibaba/fastjson/JSONObject;", "getArgs", "()Lcom/alibaba/fastjson/JSONObject;", "setArgs", "(Lcom/alibaba/fastjson/JSONObject;)V", "call", "getCall", "()Ljava/lang/String;", "setCall", "(Ljava/lang/String;)V", "sign", "getSign", "setSign", "timestamp", "", "getTimestamp", "()J", "setTimestamp", "(J)V", "ua", "getUa", "setUa", "toJsonString", "app_mdHuaweiRelease"}
)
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

    public BaseRequest(Context context, DataRepository dataSource, T body, String funCall) {
        k.b(context, "context");
        k.b(body, "body");
        k.b(funCall, "funCall");
        this.ua = "SAMPLE_APP_UA";
        this.call = "SAMPLE_APP_CALL";
        this.timestamp = System.currentTimeMillis();
        this.call = funCall;
        this.sign = AesUtil.Companion.sign(this.ua, this.call, String.valueOf(this.timestamp));
        this.args = new JSONObject();
        JSONObject head = new JSONObject();
        Map headMap = (Map)head;
        String mobileNo;
        if(dataSource != null) {
            mobileNo = dataSource.getMobileNo();
        } else {
            mobileNo = null;
        }

        if(mobileNo == null) {
            k.a();
        }

        headMap.put("mobileNo", mobileNo);
        headMap.put("userId", dataSource.getUserId2());
        headMap.put("token", dataSource.getToken());
        Map argsMap = (Map)this.args;
        if(argsMap == null) {
            k.a();
        }

        argsMap.put("head", head);
        JSONObject commArgs = new JSONObject();
        Map commArgsMap = (Map)commArgs;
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
            k.a();
        }

        argsMap.put("commArgs", commArgs);
        argsMap = (Map)this.args;
        if(argsMap == null) {
            k.a();
        }

        argsMap.put("body", body);
    }

    public final String getUa() {
        return this.ua;
    }

    public final void setUa(String ua) {
        k.b(ua, "<set-?>");
        this.ua = ua;
    }

    public final String getCall() {
        return this.call;
    }

    public final void setCall(String call) {
        k.b(call, "<set-?>");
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

    public final String toJsonString() {
        JSONObject originJson = new JSONObject();
        Map originMap = (Map)originJson;
        originMap.put("args", this.args);
        originMap.put("call", this.call);
        originMap.put("sign", this.sign);
        originMap.put("timestamp", Long.valueOf(this.timestamp));
        originMap.put("ua", this.ua);
        String json = originJson.toString();
        k.a(json, "originJson.toString()");
        String result;

        try {
            result = AesUtil.Companion.encrypt(json);
        } catch (Exception e) {
            result = "";
        }

        return result;
    }
}
