package com.privilin.etherealsoundelderly.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetFileDescriptor;
import android.widget.SeekBar;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.activity.SongNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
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
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset); // one clip, one key
    }

    private void waitForVoice(String asset) {
        DataSource clip;
        try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(asset)) {
            clip = DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        waitFor(asset + " playing", () -> voices.stream().anyMatch(v -> v.getState() == ShadowMediaPlayer.State.STARTED
                && clip.equals(v.getDataSource())));
    }

    @Test
    public void aTrackThatNeedsBuyingIsStoppedWithThePayReminder() {
        SongNewActivity s = SleepTimerTest.playTrack("2005", 1); // the last free audition
        click(s, R.id.play_song_next);
        waitFor("stopped at the paid track", () -> "2005003".equals(MyPlayer.getInstance().getCurPlayData().getId()) && XlPlayerService.instance.getState() != 1);
        assertTrue(voices.isEmpty());
        click(s, R.id.btn_Play);
        SleepTimerTest.idleFor(java.time.Duration.ofMillis(600));
        waitForVoice("listen_pay_remind.mp3");
        assertNotEquals(1, XlPlayerService.instance.getState());
    }

    @Test
    public void draggingPastTheTwoMinuteAuditionHoldsThereAndSaysItIsOver() {
        SongNewActivity s = SleepTimerTest.playTrack("2011", 0); // a paid album's audition of two minutes
        SeekBar bar = s.findViewById(R.id.indicatorSeekBar);
        waitFor("its length", () -> bar.getMax() > 150);
        click(s, R.id.btn_Play);
        waitFor("paused", () -> XlPlayerService.instance.getState() == 2);
        SeekBar.OnSeekBarChangeListener drag = Shadows.shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(150);
        drag.onProgressChanged(bar, 150, true);
        assertEquals(120, bar.getProgress());
        drag.onStopTrackingTouch(bar);
        waitForVoice("listen_end_remind.mp3");
        runFor("a second on", 1000);
        assertNotEquals(1, XlPlayerService.instance.getState());
    }
}
