/*
 * Shows a web page in the inherited webView and lets the page drive the header. init reads the
 * intent: an ID extra goes to loadDate, a URL extra is loaded directly (optionally hiding or
 * setting the title), and with neither the activity finishes with a toast. Page progress feeds
 * progressChanged, which animates the header progress bar up and then fades it out. Pages call
 * jsCalled with a JSON config that is merged into the shared NetCon field con, and initData then
 * applies it to the header colours and right button. That button routes to invoseItem or jumpMore,
 * which read the same con. EventBus title, login and bind events are forwarded to the header or to
 * page callbacks.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.databinding.ActivityMusichtmlBinding;
import com.privilin.etherealsoundelderly.event.BindEvent;
import com.privilin.etherealsoundelderly.event.LoginEvent;
import com.privilin.etherealsoundelderly.event.WebviewTitleEvent;
import com.privilin.etherealsoundelderly.model.js.NetCon;
import com.privilin.etherealsoundelderly.ui.WebkitCall;
import com.privilin.etherealsoundelderly.ui.dialog.HtmlMoreDialog;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.viewmodel.AppServiceViewModel;
import com.privilin.library.util.YLog;
import com.privilin.library.util.YToast;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载完整网页的界面
 */
@LayoutId(R.layout.activity_musichtml)
public class NewMusicHtmlActivity extends FilePickWebActivity<ActivityMusichtmlBinding> implements WebkitCall {
    /**
     * hideCustomView returns early while this is null; when set, it is swapped back out for
     * webView.
     */
    private View mCustomView;
    /**
     * Bar progress captured at each progressChanged, used as the start value of the next increment
     * animation.
     */
    private int currentProgress;
    /**
     * Set when the fade-out starts and cleared when it ends, so repeated 100% callbacks do not
     * start overlapping fades.
     */
    private boolean isAnimStart = false;
    /**
     * Highest progress animated so far; lower values are ignored so the bar never animates
     * backwards.
     */
    private int oldProgress = 0;
    private ImmersionBar immersionBar;
    /**
     * Null until the first jsCalled; later jsCalled calls reuse it, so fields absent from a new
     * JSON keep their earlier values.
     */
    private NetCon con;

    /**
     * The ID extra takes precedence over HTML_URL in init; the title extras are only read on the
     * URL path.
     */
    public static final String HTML_ID = "htmlID";
    public static final String HTML_URL = "htmlUrl";
    public static final String HTML_TITLE = "htmlTitle";
    public static final String HTML_HIDETITLE = "hideTitle";
    /**
     * Kept so the retry button shown by loadError can request the same ID again.
     */
    String htmlID = null;

    private AppServiceViewModel mAppVM;

