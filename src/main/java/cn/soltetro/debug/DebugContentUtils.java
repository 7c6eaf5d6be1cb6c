package cn.soltetro.debug;

import android.content.Context;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.constant.HttpClentLinkNet;
import com.privilin.library.data.MmkvManager;

import java.util.Arrays;
import java.util.List;

/**
 * The debug screen's rows and what its buttons change.
 */
public class DebugContentUtils {
    /** App info, server switch, protocol gateway switch. */
    private static final int TYPE_APP_INFO = 153;
    private static final int TYPE_SERVER = 4;
    private static final int TYPE_PROTOCOL = 3;

    public static List<Integer> getDebugItems() {
        return Arrays.asList(TYPE_APP_INFO, TYPE_SERVER, TYPE_PROTOCOL);
    }

    public static String getAppInfo(Context context) {
        return "包名: " + context.getPackageName()
                + "\n版本: " + CntCenteApp.getAppVersionName()
                + "\n服务器: " + HttpClentLinkNet.BaseAddr
                + "\n网关: " + (CntCenteApp.isDebugProtocol ? "关闭" : "打开");
    }

    /** Uses this server from now on; the Retrofit client takes it when it is next created. */
    public static void changeServerIp(String url) {
        MmkvManager.put("debug_server_ip", url);
        HttpClentLinkNet.configEnvironment(HttpClentLinkNet.environmentType);
    }

    /** true: requests go to the server as written, past the gateway and without its encryption. */
    public static void changeProtocolDebug(boolean debug) {
        CntCenteApp.isDebugProtocol = debug;
    }
}
