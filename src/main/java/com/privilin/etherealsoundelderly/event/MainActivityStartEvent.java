/*
 * Hands the Intent that launched the app to the started activity; the intent is fixed at
 * construction.
 */
package com.privilin.etherealsoundelderly.event;

import android.content.Intent;

/***************
 * 拉起app,通知拉起的activity
 */
public class MainActivityStartEvent {

    public Intent getIntent() {
        return intent;
    }

    private Intent intent;

    public MainActivityStartEvent(Intent intent) {
        this.intent = intent;
    }

}
