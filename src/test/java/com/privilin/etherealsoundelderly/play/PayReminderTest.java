/*
 * Checks the spoken reminders for paid content by watching every media player the app creates. The
 * set-up gives all sources a fixed length and collects each new player in voices. waitForVoice
 * builds the DataSource of an asset clip and waits for a started player with that source. Tests
 * reach a paid track by next or by a tap in a list, drag past the two-minute audition, or let it
 * play on through the engine and through ijk. server.album swaps a track to HLS and puts the old
 * value back in finally.
 */
package com.privilin.etherealsoundelderly.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetFileDescriptor;
import android.net.ConnectivityManager;
import android.widget.SeekBar;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.activity.SongNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The spoken reminders of paid content (PlayerService and its two asset clips). */
public class PayReminderTest extends PlayerTest {

    /**
     * Every player created during a test, in creation order; the reminder clips are found among
     * them.
     */
    private final List<ShadowMediaPlayer> voices = new ArrayList<>();

    @Before
    public void voices() {
        realTimeAudio();
        // Each source reports a 2000 ms duration and no preparation delay, so clips prepare at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> voices.add(shadow));
        // The key depends only on the offset, so a clip built here and the same asset opened by
        // the player produce equal DataSources.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset); // one clip, one key
    }

    private void waitForVoice(String asset) {
        DataSource clip;
        // openFd gives the clip's offset and length within the packaged assets, and
        // try-with-resources closes the descriptor once the DataSource is built.
        try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(asset)) {
            clip = DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // This passes only when a player is started on exactly this clip; a created but stopped
        // player does not count.
        waitFor(asset + " playing", () -> voices.stream().anyMatch(v -> v.getState() == ShadowMediaPlayer.State.STARTED
                && clip.equals(v.getDataSource())));
    }

    @Test
    public void aTrackThatNeedsBuyingIsStoppedWithThePayReminder() {
        SongNewActivity s = SleepTimerTest.playTrack("2005", 1); // the last free audition
        click(s, R.id.play_song_next);
        // Moving onto the paid track must stop playback rather than start it.
        waitFor("stopped at the paid track", () -> "2005003".equals(MyPlayer.getInstance().getCurPlayData().getId()) && XlPlayerService.instance.getState() != 1);
        // No reminder yet: it comes only once play is tapped.
        assertTrue(voices.isEmpty());
        click(s, R.id.btn_Play);
        // Idles 600 ms before looking for the clip.
        SleepTimerTest.idleFor(java.time.Duration.ofMillis(600));
        waitForVoice("listen_pay_remind.mp3");
        // The reminder plays in place of the track, so the player itself is not playing.
        assertNotEquals(1, XlPlayerService.instance.getState());
    }

    @Test
    public void aTrackThatNeedsBuyingTappedInTheListOpensPausedAndPlayGivesThePayReminder() {
        launch(ConnectivityManager.TYPE_WIFI);
        SleepTimerTest.tapTrack("2005", 2); // a new list
        pausedOn("2005003");
        SleepTimerTest.tapTrack("2005", 0); // a free audition plays
        waitPlaying();
        SongNewActivity s = SleepTimerTest.tapTrack("2005", 2); // another track of the list that plays
        pausedOn("2005003");
        assertTrue(voices.isEmpty());
        click(s, R.id.btn_Play);
        SleepTimerTest.idleFor(java.time.Duration.ofMillis(600));
        waitForVoice("listen_pay_remind.mp3");
        assertNotEquals(1, XlPlayerService.instance.getState());
        // server.album returns the previous value, which the finally block puts back so later
        // tests see the album unchanged.
        Object before = server.album("2011", "hlsTrack", 2); // 讲读 2, with no audition, as HLS
        try {
            SleepTimerTest.tapTrack("2011", 1);
            pausedOn("2011002"); // paused while ijk prepared
            SleepTimerTest.idleFor(java.time.Duration.ofSeconds(1)); // ijk's clock
            // Position 0 shows that none of the track without an audition was played.
            assertEquals(0, MyPlayer.getInstance().getCurrentPosition());
        } finally {
            server.album("2011", "hlsTrack", before);
        }
    }

