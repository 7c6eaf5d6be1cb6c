/*
 * Opens the stub server's bridge page in NewMusicHtmlActivity and checks how the web view's
 * clients and JavaScript interfaces answer. open() builds a plain Activity, lets JumpUtil start
 * the web screen from it, and keeps the activity and its X5CommonWebView in fields that follow()
 * and waitStarted() then use. The tests cover signing and native calls, links the client
 * intercepts and turns into screens, user-info and login callbacks loaded as javascript: URLs, the
 * file chooser, and a screen opened with no address.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.privilin.etherealsoundelderly.AppTest;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.ui.view.X5CommonWebView;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.MD5Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.atomic.AtomicReference;

public class WebPageTest extends AppTest {
    /**
     * Set by open() and read by the helpers, so each test calls open() before using them.
     */
    private NewMusicHtmlActivity activity;
    private X5CommonWebView web;

    /** Opens the stub's bridge page as the home banner does, and returns its web view. */
    private ShadowWebView open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtil.jumpHtmlWhthUrl(from, server.baseUrl() + "/web/bridge.html", false);
        Intent intent = nextStarted(from);
        activity = Robolectric.buildActivity(NewMusicHtmlActivity.class, intent).setup().get();
        web = activity.findViewById(R.id.html);
        return shadowOf((WebView) web);
    }

    /** The page follows a link: the web view asks the app's client whether it takes the URL. */
    private boolean follow(ShadowWebView page, String url) {
        return page.getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    private static String started(Activity from) {
        Intent next = nextStarted(from);
        // An explicit intent gives its class name. An intent with no component gives its data
        // string, such as a page URL passed on. No started intent gives null.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    private String waitStarted(String what) {
        String[] next = new String[1];
        // The array carries the value found inside the lambda out to the caller.
        waitFor(what, () -> (next[0] = started(activity)) != null);
        return next[0];
    }

    @Test
    public void stubPageLoadsAndItsBridgeAnswers() {
        ShadowWebView page = open();
        assertEquals(server.baseUrl() + "/web/bridge.html", page.getLastLoadedUrl());
        assertTrue(get(page.getLastLoadedUrl()).contains("signatureTools.makeCheckCode"));

        X5CommonWebView sign = (X5CommonWebView) page.getJavascriptInterface("signatureTools");
        // Reporting the stub's own page as started is what lets makeCheckCode sign.
        page.getWebViewClient().onPageStarted(web, page.getLastLoadedUrl(), null);
        // Parameters are sorted by name and the key is appended before hashing. So
        // "ts=7&albumId=2001" becomes "albumId=2001&ts=7&key=…", and the uppercase MD5 of that is
        // the checkcode.
        assertEquals("{\"checkcode\":\"" + MD5Util.MD5("albumId=2001&ts=7&key=YOUR_CHECKCODE_KEY").toUpperCase() + "\"}",
                sign.makeCheckCode("ts=7&albumId=2001"));
        // Once a page from another host is reported as started, the same call returns an empty
        // string.
        page.getWebViewClient().onPageStarted(web, "http://example.org/news.html", null);
        assertEquals("another site's page is not signed for", "", sign.makeCheckCode("ts=7&albumId=2001"));

        ((X5CommonWebView) page.getJavascriptInterface("nativeRegisteredTools"))
                .invoke("reg06", "{\"launchUrl\":\"" + server.baseUrl() + "/web/help.html\"}");
        // reg06 starts a screen for launchUrl with no component, so started() yields its data, the
        // URL itself.
        assertEquals(server.baseUrl() + "/web/help.html", started(activity));
        ((X5CommonWebView) page.getJavascriptInterface("nativeRegisteredTools")).invoke("reg03", "{\"buttonType\":2,\"moreOptions\":3}");
        // The reg03 call, buttonType 2, shows the title bar's more button once the main looper has
        // run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("the page's more button", activity.findViewById(R.id.right_img).isShown());

        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        String png = "data:image/png;base64," + android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
        ((X5CommonWebView) page.getJavascriptInterface("fileTransferTools")).transferAndDo(png, 2);
        // A 4 × 4 PNG sent as a base64 data URI with action 2 must lead to exactly one insert into
        // the external images collection.
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().stream()
                .filter(s -> s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)).count());
    }

    @Test
    public void interceptedLinksOpenTheirScreens() {
        ShadowWebView page = open();
        // The client takes the album details link itself and starts the album page with albumId
        // passed as "zjId".
        assertTrue(follow(page, "http://yunting.albumdetails.com/?albumId=2001&providerCode=25010"));
        Intent album = nextStarted(activity);
        assertEquals(AlbumNewActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("2001", album.getStringExtra("zjId"));

        assertTrue(follow(page, "cmgyunting://yunting.albumplay?albumId=2001&albumTrackId=2001003"));
        // The player screen is not started at once, so the test waits for it. The linked
        // albumTrackId then becomes the current track.
        assertEquals(SongNewActivity.class.getName(), waitStarted("song player"));
        assertEquals("2001003", MyPlayer.getInstance().getCurPlayData().getId());

        assertTrue(follow(page, "cmgyunting://yunting.radioplay?radioId=650"));
        assertEquals(PlayActivity.class.getName(), waitStarted("radio player"));
    }

    @Test
    public void loginAndUserInfoAreCalledBack() {
        // Resets the user so that the first callback comes from a signed-out state.
        UserManager.destroyInstance();
        ShadowWebView page = open();
        assertTrue(follow(page, "cmgyunting://yunting.getuserinfo?callBackFun=showUser"));
        // When signed out, the callback carries any appUserId and an empty phone.
        assertTrue(page.getLastLoadedUrl().matches("javascript:showUser\\(\\{\"appUserId\":\"[^\"]*\",\"phone\":\"\"}\\)"));

        assertTrue(follow(page, "cmgyunting://yunting.applogin?callBackFun=showUser"));
        Intent login = nextStarted(activity);
        assertEquals(LoginSMSActivity.class.getName(), login.getComponent().getClassName());
        LoginSMSActivity loginScreen = Robolectric.buildActivity(LoginSMSActivity.class, login).setup().get();
        UserManager.getInstance().login(loginScreen, "13800000000", "123456");
        // After logging in through the login screen, the page is called back again with the phone
        // number and a non-empty appUserId.
        waitFor("login callback", () -> page.getLastLoadedUrl().contains("13800000000"));
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:showUser({\"appUserId\":\""));
        assertTrue(!page.getLastLoadedUrl().contains("\"appUserId\":\"\""));
    }

    @Test
    public void fileInputOpensTheChooserAndAnswersThePage() {
        ShadowWebView page = open();
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        ValueCallback<Uri[]> callback = picked::set;
        // Returning true means the app handles the chooser. What it starts for a result is a
        // chooser wrapping ACTION_GET_CONTENT.
        assertTrue(page.getWebChromeClient().onShowFileChooser(web, callback, null));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent content = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        Uri file = Uri.parse("content://files/photo.png");
        // Delivering the result hands the picked URI to the page's callback as a one-element
        // array.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertNotNull(picked.get());
        assertEquals(file, picked.get()[0]);
    }

    @Test
    public void pageWithoutAnAddressCloses() {
        // Built with no intent, the screen finishes during setup and shows the loading-failed
        // toast.
        NewMusicHtmlActivity empty = Robolectric.buildActivity(NewMusicHtmlActivity.class).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals(empty.getString(R.string.loading_failed), toast());
    }
}
