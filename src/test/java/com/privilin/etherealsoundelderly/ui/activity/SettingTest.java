/*
 * Covers the settings screen: the version text, the image cache size and its clearing, the about
 * link, the mobile-data playback switch and the audio quality sheet. Most tests build
 * SettingActivity directly. fromMineTab reaches it through the main screen's Mine tab and its top
 * image. Choices are read back both from MmkvManager and from a freshly built settings screen, to
 * show that they persist.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.R;
import com.privilin.library.data.MmkvManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

public class SettingTest extends AppTest {
    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Opens the settings as a person does: the Mine tab's top image. */
    public static SettingActivity fromMineTab() {
        notFirstRun();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        frame();
        View entry = main.findViewById(R.id.top_img);
        // The width and height checks make sure the image was laid out and not merely marked
        // visible, which is why a frame runs after the tab click.
        assertTrue("settings entry", entry.isShown() && entry.getWidth() > 0 && entry.getHeight() > 0);
        entry.performClick();
        return opened(main, SettingActivity.class);
    }

    private static String text(SettingActivity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void showsVersionAndImageCacheAndClearsIt() throws Exception {
        // Writes 1024 × 1024 zero bytes under the cache's img folder. The screen reports this as
        // "1.00MB", and clearing the cache brings it to "0.00MB".
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "img/cover.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[1024 * 1024]);
        SettingActivity s = settings();
        assertEquals("2.0.2.519", text(s, R.id.tv_version));
        assertEquals("1.00MB", text(s, R.id.save_image_size_text));
        s.findViewById(R.id.app_set_q).performClick();
        assertEquals("0.00MB", text(s, R.id.save_image_size_text));
        assertEquals(s.getString(R.string.clean_success), toast());
        assertFalse(cached.exists());
        s.findViewById(R.id.app_set_about).performClick();
        assertEquals(AboutMeActivity.class.getName(), nextStarted(s).getComponent().getClassName());
    }

    @Test
    public void mobileDataPlaybackSwitchIsKept() {
        SettingActivity s = fromMineTab();
        CompoundButton sw = s.findViewById(R.id.switch_net_play);
        assertFalse(sw.isChecked());
        sw.performClick();
        // Each get passes the opposite of the expected value as its default, so the assertion
        // passes only if the switch really wrote the key.
        assertTrue(MmkvManager.get(SettingActivity.MOBILE_PLAY, false));
        // A second, freshly built screen shows the switch on, so the choice outlives the screen
        // that made it.
        assertTrue(((CompoundButton) settings().findViewById(R.id.switch_net_play)).isChecked());
        sw.performClick();
        assertFalse(MmkvManager.get(SettingActivity.MOBILE_PLAY, true));
    }

    @Test
    public void qualityIsChosenFromTheSheet() {
        SettingActivity s = settings();
        assertEquals(s.getString(R.string.quality_normal2), text(s, R.id.tv_voice_quality));
        s.findViewById(R.id.rl_voice_quality).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) s.getSupportFragmentManager().findFragmentByTag("MusicQualityDialog");
        ((ViewGroup) sheet.getDialog().findViewById(R.id.ll_alarm_stop_list)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(s.getString(R.string.quality_higer2), text(s, R.id.tv_voice_quality));
        assertEquals(s.getString(R.string.quality_higer2), text(settings(), R.id.tv_voice_quality));
    }
}