    private static void pausedOn(String id) {
        // Waits for the item to become current, then runs 1.5 s so that any start would already
        // have happened.
        waitFor(id, () -> id.equals(MyPlayer.getInstance().getCurPlayData().getId()));
        runFor("its start", 1500);
        assertNotEquals(1, XlPlayerService.instance.getState());
    }

    /** The track player's seek bar, once it has the length of the paid album's two-minute audition. */
    private static SeekBar bar(SongNewActivity s) {
        SeekBar bar = s.findViewById(R.id.indicatorSeekBar);
        // A max above 150 means the real length has arrived, since the audition alone ends at 120.
        waitFor("its length", () -> bar.getMax() > 150);
        return bar;
    }

    @Test
    public void draggingPastTheTwoMinuteAuditionHoldsThereAndSaysItIsOver() {
        SongNewActivity s = SleepTimerTest.playTrack("2011", 0); // a paid album's audition of two minutes
        SeekBar bar = bar(s);
        click(s, R.id.btn_Play);
        waitFor("paused", () -> XlPlayerService.instance.getState() == 2);
        // Dragging to 150 is clamped to 120, the end of the audition.
        assertEquals(120, drag(bar, 150).getProgress());
        waitForVoice("listen_end_remind.mp3");
        // A second later the player must still be held and not playing.
        runFor("a second on", 1000);
        assertNotEquals(1, XlPlayerService.instance.getState());
    }

    @Test
    public void anAuditionPlayingOnStopsAtTwoMinutesAndSaysItIsOver() {
        auditionStopsAtTwoMinutes();
    }

    @Test
    public void anAuditionPlayingThroughIjkStopsAtTwoMinutesToo() {
        Object before = server.album("2011", "hlsTrack", 1); // its first track as HLS
        try {
            SeekBar bar = auditionStopsAtTwoMinutes();
            // Confirms that the HLS stream, and so ijk, was used.
            assertTrue(XlPlayerService.instance.getCurPlayUrl().endsWith(".m3u8"));
            // Dragging back to 30 while paused makes ijk open the stream again at that point.
            drag(bar, 30); // paused: ijk opens it again there
            waitPlaying();
            // The same clamp to 120 holds while playing.
            assertEquals(120, drag(bar, 150).getProgress()); // let go past the audition while playing
            waitForVoice("listen_end_remind.mp3");
            SleepTimerTest.idleFor(java.time.Duration.ofSeconds(1)); // ijk's clock
            assertNotEquals(1, XlPlayerService.instance.getState());
            assertEquals(120, MyPlayer.getInstance().getCurrentPosition()); // held there
        } finally {
            server.album("2011", "hlsTrack", before);
        }
    }

    private SeekBar auditionStopsAtTwoMinutes() {
        // Dragging to 114 leaves six seconds of audition, so the stop at 120 comes within the wait
        // below.
        SeekBar bar = drag(bar(SleepTimerTest.playTrack("2011", 0)), 114);
        // Each loop idles half a second so both player clocks can reach the audition end.
        waitFor("paused", () -> { // the players' clocks: the engine's own thread, ijk's half-second ticks
            SleepTimerTest.idleFor(java.time.Duration.ofMillis(500));
            return XlPlayerService.instance.getState() != 1;
        });
        waitForVoice("listen_end_remind.mp3");
        assertNotEquals(1, XlPlayerService.instance.getState());
        // 119 to 122 allows for the players' tick granularity around the 120 s stop.
        assertTrue(String.valueOf(bar.getProgress()), bar.getProgress() >= 119 && bar.getProgress() <= 122);
        return bar;
    }
}
