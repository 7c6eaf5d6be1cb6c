/*
 * Plays one audio ad from a URL and reports its progress to a listener as numeric state codes.
 * playAdAudio prepares a shared static MediaPlayer on a background thread and starts it when
 * preparation finishes. The buffering pause, resume and stop methods act on that same player and
 * coordinate through the audio_Start and bufAudioPause flags. Code 18 goes out when a playing ad
 * is stopped, completes, errors or fails setup, and completion also sends MSG_ARG2_AUDIOAD_FINISH.
 */
package com.privilin.etherealsoundelderly.ad;

import android.media.MediaPlayer;

import cn.soltetro.utils.LogUtils;

import com.privilin.etherealsoundelderly.service.YtPlayer;
import com.privilin.library.util.YLog;

public class AdPlayer {

    public static final int MSG_ARG2_AUDIOAD_FINISH = 18000;
    /**
     * Static, so every AdPlayer instance drives this one player; playAdAudio serializes its setup
     * by locking AdPlayer.class.
     */
    private static MediaPlayer mMediaPlayer = null; //详细媒体广告播放

    //---缓冲中，音频血条播放暂停标志
    private boolean bufAudioPause;
    /**
     * True from a play request until stop, completion, error or setup failure, and still true
     * while paused for buffering, which is how getPlayingState and isPlaying differ.
     */
    private boolean audio_Start;
    public YtPlayer.StateListener mListener = null;

    public void setListener(YtPlayer.StateListener listener) {
        mListener = listener;
    }

    public AdPlayer() {
        bufAudioPause = false;
        audio_Start = false;
    }

    public void buffingAudioPause() {
        try {
            if (mMediaPlayer != null) {
                if (mListener != null) {
                    // State 8 is sent whenever a player exists, even if nothing is playing; only
                    // an actual pause sets bufAudioPause, so resume knows to restart.
                    mListener.sendLiveState(8);
                }

                if (mMediaPlayer.isPlaying()) {
                    YLog.i("MeidaPlay buffingAudioPause");
                    mMediaPlayer.pause();
                    bufAudioPause = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void buffingAudioResume() {
        try {
            // Only restarts a player this class paused for buffering, so it never starts an ad
            // that was stopped or never begun.
            if (mMediaPlayer != null && bufAudioPause) {
                YLog.i("MeidaPlay buffingAudioResume");
                if (mListener != null) {
                    mListener.sendLiveState(3);
                }
                mMediaPlayer.start();
                bufAudioPause = false;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 停止广告音频，正在播放时通知重新启用进度条
     */
    public void buffingAudioStop() {
        // Cleared first so that a preparation still pending sees false in onPrepared and does not
        // start playback.
        audio_Start = false;
        try {
            if (mMediaPlayer != null) {
                // State 18 is sent only if audio was actually playing; a player paused for
                // buffering is stopped without it.
                if (mMediaPlayer.isPlaying()) {
                    if (mListener != null) {
                        YLog.p("--buffingAudioStop--MSG_ARG2_ENABLE_SEEKBAR");
                        mListener.sendLiveState(18);
                    }
                    mMediaPlayer.stop();
                } else if (bufAudioPause) {
                    mMediaPlayer.stop();
                }
            }
        } catch (Exception ex) {}
        bufAudioPause = false;
    }

    public boolean getPlayingState() {
        return audio_Start;
    }

    public boolean isPlaying(){
        // After buffingAudioPause, getPlayingState is still true but this returns false.
        return audio_Start && !bufAudioPause;
    }
    public void playAdAudio(final String adUrl)
    {
        // Setup runs off the calling thread; the class lock keeps two calls from resetting the
        // shared player at the same time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (AdPlayer.class) {
                try {
                    if(mListener != null)
                    {
                        mListener.sendLiveState(3);
                        mListener.sendLiveState(17);
                    }

                    // Set before prepareAsync so that a stop arriving during preparation cancels
                    // the start through the check in onPrepared.
                    audio_Start = true;

                    if (mMediaPlayer == null) {
                        mMediaPlayer = new MediaPlayer();
                    }
                    // reset returns a reused player to the idle state that setDataSource requires.
                    mMediaPlayer.reset();
                    mMediaPlayer.setDataSource(adUrl);

                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            audio_Start = false;

                            LogUtils.DebugLog("MeidaPlay PlayFinish");
                            if (mListener != null) {
                                mListener.sendLiveState(18);
                                mListener.sendLiveState(MSG_ARG2_AUDIOAD_FINISH);
                            }
                        }
                    });
                    mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            LogUtils.DebugLog("MeidaPlay onError");
                            audio_Start = false;
                            if (mListener != null) {
                                mListener.sendLiveState(18);
                            }
                            // Returning false makes MediaPlayer call the completion listener as
                            // well, so an error also produces a second 18 followed by 18000.
                            return false;
                        }
                    });

                    mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Preparation finished after a stop or an error cleared the flag, so
                            // the ad is not started.
                            if (!audio_Start) {
                                return;
                            }
                            if (mListener != null) {
                                mListener.sendLiveState(4);
                            }
                            if (mp != null) {
                                mp.start();
                            }
                        }
                    });

                    mMediaPlayer.prepareAsync();
                } catch (Exception e) {
                    LogUtils.DebugLog("MeidaPlay Exception e " + e);
                    if (mListener != null) {
                        // Failures such as setDataSource rejecting the URL send the same state 18
                        // as a normal end.
                        mListener.sendLiveState(18);
                    }
                    audio_Start = false;
                }
                }
            }
        }).start();

    }

}
