/*
 * Application startup that sets up third-party SDKs only in the app's main process, and then
 * creates AppExecutors in every process. isMainProcess asks ActivityManager for the process whose
 * pid matches this one and compares its name with the package name. In the main process, the
 * web-view core, ads, crash reporting with upgrades, and location start at once. Analytics and
 * sharing wait for delayLoad, which a one-shot idle handler runs the first time the main looper's
 * queue empties.
 */
package com.elnerel.rrnovel;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.Process;
import android.text.TextUtils;

import com.elnerel.rrnovel.base.BaseApplication;
import com.elnerel.rrnovel.location.LocationManager;
import com.elnerel.rrnovel.ttad.config.TTAdManagerHolder;
import com.elnerel.rrnovel.util.ShareHelper;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public final class App extends BaseApplication {
    private LocationManager locationManager;
    private AppExecutors appExecutors;

    @Override
    public void onCreate() {
        super.onCreate();
        // SDKs are only initialized in the main process
        if (isMainProcess((Context)this)) {
            initTbs();
            initAdSdk();
            initBugly();
            initLocation();
            // Returning false unregisters the handler after its first call, so delayLoad runs
            // exactly once, when the main thread first has no pending messages, keeping Umeng and
            // sharing setup off the startup path.
            Looper.myQueue().addIdleHandler((MessageQueue.IdleHandler)(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    delayLoad();
                    return false;
                }

            }));
        }
        // This sits outside the main-process check, so every process of the app gets its own
        // executors.
        appExecutors = new AppExecutors();
    }

    public final void delayLoad() {
        Timber.i(" delayLoad ");
        initUmengSdk();
        initShare();
    }

    private final void initBugly() {
        // These static Beta settings are assigned before Bugly.init reads them: upgrade checks
        // start 6000 ms after init, and downloads go to the public Downloads folder but never
        // start automatically on Wi-Fi. The upgrade dialog uses a custom layout.
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.initDelay = 6000;
        Beta.largeIconId = R.mipmap.ic_launcher;
        Beta.smallIconId = R.mipmap.ic_launcher;
        Beta.defaultBannerId = R.drawable.ic_update_banner;
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = true;
        Beta.autoDownloadOnWifi = false;
        Beta.upgradeDialogLayoutId = R.layout.dialog_upgrade;
        // The last argument is the SDK's debug flag, turned off here.
        Bugly.init((Context)this, "YOUR_BUGLY_APP_ID", false);
    }

    private final void initUmengSdk() {
        UMConfigure.init((Context)this, UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO mode lets Umeng record page views from activity lifecycles without manual page
        // calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setEncryptEnabled(true);
    }

    private final void initAdSdk() {
        TTAdManagerHolder.INSTANCE.init((Context)this);
    }

    private final void initLocation() {
        // The anonymous subclass ignores location updates; keeping it in a field holds the
        // instance for the application's lifetime.
        locationManager = (LocationManager)(new LocationManager((Context)this, false) {
            @Override
            public void onLocationChanged() {
            }

        });
    }

    /**
     * Returns "" when the service is unavailable, the process list is null or empty, or no entry
     * has this pid. If several entries match, the last one wins.
     */
    private final String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        String processName = "";
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        // The instanceof check turns any unexpected service object into null, so the lookup falls
        // through to "".
        ActivityManager manager = (ActivityManager)((systemService instanceof ActivityManager) ? systemService : null);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppList = manager.getRunningAppProcesses();
            if (runningAppList != null) {
                if (runningAppList.size() <= 0) {
                    processName = "";
                } else {
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppList.iterator();
                    while(iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo process = iterator.next();
                        if (process.pid == pid) {
                            processName = process.processName;
                        }

                        String codename = Build.VERSION.CODENAME;
                    }
                }
            }
        }

        return processName;
    }

    private final boolean isMainProcess(Context context) {
        String packageName = context.getPackageName();
        // A secondary process named like "<package>:push" fails the equality check, and so does an
        // empty lookup result. Only the process named exactly after the package counts as main.
        return !TextUtils.isEmpty((CharSequence)packageName) && TextUtils.equals(packageName, this.getCurrentProcessName(context));
    }

    public final void initShare() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The key names come from ShareHelper itself, so they match what ShareHelper.init looks up
        // in this map.
        map.put(ShareHelper.Companion.wxAppIdName(), "YOUR_WECHAT_SHARE_APP_ID");
        map.put(ShareHelper.Companion.wxAppSecretName(), "YOUR_WECHAT_APP_SECRET");
        map.put(ShareHelper.Companion.qqAppIdName(), "YOUR_QQ_APP_ID");
        map.put(ShareHelper.Companion.qqAppKeyName(), "YOUR_QQ_APP_KEY");
        map.put(ShareHelper.Companion.umengAppKeyName(), "YOUR_UMENG_APP_KEY");
        ShareHelper.Companion.init((Context) this, false, map);
    }

    public final void initTbs() {
        TbsInitCallback callback = new TbsInitCallback();
        // X5 setup runs asynchronously; its outcome is reported only through the callback.
        QbSdk.initX5Environment(this.getApplicationContext(), (QbSdk.PreInitCallback) callback);
    }
}
