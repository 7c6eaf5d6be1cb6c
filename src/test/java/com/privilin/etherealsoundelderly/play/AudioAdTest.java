package com.privilin.etherealsoundelderly.play;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.activity.SongNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Audio ads (AdPlayerHelper): fetched from the backend near a track's end, played where the next item cannot play. */
public class AudioAdTest extends PlayerTest {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void players() {
        realTimeAudio();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void adFetchedNearTheEndOfATrackPlaysWhereTheNextHasNoStream() {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(1)); // a device up for a while
        SongNewActivity s = SleepTimerTest.playTrack("2002", 1); // track 3 has no stream
        DataSource ad = DataSource.toDataSource(server.baseUrl() + "/media/ad.mp3");
        waitFor("the ad playing at track 3", () -> { // fetched at 80 % of track 2
            boolean atTrack3 = "2002003".equals(MyPlayer.getInstance().getCurPlayData().getId());
            boolean adPlaying = players.stream().anyMatch(p -> ad.equals(p.getDataSource()) && p.getState() == ShadowMediaPlayer.State.STARTED);
            if (atTrack3 && !adPlaying && XlPlayerService.instance.getState() == 0) {
                click(s, R.id.btn_Play); // the ad came in after track 3 was refused: play asks again
            }
            return atTrack3 && adPlaying;
        });
        waitFor("the ad over", () -> {
            SleepTimerTest.idleFor(java.time.Duration.ofMillis(500));
            return XlPlayerService.instance.getState() == 0 && "2002003".equals(MyPlayer.getInstance().getCurPlayData().getId());
        });
    }
}
