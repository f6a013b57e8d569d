/*
 * Reads the system brightness settings, and overrides or releases the brightness of one activity
 * window only, without writing any system setting.
 */
package com.elnerel.rrnovel.reader.model.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessUtils {

    public static boolean isAutoBrightness(Context context) {
        // A missing setting counts as manual, so the result is false; getBrightness likewise falls
        // back to 255.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static int getBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /**
     * Clamps below at 1 before scaling to the window's 0 to 1 range, so 0 gives about 0.004 rather
     * than a black screen, and 128 gives about 0.5.
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(1, brightness) / 255f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * BRIGHTNESS_OVERRIDE_NONE lets the window follow the system brightness again.
     */
    public static void setAutoBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(lp);
    }
}
