package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client, as a plain device: the system property
 * rrnovel.location ("lat,lon,province,city,district,addr") gives a network fix; without it the
 * device never gets a fix and no listener is called.
 */
public class LocationClient {
    public static final String PROPERTY = "rrnovel.location";
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The option is dropped, so a scan span never repeats locations as it does in the SDK: each
     * start or restart gives at most one.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public void restart() {
        start();
    }

    private void requestLocation() {
        String[] fix = System.getProperty(PROPERTY, "").split(",", -1);
        if (!started || fix.length < 6) {
            return;
        }
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation(Double.parseDouble(fix[0].trim()), Double.parseDouble(fix[1].trim()),
                    fix[2], fix[3], fix[4], fix[5]);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }
}
