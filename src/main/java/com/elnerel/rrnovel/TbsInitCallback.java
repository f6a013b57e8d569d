/*
 * Callback for the X5 web-view setup started in App.initTbs; it logs whether the view loaded.
 */
package com.elnerel.rrnovel;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

public final class TbsInitCallback implements QbSdk.PreInitCallback {

    TbsInitCallback() {
    }

    @Override
    public void onViewInitFinished(boolean loaded) {
        Log.d("app", " onViewInitFinished is " + loaded);
    }

    @Override
    public void onCoreInitFinished() {
    }
}
