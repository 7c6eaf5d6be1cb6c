/*
 * Robolectric tests of the Mine tab of MainActivity and the screens its rows open: feedback, the
 * about pages with the agreement and privacy pages, and the rating row. mine() launches
 * MainActivity and switches to the tab. open() taps a row, checks which screen the click started,
 * and builds that screen from the captured intent, so each test can carry on into the next screen.
 * Feedback is checked on what the test server stored, and web pages are checked on the URL the
 * WebView last loaded.
 */
package com.privilin.etherealsoundelderly.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.activity.AboutMeActivity;
import com.privilin.etherealsoundelderly.ui.activity.FeedBackActivity;
import com.privilin.etherealsoundelderly.ui.activity.HelpActivity;
import com.privilin.etherealsoundelderly.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class MineTest extends AppTest {
    private MainActivity mine() {
        notFirstRun();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        // Runs the work the tab click posted, so the Mine rows exist before anyone clicks them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps a row of the Mine tab and returns the screen it starts, created from that intent. */
    private <A extends Activity> A open(Activity from, int row, Class<A> type) {
        from.findViewById(row).performClick();
        // Taken without waiting, because the click starts the next screen synchronously.
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the intent gives the new screen the same extras the row passed.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void feedbackIsStoredWithItsFields() {
        FeedBackActivity fb = open(mine(), R.id.feedback_layout, FeedBackActivity.class);
        fb.findViewById(R.id.radio_2).performClick();
        // 5 characters plus 300 makes 305, which is more than the limit.
        String text = "直播有杂音" + "。".repeat(300);
        type(fb, R.id.feedbackcontentet1, text);
        // The counter shows the typed length over the limit, 305/300, even though only 300
        // characters are sent.
        assertEquals("305/300", ((android.widget.TextView) fb.findViewById(R.id.tv_remains)).getText().toString());
        type(fb, R.id.phone_edt, "13912345678");
        // The stored list grows at its end, so the new entry will be at index `before`.
        int before = server.feedback().size();
        fb.findViewById(R.id.send_message_btn).performClick();
        waitFor("feedback stored", () -> server.feedback().size() > before && fb.isFinishing());
        Map<String, String> sent = server.feedback().get(before);
        // Content beyond 300 characters is cut off before sending.
        assertEquals(text.substring(0, 300), sent.get("content"));
        assertEquals("13912345678", sent.get("contact"));
        // The second radio button is sent as feedbackType "2".
        assertEquals("2", sent.get("feedbackType"));
        assertEquals("1", sent.get("platform"));
    }

    @Test
    public void feedbackRefusesEmptyTextOrBadPhone() {
        // Built directly, since the checks here do not depend on the Mine tab.
        FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        int before = server.feedback().size();
        type(fb, R.id.phone_edt, "13912345678");
        fb.findViewById(R.id.send_message_btn).performClick();
        // With a valid phone but no content, the send is refused with a toast.
        assertEquals(fb.getString(R.string.please_input_content), toast());
        type(fb, R.id.feedbackcontentet1, "好");
        // A 7-digit phone number is refused even when content is present.
        type(fb, R.id.phone_edt, "1391234");
        fb.findViewById(R.id.send_message_btn).performClick();
        assertEquals(fb.getString(R.string.phone_format_error), toast());
        // Runs any posted work, so a send that was queued anyway would show up in the count below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, server.feedback().size());
        assertTrue(!fb.isFinishing());
    }

    @Test
    public void aboutOpensTheAgreementAndPrivacyPagesFromTheServer() {
        AboutMeActivity about = open(mine(), R.id.about_layout, AboutMeActivity.class);
        // Each row id is kept as a string next to its page path, and parsed back to an int in the
        // loop.
        String[][] pages = {{"" + R.id.rl_sla, "web/agreement.html"}, {"" + R.id.about_privacy, "web/privacy.html"}};
        for (String[] page : pages) {
            HelpActivity help = open(about, Integer.parseInt(page[0]), HelpActivity.class);
            WebView web = help.findViewById(R.id.help_html);
            // Each page loads from the server's base URL plus its path.
            assertEquals(server.baseUrl() + "/" + page[1], shadowOf(web).getLastLoadedUrl());
            // get() fetches the page body, which proves the URL serves a real page.
            assertTrue(get(shadowOf(web).getLastLoadedUrl()).contains("<h3>"));
        }
        // Opened with no extras, the screen shows the help page.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertTrue(get(shadowOf((WebView) help.findViewById(R.id.help_html)).getLastLoadedUrl()).contains("帮助中心"));
    }

    @Test
    public void rateSendsTheMarketIntent() {
        MainActivity main = mine();
        main.findViewById(R.id.star_layout).performClick();
        Intent market = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The rating row opens a market URI that names this app's own package.
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
    }
}
