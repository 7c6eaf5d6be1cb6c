/*
 * Clickable link span for the consent text: a tap opens the help web screen with the span's title
 * and URL.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.privilin.etherealsoundelderly.annotation.SingleClick;

final class WebLinkSpan extends ClickableSpan {
    final Context context;
    final String title;
    final String url;

    WebLinkSpan(Context context, String title, String url) {
        this.context = context;
        this.title = title;
        this.url = url;
    }


    @Override
    @SingleClick
    public void onClick(View widget) {
        StartActivity.runWeb(context, title, url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {//设置文字颜色
        ds.setColor(0xff007aff);
        // 去掉下划线
        ds.setUnderlineText(false);
    }
}
