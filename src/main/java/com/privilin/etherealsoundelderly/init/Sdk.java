/*
 * Startup initializer whose work is wrapped in a Flowable. In order, it configures PRDownloader,
 * sets the HTTP environment, calls initAnalytics and registers a connectivity receiver; for one
 * channel it also enables debug settings. No scheduler is given, so subscribe runs the lambda on
 * the thread that called create. The emitter never emits or completes, so subscribing does nothing
 * beyond running that block.
 */
package com.privilin.etherealsoundelderly.init;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import cn.soltetro.debug.AppDebugUtils;

import com.privilin.etherealsoundelderly.constant.Constants;
import com.privilin.etherealsoundelderly.constant.HttpClentLinkNet;
import com.privilin.etherealsoundelderly.service.NetWorkReceiver;
import com.privilin.library.util.YLog;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

import java.util.Collections;
import java.util.List;

public class Sdk implements Initializer<Void> {
    @NonNull
    @Override
    public Void create(@NonNull Context context) {
        Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
            initPRDownloader(context);
            HttpClentLinkNet.configEnvironment(HttpClentLinkNet.environmentType);

            initAnalytics(context);

            myRegisterReceive(context);
            // When the channel string equals the literal here, the debug server IP is initialised
            // and YLog.level is set to 2.
            if (Constants.getChannel(context).equals("cc")) {
                AppDebugUtils.initDebugServerIp(context);
                YLog.level = 2;
            }
        }, BackpressureStrategy.BUFFER).subscribe();
        return null;
    }

    /**
     * Registers a new NetWorkReceiver for ConnectivityManager.CONNECTIVITY_ACTION on the given
     * context.
     */
    private void myRegisterReceive(Context context) {
        NetWorkReceiver myNetReceiver = new NetWorkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(myNetReceiver, filter);
    }

    /**
     * Both timeouts are 30 000 milliseconds, that is 30 seconds.
     */
    private void initPRDownloader(Context context) {
        // Enabling database for resume support even after the application is killed:
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setReadTimeout(30_000)
                .setConnectTimeout(30_000)
                .build();
        PRDownloader.initialize(context, config);
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }

    private void initAnalytics(Context context) {

    }
}
