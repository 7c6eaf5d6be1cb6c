/*
 * Runs at app startup through androidx.startup. create initialises the database and starts
 * PlayerService. It then starts XlPlayerService and DownloadService only when their static
 * instance fields are null, and finally sets Constants.isInitService. The empty dependencies list
 * places no ordering requirement on other initializers.
 */
package com.privilin.etherealsoundelderly.init;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import cn.soltetro.manager.PlayManager;

import com.privilin.etherealsoundelderly.constant.Constants;
import com.privilin.etherealsoundelderly.db.DbManager;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.service.PlayerService;
import com.privilin.etherealsoundelderly.service.XlPlayerService;

import java.util.Collections;
import java.util.List;

public class LazySdk implements Initializer<Void> {
    @NonNull
    @Override
    public Void create(@NonNull Context context) {
        DbManager.getInstance().initDatabase(context);//初始化数据库
        PlayManager.startPlayService(context, new Intent(context, PlayerService.class));
        LazySdk.checkAndStartService(context);
        // Set only after all the start requests above have been issued, so a reader seeing true
        // knows create got this far.
        Constants.isInitService = true;
        return null;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }

    /**
     * Public and static so it can be called again outside startup; a non-null instance field skips
     * the start of that service.
     */
    public static void checkAndStartService(Context mContext) {
        if (null == XlPlayerService.instance) {
            PlayManager.startPlayService(mContext, new Intent(mContext, XlPlayerService.class));
        }
        if (null == DownloadService.mInstance) {
            PlayManager.startPlayService(mContext, new Intent(mContext, DownloadService.class));
        }
    }
}
