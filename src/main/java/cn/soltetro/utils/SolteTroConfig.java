package cn.soltetro.utils;

import android.text.TextUtils;

import cn.soltetro.lib.SolteTroApplication;

/**
 * The operator's free-data proxy that the protocol threads tunnel through when it is allowed:
 * free flow switched on, a proxy configured, and the phone on the operator's mobile network.
 * No proxy is configured by default.
 */
public class SolteTroConfig {
    public static String PROXY_HOST = "";
    public static int PROXY_PORT_TCP;
    public static int PROXY_PORT_HTTP;
    /** "user:password" for the proxy's Basic authorisation. */
    public static String headerString = "";

    public static boolean isAllow() {
        return LogUtils.FREE_FLOW_ON && !TextUtils.isEmpty(PROXY_HOST)
                && CommUtils.isFreeFlowUsable(SolteTroApplication.getContext());
    }
}
