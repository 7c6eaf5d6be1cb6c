/*
 * Tests the download feature end to end against the stub server: queueing, failure and retry,
 * pausing, deleting, reacting to network changes, and playing and expiring downloaded albums. Each
 * test launches MainActivity through start, which sets Wi-Fi and real-time audio and creates the
 * requested services. It then drives screens through open and row and waits on DownloadService
 * task states or on the database's per-album counts. All the tests use album 2004, except the
 * expiry test, which uses 2010. Tests that stop the shared server restart it on the same port, so
 * the address published in server.url stays valid.
 */
package com.privilin.etherealsoundelderly.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.constant.Constants;
import com.privilin.etherealsoundelderly.db.DbManager;
import com.privilin.etherealsoundelderly.db.DownloadColumn;
import com.privilin.etherealsoundelderly.db.DownloadTask;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.ui.activity.AlbumDownloadActivity;
import com.privilin.etherealsoundelderly.ui.activity.HelpActivity;
import com.privilin.etherealsoundelderly.ui.activity.MainActivity;
import com.privilin.etherealsoundelderly.ui.activity.MyContentActivity;
import com.privilin.etherealsoundelderly.ui.activity.MyDownloadActivity;
import com.privilin.etherealsoundelderly.ui.activity.SongNewActivity;
import com.privilin.etherealsoundelderly.utils.ServerTimeUtil;
import com.privilin.library.data.MmkvManager;
import com.privilin.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.URI;

/** Downloads: queueing, the in-progress screen, downloaded albums, offline play, deleting. A phone's height, so lists show more than one row. */
@Config(qualifiers = "h800dp")
public class DownloadTest extends AppTest {

    /**
     * Launches the app as a returning user on Wi-Fi; uri, when given, becomes the launch intent's
     * data, as with a shortcut link.
     */
    private MainActivity start(String uri) {
        notFirstRun();
        // Playback then takes real time, so MyPlayer.isPlaying stays observable while a test
        // checks it.
        realTimeAudio();
        network(ConnectivityManager.TYPE_WIFI);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (uri != null) intent.setData(Uri.parse(uri));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Robolectric only records service starts, so this creates them before any test reads
        // DownloadService.mInstance.
        runServices();
        return main;
    }

