/*
 * Base for web-view screens that let pages upload files: a subclass supplies the view id and calls
 * initWebView, which installs a chrome client that sends the page's file-chooser requests to a
 * system content chooser. Each request stores the WebView's callback in a field and launches the
 * chooser with its own request code. onActivityResult then hands the picked Uri, or nothing, back
 * to that callback and clears it. Progress and hide-custom-view events go to overridable no-op
 * hooks, and the back key walks web history before finishing.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.ui.view.X5CommonWebView;

/**
 * 带有文件上传选择的webactivity
 */
public abstract class FilePickWebActivity<T extends ViewBinding> extends BaseActivity<T> {
    /**
     * Set by initWebView or setWebView; backCall dereferences it, so one of them must run before
     * the back key is handled.
     */
    X5CommonWebView webView;

    public void setWebView(X5CommonWebView webView) {
        this.webView = webView;
    }

    /**
     * The subclass must call this after its layout is set, because findViewById looks up
     * getWebViewId; configPlaySetting runs before the chrome client is installed.
     */
    protected void initWebView(){
        webView = findViewById(getWebViewId());
        configPlaySetting();
        webView.setDrawingCacheEnabled(true);
        webView.setWebChromeClient(new FileChoseWebChromeClient());
    }
    
    abstract int getWebViewId();

    /**
     * Goes back a page when web history allows; only on the first page does the back key close the
     * activity.
     */
    void backCall() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Consumes every back press; all other keys return false and are reported as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backCall();
            return true;
        }
        return false;
    }

    /**
     * Callback for the single-Uri chooser path, held until onActivityResult answers it and then
     * set to null so it is answered once.
     */
    ValueCallback<Uri> mUploadMessage;

    /**
     * Opens a chooser over any openable content type; the request code ties the result back to
     * mUploadMessage.
     */
    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, getString(R.string.file_select)), FILECHOOSER_RESULTCODE);
    }

    public final static int FILECHOOSER_RESULTCODE = 1;
    protected final static int REQ_CAMERA = 2;
    protected final static int REQ_CHOOSE = 3;
    protected final static int REQ_CHOOSES = 4;
    /**
     * Array-form callback from onShowFileChooser, answered and cleared in onActivityResult under
     * request code 5.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;
    private int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5;

    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, getString(R.string.file_select)), FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE)
        {
            if (null == mUploadMessage)
                return;
            // A cancelled pick or a missing intent yields null, which is still passed on so the
            // page's pending request is answered.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5)
                return;
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            // The array path always answers with an array, never null: one element on success,
            // empty on cancel.
            if (result != null) {
                mUploadMessageForAndroid5
                        .onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }

    }


    private class FileChoseWebChromeClient extends WebChromeClient {
        /**
         * The accept type is ignored; every request opens the same any-type chooser.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooserImpl(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooserImpl(uploadMsg);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            openFileChooserImplForAndroid5(filePathCallback);
            // Returning true tells the WebView this request is handled and its callback will be
            // answered later.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            FilePickWebActivity.this.progressChanged(view, newProgress);
        }

        @Override
        public void onHideCustomView() {
            FilePickWebActivity.this.hideCustomView();
        }

    }

    /**
     * Empty hooks for subclasses; the chrome client calls them on the matching WebView events.
     */
    protected void hideCustomView() {
    }


    protected void progressChanged(WebView view, int newProgress) {
    }

    protected void configPlaySetting() {
    }

}
