package com.privilin.etherealsoundelderly.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.service.PlayerService;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.library.util.ActivityStackManager;

public class AppUtils {

    /**
     * Leaves the app as the sleep timer does (XlPlayerService.closeApp): the services stopped,
     * every screen closed, the process ended.
     */
    public static void exit(Context context) {
        context.stopService(new Intent(context, XlPlayerService.class));
        context.stopService(new Intent(context, PlayerService.class));
        context.stopService(new Intent(context, DownloadService.class));
        ActivityStackManager.getInstance().popAllActivity();
        Process.killProcess(Process.myPid());
    }

    /**
     * The installed version name, "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
