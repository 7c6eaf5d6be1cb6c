/*
 * Decides from flags stored in MMKV whether an ad may be shown under its open type, and records
 * the flags that later make shouldShow return false.
 */
package com.privilin.etherealsoundelderly.ad;

import com.privilin.etherealsoundelderly.model.InitBean;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.library.data.MmkvManager;

/**
 * 根据广告策略判断是否弹出广告
 */

public class AdRuleUtils {
    //判断广告是否应该弹出
    public static boolean shouldShow(int id, int openType) {
        if (openType == 1) {//每天第一次打开app
            // The key joins the ad id with today's date, so for id 12 it is "12_" plus the date,
            // and the flag starts unset again each new day.
            Integer used = MmkvManager.get(id + "_" + getToday(), 0);
            return used == 0;
        }

        if (openType == 2) {//每个区间内app只启动一次,需要配合位置
            Integer used = MmkvManager.get(id + "_show", 0);
            return used == 0;
        }

        if (openType == 3) {//每个用户只点击一次
            Integer used = MmkvManager.get(id + "_click", 0);
            return used == 0;
        }

        if (openType == 4) {//每次进入都显示
            return true;
        }
        // Open types outside 1 to 4 never show.
        return false;
    }

    private static String getToday() {
        return TimerUtils.getCurrDate();
    }

    //每次弹出以后都要处理一次，给广告保存状态
    public static void addAdHistory(int id, InitBean.OpenType openType, int type) {
        if (openType == null) return;
        int openTypeVal = openType.getOpenType();

        if (openTypeVal == 1) {//每天第一次打开app
            // Written on every call for open type 1, whatever the event type.
            MmkvManager.put(id + "_" + getToday(), 1);
        }

        if (openTypeVal == 2) {//每个区间内app只启动一次,需要配合位置
            // Event type 1 marks open type 2 as shown and event type 2 marks open type 3 as
            // clicked; open type 4 records nothing.
            if (type == 1) {//请求广告时标记
                MmkvManager.put(id + "_show", 1);
            }
        }
        if (openTypeVal == 3) {//每个用户只点击一次
            if (type == 2) {//点击广告时标记
                MmkvManager.put(id + "_click", 1);
            }
        }
    }

}
