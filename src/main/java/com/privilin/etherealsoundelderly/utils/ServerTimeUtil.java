/*
 * Estimates the current server time from one fetched server timestamp plus the local time elapsed
 * since that fetch. getServerTime sends a request only when it is forced or nothing is cached, and
 * no request is already running. The fetched time is kept in memory and in MMKV together with the
 * local fetch time, and doCallBack adds the elapsed local milliseconds to it. Callers receive the
 * time only through TimeCallBack; the method returns 0.
 */
package com.privilin.etherealsoundelderly.utils;

import android.content.Context;

import com.privilin.etherealsoundelderly.model.SysTimeBean;
import com.privilin.etherealsoundelderly.repository.AppServiceRepository;
import com.privilin.library.data.MmkvManager;
import com.privilin.library.net.HttpCallBack;

/**
 * Description:获取服务器时间
 */

public class ServerTimeUtil {
    private static String SAVE_SERVER_TIME = "ServerTimeUtil.SAVE_SERVER_TIME";
    private static String SAVE_SERVER_TIME_LOCAL = "ServerTimeUtil.SAVE_SERVER_TIME_LOCAL";
    private static ServerTimeUtil serverTimeUtil;
    private long serverTime = 0;
    private boolean isRequest = false;

    private ServerTimeUtil() {
    }

    public static ServerTimeUtil getInstanceTime() {
        if (serverTimeUtil == null)
            serverTimeUtil = new ServerTimeUtil();
        return serverTimeUtil;
    }

    public long getServerTime(final Context contextL, final ServerTimeUtil.TimeCallBack callBack,
                              boolean bForce) {
        // This reads as (!bForce && serverTime > 0) || isRequest. While a request is in flight,
        // the callback runs at once from stored values, even when bForce is true.
        if (!bForce && serverTime > 0 || isRequest) {
            doCallBack(contextL, callBack);
        } else {
            isRequest = true;
            new AppServiceRepository().getSystemTime(new HttpCallBack<SysTimeBean>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // Clearing the flag here lets a later call start a new request.
                    isRequest = false;
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    doCallBack(contextL, callBack);
                }

                @Override
                public void onSuccess(SysTimeBean sysTimeBean) {
                    updateServerTime(contextL, sysTimeBean.getCon().getSystemTime());
                    doCallBack(contextL, callBack);
                }
            });
        }
        return 0;
    }

    public void updateServerTime(Context context, String con_) {
        // The server sends a "yyyy-MM-dd HH:mm:ss" string, which is converted to milliseconds
        // before being stored.
        updateServerTime(context, TimerUtils.getLongTime(con_, "yyyy-MM-dd HH:mm:ss"));
    }

    public void updateServerTime(Context contextL, long serverTime) {
        this.serverTime = serverTime;
        MmkvManager.put(SAVE_SERVER_TIME, serverTime);
        MmkvManager.put(SAVE_SERVER_TIME_LOCAL, System.currentTimeMillis());
    }

    private void doCallBack(Context contextL, ServerTimeUtil.TimeCallBack callBack) {
        if (callBack != null) {
            // Both values default to 0 when nothing is stored. realServerTime then equals the
            // local current time, because 0 + now - 0 is now.
            long saveServerTime = MmkvManager.get(SAVE_SERVER_TIME, 0l);
            long saveTimeLocal = MmkvManager.get(SAVE_SERVER_TIME_LOCAL, 0l);
            long curTimeL = System.currentTimeMillis();
            long realServerTime = 0;
            // If the local clock is now earlier than the saved fetch time, realServerTime stays 0.
            // Example: server time 1,000,000 saved at local 500,000 and read at local 530,000
            // gives 1,030,000.
            if (saveTimeLocal <= curTimeL) {
                realServerTime = (saveServerTime + curTimeL - saveTimeLocal);
            }

            // When there is no in-memory value but one can be derived, it is stored again. This
            // also resets the saved local time to now.
            if (serverTime <= 0 && realServerTime > 0) {
                updateServerTime(contextL, realServerTime);
            }
            callBack.callFun(realServerTime);
        }
    }

    public interface TimeCallBack {
        void callFun(long time);
    }
}
