/*
 * Checks the player's notification by reading it the way the system holds it. shown() inflates the
 * current remote views so their texts can be read and their buttons clicked. tap() clicks a button
 * and runs the work that click posted. The single test plays a poem track, then drives play/pause,
 * next, the content intent and close, and checks the player state, the current item, the started
 * activity and the stopped service.
 */
package com.privilin.etherealsoundelderly.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.activity.SongNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The player's notification (NoticePlayBar): the current item, and its buttons through NoticePlayBroadcastReceiver. */
public class NotificationTest extends PlayerTest {

    @Before
    public void realTime() {
        realTimeAudio();
    }

    /** The notification as the system shows it now, past its 500 ms update delay. */
    static View shown() {
        // 600 ms passes the 500 ms update delay, so the views reflect the latest change.
        SleepTimerTest.idleFor(java.time.Duration.ofMillis(600));
        Context app = RuntimeEnvironment.getApplication();
        // The notification is looked up under id 1025, with the service's foreground notification
        // as the fallback when none is posted under that id.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1025);
        if (n == null) n = shadowOf(XlPlayerService.instance).getLastForegroundNotification();
        // The remote views are inflated into a throwaway FrameLayout so they can be searched and
        // clicked like ordinary views.
        return n.contentView.apply(app, new FrameLayout(app));
    }

    static void tap(int button) {
        shown().findViewById(button).performClick();
        // The click only posts work to the main thread, so the main looper is idled before the
        // caller checks the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationShowsTheTrackAndItsButtonsAct() throws Exception {
        SongNewActivity s = SleepTimerTest.playTrack("2009", 0);
        waitFor("title", () -> texts(shown()).contains("诗歌 1"));
        tap(R.id.iv_play_pause);
        waitFor("paused", () -> XlPlayerService.instance.getState() == 2);
        tap(R.id.iv_play_pause);
        waitFor("playing", () -> XlPlayerService.instance.getState() == 1);
        tap(R.id.iv_play_next);
        waitFor("next shown", () -> "2009002".equals(MyPlayer.getInstance().getCurPlayData().getId()) && texts(shown()).contains("诗歌 2"));
        // The notification's content intent must open the track player screen.
        shadowOf(XlPlayerService.instance).getLastForegroundNotification().contentIntent.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(SongNewActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Close must finish the track screen and stop the player service.
        tap(R.id.iv_close);
        assertTrue(s.isFinishing());
        assertEquals(XlPlayerService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
