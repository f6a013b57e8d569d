/*
 * Gathers device and environment facts: the Android ID, a telephony device ID string, a MAC
 * address, network state, screen size, the locale language and two stored preference values. Every
 * member is static. The device ID and the loaded identifiers live in static fields shared by all
 * callers, and the device ID string is written back to preferences under "imei_id" once fetched.
 * loadCachedIds should run first so that getImei can return the persisted value instead of
 * querying telephony again. The MAC lookup branches on API level, reading a sysfs file on older
 * systems and walking network interfaces on newer ones.
 */
package com.elnerel.rrnovel.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

import timber.log.Timber;

//手机硬件信息
public class DeviceInfo {

    /**
     * Cached device ID string, where empty means not fetched yet. After fetchImei it holds either
     * the joined IDs or "unknown", so later getImei calls reuse it.
     */
    private static String imei = "";
    private static String reserved = "";

    private static String fingerPrintId = "";
    private static String deviceId = "";
    private static long reservedTime;

    /**
     * Initialises the preference helper with the context before the three reads, then fills the
     * static fields from their stored keys with empty defaults, so a value persisted by an earlier
     * fetchImei is reused by getImei.
     */
    public static void loadCachedIds(Context context) {
        SharePreferenceUtil.Companion.getInstance().init(context);
        fingerPrintId = (String)SharePreferenceUtil.Companion.getInstance().get("finger_print_id", "");
        deviceId = (String)SharePreferenceUtil.Companion.getInstance().get("device_id", "");
        imei = (String)SharePreferenceUtil.Companion.getInstance().get("imei_id", "");
    }

    @SuppressLint({"HardwareIds"})
    public static String getAndroidId(Context context) {
        // Reads the secure setting keyed "android_id" on every call; the result is not cached.
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    public static String getImei(Context context) {
        // Returns the cached value when it is non-null and non-empty, otherwise fetches. Because a
        // failed fetch stores "unknown", that placeholder is also served from the cache
        // afterwards.
        return imei != null && !imei.equals("") ? imei : fetchImei(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String fetchImei(Context context) {
        // Starts from empty so the per-slot IDs below are appended onto a clean string.
        imei = "";
        TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyMgr != null) {
            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    int i;
                    // Appends the ID of each slot. With two slots a comma follows the first,
                    // giving e.g. "A,B", while any other count concatenates with no separator.
                    for(i = 0; i < telephonyMgr.getPhoneCount(); ++i) {
                        imei += telephonyMgr.getDeviceId(i);
                        if (telephonyMgr.getPhoneCount() == 2 && i == 0) {
                            imei += ",";
                        }
                    }
                }
                // Falls back to the single-slot call when the loop produced nothing, including
                // below API 23 where the loop is skipped. That call may return null, which the
                // check after the try turns into "unknown".
                if (imei == null || TextUtils.isEmpty(imei)) {
                    imei = telephonyMgr.getDeviceId();
                }
            } catch (Exception e) {
                // Any exception from the telephony calls yields "unknown" rather than propagating.
                Timber.d("initImei: ignored = " + e);
                imei = "unknown";
            }

        }
        if (TextUtils.isEmpty(imei)) {
            imei = "unknown";
        }
        // Persisted so loadCachedIds can restore it in a later process.
        SharePreferenceUtil.Companion.getInstance().set("imei_id", imei);
        return imei;
    }

    public static int getDataVersion() {
        return 3;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = cm != null ? cm.getActiveNetworkInfo() : null;
                // No manager or no active network counts as unavailable; caught exceptions are
                // printed and also fall through to false.
                return network != null ? network.isAvailable() : false;
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        // Same result as isNetworkAvailable; no separate connectivity check is made.
        return isNetworkAvailable(context);
    }


    public static String getMacAddress(Context context) {
        String macAddress = "";
        // From API 24 on, the result can be null when no local IPv4 interface or hardware address
        // is found.
        if (Build.VERSION.SDK_INT < 24) {
            //7.0以下读取wlan0的地址文件
            macAddress = getWlanMacAddress();
        } else if( Build.VERSION.SDK_INT >= 24){
            //7.0及以上从本机网络接口读取
            macAddress = getMacFromInterface();
        }
        return macAddress;
    }


    //7.0以下
    private static String getWlanMacAddress() {
        // Returned unchanged when the command yields no line or throws.
        String macSerial = "02:00:00:00:00:00";
        String str = "";

        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            // Takes only the first line, trimmed; if the output has no line the default stays.
            while(null != str) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("----->NetInfoManager", "getMacAddress:" + e.toString());
        }

