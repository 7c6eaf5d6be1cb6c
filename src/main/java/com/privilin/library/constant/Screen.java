/*
 * Static holder of display metrics. The public fields start at fixed fallback values, and init
 * overwrites them from the context's DisplayMetrics. Anything read before init gets the fallbacks.
 */
package com.privilin.library.constant;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 *  描述：屏幕信息
 */

public class Screen {


    public static int width = 480;
    public static int height = 800;
    /**
     * 160 dpi is the Android baseline at which density is 1, which matches the fallback density
     * below.
     */
    public static int densityDpi = 160;
    public static float density = 1f;
    public static float scaledDensity = 1f;

    private static DisplayMetrics metrics;

    public static void init(Context context){
        Resources resources = context.getResources();
        metrics = resources.getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        densityDpi = metrics.densityDpi;
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
    }

}
