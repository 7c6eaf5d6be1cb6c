/*
 * Coordinates playback on its own thread by pairing a data-supplier thread with a decoder thread
 * chosen for the play type: 1 for on-demand MP3, 2 for live streams, 3 for recorded files. The run
 * loop calls runTask to build the threads, then parks on waitForRestart until restart or Stop
 * wakes it; after a restart it stops and discards both threads so the next runTask builds fresh
 * ones from the current seek and URL. Pause and Resume forward to both threads and share the pause
 * flag and the waitForPause monitor with the loop. Live failures go through changeUrl, which posts
 * a delayed message to pHandler that calls restart(false). The static ProduceListData and
 * ParserUrl build the candidate URL list and split a URL into fields of PlayEngineData.
 */
package cn.soltetro.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.soltetro.bean.SolteTro_ItemPayload;
import cn.soltetro.protocol.PlayUrlData;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Timer;

/**
 * Single use: Stop sets stop and nothing shown clears it, and a Java Thread can only be started
 * once, so a fresh manager is needed after a stop.
 */
public class PlayEngineManager extends Thread
{	
	/**
	 * Shared with the supplier and decoder threads; for live play runTask overwrites data.url_t
	 * and ParserUrl fills its host, port and path fields.
	 */
	private PlayEngineData       data = null;
	private boolean stop = false;
	/**
	 * Local pause flag; isPause only reads it when no decoder thread exists.
	 */
	private boolean pause = false;
	/**
	 * The decoder and supplier are created only when null, and the run loop nulls both after every
	 * wake-up, so each restart cycle rebuilds them.
	 */
	private DataDecodeThread    dataDecodeThread = null;
	private DataSupportBaseThread	dataSupportThread = null;

	/**
	 * Unlike the other two threads this one is not cleared on restart, only when the loop stops,
	 * so the recorder created in the first live cycle is reused by later cycles.
	 */
	private DataRecordBaseThread dataRecordBaseThread = null ;
	private PlaybackEngine playbackEngine;
	/**
	 * The run thread waits here after each runTask; restart and Stop notify it.
	 */
	private Object waitForRestart;
	/**
	 * The run thread waits here while paused; Resume and Stop notify it.
	 */
	private Object waitForPause;

	/**
	 * A data-type value that the live supplier's getDataType can return; it selects the WMA
	 * decoder and recorder in the live switch.
	 */
	private static final int WMA_FORMAT = 353 ;
	public static final int DOWNLOAD_TYPE_MP3 = 0 ;
	public static final int DOWNLOAD_TYPE_HLS_AAC = 1 ;

	/**
	 * Data-type codes returned by the suppliers' getDataType or by getRecordDataType and matched
	 * in runTask's switches.
	 */
	public static final int LIVE_TYPE_MP3 = 1000 ;
	public static final int LIVE_TYPE_AAC = 1001 ;
	public static final int LIVE_TYPE_SHOUT = 1002 ;
	public static final int LIVE_TYPE_SHOUT_RECONNECT = 1003 ;
	public static final int LIVE_TYPE_RA = 1004 ;

	public static final int RECORD_TYPE_WMA = 1005 ;
	public static final int RECORD_TYPE_FLV = 1006 ;
	public static final int RECORD_TYPE_RA = 1007 ;
	public static final int LIVE_TYPE_PLS_RECONNECT = 1008 ;
	public static final int RECORD_TYPE_AAC= 1009 ;

	/**
	 * Upper bound, in seconds, of the reconnect delay computed by gControllerDelay.
	 */
	public static final int MaxDelayTime  = 30;

	public static final int SOCKET_TIMEOUT = 15000;

	/**
	 * Start position as a fraction of the total size; a value of 1 or more is treated as the end
	 * and reported as finished instead of played.
	 */
	public double seek;

	/**
	 * Does not start the thread; the caller must call start. A null player is replaced by a new
	 * PlaybackEngine, and start becomes the initial seek fraction.
	 */
	public PlayEngineManager(PlaybackEngine player, PlayEngineData data, double start)
	{
		this.data = data ;

		if (player == null)
			this.playbackEngine = new PlaybackEngine() ;
		else
			this.playbackEngine = player ;
		this.seek = start;
		waitForRestart = new Object();
		waitForPause = new Object();
	}

	/**
	 * Counts MsgRestart messages; mHandler resets it after every 15th.
	 */
	public int m_ConnectNums = 0;
	/**
	 * A live stream paused longer than this many milliseconds is rebuilt on Resume instead of
	 * resumed.
	 */
	private int MAX_TIMEOUT = 10000; //10s

	/**
	 * Prefers the decoder's own pause state, since the decoder can be paused by runTask before it
	 * starts.
	 */
	public boolean isPause() {
		if (dataDecodeThread != null) {
			return dataDecodeThread.isPause();
		} else {
			return pause;
		}
	}

	/**
	 * Pausing does not wake or block the run thread; the pause flag is only checked at the top of
	 * the loop, after the next restart. Any recording in progress is finalized here.
	 */
	public void Pause()
	{
		pause = true;
		LogUtils.x2("---Pause() "+pause);

		if(checkTimer != null){
			 checkTimer.cancel();
			 checkTimer = null;
		}

		//重置重连标志变量声明
		this.playbackEngine.reconnectCount = 0;
		// Resume compares the current time against this to decide between resuming and rebuilding
		// a live stream.
		pauseTime = System.currentTimeMillis();
		
		playbackEngine.SendPlayState(8);

		if (dataSupportThread != null)
		{
			dataSupportThread.Pause();
		}
		if (dataDecodeThread != null)
		{
			dataDecodeThread.Pause();
		}

		// Besides finishing any recording, StopToRecord always sends a UI message, so every pause
		// sends one too.
		StopToRecord();
	}

	public DataDecodeThread getDecodeThread(){
		return dataDecodeThread ;
	}

