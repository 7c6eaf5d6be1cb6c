/*
 * Sends view links with the zangyuradio scheme, and push extras, to the StartActivity_ launcher,
 * then follows the chain of started screens to the one that shows the content. launch builds the
 * launcher, waits for it to finish, builds MainActivity from the Intent it started, and returns
 * the next Intent MainActivity starts. link first checks that the package manager resolves the
 * scheme to the launcher; push turns name/value pairs into extras. Other tests send extras
 * straight to MainActivity, or send a link and a push while a main screen is open, and check that
 * each target opens exactly once and no second main screen starts.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.play.MyPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Links from web pages and push payloads reach the launcher and open their content. */
public class DeepLinkTest extends AppTest {

    /** Launches the app with the intent, as Android would deliver the link or push, and returns the screen it ends in. */
    private static Intent launch(Intent intent) {
        notFirstRun();
        StartActivity start = Robolectric.buildActivity(StartActivity_.class, intent).setup().get();
        // The launcher finishes once it has handed off; the Intent it started is the one
        // MainActivity is built from.
        waitFor("main screen", start::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(start)).setup().get();
        // A one-element array lets the lambda keep the Intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor("target screen", () -> (next[0] = nextStarted(main)) != null);
        // The main screen is finished before returning, so each call in a test starts again from a
        // new launcher.
        main.finish();
        return next[0];
    }

    private static Intent link(String query) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("zangyuradio://open?" + query));
        // the scheme is the launcher's, as declared in the manifest
        assertEquals(StartActivity_.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
        return launch(view);
    }

    private static Intent push(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity_.class);
        // Arguments are read as name, value pairs.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return launch(intent);
    }

    /**
     * A null extra skips the extra check, for screens whose content is checked through the player
     * instead.
     */
    private static void assertOpens(Class<?> screen, String extra, String value, Intent opened) {
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, opened.getStringExtra(extra));
        }
    }

    private static String playing() {
        return MyPlayer.getInstance().getCurPlayData().getName();
    }

    @Test
    public void linksOpenTheirContent() {
        assertOpens(SongNewActivity.class, null, null, link("type=1&songId=2003002"));
        assertEquals("情歌 2", playing());
        // The track's logo is its album's cover image on the test server.
        assertEquals(server.baseUrl() + "/img/album/2003.jpg", MyPlayer.getInstance().getCurPlayData().getLogo());
        assertOpens(AlbumNewActivity.class, "zjId", "2007", link("type=2&albumId=2007"));
        assertOpens(PlayActivity.class, null, null, link("type=3&channelId=651"));
        assertEquals("康巴藏语广播", MyPlayer.getInstance().getPlayListData().getAlbumName());
        assertOpens(NewColumnDetailActivity.class, "zjId", "3004", link("type=8&albumId=3004"));
        // A programme id joins station 650, today's date in BASIC_ISO_DATE form (eight digits) and
        // index 2, so it matches today's schedule.
        String programme = "650-" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "-2";
        assertOpens(SongNewActivity.class, null, null, link("type=9&songId=" + programme));
        assertEquals("格萨尔说唱", playing());
        String page = server.baseUrl() + "/web/help.html";
        // The page URL is encoded so it stays inside the webUrl parameter; the screen must get it
        // back decoded.
        assertOpens(NewMusicHtmlActivity.class, "htmlUrl", page, link("type=12&webUrl=" + Uri.encode(page)));
    }

    @Test
    public void pushesOpenTheirContent() {
        assertOpens(AlbumNewActivity.class, "zjId", "2001", push("uniqueType", "3", "resourceId", "2001"));
        assertOpens(SongNewActivity.class, null, null, push("uniqueType", "4", "resourceId", "2001003"));
        assertEquals("第3回", playing());
        // A station push carries its title and stream URL as well as the id; the loaded list is
        // then checked by its column id.
        assertOpens(PlayActivity.class, null, null, push("uniqueType", "7", "resourceId", "652", "title", "安多藏语广播",
                "playUrl", server.baseUrl() + "/live/652?type=1"));
        assertEquals("652", MyPlayer.getInstance().getPlayListData().getColumnId());
        assertOpens(NewColumnDetailActivity.class, "zjId", "3002", push("uniqueType", "8", "resourceId", "3002"));
        String page = server.baseUrl() + "/web/help.html";
        assertOpens(NewMusicHtmlActivity.class, "htmlUrl", page, push("uniqueType", "39", "url", page));
        // uniqueType 90 leaves the app: the returned Intent is a plain ACTION_VIEW on the page
        // URL.
        Intent out = push("uniqueType", "90", "url", page);
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(page, out.getDataString());
    }

    @Test
    public void unknownSongOrEmptyStationOpensNothing() {
        notFirstRun();
        // Here the extras go straight to MainActivity, without the launcher.
        Intent song = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("h5Type", "1").putExtra("songId", "2003999");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, song).setup().get();
        waitFor("refusal", () -> "节目不存在".equals(toast()));
        main.finish();
        Intent station = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("uniqueType", "7");
        main = Robolectric.buildActivity(MainActivity.class, station).setup().get();
        // A station push with no resourceId shows the no_program toast and starts no screen.
        assertEquals(main.getString(R.string.no_program), toast());
        assertNull(nextStarted(main));
    }

    @Test
    public void linkWhileRunningGoesToTheOpenMainScreen() {
        notFirstRun();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("zangyuradio://open?type=2&albumId=2004"));
        // The launcher is built while the main screen is open; that screen must stay open and open
        // the album itself.
        Robolectric.buildActivity(StartActivity_.class, view).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        Intent opened = nextStarted(main);
        assertOpens(AlbumNewActivity.class, "zjId", "2004", opened);
        // Two seconds let any duplicate navigation show up; the loop then takes every started
        // Intent, fails on another MainActivity and counts albums.
        runFor("a second navigation, if any", 2000);
        int albums = 0;
        for (; opened != null; opened = nextStarted(main)) {
            assertNotEquals("no second main screen", MainActivity.class.getName(), opened.getComponent().getClassName());
            albums += AlbumNewActivity.class.getName().equals(opened.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals("the album opens once", 1, albums);
        // A push delivered through the launcher while the main screen runs must likewise open
        // album 2001 exactly once.
        Robolectric.buildActivity(StartActivity_.class, new Intent(main, StartActivity_.class)
                .putExtra("uniqueType", "3").putExtra("resourceId", "2001")).setup();
        runFor("the pushed album", 2000);
        albums = 0;
        for (opened = nextStarted(main); opened != null; opened = nextStarted(main)) {
            assertEquals("2001", opened.getStringExtra("zjId"));
            albums++;
        }
        assertEquals("the pushed album opens once", 1, albums);
    }
}
