package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.privilin.etherealsoundelderly.constant.HttpClentLinkNet;
import com.privilin.etherealsoundelderly.event.AlbumDetailEvent;
import com.privilin.etherealsoundelderly.event.VipPayEvent;
import com.privilin.etherealsoundelderly.event.WebviewTitleEvent;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.AlbumPlayListData;
import com.privilin.etherealsoundelderly.play.engine.RadioListData;
import com.privilin.etherealsoundelderly.play.engine.RadioPlayListData;
import com.privilin.etherealsoundelderly.repository.AlbumRepository;
import com.privilin.etherealsoundelderly.repository.FMRepository;
import com.privilin.etherealsoundelderly.repository.UserRepository;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.WebkitCall;
import com.privilin.etherealsoundelderly.ui.activity.LoginSMSActivity;
import com.privilin.etherealsoundelderly.user.UserBean;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.AppUtils;
import com.privilin.etherealsoundelderly.utils.FileUtils;
import com.privilin.etherealsoundelderly.utils.ImageUtil;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.etherealsoundelderly.utils.MD5Util;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.CryptUtil;
import com.privilin.library.util.YLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class X5CommonWebView extends WebView {
    /**
     * Exact error descriptions that onReceivedError treats as lost connectivity; any other
     * description leaves the error to the WebView's own handling.
     */
    private final String NET_ERROR_DESCRIPTION = "net::ERR_INTERNET_DISCONNECTED";
    private final String NET_ERROR_UNKNOWN = "net::net::<unknown>";
    /**
     * Context from the constructor, used later by bridge callbacks and network callbacks to start
     * screens, save images and open links.
     */
    private Context mCtx;
    /**
     * Receives reg03 commands from invoke; while it is null, because setWebkitCall has not been
     * called, those commands are dropped.
     */
    private WebkitCall webkitCall;
    /**
     * Error overlay, created on the first failure and reused afterwards; its only child is the
     * LoadingFailedEmptyView.
     */
    private FrameLayout mNetErrorLayout = null;
    /**
     * Set by showNetErrorView and cleared at the end of every onPageFinished, so it only covers
     * the load that failed.
     */
    private boolean isError= false;
    /**
     * JavaScript function names taken from callBackFun in applogin and appbind URLs; they stay
     * empty until such a URL arrives, and each new one replaces the last.
     */
    private String loginCallBack = "";
    private String bindCallBack = "";
    /** The page now shown; only the app's own server's pages get check codes. */
    private volatile String pageUrl = "";

    public X5CommonWebView(Context context) {
        super(context);
        init(context);
    }

    public X5CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mCtx = context;
        WebSettings settings = getSettings();
        // Needed for the bridges added at the end of init; without it no page script can reach
        // invoke, transferAndDo or makeCheckCode.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Resources are fetched from the network rather than the HTTP cache on every load.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lets https pages load some http subresources, following the platform's
                // compatibility rules.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
        this.setWebChromeClient(new MyWebChromeClient());
        this.setWebViewClient(new X5CommonWebView.X5CommonWebViewClient(this));
        String userAgent = settings.getUserAgentString();
        // Appends a fixed marker and the app's version name to the default user agent, so server
        // pages can detect this app from the request header.
        settings.setUserAgentString(userAgent + " CMGYUNTING-ANDROID-" + AppUtils.getVersionName(getContext()));
        // The same object is registered under three names, so each @JavascriptInterface method
        // here can be called as signatureTools.x, fileTransferTools.x or nativeRegisteredTools.x.
        addJavascriptInterface(this, "signatureTools");
        addJavascriptInterface(this, "fileTransferTools");//文件分享保存
        addJavascriptInterface(this, "nativeRegisteredTools");
    }


    public void setWebkitCall(WebkitCall webkitCall) {
        this.webkitCall = webkitCall;
    }

    /**
     * Dispatches a bridge command by type. reg03 passes the raw string on to webkitCall. reg06
     * reads a JSON object such as {"launchUrl":"..."} and opens that link through JumpUtil. Other
     * types are ignored. Bridge methods are called on a WebView background thread, not the UI
     * thread.
     */
    @JavascriptInterface
    public void invoke(String type, String commandStr) {
        YLog.d("JavascriptInterface-invoke:", "type:" + type + " commandStr:" + commandStr);
        switch (type) {
            case "reg03":
                if (webkitCall != null) {
                    webkitCall.jsCalled(commandStr);
                }
                break;
            case "reg06":
                Entity06 entity06 = null;
                // Malformed JSON is swallowed and leaves entity06 null, so a bad payload does
                // nothing.
                try {
                    Gson gson = new Gson();
                    entity06 = gson.fromJson(commandStr, Entity06.class);
                } catch (Exception ex) {
                }

                if (entity06 != null) {
                    String url = entity06.getLaunchUrl();
                    JumpUtil.jumpOutLink(mCtx, url);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Form for pages that pass no method name; it delegates with method set to null.
     */
    @JavascriptInterface
    public void transferAndDo(String imageStr, int type) {
        transferAndDo(imageStr, type, null);
    }

    /**
     * Decodes the page's image string into a bitmap and saves it to the gallery only when type is
     * 2; any other type value does nothing.
     */
    @JavascriptInterface
    public void transferAndDo(String imageStr, int type, String method) {
        Bitmap mImage = ImageUtil.convertStr2Bitmaph5(imageStr);
        if (type == 2) {
            FileUtils.saveImageToGallery(mCtx, mImage);
        }
    }

    /**
     * Signs a query string for page scripts. It returns "" unless the current page lies under the
     * app's server base address; otherwise it returns a JSON string such as {"checkcode":"..."}
     * built by getCheckcode.
     */
    @JavascriptInterface
    public String makeCheckCode(String params) {
        if (pageUrl == null || !pageUrl.startsWith(HttpClentLinkNet.BaseAddr + "/")) return "";
        // The dummy prefix gives urlSplit the '?' it looks for, so params "b=2&a=1" parse to {a=1,
        // b=2}.
        Map<String, String> map = urlSplit("http://abc?" + params);
        String checkCode = getCheckcode(map);
        return checkCode;
    }

    /**
     * Shows the retry overlay above the page content. The layout is built once and its child is
     * switched to the failed state on each call. It is added to this WebView only on the first
     * call; later calls just make it visible again. isError tells onPageFinished to keep it shown
     * while the failed page has no title.
     */
    private void showNetErrorView() {
        isError = true;
        if (mNetErrorLayout == null) {
            mNetErrorLayout = new FrameLayout(getContext());
            final LoadingFailedEmptyView view = new LoadingFailedEmptyView(getContext(), null);
            // Retry reloads the current URL and switches the view to its loading state; the next
            // onPageFinished decides whether the overlay hides.
            view.setFailOnClickListener(v -> {
                reload();
                view.loadDoing();
            });
            mNetErrorLayout.setBackgroundColor(0xffffffff);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.CENTER;
            mNetErrorLayout.addView(view, layoutParams);
        }
        // Child 0 is always the LoadingFailedEmptyView added when the layout was built, so the
        // cast holds.
        LoadingFailedEmptyView view = (LoadingFailedEmptyView) mNetErrorLayout.getChildAt(0);
        view.loadFail();
        if (mNetErrorLayout.getParent() == null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            this.addView(mNetErrorLayout, layoutParams);
        } else {
            mNetErrorLayout.setVisibility(VISIBLE);
        }

    }

    /**
     * Passes progress straight to the default handler; progress is not shown anywhere.
     */
    private class MyWebChromeClient extends WebChromeClient {
        public MyWebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Static, so it reaches its WebView only through mWebView; as a nested class of the same outer
     * class it can read and write that view's private fields.
     */
    public static class X5CommonWebViewClient extends WebViewClient {
        X5CommonWebView mWebView;

        public X5CommonWebViewClient(X5CommonWebView webView) {
            mWebView = webView;
        }

        /**
         * Only the two descriptions held by the outer class show the overlay; other errors, or
         * errors without a description, change nothing here.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (error != null && !TextUtils.isEmpty(error.getDescription())){
                if (error.getDescription().equals(mWebView.NET_ERROR_DESCRIPTION) ||
                        error.getDescription().equals(mWebView.NET_ERROR_UNKNOWN)){
                    mWebView.showNetErrorView();
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recorded on every page start so makeCheckCode compares against the page that is
            // loading now.
            mWebView.pageUrl = url;
        }

        /**
         * Hides the overlay unless the load failed and the page has no title, then clears isError
         * and posts the title on EventBus. An empty title is posted when the page has none, so
         * every finished page sends an event.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (mWebView.isError&&TextUtils.isEmpty(view.getTitle())){
                // a failed load without a title keeps the error view shown
            }else if (mWebView.mNetErrorLayout!=null){
                mWebView.mNetErrorLayout.setVisibility(GONE);
            }
            mWebView.isError = false;
            if (view != null&&!TextUtils.isEmpty(view.getTitle())) {
                WebviewTitleEvent titleEvent = new WebviewTitleEvent();
                titleEvent.setTitle(view.getTitle());
                EventBus.getDefault().post(titleEvent);
            } else {
                WebviewTitleEvent titleEvent = new WebviewTitleEvent();
                titleEvent.setTitle("");
                EventBus.getDefault().post(titleEvent);
            }
            super.onPageFinished(view, url);
        }

        /**
         * Decides for each URL whether the app handles it. Returning true stops the WebView from
         * loading it, while the final super call lets plain http and https pages and unmatched
         * URLs load normally. Most branches compare the lower-cased URL with fixed prefixes, so
         * matching ignores case, and they read query values by splitting on '?', '&' and '='.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            YLog.i("webView new url = "+url);
            // .apk links are handed to JumpUtil.jumpOutLink instead of being loaded in the page.
            if (!TextUtils.isEmpty(url)&&url.endsWith(".apk")){
                JumpUtil.jumpOutLink(view.getContext(),url);
                return true;
            } else if (url.toLowerCase().equals("http://yunting.exchangevipsucess.com/".toLowerCase())) {
                Context context = view.getContext();
                // User info is refreshed in the background; the VIP event below is posted at once
                // and does not wait for that response.
                UserRepository.getUserInfo(UserManager.getInstance().getUserId(), new HttpCallBack<UserBean>() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        UserManager.getInstance().setUserBean(userBean);
                    }
                });
                VipPayEvent payEvent = new VipPayEvent();
                payEvent.setType(1);
                EventBus.getDefault().post(payEvent);
                return true;
            } else if (url.toLowerCase().equals("http://yunting.exchangevip.com/".toLowerCase())) {
                return true;
            } else if (url.toLowerCase().startsWith("http://yunting.buyvip.com/")) {
                return true;
            } else if (url.toLowerCase().startsWith("http://yunting.albumdetails.com/")) {
                String albumId = "";
                String providerCode = "";
                String[] stringArray = url.split("\\?");
                if (stringArray.length > 1) {
                    String[] strings = stringArray[1].split("\\&");
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].startsWith("albumId")) {
                            String[] s = strings[i].split("\\=");
                            if (s.length > 1) {
                                albumId = s[1];
                            }
                        } else if (strings[i].startsWith("providerCode")) {
                            String[] s = strings[i].split("\\=");
                            if (s.length > 1) {
                                providerCode = s[1];
                            }
                        }
                    }
                }
                JumpUtil.jumpAlbum(view.getContext(), albumId, providerCode, false);
                return true;
            } else if (url.toLowerCase().startsWith("http://yunting.anchordetails.com".toLowerCase())) {
                // Same query walk as the album branch, reading only anchorId.
                String anchorId = "";
                String[] stringArray = url.split("\\?");
                if (stringArray.length > 1) {
                    String[] strings = stringArray[1].split("\\&");
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].startsWith("anchorId")) {
                            String[] s = strings[i].split("\\=");
                            if (s.length > 1) {
                                anchorId = s[1];
                            }
                        }
                    }
                }
                JumpUtil.jumpAnchorDetail(view.getContext(), anchorId);
                return true;
            } else if (url.toLowerCase().startsWith("cmgyunting://yunting.albumplay".toLowerCase())) {
                // albumTrackId names the track to start; getAlbumPlaySong plays nothing if that
                // track isn't in the album's returned list.
                String albumId = "";
                String trackId = "";
                String[] stringArray = url.split("\\?");
                if (stringArray.length > 1) {
                    String[] strings = stringArray[1].split("\\&");
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].startsWith("albumId")) {
                            String[] s = strings[i].split("\\=");
                            if (s.length > 1) {
                                albumId = s[1];
                            }
                        } else if (strings[i].startsWith("albumTrackId")) {
                            String[] s = strings[i].split("\\=");
                            if (s.length > 1) {
                                trackId = s[1];
                            }
                        }
                    }
                }
                mWebView.getAlbumPlaySong(albumId,trackId);
                return true;
            } else if (url.toLowerCase().startsWith("cmgyunting://yunting.radiohome".toLowerCase())) {
                String radioId = "";
                String[] stringArray = url.split("\\?");
                if (stringArray.length > 1) {
                    String[] strings = stringArray[1].split("\\&");
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].startsWith("radioId")) {
                            String[] s = strings[i].split("\\=");
                            if (s.length > 1) {
                                radioId = s[1];
                            }
                        }
                    }
                }

                // The radiohome and radioplay branches both call refreshRadioDetail and differ
                // only in the flag they pass.
                mWebView.refreshRadioDetail(radioId,true);
                return true;
            } else if (url.toLowerCase().startsWith("cmgyunting://yunting.radioplay".toLowerCase())) {
                String radioId = "";
                String[] stringArray = url.split("\\?");
                if (stringArray.length > 1) {
                    String[] strings = stringArray[1].split("\\&");
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].startsWith("radioId")) {
                            String[] s = strings[i].split("\\=");
                            if (s.length > 1) {
                                radioId = s[1];
                            }
                        }
                    }
                }
                mWebView.refreshRadioDetail(radioId,false);
                return true;
            } else if (url.toLowerCase().startsWith("cmgyunting://yunting.albumcollectiondetails")) {
                String collectId = "";
                String[] stringArray = url.split("\\?");
                if (stringArray.length > 1) {
                    String[] strings = stringArray[1].split("\\&");
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].startsWith("albumCollectionId")) {
                            String[] s = strings[i].split("\\=");
                            if (s.length > 1) {
                                collectId = s[1];
                            }
                        }
                    }
                }
                return true;
            } else if (url.toLowerCase().startsWith("cmgyunting://yunting.singlecollectiondetails")) {
                String singleId = "";
                String[] stringArray = url.split("\\?");
                if (stringArray.length > 1) {
                    String[] strings = stringArray[1].split("\\&");
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].startsWith("singleCollectionId")) {
                            String[] s = strings[i].split("\\=");
                            if (s.length > 1) {
                                singleId = s[1];
                            }
                        }
                    }
                }
                return true;
            } else if (url.toLowerCase().startsWith("cmgyunting://yunting.applogin".toLowerCase())) {
                String[] stringArray = url.split("\\?");
                if (stringArray.length > 1) {
                    String[] strings = stringArray[1].split("\\&");
                    for (int i = 0; i < strings.length; i++) {
                        // Only the last callBackFun pair in the query counts, since each match
                        // overwrites loginCallBack.
                        if (strings[i].startsWith("callBackFun")) {
                            String[] s = strings[i].split("\\=");
                            if (s.length > 1) {
                                mWebView.loginCallBack = s[1];
                            }
                        }
                    }
                }
                mWebView.loginInfo(view.getContext());
                return true;
            } else if (url.toLowerCase().startsWith("cmgyunting://yunting.appbind".toLowerCase())) {
                String[] stringArray = url.split("\\?");
                if (stringArray.length > 1) {
                    String[] strings = stringArray[1].split("\\&");
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].startsWith("callBackFun")) {
                            String[] s = strings[i].split("\\=");
                            if (s.length > 1) {
                                mWebView.bindCallBack = s[1];
                            }
                        }
                    }
                }
                mWebView.bindInfo(view.getContext());
                return true;
            } else if (url.toLowerCase().startsWith("cmgyunting://yunting.getuserinfo".toLowerCase())) {
                // Unlike the branches above, this one uses urlSplit, which keeps everything after
                // the first '=' and lets a later duplicate key win.
                Map<String, String> map = urlSplit(url);

                String callBackFun = map.get("callBackFun");
                String userInfo = mWebView.getUserInfo();
                // The callback runs only if its name is a JavaScript identifier or a dotted path
                // such as app.onUser; a name with brackets, parentheses or spaces gets no reply.
                // The reply calls the function with the user JSON from getUserInfo as its
                // argument.
                if (!TextUtils.isEmpty(callBackFun) && callBackFun.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
                    mWebView.loadUrl("javascript:" + callBackFun + "(" + userInfo + ")");
                }
                return true;
            } else if (url.toLowerCase().startsWith("cmgyunting://yunting.liveroomtypea".toLowerCase())) {
                Map<String, String> map = urlSplit(url);
                String columnId = map.get("columnId");
                String channelId = map.get("channelId");
                return true;
            } else if (url.toLowerCase().startsWith("cmgyunting://yunting.liveroomtypeb".toLowerCase())) {
                Map<String, String> map = urlSplit(url);
                String anchorId = map.get("anchorId");
                return true;
            } else if (url.endsWith(".apk")) {
                if (mWebView.downloadApk) {
                    mWebView.downloadApk = false;
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mWebView.getContext().startActivity(intent);
                }
                return true;
            } else if (url.startsWith("http") || url.startsWith("https")) {
            } else {
                // Any other scheme is parsed as a URI. Only the one scheme named here, with a
                // non-empty host, is sent to an outside app, and only when some activity can
                // handle it; otherwise downloadApk is set. Other custom schemes fall through to
                // super.
                Uri locaUri = Uri.parse(url);
                String host = locaUri.getHost();
                String scheme = locaUri.getScheme();
                if (!TextUtils.isEmpty(host) && "cctvvideo".equals(scheme)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            locaUri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    if (mWebView.isInstall(intent)) {
                        try {
                            // Resolution was checked first, but startActivity can still throw, so
                            // the exception is caught and only logged.
                            mWebView.getContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        mWebView.downloadApk = true;
                    }
                    return true;
                }
            }
            // The default WebViewClient returns false here, so the WebView loads the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Fetches the album for the given track and starts playback at that track. If the returned
     * list is empty or lacks trackId, nothing is played or opened. On a match the list plays from
     * that index, the song screen opens, an album-detail event with action 1 is posted and, when
     * the player service exists, its state is saved.
     */
    private void getAlbumPlaySong(String albumId, String trackId) {
        AlbumRepository.getAlbumInfo(-1,
                albumId, trackId, "25010", 1, new HttpCallBack<AlbumInfoBean>() {
                    @Override
                    public void onSuccess(AlbumInfoBean info) {
                        if (ListUtils.isValid(info.getCon())) {
                            int index = -1;
                            // Linear search by id, where the first track whose id equals trackId
                            // wins; for example trackId "b" in [a, b, c] gives index 1.
                            for (int i = 0; i < info.getCon().size(); i++) {
                                if (TextUtils.equals(trackId, info.getCon().get(i).getId())) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index >= 0) {
                                info.setSortType(1);
                                AlbumPlayListData albumPlayListData = new AlbumPlayListData(info);
                                albumPlayListData.setAlbumInfo(info);
                                albumPlayListData.setPlayList(info.getCon());
                                albumPlayListData.setPlayIndex(index);
                                MyPlayer.getInstance().play(albumPlayListData);
                                JumpUtil.jumpSong(mCtx);
                                AlbumDetailEvent albumDetailEvent = new AlbumDetailEvent();
                                albumDetailEvent.setAction(1);
                                EventBus.getDefault().post(albumDetailEvent);
                                if (XlPlayerService.instance != null) {
                                    XlPlayerService.instance.saveToLocal();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * True when at least one activity in the default category resolves the intent, so
     * startActivity has a target.
     */
    private boolean isInstall(Intent intent) {
        PackageManager packageManager = this.getContext().getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos.size() > 0;
    }


    /**
     * Parses the query part of a URL into a map. Everything up to the first '?' is dropped, pairs
     * are split on '&', and each pair is split at its first '=', so values may contain '='. Pairs
     * with no key or no '=' are skipped, a repeated key keeps its last value, and values are not
     * URL-decoded. Example: "x?a=1&b=&=3&c&a=4" gives {a=4, b=}.
     */
    public static Map<String, String> urlSplit(String url) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        String[] arrSplit = null;

        String strUrlParam = url;
        int indexOf = strUrlParam.indexOf("?");
        if (indexOf < 0) {
            return mapRequest;
        }
        strUrlParam = strUrlParam.substring(indexOf + 1);
        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            int equalIndex = strSplit.indexOf("=");

            //解析出键值
            if (equalIndex > 0) {
                mapRequest.put(strSplit.substring(0, equalIndex), strSplit.substring(equalIndex + 1));

            }
        }
        return mapRequest;
    }

    /**
     * Builds the signature. Keys are taken in String.compareTo order, where upper case sorts
     * before lower case, and joined as key=value&. The key parameter follows, then the MD5 is
     * upper-cased and wrapped as {"checkcode":...}. For {b=2, a=1} the signed text is
     * "a=1&b=2&key=" followed by the key value. A null or empty map gives "".
     */
    public String getCheckcode(Map<String, String> map) {
        if (map == null || map.size() == 0) {
            return "";
        }

        List<String> keys = new ArrayList<>();
        for (String key : map.keySet()) {
            keys.add(key);
        }

        if (keys.size() == 0) {
            return "";
        }
        StringBuffer queryString = new StringBuffer();

        // Sorting makes the result independent of HashMap iteration order, so the same parameters
        // always give the same code.
        Collections.sort(keys);
        for (String key : keys) {
            queryString.append(key + "=" + map.get(key) + "&");
        }
        queryString = queryString.append("key=" + "YOUR_CHECKCODE_KEY");
        String checkcode = MD5Util.MD5(queryString.toString()).toUpperCase();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("checkcode", checkcode);
        YLog.i("webView getUserInfo" + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Returns {"appUserId":...,"phone":...} as a JSON string; the user id is encrypted with
     * CryptUtil, and phone is "" unless a phone is bound.
     */
    public String getUserInfo() {
        String appUserId = CryptUtil.aesEncryptParameter(UserManager.getInstance().getUserId());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appUserId", appUserId);
        jsonObject.addProperty("phone", UserManager.getInstance().isBindPhone() ? UserManager.getInstance().getBindPhone() : "");
        YLog.i("webView getUserInfo" + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Returns the callback name from the latest applogin URL, or "" if no such URL has been seen.
     */
    public String getLoginCallBack() {
        return loginCallBack;
    }

    public String getBindCallBack() {
        return bindCallBack;
    }

    /**
     * Opens the SMS login screen from the given context; nothing here calls loginCallBack when
     * login ends.
     */
    private void loginInfo(Context context) {
        Intent intent = new Intent(context, LoginSMSActivity.class);
        context.startActivity(intent);
    }

    private void bindInfo(Context context) {
    }

    //启动第三方应用
    class Entity06 implements Serializable {
        /**
         * Gson fills this from the reg06 payload in invoke; only launchUrl is read.
         */
        private String launchUrl;

        public String getLaunchUrl() {
            return launchUrl;
        }

        public void setLaunchUrl(String launchUrl) {
            this.launchUrl = launchUrl;
        }
    }

    /**
     * Set to true when a custom-scheme link finds no app to open it, and reset to false in the
     * .apk branch that reads it.
     */
    private boolean downloadApk = false;

    /**
     * Loads the radio's details for the current user and, when the result is not null, opens the
     * radio play screen with them; a null result opens nothing.
     */
    public void refreshRadioDetail(String radioId, boolean isRadioMng) {
        FMRepository.getRadioDetail(radioId,UserManager.getInstance().getUserId(),new HttpCallBack<RadioListData>() {
            @Override
            public void onSuccess(RadioListData radioListData) {
                if (radioListData != null) {
                    RadioPlayListData radioPlayListData = new RadioPlayListData(1, radioListData);
                    JumpUtil.jumpRadioPlayActivity(mCtx,radioPlayListData);
                }
            }
        });
    }
}
