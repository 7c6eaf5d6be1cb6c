/*
 * Robolectric tests of the debug screen: six taps on the version row in settings open it, and its
 * server and gateway buttons store choices in MMKV that a fresh Sdk start then applies. The @After
 * method puts back the empty server address, the protocol flag, environment 0 and INFO log level,
 * so later tests start from the default setup.
 */
package cn.soltetro.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.constant.HttpClentLinkNet;
import com.privilin.etherealsoundelderly.init.Sdk;
import com.privilin.etherealsoundelderly.ui.activity.SettingActivity;
import com.privilin.etherealsoundelderly.ui.activity.SettingTest;
import com.privilin.library.data.MmkvManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DebugTest extends AppTest {
    @After
    public void backToTheStubServer() {
        MmkvManager.put("debug_server_ip", "");
        CntCenteApp.isDebugProtocol = false;
        HttpClentLinkNet.configEnvironment(0);
        com.privilin.library.util.YLog.level = android.util.Log.INFO;
    }

    @Test
    public void sixTapsOnTheVersionOpenTheDebugScreen() {
        SettingActivity s = SettingTest.fromMineTab();
        // Five taps must not open anything yet; the sixth must.
        for (int i = 0; i < 5; i++) {
            s.findViewById(R.id.rl_cur_version).performClick();
        }
        // No activity may have been started after only five taps.
        assertFalse(nextStarted(s) != null);
        s.findViewById(R.id.rl_cur_version).performClick();
        Intent debug = nextStarted(s);
        assertEquals(DebugActivity.class.getName(), debug.getComponent().getClassName());
    }

    @Test
    public void serverAndGatewaySwitchesAreKeptAndAppliedAtTheNextStart() {
        DebugActivity d = Robolectric.buildActivity(DebugActivity.class).setup().get();
        // Runs pending main-looper work, so the info text is filled in before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView info = d.findViewById(R.id.tv_content);
        assertTrue(info.getText().toString().contains(d.getPackageName()));
        assertTrue(info.getText().toString().contains(server.baseUrl()));
        // the second row holds the server buttons, the third the gateway ones
        android.view.ViewGroup rows = d.findViewById(R.id.ll_content);
        // The first button of each row picks its first choice: a server address, and turning the
        // gateway off.
        rows.getChildAt(1).findViewById(R.id.button1).performClick();
        rows.getChildAt(2).findViewById(R.id.button1).performClick();
        assertEquals("http://test-api.example/srv", MmkvManager.get("debug_server_ip", ""));
        // The gateway choice is kept in MMKV as protocol 2.
        assertEquals(2, (int) MmkvManager.get("debug_server_protocol", 0));
        assertTrue(info.getText().toString().contains("http://test-api.example/srv"));
        assertTrue(info.getText().toString().contains("网关: 关闭"));

        // Clears the in-memory state, so only what MMKV holds can bring it back at the restart
        // below.
        CntCenteApp.isDebugProtocol = false;
        HttpClentLinkNet.BaseAddr = "";
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ApplicationInfo ai = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        ai.metaData = new android.os.Bundle();
        // Sdk reads this CHANNEL meta-data, and "cc" marks the debug build, under which the saved
        // server is applied.
        ai.metaData.putString("CHANNEL", "cc"); // the debug build's channel
        new Sdk().create(RuntimeEnvironment.getApplication());
        // The trailing slash is stripped before comparing, since the base URL may end with one.
        assertEquals("http://test-api.example/srv", CntCenteApp.getInstance().getHttpBaseUrl().replaceAll("/$", ""));
        assertTrue(CntCenteApp.isDebugProtocol);
    }
}
