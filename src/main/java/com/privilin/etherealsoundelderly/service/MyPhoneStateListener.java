/*
 * Pauses the shared MyPlayer when a call rings or is answered and restarts it on the service's
 * current URL once the call ends, but only if this listener did the pausing. The static
 * mResumeAfterCall flag carries that decision from the ringing or off-hook callback to the later
 * idle callback. Ringing and off-hook also post a VideoEvent with code 301 each time, whether or
 * not audio was playing.
 */
package com.privilin.etherealsoundelderly.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.privilin.etherealsoundelderly.event.VideoEvent;
import com.privilin.etherealsoundelderly.play.MyPlayer;

import org.greenrobot.eventbus.EventBus;

public class MyPhoneStateListener extends PhoneStateListener {

    /**
     * Static, so every instance of this listener shares it; it is true only between a pause done
     * here and the next idle state.
     */
    private static boolean mResumeAfterCall = false;

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE://电话呼叫空闲 ， 实际为挂断
                if (XlPlayerService.instance != null) {
                    // Without this check, every hang-up would start playback, even when nothing
                    // was playing before the call.
                    if (mResumeAfterCall) {
                        MyPlayer.getInstance().play(XlPlayerService.instance.getCurPlayUrl());
                        // Cleared after resuming so a later idle callback does not replay the URL
                        // again.
                        mResumeAfterCall = false;
                    }
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK://电话摘机
                // Pauses and sets the flag only when the service exists and reports state 1.
                if (XlPlayerService.instance != null && XlPlayerService.instance.getState() == 1) {
                    MyPlayer.getInstance().mPause();
                    mResumeAfterCall = true;
                }
                VideoEvent event = new VideoEvent();
                event.setEvent(301);
                EventBus.getDefault().post(event);
                break;
            // Last case, so no break is needed after it.
            case TelephonyManager.CALL_STATE_RINGING://电话响铃
                if (XlPlayerService.instance != null && XlPlayerService.instance.getState() == 1) {
                    MyPlayer.getInstance().mPause();
                    mResumeAfterCall = true;
                }
                VideoEvent eventRinging = new VideoEvent();
                eventRinging.setEvent(301);
                EventBus.getDefault().post(eventRinging);
        }
    }
}