    /**
     * Builds and resumes whichever activity an intent names, with the class resolved from its
     * component. The unchecked cast trusts the caller's expected type, and an unknown class fails
     * the test.
     */
    private static <T extends FragmentActivity> T open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the view of adapter position i once the list has laid it out. The view holder stays
     * null until a frame passes, hence the frame call inside each wait.
     */
    private static View row(RecyclerView list, int i) {
        waitFor("row " + i, () -> {
            frame();
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Looks tasks up only under album 2004, so tasks queued for another album need a direct
     * getTask call.
     */
    private static DownloadTask task(String id) {
        return DownloadService.mInstance.getTask(id, "2004");
    }

    /** Album 2004 (six tracks) through its batch-select screen, until every file is on disk. */
    private static AlbumDownloadActivity downloadAlbum(Context from) {
        // Only starts the screen's intent; the next line takes that intent from the application
        // and builds the activity.
        AlbumDownloadActivity.jumpAlbumDownload(from, "2004", "牧歌悠扬", 0);
        AlbumDownloadActivity a = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor("tracks", () -> a.mView.albumDownloadList.getAdapter().getItemCount() == 6);
        // Selects all six tracks, then starts the batch download.
        a.mView.albumDownloadAll.performClick();
        a.mView.albumDownloadDownload.performClick();
        // The album's row is checked for null first because it appears only after the first file
        // is recorded.
        waitFor("downloaded", () -> DbManager.getInstance().getColumTask("2004") != null
                && DbManager.getInstance().getColumTask("2004").getDownedCount() == 6);
        return a;
    }

    /**
     * Queues one file under album 2004, named after the song id; the downloaded file is then
     * songId.mp3, as the retry test's bad.mp3 shows.
     */
    private static DownloadTask queue(String songId, String url) {
        DownloadTask t = new DownloadTask();
        t.setSongId(songId);
        t.setColumnId("2004");
        t.setName(songId);
        t.setPlayUrl(url);
        t.setState(DownConstants.WAITING);
        DownloadService.mInstance.addToQueue(t);
        return t;
    }

    @Test
    public void batchSelectDownloadsEachTrackIntoTheDownloadFolder() {
        downloadAlbum(start(null));
        DownloadColumn column = DbManager.getInstance().getColumTask("2004");
        assertEquals("牧歌悠扬", column.getColumnName());
        // Six files of 16300 bytes each, 97800 bytes in all.
        assertEquals(6 * 16300, column.getDownedSize());
        for (int i = 1; i <= 6; i++) {
            File f = new File(Constants.filePath, "200400" + i + ".mp3");
            assertEquals(f.getName(), 16300, f.length());
            assertEquals(DownConstants.COMPLETE, task("200400" + i).getState());
        }
    }

    @Test
    public void batchSelectDownloadsASingleTrackPickedInTheList() {
        AlbumDownloadActivity.jumpAlbumDownload(start(null), "2004", "牧歌悠扬", 0);
        AlbumDownloadActivity a = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Position 1 is the second track, so the task under test is 2004002.
        View track = row(a.mView.albumDownloadList, 1);
        assertTrue("the track shows with a height", track.isShown() && track.getHeight() > 0);
        track.performClick();
        a.mView.albumDownloadDownload.performClick();
        waitFor("downloaded", () -> task("2004002") != null && task("2004002").getState() == DownConstants.COMPLETE);
        assertEquals(1, DbManager.getInstance().getColumTask("2004").getDownedCount());
        // Removing the task makes the row selectable again; the tag read below is then expected to
        // be "1".
        DownloadService.mInstance.removeFromQueue(task("2004002"));
        row(a.mView.albumDownloadList, 1).performClick();
        assertEquals("selectable again", "1", a.mView.albumDownloadDownload.getTag());
    }

    @Test
    public void aFailedDownloadIsShownThenRetried() throws Exception {
        MainActivity main = start(null);
        // Starts a second server on a free port only to learn a port, then stops it, so requests
        // to that address are refused.
        StubServer down = StubServer.start(0);
        int port = URI.create(down.baseUrl()).getPort();
        down.stop();
        queue("bad", down.baseUrl() + "/media/t2.mp3");
        // Queued after the failing task; its completion shows a failure does not stall the queue.
        queue("good", server.baseUrl() + "/media/t1.mp3");
        waitFor("fail, then next", () -> task("bad").getState() == DownConstants.FAIL && task("good").getState() == DownConstants.COMPLETE);
        MyContentActivity.jumpDownLoading(main);
        MyContentActivity screen = open(nextStarted(main));
        frame();
        assertTrue(texts(screen.getWindow().getDecorView()).contains("下载失败"));
        // Brings the server back on the remembered port, so the failed task's URL now answers when
        // its row is tapped.
        down = StubServer.start(port);
        try {
            row(screen.findViewById(R.id.listView), 0).performClick();
            waitFor("retried", () -> task("bad").getState() == DownConstants.COMPLETE);
            assertEquals(16300, new File(Constants.filePath, "bad.mp3").length());
        } finally {
            down.stop();
        }
    }

    @Test
    public void inProgressDownloadsPauseResumeAndDelete() {
        MainActivity main = start(null);
        // The download never completes, so the task stays in progress for the pause, resume and
        // delete steps.
        queue("live", server.baseUrl() + "/live/650"); // an endless stream: a download that stays in progress
        waitFor("progress", () -> task("live").getProgressSize() > 0);
        MyContentActivity.jumpDownLoading(main);
        MyContentActivity screen = open(nextStarted(main));
        RecyclerView list = screen.findViewById(R.id.listView);
        View control = screen.findViewById(R.id.control_txt);
        frame();
        assertTrue(texts(list).contains("下载中"));
        assertTrue(texts(screen.getWindow().getDecorView()).contains("全部暂停"));
        // Tapping the row toggles between paused and loading; the assertions check both
        // directions.
        row(list, 0).performClick();
        assertEquals(DownConstants.PAUSED, task("live").getState());
        frame();
        assertTrue(texts(list).contains("已暂停"));
        row(list, 0).performClick();
        assertEquals(DownConstants.LOADING, task("live").getState());
        ((View) control.getParent()).performClick();
        assertEquals(DownConstants.PAUSED, task("live").getState());
        ((View) control.getParent()).performClick();
        assertEquals(DownConstants.LOADING, task("live").getState());
        screen.findViewById(R.id.deleteTxt).performClick();
        confirm();
        assertTrue(DownloadService.mInstance.getTasks().isEmpty());
        assertTrue(DbManager.getInstance().getAllTasks().isEmpty());
        // Neither a temp file nor a partial file may remain after deletion.
        assertFalse(new File(Constants.filePath, "live.temp").exists() || new File(Constants.filePath, "live.").exists());
        // With the queue empty, the in-progress header hides; it must show again once a new
        // download makes progress.
        assertFalse(control.isShown());
        queue("live", server.baseUrl() + "/live/650");
        waitFor("progress again", () -> task("live").getProgressSize() > 0);
        assertTrue("the header shows again", control.isShown());
        // Removes the endless task so the same song id can be queued with a finite file and
        // complete.
        DownloadService.mInstance.removeFromQueue(task("live"));
        queue("live", server.baseUrl() + "/media/t1.mp3");
        waitFor("queued again and downloaded", () -> task("live").getState() == DownConstants.COMPLETE);
    }

    @Test
    public void networkChangesPauseOnMobileAndOfflineAndResumeOnWifi() {
        start(null);
        queue("live", server.baseUrl() + "/live/650");
        waitFor("progress", () -> task("live").getProgressSize() > 0);
        // One broadcast intent is reused; the receiver learns the network from
        // ConnectivityManager, which network() changes before each send.
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        network(ConnectivityManager.TYPE_MOBILE);
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        // Delivers the broadcast and runs whatever it posts before the state is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // On mobile data, and likewise with no network, the task goes back to waiting rather than
        // paused, so Wi-Fi resumes it by itself.
        assertEquals(DownConstants.WAITING, task("live").getState());
        assertEquals("已切换到移动网络，下载已暂停", toast());
        network(ConnectivityManager.TYPE_WIFI);
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(DownConstants.LOADING, task("live").getState());
        network(-1);
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(DownConstants.WAITING, task("live").getState());
    }

    @Test
    public void downloadedAlbumsListWithStorageAndOpen() throws Exception {
        downloadAlbum(start(null));
        assertTrue(new File(Constants.filePath, "2004003.mp3").delete()); // gone by hand
        // Calling the @After and @Before steps by hand simulates a process restart inside one
        // test.
        endRun(); // a restart drops that task and keeps every other file
        startProviders();
        // The shortcut link makes MainActivity open the downloads screen, which nextStarted picks
        // up below.
        MainActivity main = start("shortcut://download");
        // The startup check drops the task whose file was deleted by hand.
        waitFor("stray files checked", () -> task("2004003") == null);
        // The rest of the check leaves no state to wait on, so the looper just runs for a second.
        runFor("the rest of the check", 1000);
        assertTrue(new File(Constants.filePath, "2004004.mp3").exists());
        MyDownloadActivity downloads = open(nextStarted(main));
        RecyclerView list = downloads.findViewById(R.id.listView);
        waitFor("albums", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        frame();
        String shown = String.join("|", texts(downloads.getWindow().getDecorView()));
        // Five remaining files of 16300 bytes, 81500 bytes in all, are expected to show as 0.1M.
        assertTrue(shown, shown.contains("牧歌悠扬") && shown.contains("已占用0.1M"));
        row(list, 0).performClick();
        waitFor("album opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MyContentActivity album = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        frame();
        // The album screen must count five downloads after the restart dropped track 3.
        assertTrue(texts(album.getWindow().getDecorView()).containsAll(java.util.List.of("已下载5个", "牧歌 1")));
    }

    /**
     * Opens the downloaded-tracks screen of album 2004 from its database row.
     */
    private MyContentActivity openDownloadedAlbum(MainActivity main) {
        MyContentActivity.jumpDownLoadedSon(main, DbManager.getInstance().getColumTask("2004"));
        MyContentActivity album = open(nextStarted(main));
        frame();
        return album;
    }

    @Test
    public void downloadedTracksPlayFromDiskWithTheServerDown() throws Exception {
        MainActivity main = start(null);
        downloadAlbum(main);
        MyContentActivity album = openDownloadedAlbum(main);
        int port = URI.create(server.baseUrl()).getPort();
        // With the server down, playback can succeed only from the file on disk, which the path
        // assertion confirms.
        server.stop();
        try {
            row(album.findViewById(R.id.listView), 1).performClick();
            waitFor("playing", () -> MyPlayer.getInstance().isPlaying());
            assertEquals(new File(Constants.filePath, "2004002.mp3").getPath(), MyPlayer.getInstance().getCurPlayUrl());
            assertEquals(SongNewActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Reassigns the shared server, since the stopped instance cannot be restarted and
            // later tests use this field.
            server = StubServer.start(port);
        }
    }

    @Test
    public void deletingRefusesThePlayingTrackAndAlbum() {
        MainActivity main = start(null);
        downloadAlbum(main);
        MyContentActivity album = openDownloadedAlbum(main);
        RecyclerView list = album.findViewById(R.id.listView);
        // Position 0 is track 2004001, which then stays the playing track.
        row(list, 0).performClick();
        waitFor("playing", () -> MyPlayer.getInstance().isPlaying());
        album.findViewById(R.id.del_choose).performClick();
        album.findViewById(R.id.album_download_all).performClick();
        // All six are selected for deletion; only the playing track is refused, so the database
        // keeps exactly one task.
        album.findViewById(R.id.btn_del).performClick();
        confirm();
        assertEquals("该节目正在播放", toast());
        waitFor("deleted", () -> DbManager.getInstance().getAllTasks().size() == 1);
        assertEquals(1, DbManager.getInstance().getColumTask("2004").getDownedCount());
        assertTrue(new File(Constants.filePath, "2004001.mp3").exists());
        assertFalse(new File(Constants.filePath, "2004002.mp3").exists());

        MyDownloadActivity downloads = open(new Intent(main, MyDownloadActivity.class));
        RecyclerView columns = downloads.findViewById(R.id.listView);
        waitFor("albums", () -> columns.getAdapter().getItemCount() == 1);
        // Deleting the whole album is refused too, because its track is still the player's.
        row(columns, 0).findViewById(R.id.delete_img).performClick();
        confirm();
        assertEquals("该专辑正在播放", toast()); // paused or not, the album stays the player's
        assertEquals(1, DbManager.getInstance().getColumTask("2004").getDownedCount());

        // The button's intent carries the album id on to the batch-select screen.
        album.findViewById(R.id.download_more).performClick();
        Intent more = nextStarted(album);
        assertEquals("2004", more.getStringExtra("albumId"));
    }

    @Test
    public void aDownloadedAlbumExpiredByTheServerClockIsRefused() throws Exception {
        MainActivity main = start(null);
        // Album 2010 is one the stub server reports as over its publishing period, which shows as
        // a dialog instead of the album opening.
        AlbumDownloadActivity.jumpAlbumDownload(main, "2010", "米拉日巴道歌", 0);
        AlbumDownloadActivity a = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor("tracks", () -> a.mView.albumDownloadList.getAdapter().getItemCount() == 6);
        a.mView.albumDownloadAll.performClick();
        a.mView.albumDownloadDownload.performClick();
        waitFor("downloaded", () -> DbManager.getInstance().getColumTask("2010") != null
                && DbManager.getInstance().getColumTask("2010").getDownedCount() == 6);
        MyDownloadActivity downloads = open(new Intent(main, MyDownloadActivity.class));
        RecyclerView list = downloads.findViewById(R.id.listView);
        waitFor("albums", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        waitFor("publish-over dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("米拉日巴道歌"));
        // While the dialog is up, no activity may have started.
        assertEquals(null, nextStarted(downloads));
        confirm(); // 查看说明: a page of the app's own server
        // The help page URL comes from the web view, and get fetches it to check its content.
        HelpActivity help = open(nextStarted(downloads));
        assertTrue(get(shadowOf((WebView) help.findViewById(R.id.help_html)).getLastLoadedUrl()).contains("版权到期"));

        // Offline after a restart, the saved server clock goes on: two days ahead of this device, it holds the
        // album off-shelf, which by the device ends only tomorrow, on the second look too.
        long day = 86400000L, now = System.currentTimeMillis();
        // The end of the period is one day after the device clock. It is past for the saved server
        // clock, which is two days ahead: for example, with now at 0, the end is 86400000 and the
        // server time is 172800000.
        DownloadTask t = DownloadService.mInstance.getTask("2010001", "2010");
        t.setExpireEnd(now + day);
        DbManager.getInstance().update(t);
        MmkvManager.put("ServerTimeUtil.SAVE_SERVER_TIME", now + 2 * day);
        MmkvManager.put("ServerTimeUtil.SAVE_SERVER_TIME_LOCAL", now);
        // Clearing the cached instance makes ServerTimeUtil read the saved times again, as a new
        // process would.
        ReflectionHelpers.setStaticField(ServerTimeUtil.class, "serverTimeUtil", null); // a new process
        int port = URI.create(server.baseUrl()).getPort();
        // Offline, only the saved server clock can decide that the album has expired.
        server.stop();
        try {
            // Opens the album twice, so the refusal must hold on a second look and not only once.
            for (int look = 0; look < 2; look++) {
                MyDownloadActivity again = open(new Intent(main, MyDownloadActivity.class));
                RecyclerView albums = again.findViewById(R.id.listView);
                waitFor("albums", () -> albums.getAdapter().getItemCount() == 1);
                android.app.Dialog before = ShadowDialog.getLatestDialog();
                row(albums, 0).performClick();
                // A new dialog, rather than the one already open, proves this click was refused.
                waitFor("off-shelf on look " + look, () -> ShadowDialog.getLatestDialog() != before);
                assertEquals(null, nextStarted(again));
            }
        } finally {
            server = StubServer.start(port);
        }
    }
}
