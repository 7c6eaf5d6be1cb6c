package cn.soltetro.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.soltetro.lib.SolteTroApplication;
import cn.soltetro.utils.PlayEngineData;
import cn.soltetro.utils.PlaybackEngine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's entry to the engine: plays one item at a time on a PlaybackEngine and passes the
 * engine's messages (PlaybackEngine.MSG_*) to the added handlers. Messages of an engine that was
 * stopped or replaced are dropped. Call it on the main thread: the engine's handlers run there.
 */
public class PlayManager {
    private static final String CHANNEL_ID = "play_service";
    private static final int NOTIFY_ID = 1025;
    private static PlayManager instance;
    private final Context context;
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();
    private PlaybackEngine engine;
    private Handler engineHandler;
    private boolean paused;
    private int lastPlayPosition;
    private int lastPlayDuration;

    private PlayManager(Context context) {
        this.context = context;
    }

    public static synchronized PlayManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlayManager(context.getApplicationContext());
            SolteTroApplication.gPlayManager = instance;
            if (SolteTroApplication.mContext == null) {
                SolteTroApplication.mContext = instance.context;
            }
        }
        return instance;
    }

    /** Starts a player service; from Android 8 as a foreground service (see startServiceInOnCreate). */
    public static void startPlayService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /** Puts a service started by startPlayService into the foreground, as Android 8 requires. */
    public static void startServiceInOnCreate(Service service) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        CharSequence name = service.getApplicationInfo().loadLabel(service.getPackageManager());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(service, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(name)
                .build();
        service.startForeground(NOTIFY_ID, notification);
    }

    /** Announces a player's audio session, so equalizer apps can attach their effects. */
    public static void SRVsetAudioSessionId(Context context, int sessionId) {
        Intent intent = new Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, sessionId);
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.getPackageName());
        intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC);
        context.sendBroadcast(intent);
    }

    /** Adds a handler for the engine's messages, or removes it when add is false. */
    public void addHandler(Handler handler, boolean add) {
        handlers.remove(handler);
        if (add) {
            handlers.add(handler);
        }
    }

    /**
     * Plays url from the start: "radio" as a live stream, anything else as a file or on-demand
     * stream whose length the caller may give ("h:m:s", "m:s" or "s").
     */
    public void play(String name, String url, String id, String type, String duration) {
        stop();
        PlayEngineData data = new PlayEngineData();
        data.url_t = url;
        data.playType_t = "radio".equals(type) ? 2 : 1;
        data.live_Channel_ID = id;
        data.live_Channel_Name = name;
        data.duration = duration;
        lastPlayPosition = 0;
        lastPlayDuration = 0;
        engineHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onEngineMessage(this, msg);
            }
        };
        engine = new PlaybackEngine(data, engineHandler, context);
        engine.Play(0);
    }

    private void onEngineMessage(Handler from, Message msg) {
        if (from != engineHandler) {
            return;
        }
        if (msg.what == PlaybackEngine.MSG_WHAT_PLAY_DEMAND_TIME) {
            lastPlayPosition = msg.arg1;
            lastPlayDuration = msg.arg2;
        }
        for (Handler handler : handlers) {
            handler.sendMessage(Message.obtain(msg));
        }
        // Finished, or failed for good (-1 is a failure the engine retries itself).
        if (msg.what == PlaybackEngine.MSG_WHAT_PLAY_DEMAND && msg.arg1 == PlaybackEngine.MSG_ARG1_PLAY_STATE
                && msg.arg2 < PlaybackEngine.MSG_ARG2_PLAY_STATE_FAILED) {
            stop();
        }
    }

    public void pause() {
        if (engine != null) {
            paused = true;
            engine.Pause(true);
        }
    }

    public void resume() {
        if (engine != null) {
            paused = false;
            engine.Pause(false);
        }
    }

    public void stop() {
        PlaybackEngine stopped = engine;
        engine = null;
        engineHandler = null;
        paused = false;
        if (stopped != null) {
            stopped.Stop();
        }
    }

    public void release() {
        stop();
    }

    /** Moves to a fraction (0 to 1) of the item. */
    public void seek(double fraction) {
        if (engine != null) {
            engine.seek(fraction);
        }
    }

    public boolean isPause() {
        return engine != null && paused;
    }

    public boolean isStop() {
        return engine == null;
    }

    /** Position in seconds from the engine's last time message. */
    public int getLastPlayPosition() {
        return lastPlayPosition;
    }

    /** Length in seconds from the engine's last time message. */
    public int getLastPlayDuration() {
        return lastPlayDuration;
    }
}