    @Override
    protected void init() {
        mAppVM = bindViewModel(AppServiceViewModel.class);
        initWebView();
        getBinding().headView.progressBar.setVisibility(View.VISIBLE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        immersionBar = ImmersionBar.with(this);
        // First setup uses a transparent status bar with dark icons, not fitting system windows;
        // the URL path re-inits with fitsSystemWindows(true).
        immersionBar.transparentStatusBar().statusBarDarkFont(true).fitsSystemWindows(false).fullScreen(false).init();

        webView.requestFocus(View.FOCUS_DOWN);
        // Requests focus on touch down and up so the page can take input focus; returning false
        // leaves the touch to the WebView's own handling.
        webView.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    if (!view.hasFocus()) {
                        view.requestFocus();
                    }
                    break;
            }
            return false;
        });
        //下载链接交给外部应用处理
        webView.setDownloadListener((s, s1, s2, s3, l) -> {
            // s is the download URL, handed to any app that can view it; if none exists the
            // failure is only logged.
            Uri uri = Uri.parse(s);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                YLog.e("No app to open download: " + s);
            }
        });
        // Registers this activity to receive jsCalled from the page.
        webView.setWebkitCall(this);
        if (getIntent().hasExtra(HTML_ID)) {
            htmlID = getIntent().getStringExtra(HTML_ID);
            loadDate(htmlID);
        } else if (getIntent().hasExtra(HTML_URL)) {
            String url = getIntent().getStringExtra(HTML_URL);
            if (getIntent().getBooleanExtra(HTML_HIDETITLE, false)) {
                // 如果设计图没有页面标题栏
                getBinding().headView.titleTxt.setVisibility(View.GONE);
            }
            if (getIntent().hasExtra(HTML_TITLE)) {
                // 设置页面标题
                setTitle(getIntent().getStringExtra(HTML_TITLE));
            }
            loadWebView(url);
            // The empty/loading layout is hidden because the URL page is shown directly.
            mView.emptyLayout.setVisibility(View.GONE);
            immersionBar.fitsSystemWindows(true).statusBarDarkFont(true).init();
        } else {
            finish();
            YToast.shortToast(this, R.string.loading_failed);
        }
        hideHeadTitleLine();
    }

    @Subscribe
    public void onEvent(WebviewTitleEvent eventMessage) {
        // Empty titles are ignored so the current header title stays.
        if (!TextUtils.isEmpty(eventMessage.getTitle())) {
            setTitle(eventMessage.getTitle());
        }
    }

    /**
     * Switches to light status bar icons on API 23+ and shows the fail state, whose click retries
     * with htmlID and returns the layout to loading.
     */
    private void loadError() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 23) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mView.emptyLayout.loadFail(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                loadDate(htmlID);
                mView.emptyLayout.loadDoing();
            }
        });
    }

    final void loadDate(String htmlID) {
        if (TextUtils.isEmpty(htmlID)) return;
    }


    //登录成功回调Url
    @Subscribe
    public void onEvent(LoginEvent eventMessage) {
        // Runs the page's login callback with the user info as its argument, e.g. a callback named
        // onLogin gives "javascript:onLogin(<userInfo>)"; skipped when no callback name is set or
        // webView is already destroyed.
        if (eventMessage != null && eventMessage.isLoginSuccess() && webView != null) {
            if (!TextUtils.isEmpty(webView.getLoginCallBack())) {
                webView.loadUrl("javascript:" + webView.getLoginCallBack() + "(" + webView.getUserInfo() + ")");
            }
        }
    }

    @Subscribe
    public void onEvent(BindEvent eventMessage) {
        // Same pattern as the login handler, using the page's bind callback name.
        if (eventMessage != null && eventMessage.isBindSuccess() && webView != null) {
            if (!TextUtils.isEmpty(webView.getBindCallBack())) {
                webView.loadUrl("javascript:" + webView.getBindCallBack() + "(" + webView.getUserInfo() + ")");
            }
        }
    }

    @Override
    protected void progressChanged(WebView view, int progress) {
        super.progressChanged(view, progress);
        // Read before animating so the next animation starts from where the bar currently is.
        currentProgress = getBinding().headView.progressBar.getProgress();
        // Example: bar at 30 and progress 60 animates 30 to 60 over 300 ms; the first progress of
        // 100 instead starts the fade.
        if (progress >= 100 && !isAnimStart) {
            //防止调用多次动画
            isAnimStart = true;
            getBinding().headView.progressBar.setProgress(progress);
            //开启属性动画让进度条平滑消失
            startDismissAnimation(getBinding().headView.progressBar.getProgress());
        } else {
            //开启属性动画让进度条平滑递增
            startProgressAnimation(progress);
        }
    }

    private void startProgressAnimation(int newProgress) {
        // Updates oldProgress before animating so a stale, smaller callback arriving later is
        // dropped.
        if (newProgress >= oldProgress) {
            oldProgress = newProgress;
            ObjectAnimator animator = ObjectAnimator.ofInt(getBinding().headView.progressBar, "progress", currentProgress, newProgress);
            animator.setDuration(300);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
    }

    /**
     * Fades the bar from opaque to transparent over 1500 ms while filling the rest of it, e.g.
     * starting at 80 the bar shows 90 at fraction 0.5 and 100 at the end.
     */
    private void startDismissAnimation(final int progress) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(getBinding().headView.progressBar, "alpha", 1.0f, 0.0f);
        anim.setDuration(1500);  // 动画时长
        anim.setInterpolator(new DecelerateInterpolator());     // 减速
        // 关键, 添加动画进度监听器
        anim.addUpdateListener(valueAnimator -> {
            float fraction = valueAnimator.getAnimatedFraction();      // 0.0f ~ 1.0f
            int offset = 100 - progress;
            getBinding().headView.progressBar.setProgress((int) (progress + offset * fraction));
        });

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets and hides the bar, and clears isAnimStart so a later 100% can fade again.
                getBinding().headView.progressBar.setProgress(0);
                getBinding().headView.progressBar.setVisibility(View.GONE);
                isAnimStart = false;
            }
        });
        anim.start();
    }

    @Override
    protected void hideCustomView() {
        super.hideCustomView();
        if (mCustomView == null) {
            return;
        }
        getBinding().headView.headLayout.setVisibility(View.VISIBLE);
        mView.rlLayout.removeView(mCustomView);
        mCustomView = null;
        mView.rlLayout.addView(webView);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    int getWebViewId() {
        // Supplies the superclass with the view ID of the WebView in this layout.
        return R.id.html;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.onPause();
            webView.stopLoading();
            webView.destroy();
            // Nulling webView makes the login and bind handlers skip their work after destruction.
            webView = null;
        }
        if (immersionBar != null) {
            immersionBar = null;
        }
    }

    private void loadWebView(String url) {
        // Empty URLs are ignored, so nothing is loaded and the progress bar stays as it is.
        if (TextUtils.isEmpty(url))
            return;
        YLog.i("网页加载url = " + url);
        webView.loadUrl(url);
    }

    @Override
    public void jsCalled(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (con == null) con = new NetCon();
        try {
            JSONObject jsonObject = new JSONObject(url);
            if (jsonObject.has("buttonType"))
                con.setRightBanner(jsonObject.getInt("buttonType"));
            if (jsonObject.has("moreOptions"))
                con.setMoreBannerInfo(jsonObject.getInt("moreOptions"));
            if (jsonObject.has("navigationBarBgColor")) //导航栏的背景颜色
                con.setColor(jsonObject.getString("navigationBarBgColor"));
            if (jsonObject.has("navigationBarFgColor")) // 导航栏字体颜色
                con.setFontBntColor(jsonObject.getInt("navigationBarFgColor"));
            //分享信息
            if (jsonObject.has("shareUrl")) con.setPageUrl(jsonObject.getString("shareUrl"));
            if (jsonObject.has("shareTitle")) con.setMainTitle(jsonObject.getString("shareTitle"));
            if (jsonObject.has("shareSubtitle"))
                con.setAuxiliaryTitle(jsonObject.getString("shareSubtitle"));
            if (jsonObject.has("shareWeiboText"))
                con.setSinaInfo(jsonObject.getString("shareWeiboText"));
            if (jsonObject.has("shareThumbUrl"))
                con.setPictureUrl(jsonObject.getString("shareThumbUrl"));
            // initData changes views, so it is posted to the UI thread; true keeps the current
            // page instead of loading con's URL.
            runOnUiThread(() -> {
                initData(con, true);
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void jumpMore() {
        // Only values 1 to 7 open the dialog; the chosen item index goes to invoseItem.
        int moreJump = con.getMoreBannerInfo();
        if (moreJump <= 0 || moreJump >= 8) return;
        HtmlMoreDialog.show(moreJump, this, this::invoseItem);
    }


    /**
     * Applies con to the header. isJavaScript false also loads con's page URL. Right button
     * values: 1 routes clicks to invoseItem(1), 2 opens the more dialog, and 0 or less hides the
     * button.
     */
    private void initData(NetCon con, boolean isJavaScript) {
        this.con = con;
        if (!isJavaScript) loadWebView(con.getPageUrl());
        mView.emptyLayout.setVisibility(View.GONE);
        final int rightJump = con.getRightBanner();
        boolean isBlackThem = false;
        getBinding().headView.rightImg.setVisibility(rightJump > 0 ? View.VISIBLE : View.GONE);
        if (rightJump > 0) {
            getBinding().headView.rightImg.setOnClickListener(v -> {
                if (rightJump == 1) invoseItem(1);
                else if (rightJump == 2) jumpMore();
            });
        }
        // Unparseable colours are logged and skipped, leaving the header unchanged; the string is
        // trimmed first, so " #FF3366 " parses.
        if (!TextUtils.isEmpty(con.getColor())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int color = -1;
                boolean isColor = true;
                try {
                    color = Color.parseColor(con.getColor().trim());
                } catch (Exception e) {
                    isColor = false;
                    YLog.e(con.getColor() + ":Unknown color");
                }
                if (isColor) {   //设置状态栏颜色
                    Window window = getWindow();
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(color);
                    getBinding().headView.headLayout.setBackgroundColor(color);
                    // isBlackThem also picks the icon variant set below, so the right button
                    // matches the white header icons.
                    isBlackThem = con.getFontBntColor() == 1;
                    if (isBlackThem) setBlackThem(color);
                }
            }
        }

        if (rightJump == 1)   //分享按钮图标
            getBinding().headView.rightImg.setImageResource(isBlackThem ? R.drawable.ic_radio_share : R.drawable.ic_radio_share1);
        else if (rightJump == 2)//更多按钮图标
            getBinding().headView.rightImg.setImageResource(isBlackThem ? R.drawable.ic_song_more : R.drawable.ic_song_more1);
    }


    /**
     * Switches back, close and title to white and re-inits the immersion bar with light status
     * icons on the given colour, recreating the helper if it is null.
     */
    private void setBlackThem(int color) {
        getBinding().headView.backImg.setImageResource(R.drawable.icon_back_white);
        getBinding().headView.leftSecondImg.setImageResource(R.drawable.icon_close_white);
        getBinding().headView.titleTxt.setTextColor(getResources().getColor(R.color.white));
        if (immersionBar == null)
            immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar().statusBarDarkFont(false).fitsSystemWindows(true).statusBarColorInt(color).init();
    }

    private void invoseItem(int index) {
        // Needs con for the page URL, so nothing happens before any config exists; 2 reloads and 3
        // opens con's page URL in an outside app, posted to the root view.
        if (con == null) return;
        switch (index) {
            case 2://刷新
                webView.reload();
                break;
            case 3://浏览器
                mView.getRoot().post(() -> JumpUtil.jumpOutLink(this, con.getPageUrl()));
                break;
        }
    }

    @Override
    public boolean showBottomPlayView() {
        return false;
    }
}
