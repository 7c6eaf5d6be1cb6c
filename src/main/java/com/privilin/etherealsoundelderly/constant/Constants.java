package com.privilin.etherealsoundelderly.constant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.privilin.etherealsoundelderly.BuildConfig;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.library.constant.YConfig;
import com.privilin.library.util.CryptUtil;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The app's shared state: device identity, download folder, player and sleep-timer flags.
 */
public class Constants {
    /** The device's id (Util.getUniqueId): the user id of a signed-out user. */
    public static String MAC;
    /** The device's IPv4 address, "" when it has none. */
    public static String IP = "";
    /** Folder of the downloaded tracks. */
    public static String filePath;
    /** Token that getCode signs with. */
    public static String accessToken = "";
    /** SMS gateway to use when it cannot be derived from the server address. */
    public static String smsBaseUrl = "";
    /** The user id sent to the WeChat matrix page ("-1" when signed out). */
    public static String WX_JUZHEN_USERID;
    /** Interactive model of the current radio ("4": a dropped stream reconnects). */
    public static String currentInteractiveType = "1";
    public static String modelType;
    /** Seconds a live address stays valid before the radio's details are fetched again. */
    public static long VALIEDTIME = 30 * 60;
    /** Sleep timer: close mode "1"-"4" ("0" none), whether it is on, and 100 ms ticks left. */
    public static String closeSelfType = "0";
    public static boolean is_open_timer;
    public static int allTimer;
    /** Set once the database and the services are started (LazySdk). */
    public static boolean isInitService;
    /** The first play after start resumes the last track's position; the player clears it. */
    public static boolean needLoadLastSongProgress = true;

    public static void initFirstSth(Context context) {
        MAC = Util.getUniqueId(context);
        IP = getIp();
        File dir = new File(context.getFilesDir(), "download");
        dir.mkdirs();
        filePath = dir.getAbsolutePath();
    }

    /** Check code of data: upper-case MD5 hex of data followed by the token. */
    public static String getCode(String data, String accessToken) {
        return YConfig.getMD5Value(data + (accessToken == null ? "" : accessToken));
    }

    /** The device and app description sent with every request, AES-encrypted. */
    public static String getAESPara(Context context) {
        return CryptUtil.aesEncryptParameter("equipment=" + Util.getUniqueId(context) + "&channel=" + getChannel(context)
                + "&version=" + BuildConfig.VERSION_NAME + "&os=Android " + Build.VERSION.RELEASE + "&model=" + Build.MODEL);
    }

    /** The distribution channel: the manifest's CHANNEL meta-data, else the build flavour ("cc" is the debug channel). */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("CHANNEL") != null) {
                return info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return BuildConfig.FLAVOR;
    }

    private static String getIp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
