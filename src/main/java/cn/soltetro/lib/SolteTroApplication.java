/*
 * Application subclass that stores itself in a static field during onCreate, so static helpers can
 * reach a Context. It also holds process-wide static settings: file names, numeric IDs, a proxy
 * flag and the shared PlayManager. getImei caches a device identifier. It tries ANDROID_ID first
 * and falls back to getImei2, which reads ANDROID_ID on API 29 and above, and otherwise the
 * telephony IMEI or device ID, but only when READ_PHONE_STATE is granted. Until onCreate has run,
 * getContext returns null and getImei returns the empty cache.
 */
package cn.soltetro.lib;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.soltetro.manager.PlayManager;

import com.privilin.library.util.YLog;

public class SolteTroApplication extends Application {
    public static final String gFavorateFile = "fvrt.dat";
    public static final String gFavorateFileOL = "fvrtol.dat";
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before any static helper runs; both helpers check it for null.
        mContext = this;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static Context getContext() {
        if (mContext != null) {
            // Hands out the application context rather than the stored object itself.
            return mContext.getApplicationContext();
        }
        return null;
    }

    public static String gFilePath = "";
    public static int gIntVersionID = 7009;
    public static int gSubIntVersionID = 5800;
    public static int gIntChannelID = 6001;
    public static int gIntSysID = 8066;
    public final static String ENCODE_UTF = "utf-8";
    public final static String ENCODE_GBK = "utf-8";
    public static String gFileFolder;
    /**
     * Cache for getImei. While it is empty, each call repeats the lookup, so a device with no
     * readable ID is queried again every time.
     */
    private static String gImei = "";
    /**设备的IMEI1*/
    private static String gImei2 = "";
    public static String gFileFolderAudio;
    public static String gJoyFmString = "JoyFm";
    /**是否使用代理*/
    public static int needProxy = 0;
    public static String simType ="";
    /**播放管理器*/
    public static PlayManager gPlayManager;
    public static boolean Play_allAlbumOrNot;

    /** 获取设备硬件 */
    public static String getImei() {
        if (TextUtils.isEmpty(gImei)) {
            if (mContext != null) {
                // Reads ANDROID_ID through Settings.System with the Secure key; getImei2 runs only
                // if this comes back empty.
                gImei = Settings.System.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(gImei)) {
                    gImei = getImei2(mContext);
                }
            }

        }
        return gImei;
    }

    /**API 29 以上，设备ID  IMEI*/
    @SuppressLint("MissingPermission")
    public static String getImei2(Context context){
        // From API 29 on, only ANDROID_ID is read and no permission check is made.
        if (Build.VERSION.SDK_INT >= 29) {
            gImei2 = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
            // From API 23 on, a missing READ_PHONE_STATE grant returns "" and leaves gImei2
            // holding any earlier value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            // getDeviceId serves as a presence check; the actual value comes from getImei on API
            // 26+ and from getDeviceId below that.
            if (tm.getDeviceId()!=null){//获取手机的IMEI号
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    gImei2 = tm.getImei();
                }else {
                    gImei2 = tm.getDeviceId();
                }
            }else {//获取手机的androidID号
                gImei2= Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        YLog.d("deviceId",gImei2);
        return gImei2;
    }

    public static void setIntChannelIDCode(Context context) {
    }
}
