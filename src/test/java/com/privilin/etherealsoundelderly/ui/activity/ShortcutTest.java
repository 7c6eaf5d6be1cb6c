package com.privilin.etherealsoundelderly.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.user.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher shortcuts (res/xml/shortcuts.xml) open the main screen with shortcut://HOST. */
public class ShortcutTest extends AppTest {

    private static String open(String host) {
        Intent shortcut = new Intent(Intent.ACTION_VIEW, Uri.parse("shortcut://" + host));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shortcut).setup().get();
        // Only the first activity started by the main screen is looked at.
        String opened = nextStarted(main).getComponent().getClassName();
        main.finish();
        return opened;
    }

    @Test
    public void shortcutsOpenDownloadsSubscriptionsAndHistory() {
        notFirstRun();
        UserManager.getInstance().logout();
        assertEquals(MyDownloadActivity.class.getName(), open("download"));
        assertEquals(RecordListActivity.class.getName(), open("playrecord"));
        // When signed out, the subscribe shortcut leads to the SMS login screen instead of the
        // subscriptions.
        assertEquals("signed out: login first", LoginSMSActivity.class.getName(), open("subscribe"));
        UserManager.getInstance().login(null, "13800000000", "123456");
        // Login completes asynchronously, so the test waits for isLogin before retrying the
        // shortcut.
        waitFor("login", () -> UserManager.getInstance().isLogin());
        assertEquals(MySubscribeActivity.class.getName(), open("subscribe"));
    }
}