        // Only an empty trimmed first line triggers the eth0 read; the default value does not. The
        // eth0 text is upper-cased and cut to 17 characters, the length of six colon-separated hex
        // pairs. Shorter text throws in substring, is caught, and leaves the empty string.
        if("".equals(macSerial)) {
            //wlan0为空时改读eth0
            try {
                macSerial = readFileText("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("----->NetInfoManager", "getMacAddress:" + e.toString());
            }
        }

        return macSerial;
    }

    /**
     * Reads the whole file as text; an IOException from opening or reading propagates to the
     * caller.
     */
    private static String readFileText(String filePath) throws IOException {
        FileReader in = new FileReader(filePath);
        String str = readStreamText(in);
        in.close();
        return str;
    }

    private static String readStreamText(Reader in) throws IOException {
        StringBuilder tmp = new StringBuilder();
        char[] buffer = new char[4096];

        // Appends chunks of up to 4096 chars until read signals end of stream with -1.
        for(int r = in.read(buffer); r >= 0; r = in.read(buffer)) {
            tmp.append(buffer, 0, r);
        }

        return tmp.toString();
    }




    //7.0以上，包括7.0
    private static String getMacFromInterface() {
        String macStr = null;
        try {
            // Finds the interface owning the chosen local IPv4 address. A null address, interface
            // or hardware address throws here or below, and the empty catch turns that into a null
            // result.
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(getLocalInetAddress());
            byte[] macBytes = networkInterface.getHardwareAddress();
            StringBuffer res1 = new StringBuffer();
            for (int i = 0; i < macBytes.length; i++) {
                if (i != 0) {
                    res1.append(':');
                }
                // Masks to 0..255 and pads to two hex digits: byte 10 gives "a" then "0a", and
                // byte -1 gives "ff". The joined string is then upper-cased, e.g. "0A:FF:...".
                String str = Integer.toHexString(macBytes[i] & 0xFF);
                res1.append(str.length() == 1 ? 0 + str : str);
            }
            macStr = res1.toString().toUpperCase();

        } catch (Exception e) {
        }
        return macStr;
    }


    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            //列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {//是否还有元素
                NetworkInterface ni = (NetworkInterface) en_netInterface.nextElement();//得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();//得到一个ip地址的列举
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // Accepts the first non-loopback address whose text has no colon, that is an
                    // IPv4 address. Rejected candidates reset ip to null so the outer loop stops
                    // only on a real match.
                    if (!ip.isLoopbackAddress() && !ip.getHostAddress().contains(":"))
                        break;
                    else
                        ip = null;

                }

                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Null when no interface has such an address or enumeration throws SocketException.
        return ip;

    }

    public static int getNetworkType(Context context) {
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = cm != null ? cm.getActiveNetworkInfo() : null;
                // Returns the ConnectivityManager type constant of the active network, or -1 for
                // no context, no manager, no active network or any caught exception.
                return network != null ? network.getType() : -1;
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return -1;
    }

    public static String getScreenResolution(Context context) {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int api = Build.VERSION.SDK_INT;
        // From API 17 with a WindowManager, the real display size is reported as width*height,
        // e.g. "1080*2340". Otherwise the display metrics are formatted with height first.
        if (wm != null && api >= 17) {
            Point outPoint = new Point();
            Display display = wm.getDefaultDisplay();
            display.getRealSize(outPoint);
            return outPoint.x + "*" + outPoint.y;
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            dm = context.getResources().getDisplayMetrics();
            return dm.heightPixels + "*" + dm.widthPixels;
        }
    }

    public static String getVersionName() {
        return "1.0.1.0809";
    }


    public static String getPrimaryConfigValue() {
        // Reads the float stored under the key given by getLONGITUDE, passing -1.0f as the
        // default, and returns it via toString.
        return SharePreferenceUtil.Companion.getInstance().get(SharePreferenceUtil.Companion.getLONGITUDE(), -1.0f).toString();
    }

    public static String getSecondaryConfigValue() {
        // Same as above for the key given by getLATITUDE.
        return SharePreferenceUtil.Companion.getInstance().get(SharePreferenceUtil.Companion.getLATITUDE(), -1.0f).toString();
    }

    public static String getLanguage2() {
        // Language code of the JVM default locale, e.g. "en", with no country part.
        return Locale.getDefault().getLanguage();
    }
}
