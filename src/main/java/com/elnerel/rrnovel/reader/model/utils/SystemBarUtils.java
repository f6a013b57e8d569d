/*
 * Hides or shows the status bar through the window's fullscreen flag, and the navigation bar
 * through the decor view's system UI visibility flags.
 */
package com.elnerel.rrnovel.reader.model.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class SystemBarUtils {

    /**
     * Sticky immersive mode hides the navigation bar again after a swipe reveals it briefly.
     */
    private static final int NAVIGATION_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void showStatusBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideNavigationBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR here and AND-NOT in showNavigationBar change only these two bits and keep any other
        // visibility flags already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | NAVIGATION_FLAGS);
    }

    public static void showNavigationBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~NAVIGATION_FLAGS);
    }
}