	private long pauseTime = 0;
	/**
	 * Releases a run thread parked on waitForPause before deciding how to continue.
	 */
	public void Resume()
	{
		pause = false;
		
		//重置重连标志变量声明
		this.playbackEngine.reconnectCount = 0;
		playbackEngine.SendPlayState(3);
		
		ObjectUtils.NotifyAll(waitForPause);

		// Live streams only: for example, a pause of 12000 ms exceeds the 10000 ms limit, so
		// instead of resuming the old threads the UI is told to clear its buffer and
		// restart(false) makes the run loop rebuild both threads.
		if (data.playType_t == 2 && System.currentTimeMillis() - pauseTime > MAX_TIMEOUT){
			playbackEngine.DemandSendMsgToUI(1000, 1, 6);
			//清空缓冲，重新访问资源
			playbackEngine.DemandSendMsgToUI(1000, 1, 16);
			restart(false);
		} else {
			if (dataDecodeThread != null)
			{
				dataDecodeThread.Resume();
			}
			if (dataSupportThread != null)
			{
				dataSupportThread.Resume();
			}
		}
	}
	
	/**
	 * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
	 * that constructs the manager. MsgWhatSENDSTOP only forwards a UI message; MsgRestart counts
	 * toward a restart.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case MsgWhatSENDSTOP:
				playbackEngine.DemandSendMsgToUI(1000, 1, 6);
				break;
			case MsgRestart:
				m_ConnectNums++;
				LogUtils.DebugLog("PlayEngineManager m_ConnectNums " + m_ConnectNums + "pause " + pause);
				// Every 15th MsgRestart either restarts with position recovery, when playing, or
				// cancels checkTimer when paused, so a paused player is not restarted by these
				// messages.
				if(m_ConnectNums >= 15){
					m_ConnectNums = 0;
					if(!pause)
						restart(true);
					else{
						if(checkTimer != null) {
							checkTimer.cancel();
							checkTimer = null;
						}
					}
				}
				break;
			}
		}

	};

	/**
	 * Public and assigned outside this class; cancelled when the run loop starts, on Pause, and
	 * when MsgRestart reaches 15 while paused.
	 */
	public Timer checkTimer;

	/**
	 * Raises its own priority, clears the duration and packet counters, then loops: wait while
	 * paused, exit when stopped, otherwise build threads and wait for a restart.
	 */
	@Override
	public void run()
	{
		CommUtils.setThreadPriorityHigh();
		if(checkTimer != null){
			checkTimer.cancel();
			checkTimer = null;
		}

		playbackEngine.m_durationTime = 0 ;// 对音频参数的清空
		playbackEngine.m_packetNums = 0 ;

		while (true)
		{
			// The stop check keeps a Stop that arrives while paused from leaving the thread
			// blocked here; Stop also notifies this monitor.
			if(pause && !stop)
			{
				ObjectUtils.Wait(waitForPause);
			}
			// The only exit: both threads are stopped, recording is finished, and any pending
			// delayed reconnect is removed before the thread ends.
			if (stop)
			{
				if (dataDecodeThread != null)
				{
					dataDecodeThread.Stop();
					dataDecodeThread = null ;
				}
				if (dataSupportThread != null)
				{
					dataSupportThread.Stop();
					LogUtils.DebugLog("playEngineManager Stop by playEngineManager");
					dataSupportThread = null;
				}

				StopToRecord();
				if (dataRecordBaseThread != null) {
					dataRecordBaseThread = null;
				}
				
				gCancelDelayHide(); //防止已经停止播放，再reconnect
				
				return;
			}
			try
			{
				// runTask returns once the threads are built or an error is reported; on fatal
				// errors it calls Stop itself, which the check below then sees.
				runTask() ;

				synchronized (waitForRestart) {
					// Skips the wait if stop is already set, for example by runTask's own error
					// paths, so the loop goes straight to the stop branch.
					if (!stop)
						ObjectUtils.Wait(waitForRestart);
				}

				// Reached after restart or Stop; both threads are discarded so the next runTask
				// starts them again with the updated seek or URL.
				if (dataDecodeThread != null)
				{
					dataDecodeThread.Stop();
					dataDecodeThread = null ;
				}
				if (dataSupportThread != null)
				{
					dataSupportThread.Stop();
					LogUtils.DebugLog("PlayEngineManager Stop and Restart");
					dataSupportThread = null;
				}
			}catch (Exception e)
			{
				// An exception only logs and repeats the loop, which checks pause and stop again
				// and then calls runTask.
				LogUtils.PST(e);
			}
		}
	}

	/**
	 * Stores protocol, container and audio type on playbackEngine.heartPara.
	 */
	private void setHeartPara(String protocol, String container, String audio_Content){
		playbackEngine.heartPara.protocol = protocol;
		playbackEngine.heartPara.container = container;
		playbackEngine.heartPara.audio_Content = audio_Content;
	}

