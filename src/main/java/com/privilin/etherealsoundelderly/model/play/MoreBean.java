package com.privilin.etherealsoundelderly.model.play;

import android.view.View;

/**
 * The "more" row at the bottom of a list: its text and what a click on it does.
 */
public class MoreBean {
    private String text;
    private View.OnClickListener listener;

    public String getText() {
        return text;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
