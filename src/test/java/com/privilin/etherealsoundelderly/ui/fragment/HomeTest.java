/*
 * Robolectric tests of the Home tab of MainActivity, run against the test server that `server`
 * drives. Most tests call home(), which launches MainActivity and waits until the programme
 * carousel has laid out cards. They then tap cards, the banner or section items and check what
 * follows, either the intent that opened() picks up or the state of the MyPlayer singleton. find()
 * and tap() locate section items by their visible text, walking the view tree depth first. The
 * `main` field is shared between home() and opened(), so opened() only works once a test has built
 * MainActivity into it. Tests that change the server's data restore it, through the @After hook or
 * a finally block.
 */
package com.privilin.etherealsoundelderly.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.ui.activity.AlbumNewActivity;
import com.privilin.etherealsoundelderly.ui.activity.ChoicenessGuessMoreActivity;
import com.privilin.etherealsoundelderly.ui.activity.MainActivity;
import com.privilin.etherealsoundelderly.ui.activity.NewMusicHtmlActivity;
import com.privilin.etherealsoundelderly.ui.activity.PlayActivity;
import com.privilin.etherealsoundelderly.ui.activity.SongNewActivity;
import com.privilin.etherealsoundelderly.ui.adapter.ZoomAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The Home tab: station 650's programme carousel and its recommendation sections. */
public class HomeTest extends AppTest {
    /**
     * The activity under test. home() and the retry test assign it, and opened() polls it for the
     * next started intent, so it must be set before opened() is called.
     */
    private MainActivity main;

    /**
     * Runs after every test. The retry test makes this same no-argument call before it reloads,
     * which shows that it brings back endpoints a test took down with paths, so an outage does not
     * leak into the next test.
     */
    @After
    public void serverUp() {
        server.down();
    }

    private RecyclerView home() {
        // Must come before buildActivity, because setup() runs the activity's creation at once
        // with whatever stored state exists at that moment.
        notFirstRun();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView programmes = main.findViewById(R.id.program_viewpager);
        // A carousel with at least one child means the programme list has arrived and been bound,
        // so callers can read items() and centred() right away.
        waitFor("programmes", () -> programmes.getChildCount() > 0);
        return programmes;
    }

    private static List<ProgramListModel.ProgramItem.ProgamlistEntity> items(RecyclerView programmes) {
        // Reads the data behind the carousel rather than its views, so all 12 programmes count,
        // not just the cards laid out on screen.
        return ((ZoomAdapter) programmes.getAdapter()).getList();
    }

