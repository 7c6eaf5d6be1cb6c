/*
 * A WebView that init sets up with JavaScript, zoom, a wide viewport, DOM storage and no caching,
 * plus two clients. The chrome client unblocks network images once a page reaches 100% progress,
 * so text renders first. The view client stops link taps in the page from navigating. release
 * tears the view down and must be the last call made on it.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class RichWebView extends WebView {
    private Context mCtx;
    private FrameLayout mNetErrorLayout = null;
    /**
     * Reset to false after every finished page.
     */
    private boolean isError = false;

    public RichWebView(Context context) {
        super(context);
        init(context);
    }

    public RichWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context mctx) {
        mCtx = mctx;
        WebSettings settings = getSettings();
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
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // MyWebChromeClient re-enables images when progress reaches 100, and nothing blocks them
        // again for later pages.
        settings.setBlockNetworkImage(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        this.setWebChromeClient(new MyWebChromeClient());
        this.setWebViewClient(new X5CommonWebViewClient());
    }

    private class X5CommonWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Returning true cancels every navigation the page itself starts, such as link taps;
            // loadUrl calls from code still load.
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // The error layout is hidden when no error was flagged or the page has a title.
            if ((!isError || !TextUtils.isEmpty(webView.getTitle())) && mNetErrorLayout != null) {
                mNetErrorLayout.setVisibility(View.GONE);
            }
            isError = false;
            super.onPageFinished(webView, s);
        }


        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                getSettings().setBlockNetworkImage(false);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Clients are detached first so no callback runs during teardown. pauseTimers affects every
     * WebView in the process, not only this one. destroy comes last because the view is unusable
     * afterwards.
     */
    public void release() {
        setWebChromeClient(null);
        setWebViewClient(null);
        removeAllViews();
        loadUrl("about:blank");
        pauseTimers();
        destroy();
    }


}
