package com.privilin.etherealsoundelderly.play;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.activity.SongNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** The spoken reminders of paid content (PlayerService and its two asset clips). */
public class PayReminderTest extends PlayerTest {

    private final List<ShadowMediaPlayer> voices = new ArrayList<>();

    @Before
    public void voices() {
        realTimeAudio();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> voices.add(shadow));
    }

    @Test
    public void aTrackThatNeedsBuyingIsStoppedWithThePayReminder() {
        SongNewActivity s = SleepTimerTest.playTrack("2005", 1); // the last free audition
        click(s, R.id.play_song_next);
        waitFor("stopped at the paid track", () -> "2005003".equals(MyPlayer.getInstance().getCurPlayData().getId()) && XlPlayerService.instance.getState() != 1);
        assertTrue(voices.isEmpty());
        click(s, R.id.btn_Play);
        SleepTimerTest.idleFor(java.time.Duration.ofMillis(600));
        waitFor("reminder playing", () -> voices.stream().anyMatch(v -> v.getState() == ShadowMediaPlayer.State.STARTED));
        assertNotEquals(1, XlPlayerService.instance.getState());
    }
}
