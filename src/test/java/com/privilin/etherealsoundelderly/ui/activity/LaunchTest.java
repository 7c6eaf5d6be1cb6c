/*
 * Walks the first launch with Robolectric: the launcher intent, the statement screen, the guide
 * pager and then the main screen. At each hop it checks the intent the previous activity started
 * and builds the next activity from that intent by hand. Other tests cover leaving at the
 * statement, later launches that skip straight to the main screen, and the main screen's tabs and
 * back handling. Flags written through MmkvManager carry from one launch to the next within a
 * test.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.R;
import com.privilin.library.data.MmkvManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Launch: the privacy statement, the first-run guide, the main screen's tabs and its Home tab filled from the
 * server. {@link #launchesThroughStatementAndGuideToHome} is also the README's start command: it prints what the
 * Home tab shows.
 */
public class LaunchTest extends AppTest {

    /**
     * Builds StartActivity_ as a launcher would, with ACTION_MAIN and the launcher category, and
     * takes it through setup so its views exist and are shown.
     */
    private static StartActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(StartActivity_.class, intent).setup().get();
    }

    @Test
    public void launchesThroughStatementAndGuideToHome() {
        StartActivity start = launch();
        View enter = start.findViewById(R.id.btn_enter);
        assertTrue("privacy statement shown on first run", enter.isShown());
        enter.performClick();
        waitFor("guide", start::isFinishing);
        // An unset key reads as the default "", so reading "yes" shows that the enter button
        // stored the flag.
        assertEquals("yes", MmkvManager.get("permissionRequestShow", ""));
        Intent toGuide = nextStarted(start);
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        ViewPager2 pager = guide.findViewById(R.id.contentPager);
        assertEquals(5, pager.getAdapter().getItemCount());
        // Jumps without animation to the last of the five pages (index 4). The fake drag of -20
        // pixels then pushes past it, which is the gesture that ends the guide.
        pager.setCurrentItem(4, false);
        pager.beginFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        pager.fakeDragBy(-20);
        pager.endFakeDrag();
        waitFor("main screen", guide::isFinishing);
        Intent toMain = nextStarted(guide);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        RecyclerView programmes = main.findViewById(R.id.program_viewpager);
        RecyclerView sections = main.findViewById(R.id.recycler_view);
        // Both lists are filled from the server's answer, so the test waits until each has at
        // least one row before reading the texts.
        waitFor("home tab", () -> programmes.getChildCount() > 0 && sections.getChildCount() > 0);
        List<String> programmeTexts = texts(programmes);
        List<String> sectionTexts = texts(sections);
        System.out.println("Home tab, today's programmes: " + programmeTexts);
        System.out.println("Home tab, sections: " + sectionTexts);
        assertTrue(programmeTexts.size() > 0 && sectionTexts.size() > 0);
    }

    @Test
    public void exitLeavesAndTheStatementShowsAgain() {
        StartActivity start = launch();
        start.findViewById(R.id.btn_exit).performClick();
        assertTrue(start.isFinishing());
        // Exit leaves the key unset, so the next launch shows the statement again.
        assertEquals("", MmkvManager.get("permissionRequestShow", ""));
        assertTrue(launch().findViewById(R.id.btn_enter).isShown());
    }

    @Test
    public void laterLaunchSkipsStatementAndGuide() {
        notFirstRun();
        StartActivity start = launch();
        // Once the app is past its first run, the enter button is not in the layout at all, so the
        // lookup gives null and not a hidden view.
        assertNull(start.findViewById(R.id.btn_enter));
        waitFor("main screen", start::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }

    @Test
    public void tabsSwitchAndBackTwiceLeaves() {
        notFirstRun();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        main.findViewById(R.id.tab_mine).performClick();
        // Mine is page 1 of the main pager and Home is page 0.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.top_img).isShown());
        main.findViewById(R.id.tab_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        // A single back press leaves the task in front; only a second press moves it to the back.
        main.onBackPressed();
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }
}