    /** The adapter position of the card nearest the carousel's middle. */
    private static int centred(RecyclerView rv) {
        // Needs at least one laid-out child, which home() has already waited for.
        View best = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            // c.getLeft() + c.getRight() - width is twice the distance from the card's centre to
            // the carousel's centre, so no division is needed. With a width of 1000, a card
            // spanning 400..600 scores 0 and one spanning 0..300 scores 700. The strict < keeps
            // the earlier child on a tie.
            if (best == null || Math.abs(c.getLeft() + c.getRight() - rv.getWidth()) < Math.abs(best.getLeft() + best.getRight() - rv.getWidth())) {
                best = c;
            }
        }
        return rv.getChildAdapterPosition(best);
    }

    /**
     * Returns the index of the first programme whose type equals the given one, or -1 when there
     * is none. Callers guard the -1 case before they tap.
     */
    private static int first(RecyclerView programmes, String type) {
        List<ProgramListModel.ProgramItem.ProgamlistEntity> l = items(programmes);
        for (int i = 0; i < l.size(); i++) {
            if (l.get(i).getType().equals(type)) return i;
        }
        return -1;
    }

    private void tapProgramme(RecyclerView programmes, int position) {
        // A RecyclerView has holders only for laid-out positions, so the card is scrolled into
        // view first. Without this, findViewHolderForAdapterPosition returns null for off-screen
        // cards.
        programmes.scrollToPosition(position);
        waitFor("programme " + position, () -> programmes.findViewHolderForAdapterPosition(position) != null);
        programmes.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent opened() {
        // A one-slot array lets the lambda keep the intent it found, because a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // The assignment inside the condition stores each poll's result, so the intent that ends
        // the wait is the one returned.
        waitFor("next screen", () -> (next[0] = nextStarted(main)) != null);
        return next[0];
    }

    @Test
    public void bothLoadsFailingShowARetryPageThatReloadsThem() {
        // Both the schedule load and the home load are made to fail. The test name says the retry
        // page belongs to the case where both loads fail.
        server.down("fm/programList", "fm/radioHome");
        notFirstRun();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View failed = main.findViewById(R.id.empty_layout), retry = failed.findViewById(R.id.btn_refresh);
        waitFor("the retry page", () -> failed.getVisibility() == View.VISIBLE && retry.getVisibility() == View.VISIBLE);
        // While the retry page shows, the normal content container is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.ptr_frame_layout).getVisibility());
        // The endpoints are brought back before the tap, so the reload triggered by retry can
        // succeed.
        server.down();
        retry.performClick();
        RecyclerView programmes = main.findViewById(R.id.program_viewpager);
        // The reload counts as done only when all three conditions hold together: cards are drawn,
        // the failure page is gone and the content is visible again.
        waitFor("reloaded", () -> programmes.getChildCount() > 0 && failed.getVisibility() == View.GONE
                && main.findViewById(R.id.ptr_frame_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void carouselShowsTodayFromTheLiveProgramme() {
        RecyclerView programmes = home();
        // The server's schedule has 12 programmes.
        assertEquals(12, items(programmes).size());
        // The card in the middle must be of type "1", the type the tapping test treats as the live
        // programme.
        assertEquals("1", items(programmes).get(centred(programmes)).getType());
    }

    @Test
    public void failedScheduleFallsBackToTheCachedOne() {
        // The first launch loads the schedule successfully. The second launch, made with the
        // schedule endpoint down, must still show all 12 items from what the first launch stored.
        home();
        main.finish();
        server.down("fm/programList");
        RecyclerView programmes = home();
        assertEquals(12, items(programmes).size());
    }

    @Test
    public void tappingProgrammesPlaysLiveOrReplayOrSaysNotStarted() {
        RecyclerView programmes = home();
        // The live programme is assumed to exist, but past and future may be -1 when the schedule
        // has none, hence the guards below.
        int live = first(programmes, "1"), past = first(programmes, "2"), future = first(programmes, "3");
        tapProgramme(programmes, live);
        assertEquals(PlayActivity.class.getName(), opened().getComponent().getClassName());
        // Tapping the live card must also load that programme into the player.
        assertEquals(items(programmes).get(live).getName(), MyPlayer.getInstance().getCurPlayData().getName());
        if (past >= 0) {
            tapProgramme(programmes, past);
            assertEquals(PlayActivity.class.getName(), opened().getComponent().getClassName());
            // A replay is told apart from the live stream by a play URL containing "/media/".
            assertTrue(MyPlayer.getInstance().getCurPlayData().getPlayUrl().contains("/media/"));
        }
        if (future >= 0) {
            tapProgramme(programmes, future);
            // A programme that has not started opens nothing. It only shows a toast.
            assertEquals(main.getString(R.string.program_not_start), toast());
        }
    }

    @Test
    public void bannerOpensItsPage() {
        home();
        View banner = main.findViewById(R.id.top_img);
        // The click is made only after the banner is on screen and has a tag set.
        waitFor("banner", () -> banner.isShown() && banner.getTag() != null);
        banner.performClick();
        Intent page = opened();
        assertEquals(NewMusicHtmlActivity.class.getName(), page.getComponent().getClassName());
        // The web page's address is passed in the "htmlUrl" extra as the server's base URL plus
        // the page path.
        assertEquals(server.baseUrl() + "/web/bridge.html", page.getStringExtra("htmlUrl"));
    }

    /**
     * Returns a View so that find() and tap() can take it directly. Callers that need the adapter
     * cast it to RecyclerView.
     */
    private View sections() {
        RecyclerView sections = main.findViewById(R.id.recycler_view);
        waitFor("sections", () -> sections.getChildCount() > 0);
        return sections;
    }

    /** Taps the innermost clickable view (of the given id, if not 0) whose texts include text. */
    private static void tap(View root, String text, int id) {
        View found = find(root, text, id);
        assertTrue("tappable " + text, found != null);
        found.performClick();
    }

    /**
     * Children are searched before the view itself, so the deepest matching view wins over a
     * container that holds the same text. With id 0, a view matches when its own texts include the
     * text. Otherwise it must have that id and its parent's texts must include the text. This lets
     * an unlabelled button be found by the title beside it, for example R.id.headphone next to
     * "第5回".
     */
    private static View find(View v, String text, int id) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text, id);
                if (f != null) return f;
            }
        }
        boolean mine = id == 0 ? texts(v).contains(text) : v.getId() == id && v.getParent() instanceof View && texts((View) v.getParent()).contains(text);
        // Requiring click listeners skips plain labels, and isShown() requires every ancestor to
        // be visible too.
        return mine && v.hasOnClickListeners() && v.isShown() ? v : null;
    }

    private void assertOpens(Class<?> screen, String extra, String value) {
        Intent next = opened();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Passing a null extra skips the extra check, for screens that are only checked by class.
        if (extra != null) assertEquals(value, next.getStringExtra(extra));
    }

    @Test
    public void sectionsDrawEveryLayoutAndItemsOpenTheirContent() {
        home();
        View sections = sections();
        // All 9 sections that the server sends must get a row, whatever their layout.
        assertEquals("every section the server sends", 9, ((RecyclerView) sections).getAdapter().getItemCount());
        assertTrue(texts(sections).containsAll(List.of("精选专辑", "热门节目", "推荐电台", "单曲推荐", "养生专区", "每日一听", "栏目推荐", "听众最爱", "新上架")));
        tap(sections, "格萨尔王传", 0);
        // An album item passes its id in the "zjId" extra.
        assertOpens(AlbumNewActivity.class, "zjId", "2001");
        tap(sections, "诗歌 2", 0);
        assertOpens(SongNewActivity.class, null, null);
        assertEquals("诗歌 2", MyPlayer.getInstance().getCurPlayData().getName());
        tap(sections, "安多藏语广播", 0);
        assertOpens(PlayActivity.class, null, null);
        // A station item switches the player's list to column 652.
        assertEquals("652", MyPlayer.getInstance().getPlayListData().getColumnId());
        tap(sections, "第5回", R.id.headphone);
        assertOpens(SongNewActivity.class, null, null);
        assertEquals("第5回", MyPlayer.getInstance().getCurPlayData().getName());
    }

    @Test
    public void aVideoBannerSectionIsAnEmptyRow() {
        // homeSection returns the value it replaces, and that value is kept so the finally block
        // can put it back. Section 106 gets layout -1 and a video banner exLayout.
        Object layout = server.homeSection("106", "layout", -1), exLayout = server.homeSection("106", "exLayout", "album_1_5_1bannerslide");
        try {
            home();
            RecyclerView sections = (RecyclerView) sections();
            // Position 8 is the last of the 9 sections. It is scrolled into view so that it binds.
            sections.scrollToPosition(8);
            waitFor("the last section", () -> sections.findViewHolderForAdapterPosition(8) != null);
            assertTrue(texts(sections).contains("新上架"));
        } finally {
            // The restore runs even when an assertion fails, so other tests see the server's
            // normal section.
            server.homeSection("106", "layout", layout);
            server.homeSection("106", "exLayout", exLayout);
        }
    }

    @Test
    public void moreAndCategoryTagsOpenTheGuessMorePages() {
        home();
        // The "more" button carries no title of its own. It is found through the section title in
        // its parent.
        View more = find(sections(), "精选专辑", R.id.choice_more);
        more.performClick();
        Intent page = opened();
        assertEquals(ChoicenessGuessMoreActivity.class.getName(), page.getComponent().getClassName());
        // The target screen is built from the captured intent, so it receives the same extras the
        // home tab passed.
        ChoicenessGuessMoreActivity guess = Robolectric.buildActivity(ChoicenessGuessMoreActivity.class, page).setup().get();
        View root = guess.getWindow().getDecorView();
        waitFor("first category page", () -> texts(root).contains("岭国英雄谱"));
        assertTrue(texts(root).containsAll(List.of("格萨尔说唱", "历史故事", "格萨尔王传")));
        // The message prints every text on screen, so a failure shows what was actually drawn.
        assertTrue(texts(root).toString(), texts(root).contains("岭国三十英雄的故事。")); // album 2002's short description
        // The tap goes back to the home tab's sections, because sections() reads `main`.
        tap(sections(), "历史故事 >", 0);
        page = opened();
        // The tapped tag must pass "position" 1. The default of -1 shows up if the extra is
        // missing.
        assertEquals(1, page.getIntExtra("position", -1));
    }

    @Test
    public void guessMorePullUpLoadsTheNextPageAndPullDownRefreshes() {
        home();
        find(sections(), "热门节目", R.id.choice_more).performClick();
        ChoicenessGuessMoreActivity guess = Robolectric.buildActivity(ChoicenessGuessMoreActivity.class, opened()).setup().get();
        RecyclerView rows = guess.findViewById(R.id.mRecyclerView);
        waitFor("first page", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        int first = rows.getAdapter().getItemCount();
        // The pull-to-refresh container sits two levels above the list, and it is the view that
        // handles the drags.
        View ptr = (View) rows.getParent().getParent();
        // Dragging from 90% to 10% of the height is a pull up, which loads the next page.
        drag(ptr, 0.9f, 0.1f);
        waitFor("next page", () -> rows.getAdapter().getItemCount() > first);
        // The list is scrolled back to the top and a frame is drawn, so the pull down that follows
        // is taken as a refresh and not a scroll.
        rows.scrollToPosition(0);
        frame();
        drag(ptr, 0.1f, 0.8f);
        // A refresh replaces the list with the first page, so the count falls back to its first
        // value.
        waitFor("first page again", () -> rows.getAdapter().getItemCount() == first);
    }

    /** Drags a finger vertically from one fraction of the view's height to another, then steps frames until the animations end. */
    private static void drag(View v, float from, float to) {
        long t = android.os.SystemClock.uptimeMillis();
        // The finger stays on the horizontal middle. For a height of 1000, dragging from 0.9 to
        // 0.1 runs from y0 = 900 to y1 = 100.
        float x = v.getWidth() / 2f, y0 = v.getHeight() * from, y1 = v.getHeight() * to;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y0, 0));
        // Ten moves, each 16 ms apart on the fake clock, cover the distance in equal steps. With
        // the numbers above, step 3 is at 900 - 800 * 3 / 10 = 660.
        for (int i = 1; i <= 10; i++) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16));
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y1, 0));
        // After the finger lifts, the clock advances 16 ms and one queued task runs, repeatedly,
        // until the main looper is idle. The loop is capped at 500 steps, about 8 simulated
        // seconds, so an endless animation cannot hang the test.
        for (int i = 0; i < 500 && !org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).isIdle(); i++) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void changeBatchShowsTheNextItemsFromTheServer() {
        home();
        View sections = sections();
        // Each section is changed twice, so the second change rebinds rows that were already bound
        // once.
        for (String section : List.of("热门节目", "精选专辑", "热门节目", "精选专辑")) {
            // The texts from before the tap are kept so that the new items can be found
            // afterwards.
            List<String> before = texts(sections);
            View change = find(sections, section, R.id.tv_change_layout);
            // A non-zero size shows the change button is laid out, not just present in the tree.
            assertTrue("change button of " + section, change != null && change.getWidth() > 0 && change.getHeight() > 0);
            change.performClick();
            waitFor("next batch of " + section, () -> !texts(sections).equals(before));
            List<String> now = texts(sections);
            // List.remove(Object) drops one occurrence at a time, so the texts left over are the
            // ones added by the change.
            before.forEach(now::remove);
            assertTrue("new batch of " + section + ": " + now, !now.isEmpty());
        }
        for (String tag : List.of("藏族歌曲 >", "格萨尔说唱 >")) { // the tag rows, rebound by the second changes
            // The tag's text view sits directly in the tag row's RecyclerView.
            RecyclerView row = (RecyclerView) find(sections, tag, 0).getParent();
            // After two rebinds the row must still have exactly one decoration. Adding one on
            // every bind would make this 2 or more.
            assertEquals(tag, 1, row.getItemDecorationCount());
        }
    }

    @Test
    public void playButtonOpensTheCurrentPlayerOrTheLiveStation() {
        notFirstRun();
        // The player is reset so that no programme is current when the button is pressed.
        MyPlayer.destroyInstance();
        Intent list = new Intent(RuntimeEnvironment.getApplication(), ChoicenessGuessMoreActivity.class)
                .putExtra("categoryList", new java.util.ArrayList<>()).putExtra("sectionId", "101");
        // Cleared because this test works on another screen and never calls opened().
        main = null;
        ChoicenessGuessMoreActivity screen = Robolectric.buildActivity(ChoicenessGuessMoreActivity.class, list).setup().get();
        View button = screen.findViewById(R.id.logo);
        button.performClick();
        // Read without waiting, since the click starts the next screen synchronously.
        assertEquals(PlayActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // With no current programme, the button falls back to column 650, the live station.
        assertEquals("650", MyPlayer.getInstance().getPlayListData().getColumnId());
    }

    @Test
    public void aColumnItemOpensItsColumnPage() {
        home();
        RecyclerView sections = (RecyclerView) sections();
        sections.scrollToPosition(6); // 栏目推荐
        waitFor("column section", () -> {
            // A frame is drawn on every poll so the scrolled-to section is laid out and bound
            // before it is searched.
            frame();
            return find(sections, "健康讲堂", 0) != null;
        });
        tap(sections, "健康讲堂", 0);
        // A column item passes its id in "zjId", in the same way as an album.
        assertOpens(com.privilin.etherealsoundelderly.ui.activity.NewColumnDetailActivity.class, "zjId", "3004");
    }
}
