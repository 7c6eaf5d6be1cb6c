/*
 * Checks the radio player screen against the fake server. Most tests open a station on Wi-Fi
 * through playingStation, act on the screen and wait for the player and the UI to agree. Tests
 * that depend on the time of day install their own schedule, waiting or sleeping first so it fits,
 * and restore the old one in finally. Listens and subscriptions are read back from the server.
 * Helpers search the view tree for a shown schedule list that belongs to a given day.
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

/** The radio player: live and replay, previous/next, the schedule, recommendations, subscribing, quality. */
public class RadioPlayerTest extends PlayerTest {

    @Test
    public void liveProgrammePlaysOnTheEngineShowsItsTimesAndIsCountedOnce() {
        PlayActivity a = playingStation("652");
        ProgamlistEntity live = current();
        // Play type 1 marks the live programme; the replay tests expect 2.
        assertEquals(1, live.getPlayType());
        assertTrue(XlPlayerService.instance.getCurPlayUrl().contains("type=1"));
        // Dropping the first eleven characters leaves the time of day, which the screen shows as
        // from-to.
        String from = live.getStartTimeWithDay().substring(11), to = live.getEndTimeWithDay().substring(11);
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(java.util.List.of(live.getName(), from + "-" + to)));
        SeekBar bar = a.findViewById(R.id.seekBar);
        // For live, the bar is disabled and only shows how far the programme has run, so progress
        // stays within max.
        waitFor("day progress", () -> !bar.isEnabled() && bar.getProgress() > 0 && bar.getMax() >= bar.getProgress());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // A listen is reported once for the live programme.
        waitFor("listen counted", () -> server.listens("program", live.getId()) == 1);
        MyPlayer.getInstance().play();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Playing it again two seconds later does not count a second listen.
        assertEquals(1, server.listens("program", live.getId()));
    }

    @Test
    public void liveProgrammeTicksOnToTheNextWhenItsTimeComes() throws InterruptedException {
        // Sleeping three minutes past 23:58 keeps the change computed below from wrapping to
        // 00:00.
        if (LocalTime.now().isAfter(LocalTime.of(23, 58))) {
            Thread.sleep(Duration.ofMinutes(3).toMillis()); // the change must fall on the same day
        }
        // Adding 70 s and dropping the seconds gives a change 10 to 70 s ahead: at 10:20:30 it is
        // 10:21:00, 30 s away, and at 10:20:50 it is 10:22:00, 70 s away.
        LocalTime change = LocalTime.now().plusSeconds(70).truncatedTo(ChronoUnit.MINUTES); // 10-70 s away
        String at = change.toString();
        List<List<Object>> before = server.schedule("653", List.of(List.of("00:00", at, "雪域旋律", "3031"), List.of(at, "24:00", "夜曲时光", "3031")));
        try {
            PlayActivity a = playingStation("653");
            assertEquals("雪域旋律", current().getName());
            // Sleeps until just past the change; max(0, ...) covers a change already reached.
            Thread.sleep(Math.max(0, Duration.between(LocalTime.now(), change).toMillis()) + 200);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the player's one-second tick
            waitFor("next programme", () -> "夜曲时光".equals(current().getName()) && texts(a.getWindow().getDecorView()).contains("夜曲时光"));
            // The new programme's row shows its start at the change time.
            assertTrue(texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith(at + "-")));
        } finally {
            server.schedule("653", before);
        }
    }

    @Test
    public void previousSkipsAProgrammeWithoutReplayToASeekableOneAndBothEndsAreRefused() throws InterruptedException {
        // Waits until both earlier programmes, which end at 00:02, are over.
        while (LocalTime.now().isBefore(LocalTime.of(0, 3))) {
            Thread.sleep(1000); // the two programmes before the live one end at 00:02
        }
        // The middle programme is marked "no replay" so previous has to skip it.
        List<List<Object>> before = server.schedule("653", List.of(List.of("00:00", "00:01", "晨曲", "3031"),
                List.of("00:01", "00:02", "晨间快讯", "3031", "no replay"), List.of("00:02", "24:00", "雪域旋律", "3031")));
        try {
            PlayActivity a = playingStation("653");
            String liveId = current().getId();
            // From the live programme next is refused with a toast, and the item stays the same.
            click(a, R.id.play_song_next);
            assertEquals(a.getString(R.string.no_next_fm), toast());
            assertEquals(liveId, current().getId());
            // Previous skips the programme without a replay and lands on the first one, which
            // plays as a replay from a media URL.
            click(a, R.id.play_song_previous);
            waitPlaying();
            assertEquals("晨曲", current().getName());
            assertEquals(2, current().getPlayType());
            assertTrue(XlPlayerService.instance.getCurPlayUrl().contains("/media/"));
            SeekBar bar = a.findViewById(R.id.seekBar);
            // The replay's bar becomes enabled once its length is known.
            waitFor("seekable", () -> bar.isEnabled() && bar.getMax() > 0);
            // The first programme of the day has nothing before it, so previous is refused.
            click(a, R.id.play_song_previous);
            assertEquals(a.getString(R.string.no_front_fm), toast());
            assertEquals("晨曲", current().getName());
        } finally {
            server.schedule("653", before);
        }
    }

    @Test
    public void programmeOnAnotherDayPlaysFromTheSchedule() {
        PlayActivity a = playingStation("650");
        click(a, R.id.play_song_list);
        ProgramListActivity list = opened(a, ProgramListActivity.class);
        androidx.viewpager2.widget.ViewPager2 pager = list.findViewById(R.id.viewpager);
        // Seven day pages; page 4 must hold yesterday, as the lookup below proves.
        assertEquals(7, pager.getAdapter().getItemCount());
        pager.setCurrentItem(4, false);
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        // A one-element array lets the lambda hand back the list it found.
        RecyclerView[] rv = new RecyclerView[1];
        waitFor("yesterday's programmes", () -> (rv[0] = listOf(list, yesterday)) != null);
        rv[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 of yesterday's list plays as a replay whose id is the station, the day and 1.
        waitFor("replay playing", () -> current().getId().equals("650-" + yesterday + "-1") && XlPlayerService.instance.getState() == 1);
        assertEquals(2, current().getPlayType());
    }

    /** The shown schedule list whose first row is a programme of that day. */
    private static RecyclerView listOf(Activity a, String day) {
        // Walks every view under the window, parents first.
        for (View v : all(a.getWindow().getDecorView())) {
            // Takes the first shown schedule list with more than one row, row 1 bound, and its
            // first item's id containing the day.
            if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null
                    && ((RecyclerView) v).getAdapter().getItemCount() > 1 && ((RecyclerView) v).findViewHolderForAdapterPosition(1) != null
                    && ((RecyclerView) v).getAdapter() instanceof com.privilin.etherealsoundelderly.ui.adapter.ProgramListAdapter
                    && ((com.privilin.etherealsoundelderly.ui.adapter.ProgramListAdapter) ((RecyclerView) v).getAdapter()).getListDate().get(0).getId().contains(day)) {
                return (RecyclerView) v;
            }
        }
        // null makes the caller's wait keep trying.
        return null;
    }

    static java.util.List<View> all(View v) {
        // Collects depth-first, each view before its children.
        java.util.List<View> out = new java.util.ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void recommendedProgrammeOpensItsColumn() {
        PlayActivity a = playingStation("650");
        RecyclerView[] rec = new RecyclerView[1];
        // Waits until the recommendation list exists, has an adapter and has bound its first row.
        waitFor("recommendations", () -> (rec[0] = a.findViewById(R.id.layout_rec_program).findViewById(R.id.recycler)) != null
                && rec[0].getAdapter() != null && rec[0].findViewHolderForAdapterPosition(0) != null);
        List<String> row = texts(rec[0].findViewHolderForAdapterPosition(0).itemView); // its programmes and listens
        // The row must show an issue count of one or more and no bare zero.
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.matches("更新至[1-9]\\d*期")) && !row.contains("0"));
        rec[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        NewColumnDetailActivity col = opened(a, NewColumnDetailActivity.class);
        // The column screen receives a zjId starting with "30".
        assertTrue(col.getIntent().getStringExtra("zjId").startsWith("30"));
    }

    @Test
    public void subscribeButtonSubscribesAndUnsubscribesTheStation() {
        MainActivity main = launch(ConnectivityManager.TYPE_WIFI);
        // A separate account, so subscriptions made here do not mix with other tests using the
        // seed user.
        server.addUser("13900000702", "123456"); // its own account: other tests use the seed user too
        UserManager.getInstance().login(main, "13900000702", "123456");
        waitFor("logged in", () -> UserManager.getInstance().isLogin());
        PlayActivity a = openStation(main, "651");
        waitPlaying();
        // The player's own refresh of the station must land first, or it could overwrite the
        // subscribe state.
        runFor("station refreshed", 1500); // the player's own refresh of the station lands first
        String uid = UserManager.getInstance().getUserId();
        click(a, R.id.btn_order);
        // Subscribed means the server lists "9:651" and the button is selected.
        waitFor("subscribed", () -> server.subscriptions(uid).contains("9:651") && a.findViewById(R.id.btn_order).isSelected());
        click(a, R.id.btn_order);
        waitFor("unsubscribed", () -> !server.subscriptions(uid).contains("9:651") && !a.findViewById(R.id.btn_order).isSelected());
    }

    @Test
    public void highQualityReloadsTheLiveStreamThroughIjk() {
        PlayActivity a = playingStation("650");
        click(a, R.id.iv_hd);
        // The last fragment is the quality dialog that the tap just opened.
        androidx.fragment.app.DialogFragment d = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().getFragments().get(a.getSupportFragmentManager().getFragments().size() - 1);
        ((ViewGroup) d.getDialog().findViewById(R.id.ll_alarm_stop_list)).getChildAt(1).performClick();
        // High quality switches to an .m3u8 stream, so ijk plays it.
        waitFor("high stream playing", () -> XlPlayerService.instance.getCurPlayUrl().endsWith(".m3u8") && XlPlayerService.instance.getState() == 1);
        assertEquals(1, (int) MmkvManager.get("MUSIC_QUALITY", 0));
        assertEquals(R.drawable.ic_vq_hd, shadowOf(((android.widget.ImageView) a.findViewById(R.id.iv_hd)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void stationThatDoesNotExistIsRefusedWithAToast() {
        MainActivity main = launch(ConnectivityManager.TYPE_WIFI);
        // Station 999 does not exist and comes with an empty play URL.
        app.newIntent(new Intent(main, MainActivity.class).putExtra("uniqueType", "7").putExtra("channelId", "999")
                .putExtra("playUrl", ""));
        PlayActivity a = opened(main, PlayActivity.class);
        waitFor("refused", () -> a.getString(R.string.play_url_null_error).equals(toast()));
        // State 0: nothing was started.
        assertEquals(0, XlPlayerService.instance.getState());
    }
}
