/*
 * Wraps the PlayManager library player as a process-wide singleton for live radio and album
 * tracks. The constructor registers a Handler with PlayManager, and its messages carry progress
 * updates (1001) and live-state changes (1000) to a single StateListener. Play, pause and stop
 * calls keep the isPlaying and isStop flags and curIdString, the id of the current item, in step
 * with the library. onClickPlay and playRadioUrl read these to choose between resuming, restarting
 * and ignoring a request.
 */
package com.privilin.etherealsoundelderly.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.soltetro.manager.PlayManager;
import cn.soltetro.utils.LogUtils;
import cn.soltetro.utils.UrlData;

import com.privilin.library.util.YLog;

public class YtPlayer {
    private Context mContext;
    private PlayManager pm;
    public StateListener mListener = null;
    private static YtPlayer ytPlayer;
    private int lastStatus = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 播放进度
                case 1001:
                    int cur = pm.getLastPlayPosition();
                    int total = pm.getLastPlayDuration();
                    // Progress reaches the listener only while isPlaying is set, so a paused or
                    // stopped player sends no time updates; the log line runs either way.
                    if (isPlaying && mListener != null) {
                        mListener.sendTime(formatTimeS(cur) + "/" + formatTimeS(total), cur, total);
                    }
                    LogUtils.x("---cur--" + cur + " total " + total + "-- time " + formatTimeS(cur) + "/" + formatTimeS(total));
                    break;

                // 直播状态变化
                case 1000:
                    // Only arg1 == 1 carries a live state. An arg2 of 1 is dropped without
                    // touching lastStatus, and other values are sent only when they differ from
                    // the last one, so 2, 2, 3 reaches the listener as 2 then 3.
                    if (msg.arg1 == 1) {
                        if (msg.arg2 == 1) {
                            return;
                        }
                        if (lastStatus != msg.arg2) {
                            lastStatus = msg.arg2;
                            if (mListener != null) {
                                mListener.sendLiveState(msg.arg2);
                            }
                        }
                    }
                    break;

