/*
 * Application entry point that sets up storage and activity tracking at startup, and gives the
 * base library per-request HTTP headers, base URLs, debug and test switches, and OSS host markers.
 * attachBaseContext initializes MMKV before onCreate runs. onCreate then publishes the static
 * instance and runs initApplication, so static accessors such as getContext and getAppVersionName
 * work only after onCreate. getHeaderMap builds a fresh signed header set on every call. The
 * memory callbacks clear Glide's memory cache only in the main process.
 */
package com.privilin.etherealsoundelderly;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.privilin.etherealsoundelderly.constant.Constants;
import com.privilin.etherealsoundelderly.constant.HttpClentLinkNet;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.NIMUtil;
import com.privilin.etherealsoundelderly.utils.ParamSignUtils;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.library.base.BaseApp;
import com.privilin.library.util.ActivityStackManager;
import com.privilin.library.util.GlideUtils;
import com.privilin.library.util.YLog;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.util.HashMap;
import java.util.Map;

public class CntCenteApp extends BaseApp {
    /**
     * Assigned in onCreate and null until then.
     */
    public static CntCenteApp mInstance;//Application
    public static boolean isDebugProtocol;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        initApplication();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //初始化mmkv
        YLog.d("mmkv initialize path", MMKV.initialize(base));
        MMKV.setLogLevel(MMKVLogLevel.LevelNone);
    }

    private void initApplication() {
        ActivityStackManager.getInstance().init(this);
        Constants.initFirstSth(this);
    }

    public static CntCenteApp getInstance() {
        return mInstance;
    }

    private static Context smContext;

    /**
     * Lazily caches the application context on the first call that finds an instance; before
     * onCreate it returns null and tries again on the next call.
     */
    public static Context getContext() {
        if (smContext == null && getInstance() != null) {
            smContext = getInstance().getApplicationContext();
        }
        return smContext;
    }

    @Override
    public HashMap<String, String> getHeaderMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("providerCode", BuildConfig.PROVIDER_CODE);
        map.put("version", BuildConfig.API_VERSION);
        map.put("equipmentSource", "Android");
        // The same timestamp string feeds both the token and the ts header, so the two agree.
        String currentTimeString = String.valueOf(System.currentTimeMillis());
        map.put("token", Constants.getCode(currentTimeString, Constants.accessToken));
        map.put("verid", String.valueOf(BuildConfig.VERSION_CODE));
        map.put("ts", currentTimeString);
        map.put("appUserId", UserManager.getInstance2(this) != null ? UserManager.getInstance2(this).getUserId() : "");
        map.put("data", Constants.getAESPara(this));
        map.put("equipment", Util.getUniqueId(this));
        // This reads the clock again, so timestamp can differ from ts by a few milliseconds.
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // The signature covers every header added so far; sign is put afterwards, so it is not
        // part of its own input, and any header added after this line would not be signed.
        Map<String, ?> signMap = ParamSignUtils.signRandom(map, null);
        String sign = (String) signMap.get("appSign");
        map.put("sign", sign);
        return map;
    }

    public static boolean isDebug(Context context) {
        String channel = Constants.getChannel(context.getApplicationContext());
        // True only for channel "cc"; calling equals on the literal keeps a null channel returning
        // false.
        return "cc".equals(channel);
    }

    @Override
    public String getHttpBaseUrl() {
        return HttpClentLinkNet.BaseAddr + "/";
    }

    public String getSmsBaseUrl() {
        String smsBaseUrl = "";
        try {
            String yunTingUrl = HttpClentLinkNet.getYunTingUrl();
            // Swaps the path segment, so "host/ytsrv/srv/api" becomes "host/smsGateway/api";
            // without the segment the URL comes back unchanged, and any exception, including a
            // null URL, falls back to the constant.
            smsBaseUrl = yunTingUrl.replace("ytsrv/srv", "smsGateway");
        } catch (Exception e) {
            e.printStackTrace();
            smsBaseUrl = Constants.smsBaseUrl;
        }
        return smsBaseUrl;
    }

    @Override
    public boolean isDebugProtocol() {
        return isDebugProtocol;
    }

    @Override
    public boolean isTest() {
        return HttpClentLinkNet.isTest;
    }

    public static String getAppVersionName() {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = mInstance.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mInstance.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Other processes of the app skip the Glide cache clear.
        if (NIMUtil.isMainProcess(this)) {
            GlideUtils.clearMemoryCache(this);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (NIMUtil.isMainProcess(this)) {
            GlideUtils.clearMemoryCache(this, level);
        }
    }

    @Override
    public String getOssPrefix() {
        return "aliyuncs.com";
    }

    @Override
    public String getOssPrefix2() {
        return "ixinlan.oss";
    }

    @Override
    public boolean openOssSupport() {
        return true;
    }
}