	public void runTask() {
		// Cleared at the start of each cycle so an error from the previous cycle does not carry
		// over.
		playbackEngine.errorType = 0 ;

		switch (data.playType_t) {
			case 1: { // mp3 stream or file
				// The supplier is created with the current seek fraction; after a restart the
				// field is null, so a new seek set by seek() or restart(true) takes effect.
				if (dataSupportThread == null) {
					dataSupportThread = new DownloadMp3Thread(playbackEngine, data);
					((DownloadMp3Thread) dataSupportThread).setSeek(seek);
					// Paused before start so a thread built while the manager is paused never
					// begins fetching.
					if (pause)
						dataSupportThread.Pause();
					dataSupportThread.start();
				}

				// Only DOWNLOAD_TYPE_MP3 is accepted; any other type reports -2 to the UI and
				// stops the manager.
				int ret = ((DataSupportDemandThread)dataSupportThread).getDataType();
				LogUtils.DebugLog("PlayEngineManager ret " + ret);
				switch (ret) {
					case DOWNLOAD_TYPE_MP3:
						if(CommUtils.isLocalFile(data.url_t)){
							setHeartPara("local","mp3","mp3");
							// A missing local file is reported as playback finished rather than as
							// an error.
							if(!CommUtils.isExistsByFile(data.url_t)){
								playbackEngine.SendPlayFinishState();
								return ;
							}
						}else
							setHeartPara("http", "mp3","mp3");
						if (dataDecodeThread == null) {
							dataDecodeThread = new DecodeMp3Thread(this, playbackEngine, data);
							if (pause)
								dataDecodeThread.Pause();
							dataDecodeThread.start();
						}
						break;

					default:
						playbackEngine.DemandSendMsgToUI(1000, 1, -2);
						Pause();
						Stop();
						return;
				}

				break;
			}

			case 2: { // live stream
				// Rebuilds the candidate list and plays its first entry; an empty result reports
				// -10 and returns, leaving the run thread parked until restart or Stop.
				data.url_t = ProduceListData(playbackEngine, data);
				if (TextUtils.isEmpty(data.url_t)) {
					playbackEngine.DemandSendMsgToUI(1000, 1, -10);
					return;
				}
				// The return code is ignored; the call fills data.m_protocol, m_host, m_port and
				// m_path for the supplier.
				ParserUrl(playbackEngine, data, data.url_t, "");
				LogUtils.x("hls data.url_t " + data.url_t);
				// Loops only for LIVE_TYPE_SHOUT_RECONNECT; every other result returns from
				// runTask.
				while (!stop) {
					if (dataSupportThread == null) {
						dataSupportThread = new DataSupportLiveThread(playbackEngine, data);
						dataSupportThread.start();
					}
					int ret = dataSupportThread.getDataType();
					LogUtils.x("PlayEngineManager bf format " + ret);
					// A negative type of -2 stops playback for good; any other negative type goes
					// to changeUrl, which schedules a delayed reconnect.
					if (ret < 0) {
						if (ret == -2) {
							playbackEngine.DemandSendMsgToUI(1000, 1, -2);
							Pause();
							Stop();
							return;
						}
						changeUrl();
						return;
					}
					switch (ret) {
						// The current supplier is dropped and the URL reparsed from
						// data.m_shoutcastUrl, with data.m_host as the fourth argument, before a
						// new supplier is built on the next pass.
						case LIVE_TYPE_SHOUT_RECONNECT:
							dataSupportThread.Stop();
							dataSupportThread = null;
							LogUtils.DebugLog("PlayEngineManager Stop by playEngineManager");
							ParserUrl(playbackEngine, data, data.m_shoutcastUrl, data.m_host);
							continue;
						case LIVE_TYPE_MP3:
							LogUtils.DebugLog("PlayEngineManager LIVE_TYPE_MP3");
							if(dataDecodeThread == null){
								dataDecodeThread = new DecodeLiveMp3Thread(this, playbackEngine, data);
								dataDecodeThread.start();
							}
							// isRecording may have been set by StartToRecord before any recorder
							// existed; in that case the new recorder starts its file immediately.
							if (dataRecordBaseThread == null) {
								dataRecordBaseThread = new DataFlvRecord(playbackEngine, data);
								if (isRecording)
									StartToRecord();
							}

							((DataSupportLiveThread) dataSupportThread).setRecordThread(dataRecordBaseThread);
							break;
						case LIVE_TYPE_SHOUT:
							LogUtils.DebugLog("PlayEngineManager LIVE_TYPE_SHOUT");
							if (dataDecodeThread == null) {
								dataDecodeThread = new DecodeMp3Thread(this, playbackEngine, data);
								if (pause)
									dataDecodeThread.Pause();
								dataDecodeThread.start();
							}

							if (dataRecordBaseThread == null) {
								dataRecordBaseThread = new DataMp3Record(playbackEngine, data);
								if (isRecording)
									StartToRecord();
							}

							((DataSupportLiveThread) dataSupportThread).setRecordThread(dataRecordBaseThread);
							break;
						case LIVE_TYPE_AAC:
							LogUtils.x("PlayEngineManager LIVE_TYPE_AAC");
						if(dataDecodeThread == null){
							dataDecodeThread = new DecodeLiveAACThread(this, playbackEngine, data);
							dataDecodeThread.start();
						}
						if (dataRecordBaseThread == null) {
							dataRecordBaseThread = new DataFlvRecord(playbackEngine, data);
							if (isRecording)
								StartToRecord();
						}

						((DataSupportLiveThread) dataSupportThread).setRecordThread(dataRecordBaseThread);
						break;
						case LIVE_TYPE_RA: {
							LogUtils.DebugLog("PlayEngineManager LIVE_TYPE_RA");
							if (dataDecodeThread == null) {
								dataDecodeThread = new DecodeLiveRAThread(this, playbackEngine, data);
								dataDecodeThread.start();
							}

							if (dataRecordBaseThread == null) {
								dataRecordBaseThread = new DataRARecord(playbackEngine, data);
								if (isRecording)
									StartToRecord();
							}

							((DataSupportLiveThread) dataSupportThread).setRecordThread(dataRecordBaseThread);
							break;
						}
						case WMA_FORMAT: {
							LogUtils.DebugLog("PlayEngineManager WMA_FORMAT isRecording " + isRecording);
							if (dataDecodeThread == null) {
								dataDecodeThread = new DecodeWmaThread(this, playbackEngine, data);
								dataDecodeThread.start();
							}

							if (dataRecordBaseThread == null) {
								dataRecordBaseThread = new DataWmaRecord(playbackEngine, data);
								if (isRecording)
									StartToRecord();
							}

							((DataSupportLiveThread) dataSupportThread).setRecordThread(dataRecordBaseThread);

							break;
						}
						default:
							playbackEngine.DemandSendMsgToUI(1000, 1, -2);
							Pause();
							Stop();
							return;
					}
					LogUtils.DebugLog("PlayEngineManager protocol " + playbackEngine.heartPara.protocol + "container "+ playbackEngine.heartPara.container + "audio_Content " + playbackEngine.heartPara.audio_Content);
					return;
				}
				break;
			}

			// Recorded file: a seek of 1 or more, or a missing file, reports the end of playback
			// instead of opening anything.
			case 3: { // recorded file
				if(seek >= 1){
					Pause();
					playbackEngine.SendPlayFinishState();
					return;
				}
				if (!CommUtils.isExistsByFile(playbackEngine.m_record_FileFullPath)){
					playbackEngine.SendPlayFinishState();
					return ;
				}
				// Picks the supplier by sniffing the file; -1 or a type without a branch below
				// reports -2 and stops.
				int type = getRecordDataType() ;
				LogUtils.DebugLog("PlayEngineManager playbackEngine.m_record_FileFullPath " + playbackEngine.m_record_FileFullPath);
				String audioContent = "mp3";
				String container = "" ;
				if (!stop) {
					if (dataSupportThread == null) {
						LogUtils.DebugLog("PlayEngineManager type " + type + " seek " + seek);
						if (type == RECORD_TYPE_WMA)
						{
							container = "asf";
							dataSupportThread = new WmaRecordThread(playbackEngine, data);
							((WmaRecordThread) dataSupportThread).setSeek(seek);
							dataSupportThread.start();
						}
					else if (type == RECORD_TYPE_FLV)
					{
						container = "flv";
						dataSupportThread = new FlvRecordThread(playbackEngine ,data) ;
						((FlvRecordThread)dataSupportThread).setSeek(seek);
						dataSupportThread.start() ;
					}
					else if (type == RECORD_TYPE_RA)
					{
						container = "ra";
						dataSupportThread = new RARecordThread(playbackEngine ,data) ;
						((RARecordThread)dataSupportThread).setSeek(seek);
						dataSupportThread.start() ;
					}
					else{
					playbackEngine.DemandSendMsgToUI(1000,1,-2);
					Pause();
					Stop();
					return ;
					}
				}

				// The decoder follows the type the supplier reports, not the container sniffed
				// above; container only labels heartPara and the log.
				int st = dataSupportThread.getDataType() ;

				switch (st)
				{
					case LIVE_TYPE_MP3:
						LogUtils.DebugLog("PlayEngineManager LIVE_TYPE_MP3");
						setHeartPara("local",container,"mp3");
						if (dataDecodeThread == null)
						{
							dataDecodeThread = new DecodeLiveMp3Thread(this, playbackEngine, data);
							dataDecodeThread.start();
						}
						break ;
					case RECORD_TYPE_RA:
						LogUtils.DebugLog("PlayEngineManager RECORD_TYPE_RA");
						setHeartPara("local",container,"ra");
						if (dataDecodeThread == null)
						{
							dataDecodeThread = new DecodeLiveRAThread(this, playbackEngine, data);
							dataDecodeThread.start();
						}
						audioContent = "ra";

						break ;
				case RECORD_TYPE_WMA:
					LogUtils.DebugLog("PlayEngineManager Record Wma");
					audioContent = "wma";
					setHeartPara("local",container,"wma");
					if (dataDecodeThread == null)
					{
						dataDecodeThread = new DecodeWmaThread(this, playbackEngine, data);
						dataDecodeThread.start();
					}
					break ;
				case LIVE_TYPE_AAC:
						audioContent = "aac";
						setHeartPara("local",container,"aac");
						if(dataDecodeThread == null){
							dataDecodeThread = new DecodeLiveAACThread(this, playbackEngine, data);
							dataDecodeThread.start();
						}

					break ;
				default :
					playbackEngine.DemandSendMsgToUI(1000,1,-2);
					Pause();
					Stop();
					return ;
				}
				LogUtils.DebugLog("PlayEngineManager protocol local" +"container "+ container + "audio_Content " + audioContent);
				}

				break ;
			}
			default:
				playbackEngine.DemandSendMsgToUI(1000,1,-2);
				Pause();
				Stop();
				return ;
		}
	}

