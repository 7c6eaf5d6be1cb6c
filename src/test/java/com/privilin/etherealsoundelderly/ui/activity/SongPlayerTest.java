package com.privilin.etherealsoundelderly.ui.activity;

import static com.privilin.etherealsoundelderly.ui.activity.AlbumTest.open;
import static com.privilin.etherealsoundelderly.ui.activity.AlbumTest.row;
import static com.privilin.etherealsoundelderly.ui.activity.AlbumTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.view.IndicatorSeekBar;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SongPlayerTest extends AppTest {
    static SongNewActivity play(String album, String track) {
        AlbumNewActivity a = open(AlbumNewActivity.class, album);
        row(a, track).performClick();
        SongNewActivity s = started(a, SongNewActivity.class);
        waitFor("playing", () -> XlPlayerService.instance.getState() == 1);
        return s;
    }

    static String id() {
        return MyPlayer.getInstance().getCurPlayData().getId();
    }

    @Test
    public void playerShowsTheTrackAndFollowsPlayback() {
        SongNewActivity s = play("2009", "诗歌 1");
        assertEquals("诗歌 1", ((TextView) s.findViewById(R.id.play_song_name)).getText().toString());
        IndicatorSeekBar bar = s.findViewById(R.id.indicatorSeekBar);
        waitFor("progress", () -> bar.getMax() == 4 && bar.getProgress() >= 2);

        s.findViewById(R.id.btn_Play).performClick();
        waitFor("paused", () -> XlPlayerService.instance.getState() == 2);
        int at = bar.getProgress();
        s.findViewById(R.id.btn_Play).performClick();
        waitFor("resumed", () -> XlPlayerService.instance.getState() == 1 && "2009001".equals(id()) && bar.getProgress() >= at);

        s.findViewById(R.id.play_song_next).performClick();
        waitFor("next", () -> "2009002".equals(id()));
        s.findViewById(R.id.play_song_previous).performClick();
        waitFor("previous", () -> "2009001".equals(id()) && XlPlayerService.instance.getState() == 1);
        waitFor("plays on to the next track", () -> "2009002".equals(id()) && "诗歌 2".contentEquals(((TextView) s.findViewById(R.id.play_song_name)).getText()));
    }

    @Test
    public void playModesGoInOrder() {
        SongNewActivity s = play("2006", "养生 1");
        TextView mode = s.findViewById(R.id.tv_play_mode);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            s.findViewById(R.id.iv_play_mode).performClick();
            seen.add(mode.getText().toString());
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1)); // past the double-tap guard
        }
        assertEquals(List.of(s.getString(R.string.single_cycle2), s.getString(R.string.list_loop2),
                s.getString(R.string.random_play), s.getString(R.string.play_in_order2)), seen);
    }

    @Test
    public void openingTheAlbumAndSubscribingSignedOutAsksForLogin() {
        SongNewActivity s = play("2006", "养生 1");
        s.findViewById(R.id.rl_album_details).performClick();
        AlbumNewActivity album = started(s, AlbumNewActivity.class);
        waitFor("album page", () -> texts(album.getWindow().getDecorView()).contains("四季养生"));
        s.findViewById(R.id.btn_order).performClick();
        started(s, LoginSMSActivity.class);
    }
}
