package com.privilin.library.util;

import android.util.Log;

/**
 * The app's logger. d/i/w/e log at the android.util.Log priority of their name, n logs network
 * traffic and p the player, both at debug priority.
 */
public class YLog {
    private static final String TAG = "YLog";

    /** Lowest priority printed (android.util.Log constants); Sdk sets 2 (VERBOSE) for the debug channel. */
    public static int level = Log.INFO;

    public static void d(String msg) {
        log(Log.DEBUG, TAG, msg);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(String msg) {
        log(Log.INFO, TAG, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void w(String msg) {
        log(Log.WARN, TAG, msg);
    }

    public static void e(String msg) {
        log(Log.ERROR, TAG, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void e(Throwable e) {
        log(Log.ERROR, TAG, Log.getStackTraceString(e));
    }

    public static void n(String msg) {
        log(Log.DEBUG, TAG + "-net", msg);
    }

    public static void p(String msg) {
        log(Log.DEBUG, TAG + "-player", msg);
    }

    private static void log(int priority, String tag, String msg) {
        if (priority >= level) {
            Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
