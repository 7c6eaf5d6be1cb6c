/*
 * Runs the background Android service that plays the current item of MyPlayer's play list. It uses
 * an IjkMediaPlayer it builds itself for streams and the shared YtPlayer for mp3 files and type=1
 * live radio addresses. Callbacks from both players (prepare, info, error, completion, live state
 * and time) feed stateChange and notifyPosChange, which post PlayUpdateEvent on EventBus and call
 * the registered IChange listeners. One Handler runs all timed work in order: buffering timeouts,
 * retries, the live-radio clock, delayed listen counts, pay and public-over prompts, and
 * notification refreshes. Progress is saved in SongMmKv as "seconds/total" under each item id so a
 * later prepare or playMp3 can seek back to it. onCreate must run before anything else, because it
 * sets the static instance, the player listeners, the receivers and the helpers the other methods
 * use.
 */
package com.privilin.etherealsoundelderly.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteException;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import cn.soltetro.manager.PlayManager;
import cn.soltetro.utils.UrlData;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ad.AdEvent;
import com.privilin.etherealsoundelderly.ad.AdPlayerHelper;
import com.privilin.etherealsoundelderly.constant.Constants;
import com.privilin.etherealsoundelderly.constant.NoticeConstant;
import com.privilin.etherealsoundelderly.db.DbManager;
import com.privilin.etherealsoundelderly.db.DownloadTask;
import com.privilin.etherealsoundelderly.db.RecordBean;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.event.NetworkEvent;
import com.privilin.etherealsoundelderly.event.PayRemindVoiceEvent;
import com.privilin.etherealsoundelderly.event.PlayUpdateEvent;
import com.privilin.etherealsoundelderly.event.PublicTipsEvent;
import com.privilin.etherealsoundelderly.event.RadioDetailEvent;
import com.privilin.etherealsoundelderly.model.NewsInformation;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.StopPlayManager;
import com.privilin.etherealsoundelderly.play.engine.AlbumPlayListData;
import com.privilin.etherealsoundelderly.play.engine.ArticlePlayListData;
import com.privilin.etherealsoundelderly.play.engine.DataConvertUtils;
import com.privilin.etherealsoundelderly.play.engine.IBasePlayItemData;
import com.privilin.etherealsoundelderly.play.engine.RadioListData;
import com.privilin.etherealsoundelderly.play.engine.RadioPlayListData;
import com.privilin.etherealsoundelderly.repository.FMRepository;
import com.privilin.etherealsoundelderly.ui.activity.PlayTipsActivity;
import com.privilin.etherealsoundelderly.ui.view.FlowRemindDialog;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.AboutPayUtils;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.etherealsoundelderly.utils.NetWorkUtil;
import com.privilin.etherealsoundelderly.utils.NoJumpUntil;
import com.privilin.etherealsoundelderly.utils.PlayerUtil;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.library.data.MmkvManager;
import com.privilin.library.data.SongMmKv;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.ActivityStackManager;
import com.privilin.library.util.YLog;
import com.privilin.library.util.YToast;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements YtPlayer.StateListener and registers itself in onCreate, so sendLiveState and
 * sendTime receive YtPlayer's events for mp3 and type=1 radio playback.
 */
public class XlPlayerService extends Service implements YtPlayer.StateListener {


    /**
     * Set first in onCreate and cleared last in onDestroy; code outside the service reaches it
     * through this field, since onBind returns null, so it is null before creation and after
     * destruction.
     */
    public static XlPlayerService instance;
    private BroadcastReceiver receiverScreen;
    private static final String TAG = "XlPlayerService";
    /**
     * Copied from Constants.needLoadLastSongProgress each time tryPlay gets past its early checks;
     * the global is then reset to false, so the flag applies to one play request only.
     */
    private static boolean mLoadLastSongProgress;
    /**
     * Created lazily by initHlsPlayer and set back to null by releaseHlsPlayer. When it is null,
     * resume and mSeekTo cannot continue a session and fall back to a full start.
     */
    private IjkMediaPlayer hlsPlayer;
    /**
     * Gates the 500 ms progress runnable: it is set true after prepare, resume or seek, and false
     * on pause, restart or end of the list, which stops the runnable from rescheduling.
     */
    public Boolean isRun = false;
    /**
     * Address of the item loaded now. tryPlay compares a new address against it to choose between
     * resume and restart, and the notification refresh is skipped while it is empty.
     */
    private String curPlayUrl = "";
    /**
     * Item id recorded together with curPlayUrl whenever tryPlay keeps an address without starting
     * it; isNewPlayInfo compares the current id against it.
     */
    private String lastPlayItemId = "";
    /**
     * Last value passed to stateChange, which ignores repeats so that listeners hear only
     * transitions. The code uses 1 while playing (the focus listener pauses only on 1), 2 after
     * mPause, 3 while buffering and 0 when the item cannot play.
     */
    private int state = 0;
    /**
     * State snapshot taken when audio focus is lost; when focus comes back, playback is restarted
     * only if this was 1.
     */
    private int stateBeforeFocusLoss = 0;
    private AudioManager mAm;
    private NoticePlayBroadcastReceiver noticePlayReceiver;
    private StopPlayManager stopPlayManager;
    private AdPlayerHelper adPlayerHelper;
    private int curIndex;
    /**
     * Posted 100 ms after each song or state change, with any pending copy removed first, so a
     * burst of changes gives one notification refresh.
     */
    private final int UPDATE_NOTICE_PLAY = 9999;
    /**
     * One-second tick that counts how long buffering lasts, using isContinueTimeOut.
     */
    private static final int MSG_WHAT_BUFFER_TIMEOUT = 2450;
    private static final int MSG_ERROR = 2451;
    private static final int MSG_ERROR2 = 2452;
    /**
     * One-second clock for live radio that moves to the next program and advances the stop manager
     * while a live stream plays.
     */
    private static final int MSG_WHAT_RADIO_LIVE_TIME = 2449;
    private static final int DELAY_SEND_HEART_MSG = 5 * 60 * 1000;
    /**
     * Limit for the buffering tick count: 120 ticks at one second apart gives about two minutes;
     * it also bounds the offline retry in message 1066.
     */
    private static final int MAX_TIME = 2 * 60;
    /**
     * Buffering counter. The value 0 restarts counting and -1 stops it, because the timeout tick
     * neither counts nor reschedules while the value is negative. It is set to -1 on prepare, on
     * buffering end and when playback is reported.
     */
    private int isContinueTimeOut = 0;
    /**
     * Number of 500 ms retries message 2000 has made while waiting for an item id; after six
     * retries it falls back to the channel id.
     */
    private int count = 0;
    private long last_heart_online_time = 0;
    private PhoneStateListener phoneStateListener;

    /**
     * Shows the buffering-timeout prompt; FLAG_ACTIVITY_NEW_TASK is required because the service
     * has no activity task of its own to start an activity into.
     */
    public void showStopPlayDialog() {
        Intent it = new Intent(this, PlayTipsActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    /**
     * Handler built from a callback without an explicit looper, so it runs on the looper of the
     * thread that constructs the service. Returning true marks every message as handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case UPDATE_NOTICE_PLAY: {
                    // With no address loaded there is nothing to show, so neither the refresh
                    // event nor the notification is produced.
                    if (!TextUtils.isEmpty(curPlayUrl)) {
                        PlayUpdateEvent playUpdateEvent = new PlayUpdateEvent();
                        // Type -100 is outside the state values stateChange posts, so subscribers
                        // can tell a notification refresh from a real state change.
                        playUpdateEvent.setType(-100);
                        EventBus.getDefault().post(playUpdateEvent);
                        NoticePlayBar.getInstance(XlPlayerService.this.getApplicationContext()).setNoticeContent();
                        NoticePlayBar.getInstance(XlPlayerService.this.getApplicationContext()).showNotification();
                    }
                    break;
                }

                case MSG_WHAT_RADIO_LIVE_TIME: {
                    // The clock runs only while the play type is 2449; for any other type the
                    // message is dropped without rescheduling, which ends the chain.
                    if (MyPlayer.getInstance().getPlayType() == 2449) {
                        if (isLiveRadio()) {
                            // When the current program is no longer the current-day one,
                            // checkPlayIndex may move the index; a change announces the new
                            // program, and an unchanged index only logs that no next live program
                            // was found.
                            if (!getCurProgram().isCurDayProgram()) {
                                RadioPlayListData mRadioPlayListData = (RadioPlayListData) MyPlayer.getInstance().getPlayListData();
                                int mCurIndex = mRadioPlayListData.getPlayIndex();
                                mRadioPlayListData.checkPlayIndex();
                                if (mCurIndex != mRadioPlayListData.getPlayIndex()) {
                                    callSongChange();
                                } else {
                                    YLog.p("当前直播节目过了，没有找到下一个直播节目");
                                }
                            }
                            // (-1,-1) tells listeners there is no position to show for a live
                            // stream, and changeAdIndex ignores it because the duration is not
                            // positive.
                            notifyPosChange(-1, -1);
                            if (stopPlayManager != null) {
                                // Advances StopPlayManager by 1000 on each one-second live tick,
                                // the same amount sendTime uses, so stop countdowns also run
                                // during live radio.
                                stopPlayManager.tick(1000);
                            }
                            changeAdIndex(-1, -1);
                        }
                        // Removing before resending keeps a single one-second chain even when
                        // playHls or resume sends this message while a chain is already running.
                        handler.removeMessages(MSG_WHAT_RADIO_LIVE_TIME);
                        handler.sendEmptyMessageDelayed(MSG_WHAT_RADIO_LIVE_TIME, 1000);
                    }

                    break;
                }

                // Sent by getProgramList after it finds the current-day program in a freshly
                // loaded list.
                case 1068: {
                    callSongChange();
                    break;
                }

                // Full restart of the current address without counting another listen; it is sent
                // 3 s after a player error, or by PlayOrWait while the network is up.
                case 1067: {
                    start(curPlayUrl, false);
                    break;
                }
                // Sent by PlayOrWait while offline; it calls PlayOrWait again, which keeps polling
                // every 3 s while MyPlayer reports playing and the counter is below MAX_TIME, and
                // switches to 1067 once a network type is reported.
                case 1066: {
                    YLog.p("--1066 isContinueTimeOut " + isContinueTimeOut);
                    if (isContinueTimeOut < MAX_TIME) {
                        PlayOrWait();
                    }
                    break;
                }
                case MSG_ERROR: {
                    YToast.shortToast(XlPlayerService.this,R.string.network_dis_connection);
                    //弹提示
                    break;
                }
                case MSG_ERROR2: {
                    YToast.shortToast(XlPlayerService.this,R.string.play_url_null_error);
                    //弹提示
                    break;
                }
                // Each tick adds one while counting is active. At MAX_TIME the counter resets,
                // playback pauses, the Ijk player is released and the stop dialog is shown;
                // returning early skips the reschedule. For example, 120 uninterrupted ticks from
                // 0 take about two minutes.
                case MSG_WHAT_BUFFER_TIMEOUT: {
                    YLog.p(("--isContinueTimeOut " + isContinueTimeOut));
                    if (isContinueTimeOut >= 0) {
                        isContinueTimeOut++;
                        if (isContinueTimeOut >= MAX_TIME) {
                            isContinueTimeOut = 0;
                            YLog.p(("--缓冲超时--" + isContinueTimeOut));
                            mPause();
                            releaseHlsPlayer();
                            /*通知断线*/
                            showStopPlayDialog();
                            return true;
                        }
                        handler.sendEmptyMessageDelayed(MSG_WHAT_BUFFER_TIMEOUT, 1 * 1000);
                    }

