/*
 * Runs the album and column pages, the batch-download screen and the per-track more sheet against
 * the test server, and checks what they show, how they page and sort, and what they play,
 * subscribe, share and download. Every test begins with ready(), which sets real-time audio and
 * Wi-Fi and starts the app's services; most then build the page with the zjId and providerCode
 * extras and wait for its track list. Helpers read the adapter's song list, find laid-out rows by
 * track name, read the text of the latest dialog, and report which resource an icon's drawable
 * came from.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.constant.Constants;
import com.privilin.etherealsoundelderly.init.LazySdk;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.ui.dialog.AlbumMoreDialog;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.service.YtPlayer;
import com.privilin.etherealsoundelderly.ui.adapter.AlbumAdapter;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.library.data.SongMmKv;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class AlbumTest extends AppTest {
    /** Wi-Fi, audio in real time, and the app's services running. */
    static void ready() {
        realTimeAudio();
        notFirstRun();
        network(ConnectivityManager.TYPE_WIFI);
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(LazySdk.class); // as MainActivity does
        LazySdk.checkAndStartService(RuntimeEnvironment.getApplication()); // (the initializer runs once per JVM)
        runServices();
    }

    static <T extends Activity> T open(Class<T> cls, String id) {
        ready();
        // Every page opened here gets providerCode 25010; the sharing test builds its page without
        // it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("zjId", id).putExtra("providerCode", "25010");
        T a = Robolectric.buildActivity(cls, i).setup().get();
        // open returns only once the adapter holds at least one song, so tests can read rows
        // straight away.
        waitFor("track list", () -> rows(a).size() > 0);
        return a;
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.mRecyclerView);
    }

    @SuppressWarnings("unchecked")
    static List<AlbumInfoBean.AlbumSongInfo> rows(Activity a) {
        RecyclerView rv = list(a);
        // Before the list or its adapter exists this returns an empty list instead of failing, so
        // waits can poll it from the moment the page is built.
        return rv == null || rv.getAdapter() == null ? List.of() : ((AlbumAdapter) rv.getAdapter()).getSongList();
    }

    /** The row showing this track name (the list lays out the rows on screen). */
    static View row(Activity a, String name) {
        // Only rows currently laid out as children are searched, so a track scrolled out of view
        // is not found, and the error lists the texts that are there.
        RecyclerView rv = list(a);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.album_item_name);
            if (t != null && name.contentEquals(t.getText())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + name + " in " + texts(rv));
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // With no dialog, or one already dismissed, this returns an empty string, so contains
        // checks fail with their message rather than on a null.
        return d == null || !d.isShowing() ? "" : String.join(" ", texts(d.getWindow().getDecorView()));
    }

    static int icon(ImageView v) {
        // Robolectric records the resource a drawable was created from, which lets the subscribe
        // icon be compared with R.drawable constants.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void albumPageShowsHeaderTracksAndRelated() {
        AlbumNewActivity a = open(AlbumNewActivity.class, "2001");
        waitFor("related", () -> texts(a.getWindow().getDecorView()).contains("岭国英雄谱"));
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("格萨尔王传", "གླིང་གེ་སར་རྒྱལ་པོའི་སྒྲུང་།", "5.2万", "共23集", "第1回")));
        assertEquals(R.drawable.ic_subscribe_add, icon(a.findViewById(R.id.tv_subscribe)));
        // The first page holds ten of the album's 23 episodes.
        assertEquals(10, rows(a).size());
        assertEquals("1", ((TextView) row(a, "第1回").findViewById(R.id.album_item_no)).getText().toString());
    }

    @Test
    public void columnPageListsNewestFirst() {
        NewColumnDetailActivity a = open(NewColumnDetailActivity.class, "3002");
        List<AlbumInfoBean.AlbumSongInfo> rows = rows(a);
        assertTrue(texts(a.getWindow().getDecorView()).contains("藏语新闻"));
        // Ids are compared as strings; a larger first id means the newest item is listed on top.
        assertTrue(rows.get(0).getCreateTime() + " " + rows.get(1), rows.get(0).getId().compareTo(rows.get(1).getId()) > 0);
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("5400")); // the column's listens, as Home shows them
        // The top row's number equals the total shown; for example, with 12 items the newest row
        // shows 12 and the header shows 共12集.
        String newest = ((TextView) list(a).getChildAt(0).findViewById(R.id.album_item_no)).getText().toString();
        assertTrue(newest + " " + shown, shown.contains("共" + newest + "集")); // numbered from the oldest, 1
    }

    @Test
    public void trackListPagesJumpsToARangeAndResorts() {
        AlbumNewActivity a = open(AlbumNewActivity.class, "2001");
        RecyclerView rv = list(a);
        // Scrolling far past the end makes the page load the next page; two seconds of looper time
        // let the scroll settle.
        rv.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The second page is added after the first: 10 plus 10 rows.
        waitFor("next page", () -> rows(a).size() == 20);

        a.findViewById(R.id.frame_album_num).performClick();
        waitFor("range dialog", () -> a.getSupportFragmentManager().findFragmentByTag("AlbumPageSelectDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = a.getSupportFragmentManager().findFragmentByTag("AlbumPageSelectDialog").getView();
        // 23 episodes in pages of ten give the ranges 1-10, 11-20 and 21-23.
        assertTrue(texts(dialog).containsAll(List.of("1-10", "11-20", "21-23")));
        RecyclerView ranges = dialog.findViewById(R.id.item_group);
        // Index 2 picks the last range, and the list is replaced by its three episodes, 21 to 23.
        ranges.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor("last range", () -> rows(a).size() == 3 && "第21回".equals(rows(a).get(0).getName()));

        PtrFrameLayout pull = a.findViewById(R.id.ptr_frame_layout);
        ReflectionHelpers.<PtrHandler>getField(pull, "mPtrHandler").onRefreshBegin(pull); // the pull-down gesture's callback
        // Pulling down adds the page before the one shown at the top: 10 earlier rows plus the 3
        // make 13, starting at 第11回.
        waitFor("previous page", () -> rows(a).size() == 13 && "第11回".equals(rows(a).get(0).getName()));

        a.findViewById(R.id.album_sort_btn).performClick();
        // Sorting reverses the whole album, not only the rows loaded, so the top row becomes
        // episode 23.
        waitFor("reversed", () -> "第23回".equals(rows(a).get(0).getName()));
    }

    @Test
    public void tappingATrackOpensThePlayerAndPlaysItThroughTheEngine() {
        AlbumNewActivity a = open(AlbumNewActivity.class, "2001");
        row(a, "第1回").performClick();
        opened(a, SongNewActivity.class);
        waitFor("playing", () -> XlPlayerService.instance.getState() == 1 && "2001001".equals(MyPlayer.getInstance().getCurPlayData().getId()));
        // Here YtPlayer is the engine doing the playing; the last test shows a track that goes to
        // the IJK player instead.
        assertTrue(YtPlayer.getInstance(a).getIsPlaying());
    }

    @Test
    public void playAllResumesTheAlbumAtTheSavedTrack() {
        // Stores 2007003 as the album's resume point before the page opens; the key is
        // ALBUM_PREFIX followed by the album id.
        SongMmKv.put("ALBUM_PREFIX2007", "2007003");
        AlbumNewActivity a = open(AlbumNewActivity.class, "2007");
        assertEquals("第3集", rows(a).get(2).getName()); // newest first: the page holding the saved track
        // The header play button shows the resume label because a saved track exists.
        assertTrue(texts(a.findViewById(R.id.header_play)).contains(a.getString(R.string.play_resume)));
        a.findViewById(R.id.header_play).performClick();
        waitFor("saved track", () -> "2007003".equals(MyPlayer.getInstance().getCurPlayData().getId()) && MyPlayer.getInstance().isPlaying());
    }

    @Test
    public void anExpiredAlbumShowsTheExpiryDialogInsteadOfPlaying() {
        AlbumNewActivity a = open(AlbumNewActivity.class, "2010");
        row(a, "道歌 1").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap shows a dialog whose text includes the album's title, and the tapped track does
        // not become the current one.
        assertTrue(dialogText(), dialogText().contains("米拉日巴道歌"));
        assertFalse("2010001".equals(MyPlayer.getInstance().getCurPlayData().getId()));
        a.findViewById(R.id.tv_subscribe).performClick();
        // After the subscribe tap on this album, the server still reports isSubscribe 0 for this
        // device.
        assertTrue(get(server.baseUrl() + "/album/info?albumId=2010&userId=" + Constants.MAC).contains("\"isSubscribe\":0"));
    }

    @Test
    public void relatedRecommendationOpensItsAlbum() {
        AlbumNewActivity a = open(AlbumNewActivity.class, "2001");
        waitFor("related", () -> texts(a.getWindow().getDecorView()).contains("岭国英雄谱"));
        RecyclerView related = a.findViewById(R.id.list_view);
        View target = null;
        for (int i = 0; i < related.getChildCount(); i++) {
            // The loop keeps the last child that contains the title.
            if (texts(related.getChildAt(i)).contains("岭国英雄谱")) target = related.getChildAt(i);
        }
        target.performClick();
        AlbumNewActivity next = opened(a, AlbumNewActivity.class);
        waitFor("its page", () -> texts(next.getWindow().getDecorView()).contains("英雄谱 1"));
    }

    @Test
    public void subscribeAndUnsubscribeAreKeptByTheServer() {
        AlbumNewActivity a = open(AlbumNewActivity.class, "2004");
        a.findViewById(R.id.tv_subscribe).performClick(); // signed out: the login screen, and nothing sent
        assertEquals(LoginSMSActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        runFor("no request", 500);
        // While signed out, no subscription stored for this device may end with :2004.
        assertTrue(server.subscriptions(Constants.MAC).stream().noneMatch(x -> x.endsWith(":2004")));
        server.addUser("13900000703", "123456");
        UserManager.getInstance().login(a, "13900000703", "123456");
        waitFor("login", () -> UserManager.getInstance().isLogin());
        String info = server.baseUrl() + "/album/info?albumId=2004&userId=" + UserManager.getInstance().getUserId();
        a.findViewById(R.id.tv_subscribe).performClick();
        waitFor("subscribed", () -> icon(a.findViewById(R.id.tv_subscribe)) == R.drawable.ic_subscribe_remove);
        assertEquals(a.getString(R.string.subscribe_success), toast());
        // Subscribing raises the server's count from 80 to 81; unsubscribing below brings it back
        // to 80.
        assertTrue(get(info).contains("\"isSubscribe\":1,\"subscribeNum\":81"));
        a.findViewById(R.id.tv_subscribe).performClick();
        waitFor("unsubscribed", () -> icon(a.findViewById(R.id.tv_subscribe)) == R.drawable.ic_subscribe_add);
        assertTrue(get(info).contains("\"isSubscribe\":0,\"subscribeNum\":80"));
    }

    @Test
    public void sharingAnAlbumTheServerRefusedSaysShareFailed() {
        ready();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AlbumNewActivity.class).putExtra("zjId", "9999");
        AlbumNewActivity a = Robolectric.buildActivity(AlbumNewActivity.class, i).setup().get();
        // The reply gets two seconds; album 9999 is refused and leaves the page with no album.
        runFor("reply", 2000); // the server's refusal leaves the page without an album
        assertTrue(rows(a).isEmpty());
        // Sharing with no album loaded has to end in the share_failed toast.
        a.findViewById(R.id.tv_share).performClick();
        assertEquals(a.getString(R.string.share_failed), toast());
    }

    static AlbumMoreDialog moreSheet(AlbumNewActivity a, String track) {
        // The more button inside the named row opens the sheet.
        row(a, track).findViewById(R.id.album_item_more).performClick();
        waitFor("more sheet", () -> a.getSupportFragmentManager().findFragmentByTag("AlbumMoreDialog") != null
                && a.getSupportFragmentManager().findFragmentByTag("AlbumMoreDialog").getView() != null
                // the sheet acts once it has fetched the track (setDownloadInfo tags the button); a tap before that fails
                && a.getSupportFragmentManager().findFragmentByTag("AlbumMoreDialog").getView().findViewById(R.id.album_more_download_layout).getTag() != null);
        return (AlbumMoreDialog) a.getSupportFragmentManager().findFragmentByTag("AlbumMoreDialog");
    }

    @Test
    public void moreSheetDownloadsAFreeTrackAndSendsAPaidOneToLogin() {
        // Storage permissions are granted first, so the download goes ahead without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AlbumNewActivity a = open(AlbumNewActivity.class, "2001");
        moreSheet(a, "第1回").getView().findViewById(R.id.album_more_download_layout).performClick();
        // Success is read from the download service: a completed task for track 2001001.
        waitFor("downloaded", () -> DownloadService.mInstance.getCompleteTask("2001001") != null);

        AlbumNewActivity paid = open(AlbumNewActivity.class, "2005");
        moreSheet(paid, "第1讲").getView().findViewById(R.id.album_more_download_layout).performClick();
        opened(paid, LoginSMSActivity.class);
        // No task exists for the paid track, because the tap went to login instead.
        assertEquals(null, DownloadService.mInstance.getTask("2005001", "2005"));
    }

    /** The batch-select screen of an album (as the downloaded-albums list opens it), with its first page listed. */
    static AlbumDownloadActivity batch(String id) {
        ready();
        // A plain Activity serves as the caller: the Intent that jumpAlbumDownload starts is taken
        // with nextStarted and used to build the screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumDownloadActivity.jumpAlbumDownload(from, id, "", 0);
        AlbumDownloadActivity a = Robolectric.buildActivity(AlbumDownloadActivity.class, nextStarted(from)).setup().get();
        waitFor("tracks", () -> a.mView.albumDownloadList.getAdapter().getItemCount() > 0);
        // Select all is pressed before returning, so every track on the first page is picked.
        a.mView.albumDownloadAll.performClick();
        return a;
    }

    @Test
    public void batchDownloadOfAPaidAlbumSendsToLoginThenSaysItIsPaid() {
        AlbumDownloadActivity a = batch("2005");
        // While signed out, the download button opens login.
        a.mView.albumDownloadDownload.performClick();
        opened(a, LoginSMSActivity.class);
        server.addUser("13755550001", "abc123");
        // login is called with no activity; the test waits only for the signed-in state.
        UserManager.getInstance().login(null, "13755550001", "abc123");
        waitFor("login", () -> UserManager.getInstance().isLogin());
        a.mView.albumDownloadDownload.performClick();
        // Once signed in, the paid album is refused with the pay_content_tips toast, and nothing
        // is queued.
        assertEquals(a.getString(R.string.pay_content_tips), toast());
        assertTrue(DownloadService.mInstance.getTasks().isEmpty());
    }

    @Test
    public void batchDownloadOnMobileDataAsksFirst() {
        AlbumDownloadActivity a = batch("2004");
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network switches to mobile only after the screen has loaded, so only the
        // download tap sees it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        a.mView.albumDownloadDownload.performClick();
        assertTrue(dialogText(), dialogText().contains("当前为移动网络，是否使用流量下载？"));
        assertTrue(DownloadService.mInstance.getTasks().isEmpty());
        // Confirming with ok_onece queues the six tasks of the selected page.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_onece).performClick();
        assertEquals(6, DownloadService.mInstance.getTasks().size());
    }

    @Test
    public void batchPickingAnotherPageClearsTheSelection() {
        AlbumDownloadActivity a = batch("2001");
        // After select all, the selection count is visible.
        assertEquals(View.VISIBLE, a.mView.selectItemSize.getVisibility());
        a.mView.chooseItem.performClick();
        waitFor("range dialog", () -> a.getSupportFragmentManager().findFragmentByTag("AlbumPageSelectDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView ranges = a.getSupportFragmentManager().findFragmentByTag("AlbumPageSelectDialog").getView().findViewById(R.id.item_group);
        ranges.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Moving to the three-track last range must clear the selection: the count hides and the
        // download button's tag goes back to "0".
        waitFor("last range", () -> a.mView.albumDownloadList.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, a.mView.selectItemSize.getVisibility());
        assertEquals("0", a.mView.albumDownloadDownload.getTag());
    }

    @Test
    public void aTrackThatIsNoMp3PlaysThroughTheIjkPlayer() {
        AlbumNewActivity a = open(AlbumNewActivity.class, "2008");
        row(a, "拉萨 1").performClick();
        waitFor("playing", () -> XlPlayerService.instance.getState() == 1 && "2008001".equals(MyPlayer.getInstance().getCurPlayData().getId()));
        // The IJK player is read by reflection from the service's hlsPlayer field; it plays while
        // YtPlayer stays idle.
        assertTrue(ReflectionHelpers.<tv.danmaku.ijk.media.player.IjkMediaPlayer>getField(XlPlayerService.instance, "hlsPlayer").isPlaying());
        assertFalse(YtPlayer.getInstance(a).getIsPlaying());
    }
}
