/*
 * Checks that on a mobile network the app holds playback and downloads until the user answers the
 * mobile-data dialog. Each test launches the app with a mobile network type and starts a station
 * or an album download. It then fetches the dialog through question() and taps one of its buttons.
 * The once-only button lets the action run without storing a flag, cancel plays nothing, and the
 * always button stores "mobile_play". Results are read from the player state, the download
 * service's task list and MmkvManager.
 */
package com.privilin.etherealsoundelderly.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.ConnectivityManager;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.activity.AlbumDownloadActivity;
import com.privilin.etherealsoundelderly.ui.activity.MainActivity;
import com.privilin.etherealsoundelderly.ui.activity.PlayActivity;
import com.privilin.etherealsoundelderly.ui.view.FlowRemindDialog;
import com.privilin.library.data.MmkvManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** On mobile data, playback and downloads ask first (FlowRemindDialog): always, once, or cancel. */
public class MobileDataTest extends PlayerTest {

    @Before
    public void realTime() {
        realTimeAudio();
    }

    /** The mobile-data question now on screen, after the player's 600 ms delay. */
    static Dialog question() {
        // A full second covers the 600 ms delay with margin, so the dialog is already showing when
        // it is read.
        SleepTimerTest.idleFor(Duration.ofSeconds(1));
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's own string is the failure message, so a wrong or missing dialog is named in
        // the report.
        assertTrue(String.valueOf(d), d instanceof FlowRemindDialog && d.isShowing());
        return d;
    }

    @Test
    public void stationOnMobileDataAsksAndPlaysOnceAllowed() {
        PlayActivity a = openStation(launch(ConnectivityManager.TYPE_MOBILE), "650");
        Dialog d = question();
        assertTrue(texts(d.getWindow().getDecorView()).contains(a.getString(R.string.use_data_is_allow, a.getString(R.string.play_txt2))));
        // State 1 is what waitPlaying waits for, so this proves nothing started before the answer.
        assertTrue(XlPlayerService.instance.getState() != 1);
        d.findViewById(R.id.ok_onece).performClick();
        waitPlaying();
        // Allowing once must leave "mobile_play" unset; false is the default read back when
        // nothing was stored.
        assertFalse(MmkvManager.get("mobile_play", false));
    }

    @Test
    public void cancelPlaysNothingAndAlwaysIsKept() {
        PlayActivity a = openStation(launch(ConnectivityManager.TYPE_MOBILE), "650");
        question().findViewById(R.id.cancel).performClick();
        // Two seconds pass after cancel, so a late start would show in the state check below.
        SleepTimerTest.idleFor(Duration.ofSeconds(2));
        assertTrue(XlPlayerService.instance.getState() != 1);
        // Cancel stored nothing, so tapping play again must bring the question back.
        click(a, R.id.btn_Play);
        question().findViewById(R.id.ok).performClick();
        waitPlaying();
        // Only the always button leaves the flag stored as true.
        assertTrue(MmkvManager.get("mobile_play", false));
    }

    @Test
    public void downloadOnMobileDataAsksFirst() {
        MainActivity main = launch(ConnectivityManager.TYPE_MOBILE);
        AlbumDownloadActivity.jumpAlbumDownload(main, "2004", "牧歌悠扬", 0);
        AlbumDownloadActivity a = opened(main, AlbumDownloadActivity.class);
        waitFor("tracks", () -> a.mView.albumDownloadList.getAdapter().getItemCount() == 6);
        a.mView.albumDownloadAll.performClick();
        a.mView.albumDownloadDownload.performClick();
        Dialog d = question();
        assertTrue(texts(d.getWindow().getDecorView()).contains(a.getString(R.string.use_data_is_allow, a.getString(R.string.down_txt2))));
        // Nothing may be queued while the question is open.
        assertTrue(DownloadService.mInstance.getTasks().isEmpty());
        a.mView.albumDownloadDownload.performClick();
        SleepTimerTest.idleFor(Duration.ofSeconds(1));
        // A second tap must not queue the tracks before the answer either.
        assertTrue("a second tap waits for the answer", DownloadService.mInstance.getTasks().isEmpty());
        d.findViewById(R.id.ok_onece).performClick();
        // Six tasks, one for each track counted in the album list above.
        waitFor("queued", () -> DownloadService.mInstance.getTasks().size() == 6);
        assertFalse(MmkvManager.get("mobile_download", false));
    }
}