                // 录音文件结束
                case -9:
                    LogUtils.x("---MSG_ARG2_RECORD_FILE_FINISH--");
                    break;
            }
        }
    };

    /**
     * 格式化字符串时间
     */
    public static String formatTimeS(long sec) {
        // Example: 3725 gives "01:02:05" and 125 gives "02:05"; the hour field appears only from
        // 3600 on, padded only below 10.
        StringBuffer sb = new StringBuffer();
        if (sec >= 3600) {
            sb.append((sec / 3600) < 10 ? "0" + (int) (sec / 3600) : (int) (sec / 3600)).append(":");
            changeSeconds(sec, (int) (sec % 3600 / 60), sb);
        } else {
            changeSeconds(sec, (int) (sec % 3600 / 60), sb);
        }
        return sb.toString();
    }

    public void setListener(StateListener mListener) {
        this.mListener = mListener;
    }

    private YtPlayer(Context context) {
        pm = PlayManager.getInstance(context);
        pm.addHandler(mHandler, true);
        mContext = context;
    }

    private static void changeSeconds(long sec, int min, StringBuffer sb) {
        // Minutes arrive already reduced within the hour, and seconds are sec % 3600 % 60; both
        // are padded to two digits, so 59 gives "00:59".
        sb.append(min < 10 ? "0" + min : "" + min).append(":").append((int) ((sec % 3600) % 60) < 10 ? "0" + (int) ((sec % 3600) % 60) : "" + (int) ((sec % 3600) % 60));
    }

    public int getCurTime() {
        if (pm != null) {
            return pm.getLastPlayPosition();
        } else {
            return 0;
        }
    }

    public interface StateListener {
        void sendLiveState(int state);

        void sendTime(String time, int cur, int total);
    }

    public static YtPlayer getInstance(Context context) {
        // Only the first call's context is used; contexts passed once the instance exists are
        // ignored.
        if (ytPlayer == null) {
            ytPlayer = new YtPlayer(context);
        }
        return ytPlayer;
    }

    public void playRadioUrl(UrlData data) {
        final String url = data.radio_url;
        final String name = data.radio_id;
        final String id = data.radio_id;
        YLog.p("----url " + url + " id " + name);
        // The same radio id while already playing is not restarted; the listener gets state 4
        // instead. The name and id passed to play() are both the radio id.
        if (curIdString.equals(data.radio_id) && isPlaying) {
            if (mListener != null) {
                mListener.sendLiveState(4);
            }
            YLog.p("----radio same ");
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            isPlaying = true;
            pm.play(name, url, id, "radio", "");
        }
        // curIdString is updated even when the URL is empty and nothing was played.
        curIdString = data.radio_id;
    }

    public void resumeRadioUrl(UrlData data) {
        // isPlaying is set before the checks, so it stays true even when the player is neither
        // paused nor stopped and nothing is called.
        isPlaying = true;
        if (pm.isPause()) {
            YLog.p("--on resume");
            pm.resume();
        } else if (pm.isStop()) {
            final String url = data.radio_url;
            final String name = data.radio_id;
            final String id = data.radio_id;
            YLog.p("----url " + url + " id " + data.record_id);
            if (!TextUtils.isEmpty(url)) {
                pm.play(name, url, id, "radio", "");
            }
        }
    }

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void onClickPause() {
        isPlaying = false;
        LogUtils.x("--暂停播放音乐-onClickPause mMediaPlayer " + "");
        // Pausing is skipped when the library reports stopped, but isPlaying is cleared either
        // way.
        if (!pm.isStop()) {
            pm.pause();
        }
    }

    public void onClickStop() {
        isPlaying = false;
        // isStop makes the next onClickPlay for the same record start over from its URL instead of
        // resuming.
        isStop = true;
        LogUtils.x("--stop 播放音乐-onClickStop mMediaPlayer " + "");
        if (!pm.isStop()) {
            pm.pause();
            pm.stop();
        }
    }

    private boolean isPlaying = false;

    public void release() {
        if (pm != null) {
            pm.release();
        }
    }

    private boolean isStop = false;
    private String curIdString = "";

    public void setPlayAudioID(String id) {
        // Setting the id lets a following onClickPlay with that record_id take the same-record
        // branch, so a paused player resumes instead of restarting.
        curIdString = id;
    }

    public void seek(double seekBar_msec) {
        pm.seek(seekBar_msec);
    }

    /**
     * 播放或继续播放
     */
    public void onClickPlay(UrlData data) {
        YLog.p("--onClickPlay ");
        isPlaying = true;
        YLog.p("--on curIdString " + curIdString + " data.record_id " + data.record_id);
        // Same record as last time: a prior onClickStop forces a fresh play, otherwise a paused
        // player resumes, a stopped one replays the URL, and one already playing is left alone.
        if (data.record_id.equals(curIdString)) {
            if (isStop) {
                isStop = false;
                final String url = data.url;
                final String name = data.song_name;
                final String id = data.record_id;
                YLog.p("----url " + url + " id " + data.record_id + " dur " + data.duration);
                if (!TextUtils.isEmpty(url)) {
                    pm.play(name, url, id, "album", data.duration);
                }
            } else if (pm.isPause()) {
                YLog.p("--on resume");
                pm.resume();
            } else if (pm.isStop()) {
                final String url = data.url;
                final String name = data.song_name;
                final String id = data.record_id;
                YLog.p("----url " + url + " id " + data.record_id + " dur " + data.duration);
                if (!TextUtils.isEmpty(url)) {
                    pm.play(name, url, id, "album", data.duration);
                }
            }
        } else {
            // A different record always starts anew from its URL and clears isStop.
            if (isStop) {
                isStop = false;
            }
            final String url = data.url;
            final String name = data.song_name;
            final String id = data.record_id;
            YLog.p("----url " + url + " id " + id + " dur " + data.duration);
            pm.play(name, url, id, "album", data.duration);
        }
        // The record id becomes the current id in every branch, so the next call compares against
        // it.
        curIdString = data.record_id;
    }

    private void updateState(int state) {
    }
}
