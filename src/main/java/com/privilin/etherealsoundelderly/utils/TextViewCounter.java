/*
 * Runs a countdown that survives leaving the screen by saving, under a per-screen tag, the
 * remaining millis and the wall-clock time of the stop. When the screen comes back, the time spent
 * away is subtracted and a new CountDownTimer runs from what is left. Otherwise the saved keys are
 * cleared and the listener is told the countdown finished. A lifecycle observer drives the stop
 * and resume for most activities; for LoginSMSActivity state is saved only on destroy and nothing
 * resumes on its own. The timer is started by the caller through startNewCounter.
 */
package com.privilin.etherealsoundelderly.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.privilin.etherealsoundelderly.ui.activity.LoginSMSActivity;

public class TextViewCounter {
    public final static String SHARE_XML = "second_counter";
    public final static String TIME_LEFT = "TIME_LEFT";//上次退出点时间
    public final static long COUNTDOWN_INTERVAL = 1000;
    /**
     * Static, so every instance shares one "second_counter" preferences file; keys are kept apart
     * by tag.
     */
    private static SharedPreferences sp;
    private CountDownTimer countDownTimer;
    private long millisTotal = 0;
    private long millisCurrent = 0;
    private CounterListener counterListener;
    private String tag = "";//界面唯一TAG
    private Context context;

    public TextViewCounter(final FragmentActivity context, final String TAG, long millisInFuture, CounterListener listener) {
        this.millisTotal = millisInFuture;
        this.counterListener = listener;
        this.tag = TAG;
        this.context = context;
        sp = getSharedPreferences(context);

        // Registering the observer does not start counting; startCounterWithTimeLeft only
        // continues a saved countdown.
        context.getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestory() {
                if (context instanceof LoginSMSActivity)
                    onCountStop(TAG);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onStop() {
                if (!(context instanceof LoginSMSActivity))
                    onCountStop(TAG);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                if (!(context instanceof LoginSMSActivity))
                    startCounterWithTimeLeft();
            }
        });
    }

    /**
     * 重新计时
     */
    public void startNewCounter() {
        counterListener.onStart();

        // millisCurrent is used when it holds more than 1001 ms, as after a resume; otherwise
        // counting starts from the full millisTotal.
        long millisinFuture = (getUnFinishedTimeByTag(tag) == 0 ? millisTotal : getUnFinishedTimeByTag(tag));
        countDownTimer = new CountDownTimer(millisinFuture, COUNTDOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisCurrent = millisUntilFinished;
                counterListener.onCount(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Saved state is cleared before the listener hears about the finish.
                onCountDestroy();
                counterListener.onFinish();
            }
        }.start();
    }

    /**
     * 根据剩余时间接着计时
     */
    public void startCounterWithTimeLeft() {
        millisCurrent = sp.getLong(tag, -1);
        // The key built here equals tag + TIME_LEFT. Example: 40000 ms saved and stopped 15000 ms
        // ago gives millisCurrent 25000.
        long timeLeft = System.currentTimeMillis() - getSharedPreferences(context).getLong(tag + "TIME_LEFT", System.currentTimeMillis());
        if (millisCurrent != -1 && timeLeft > 0) { //重新计时
            millisCurrent = millisCurrent - timeLeft;
            // If one interval or less would remain, the stored state is cleared and the listener finishes.
            if (millisCurrent > COUNTDOWN_INTERVAL + 1)
                startNewCounter();
            else {
                onCountDestroy();
                counterListener.onFinish();
            }
        } else {
            onCountDestroy();
        }
    }

    private long getUnFinishedTimeByTag(String tag) {
        // The tag argument is not read; only the shared millisCurrent decides the result.
        return millisCurrent < COUNTDOWN_INTERVAL + 1 ? 0 : millisCurrent;
    }

    /**
     * 倒计时停止
     */
    public void onCountStop(String tag) {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        // State is saved only while more than 1001 ms remain, so a nearly done countdown leaves no
        // saved time.
        if (millisCurrent > COUNTDOWN_INTERVAL + 1) {
            sp.edit().putLong(tag, millisCurrent).commit();
            sp.edit().putLong(tag + TIME_LEFT, System.currentTimeMillis()).commit();
        }
    }

    /**
     * 倒计时结束，清空本地存储
     */
    private void onCountDestroy() {
        // Resetting millisCurrent makes the next startNewCounter use the full millisTotal.
        millisCurrent = 0;
        sp.edit().remove(tag).commit();
        sp.edit().remove(tag + TIME_LEFT).commit();
    }

    private SharedPreferences getSharedPreferences(Context ctx) {
        if (null == sp) {
            sp = ctx.getApplicationContext().getSharedPreferences(SHARE_XML, Context.MODE_PRIVATE);
        }
        return sp;
    }

    public interface CounterListener {
        void onStart();

        void onFinish();

        void onCount(long millisUntilFinished);
    }

}
