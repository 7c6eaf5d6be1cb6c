/*
 * Handles connectivity broadcasts by adjusting DownloadService tasks and the MyPlayer state, then
 * posting a NetworkEvent. Type 0 means there is no active network, type 3 means playback was
 * paused on mobile data, and type 2 covers Wi-Fi and every other mobile case. Mobile behaviour
 * depends on the MMKV flag "mobile_download", which defaults to false. Nothing runs until
 * DownloadService.mInstance exists. Any available network also triggers a server-time request.
 */
package com.privilin.etherealsoundelderly.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.event.NetworkEvent;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.utils.ServerTimeUtil;
import com.privilin.library.data.MmkvManager;
import com.privilin.library.util.YLog;
import com.privilin.library.util.YToast;

import org.greenrobot.eventbus.EventBus;

public class NetWorkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Required because every branch below dereferences mInstance, including the no-network
        // branch.
        if (DownloadService.mInstance == null)return;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null result means no active network and leads to the else branch; an active but
        // unavailable network falls through with no event and no server-time request.
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null) {
            if (netInfo.isAvailable()) {
                /////////////网络连接
                if (ConnectivityManager.TYPE_WIFI == netInfo.getType()) {
                    //WIFI
                    if (DownloadService.mInstance.hasProcessingTask(true)) {
                        // Runs only when hasProcessingTask(true) reports a task; either way the
                        // Wi-Fi event is posted.
                        DownloadService.mInstance.resumeCurrent();
                        DownloadService.mInstance.restartAutoDownload();
                    }
                    YLog.i("切换到wifi环境");
                    NetworkEvent networkEvent = new NetworkEvent();
                    networkEvent.setType(2);
                    EventBus.getDefault().post(networkEvent);
                } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    //移动数据
                    if (DownloadService.mInstance.hasProcessingTask(true)){////当前是否有下载任务
                        // With the flag set, resumeCurrent is followed by autoLoad; without it,
                        // only resumeCurrent runs and a toast reports the download stopped.
                        if (MmkvManager.get("mobile_download",false)){
                            DownloadService.mInstance.resumeCurrent();
                            DownloadService.mInstance.autoLoad();////已确认当前存在下载任务
                        }else {
                            DownloadService.mInstance.resumeCurrent();
                            YLog.i("当前无WiFi，已为您停止下载2");
                            YToast.shortToast(context, R.string.no_wifi_stop_download);
                        }
                    }
                    // The same flag is read again here because this check applies even when there
                    // is no download task.
                    boolean mobileDownload = MmkvManager.get("mobile_download", false);
                    // 播放器处于播放状态
                    if (MyPlayer.getInstance().isPlaying()&&!mobileDownload) {
                        MyPlayer.getInstance().mPause();
                        NetworkEvent networkEvent = new NetworkEvent();
                        networkEvent.setType(3);
                        EventBus.getDefault().post(networkEvent);
                    } else {
                        NetworkEvent networkEvent = new NetworkEvent();
                        networkEvent.setType(2);
                        EventBus.getDefault().post(networkEvent);
                    }
                    YLog.i("切换到流量环境");
                }
                // The callback is empty, so only the side effects inside getServerTime matter
                // here; it also runs for network types that are neither Wi-Fi nor mobile, which
                // post no event.
                ServerTimeUtil.getInstanceTime().getServerTime(context, new ServerTimeUtil.TimeCallBack() {
                    @Override
                    public void callFun(long time) {
                    }
                }, false);
            }
        } else {
            /////////////无网络连接
            NetworkEvent networkEvent = new NetworkEvent();
            // The event is posted before the download check, so listeners learn of the disconnect
            // even when no task exists.
            networkEvent.setType(0);
            EventBus.getDefault().post(networkEvent);
            // Here the argument is false, unlike the true passed in the connected branches.
            if (DownloadService.mInstance.hasProcessingTask(false)){
                DownloadService.mInstance.resumeCurrent();
                YLog.i("当前无WiFi，已为您停止下载1");
                YToast.shortToast(context, R.string.no_wifi_stop_download);
            }
            YLog.i("网络断开了");
        }
    }
}
