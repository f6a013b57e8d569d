/*
 * Converts dp and sp to whole pixels from the system display metrics, adding 0.5 so the result
 * rounds to the nearest pixel; 5 dp at density 1.5 gives 7.5 plus 0.5, which is 8.
 */
package com.elnerel.rrnovel.reader.model.utils;

import android.content.res.Resources;

public class DensityUtils {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(int sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        // Returns 0 when the platform exposes no status_bar_height dimension.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
