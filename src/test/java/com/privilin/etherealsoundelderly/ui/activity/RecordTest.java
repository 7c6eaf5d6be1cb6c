/*
 * Exercises the play history. Tracks are played the way a user plays them, by tapping rows on
 * album pages. Records are read straight from the database through DbManager. The history screen
 * is reached through the shortcut URI that the main screen handles. history() plays two tracks
 * from different albums and returns the list screen once both rows are bound; the tests then check
 * ordering and replay, single and full deletion, and separately that an expired track is refused
 * with a dialog.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.db.DbManager;
import com.privilin.etherealsoundelderly.db.RecordBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Play history and the copyright-expired notice. */
public class RecordTest extends AppTest {

    /** A track heard as the app plays it: tapped on its album page. */
    private static void play(String album, String track, String id) {
        // Opens the album page with the album id under "zjId" and provider code "25010".
        AlbumNewActivity a = Robolectric.buildActivity(AlbumNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AlbumNewActivity.class).putExtra("zjId", album).putExtra("providerCode", "25010")).setup().get();
        waitFor("track list", () -> AlbumTest.rows(a).size() > 0);
        scrollTo(a, id);
        AlbumTest.row(a, track).performClick();
        opened(a, SongNewActivity.class);
        // Playback starts asynchronously, so the wait needs both that the player is playing and
        // that it holds the requested id.
        waitFor("playing " + id, () -> MyPlayer.getInstance().isPlaying() && id.equals(MyPlayer.getInstance().getCurPlayData().getId()));
    }

    /** Scrolls the album's track list (oldest first) to the track, as the user does. */
    private static void scrollTo(AlbumNewActivity a, String id) {
        // Takes the digits after the first four as the track's 1-based number. For "2004003",
        // substring(4) is "003", giving 3 and so list position 2.
        AlbumTest.list(a).scrollToPosition(Integer.parseInt(id.substring(4)) - 1);
        // Gives the list a frame so the rows at the new position exist before row() searches them.
        frame();
    }

    private static List<RecordBean> records() {
        return DbManager.getInstance().getRecordDao().findAll();
    }

    /** Two tracks of different albums heard, then the history opened from its launcher shortcut. */
    private RecordListActivity history() {
        AlbumTest.ready();
        play("2004", "牧歌 3", "2004003");
        play("2008", "拉萨 2", "2008002");
        // Each play adds one record, and the two tracks belong to different albums, so exactly two
        // are expected.
        waitFor("two records", () -> records().size() == 2);
        MainActivity again = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(Uri.parse("shortcut://playrecord"))).setup().get();
        Intent next = nextStarted(again);
        assertEquals(RecordListActivity.class.getName(), next.getComponent().getClassName());
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // Position 1 being bound means both rows are present.
        waitFor("both rows", () -> rows.findViewHolderForAdapterPosition(1) != null); // the database answers on another thread
        return list;
    }

    @Test
    public void aTrackHeardIsListedAndReplays() {
        RecordListActivity list = history();
        String shown = String.join("|", texts(list.getWindow().getDecorView()));
        // Newest first: the title of the second album played must come before that of the first.
        assertTrue(shown, shown.indexOf("古城拉萨") >= 0 && shown.indexOf("古城拉萨") < shown.indexOf("牧歌悠扬"));
        assertTrue(shown, shown.contains("牧歌 3") && shown.contains("拉萨 2"));
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // Position 1 is the older record, track 2004003, so tapping it must make that id current
        // again.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(SongNewActivity.class.getName(), nextStarted(list).getComponent().getClassName());
        waitFor("replaying", () -> MyPlayer.getInstance().isPlaying() && "2004003".equals(MyPlayer.getInstance().getCurPlayData().getId()));
    }

    @Test
    public void deleteOneThenClearAll() {
        RecordListActivity list = history();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // Position 0 is the newest record, from album 2008, so once it is deleted the record left
        // belongs to album 2004.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ibtn_del).performClick();
        confirm();
        // Advances the main looper by 600 ms before the database is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, records().size());
        assertEquals("2004", records().get(0).getColumnId());
        // The header's right text clears every record once the second confirmation is accepted.
        list.getBinding().headView.rightTxt.performClick();
        confirm();
        assertEquals(0, records().size());
        waitFor("empty list", () -> texts(list.getWindow().getDecorView()).contains(list.getString(R.string.no_record_list)));
    }

    @Test
    public void expiredContentIsRefusedWithANotice() {
        AlbumNewActivity album = AlbumTest.open(AlbumNewActivity.class, "2003");
        // "2003004" gives track number 4, list position 3.
        scrollTo(album, "2003004");
        AlbumTest.row(album, "情歌 4").performClick();
        opened(album, SongNewActivity.class);
        waitFor("notice", () -> { // the player says so half a second after refusing
            frame();
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() != null;
        });
        List<String> said = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(said.toString(), said.contains("《雪域情歌》的版权已于2023-12-31到期，暂时无法收听"));
        // The refused track must not be left playing.
        assertTrue(!MyPlayer.getInstance().isPlaying());
    }
}
