package com.privilin.etherealsoundelderly;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privilin.library.data.MmkvManager;
import com.privilin.library.util.ActivityStackManager;
import com.privilin.stubserver.StubServer;

import androidx.startup.InitializationProvider;

import org.greenrobot.eventbus.EventBus;
import androidx.startup.AppInitializer;

import com.bumptech.glide.Glide;

import cn.soltetro.manager.PlayManager;

import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.StopPlayManager;
import com.privilin.etherealsoundelderly.service.NoticePlayBar;
import com.privilin.etherealsoundelderly.service.PlayerService;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.service.YtPlayer;
import com.privilin.etherealsoundelderly.ui.view.FlowRemindDialog;
import com.privilin.etherealsoundelderly.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared set-up of the app's tests: the backend stand-in on 127.0.0.1, and waiting for the app's threads. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("server.url", server.baseUrl());
    }

    /** Robolectric installs no content providers: start androidx.startup's, as Android does before the app runs. */
    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /**
     * Each test is a new run of the app: end the services and activities the last one left, and forget the
     * process-wide singletons (players, user, startup initializers, event bus) that a new process would not have.
     */
    @After
    public void endRun() throws Exception {
        for (ServiceController<?> s : services) {
            s.destroy();
        }
        services.clear();
        ActivityStackManager.getInstance().popAllActivity();
        if (XlPlayerService.instance != null) {
            XlPlayerService.instance.mPause();
        }
        MyPlayer.destroyInstance();
        Glide.tearDown();
        Object[][] statics = {{XlPlayerService.class, "instance"}, {YtPlayer.class, "ytPlayer"},
                {PlayManager.class, "instance"}, {StopPlayManager.class, "manager"}, {NoticePlayBar.class, "instance"},
                {PlayerService.class, "instance"}, {DownloadService.class, "mInstance"}, {UserManager.class, "manager"},
                {AppInitializer.class, "sInstance"}, {EventBus.class, "defaultInstance"}, {Glide.class, "isInitializing"},
                {FlowRemindDialog.class, "allowThisPlay"}, {FlowRemindDialog.class, "dialogShown"},
                {com.privilin.etherealsoundelderly.ad.AdPlayer.class, "mMediaPlayer"}};
        for (Object[] f : statics) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            if (field.get(null) instanceof PlayManager) {
                ((PlayManager) field.get(null)).stop();
            }
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        }
        // Other process-wide state a new process starts without: the double-tap guard (the test clock restarts,
        // so an earlier test's last tap would block the same button), the "download once on mobile data" answer,
        // the countdowns' and the database's hold on the last run's files, the wait dialog, the sleep timer.
        Object[][] initial = {{com.privilin.etherealsoundelderly.annotation.XClickUtil.class, "lastClickTime", 0L},
                {com.privilin.etherealsoundelderly.annotation.XClickUtil.class, "lastClickViewId", 0},
                {FlowRemindDialog.class, "allowThisDownload", false},
                {com.privilin.etherealsoundelderly.utils.TextViewCounter.class, "sp", null},
                {com.privilin.etherealsoundelderly.db.DbManager.class, "mManager", null},
                {com.privilin.library.util.DialogUtils.class, "dialog", null},
                {com.privilin.etherealsoundelderly.constant.Constants.class, "closeSelfType", "0"},
                {com.privilin.etherealsoundelderly.constant.Constants.class, "is_open_timer", false},
                {com.privilin.etherealsoundelderly.constant.Constants.class, "allTimer", 0},
                {com.privilin.etherealsoundelderly.constant.Constants.class, "isInitService", false},
                {com.privilin.etherealsoundelderly.constant.Constants.class, "needLoadLastSongProgress", true}};
        for (Object[] f : initial) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, f[2]);
        }
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Drags a player's seek bar to a second and lets go. */
    protected static SeekBar drag(SeekBar bar, int to) {
        SeekBar.OnSeekBarChangeListener drag = Shadows.shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(to);
        drag.onProgressChanged(bar, to, true);
        drag.onStopTrackingTouch(bar);
        return bar;
    }

    /** Runs the main looper for this long in real time, for replies that leave nothing to wait on. */
    protected static void runFor(String why, long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(why, () -> System.currentTimeMillis() > end);
    }

    /** Audio takes as long to play as on a device (Robolectric's AudioTrack otherwise takes a write at once). */
    private static final ShadowAudioTrack.OnAudioDataWrittenListener REAL_TIME = (track, data, format) -> {
        try {
            Thread.sleep(data.length * 1000L / (2L * format.getChannelCount() * format.getSampleRate()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    };

    protected static void realTimeAudio() {
        ShadowAudioTrack.removeAudioDataListener(REAL_TIME);
        ShadowAudioTrack.addAudioDataListener(REAL_TIME);
    }

    /** The active network: a ConnectivityManager.TYPE_*, or -1 for none. */
    protected static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Skips the first-run privacy statement and guide, as a second launch does. */
    protected static void notFirstRun() {
        MmkvManager.put("permissionRequestShow", "yes");
        MmkvManager.put("GuideActivityShow", "yes");
    }

    protected static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The activity of the given class that a screen started last, created and resumed. */
    protected static <T extends Activity> T opened(Activity from, Class<T> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName(), () -> {
            for (Intent n; (n = nextStarted(from)) != null; ) {
                if (n.getComponent() != null && n.getComponent().getClassName().equals(cls.getName())) found[0] = n;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    /** Every visible text under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of the last toast shown (YToast puts it in its own view). */
    protected static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : String.join(" ", texts(t.getView()));
    }

    /** What the server answers for a URL, as a web view or browser would fetch it. */
    protected static String get(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    private static final List<ServiceController<?>> services = new ArrayList<>();

    /** Creates the services the app asked to start, as Android would (Robolectric only records the request); they end with the test. */
    protected static void runServices() {
        Intent i;
        while ((i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                services.add(Robolectric.buildService(Class.forName(i.getComponent().getClassName())
                        .asSubclass(android.app.Service.class), i).create().startCommand(0, 1));
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets a frame pass, so views laid out anew (list rows) exist and show. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Taps a control as a user can: only once it shows with a size. */
    protected static void tap(View v) {
        frame();
        org.junit.Assert.assertTrue("shown with a size", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        v.performClick();
    }

    /** Presses the OK button of the dialog on top (BaseDialog) and returns what it said. */
    protected static List<String> confirm() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<String> said = texts(d.getWindow().getDecorView());
        d.findViewById(com.privilin.etherealsoundelderly.R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return said;
    }
}
