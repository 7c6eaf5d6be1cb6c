/*
 * Reports the device's connection from the active network that ConnectivityManager gives: its type
 * as text, whether any network is connected (left to the library's helper), and whether it is
 * Wi‑Fi, which reuses the type text.
 */
package com.privilin.etherealsoundelderly.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {

    /**
     * "WIFI", "MOBILE" (or another network's type name) for the connected network, "" when there
     * is none.
     */
    public static String GetNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // A connected network that is neither Wi‑Fi nor mobile falls back to the platform's own
        // type name for it.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : info.getTypeName();
    }

    public static boolean hasNet(Context context) {
        return com.privilin.library.util.NetWorkUtil.hasNet(context);
    }

    public static boolean isWifi(Context context) {
        return "WIFI".equals(GetNetworkType(context));
    }
}
