/*
 * Sets up the TTAd SDK at most once and hands out its TTAdManager. init must run before get or
 * getAdManager. Either of those throws a RuntimeException while the static sInit flag is still
 * false. Calls to init after a successful one do nothing.
 */
package com.elnerel.rrnovel.ttad.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elnerel.rrnovel.R;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public final class TTAdManagerHolder {

    private static boolean sInit;

    public static final TTAdManagerHolder INSTANCE = new TTAdManagerHolder();

    private TTAdManagerHolder() {
    }

    public TTAdManager getAdManager(){
        if (!sInit){
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }

        return TTAdSdk.getAdManager();
    }

    public static TTAdManager get() {
        return INSTANCE.getAdManager();
    }

    public void init(Context context){
        doInit(context);
    }

    //step1:接入网盟广告sdk的初始化操作
    private void doInit(Context context){
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            // The flag is set only after TTAdSdk.init returns, so if init throws, a later call
            // tries again.
            sInit = true;
        }
    }

    /**
     * Builds the SDK configuration from fixed settings; only the app name comes from the context's
     * string resources.
     */
    private TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(context.getString(R.string.app_name))   //appName请用实际app名字填入！
                .titleBarTheme(1) //标题栏主题
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false) //是否输出调试日志
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程
                .build();
    }
}
