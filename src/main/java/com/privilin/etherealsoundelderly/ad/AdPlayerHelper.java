/*
 * Keeps a small queue of audio ads fetched from the server and plays them through an AdPlayer.
 * nextIndex counts each new record id and may call getNewAd. getNewAd requests an ad only when
 * shouldGetNewAd allows it, and queues the first result if it is a playable audio ad. play starts
 * the oldest cached ad and notes the record count at which it played. The other methods forward
 * pause, resume, stop, state and listener calls to the AdPlayer.
 */
package com.privilin.etherealsoundelderly.ad;

import android.os.SystemClock;
import android.text.TextUtils;

import com.privilin.etherealsoundelderly.api.AppService;
import com.privilin.etherealsoundelderly.http.RxSchedulerUtils;
import com.privilin.etherealsoundelderly.model.AdBean;
import com.privilin.etherealsoundelderly.service.YtPlayer;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.net.HttpService;
import com.privilin.library.util.YLog;

import java.util.ArrayList;
import java.util.List;

public class AdPlayerHelper {

    private static final String TAG = "AdPlayerHelper ";
    /**
     * Together these cap the cache at one ad, space requests at least 3000 ms apart, and require 5
     * record changes between a played ad and the next request.
     */
    private int Limit_ad_size = 1;
    private int Limit_ad_delay = 3 * 1000;
    private int Limit_ad_index = 5;

    private boolean isLimit = true;
    /**
     * Counts distinct record ids and starts at -1, so the first id makes it 0; playIndex holds the
     * value it had when the last ad played, or -1 before any.
     */
    private int changeIndex = -1;
    private int playIndex = -1;
    private long lastRequestTime;
    private String recordId = "";

    private List<AdBean.Con> adCaches = new ArrayList<AdBean.Con>();
    private AdPlayer adPlayer;


    public AdPlayerHelper() {
        adPlayer = new AdPlayer();
        YLog.d("AdPlayerHelper init");
    }

    public void getNewAd() {
        YLog.d(TAG + "getNewAd ");
        if (!shouldGetNewAd()) {
            return;
        }
        // The time is recorded before the request, so a failed or empty response still blocks
        // retries for 3 seconds.
        lastRequestTime = SystemClock.elapsedRealtime();
        RxSchedulerUtils.applySchedulersCallBack(RxSchedulerUtils.applySchedulers(HttpService.getInstance()
                .getService(AppService.class).getAudioAd()), new HttpCallBack<AdBean>() {
            @Override
            public void onSuccess(AdBean adBean) {
                // Only the first ad in the response is considered.
                if (adBean.getCon() != null && !adBean.getCon().isEmpty()) {
                    onGetNewAd(adBean.getCon().get(0));
                }
            }
        });
    }

    private boolean shouldGetNewAd() {
        if (!isLimit) {
            return true;
        }
        if (adCaches.size() >= Limit_ad_size) {
            return false;
        }
        //防止频繁请求
        long now = SystemClock.elapsedRealtime();
        if (now - lastRequestTime < Limit_ad_delay) {
            return false;
        }
        // If an ad played at changeIndex 2, playIndex is 2, so the next request is allowed once
        // changeIndex reaches 7.
        return playIndex < 0 || (changeIndex - playIndex >= Limit_ad_index);
    }


    private synchronized void onGetNewAd(AdBean.Con adbean) {
        // Only type 9 ads with a non-empty audio URL are cached; any other ad is dropped without
        // notice.
        if (adbean != null && adbean.getAd_type() == 9 && adbean.getMaterialInfo() != null &&
                !TextUtils.isEmpty(adbean.getMaterialInfo().getMaterial_audio_url())) {
            adCaches.add(adbean);
            YLog.d(TAG + "onGetNewAd ,now caches size = " + adCaches.size());
        }
    }

    public synchronized boolean play() {
        YLog.d(TAG + "play ,now caches size = " + adCaches.size());
        // Any ad still playing or paused is stopped before the next one starts.
        stop();
        if (adCaches.size() > 0) {
            adPlayer.playAdAudio(adCaches.get(0).getMaterialInfo().getMaterial_audio_url());
            playIndex = changeIndex;
            adCaches.remove(0);
            // True only means playback was handed to AdPlayer; preparation and start happen later
            // on its thread.
            return true;
        }
        return false;
    }

    public void nextIndex(String recordId) {
        // An empty id clears the remembered one, so the same id arriving afterwards counts as a
        // new change.
        if (TextUtils.isEmpty(recordId)) {
            this.recordId = "";
            return;
        }
        if (TextUtils.equals(recordId, this.recordId)) {
            return;
        }
        this.recordId = recordId;
        changeIndex++;
        getNewAd();
    }

    public boolean hasCacheAd() {
        return adCaches.size() > 0;
    }

    public void pause() {
        adPlayer.buffingAudioPause();
    }

    public void stop() {
        adPlayer.buffingAudioStop();
    }

    public void resume() {
        adPlayer.buffingAudioResume();
    }

    public void release() {
        // Detaching the listener ends state callbacks but does not stop the player.
        addListener(null);
    }

    public boolean isHasAdplaying() {
        return adPlayer.getPlayingState();
    }

    public boolean isPlaying(){
        return adPlayer.isPlaying();
    }

    public void addListener(YtPlayer.StateListener listener) {
        adPlayer.setListener(listener);
    }
}