	/**
	 * With on true and an on-demand MP3 download running, the resume fraction is recomputed from
	 * the decoder's seek position plus playbackEngine.sourceDataLen over the download's total size
	 * before the run thread is woken; with on false the current seek is kept.
	 */
	public void restart(boolean on){
		if (on){
			if (dataDecodeThread != null && dataSupportThread != null && dataSupportThread instanceof DownloadMp3Thread)
			{
				DownloadMp3Thread dThread = (DownloadMp3Thread) dataSupportThread;
				dThread.Stop();
				if (dThread.getTotalSize() > 0){
					seek = (dataDecodeThread.getSeekPos() + playbackEngine.sourceDataLen)
							/ dThread.getTotalSize();
					// Adds 0.001 before the end test, so a position of 0.9995 becomes 1.0005 and
					// is reported as finished instead of restarted.
					seek = seek + 0.001;
					if (seek >= 1){
						Pause();
						playbackEngine.SendPlayFinishState();
						return;
					}
				}
			}
		}
		LogUtils.DebugLog("--restart");
		// Wakes the run loop, which then stops and discards both threads and calls runTask again.
		ObjectUtils.NotifyAll(waitForRestart);
	}
    
    public boolean isStop()
    {
    	return stop;
    }
    
    /**
     * Records the request to record; it may be set before a recorder exists, and runTask honours
     * it when creating one.
     */
    private boolean isRecording = false ;
	public void StartToRecord()
	{
		isRecording = true ;
		LogUtils.DebugLog("PlayEngineManager StartToRecord dataRecordBaseThread " + dataRecordBaseThread);

		if (dataRecordBaseThread != null){
			LogUtils.DebugLog("PlayEngineManager StartToRecord createFile()");
			dataRecordBaseThread.createFile();
		}
	}

