/*
 * Turns headset and media-button broadcasts into player commands. Next, previous, play and pause
 * keys act on release. For the headset hook, presses within 500 ms of each other are counted in
 * clickMode, and one message delayed by 1000 ms is rescheduled on each press. When that message
 * fires, it plays or pauses on one press, skips forward on two and goes back on three, then resets
 * the count. The counters and handler are static, so they survive across the receiver instances
 * the system creates per broadcast.
 */
package com.privilin.etherealsoundelderly.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import cn.soltetro.utils.LogUtils;

import com.privilin.library.util.YLog;

/**
 * 耳机按键控制
 */
public class WiredControler extends BroadcastReceiver 
{
	
	private static final String TAG = "WiredControler";

	static int clickMode = 0;//点击的模式
	private static long lastClickTime = 0;
    /**
     * The click action runs after the default dispatch, and it runs only for message 10009.
     */
    private static Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void dispatchMessage(Message msg)
		{
			super.dispatchMessage(msg);
			if (msg.what == 10009)
			{
				YLog.i(TAG + (" handler click mode " + clickMode));
				// A count above 2 matches no case, so the message only resets the count to 0.
				switch (clickMode) 
				{
					case 0:
						if (!MyPlayer.getInstance().isPlaying())
						{
							MyPlayer.getInstance().play();
						}
						else
						{
							MyPlayer.getInstance().mPause();
						}
						break;
					case 1:
						MyPlayer.getInstance().playNext();
						break;
					case 2:
						MyPlayer.getInstance().playPre();
						break;
				}
				clickMode = 0;
			}
		}
	};
	private long delayTime = 500;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String intentAction = intent.getAction();

		final KeyEvent event;
		event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
		YLog.i(TAG + (" onReceive " + intentAction + "-" + event.getKeyCode()));

		int keyAction = event.getAction();
		int keyCode = event.getKeyCode();
		LogUtils.x("--"+"keyAction "+"--"+keyAction+"--"+ " keyCode "+keyCode);
		if (Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) 
		{
			// 79, 88, 87, 126 and 127 are the Android KeyEvent codes for HEADSETHOOK,
			// MEDIA_PREVIOUS, MEDIA_NEXT, MEDIA_PLAY and MEDIA_PAUSE. Key-down events are ignored,
			// so each press acts only once.
			if (keyCode==79) 
			{
				if (keyAction==KeyEvent.ACTION_UP) 
				{
					// When a fourth quick press makes the count 3, this returns without
					// rescheduling. The already pending message then fires, matches no case and
					// resets the count.
					if (getClickMode() > 2)
					{
						return;
					}

					// 延迟处理，以便区分单击、双击、三击
					Message msg = new Message();
					msg.what = 10009;

					// Removing the earlier pending message means only the last press in a burst
					// triggers the action, 1000 ms after it.
					handler.removeMessages(msg.what);
					handler.sendMessageDelayed(msg, delayTime * 2);
				}
			}
			else if (88 == keyCode)
			{
				if (keyAction == KeyEvent.ACTION_UP)
				{
					MyPlayer.getInstance().playPre();
				}
			}
			else if (87 == keyCode)
			{
				if (keyAction == KeyEvent.ACTION_UP)
				{
					MyPlayer.getInstance().playNext();
				}
			}
			
			if (127 == keyCode) 
			{
				LogUtils.x("--"+"暂停");
				if (keyAction == KeyEvent.ACTION_UP) 
				{
					MyPlayer.getInstance().mPause();// 为耳机事件
				}
			}
			
			if (126 == keyCode) 
			{
				LogUtils.x("--"+"播放");
				if (keyAction == KeyEvent.ACTION_UP) 
				{
					MyPlayer.getInstance().play();// 为耳机事件
				}
			}
		}

	}

	/**
	 * Counts a press as a repeat when it comes within 500 ms of the previous one. For example,
	 * presses at 0, 300 and 700 ms give counts 0, 1 and 2, which selects the previous track.
	 */
	private int getClickMode()
	{
		long curClickTime = System.currentTimeMillis();
		YLog.i("WiredControler getClickMode last " + lastClickTime + " cur " + curClickTime);
		if (curClickTime - lastClickTime <= delayTime)
		{
			clickMode ++;
		}

		lastClickTime = curClickTime;
		return clickMode;
	}

}
