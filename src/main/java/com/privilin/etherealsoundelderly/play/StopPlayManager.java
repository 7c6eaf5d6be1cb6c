/*
 * Keeps one process-wide sleep timer that stops playback after a number of minutes or after a
 * number of tracks. stop_time holds the remaining milliseconds, and -1 means no timer is set.
 * Callers feed progress through tick(), which is throttled and posted to a main-looper handler.
 * The handler either recomputes the remaining time from the queued tracks or subtracts the passed
 * amount, then reports onCountDown or fires onType(3) when time runs out. Track-based timers are
 * rebuilt by onListChange and onPlayModeChange and shortened by playOneOver as each track ends.
 */
package com.privilin.etherealsoundelderly.play;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.play.engine.AlbumPlayListData;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.library.util.YLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StopPlayManager 
{
	private static final String TAG = "StopPlayManager";

	private static StopPlayManager manager;
	/**
	 * Lazily creates the singleton on first call; destroyInstance drops it, so the next call
	 * builds a fresh one with no listeners.
	 */
	public static StopPlayManager getInstance() 
	{
		if (manager == null) 
		{
			manager = new StopPlayManager();
		}
		return manager;
	}

	public static void destroyInstance()
    {
        if (manager != null)
        {
        	manager.release();
			manager = null;
        }
    }


	private long stop_time = -1;// 定时停止时间
	/**
	 * The alarm's length when it was set, passed to onCountDown as total.
	 */
	private long total_time = -1;
	
	/**
	 * One queued track for a track-count timer; time is the duration string converted to
	 * milliseconds and is summed to get the remaining time.
	 */
	private class EpBean
	{
		String id;
		long time;
		String duration;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public long getTime() {
			return time;
		}

		public void setTime(long time) {
			this.time = time;
		}

		public String getDuration() {
			return duration;
		}

		public void setDuration(String duration) {
			this.duration = duration;
		}
	}

	/**
	 * A non-empty list marks a track-count timer, and an empty list marks a minute timer; the
	 * handler chooses its countdown rule on this basis.
	 */
	private List<EpBean> epList = new ArrayList<EpBean>();// 定时停止的曲目

	/**
	 * Reset to -2 whenever the timer is cancelled or ends; the shown code only stores and returns
	 * it.
	 */
	private int ui_sign = -2;
	public int getUi_sign() {
		return ui_sign;
	}

	public void setUi_sign(int ui_sign) {
		this.ui_sign = ui_sign;
	}
	
	/**
	 * Public entry to onType, so passing 2 or 3 also clears the timer state before listeners are
	 * told.
	 */
	public void setType(int type) {
		this.onType(type);
    }

	public interface IStopPlayUICallback 
	{
		/**
		 * @param onTick 毫秒
		 */
		void onCountDown(long onTick, long total);

		void onType(int type);
	}
	
	private List<IStopPlayUICallback> listeners = new ArrayList<IStopPlayUICallback>();

	private void release() 
	{
		listeners.clear();
		stop_time = -1;
		total_time = -1;
		// Discards pending tick messages so a queued countdown cannot fire after the instance is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
	}
	
	private void onTick(long onTick) 
	{
		for (int i = 0; i < listeners.size(); i ++)
		{
			if (listeners.get(i) != null) 
			{
				listeners.get(i).onCountDown(onTick, total_time);
			}
		}
	}
	
	/**
	 * Arms a timer for stop_Ep tracks, starting from the current one, and reports it at once
	 * through tick(0); the 250 ms throttle in tick can skip that first report.
	 */
	public void addAlarm(int stop_Ep) 
	{
		this.cancelAlarm();
		this.setEpAlarm(stop_Ep);
		tick(0);
	}
	
	/**
	 * Fills epList according to the play mode, then sets the remaining time to the sum of their
	 * durations minus the current position. Exceptions are only printed; when this runs from
	 * addAlarm, stop_time is then left at the -1 that cancelAlarm set.
	 */
	private void setEpAlarm(int stop_Ep) 
	{
		try 
		{
			AlbumPlayListData data = (AlbumPlayListData) MyPlayer.getInstance().getPlayListData();
			int type = MyPlayer.getInstance().getPlayMode();

			List<AlbumInfoBean.AlbumSongInfo> oldepList = data.getPlayList();

			epList.clear();
			
			if (type == PlayMode.PLAY_MODE_LIST_CYCLE) 
			{
				// 获取当前列表和播放曲目
				for (int i = data.getPlayIndex(); i < data.getPlayIndex() + stop_Ep && !oldepList.isEmpty(); i ++) 
				{
					EpBean epBean = new EpBean();
					epBean.setId(oldepList.get(i % oldepList.size()).getId());
					epBean.setDuration(oldepList.get(i % oldepList.size()).getDuration());
					epBean.setTime(TimerUtils.formatToMillisecond(epBean.getDuration()));
					epList.add(epBean);
				}
			}
			else if (type == PlayMode.PLAY_MODE_CYCLE
					|| type == PlayMode.PLAY_MODE_RANDOM) 
			{
				EpBean epBean = new EpBean();
				epBean.setId(data.getCurPlayData().getId());
				epBean.setDuration(data.getCurPlayData().getDuration());
				epBean.setTime(TimerUtils.formatToMillisecond(epBean.getDuration()));
				epList.add(epBean);
			}
			else if (type == PlayMode.PLAY_MODE_ORDER) 
			{
				// 获取当前就列表和播放曲目
				for (int i = data.getPlayIndex(); i < data.getPlayIndex() + stop_Ep; i ++) 
				{
					if (i < oldepList.size()) 
					{
						EpBean epBean = new EpBean();
						epBean.setId(oldepList.get(i).getId());
						epBean.setDuration(oldepList.get(i).getDuration());
						epBean.setTime(TimerUtils.formatToMillisecond(epBean.getDuration()));
						epList.add(epBean);
					}
					else
					{
						break;
					}
				}
			}

			long t = 0;
			for (int i = 0; i < epList.size(); i ++) 
			{
				t = t + epList.get(i).getTime();
			}

			// getCurrentPosition is scaled by 1000 here, which treats it as seconds. For example,
			// tracks of 180 000 and 240 000 ms at position 30 give 420 000 - 30 000 = 390 000 ms.
			stop_time = t - MyPlayer.getInstance().getCurrentPosition() * 1000L;// 定时距离播放结束的毫秒时间
			total_time = stop_time;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	// 获取音频的时长
	private int getDurtion(String playUrl) 
	{
		MediaPlayer player = new MediaPlayer();
		int time = 0;
		try 
		{
			player.setDataSource(playUrl);
			player.prepare();
			time = player.getDuration();
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		return time;
	}
	
	/**
	 * Arms a minute timer: 30 minutes gives 30 * 60 * 1000 = 1 800 000 ms. The handler then counts
	 * it down by the amounts passed to tick.
	 */
	public void addAlarmMin(int stop_Min) 
	{
		this.cancelAlarm();

		stop_time = stop_Min * 60 * 1000;// 定时距离

		total_time = stop_time;

		onTick(stop_time);
	}
	
	/**
	 * Clears both timer kinds, and onType(2) tells listeners that the timer was cancelled.
	 */
	public void cancelAlarm() 
	{
		stop_time = -1;
		total_time = -1;
		epList.clear();
		setUi_sign(-2);
		onType(2);
	}
	
    boolean hasAlarm() 
    {
		return stop_time >= 0;
	}

	private long lastTickTime = -1;

	/**
	 * Drops calls that arrive within 250 ms of the last one that was accepted. It does nothing at
	 * all unless a timer is set.
	 */
	public void tick(final int position) 
	{
		if (hasAlarm()) 
		{
			long curTickTime = SystemClock.elapsedRealtime();
			if (curTickTime-lastTickTime < 250) return;
			else lastTickTime = curTickTime;

			Message msg = new Message();
			msg.what = 0;
			msg.arg1 = position;
			handler.sendMessage(msg);
		}
	}

	// 当播放列表发生变化时调用此函数
	public void onListChange() 
	{
		if (this.hasAlarm() && ListUtils.isValid(epList)) 
		{
			setEpAlarm(epList.size());
		}
	}

	// 当播放模式改变时，调用此函数
	public void onPlayModeChange(int mode) 
	{
		// Only a switch to random mode is handled: the queue collapses to the current track, as
		// setEpAlarm does in that mode.
		if (mode == PlayMode.PLAY_MODE_RANDOM && this.hasAlarm() && ListUtils.isValid(epList)) 
		{
			setEpAlarm(1);
		}
	}
	
	/**
	 *当单个音频结束的时候会调到这个方法， 判断是否停止播放
     */
	public void playOneOver() 
	{
		YLog.d("StopPlayManager playOneOver " + hasAlarm());
		if (hasAlarm() && ListUtils.isValid(epList)) 
		{
			epList.remove(0);
			recalculateEpTime(false);
		}
	}

	/**
	 * Returns the remaining milliseconds, or 0 when no timer is set.
	 */
	public long getCountDownDur(){
		if(hasAlarm()){
			return stop_time;
		}else{
			return 0;
		}
	}

	/**
	 * Runs on the main looper, so listener callbacks always arrive on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			if (ListUtils.isValid(epList)) 
			{
				recalculateEpTime(true);
			}
			else
			{
				stop_time = stop_time - msg.arg1;
			}

			YLog.d("StopPlayManager stop_time " + stop_time);
			
			// A negative value means time is up; onType(3) then resets the state and notifies the
			// listeners.
			if (stop_time < 0)
			{
				// 定时到的
				onType(3);
			} 
			else
			{
				onTick(stop_time);
			}
		}
	};

	/**
	 * Sets stop_time to the total of the queued durations, minus the current position when isTick
	 * is true. If the queue is empty, the total is 0, or the result is negative, it fires
	 * onType(3) and the timer ends.
	 */
	private void recalculateEpTime(boolean isTick) 
	{
		if (ListUtils.isValid(epList)) 
		{
			long t = 0;
			for (int i = 0; i < epList.size(); i ++) 
			{
				t = t + epList.get(i).getTime();
			}

			if (t > 0) 
			{
				stop_time = t;// 定时距离播放结束的时间
				if (isTick )
				{
					stop_time = stop_time - MyPlayer.getInstance().getCurrentPosition() * 1000L;// 定时距离播放结束的毫秒时间
				}
				if (stop_time >= 0)
				{
					return;
				}
			}
		}
		onType(3);
	}

	/**
	 * Types 2 and 3 end the timer and reset all of its state before listeners are called. Other
	 * types are only forwarded.
	 */
	private void onType(int type)
	{
		if (type == 3 || type == 2)
		{
			stop_time = -1;
			total_time = -1;
			setUi_sign(-2);
		}

		for (int i = 0; i < listeners.size(); i ++)
		{
			if (listeners.get(i) != null)
			{
				listeners.get(i).onType(type);
			}
		}
	}

	/**
	 * Ignores duplicates, so a listener added twice is still notified once.
	 */
	public void addListener(IStopPlayUICallback listener)
	{
		if (!listeners.contains(listener))
		{
			listeners.add(listener);
		}
	}

	public void removeListener(IStopPlayUICallback listener)
	{
		if (listeners.contains(listener))
		{
			listeners.remove(listener);
		}
	}


}