	/**
	 * Asks the recorder itself rather than isRecording, so it is false until a recorder exists.
	 */
	public boolean isRecord(){
		if (dataRecordBaseThread != null)
			return dataRecordBaseThread.isRecord();
		else
			return false;
	}
	
	public void StopToRecord()
	{
		// produceFile is only called when a recording was requested, so repeated calls do not
		// finalize twice.
		if(isRecording){
		isRecording = false ;
			if (dataRecordBaseThread != null){
				LogUtils.DebugLog("PlayEngineManager StopToRecord produceFile()");
				dataRecordBaseThread.produceFile();
			}
		}
		playbackEngine.DemandSendMsgToUI(1000, 5, 7);

	}

	/**
	 * Stops and interrupts both threads but leaves the fields set; the run loop nulls them in its
	 * stop branch after the notifications below wake it from either monitor.
	 */
	public void Stop()
	{
		LogUtils.DebugLog("playenginemanager  -- stop,造成重新启动");
		stop = true;
		if(dataDecodeThread != null)
		{
			dataDecodeThread.Stop();
			dataDecodeThread.interrupt() ;
		}
		if (dataSupportThread != null)
		{
			dataSupportThread.Stop();
			dataSupportThread.interrupt() ;
		}

		ObjectUtils.NotifyAll(waitForRestart);
		ObjectUtils.NotifyAll(waitForPause);
		
		playbackEngine.SendPlayState(6);
		playbackEngine.SendPlayState(8);
	}
	
	/**
	 * A target of 1 or more is reported as finished. Otherwise both threads are stopped; for play
	 * types 1 and 3 the new fraction is stored and the run loop rebuilds them, while other types
	 * get no restart here.
	 */
	public void seek(double seek){
		if(seek>=1){
			Pause();
    		playbackEngine.SendPlayFinishState();
    		return;
		}
		if (dataDecodeThread != null){
			dataDecodeThread.Stop();
		}
		if (dataSupportThread != null) {
			dataSupportThread.Stop();
		}
		if (data.playType_t == 1) {
			this.seek = seek;
			restart(false);
		}
		if (data.playType_t == 3){
			this.seek = seek;
			restart(false);
		}
	}
	
	/**
	 * Returns 0 unless an on-demand decoder exists.
	 */
	public int getDemandWholeTime()
	{
		if(dataDecodeThread != null && data.playType_t == 1)
			return dataDecodeThread.getDemandWholeTime();
		else
			return 0;
	}
	
	/**
	 * The supplier is cast to the demand or record-file supplier according to play type; live play
	 * and a missing supplier give 0.
	 */
	public int getTotalSize()
	{
		if (dataSupportThread != null)
		{
			if (data.playType_t == 1)
				return ((DataSupportDemandThread)dataSupportThread).getTotalSize();
			else if (data.playType_t == 3)
				return ((DataSupportRecordFileThread)dataSupportThread).getTotalSize();
		}
		return 0;
	}
	
	public int getSeekPos()
	{
		if(dataSupportThread != null && data.playType_t == 1)
			return ((DataSupportDemandThread)dataSupportThread).getSeekPos();
		else
			return 0;
	}
	
	/**
	 * A payload with a negative errorcode is still returned to the caller. On live play it drops
	 * both threads and schedules a reconnect; on other types the code is sent to the UI and
	 * playback stops.
	 */
	public SolteTro_ItemPayload getBuffer(int timeout_ms){
		if (dataSupportThread != null) {
			SolteTro_ItemPayload payload = dataSupportThread.getBuffer(timeout_ms);
			if (payload != null && payload.errorcode < 0){
				if(data.playType_t == 2){
					changeUrl();
				}else{
					playbackEngine.DemandSendMsgToUI(1000,1,payload.errorcode);
					Pause();
					LogUtils.DebugLog("getBuffer -- stop");
					Stop();
				}
			}
			return payload;
		}

		return null;
	}


	/**
	 * changeProtocol is called before Stop so the supplier can switch protocol first. Pending
	 * reconnects are removed before a new one is scheduled, so only one delayed restart is ever
	 * queued.
	 */
	private void changeUrl(){
		// 释放掉 dataDecodeThread dataSupportThread
		if (dataDecodeThread != null)
		{
			dataDecodeThread.Stop();
			dataDecodeThread = null ;
		}
		if (dataSupportThread != null)
		{
			dataSupportThread.changeProtocol();
			LogUtils.DebugLog("PlayEngineManager RECONNECT Url " + data.url_t);
			dataSupportThread.Stop();
			LogUtils.DebugLog("playEngineManager Stop by playEngineManager");
			dataSupportThread = null;
		}
		
		gCancelDelayHide();//防止切换服务器时并发问题
		
		gControllerDelay();
	}

	/**
	 * Exponential backoff in whole seconds: reconnectCount 0 to 4 gives 1, 2, 4, 8 or 16 seconds,
	 * and 5 or more gives MaxDelayTime, 30. For example, count 3 waits 8 seconds and posts the
	 * message 8000 ms later.
	 */
	private void gControllerDelay()
	{
		long nettime;//sec秒

		if(playbackEngine.reconnectCount<5){
			nettime = (long) Math.pow(2, playbackEngine.reconnectCount); // 2^0s+2^1s+2^2s+2^3s+2^4s
		}else{
			nettime = MaxDelayTime;
		}
		if(nettime > MaxDelayTime)
			nettime = MaxDelayTime;

		// Tells the UI how many seconds remain until the reconnect attempt.
		playbackEngine.SendPlayInfo(1, (int)nettime);
		
		pHandler.sendEmptyMessageDelayed(RECONNECT_DELAY_MESSAGE, nettime*1000);
	}
    
