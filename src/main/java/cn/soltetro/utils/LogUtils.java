package cn.soltetro.utils;

import android.util.Log;

/**
 * The engine's log, written only while LOG_ON is set.
 */
public class LogUtils {
    private static final String TAG = "soltetro";
    public static boolean LOG_ON = false;
    /** Lets the engine use the operator's free-data proxy (see SolteTroConfig). */
    public static boolean FREE_FLOW_ON = false;

    public static void DebugLog(String msg) {
        if (LOG_ON) Log.d(TAG, msg);
    }

    public static void x(String msg) {
        if (LOG_ON) Log.i(TAG, msg);
    }

    public static void x2(String msg) {
        if (LOG_ON) Log.v(TAG, msg);
    }

    public static void pos(String msg) {
        if (LOG_ON) Log.w(TAG, msg);
    }

    public static void PST(Throwable e) {
        if (LOG_ON) Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
