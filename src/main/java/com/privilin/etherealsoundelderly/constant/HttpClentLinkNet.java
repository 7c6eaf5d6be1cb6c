/*
 * Holds the environment and server address as static state that configEnvironment fills in. Until
 * it runs, BaseAddr is "" and getYunTingUrl returns only its path.
 */
package com.privilin.etherealsoundelderly.constant;

import android.text.TextUtils;

import com.privilin.library.data.MmkvManager;

/**
 * 服务器地址与环境。地址不写在代码里：取调试页保存的 MMKV debug_server_ip，否则取系统属性 server.url。
 */
public class HttpClentLinkNet {
    /** 0 正式环境，1 测试环境 */
    public static int environmentType = 0;
    public static boolean isTest;
    /** 接口根地址，末尾不带 / */
    public static String BaseAddr = "";
    /** 分享链接前缀，后接栏目 id */
    public static String UMENG_SHARE_IP = "";
    public static final String providerCode = "25010";
    /** 接口签名密钥（@SignEncry） */
    public static final String SIGN_KEY = "ytsrv-sign-7Qe2";

    public static void configEnvironment(int type) {
        environmentType = type;
        isTest = type == 1;
        // A saved debug address takes priority over the system property. Both default to "", so
        // BaseAddr can stay empty.
        String url = MmkvManager.get("debug_server_ip", "");
        if (TextUtils.isEmpty(url)) {
            url = System.getProperty("server.url", "");
        }
        // Strips at most one trailing slash, because the paths appended below start with "/".
        BaseAddr = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        UMENG_SHARE_IP = BaseAddr + "/web/share.html?columnId=";
    }

    /** 收听统计地址；短信网关地址由它把 ytsrv/srv 换成 smsGateway 得到。 */
    public static String getYunTingUrl() {
        return BaseAddr + "/ytsrv/srv";
    }
}