	private void gCancelDelayHide(){
        pHandler.removeMessages(RECONNECT_DELAY_MESSAGE);
	}
	
	/**
	 * The only what-value pHandler acts on.
	 */
	private final int RECONNECT_DELAY_MESSAGE = 1;

    /**
     * Like mHandler, bound to the Looper of the constructing thread. A delayed reconnect either
     * wakes the run loop, which rebuilds the candidate list and threads, or, if the manager was
     * stopped meanwhile, clears any remaining reconnect messages.
     */
    private Handler pHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			LogUtils.DebugLog("PlayEngineManager RECONNECT_DELAY_MESSAGE +stop " + stop);
			if (msg.what == RECONNECT_DELAY_MESSAGE) {
				if (stop) {
					gCancelDelayHide();
					return;
				}
				restart(false);
			}

			super.handleMessage(msg);
		}
    };

	/**
	 * what-codes handled by mHandler.
	 */
	public static final int MsgWhatSENDSTOP = 100;
	public static final int MsgRestart = 101;
	
	/**
	 * Detection order: confirm_MediaFormat result 10 gives WMA and 11 gives FLV, then a path
	 * containing ".aac" after its first character gives AAC, then a first text line containing
	 * "RA=1" gives RA. Anything else, or any exception, gives -1.
	 */
	private int getRecordDataType(){
		try
    	{
			int audioMode = 0 ;
			FileInputStream is = new FileInputStream(playbackEngine.m_record_FileFullPath);
			DataInputStream dis=new DataInputStream(is);
			byte[] buf = new byte[16] ;
			// read may fill fewer than 16 bytes for a short file; the rest of buf stays zero.
			dis.read(buf);
			audioMode = playbackEngine.confirm_MediaFormat(buf);
			LogUtils.DebugLog("PlayEngineManager audioMode = " + audioMode);

			dis.close();
			is.close();
			if(audioMode==10)
				return RECORD_TYPE_WMA;
			else if(audioMode==11)
				return RECORD_TYPE_FLV;
			else if (playbackEngine.m_record_FileFullPath.indexOf(".aac") > 0)
				return RECORD_TYPE_AAC ;
			else{
				// Opens the file again, so the first line is read from the start, not after the 16
				// bytes already consumed.
				InputStreamReader isr = new InputStreamReader(new FileInputStream(playbackEngine.m_record_FileFullPath));
				BufferedReader br=new BufferedReader(isr);
				String mimeTypeLine = br.readLine();
				br.close();
				if (mimeTypeLine != null && mimeTypeLine.indexOf("RA=1") >= 0)
				{
					return RECORD_TYPE_RA ;
				}
			}
		}
    	catch (Exception e)
    	{
    		LogUtils.PST(e);
    	}

		return -1 ;
	}

	/**
	 * Appends scheme variants of every source URL to playbackEngine.playUrlList, which is not
	 * cleared here. A source entry with no scheme before "://" makes the method return an empty
	 * string at once, keeping what was appended so far.
	 */
	public static String ProduceListData(PlaybackEngine playbackEngine, PlayEngineData data){
		int i, j;
		// With no list supplied, the single data.url_t is used as the only source.
		if (data.playUrlList == null || data.playUrlList.size() == 0){
		    data.playUrlList = new ArrayList<PlayUrlData>();
		    PlayUrlData puData = new PlayUrlData();
            puData.url = data.url_t;
            data.playUrlList.add(puData);
        }
		LogUtils.DebugLog("changeurl data.playUrlList.size() " + data.playUrlList.size());
		// Groups by source: each URL contributes its own scheme first, then the other two of http,
		// mms and rtsp; an rtmp source is added three times as rtmp.
		if (data.m_OrderByProtocol){
		        for (i = 0; i < data.playUrlList.size(); i++) {
				PlayUrlData pUrlData = data.playUrlList.get(i);
				 int ipos = pUrlData.url.indexOf("://");
			        if (ipos <= 0)
			        {
			            return "";
			        }
			        String m_protocol = pUrlData.url.substring(0, ipos);
				    String urladderss = pUrlData.url.substring(ipos + 3, pUrlData.url.length());
				    if (CommUtils.existIgnoreCase(m_protocol, "http")) {
					    PlayUrlData puData = new PlayUrlData();
						puData.url = "http://" + urladderss;
                        puData.fluency = pUrlData.fluency ;
					    playbackEngine.playUrlList.add(puData);
                        puData = new PlayUrlData();
                        puData.url = "mms://" + urladderss;
                        puData.fluency = pUrlData.fluency ;
                        playbackEngine.playUrlList.add(puData);
                        puData = new PlayUrlData();
                        puData.url = "rtsp://" + urladderss;
                        puData.fluency = pUrlData.fluency ;
                        playbackEngine.playUrlList.add(puData);
				    }
				    else if (CommUtils.existIgnoreCase(m_protocol, "mms")) {
					    PlayUrlData puData = new PlayUrlData();
						puData.url = "mms://" + urladderss;
                        puData.fluency = pUrlData.fluency ;
					    playbackEngine.playUrlList.add(puData);
                        puData = new PlayUrlData();
                        puData.url = "http://" + urladderss;
                        puData.fluency = pUrlData.fluency ;
                        playbackEngine.playUrlList.add(puData);
                        puData = new PlayUrlData();
                        puData.url = "rtsp://" + urladderss;
                        puData.fluency = pUrlData.fluency ;
                        playbackEngine.playUrlList.add(puData);
				    }
				    else if (CommUtils.existIgnoreCase(m_protocol, "rtsp")) {
					    PlayUrlData puData = new PlayUrlData();
						puData.url = "rtsp://" + urladderss;
                        puData.fluency = pUrlData.fluency ;
					    playbackEngine.playUrlList.add(puData);
                        puData = new PlayUrlData();
                        puData.url = "http://" + urladderss;
                        puData.fluency = pUrlData.fluency ;
                        playbackEngine.playUrlList.add(puData);
                        puData = new PlayUrlData();
                        puData.url = "mms://" + urladderss;
                        puData.fluency = pUrlData.fluency ;
                        playbackEngine.playUrlList.add(puData);
				    }
                    else if (CommUtils.existIgnoreCase(m_protocol, "rtmp")) {
                        PlayUrlData puData = new PlayUrlData();
                        puData.url = "rtmp://" + urladderss;
                        puData.fluency = pUrlData.fluency ;
                        playbackEngine.playUrlList.add(puData);
                        puData = new PlayUrlData();
                        puData.url = "rtmp://" + urladderss;
                        puData.fluency = pUrlData.fluency ;
                        playbackEngine.playUrlList.add(puData);
                        puData = new PlayUrlData();
                        puData.url = "rtmp://" + urladderss;
                        puData.fluency = pUrlData.fluency ;
                        playbackEngine.playUrlList.add(puData);
                    }
			}
		}else{
		for(j = 0 ;j < 3 ;j++){
		for (i = 0; i < data.playUrlList.size(); i++) {
			PlayUrlData pUrlData = data.playUrlList.get(i);
			int ipos = pUrlData.url.indexOf("://");
		        if (ipos <= 0)
		        {
		            return "";
		        }
		        String m_protocol = pUrlData.url.substring(0, ipos);
			    String urladderss = pUrlData.url.substring(ipos + 3, pUrlData.url.length());
				LogUtils.DebugLog("changeurl m_protocol " + m_protocol + " i: " + i + " j " + j);

			if (j == 0) {
				if (CommUtils.existIgnoreCase(m_protocol, "http")) {
					PlayUrlData puData = new PlayUrlData();
					puData.url = "http://" + urladderss;
					puData.fluency = pUrlData.fluency;
					playbackEngine.playUrlList.add(puData);
				}
				if (CommUtils.existIgnoreCase(m_protocol, "mms")) {
					PlayUrlData puData = new PlayUrlData();
					puData.url = "mms://" + urladderss;
					puData.fluency = pUrlData.fluency;
					playbackEngine.playUrlList.add(puData);
				}
				if (CommUtils.existIgnoreCase(m_protocol, "rtsp")) {
					PlayUrlData puData = new PlayUrlData();
					puData.url = "rtsp://" + urladderss;
					puData.fluency = pUrlData.fluency;
					playbackEngine.playUrlList.add(puData);
				}
                if (CommUtils.existIgnoreCase(m_protocol, "rtmp")) {
                    PlayUrlData puData = new PlayUrlData();
                    puData.url = "rtmp://" + urladderss;
                    puData.fluency = pUrlData.fluency;
                    playbackEngine.playUrlList.add(puData);
                }
			}

			if (j == 1) {
				if (CommUtils.existIgnoreCase(m_protocol, "http")) {
					PlayUrlData puData = new PlayUrlData();
					puData.url = "mms://" + urladderss;
					puData.fluency = pUrlData.fluency ;
					playbackEngine.playUrlList.add(puData);
				}
                if (CommUtils.existIgnoreCase(m_protocol, "mms")) {
                    PlayUrlData puData = new PlayUrlData();
                    puData.url = "http://" + urladderss;
                    puData.fluency = pUrlData.fluency;
                    playbackEngine.playUrlList.add(puData);
                }
				if (CommUtils.existIgnoreCase(m_protocol, "rtsp")) {
					PlayUrlData puData = new PlayUrlData();
					puData.url = "http://" + urladderss;
					puData.fluency = pUrlData.fluency;
					playbackEngine.playUrlList.add(puData);
				}
                if (CommUtils.existIgnoreCase(m_protocol, "rtmp")) {
                    PlayUrlData puData = new PlayUrlData();
                    puData.url = "rtmp://" + urladderss;
                    puData.fluency = pUrlData.fluency;
                    playbackEngine.playUrlList.add(puData);
                }
			}

			if (j == 2) {
				if (CommUtils.existIgnoreCase(m_protocol, "http")) {
					PlayUrlData puData = new PlayUrlData();
					puData.url = "rtsp://" + urladderss;
					puData.fluency = pUrlData.fluency;
					playbackEngine.playUrlList.add(puData);
				}
                if (CommUtils.existIgnoreCase(m_protocol, "mms")) {
                    PlayUrlData puData = new PlayUrlData();
                    puData.url = "rtsp://" + urladderss;
                    puData.fluency = pUrlData.fluency;
                    playbackEngine.playUrlList.add(puData);
                }
				if (CommUtils.existIgnoreCase(m_protocol, "rtsp")) {
					PlayUrlData puData = new PlayUrlData();
					puData.url = "mms://" + urladderss;
					puData.fluency = pUrlData.fluency;
					playbackEngine.playUrlList.add(puData);
				}
                if (CommUtils.existIgnoreCase(m_protocol, "rtmp")) {
                    PlayUrlData puData = new PlayUrlData();
                    puData.url = "rtmp://" + urladderss;
                    puData.fluency = pUrlData.fluency;
                    playbackEngine.playUrlList.add(puData);
                }
			}
		}
		}
		}
		for (int k = 0; k < playbackEngine.playUrlList.size(); k++) {
			LogUtils.DebugLog("changeurl playbackEngine.playUrlList " + playbackEngine.playUrlList.get(k).url);
		}

		// playUrlIndex is incremented, while the URL returned is element 0 of
		// playbackEngine.playUrlList, or data.url_t when that list is empty.
		playbackEngine.playUrlIndex++;
		String usePlayUrl ;
        if (playbackEngine.playUrlList.size() > 0){
    	    usePlayUrl = playbackEngine.playUrlList.get(0).url ;
		}else{
			    usePlayUrl = data.url_t ;
		}
		return usePlayUrl ;
	}
	
	public static int ParserUrl(PlaybackEngine playbackEngine ,PlayEngineData data, String url, String userAgent){
		// Reset on every call; only rtmp raises it to 1.5.
		playbackEngine.coefficient = 1.0;

		//1.find the position of "://"
	        int ipos = url.indexOf("://");
	        if (ipos <= 0)
	        {
	        	playbackEngine.DemandSendMsgToUI(1000,1,-10);
	            return -100;
	        }
	        //2.get protocol string ex. http
	        data.m_protocol = url.substring(0, ipos);

	        // 3.
	        // Has the end of the string is reached? then it's a faulty URL
	        ipos += 3; //the length of "://"
	        if (ipos >= url.length())
	        {
	        	playbackEngine.DemandSendMsgToUI(1000,1,-10);
	            return -100;
	        }

	        // 4.store the rest of the url
	        String urladderss = url.substring(ipos, url.length());

	        // 5.locate '/' in addres:port/path data if present
	        boolean bHasPort = false;
		String urladderss1 ;
		String host;
		String address;
		String path;
		int port;
	        int icount = urladderss.indexOf("/");
	        if (icount >= 0)
	        {
	            //6. store address:port part and path part
			 urladderss1 = urladderss.substring(0, icount);

	            //7. prepare for port search. Locate the colon in between address and port.
	            int iPos = urladderss1.indexOf(":");
	            //8. :port present ?
	            if (iPos >= 0)
	            {
	                // 9. port search
	                try
	                {
	                    port = CommUtils.convert2int(urladderss1.substring(iPos + 1, urladderss1.length()));
	                }
	                catch (Exception e1)
	                {
	                	playbackEngine.DemandSendMsgToUI(1000,1,-10);
	                    return -200;
	                }
	                address = urladderss1.substring(0, iPos);
	                bHasPort = true;
	            }
	            else //No :port present
	            {
	            	address = urladderss1;
	            	// Without an explicit port, 80 is assumed; the protocol checks below replace
	            	// it for mms and rtsp, so an explicit port 80 on those is also replaced.
	            	port = 80;
	            }
	            path = urladderss.substring(icount + 1, urladderss.length());
	            // host keeps address and port together, as written in the URL.
	            host = urladderss1;
	        }
	        else //only address:port  ex. http://localhost:8080
	        {
	        		int iPos = urladderss.indexOf(":");
			LogUtils.DebugLog("PlayEngineManager icount " + iPos);
	        		if(iPos>=0)
	        		{
	        			address = urladderss.substring(0, iPos);
	        			urladderss1 = urladderss.substring(iPos+1, urladderss.length());
			LogUtils.DebugLog("PlayEngineManager urladderss1 " + urladderss1);

			    icount = urladderss1.indexOf("/");
			    if(icount>=0){
	        			try
			            {
					 	port = CommUtils.convert2int(urladderss1.substring(0, icount));
			            }
			            catch (Exception e)
			            {
			            	playbackEngine.DemandSendMsgToUI(1000,1,-10);
			                return -200;
			            }
					path = urladderss1.substring(icount+1 ,urladderss1.length() );
				    }else{
	        			try
			            {
	        				port = CommUtils.convert2int(urladderss1);
	        				LogUtils.DebugLog("PlayEngineManager port " + port);
		            			path = "";
			            }
			            catch (Exception e1)
			            {
			            	playbackEngine.DemandSendMsgToUI(1000,1,-10);
			                return -200;
			            }
				    }	
				    bHasPort = true;
	        		}else{
					address = urladderss;
					port = 80;
					path = "";
				}
				// Without a slash, host is the whole remainder after "://", port included.
				host = urladderss;
	        }
		data.m_host = host;
		// A localhost address leaves data.m_address at its previous value.
		if(!CommUtils.equalsIgnoreCase(address, "localhost")){
			data.m_address = address;
		}
		data.m_port = "" + port;
		data.m_path = path;
		LogUtils.DebugLog("PlayEngineManager data.m_host " + data.m_host + "data.m_port " + data.m_port + "data.m_path " + data.m_path + " m_address " + data.m_address);
			
	        // if m_protocol is mms the default port id 1755
	        if (data.m_protocol.toLowerCase().equals("mms"))
	        {
	            if (data.m_port.equals("80"))
	            {
	                // we have default port number
	                data.m_port = "1755";
	            }
	        }
	        else if (data.m_protocol.toLowerCase().equals("rtsp"))
	        {
	            if (data.m_port.equals("80"))
	            {
	                // we have default port number
	                data.m_port = "554";
	            }
	        }
	        else if (data.m_protocol.toLowerCase().equals("rtmp"))
	        {
	            // extract the tcUrl and the play parameter
	            playbackEngine.coefficient = 1.5;

		    // For rtmp the default is 1935 whenever no port was written, regardless of the 80
		    // assumed above.
		    if(bHasPort==false){
			data.m_port = "1935";
                    }

	            int lastInd = data.url_t.lastIndexOf("/");
	            if (lastInd <= 0)
	            {
	                return -100;
	            }
	            String sTcUrl = data.url_t.substring(0, lastInd + 1);
	            String m_PlayPara = data.url_t.substring(lastInd + 1, data.url_t.length());
		    int MaxInd = data.m_path.indexOf("/");
		    String m_tcUrl;
		    if(MaxInd > 0)
			m_tcUrl = data.m_path.substring(0, MaxInd + 1);
                    else
                        m_tcUrl = data.m_path;
	            data.m_appPath = m_tcUrl;
	            data.m_tcUrl = sTcUrl;
	            data.m_playPara = m_PlayPara;
	        }
	        else if (!data.m_protocol.toLowerCase().equals("http"))
	        {
	        	playbackEngine.DemandSendMsgToUI(1000,1,-10);
	            return -100;
	        }
	        return 0;
	}

	public void noVoice_toRestart(){
	}

}
