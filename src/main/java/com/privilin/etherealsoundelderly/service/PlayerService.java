/*
 * Plays short voice clips on its own MediaPlayer, apart from the main player. Comment clips come
 * from a URL in a VoiceEvent, and bundled reminder clips come from assets via a
 * PayRemindVoiceEvent. The service registers with EventBus in onCreate and unregisters in
 * onDestroy. voiceMediaState and currentVoiceUrl together decide whether a repeat request is
 * ignored, pauses the clip or restarts it. The type field records which kind of clip onEvent
 * started last, so stopVoice(int) can stop only that kind.
 */
package com.privilin.etherealsoundelderly.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.TextUtils;

import cn.soltetro.manager.PlayManager;

import com.privilin.etherealsoundelderly.event.PayRemindVoiceEvent;
import com.privilin.etherealsoundelderly.event.VoiceEvent;
import com.privilin.library.util.YLog;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayerService extends Service{

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance() returns null before the service
     * is created or after it is destroyed.
     */
    private static PlayerService instance;
    private String currentVoiceUrl;
    private MediaPlayer voicePlayer;
    //int voiceMediaState = 0, 未开始，  1开始准备中， 2播放中， 3语音暂停
    private int voiceMediaState = 0;
    // 语音类型 0：评论语音， 1：提醒语音
    private int type = 0;

    public static PlayerService getInstance() {
        return PlayerService.instance;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PlayManager.startServiceInOnCreate(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Subscribe   //订阅事件
    public void onEvent(VoiceEvent event) {
        YLog.i("voiceUrl=" + event.getUrl());
        // type is set before playing so that stopVoice(int) can tell a comment clip (0) from a
        // reminder clip (1).
        type = 0;
        playVoice(event.getUrl(), event.getType());
    }

    @Subscribe   //订阅事件
    public void onEvent(PayRemindVoiceEvent event) {
        YLog.i("120秒试听结束...");
        type = 1;
        playRemindVoice(event.getType());
    }

    /**
     * Resets voiceMediaState to 0, since reset() drops any comment clip.
     */
    public void playRemindVoice(int type) {
        // 0：付费提醒语音，其他：试听结束提醒语音
        AssetFileDescriptor afd = null;
        try {
            if (type == 0) {
                afd = getAssets().openFd("listen_pay_remind.mp3");
            } else {
                afd = getAssets().openFd("listen_end_remind.mp3");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (voicePlayer == null) {
            voicePlayer = new MediaPlayer();
        }
        try {
            voicePlayer.reset();
            voiceMediaState = 0;
            // Offset and length are passed so that only the clip's bytes inside the packaged asset
            // are read.
            voicePlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            voicePlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playVoice(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A second request for the URL that is still preparing is ignored, so repeated taps during
        // buffering do not restart it.
        if (voiceMediaState == 1 && currentVoiceUrl.equals(url)) {
            return;
        }
        if (voicePlayer == null) {
            voicePlayer = new MediaPlayer();
        }
        // Same URL while playing: a type 1 request leaves it playing, and any other type pauses it
        // and sets state 3. A paused clip (state 3) falls to the else branch and restarts from the
        // beginning instead of resuming.
        if (voiceMediaState == 2 && currentVoiceUrl.equals(url)) {
            if (type != 1) {
                voicePlayer.pause();
                voiceMediaState = 3;
            }
            return;
        } else {
            try {
                currentVoiceUrl = url;
                voicePlayer.reset();
                voicePlayer.setDataSource(url);
                voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                voicePlayer.prepareAsync();
                // State 1 is set right after prepareAsync, so a repeat call before onPrepared hits
                // the early return above.
                voiceMediaState = 1;
                voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                        voiceMediaState = 2;
                        // The player held by XlPlayerService.instance is paused as the clip
                        // starts, so the two do not play at once.
                        XlPlayerService.instance.mPause();
                    }
                });
                voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Completion resets the state and posts a VoiceEvent with playCommented
                        // set. This service is itself subscribed to VoiceEvent, so that event also
                        // reaches onEvent here.
                        voiceMediaState = 0;
                        VoiceEvent voiceEvent = new VoiceEvent();
                        voiceEvent.setPlayCommented(true);
                        EventBus.getDefault().post(voiceEvent);
                    }
                });
                voicePlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        voiceMediaState = 0;
                        VoiceEvent voiceEvent = new VoiceEvent();
                        voiceEvent.setPlayCommented(true);
                        EventBus.getDefault().post(voiceEvent);
                        // Returning true keeps MediaPlayer from also calling the completion
                        // listener, so subscribers get the event once for one error.
                        return true;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pauses whichever clip is playing, comment or reminder, and marks it as state 3. Does nothing
     * when no clip is playing.
     */
    public void stopVoice() {
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.pause();
            voiceMediaState = 3;
            YLog.i("中断语音播放...");
        }
    }

    public void stopVoice(int type) {
        // Pauses only when the last clip started through onEvent has the given type; for example,
        // stopVoice(1) leaves a comment clip (type 0) playing.
        if (voicePlayer != null && voicePlayer.isPlaying() && this.type == type) {
            voicePlayer.pause();
            voiceMediaState = 3;
            YLog.i("中断语音类型播放...");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The player is released and set to null, so a later play call builds a new one; the
        // static instance is cleared last.
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
        instance = null;
    }
}
