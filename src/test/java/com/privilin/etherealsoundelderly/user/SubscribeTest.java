package com.privilin.etherealsoundelderly.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.ui.activity.AlbumNewActivity;
import com.privilin.etherealsoundelderly.ui.activity.LoginSMSActivity;
import com.privilin.etherealsoundelderly.ui.activity.MainActivity;
import com.privilin.etherealsoundelderly.ui.activity.MySubscribeActivity;
import com.privilin.etherealsoundelderly.utils.JumpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Set;

/** My subscriptions. */
public class SubscribeTest extends AppTest {

    /**
     * Starts MainActivity with uri as its data, as a shortcut would open it.
     */
    private static MainActivity main(String uri) {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(Uri.parse(uri))).setup().get();
    }

    /**
     * Builds the AlbumNewActivity that jumpAlbum started from main, waits until its subscribe
     * button is enabled and the title shows, and taps it. Returns only when the server's set for
     * the user holds an entry ending in a colon and albumId.
     */
    private static void subscribeOnAlbumPage(MainActivity main, String albumId, String title) {
        JumpUtil.jumpAlbum(main, albumId, "25010", false);
        AlbumNewActivity album = Robolectric.buildActivity(AlbumNewActivity.class, nextStarted(main)).setup().get();
        waitFor("album " + albumId, () -> album.findViewById(R.id.tv_subscribe).isEnabled() && texts(album.getWindow().getDecorView()).contains(title));
        album.findViewById(R.id.tv_subscribe).performClick();
        String uid = UserManager.getInstance().getUserId();
        waitFor("subscribed " + albumId, () -> server.subscriptions(uid).stream().anyMatch(s -> s.endsWith(":" + albumId)));
    }

    @Test
    public void subscriptionsListOpenAndUnsubscribe() throws Exception {
        notFirstRun();
        MainActivity main = main("shortcut://subscribe");
        // A logged-out user is sent to the SMS login first.
        assertEquals(LoginSMSActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        server.addUser("13900000701", "123456"); // its own account: other tests subscribe the seed user too
        UserManager.getInstance().login(main, "13900000701", "123456");
        waitFor("login", () -> UserManager.getInstance().isLogin());
        subscribeOnAlbumPage(main, "2001", "格萨尔王传");

        // Once logged in, the same shortcut leads to MySubscribeActivity.
        MainActivity again = main("shortcut://subscribe");
        MySubscribeActivity subs = Robolectric.buildActivity(MySubscribeActivity.class, nextStarted(again)).setup().get();
        RecyclerView list = subs.findViewById(R.id.mRecyclerView);
        waitFor("list", () -> texts(list).contains("格萨尔王传"));

        subscribeOnAlbumPage(main, "2002", "岭国英雄谱"); // elsewhere: the list follows
        waitFor("refreshed", () -> texts(list).contains("岭国英雄谱"));
        frame();
        // The newer subscription is listed above the older one.
        assertTrue(texts(list).indexOf("岭国英雄谱") < texts(list).indexOf("格萨尔王传"));

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.item_container).performClick();
        Intent opened = nextStarted(subs);
        assertEquals(AlbumNewActivity.class.getName(), opened.getComponent().getClassName());
        // The row's zjId extra carries the album id.
        assertEquals("2002", opened.getStringExtra("zjId"));

        first.findViewById(R.id.album_item_more).performClick();
        frame();
        ShadowDialog.getLatestDialog().findViewById(R.id.album_more_cancel_layout).performClick();
        waitFor("removed", () -> !texts(list).contains("岭国英雄谱"));
        assertEquals("已取消订阅", toast());
        // A freshly built list reads the server again, so the cancel must have reached it and not
        // only the open screen.
        MySubscribeActivity reopened = Robolectric.buildActivity(MySubscribeActivity.class, new Intent(main, MySubscribeActivity.class)).setup().get();
        RecyclerView list2 = reopened.findViewById(R.id.mRecyclerView);
        waitFor("server list", () -> texts(list2).contains("格萨尔王传"));
        assertTrue(!texts(list2).contains("岭国英雄谱"));

        subscribeOnAlbumPage(main, "2003", "雪域情歌");
        subscribeOnAlbumPage(main, "2002", "岭国英雄谱");
        waitFor("both listed", () -> texts(list2).contains("雪域情歌") && texts(list2).contains("岭国英雄谱"));
        String uid = UserManager.getInstance().getUserId();
        reopened.invoseItem(1, 0); // the two newest, the second before the first reply is handled
        while (server.subscriptions(uid).contains("3:2002")) Thread.sleep(10);
        Thread.sleep(500);
        reopened.invoseItem(1, 1);
        // The wait ends only when 3:2001 alone remains, so both new subscriptions are gone.
        waitFor("both cancelled", () -> server.subscriptions(uid).equals(Set.of("3:2001")));
        runFor("the replies", 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the rows' animations
        assertTrue(texts(list2).toString(), texts(list2).contains("格萨尔王传"));
        assertFalse(texts(list2).toString(), texts(list2).contains("雪域情歌") || texts(list2).contains("岭国英雄谱"));
        assertEquals(2, list2.getAdapter().getItemCount()); // its row and the footer
    }
}
