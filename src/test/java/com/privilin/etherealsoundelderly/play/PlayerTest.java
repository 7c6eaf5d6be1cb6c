/*
 * Set-up shared by the player tests. launch marks the app as past its first run, sets the network
 * type, builds MainActivity and runs its services. openStation sends the running activity an
 * intent for a station and returns the PlayActivity it opens. playingStation joins the two on
 * Wi-Fi and waits for playback. The rest are small helpers for state, the current item and clicks.
 */
package com.privilin.etherealsoundelderly.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel.ProgramItem.ProgamlistEntity;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.activity.MainActivity;
import com.privilin.etherealsoundelderly.ui.activity.NewColumnDetailActivity;
import com.privilin.etherealsoundelderly.ui.activity.PlayActivity;
import com.privilin.etherealsoundelderly.ui.activity.ProgramListActivity;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.library.data.MmkvManager;

import org.junit.Before;
import java.lang.reflect.Field;
import androidx.startup.AppInitializer;
import cn.soltetro.manager.PlayManager;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.service.NoticePlayBar;
import com.privilin.etherealsoundelderly.service.PlayerService;
import com.privilin.etherealsoundelderly.service.YtPlayer;
import com.privilin.etherealsoundelderly.ui.view.FlowRemindDialog;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Shared set-up of the player tests: a fresh app each time (the players are process-wide singletons). */
public abstract class PlayerTest extends AppTest {

    /**
     * The controller of the MainActivity from the latest launch; openStation and some tests send
     * it new intents, so launch must be called first.
     */
    static ActivityController<MainActivity> app;

    /** The running app (main screen and services) on the given network. */
    static MainActivity launch(int networkType) {
        // The steps run in order: the first-run flag and network are set before the activity is
        // built, and services run after it exists.
        notFirstRun();
        network(networkType);
        app = Robolectric.buildActivity(MainActivity.class).setup();
        runServices();
        return app.get();
    }

    /** A station opened through a web link (h5Type 7), as the running app gets it. */
    static PlayActivity openStation(MainActivity main, String channelId) {
        // newIntent hands the intent to the already-running activity, so the station opens from
        // within the live app.
        app.newIntent(new Intent(main, MainActivity.class).putExtra("h5Type", "7").putExtra("channelId", channelId));
        return opened(main, PlayActivity.class);
    }

    static PlayActivity playingStation(String channelId) {
        PlayActivity a = openStation(launch(ConnectivityManager.TYPE_WIFI), channelId);
        waitPlaying();
        return a;
    }

    static void waitPlaying() {
        // State 1 counts as playing throughout these tests; 2 as paused, going by the waits that
        // use it.
        waitFor("playing", () -> XlPlayerService.instance.getState() == 1);
    }

    static ProgamlistEntity current() {
        // The cast only holds while the current item is a radio programme.
        return (ProgamlistEntity) MyPlayer.getInstance().getCurPlayData();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The click may post work, so the main looper is idled before returning.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

}
