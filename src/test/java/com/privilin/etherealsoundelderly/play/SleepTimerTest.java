/*
 * Tests the sleep-timer sheet, the dialog fragment tagged AlarmStopDialog. From a station's
 * PlayActivity it offers cancel and minute choices; from an album's SongNewActivity it also offers
 * episode counts. Static helpers open the sheet, tap a track on an album page, and advance the
 * Robolectric main looper's clock; RecoveryTest also calls playTrack and idleFor. Minute timers
 * are checked by idling the looper instead of waiting, while episode timers depend on the
 * real-time audio set before each test.
 */
package com.privilin.etherealsoundelderly.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.activity.AlbumNewActivity;
import com.privilin.etherealsoundelderly.ui.activity.PlayActivity;
import com.privilin.etherealsoundelderly.ui.activity.SongNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The sleep timer (AlarmStopDialog, StopPlayManager): by minutes on the radio player, by episodes on the song player. */
public class SleepTimerTest extends PlayerTest {

    /** The rows of the sleep-timer sheet opened from this player. */
    static ViewGroup timerRows(FragmentActivity a, int button) {
        // Each click opens a new sheet, which is why the tests call this again to read the clock
        // or to pick another row.
        click(a, button);
        // The sheet is found by its fragment tag, so the tag here must match the one the button's
        // handler uses.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("AlarmStopDialog");
        return d.getDialog().findViewById(R.id.ll_alarm_stop_list);
    }

    /** Track `index` of an album, tapped in the album's list on the running app; the song player it opens. */
    static SongNewActivity playTrack(String album, int index) {
        launch(ConnectivityManager.TYPE_WIFI);
        SongNewActivity s = tapTrack(album, index);
        waitPlaying();
        return s;
    }

    /** In the running app, taps a row of an album page's track list; the player it opens. */
    static SongNewActivity tapTrack(String album, int index) {
        // The album page is built directly, with the same zjId and providerCode 25010 extras the
        // app passes, inside the app that launch started.
        AlbumNewActivity a = Robolectric.buildActivity(AlbumNewActivity.class, new Intent(app.get(), AlbumNewActivity.class)
                .putExtra("zjId", album).putExtra("providerCode", "25010")).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // Rows arrive from the server, so the adapter must hold more than index items before the
        // list can scroll to that row.
        waitFor("track row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > index);
        // Scrolling first makes the RecyclerView bind a holder at that position; a far index such
        // as 8 would otherwise have no view to click.
        list.scrollToPosition(index);
        waitFor("track row shown", () -> list.findViewHolderForAdapterPosition(index) != null);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        return opened(a, SongNewActivity.class);
    }

    @org.junit.Before
    public void before() {
        realTimeAudio();
    }

    static void idleFor(Duration d) {
        // Moves the main looper's clock on by d and runs every message due in that span, so timers
        // fire without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    @Test
    public void minuteTimerCountsDownInTheSheetAndTheRingThenStopsTheRadio() {
        PlayActivity a = playingStation("650");
        ViewGroup rows = timerRows(a, R.id.iv_stop_alarm);
        assertEquals(6, rows.getChildCount()); // a station: cancel and minutes only
        rows.getChildAt(1).performClick(); // 10 minutes
        // One minute into a 10-minute timer the clock shows 09:xx, or 08:xx if the reading falls
        // on a boundary, hence the 0[89] pattern.
        idleFor(Duration.ofSeconds(60));
        View ring = a.findViewById(R.id.pb_round);
        assertEquals(View.VISIBLE, ring.getVisibility());
        TextView clock = timerRows(a, R.id.iv_stop_alarm).getChildAt(1).findViewById(R.id.tv_clock);
        assertTrue(clock.getText().toString(), clock.isShown() && clock.getText().toString().matches("0[89]:\\d\\d后停止播放"));
        // 60 s plus 8 min 50 s makes 9 min 50 s: ten seconds short of the limit, the radio must
        // still be in state 1.
        idleFor(Duration.ofSeconds(8 * 60 + 50));
        assertEquals(1, XlPlayerService.instance.getState());
        // Another 20 s passes the 10-minute mark; the wait then needs state 2 and the progress
        // ring hidden.
        idleFor(Duration.ofSeconds(20));
        waitFor("stopped", () -> XlPlayerService.instance.getState() == 2 && ring.getVisibility() == View.GONE);
    }

    @Test
    public void cancellingTheTimerKeepsPlaying() {
        PlayActivity a = playingStation("650");
        // Row 1 starts the 10-minute timer and row 0 cancels it; each tap is made on a newly
        // opened sheet.
        timerRows(a, R.id.iv_stop_alarm).getChildAt(1).performClick();
        timerRows(a, R.id.iv_stop_alarm).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.findViewById(R.id.pb_round).getVisibility());
        // Eleven minutes is past the moment the timer would have fired, so staying in state 1
        // proves the cancel held.
        idleFor(Duration.ofMinutes(11));
        assertEquals(1, XlPlayerService.instance.getState());
        // The listener list is read by reflection; a size of 2 means each closed sheet removed its
        // own listener.
        assertEquals("the closed sheets stop listening: only the service and the player are left", 2,
                ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(StopPlayManager.getInstance(), "listeners")).size());
    }

    @Test
    public void episodeTimerStopsAfterTwoTracks() {
        SongNewActivity s = playTrack("2009", 0);
        ViewGroup rows = timerRows(s, R.id.play_song_alarm);
        assertEquals(9, rows.getChildCount()); // an album in order: episodes and minutes
        // With 9 rows against a station's 6, three episode rows sit between cancel and the
        // minutes, so index 4 is the 10-minute row (index 1 on a station); the episode rows have
        // an empty Tibetan subtitle.
        assertEquals("", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_title_tibet)).getText().toString());
        assertEquals(s.getString(R.string.time_10_minutes_tibet), ((TextView) rows.getChildAt(4).findViewById(R.id.tv_title_tibet)).getText().toString());
        rows.getChildAt(2).performClick(); // after 2 episodes
        TextView left = s.findViewById(R.id.alarm_text);
        // The timer text must reach the 00:0x form, under ten seconds left, before playback stops.
        waitFor("countdown", () -> left.getText().toString().matches("00:0\\d"));
        waitFor("stopped after the second track", () -> XlPlayerService.instance.getState() == 2);
        // Starting at index 0 (2009001), two episodes end on 2009002, which stays the current
        // track after the stop.
        assertEquals("2009002", MyPlayer.getInstance().getCurPlayData().getId());
        // The countdown text is cleared once the timer has fired.
        assertEquals("", left.getText().toString());
    }

    @Test
    public void episodeTimerInListLoopWrapsPastTheLastTrack() {
        // Starting at index 8 and set to list cycle, counting two episodes wraps past the end and
        // stops on 2009001.
        SongNewActivity s = playTrack("2009", 8);
        // The play mode is changed after playback starts but before the timer is chosen, so the
        // episode count follows the list-cycle order.
        MyPlayer.getInstance().setPlayMode(PlayMode.PLAY_MODE_LIST_CYCLE);
        timerRows(s, R.id.play_song_alarm).getChildAt(2).performClick();
        TextView left = s.findViewById(R.id.alarm_text);
        waitFor("countdown", () -> left.getText().toString().matches("00:0\\d"));
        waitFor("stopped after the first track again", () -> XlPlayerService.instance.getState() == 2);
        assertEquals("2009001", MyPlayer.getInstance().getCurPlayData().getId());
    }
}
