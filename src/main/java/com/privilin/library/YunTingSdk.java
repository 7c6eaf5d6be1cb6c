/*
 * Holds the application Context in a static field and initialises Screen with it. init is
 * independent of getInstance, which lazily creates a stateless singleton.
 */
package com.privilin.library;

import android.content.Context;

import com.privilin.library.constant.Screen;

public class YunTingSdk {
    private YunTingSdk() {
    }

    private static Context mCtx;
    private static YunTingSdk yunTingSdk;

    public static void init(Context ctx) {
        mCtx = ctx;
        Screen.init(ctx);
    }

    public static YunTingSdk getInstance() {
        if (yunTingSdk == null) {
            yunTingSdk = new YunTingSdk();
        }

        return yunTingSdk;
    }
}
