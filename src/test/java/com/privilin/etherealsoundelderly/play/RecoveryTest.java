/*
 * Checks that playback comes back after a break: a simulated new start of the app, and a live
 * stream that stops answering. Two tests play something, pause, call endRun, start the providers
 * again and relaunch on Wi-Fi. A third puts a record in the database before launching, and the
 * fourth cuts a station's stream on the test server. Each then checks what MyPlayer restored, and
 * how XlPlayerService behaves, before and after play() is called.
 */
package com.privilin.etherealsoundelderly.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.db.DbManager;
import com.privilin.etherealsoundelderly.db.RecordBean;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.service.YtPlayer;
import com.privilin.etherealsoundelderly.ui.activity.MainActivity;
import com.privilin.etherealsoundelderly.ui.activity.PlayActivity;
import com.privilin.etherealsoundelderly.ui.activity.PlayTipsActivity;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Playback that goes on after a break: a new start of the app, and a stream that drops. */
public class RecoveryTest extends PlayerTest {

    /**
     * Runs before every test, so audio moves with the clock and the position waits below can
     * actually be reached.
     */
    @Before
    public void realTime() {
        realTimeAudio();
    }

    @Test
    public void afterARestartTheLastTrackIsReadyAndResumesWhereItWas() throws Exception {
        SleepTimerTest.playTrack("2009", 1);
        // Pausing only after two seconds gives the saved position a value to beat; the last
        // assertion needs the first position reported after resuming to be at least 2.
        waitFor("two seconds in", () -> MyPlayer.getInstance().getCurrentPosition() >= 2);
        MyPlayer.getInstance().mPause();
        endRun(); // a new process
        startProviders();
        launch(ConnectivityManager.TYPE_WIFI);
        // Index 1 of album 2009 is the track with id 2009002, so this waits until the relaunched
        // player has loaded the saved record as its current track.
        waitFor("last track ready", () -> MyPlayer.getInstance().getCurPlayData() != null
                && "2009002".equals(MyPlayer.getInstance().getCurPlayData().getId()));
        // Restoring must not start playback on its own; only the play() call further down may do
        // that.
        assertTrue(XlPlayerService.instance.getState() != 1);
        List<Integer> positions = new ArrayList<>();
        // Only positions reported with a known duration are kept, so ticks sent before the stream
        // is open (duration 0) cannot satisfy the wait.
        XlPlayerService.instance.setChange(new XlPlayerService.IChange() {
            public void onSongChange() {
            }

            public void onPosChange(int curTime, int duration) {
                if (duration > 0) positions.add(curTime);
            }

            public void onStateChange(int state) {
            }
        });
        MyPlayer.getInstance().play();
        waitFor("playing on", () -> !positions.isEmpty());
        // A first position of 2 or more shows that play() resumed from the saved point rather than
        // from 0.
        assertTrue(positions.toString(), positions.get(0) >= 2);
    }

    @Test
    public void afterARestartTheLastStationComesBackLiveWithTheProgrammeOnAirNow() throws Exception {
        PlayActivity a = playingStation("650");
        // Name and logo are taken while the programme on air is playing, before the click moves to
        // a past one.
        String onAir = current().getName(), logo = current().getLogo();
        click(a, R.id.play_song_previous); // a past programme; the record keeps only the station
        waitPlaying();
        MyPlayer.getInstance().mPause();
        endRun(); // a new process
        startProviders();
        MainActivity main = launch(ConnectivityManager.TYPE_WIFI);
        waitFor("last station ready", () -> MyPlayer.getInstance().getPlayListData2() != null);
        // Two seconds for the schedule to load, so the restored station shows the programme on air
        // now rather than the past one played before the restart.
        runFor("the station's schedule", 2000);
        assertEquals(onAir, current().getName());
        assertEquals("藏语广播", current().getBroadcastName());
        assertEquals(logo, current().getLogo());
        MyPlayer.getInstance().play();
        waitPlaying();
        // After play(), the play type must be 1 and YtPlayer must be playing, so the station
        // resumes live through that engine.
        assertEquals(1, current().getPlayType());
        assertTrue(YtPlayer.getInstance(main).getIsPlaying());
    }

    @Test
    public void afterARestartAnArticleWithoutAnAddressDoesNotPlay() {
        // A type 5 record with an empty play URL, inserted before launch, becomes the last item
        // the relaunched app restores.
        RecordBean article = new RecordBean();
        article.setType("5");
        article.setColumnId("5001");
        article.setRecordId("5001003");
        article.setName("新闻");
        article.setPlayUrl("");
        DbManager.getInstance().insert(article);
        launch(ConnectivityManager.TYPE_WIFI);
        // The wait ends once the player reports play type 2450, the point at which the test treats
        // the record as restored.
        waitFor("last article ready", () -> MyPlayer.getInstance().getPlayType() == 2450);
        MyPlayer.getInstance().play();
        // Leaves a second for any request play() might start to land before the checks.
        runFor("a request it might make", 1000);
        assertEquals("新闻", MyPlayer.getInstance().getCurPlayData().getName());
        // The restored item keeps the record id 5001003, not the column id 5001.
        assertEquals("the article's own id", "5001003", MyPlayer.getInstance().getCurPlayData().getId());
        // With no address there is nothing to play, so the service must not reach state 1.
        assertTrue(XlPlayerService.instance.getState() != 1);
    }

    @Test
    public void aDroppedStreamRetriesThenOffersRetry() {
        MainActivity main = launch(ConnectivityManager.TYPE_WIFI);
        openStation(main, "650");
        waitPlaying();
        server.down("live/650");
        // Each poll moves the main looper on by 500 ms, so the service's retry timers fire while
        // the test waits for state 3.
        waitFor("reconnecting", () -> {
            SleepTimerTest.idleFor(Duration.ofMillis(500));
            return XlPlayerService.instance.getState() == 3;
        });
        // 125 s is five seconds past the limit, so by now the service has given up and opened the
        // tips screen.
        SleepTimerTest.idleFor(Duration.ofSeconds(125)); // the two-minute limit
        PlayTipsActivity tips = opened(main, PlayTipsActivity.class);
        // After giving up the service is in state 2, no longer retrying.
        assertEquals(2, XlPlayerService.instance.getState());
        server.down();
        // The text confirm() returns must include the current_play_failed message; once it is
        // confirmed, the stream has to play again.
        assertTrue(confirm().contains(tips.getString(R.string.current_play_failed)));
        waitPlaying();
    }
}