                    break;
                }
                // Sent 500 ms after start for items whose play type is 1. It saves a "program"
                // listen once an item id exists; otherwise it retries up to six times, 500 ms
                // apart, and then saves a "broadcast" listen under the channel id if there is one.
                case 2000:
                    if (MyPlayer.getInstance().getPlayListData().getCurPlayData() instanceof
                            ProgramListModel.ProgramItem.ProgamlistEntity) {
                        ProgramListModel.ProgramItem.ProgamlistEntity mProgramItem =
                                (ProgramListModel.ProgramItem.ProgamlistEntity) MyPlayer
                                        .getInstance().getPlayListData().getCurPlayData();
                        String chanId = mProgramItem.getChannelId();
                        String columnId = mProgramItem.getColumnId();
                        if (!TextUtils.isEmpty
                                (getCurPlayId())) {
                            MyPlayer.getInstance().saveListenCount("program", getCurPlayId());
                        } else {
                            if (count < 6) {
                                count++;
                                handler.removeMessages(2000);
                                handler.sendEmptyMessageDelayed(2000, 500);
                            } else if (!TextUtils.isEmpty(chanId)) {
                                MyPlayer.getInstance().saveListenCount("broadcast", chanId);
                            }
                        }
                    }
                    break;
                // Sent 500 ms after resume refuses a song that must be bought and has no audition.
                // It posts the pay reminder with type 0 and cancels the stop alarm.
                case 2001: {
                    PayRemindVoiceEvent payRemindVoiceEvent = new PayRemindVoiceEvent();
                    payRemindVoiceEvent.setType(0);
                    EventBus.getDefault().post(payRemindVoiceEvent);

                    YLog.d("XlPlayerService sendPayEvent0");
                    stopPlayManager.cancelAlarm();
                    break;
                }
                // Sent 500 ms after tryPlay finds the album song marked public-over. It posts
                // PublicTipsEvent type 1 and cancels the stop alarm.
                case 2002: {
                    PublicTipsEvent publicTipsEvent = new PublicTipsEvent();
                    publicTipsEvent.setType(1);
                    EventBus.getDefault().post(publicTipsEvent);

                    stopPlayManager.cancelAlarm();
                    break;
                }
                // Scheduled by callSongChange for the end of the current live program; it reloads
                // the program list of the current column so the next program can be picked.
                case 1698:
                    if (MyPlayer.getInstance().getPlayType() == 2449) {
                        getProgramList(MyPlayer.getInstance().getPlayListData().getColumnId());
                    }
                    break;
                default:
                    break;
            }

            return true;
        }
    });

    /**
     * Maps a null column id to "" so that the many equals checks against column ids cannot throw.
     */
    private String getColumId() {
        String id = MyPlayer.getInstance().getPlayListData().getColumnId();
        return id == null ? "" : id;
    }

    /**
     * Playback listener: onPosChange receives seconds from the progress runnable, from sendTime
     * and from completion; (0,0) is sent when a stream begins loading and (-1,-1) on live ticks.
     */
    public interface IChange {
        void onSongChange();

        void onPosChange(int curTime, int duration);

        void onStateChange(int state);
    }

    /**
     * Registered listeners; every notify method walks this list on the handler's thread, and it
     * changes only through setChange and removeChange.
     */
    private List<IChange> iChanges = new ArrayList<>();
    /**
     * Single callback that closeApp calls each time its countdown has not yet reached zero.
     */
    ITimerChange iTimerChange;

    public interface ITimerChange {
        void onChange();
    }

    /**
     * 设置播放变化的回调，传入null时清空所有回调
     */
    public void setChange(IChange change) {
        // A listener already in the list is not added twice, so each one is called once per event.
        if (change != null && !iChanges.contains(change))
            iChanges.add(change);
        else if (change == null) {
            iChanges.clear();
        }
    }

    /**
     * Does nothing when the listener is not registered.
     */
    public void removeChange(IChange change) {
        if (iChanges.contains(change))
            iChanges.remove(change);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound; clients use the static instance instead.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Hands the service to PlayManager on every start command, then returns the default result
        // of Service.
        PlayManager.startServiceInOnCreate(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        instance = this;
        // Registers for YtPlayer callbacks before anything can start playback, so mp3 and radio
        // events reach sendLiveState and sendTime.
        YtPlayer.getInstance(this).setListener(this);
        // Loads the default item asynchronously from the database; the observer returns before
        // playback is requested.
        initDefaultPlayData();
        // 但是要求全局只能有一个音频被播放。也就是说当用户在听一个按时间顺序的播放列表的时候，
        // 播放任何其他的音频，之前的会即止。这个过程就叫做获取音频的焦点

        mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                YLog.p("AudioFocus：" + focusChange);
                // Transient and permanent focus loss are handled alike: the state is remembered
                // and playback pauses only if it was 1. mPause keeps the focus listener
                // registered, so a later gain can restart playback through tryPlay, which resumes
                // the same address.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    stateBeforeFocusLoss = state;
                    if (state == 1) {
                        mPause();
                    }
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    stateBeforeFocusLoss = state;
                    if (state == 1) {
                        mPause();
                    }
                } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    if (stateBeforeFocusLoss == 1) {
                        tryPlay(curPlayUrl);
                    }
                }
            }

        };
        // Kept for the abandon and request calls in tryPlay, resume, mUserPause and onDestroy,
        // which all use the same listener object.
        mAm = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        initNoticePlayReceiver();
        // Screen off and screen on both refresh the notification.
        receiverScreen = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    NoticePlayBar.getInstance(getApplicationContext()).refreshNotification();
                } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    NoticePlayBar.getInstance(getApplicationContext()).refreshNotification();
                }

            }
        };
        //注册
        IntentFilter filterReceiver = new IntentFilter();
        filterReceiver.addAction(Intent.ACTION_SCREEN_OFF);
        filterReceiver.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(receiverScreen, filterReceiver);
        // Registers the call-state listener that onDestroy unregisters.
        listenPhoneState();
        stopPlayManager = StopPlayManager.getInstance();
        // When StopPlayManager reports type 3, playback is paused through mPause, so audio focus
        // is kept.
        stopPlayManager.addListener(new StopPlayManager.IStopPlayUICallback() {
            @Override
            public void onType(int state) {
                if (state == 3) {//播放结束
                    YLog.p("stopPlayManager mPause ");
                    mPause();
                }
            }

            @Override
            public void onCountDown(long currentTotal, long endTime) {

            }
        });
        // Listens to the ad helper. On state 18000 it sets state 2 and calls tryPlay with the
        // current address. States 17 and 18 post an AdEvent that disables or enables the seek bar,
        // and seekBarEnable makes sure an event is posted only when the setting changes.
        adPlayerHelper = new AdPlayerHelper();
        adPlayerHelper.addListener(new YtPlayer.StateListener() {

            boolean seekBarEnable = true;

            @Override
            public void sendLiveState(int state) {
                if (state == 18000) {
                    stateChange(2, 0);
                    tryPlay(curPlayUrl);
                }
                if (state == 17) {
                    if (seekBarEnable) {
                        seekBarEnable = false;
                        AdEvent adEvent = new AdEvent();
                        adEvent.setEnableSeekBar(seekBarEnable);
                        EventBus.getDefault().post(adEvent);
                    }
                } else if (state == 18) {
                    if (!seekBarEnable) {
                        seekBarEnable = true;
                        AdEvent adEvent = new AdEvent();
                        adEvent.setEnableSeekBar(seekBarEnable);
                        EventBus.getDefault().post(adEvent);
                    }
                }
            }

            @Override
            public void sendTime(String text, int tempProcess, int totalDate) {

            }
        });

        // Posted once creation has finished, after all listeners and helpers exist.
        EventBus.getDefault().post(new RadioDetailEvent());

    }

    @Override
    public void sendLiveState(int liveState) {
        YLog.p("--直播状态回调--state " + liveState);
        if (liveState == 4 || liveState == 15) {
            stateChange(1, 0);
            isContinueTimeOut = -1;
        } else if (liveState == 3 || liveState == 14 || liveState == -1) {
            isContinueTimeOut = 0;
            Message msg = new Message();
            msg.what = MSG_WHAT_BUFFER_TIMEOUT;
            handler.removeMessages(MSG_WHAT_BUFFER_TIMEOUT);
            handler.sendMessageDelayed(msg, 1 * 1000);
            stateChange(3, 0);
        } else if (liveState == 6 || liveState == 8) {
            if (!adPlayerHelper.isPlaying()) {
                stateChange(2, 0);
                isContinueTimeOut = -1;
            }
        } else if (liveState == -9) {
            // The finished item is reported to StopPlayManager before deciding whether to play the
            // next one.
            stopPlayManager.playOneOver();
            if (!isLiveRadio() && !isArticle()) {
                SongMmKv.put("play_pos", 0);
                // The "-2" marker has no "/", so onPrepare leaves the seek position at 0 and
                // playMp3's split gives one part and skips the seek, which makes the next play
                // start from the beginning.
                SongMmKv.put(getCurPlayId(), "-2");//一首歌曲播放完成，保存标志，下次进入默认进度为0
                YLog.p("save pos completion id " + getCurPlayId());
            }
            // A paused YtPlayer stops the chain; repeat mode 1 replays the same address; otherwise
            // playNext moves on, and when it returns false the alarm is cancelled, the state set
            // to 2 and the progress loop stopped.
            if (!YtPlayer.getInstance(this).getIsPlaying()) {
                YLog.p("已经处于暂停状态，不继续播放了");
            } else if (MyPlayer.getInstance().getPlayMode() == 1) {
                playMp3(curPlayUrl);
            } else if (!MyPlayer.getInstance().playNext()) {  //没有下一首
                stopPlayManager.cancelAlarm();
                stateChange(2, 0);
                isRun = false;
            }
        }
    }

    @Override
    public void sendTime(String text, int curTime, int duration) {
        // A non-positive duration carries no usable progress, so the call is ignored before any
        // state change or save.
        if (duration <= 0) {
            YLog.p(" sendTime dur 0");
            return;
        }
        YLog.p("--cur " + curTime + " dur " + duration);
        stateChange(1, 0);
        // Saves resume data except for articles, live radio and column "-7": play_pos, "cur/dur"
        // under the item id, and the last song id under ALBUM_PREFIX plus the column. For example,
        // 95 of 300 stores "95/300".
        if (!isArticle() && !isLiveRadio() && !getColumId().equals("-7") && getCurPlaySong() != null
                && curTime > 0 && duration > 0) {
            SongMmKv.put("play_pos", curTime);
            SongMmKv.put(getCurPlayId(), curTime + "/" + duration);
            SongMmKv.put("ALBUM_PREFIX" + MyPlayer.getInstance()
                    .getPlayListData().getColumnId(), getCurPlaySong().getId());//保存最后的songid
        }
        // For play type 2448 it advances ad insertion unless a column is playing, and pauses with
        // a public-over prompt when the song is marked so.
        if (MyPlayer.getInstance().getPlayType() == 2448) {
            if (!MyPlayer.getInstance().isColumnPlay()) {
                changeAdIndex(curTime, duration);
            }
            AlbumInfoBean.AlbumSongInfo info = (AlbumInfoBean.AlbumSongInfo) getCurPlaySong();
            if (info.isPublicOver()) {
                mPause();
                PublicTipsEvent publicTipsEvent = new PublicTipsEvent();
                publicTipsEvent.setType(1);
                EventBus.getDefault().post(publicTipsEvent);
                stopPlayManager.cancelAlarm();
            }
        }
        // A two-minute audition of a track that needs buying is stopped once 120 s have played,
        // except in column "-6".
        if (curTime >= 120 && MyPlayer.getInstance().isPlaying() && !"-6".equals(getColumId())
                && MyPlayer.getInstance().getPlayType() == 2448) {
            endAudition((AlbumInfoBean.AlbumSongInfo) getCurPlaySong());
        }
        // Listeners and StopPlayManager are updated on every accepted tick, after the checks that
        // may have paused playback.
        notifyPosChange(curTime, duration);
        stopPlayManager.tick(1000);
    }

    /** Pauses a two-minute audition of a track that needs buying, and says that it is over. */
    private void endAudition(AlbumInfoBean.AlbumSongInfo info) {
        // Only a song whose listen type is 1 and that needs buying for the user's VIP status is
        // stopped; the reminder uses type 1, unlike the type 0 that resume sends when no audition
        // is allowed.
        if (AboutPayUtils.isNeedBuySong(info, UserManager.getInstance().isVip()) && info.getListenType() == 1) {
            mPause();
            PayRemindVoiceEvent payRemindVoiceEvent = new PayRemindVoiceEvent();
            payRemindVoiceEvent.setType(1);
            EventBus.getDefault().post(payRemindVoiceEvent);
            stopPlayManager.cancelAlarm();
        }
    }

    private IMediaPlayer.OnPreparedListener onPrepare = new IMediaPlayer.OnPreparedListener() {  //准备完成
        @Override
        public void onPrepared(IMediaPlayer player) {
            // start-on-prepared is set to 0 in initHlsPlayer, so playback begins only here, unless
            // a pause came while it prepared.
            if (!isIjkPlayerPaused) hlsPlayer.start();  // 准备完成时开始播放
            isContinueTimeOut = -1;
            // An item without a duration takes it from the player: milliseconds are turned into
            // whole seconds and formatted by TimerUtils, then saveToLocal stores it; for example,
            // 185000 ms becomes 185 s.
            if (TextUtils.isEmpty(getCurPlaySong().getDuration())) {
                int duration = (int) (hlsPlayer.getDuration());
                if (duration > 0) {
                    String dur = TimerUtils.intToTime(duration / 1000);
                    MyPlayer.getInstance().getCurPlayData().setDuration(dur);
                    saveToLocal();
                }

            }
            YLog.p("ijkplayer--onPrepare--");
            isRun = true;
            // Restarts the progress runnable 500 ms after prepare, replacing any pending run so
            // that only one loop exists.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 500);
            if (!isIjkPlayerPaused) stateChange(1, 2);

            // Restores the saved position for non-live, non-article items outside column "-7". The
            // "sec/total" entry is split, and a position equal to total-1 counts as finished and
            // becomes 0. The player seeks only when 0 < sec ≠ total. For example, "95/300" seeks
            // to 95000 ms, "299/300" starts at 0, and "-2" has no "/" and starts at 0.
            if (!isLiveRadio() && !getColumId().equals("-7") && getCurPlaySong() != null && !isArticle()) {
                int mesc = 0;
                String pos = (String) SongMmKv.get(getCurPlayId(), "");
                int totalProcess = 0;
                if (!TextUtils.isEmpty(pos) && pos.contains("/")) {
                    String[] temp = pos.split("/");
                    mesc = Integer.valueOf(temp[0]);
                    String[] progress = pos.split("/");
                    if (progress.length >= 1) {
                        totalProcess = Integer.valueOf(progress[1]);
                    }
                }
                YLog.p("get save pos  ,playProgress" + mesc + ", curId " + getCurPlayId() + " " +
                        ",pos " + pos + " totalProcess " + totalProcess);
                if (mesc == (totalProcess - 1))
                    mesc = 0;
                if (mesc > 0 && mesc != totalProcess) {
                    YLog.p("ijkplayer--mSeekTo --mesc  --" + mesc);
                    hlsPlayer.seekTo(mesc * 1000);
                }
                // Records the prepared length in seconds and the item id under fixed keys,
                // separate from the per-item progress entry.
                int duration = (int) (hlsPlayer.getDuration());
                SongMmKv.put("play_total", duration / 1000);
                SongMmKv.put("play_songid", getCurPlayId());
                if (!isIjkPlayerPaused) stateChange(1, 1);
            }
        }
    };
    /**
     * Registered but empty. Restarting playback after a seek is handled in onInfo when buffering
     * ends.
     */
    private IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        }
    };

    private IMediaPlayer.OnCompletionListener OnCompletion = new IMediaPlayer.OnCompletionListener() {  //播放完成
        @Override
        public void onCompletion(IMediaPlayer player) {
            YLog.p("onCompletion");
            // For live radio or interactive type "4", an end of stream while playing is treated as
            // a dropout: the state becomes buffering, the timeout chain starts and PlayOrWait
            // retries. The method returns either way, so live streams never advance the list.
            if (isLiveRadio() || "4".equals(Constants.currentInteractiveType)) {
                if (state == 1) {
                    stateChange(3, 0);
                    isContinueTimeOut = 0;
                    Message msg = new Message();
                    msg.what = MSG_WHAT_BUFFER_TIMEOUT;
                    handler.removeMessages(MSG_WHAT_BUFFER_TIMEOUT);
                    handler.sendMessageDelayed(msg, 1 * 1000);
                    PlayOrWait();
                    YLog.p("直播断线重连..");
                }
                return;
            } else {
                // An end reached with no network, outside a downloaded list (play_type 3), while
                // playing is treated as a dropout and retried the same way instead of moving to
                // the next item.
                if (NetWorkUtil.GetNetworkType(XlPlayerService.this).isEmpty() && MyPlayer
                        .getInstance().getPlayListData().getPlay_type() != 3
                        && state == 1) {
                    stateChange(3, 0);
                    isContinueTimeOut = 0;
                    Message msg = new Message();
                    msg.what = MSG_WHAT_BUFFER_TIMEOUT;
                    handler.removeMessages(MSG_WHAT_BUFFER_TIMEOUT);
                    handler.sendMessageDelayed(msg, 1 * 1000);
                    PlayOrWait();
                    YLog.p("断线重连..");
                    return;
                }
            }

            // A real completion clears the saved progress with the "-2" marker so the item starts
            // over next time.
            if (!isLiveRadio() && !isArticle()) {
                SongMmKv.put("play_pos", 0);
                SongMmKv.put(getCurPlayId(), "-2");//一首歌曲播放完成，保存标志，下次进入默认进度为0
                YLog.p("save pos completion id " + getCurPlayId());
            }
            // A rebroadcast advances with playNext and reports the finished item only if a next
            // one exists; at the end of the list it sets state 0, clears the address and shows
            // position 0.
            if (isRadioRebroadcast()) {
                if (MyPlayer.getInstance().playNext()) {
                    stopPlayManager.playOneOver();
                } else {
                    stopPlayManager.cancelAlarm();
                    stateChange(0, 0);
                    curPlayUrl = "";
                    isRun = false;
                    notifyPosChange(0, (int) (hlsPlayer.getDuration() / 1000));
                }
            } else {
                // Listeners see the full length first, then the finished item is counted. A paused
                // MyPlayer ends here; repeat mode 1 restarts the same address without a new listen
                // count; otherwise playNext runs, and the end of the list clears the state as in
                // the rebroadcast case.
                notifyPosChange((int) (hlsPlayer.getDuration() / 1000), ((int) (hlsPlayer.getDuration() / 1000)));
                stopPlayManager.playOneOver();
                if (!MyPlayer.getInstance().isPlaying()) {
                    YLog.p("已经处于暂停状态，不继续播放了");
                    return;
                }

                if (MyPlayer.getInstance().getPlayMode() == 1) {
                    start(curPlayUrl, false);
                } else {
                    if (!MyPlayer.getInstance().playNext()) {  //没有下一首
                        stopPlayManager.cancelAlarm();
                        stateChange(0, 0);
                        curPlayUrl = "";
                        isRun = false;
                        notifyPosChange(0, (int) (hlsPlayer.getDuration() / 1000));
                    }
                }
            }
        }
    };

    private IMediaPlayer.OnInfoListener onInfo = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            YLog.p("IjkMediaPlayer.OnInfoListener onInfo " + what + "--" + extra + "--" + iMediaPlayer.getDuration() + "--" + iMediaPlayer.getCurrentPosition());
            if (what != 701) {
                switch (what) {
                    case IjkMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        isContinueTimeOut = -1;
                        if (!isIjkPlayerPaused) stateChange(1, 1);
                        //拖动进度后恢复播放
                        if (isIjkPlayerSeek2Play) {
                            isIjkPlayerSeek2Play = false;
                            hlsPlayer.start();
                        }
                        break;
                    case 802:
                        callSongChange();
                        break;
                }
            } else {
                stateChange(3, 1);
            }
            return false;
        }
    };
    /**
     * Set by mSeekTo when it pauses a playing stream to seek; the buffering end restarts playback
     * and clears it, and mPause clears it so that a seek finishing after a pause stays paused.
     */
    private boolean isIjkPlayerSeek2Play = false;
    // Set by a pause and cleared by a new source or a resume: while set, a prepare or seek that
    // ends does not start playback.
    private boolean isIjkPlayerPaused = false;

    private IMediaPlayer.OnErrorListener OnError = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer player, int what, int extra) {
            YLog.e("IJKMEDIA", "IjkMediaPlayer.OnErrorListener errorCode is: " + what);
            YLog.p("直播播放异常..错误码：" + what);
            //出错了
            stateChange(3, 1);//缓冲
            handler.sendEmptyMessageDelayed(1067, 3000);
            return true;
        }
    };

    /**
     * Clears the pause flag on every call, since each call precedes a new source. The player and
     * its listeners are built only when none exists: software decoding without OpenSL ES, no start
     * on prepare, the music stream, and a partial wake lock so the CPU keeps running while audio
     * plays. Its audio session id is given to PlayManager.
     */
    private void initHlsPlayer() {
        isIjkPlayerPaused = false;
        if (hlsPlayer == null) {
            hlsPlayer = new IjkMediaPlayer();
            hlsPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
            hlsPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
            hlsPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
            hlsPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
            hlsPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);

            hlsPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);

            hlsPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 1);

            hlsPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
            hlsPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            hlsPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
            hlsPlayer.setOnPreparedListener(onPrepare); //准备监听
            hlsPlayer.setOnCompletionListener(OnCompletion); //播放完成监听
            hlsPlayer.setOnErrorListener(OnError);  //播放异常监听
            hlsPlayer.setOnInfoListener(onInfo);//播放状态监听
            hlsPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            PlayManager.SRVsetAudioSessionId(this, hlsPlayer.getAudioSessionId());
        }
    }

    /**
     * True when the address contains "type=1" or ".mp3" after its first character, because indexOf
     * must be greater than 0.
     */
    private boolean isDefinePlayer() {
        return !TextUtils.isEmpty(curPlayUrl) && (curPlayUrl.indexOf("type=1") > 0 || curPlayUrl.indexOf(".mp3") > 0);
    }

    /**
     * Observes the record list once, removing the observer on the first delivery. Nothing happens
     * if a play list was already chosen by hand. Otherwise the first record picks the default list
     * by type: "1" radio, "2" or "3" album, "5" article, and "4" or "6" downloads. The address is
     * set without starting playback.
     */
    public void initDefaultPlayData() {
        LiveData<List<RecordBean>> liveData = DbManager.getInstance().getRecordDao().getRecordList();
        liveData.observeForever(new Observer<List<RecordBean>>() {
            @Override
            public void onChanged(List<RecordBean> records) {
                liveData.removeObserver(this);
                if (MyPlayer.getInstance().getPlayListData2() != null) {//已经手动选择过播放的歌曲
                    return;
                }
                if (ListUtils.isValid(records)) {
                    RecordBean defaultBean = records.get(0);

                    if (defaultBean.getType() != null) {
                        switch (defaultBean.getType()) {
                            case "1":
                                RadioPlayListData radioPlayListData = DataConvertUtils.getRadioPlayList(defaultBean);
                                setCurPlayUrl(radioPlayListData.getCurPlayData().getPlayUrl());
                                MyPlayer.getInstance().initDefaultPlayData(radioPlayListData);
                                MyPlayer.getInstance().refreshRadioDetail();
                                break;
                            case "2":
                            case "3":
                                AlbumPlayListData albumPlayListData = DataConvertUtils.getAlbumPlayListData(defaultBean);
                                setCurPlayUrl(albumPlayListData.getCurPlayData().getPlayUrl());
                                MyPlayer.getInstance().initDefaultPlayData(albumPlayListData);
                                MyPlayer.getInstance().refreshAlbumDetail();
                                break;
                            case "5": {
                                ArticlePlayListData playListData = DataConvertUtils.getArticlePlayList(defaultBean);
                                setCurPlayUrl(playListData.getCurPlayData().getPlayUrl());
                                MyPlayer.getInstance().initDefaultPlayData(playListData);
                            }
                            break;
                            // Downloads: "4" keeps finished tasks (state 4) of the record's
                            // column, and "6" uses "-1", which keeps every finished task. Tasks
                            // are sorted by file index and the record's song is found among them.
                            // For example, file indexes 3, 1, 2 sort to 1, 2, 3, and a song at
                            // index 2 gives position 1; with no match the position stays 0.
                            case "4":
                            case "6": {
                                String tempColumnId = "";
                                if (TextUtils.equals(defaultBean.getType(), "4"))
                                    tempColumnId = defaultBean.getColumnId();
                                else
                                    tempColumnId = "-1";
                                // Without a running DownloadService the downloaded list cannot be
                                // built, so no default item is set.
                                if (DownloadService.mInstance == null) {
                                    YLog.d(TAG, "init default play data , downloadService is null");
                                    return;
                                }
                                int mesc = 0;
                                List<DownloadTask> result = new ArrayList<>();
                                List<DownloadTask> mTasks = DownloadService.mInstance.getTasks();
                                for (DownloadTask task : mTasks) {//此处筛选出用户选择的专辑或者节目单的下载歌曲
                                    if (task.getState() == 4 && (TextUtils.isEmpty(tempColumnId) || tempColumnId.equals("-1") || tempColumnId.equals(task.getColumnId()))) {
                                        result.add(task);
                                    }
                                }
                                Collections.sort(result, (o1, o2) -> (o1.getFileIndex() - o2.getFileIndex()));
                                for (int i = 0; i < result.size(); i++) {
                                    if (TextUtils.equals(defaultBean.getRecordId(), result.get(i).getSongId())) {
                                        mesc = i;
                                        break;
                                    }
                                }
                                YLog.d(TAG, "init default play data ,download type ,list size " + result.size() + " ,position " + mesc);
                                if (ListUtils.isValid(result)) {
                                    AlbumPlayListData data = DataConvertUtils.getAlbumPlayListData(result, mesc, tempColumnId);
                                    // play_type 3 marks an offline list: saveToLocal then writes
                                    // record type "4" or "6", and OnCompletion does not treat an
                                    // offline end as a dropout.
                                    data.setPlay_type(3);
                                    setCurPlayUrl(data.getCurPlayData().getPlayUrl());
                                    MyPlayer.getInstance().initDefaultPlayData(data);
                                }

                            }
                            break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }

    private IBasePlayItemData getCurPlaySong() {
        return MyPlayer.getInstance().getCurPlayData();
    }

    /**
     * When both addresses are non-empty and contain "?type=1", only the part before "?" is
     * compared, so "a/b?type=1&t=5" and "a/b?type=1&t=9" count as the same; otherwise the strings
     * must match exactly.
     */
    private boolean isSameUrl(String newUrl, String oldUrl) {
        if (TextUtils.isEmpty(newUrl) || TextUtils.isEmpty(oldUrl) || !newUrl.contains("?type=1") || !oldUrl.contains("?type=1")) {
            return TextUtils.equals(newUrl, oldUrl);
        }
        if (newUrl.indexOf("?") > 0 && oldUrl.indexOf("?") > 0)
            return TextUtils.equals(newUrl.substring(0, newUrl.indexOf("?")), oldUrl.substring(0, oldUrl.indexOf("?")));
        else return TextUtils.equals(newUrl, oldUrl);
    }

    public void tryPlay(String startPlayUrl) {
        // Pending offline polls and restarts are dropped first, so an older retry cannot replace
        // the item requested now.
        handler.removeMessages(1066);
        handler.removeMessages(1067);
        String net = NetWorkUtil.GetNetworkType(this);

        boolean mobilePlay = (boolean) MmkvManager.get("mobile_play", false);
        boolean isAllowThis = FlowRemindDialog.allowThisPlay;
        // On mobile data, unless mobile_play is enabled, this play was allowed or the item is
        // downloaded, the request is not played: NetworkEvent type 3 is posted after 600 ms, and
        // the address and id are recorded so that a confirmed play can use them.
        if (net.equals("MOBILE") && !mobilePlay && !isAllowThis && !PlayerUtil.isDownloaded(getCurPlaySong().getId())) {
            handler.postDelayed(() -> {
                NetworkEvent networkEvent = new NetworkEvent();
                networkEvent.setType(3);
                EventBus.getDefault().post(networkEvent);
            }, 600);
            if (!TextUtils.isEmpty(startPlayUrl)) {
                this.curPlayUrl = startPlayUrl;
                lastPlayItemId = getCurPlayId();
            }
            return;
        }
        mLoadLastSongProgress = Constants.needLoadLastSongProgress;
        Constants.needLoadLastSongProgress = false;
        // Any voice played by PlayerService is stopped before this audio starts.
        if (PlayerService.getInstance() != null) {
            PlayerService.getInstance().stopVoice();
        }
        YLog.p("准备开始播放地址：" + startPlayUrl);
        // An empty address, or no network for an item that is not downloaded, shows a toast for
        // whichever case applies and records the address. The ad helper may then take over and the
        // method returns; otherwise the song change is announced and playback stops with state 0.
        if (TextUtils.isEmpty(startPlayUrl) || (NetWorkUtil.GetNetworkType(this).isEmpty() && getCurPlaySong() != null && !PlayerUtil.isDownloaded(getCurPlaySong().getId()))) {
            YLog.p("播放地址为空或网络异且没下载...");
            if (NetWorkUtil.GetNetworkType(this).isEmpty()) {
                handler.sendEmptyMessage(MSG_ERROR);
            } else if (TextUtils.isEmpty(startPlayUrl)) {
                handler.sendEmptyMessage(MSG_ERROR2);
            }
            // An empty address is kept too, so a later play() does not replay the previous item's.
            this.curPlayUrl = startPlayUrl;
            lastPlayItemId = getCurPlayId();
            boolean hasAd = adPlayerHelper.play();
            if (hasAd)
                return;
            callSongChange();
            mPause();
            state = 0;
            YLog.p("播放状态 state = " + state);
            stateChange(0, 0);//不支持播放
            return;
        }
        // Focus is abandoned before it is requested, so the same listener is registered again
        // cleanly for a full gain.
        if (mAm != null && mAudioFocusChangeListener != null) {
            mAm.abandonAudioFocus(mAudioFocusChangeListener);
            YLog.p("requestAudioFocus state " + state);
            mAm.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        boolean sameId = isNewPlayInfo(startPlayUrl);
        // An album song marked public-over keeps its address but is paused, and the public-over
        // prompt is sent 500 ms later through message 2002.
        if (MyPlayer.getInstance().getPlayType() == 2448) {
            if (((AlbumInfoBean.AlbumSongInfo) getCurPlaySong()).isPublicOver()) {
                this.curPlayUrl = startPlayUrl;
                mPause();
                handler.removeMessages(2002);
                handler.sendEmptyMessageDelayed(2002, 500);//稍延后一点判断
                stopPlayManager.cancelAlarm();
                return;
            }
        }

        // The same address while MyPlayer is not stopped resumes a paused item, or does nothing if
        // it is already playing. A different address restarts fully and counts a listen.
        if (isSameUrl(curPlayUrl, startPlayUrl) && !MyPlayer.getInstance().isStop()) {//直播地址不固定
            if (!MyPlayer.getInstance().isPlaying()) {
                YLog.p("即将从暂停状态切换为播放..");
                resume();
                callSongChange();
            } else {
                YLog.p("XlPlayerService tryPlay same url ,but do nothing ," +
                        "cur play state == " + getState());
            }
        } else {
            curPlayUrl = startPlayUrl;
            start(curPlayUrl, true);
            YLog.p("切歌后的url:" + curPlayUrl);
            callSongChange();
        }
    }

    /**
     * False for the address already loaded; true only when the current item id differs from
     * lastPlayItemId and both the new address and the id are non-empty.
     */
    private boolean isNewPlayInfo(String newUrl) {
        if (TextUtils.equals(newUrl, curPlayUrl))
            return false;

        if (!TextUtils.equals(getCurPlayId(), lastPlayItemId) && !TextUtils.isEmpty(newUrl) && !TextUtils.isEmpty(getCurPlayId()))
            return true;
        return false;
    }

    public void resume() {
        // A paused ad is resumed instead of the item; the state still becomes 1 at the end.
        if (adPlayerHelper.isHasAdplaying()) {
            adPlayerHelper.resume();
        } else {
            String net = NetWorkUtil.GetNetworkType(this);
            boolean mobilePlay = (boolean) MmkvManager.get("mobile_play", false);
            boolean isAllowThis = FlowRemindDialog.allowThisPlay;
            // The same mobile-data check as tryPlay: without permission it only posts NetworkEvent
            // type 3 and leaves playback paused.
            if (net.equals("MOBILE") && !mobilePlay && !isAllowThis && !PlayerUtil.isDownloaded(getCurPlaySong().getId())) {
                handler.postDelayed(() -> {
                    NetworkEvent networkEvent = new NetworkEvent();
                    networkEvent.setType(3);
                    EventBus.getDefault().post(networkEvent);
                }, 600);
                return;
            }

            if (MyPlayer.getInstance().getPlayType() == 2448) {
                AlbumInfoBean.AlbumSongInfo info = (AlbumInfoBean.AlbumSongInfo) getCurPlaySong();
                // A song without an audition (isAudition 0) that still needs buying is paused and
                // the pay reminder is sent 500 ms later through 2001; a public-over song is paused
                // with the public tips prompt straight away.
                boolean forceSongPay = (info.getIsAudition() == 0 && AboutPayUtils.isNeedBuySong(info, UserManager.getInstance().isVip()));
                if (forceSongPay) {
                    mPause();
                    handler.removeMessages(2001);
                    handler.sendEmptyMessageDelayed(2001, 500);//稍延后一点判断
                    YLog.d("XlPlayerService sendPayEvent02");
                    stopPlayManager.cancelAlarm();
                    return;
                } else if (info.isPublicOver()) {
                    mPause();
                    //发事件
                    PublicTipsEvent publicTipsEvent = new PublicTipsEvent();
                    publicTipsEvent.setType(1);
                    EventBus.getDefault().post(publicTipsEvent);
                    stopPlayManager.cancelAlarm();
                    return;
                }
            }
            if (mAm != null && mAudioFocusChangeListener != null) {
                mAm.abandonAudioFocus(mAudioFocusChangeListener);
                YLog.p("requestAudioFocus");
                mAm.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            // Clearing the pause flag lets the next prepare or buffering end start playback again.
            isIjkPlayerPaused = false;
            // Play type 2449: a live type=1 address resumes in YtPlayer and restarts the live
            // clock; other streams continue the existing Ijk player or load again through playHls
            // when it was released.
            if (isHls(curPlayUrl)) {
                if (isLiveRadio()) {
                    YLog.p("开始准备直播..");
                    if (curPlayUrl.indexOf("type=1") > 0) {
                        UrlData urlData = new UrlData();
                        urlData.radio_url = curPlayUrl;
                        urlData.radio_id = getCurPlayId();
                        YtPlayer.getInstance(this).resumeRadioUrl(urlData);
                        handler.sendEmptyMessage(MSG_WHAT_RADIO_LIVE_TIME);
                    } else {
                        if (hlsPlayer != null) {
                            YLog.p("开始准备回播..");
                            hlsPlayer.start();
                        } else {
                            playHls(curPlayUrl, true);
                        }
                    }
                } else {
                    if (hlsPlayer != null) {
                        YLog.p("开始准备回播..");
                        hlsPlayer.start();
                        isRun = true;  // 进度条重新刷新
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 1000);

                    } else {
                        playHls(curPlayUrl, true);
                    }

                }
            } else {
                // Other items: mp3 addresses go back through playMp3, which seeks to the saved
                // position; other addresses continue the Ijk player and its progress loop, or
                // start again from scratch when no player exists.
                if (getCurPlayUrl().contains(".mp3")) {
                    playMp3(getCurPlayUrl());
                } else {
                    if (hlsPlayer != null) {
                        YLog.p("点播继续");
                        YtPlayer.getInstance(this).setPlayAudioID(curPlayUrl);
                        hlsPlayer.start();
                        isRun = true;
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 1000);
                    } else {
                        start(curPlayUrl, false);
                    }
                }
            }
        }
        stateChange(1, 0);
    }

    /**
     * Used only for album songs (play type 2448) of data type 0. Once the integer percentage
     * reaches 80, the helper is asked for the next ad index on every later tick. For example, 240
     * of 300 gives 80 and triggers it, while 239 gives 79 and does not.
     */
    private void changeAdIndex(int curTime, int duration) {
        if (adPlayerHelper == null)
            return;
        boolean isSong = MyPlayer.getInstance().getPlayType() == 2448;
        boolean isInsert = isSong ? ((AlbumInfoBean) MyPlayer
                .getInstance().getPlayListData().getAlbumInfo()).getDataType() == 0 : false;
        if (isInsert) {
            if (duration > 0 && curTime * 100 / duration >= 80) {
                adPlayerHelper.nextIndex(getCurPlayId());
            }
        }
    }

    /**
     * Stops and releases the native player, then clears the field so the next initHlsPlayer builds
     * a new one.
     */
    private void releaseHlsPlayer() {
        if (hlsPlayer != null) {
            hlsPlayer.stop();
            hlsPlayer.release();
            hlsPlayer = null;
        }
    }

    /**
     * Unlike mPause, it gives up audio focus, so no later focus gain can restart playback through
     * the focus listener.
     */
    public void mUserPause() {
        if (mAm != null) {
            YLog.p("mUserPause abandonAudioFocus");
            mAm.abandonAudioFocus(mAudioFocusChangeListener);
        }
        mPause();

    }

    public void mPause() {
        // While an ad plays, only the ad is stopped. Otherwise the Ijk player pauses, the pause
        // flag keeps a pending prepare or seek from starting it, YtPlayer pauses as well, and the
        // progress loop ends. The state becomes 2 in both cases.
        if (adPlayerHelper.isHasAdplaying()) {
            adPlayerHelper.stop();
        } else {
            if (hlsPlayer != null) {
                hlsPlayer.pause();
                isIjkPlayerPaused = true;
                isIjkPlayerSeek2Play = false;
                YLog.p("直播暂停..");
            }

            if (YtPlayer.getInstance(this) != null) {
                YtPlayer.getInstance(this).onClickPause();
            }
            isRun = false;
        }
        stateChange(2, 0);
    }

    /**
     * Every 500 ms while isRun is set, and while the Ijk player plays, it reads position and
     * length in whole seconds (95400 ms gives 95). It saves progress like sendTime, runs the ad,
     * public-over and 120-second audition checks, and notifies listeners while position ≤ length.
     * It reschedules itself whenever isRun is set, even during a pause of the native player.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isRun) {
                if (hlsPlayer != null && hlsPlayer.isPlaying()) {
                    if (stopPlayManager != null) {
                        stopPlayManager.tick(500);
                    }
                    int mPositionWhenPaused = (int) (hlsPlayer.getCurrentPosition() / 1000);
                    int durtion = (int) (hlsPlayer.getDuration() / 1000);
                    YLog.p("--positon = " + mPositionWhenPaused + " total " + durtion +
                            " hlsPlayer.getCurrentPosition() " + hlsPlayer.getCurrentPosition());

                    if (!isArticle() && !isLiveRadio() && !getColumId().equals("-7") && getCurPlaySong() != null
                            && mPositionWhenPaused > 0 && durtion > 0) {
                        SongMmKv.put("play_pos", mPositionWhenPaused);
                        SongMmKv.put(getCurPlayId(), mPositionWhenPaused + "/" + durtion);
                        SongMmKv.put("ALBUM_PREFIX" + MyPlayer.getInstance()
                                .getPlayListData().getColumnId(), getCurPlaySong().getId());//保存最后的songid
                    }
                    //插播
                    if (MyPlayer.getInstance().getPlayType() == 2448) {
                        changeAdIndex(mPositionWhenPaused, durtion);
                        AlbumInfoBean.AlbumSongInfo info = (AlbumInfoBean.AlbumSongInfo) getCurPlaySong();
                        if (info.isPublicOver()) {
                            mPause();
                            //发事件
                            PublicTipsEvent publicTipsEvent = new PublicTipsEvent();
                            publicTipsEvent.setType(1);
                            EventBus.getDefault().post(publicTipsEvent);
                            stopPlayManager.cancelAlarm();
                        }
                    }

                    int max_time = 2 * 60;
                    if (mPositionWhenPaused >= max_time && hlsPlayer.isPlaying()
                            && !"-6".equals(getColumId()) && MyPlayer.getInstance().getPlayType() == 2448) {
                        endAudition((AlbumInfoBean.AlbumSongInfo) getCurPlaySong());
                    }
                    if (ListUtils.isValid(iChanges) && mPositionWhenPaused <= durtion) {
                        notifyPosChange(mPositionWhenPaused, durtion);
                    }

                }

                handler.removeCallbacks(this);
                handler.postDelayed(this, 500);
            }
        }
    };
    private long duration;

    /**
     * Full restart: the Ijk player is released, YtPlayer stopped and the progress loop halted
     * before anything new loads. An empty address shows the error toast and ends in state 0.
     */
    private void start(String playUrl, boolean isNeedSaveLisCount) {
        releaseHlsPlayer();
        YtPlayer.getInstance(this).onClickStop();
        isRun = false;
        if (TextUtils.isEmpty(playUrl)) {
            YLog.p("播放地址为空");
            handler.sendEmptyMessage(MSG_ERROR2);
            callSongChange();
            mPause();
            state = 0;
            YLog.p("播放状态 state = " + state);
            stateChange(0, 0);
            return;
        }
        //播放听次数
        if (isNeedSaveLisCount) {
            // Listen counts follow the item's play type: 0 counts "program" for column play and
            // "song" otherwise, but only when the album info is an AlbumInfoBean; 1 defers to
            // message 2000; 2 counts "program".
            switch (getCurPlayType()) {
                case 0:
                    if (MyPlayer.getInstance().getPlayListData().getAlbumInfo() instanceof AlbumInfoBean) {
                        if (MyPlayer.getInstance().isColumnPlay()) {
                            MyPlayer.getInstance().saveListenCount("program", getCurPlayId());
                        } else {
                            MyPlayer.getInstance().saveListenCount("song", getCurPlayId());
                        }
                    }
                    break;
                case 1:
                    handler.removeMessages(2000);
                    handler.sendEmptyMessageDelayed(2000, 500);//稍延后一点判断
                    break;
                case 2:
                    MyPlayer.getInstance().saveListenCount("program", getCurPlayId());
                    break;
                default:
                    break;
            }
        }

        // Play type 2449 goes to playHls, addresses ending in ".mp3" to YtPlayer, and anything
        // else to a prepared Ijk player, which onPrepare starts. The progress runnable is removed
        // because onPrepare posts it again.
        if (isHls(playUrl)) {
            playHls(playUrl, isNeedSaveLisCount);

        } else {
            if (playUrl != null && playUrl.endsWith(".mp3")) {
                playMp3(playUrl);
            } else {
                //ijkplayer
                if (YtPlayer.getInstance(this).getIsPlaying())
                    YtPlayer.getInstance(this).onClickStop();
                YtPlayer.getInstance(this).setPlayAudioID(curPlayUrl);
                initHlsPlayer();
                try {
                    YLog.i("直播 playUrl =  " + playUrl);
                    hlsPlayer.setDataSource(playUrl);
                    hlsPlayer.prepareAsync();
                    handler.removeCallbacks(runnable);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * Hands the address, item id and duration to YtPlayer, then seeks to the saved fraction when
     * "sec/total" has 0 < sec < total-1. For example, "60/240" seeks to 0.25. The state shows
     * buffering until YtPlayer reports play.
     */
    private void playMp3(String playUrl) {
        YLog.p("---playMp3-" + playUrl);
        UrlData data = new UrlData();
        data.url = playUrl;
        data.record_id = getCurPlayId();
        data.duration = getCurPlayDur();
        data.song_name = "";//用不到
        YtPlayer.getInstance(this).onClickPlay(data);
        String[] saved = ((String) SongMmKv.get(getCurPlayId(), "")).split("/");
        if (saved.length == 2 && Integer.parseInt(saved[0]) > 0 && Integer.parseInt(saved[0]) < Integer.parseInt(saved[1]) - 1) {
            YtPlayer.getInstance(this).seek(Integer.parseInt(saved[0]) * 1.0 / Integer.parseInt(saved[1]));
        }
        stateChange(3, 0);
    }

    /**
     * Clears the shown position and shows buffering. A live type=1 address plays through
     * YtPlayer's radio path; any other stream is prepared on the Ijk player. Live radio also
     * starts the one-second live clock.
     */
    private void playHls(String playUrl, boolean isNeedSaveLisCount) {
        notifyPosChange(0, 0);
        stateChange(3, 0);
        if (isLiveRadio()) {
            YLog.p("开始准备直播..");
            if (curPlayUrl.indexOf("type=1") > 0) {
                UrlData urlData = new UrlData();
                urlData.radio_url = curPlayUrl;
                urlData.radio_id = curPlayUrl;
                YtPlayer.getInstance(this).playRadioUrl(urlData);
            } else {
                //ijkplayer
                if (YtPlayer.getInstance(this).getIsPlaying())
                    YtPlayer.getInstance(this).onClickStop();
                initHlsPlayer();
                try {
                    YLog.i("直播 playUrl =  " + playUrl);
                    hlsPlayer.setDataSource(playUrl);
                    hlsPlayer.prepareAsync();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            YLog.p("radio playHls start time");
            handler.sendEmptyMessage(MSG_WHAT_RADIO_LIVE_TIME);
        } else {
            if (YtPlayer.getInstance(this).getIsPlaying())
                YtPlayer.getInstance(this).onClickStop();
            initHlsPlayer();
            try {
                YLog.i("直播 playUrl =  " + playUrl);
                hlsPlayer.setDataSource(playUrl);
                hlsPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Outside play type 2449 it returns a new empty entity, so callers such as getProgramList can
     * compare its channel id without a failed cast.
     */
    private ProgramListModel.ProgramItem.ProgamlistEntity getCurProgram() {
        if (MyPlayer.getInstance().getPlayType() == 2449) {
            return (ProgramListModel.ProgramItem.ProgamlistEntity) MyPlayer.getInstance().getCurPlayData();
        } else {
            return new ProgramListModel.ProgramItem.ProgamlistEntity();
        }
    }

    /**
     * Position and length are in seconds. An mp3 under play type 2448 or 2450 seeks YtPlayer to
     * the fraction, so 30 of 120 gives 0.25, saves it, and starts playMp3 from it if nothing
     * plays. A playing Ijk stream is paused and seeked in milliseconds, and onInfo restarts it
     * when buffering ends. Otherwise the item restarts and onPrepare seeks to the saved position.
     */
    public void mSeekTo(int mesc, int total) {
        if (PlayerService.getInstance() != null) {
            PlayerService.getInstance().stopVoice();
        }
        YLog.p(" MyPlayer.getInstance().getPlayType() " + MyPlayer.getInstance().getPlayType());
        if ((getCurPlayUrl().contains(".mp3") && MyPlayer.getInstance().getPlayType() == 2448) || (getCurPlayUrl().contains(".mp3") && MyPlayer.getInstance().getPlayType() == 2450)) {
            double process = mesc * 1.0 / total;//mesc=当前秒数， total=总时长
            YtPlayer.getInstance(this).seek(process);
            // Written first, as on the Ijk path, so that playMp3 starts from it when nothing plays.
            SongMmKv.put("play_pos", mesc);
            SongMmKv.put(getCurPlayId(), mesc + "/" + total);
            if (!YtPlayer.getInstance(this).getIsPlaying())
                playMp3(curPlayUrl);
        } else {

            if (hlsPlayer != null) {
                stateChange(3, 2);
                YLog.p("mSeekTo --mesc = " + mesc + " total " + total);
                SongMmKv.put("play_pos", mesc);
                SongMmKv.put(getCurPlayId(), mesc + "/" + total);
                //mesc=当前秒数
                if (hlsPlayer.isPlaying()) {
                    hlsPlayer.pause();
                    isIjkPlayerSeek2Play = true;
                    hlsPlayer.seekTo(mesc * 1000);  //单位毫秒
                    isRun = true;
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 500);
                } else {
                    start(curPlayUrl, false);
                }
            } else {
                start(curPlayUrl, false);
            }
        }
    }

    /**
     * Retries only while MyPlayer reports playing: offline it polls again after 3 s through 1066,
     * online it rebuilds the player after 3 s through 1067.
     */
    public void PlayOrWait() {
        if (MyPlayer.getInstance().isPlaying()) {
            if (NetWorkUtil.GetNetworkType(this).isEmpty()) {
                handler.sendEmptyMessageDelayed(1066, 3000);
            } else {
                handler.sendEmptyMessageDelayed(1067, 3000);
            }
        }
    }

    /**
     * 保存到最近播放
     */
    public void saveToLocal() {
        // Builds a recent-play record and inserts it. The Flowable has no scheduler, so the work
        // runs on the calling thread when subscribe is called. The date is milliseconds since the
        // epoch as text.
        Flowable.create(emitter -> {
                    RecordBean bean = new RecordBean();
                    bean.setDate(String.valueOf(new Date().getTime()));
                    String albumId = MyPlayer.getInstance().getPlayListData().getColumnId();
                    // Columns "-2" and "-6" take every field from the album song itself and keep
                    // the column id unchanged.
                    if (TextUtils.equals(albumId, "-2")
                            || TextUtils.equals(albumId, "-6")) {
                        if (getCurPlaySong() != null && getCurPlaySong() instanceof AlbumInfoBean.AlbumSongInfo) {
                            AlbumInfoBean.AlbumSongInfo info = (AlbumInfoBean.AlbumSongInfo) getCurPlaySong();
                            bean.setDescribe(info.getAnchorperson());
                            bean.setName(info.getName());
                            bean.setRecordId(info.getId());
                            bean.setColumnId(albumId);
                            bean.setColumnName(info.getAnchorperson());
                            bean.setProviderCode(info.getProviderName());
                            bean.setPicUrl(info.getLogo());
                            bean.setPlayUrl(info.getPlayUrl());
                            bean.setDuration(info.getDuration());
                            bean.setTibetanName(info.getTibetanName());
                        }
                    } else {
                        if (MyPlayer.getInstance().getPlayListData().getType() == 2448) {
                            bean.setName(getCurPlaySong().getName());
                            bean.setRecordId(getCurPlayId());
                            bean.setPlayUrl(getCurPlaySong().getPlayUrl());
                            bean.setDescribe(MyPlayer.getInstance().getPlayListData().getAlbumName());
                            bean.setColumnName(MyPlayer.getInstance().getPlayListData().getAlbumName());
                            bean.setColumnId(MyPlayer.getInstance().getPlayListData().getColumnId());
                            bean.setProviderCode(String.valueOf(((AlbumPlayListData)
                                    MyPlayer.getInstance().getPlayListData()).getAlbumInfo().getProviderCode()));
                            bean.setDuration(getCurPlaySong().getDuration());
                            bean.setTibetanName(((AlbumPlayListData)
                                    MyPlayer.getInstance().getPlayListData()).getAlbumInfo().getTibetanName());
                            if (TextUtils.isEmpty(getCurPlaySong().getLogo())) {
                                bean.setPicUrl(MyPlayer.getInstance().getPlayListData().getAlbumLogo());
                            } else {
                                bean.setPicUrl(getCurPlaySong().getLogo());
                            }
                            if (MyPlayer.getInstance().getPlayListData() instanceof AlbumPlayListData) {
                                AlbumInfoBean infoBean = ((AlbumPlayListData) MyPlayer
                                        .getInstance().getPlayListData()).getAlbumInfo();
                                bean.setNeedPay(infoBean.getNeedPay());
                                bean.setIsVip(infoBean.getIsVip());
                                bean.setIsExpired(infoBean.getIsExpired());
                                bean.setDataType(infoBean.getDataType());
                                bean.setSongNeedPay(infoBean.getSongNeedPay());
                                bean.setTibetanName(infoBean.getTibetanName());
                                // Downloaded lists write type "6" when the album column is "-1"
                                // and "4" otherwise, matching the branches initDefaultPlayData
                                // reads; the column and pay fields then come from the song rather
                                // than the album.
                                if (MyPlayer.getInstance().getPlayListData().getPlay_type() == 3) {
                                    AlbumInfoBean.AlbumSongInfo info = (AlbumInfoBean.AlbumSongInfo) MyPlayer.getInstance().getCurPlayData();
                                    if (TextUtils.equals("-1", infoBean.getColumnId())) {
                                        bean.setType("6");
                                    } else {
                                        bean.setType("4");
                                    }
                                    bean.setColumnId(info.getColumnId());
                                    bean.setColumnName(info.getColumnName());
                                    bean.setDescribe(info.getColumnName());
                                    bean.setDataType(info.getDataType());
                                    bean.setSongNeedPay(info.getSongNeedPay());
                                    bean.setIsVip(info.getIsVip());
                                    bean.setNeedPay(info.getNeedPay());
                                    bean.setIsExpired(info.getIsExpired());
                                } else {
                                    // Column play is stored as type "2" and album play as "3";
                                    // initDefaultPlayData rebuilds both as album lists.
                                    if (MyPlayer.getInstance().isColumnPlay()) {
                                        bean.setType("2");
                                    } else {
                                        bean.setType("3");
                                    }
                                }
                                // The expiry text is parsed with the pattern "yyyy-MM-dd HH:mm:ss"
                                // into a long value before it is stored.
                                if (!TextUtils.isEmpty(infoBean.getExpireEnd()))
                                    bean.setExpireEnd(TimerUtils.getLongTime(infoBean.getExpireEnd(), "yyyy-MM-dd HH:mm:ss"));
                                AlbumInfoBean.AlbumSongInfo songInfo = (AlbumInfoBean.AlbumSongInfo) MyPlayer.getInstance().getCurPlayData();
                                bean.setIsAudition(songInfo.getIsAudition());
                                bean.setListenType(songInfo.getListenType());
                            }
                        } else if (MyPlayer.getInstance().getPlayType() == 2449) {
                            RadioPlayListData radioPlayListData = (RadioPlayListData) MyPlayer.getInstance().getPlayListData();
                            bean.setColumnName(radioPlayListData.getAlbumName());
                            bean.setColumnId(radioPlayListData.getColumnId());
                            bean.setDescribe(radioPlayListData.getAlbumInfo().getDes());
                            if (!TextUtils.isEmpty(radioPlayListData.getCurPlayData().getName())) {
                                bean.setName(radioPlayListData.getCurPlayData().getName());
                            } else {
                                bean.setName(radioPlayListData.getCurPlayData().getBroadcastName());

                            }
                            String picUrl = radioPlayListData.getAlbumLogo();
                            if (TextUtils.isEmpty(picUrl)) {
                                picUrl = radioPlayListData.getCurPlayData().getLogo();
                            }
                            bean.setTibetanName(getString(R.string.app_name_tibet));
                            bean.setPicUrl(picUrl);
                            String defaultUrl = radioPlayListData
                                    .getAlbumInfo().getBroadcastPlayUrl();

                            String highUrl = radioPlayListData
                                    .getAlbumInfo().getPlayUrlHigh();
                            // The stored radio address is chosen by quality from the default and
                            // high addresses, and the record id is the channel's column id rather
                            // than the program id.
                            String url = MyPlayer.getInstance().getUrlByQuality
                                    (CntCenteApp.getInstance(), defaultUrl, highUrl);//播放地址
                            bean.setPlayUrl(url);
                            bean.setProviderCode(radioPlayListData.getCurPlayData().getProviderCode());
                            bean.setRecordId(radioPlayListData.getCurPlayData().getColumnId());
                            bean.setType("1");
                        } else if (MyPlayer.getInstance().getPlayType() == 2450) {
                            ArticlePlayListData playListData = (ArticlePlayListData) MyPlayer
                                    .getInstance().getPlayListData();
                            NewsInformation newsInformation = playListData.getCurPlayData();
                            bean.setColumnName(playListData.getAlbumName());
                            bean.setColumnId(newsInformation.columnId);
                            bean.setRecordId(newsInformation.id);
                            bean.setDescribe(newsInformation.descriptionSimple);
                            bean.setName(newsInformation.name);
                            bean.setDuration(newsInformation.duration);
                            bean.setType("5");
                            if (!TextUtils.isEmpty(newsInformation.radioId))
                                bean.setProviderCode(newsInformation.radioId);
                            String picUrl = playListData.getAlbumLogo();
                            bean.setPicUrl(TextUtils.isEmpty(picUrl) ?
                                    newsInformation.getLogo()
                                    : picUrl);//图片地址
                            bean.setPlayUrl(MyPlayer.getInstance().getUrlByQuality
                                    (CntCenteApp.getInstance(), newsInformation.playUrl,
                                            newsInformation.playUrlHigh));
                        }

                    }
                    // A record without a column id is not inserted; an SQLite failure is printed
                    // and dropped.
                    if (!TextUtils.isEmpty(bean.getColumnId())) {
                        try {
                            DbManager.getInstance().insert(bean);
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        }
                    }

                },
                BackpressureStrategy.LATEST).subscribe();
    }

    /**
     * The address only needs to be non-empty; the result depends on the play type being 2449, not
     * on the form of the address.
     */
    public boolean isHls(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return false;
        }
        YLog.p("MyPlayer.getInstance().getPlayType() " + MyPlayer.getInstance().getPlayType());
        if (MyPlayer.getInstance().getPlayType() == 2449) {
            return true;
        }
        return false;
    }


    /**
     * Returns whole seconds: from the Ijk player for play type 2449, from YtPlayer for ".mp3"
     * addresses, and from the Ijk player or 0 otherwise.
     */
    public long getCurrentPosition() {
        if (isHls(curPlayUrl)) {
            long mIntValues = 0;
            if (hlsPlayer != null) {
                mIntValues = hlsPlayer.getCurrentPosition() / 1000;
            }
            return mIntValues;
        }
        if (curPlayUrl.endsWith(".mp3")) {
            return YtPlayer.getInstance(this).getCurTime();
        } else {
            return hlsPlayer == null ? 0 : hlsPlayer.getCurrentPosition() / 1000;
        }
    }

    private int getCurPlayType() {
        return MyPlayer.getInstance().getPlayListData().getCurPlayData().getPlayType();
    }

    private String getCurPlayId() {
        return MyPlayer.getInstance().getPlayListData().getCurPlayData().getId();
    }

    private String getCurPlayDur() {
        return MyPlayer.getInstance().getPlayListData().getCurPlayData().getDuration();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isHls(curPlayUrl)) {
            releaseHlsPlayer();
        } else {
            releaseHlsPlayer();
        }
        if (noticePlayReceiver != null) {
            unregisterReceiver(noticePlayReceiver);
        }
        YtPlayer.getInstance(this).setListener(null);
        try {
            if (receiverScreen != null) {

                unregisterReceiver(receiverScreen);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mAm != null && mAudioFocusChangeListener != null) {
                YLog.p("onDestroy abandonAudioFocus");
                mAm.abandonAudioFocus(mAudioFocusChangeListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (phoneStateListener != null) {
            TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
        handler.removeCallbacksAndMessages(null);
        this.handler = null;
        NoticePlayBar.destroyInstance();
        StopPlayManager.destroyInstance();
        instance = null;
    }

    /**
     * Created in onCreate; the same object is passed to every request and abandon call so that
     * they refer to one registration.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;

    /**
     * Returns "" in place of null, so callers such as mSeekTo and resume can call contains on the
     * result.
     */
    public String getCurPlayUrl() {
        return TextUtils.isEmpty(curPlayUrl) ? "" : curPlayUrl;
    }

    public void setCurPlayUrl(String curPlayUrl) {
        this.curPlayUrl = curPlayUrl;
    }

    public int getState() {
        return state;
    }

    /**
     * Notifies listeners and refreshes the notification, then cancels any pending program reload.
     * Live radio schedules 1698 for the end of the current program. The item is saved as recent
     * unless its column is "-3" or "-5", the current column is stored ("-1" for radio, skipped for
     * "-7"), and a JSON snapshot is written.
     */
    public void callSongChange() {
        if (ListUtils.isValid(iChanges)) {
            notifySongChange();
            handler.removeMessages(UPDATE_NOTICE_PLAY);
            handler.sendEmptyMessageDelayed(UPDATE_NOTICE_PLAY, 100);//稍延后一点判断
        }
        if (handler.hasMessages(1698)) {
            handler.removeMessages(1698);
        }
        if (isLiveRadio()) {
            ProgramListModel.ProgramItem.ProgamlistEntity
                    data = (ProgramListModel.ProgramItem.ProgamlistEntity)
                    MyPlayer.getInstance().getCurPlayData();
            if (!TextUtils.isEmpty(data.getEndTimeWithDay())) {
                String endTimeStr = TimerUtils.getNewDateFormat(data.getEndTimeWithDay(),
                        "yyyy-MM-dd HH:mm", "HH:mm");
                Date date = new Date();
                // The delay is computed in whole minutes of the day: with an end of 14:30 and a
                // current time of 14:05, it is 25 minutes, or 1500 s. An end already past gives a
                // negative value, which becomes the 60 s minimum.
                int curTime = date.getHours() * 60 + date.getMinutes();
                String[] endtime = endTimeStr.split(":");
                int endTimeInt = Integer.parseInt(endtime[0]) * 60 + Integer.parseInt(endtime[1]);
                int tempTimeInt = (endTimeInt - curTime) * 60;
                tempTimeInt = tempTimeInt >= 60 ? tempTimeInt : 60;
                handler.sendEmptyMessageDelayed(1698, tempTimeInt * 1000);//1分钟防误差
            }
        }
        if (!getColumId().equals("-3") &&
                !getColumId().equals("-5") && getCurPlaySong() != null) {
            saveToLocal();
        }
        if (!getColumId().equals("-7"))
            if (MyPlayer.getInstance().getPlayType() == 2449) {
                SongMmKv.put("curColumnId", "-1");
            } else
                SongMmKv.put("curColumnId", MyPlayer.getInstance().getPlayListData().getColumnId());
        if (MyPlayer.getInstance().getPlayType() == 2449) {
            Util.saveZhiboToJson();
        } else if (!getColumId().equals("-7") && getCurPlaySong() != null
                && MyPlayer.getInstance().getCurPlayData().getPlayType() == 0) {
            Util.saveSongToJson((AlbumInfoBean.AlbumSongInfo) MyPlayer.getInstance().getCurPlayData());
        }
    }

    /**
     * Live radio is play type 2449 with play_type 1, a rebroadcast is 2449 with play_type 2, and
     * an article is 2450 with play_type 5.
     */
    private boolean isLiveRadio() {
        return MyPlayer.getInstance().getPlayType() == 2449 &&
                MyPlayer.getInstance().getPlayListData().getPlay_type() == 1;
    }

    private boolean isArticle() {
        return MyPlayer.getInstance().getPlayType() == 2450 &&
                MyPlayer.getInstance().getPlayListData().getPlay_type() == 5;
    }

    private boolean isRadioRebroadcast() {
        return MyPlayer.getInstance().getPlayType() == 2449 &&
                MyPlayer.getInstance().getPlayListData().getPlay_type() == 2;
    }

    /**
     * Null entries in the list are skipped.
     */
    private void notifyPosChange(int curPostion, int duration) {
        for (IChange change : iChanges) {
            if (change != null)
                change.onPosChange(curPostion, duration);
        }
    }

    public void notifySongChange() {
        for (IChange change : iChanges) {
            if (change != null) {
                change.onSongChange();
            }
        }
    }

    private void notifyStateChange(int state) {
        for (IChange change : iChanges) {
            if (change != null) {
                change.onStateChange(state);
            }
        }
    }

    private void getProgramList(String broadId) {
        YLog.p("正在获取节目单..");
        // Loads radio details for the column; the reply is ignored if the current program's
        // channel has changed since the request or the reply has no play address.
        FMRepository.getRadioDetail(broadId, UserManager.getInstance().getUserId(),
                new HttpCallBack<RadioListData>() {
                    @Override
                    public void onSuccess(RadioListData data) {
                        if (data == null || !TextUtils.equals(getCurProgram().getChannelId(), data.getChannelId())) {
                            return;
                        }
                        if (data == null || data.getBroadcastPlayUrl() == null) {
                            return;
                        }
                        String defaultUrl = data.getBroadcastPlayUrl();
                        String highUrl = data.getPlayUrlHigh();
                        String liveImage = data.getBroadcastLiveImg();
                        if (ListUtils.isValid(data.getProgamlist())) {
                            YLog.p("获取节目单成功..");
                            List<ProgramListModel.ProgramItem.ProgamlistEntity> listEntities = data.getProgamlist();
                            // Walks the programs until the first current-day one, giving each the
                            // broadcast name and giving that one the play addresses. It stores its
                            // index and sends 1068 to announce the change. An empty program list
                            // instead goes to NoJumpUntil.LiveNoJump with the quality-chosen
                            // address and the live image.
                            for (int i = 0; i < listEntities.size(); i++) {
                                listEntities.get(i).setBroadcastName(data.getBroadcastName());
                                if (listEntities.get(i).isCurDayProgram()) {
                                    listEntities.get(i).setPlayUrl(data
                                            .getBroadcastPlayUrl());
                                    listEntities.get(i).setPlayUrlHigh(data
                                            .getPlayUrlHigh());
                                    curIndex = i;
                                    handler.sendEmptyMessage(1068);
                                    break;
                                }
                            }
                        } else {
                            NoJumpUntil.LiveNoJump(XlPlayerService.this, MyPlayer.getInstance()
                                    .getUrlByQuality(CntCenteApp.getInstance(), defaultUrl, highUrl),
                                    liveImage);
                        }
                    }
                });
    }

    public void stateChange(int state, int pos) {
        YLog.p("接收到事件PlayUpdateEvent event：" + state + "       " + this.state);
        // A repeated state is dropped, so events and listeners see transitions only.
        if (this.state == state) {
            return;
        }
        // Entering state 1 stops any ad still playing, so the two never sound together.
        if (state == 1 && adPlayerHelper != null && adPlayerHelper.isPlaying()) {
            adPlayerHelper.stop();
        }
        PlayUpdateEvent playUpdateEvent = new PlayUpdateEvent();
        playUpdateEvent.setType(state);
        if (getCurPlaySong() != null) {
            playUpdateEvent.setId(getCurPlaySong().getId());
        }
        EventBus.getDefault().post(playUpdateEvent);
        //播放状态
        if (ListUtils.isValid(iChanges)) {
            notifyStateChange(state);
            handler.removeMessages(UPDATE_NOTICE_PLAY);
            handler.sendEmptyMessageDelayed(UPDATE_NOTICE_PLAY, 100);//稍延后一点判断
        }
        // The field is updated after listeners run, so getState() called from inside a listener
        // still returns the previous state.
        this.state = state;
    }

    private void initNoticePlayReceiver() {
        // Receives the action sent by notification controls; onDestroy unregisters it.
        noticePlayReceiver = new NoticePlayBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(NoticeConstant.INTENT_ACTION);
        registerReceiver(noticePlayReceiver, filter);
    }

    /**
     * 电话监听
     */
    private void listenPhoneState() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        phoneStateListener = new MyPhoneStateListener();
        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    /**
     * Cancels all four close runnables, then posts the one that matches closeSelfType "1" to "4";
     * any other value starts none of them.
     */
    public void startCloseTimer() {
        handler.removeCallbacks(closeSelfRunnable1);
        handler.removeCallbacks(closeSelfRunnable2);
        handler.removeCallbacks(closeSelfRunnable3);
        handler.removeCallbacks(closeSelfRunnable4);
        if (Constants.closeSelfType.equals(1 + "")) {
            handler.post(closeSelfRunnable1);
        } else if (Constants.closeSelfType.equals(2 + "")) {
            handler.post(closeSelfRunnable2);
        } else if (Constants.closeSelfType.equals(3 + "")) {
            handler.post(closeSelfRunnable3);
        } else if (Constants.closeSelfType.equals(4 + "")) {
            handler.post(closeSelfRunnable4);
        }
    }

    /**
     * While the timer is open and the type is still "1", each run calls closeApp and posts itself
     * again 100 ms later; changing the type or closing the timer ends the loop at the next run.
     */
    private Runnable closeSelfRunnable1 = new Runnable() {
        @Override
        public void run() {
            if (Constants.is_open_timer) {
                if ((Constants.closeSelfType.equals("1"))) {
                    closeApp();
                    handler.postDelayed(this, 100);
                }
            }
        }
    };
    /**
     * Same loop for close type "2".
     */
    private Runnable closeSelfRunnable2 = new Runnable() {
        @Override
        public void run() {
            if (Constants.is_open_timer) {
                if (Constants.closeSelfType.equals("2")) {
                    closeApp();
                    handler.postDelayed(this, 100);
                }
            }
        }
    };
    /**
     * Same loop for close type "3".
     */
    private Runnable closeSelfRunnable3 = new Runnable() {
        @Override
        public void run() {
            if (Constants.is_open_timer) {
                if (Constants.closeSelfType.equals("3")) {
                    closeApp();
                    handler.postDelayed(this, 100);
                }
            }
        }
    };

    /**
     * Same loop for close type "4".
     */
    private Runnable closeSelfRunnable4 = new Runnable() {
        @Override
        public void run() {
            if (Constants.is_open_timer) {
                if (Constants.closeSelfType.equals("4")) {
                    closeApp();
                    handler.postDelayed(this, 100);
                }
            }
        }
    };

    /**
     * Each call with allTimer above zero notifies iTimerChange and lowers the count by one. With
     * allTimer at 3, three calls notify and the fourth stops YtPlayer, both services and every
     * activity, then kills the process.
     */
    public void closeApp() {
        if (Constants.allTimer <= 0) {
            if (YtPlayer.getInstance(this).getIsPlaying())
                YtPlayer.getInstance(this).onClickStop();
            stopService(new Intent(this, XlPlayerService.class));
            stopService(new Intent(this, DownloadService.class));
            ActivityStackManager.getInstance().popAllActivity();
            Process.killProcess(Process.myPid());
        } else {
            if (iTimerChange != null)
                iTimerChange.onChange();
            Constants.allTimer--;
        }
    }

    public ITimerChange getiTimerChange() {
        return iTimerChange;
    }

    public void setiTimerChange(ITimerChange iTimerChange) {
        this.iTimerChange = iTimerChange;
    }
}
