package cn.soltetro.debug;

import android.content.Context;
import android.text.TextUtils;

import com.privilin.library.data.MmkvManager;

/**
 * Applies the debug screen's saved choices at start-up.
 */
public class AppDebugUtils {
    public static void initDebugServerIp(Context context) {
        String url = MmkvManager.get("debug_server_ip", "");
        if (!TextUtils.isEmpty(url)) {
            DebugContentUtils.changeServerIp(url);
        }
        // Saved as 1 (gateway on) or 2 (gateway off) by the screen's buttons.
        int protocol = MmkvManager.get("debug_server_protocol", 0);
        if (protocol != 0) {
            DebugContentUtils.changeProtocolDebug(protocol == 2);
        }
    }
}
