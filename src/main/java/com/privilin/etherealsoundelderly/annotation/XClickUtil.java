package com.privilin.etherealsoundelderly.annotation;

import android.os.SystemClock;
import android.view.View;

public class XClickUtil {
    private static long lastClickTime;
    private static int lastClickViewId;

    /**
     * Whether this click follows the previous one on a view with the same id within
     * intervalMillis. Only clicks that pass count as the previous click.
     */
    public static boolean isFastDoubleClick(View v, long intervalMillis) {
        long time = SystemClock.elapsedRealtime();
        if (v.getId() == lastClickViewId && time - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = time;
        lastClickViewId = v.getId();
        return false;
    }
}
