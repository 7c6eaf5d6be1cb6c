/*
 * Checks playback steered from outside the app. press() broadcasts media-button events as the
 * system would. The key test pins a two-programme schedule so that the live programme has a replay
 * before it, and restores the schedule in finally. The other tests fake phone call states through
 * the TelephonyManager shadow and call the audio focus listener that the player registered.
 * Results are read through state() and the current programme.
 */
package com.privilin.etherealsoundelderly.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.privilin.etherealsoundelderly.service.XlPlayerService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalTime;
import java.util.List;

/** Playback steered from outside the app: headset and media keys (WiredControler), phone calls, audio focus. */
public class PlayerControlsTest extends PlayerTest {

    @Before
    public void realTime() {
        realTimeAudio();
    }

    /** A media key pressed and let go `times` times in quick succession, as the system broadcasts it. */
    static void press(int key, int times) {
        // The sleep makes a fresh series of presses start well apart from the previous one on the
        // wall clock.
        try {
            Thread.sleep(600); // WiredControler tells presses apart by the wall clock
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Each press is a down event followed by an up event, repeated the requested number of
        // times.
        for (int i = 0; i < times; i++) {
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                        .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, key)));
            }
        }
        // Then the main looper idles 1.1 s so the presses are handled before the caller checks the
        // result.
        SleepTimerTest.idleFor(Duration.ofMillis(1100));
    }

    static int state() {
        return XlPlayerService.instance.getState();
    }

    @Test
    public void headsetPressesAndMediaKeysSteerThePlayer() throws InterruptedException {
        // Waits until 00:02 so that the first programme, 00:00-00:01, is already over and can be
        // replayed.
        while (LocalTime.now().isBefore(LocalTime.of(0, 2))) {
            Thread.sleep(1000); // the programme before the live one ends at 00:01
        }
        // The schedule call returns the previous schedule, which the finally block restores.
        List<List<Object>> before = server.schedule("650", List.of(List.of("00:00", "00:01", "夜间音乐", "3001"), List.of("00:01", "24:00", "午间新闻", "3002")));
        try {
            steerWithKeys();
        } finally {
            server.schedule("650", before);
        }
    }

    private void steerWithKeys() {
        playingStation("650");
        String live = current().getId();
        press(KeyEvent.KEYCODE_HEADSETHOOK, 1);
        waitFor("paused", () -> state() == 2);
        press(KeyEvent.KEYCODE_HEADSETHOOK, 1);
        waitPlaying();
        // Three presses go back to the previous programme, which plays as a replay (play type 2).
        press(KeyEvent.KEYCODE_HEADSETHOOK, 3);
        waitFor("previous programme", () -> current().getPlayType() == 2);
        // Two presses go forward again to the live programme, matched by its id.
        press(KeyEvent.KEYCODE_HEADSETHOOK, 2);
        waitFor("next programme", () -> live.equals(current().getId()));
        press(KeyEvent.KEYCODE_MEDIA_PREVIOUS, 1);
        waitFor("previous key", () -> current().getPlayType() == 2);
        press(KeyEvent.KEYCODE_MEDIA_NEXT, 1);
        waitFor("next key", () -> live.equals(current().getId()) && state() == 1);
        press(KeyEvent.KEYCODE_MEDIA_PAUSE, 1);
        waitFor("pause key", () -> state() == 2);
        press(KeyEvent.KEYCODE_MEDIA_PLAY, 1);
        waitPlaying();
    }

    @Test
    public void aCallPausesAndItsEndResumes() {
        playingStation("650");
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        // Ringing pauses at once, since the state is checked with no waiting.
        assertEquals(2, state());
        // Going off-hook and then idle ends the call, after which playback resumes.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        waitPlaying();
    }

    @Test
    public void focusLossPausesAndRegainingResumesOnlyWhatWasPlaying() {
        playingStation("650");
        AudioManager am = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(am).getLastAudioFocusRequest().listener;
        // A transient loss pauses at once.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(2, state());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        waitPlaying();
        // Paused by the user before the loss, so regaining focus must not start it.
        MyPlayer.getInstance().mPause();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // Two seconds give any resume time to happen before the state is checked.
        SleepTimerTest.idleFor(Duration.ofSeconds(2));
        assertEquals(2, state());
    }
}
