/*
 * Plays stub tracks by opening an album page and tapping a row, then drives the song player screen
 * and checks what XlPlayerService and MyPlayer report. In the states compared here, 1 means
 * playing and 2 means paused. The seek bar counts seconds: the default stub tracks give a max of
 * 4, while album "2001" set to "repeat" 10 gives tracks of about 40 s. The tests cover pause and
 * resume, next and previous, play modes, the album and login links, recommendations, the
 * now-playing button, skips and seeking, and paging in the play queue sheet.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import static com.privilin.etherealsoundelderly.ui.activity.AlbumTest.open;
import static com.privilin.etherealsoundelderly.ui.activity.AlbumTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.ListSwitchUtils;
import com.privilin.etherealsoundelderly.ui.adapter.SongListAdapter;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.view.IndicatorSeekBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class SongPlayerTest extends AppTest {
    static SongNewActivity play(String album, String track) {
        AlbumNewActivity a = open(AlbumNewActivity.class, album);
        row(a, track).performClick();
        SongNewActivity s = opened(a, SongNewActivity.class);
        // The player screen is used only once the service reports state 1, playing.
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
        // A max of 4 with progress at 2 or more shows that the bar follows the playing track.
        waitFor("progress", () -> bar.getMax() == 4 && bar.getProgress() >= 2);

        s.findViewById(R.id.btn_Play).performClick();
        waitFor("paused", () -> XlPlayerService.instance.getState() == 2);
        // Progress saved at the pause must not go backwards after resuming the same track.
        int at = bar.getProgress();
        s.findViewById(R.id.btn_Play).performClick();
        waitFor("resumed", () -> XlPlayerService.instance.getState() == 1 && "2009001".equals(id()) && bar.getProgress() >= at);

        s.findViewById(R.id.play_song_next).performClick();
        waitFor("next", () -> "2009002".equals(id()));
        s.findViewById(R.id.play_song_previous).performClick();
        waitFor("previous", () -> "2009001".equals(id()) && XlPlayerService.instance.getState() == 1);
        // With no further tap, playback reaching the end of 2009001 moves on to 2009002, and the
        // title follows.
        waitFor("plays on to the next track", () -> "2009002".equals(id()) && "诗歌 2".contentEquals(((TextView) s.findViewById(R.id.play_song_name)).getText()));
    }

    @Test
    public void playModesGoInOrder() {
        SongNewActivity s = play("2006", "养生 1");
        TextView mode = s.findViewById(R.id.tv_play_mode);
        List<String> seen = new ArrayList<>();
        // Each of the four taps moves the mode one step: single cycle, list loop, random, then in
        // order.
        for (int i = 0; i < 4; i++) {
            s.findViewById(R.id.iv_play_mode).performClick();
            seen.add(mode.getText().toString());
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1)); // past the double-tap guard
        }
        assertEquals(List.of(s.getString(R.string.single_cycle2), s.getString(R.string.list_loop2),
                s.getString(R.string.random_play), s.getString(R.string.play_in_order2)), seen);
        for (int i = 0; i < 30; i++) { // random play never picks the current track of two
            // With two tracks and mode 3 (random), next and previous from index 0 must both give
            // 1. Repeating 30 times keeps a random pick from passing by chance.
            assertEquals(1, ListSwitchUtils.getNext(List.of("a", "b"), 0, 3));
            assertEquals(1, ListSwitchUtils.getPrevious(List.of("a", "b"), 0, 3));
        }
    }

    @Test
    public void openingTheAlbumAndSubscribingSignedOutAsksForLogin() {
        SongNewActivity s = play("2006", "养生 1");
        s.findViewById(R.id.rl_album_details).performClick();
        AlbumNewActivity album = opened(s, AlbumNewActivity.class);
        waitFor("album page", () -> texts(album.getWindow().getDecorView()).contains("四季养生"));
        // While signed out, the subscribe button on the player opens the login screen.
        s.findViewById(R.id.btn_order).performClick();
        opened(s, LoginSMSActivity.class);
    }

    @Test
    public void recommendationsBelowThePlayerOpenTheirAlbum() {
        SongNewActivity s = play("2001", "第1回");
        waitFor("recommendations", () -> texts(s.findViewById(R.id.recyclerView)).contains("岭国英雄谱"));
        ArrayList<View> found = new ArrayList<>();
        s.findViewById(R.id.recyclerView).findViewsWithText(found, "岭国英雄谱", View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        while (!item.hasOnClickListeners()) item = (View) item.getParent(); // the row it lies in
        item.performClick();
        AlbumNewActivity album = opened(s, AlbumNewActivity.class);
        waitFor("its page", () -> texts(album.getWindow().getDecorView()).contains("英雄谱 1"));
    }

    @Test
    public void theNowPlayingButtonReopensThePausedTrackAndResumesIt() {
        SongNewActivity s = play("2009", "诗歌 1");
        s.findViewById(R.id.btn_Play).performClick();
        waitFor("paused", () -> XlPlayerService.instance.getState() == 2);
        // Builds a list screen that carries the logo button, with an empty category list and
        // section "101".
        Intent list = new Intent(s, ChoicenessGuessMoreActivity.class).putExtra("categoryList", new ArrayList<>()).putExtra("sectionId", "101");
        ChoicenessGuessMoreActivity screen = Robolectric.buildActivity(ChoicenessGuessMoreActivity.class, list).setup().get();
        screen.findViewById(R.id.logo).performClick();
        // Tapping the logo while paused must reopen the player and resume 2009001.
        assertEquals(SongNewActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        waitFor("playing again", () -> XlPlayerService.instance.getState() == 1 && "2009001".equals(id()));
    }

    @Test
    public void skipButtonsAndTheSeekBarMoveWithinTheTrack() {
        SongNewActivity s = play("2009", "诗歌 1");
        IndicatorSeekBar bar = s.findViewById(R.id.indicatorSeekBar);
        waitFor("near the end", () -> bar.getMax() == 4 && bar.getProgress() >= 3);
        s.findViewById(R.id.iv_back_15s).performClick();
        // Skipping back 15 s from second 3 of a 4 s track lands at the start of the same track.
        waitFor("back to the start", () -> "2009001".equals(id()) && bar.getProgress() <= 1);

        waitFor("near the end again", () -> bar.getProgress() >= 3);
        drag(bar, 0);
        waitFor("dragged to the start", () -> "2009001".equals(id()) && bar.getProgress() <= 1);

        // Skipping forward from second 3 or later runs past the end of the track, so the player
        // must move on at once and not play out the rest. The 2500 ms limit tells the two apart.
        long tapped = System.currentTimeMillis();
        s.findViewById(R.id.iv_forward_15s).performClick();
        waitFor("next track", () -> "2009002".equals(id()));
        long took = System.currentTimeMillis() - tapped;
        assertTrue("the rest of the track (3 s or more) played instead: " + took + " ms", took < 2500);

        // server.album returns the previous setting, which the finally block restores so later
        // tests get the short default tracks again.
        Object before = server.album("2001", "repeat", 10); // tracks of 40 s
        try {
            s = play("2001", "第1回");
            IndicatorSeekBar longer = s.findViewById(R.id.indicatorSeekBar);
            waitFor("some seconds in", () -> longer.getMax() > 35 && longer.getProgress() >= 2);
            s.findViewById(R.id.btn_Play).performClick();
            waitFor("paused", () -> XlPlayerService.instance.getState() == 2);
            // Seeks to 30 s while paused, resumes, then plays about 1.5 s. Progress must end
            // between 30 and 34, which shows playback resumed from the dragged point.
            drag(longer, 30);
            waitFor("playing again", () -> XlPlayerService.instance.getState() == 1);
            runFor("a second on", 1500);
            assertTrue(String.valueOf(longer.getProgress()), longer.getProgress() >= 30 && longer.getProgress() <= 34);
        } finally {
            server.album("2001", "repeat", before);
        }
    }

    @Test
    public void playQueueSheetLoadsMoreAndSwitchesTrack() {
        SongNewActivity s = play("2001", "第1回");
        s.findViewById(R.id.play_song_list).performClick();
        View[] sheet = new View[1];
        // The lambda stores the sheet's view in the array so it can be used once the wait ends.
        // The first page holds 10 tracks.
        waitFor("queue", () -> s.getSupportFragmentManager().findFragmentByTag("SongListDialog") != null
                && (sheet[0] = s.getSupportFragmentManager().findFragmentByTag("SongListDialog").getView()) != null
                && ((RecyclerView) sheet[0].findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 10);
        RecyclerView queue = sheet[0].findViewById(R.id.mRecyclerView);
        PtrFrameLayout pull = sheet[0].findViewById(R.id.ptr_frame_layout);
        // Calls the load-more handler directly instead of performing the pull-up gesture.
        ReflectionHelpers.<PtrHandler2>getField(pull, "mHandler2").onLoadMoreBegin(pull); // the pull-up gesture's callback
        waitFor("next page", () -> queue.getAdapter().getItemCount() == 20);
        List<AlbumInfoBean.AlbumSongInfo> songs = ((SongListAdapter) queue.getAdapter()).getList();
        // The second page brings the queue to 20 tracks. Index 11 is the twelfth episode, track
        // 2001012.
        assertEquals("第12回", songs.get(11).getName());
        RecyclerView.ViewHolder row = queue.getAdapter().createViewHolder(queue, 0); // the sheet lays out no rows here: bind one as it would
        queue.getAdapter().bindViewHolder(row, 11);
        // Tapping the bound row must switch playback to 2001012 and start it.
        row.itemView.performClick();
        waitFor("switched", () -> "2001012".equals(id()) && XlPlayerService.instance.getState() == 1);
    }
}
