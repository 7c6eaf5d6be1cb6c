/*
 * Plays live, on-demand and recorded audio streams and reports progress to a UI Handler as Message
 * what/arg1/arg2 triples. When UseNewEngine is set, Play, seek, Pause, Stop and the recording
 * calls hand off to a PlayEngineManager thread; Play and seek create that thread and Stop discards
 * it. The other branches work directly on flags, timers and the AudioTrack held here. Two Timers
 * post to m_Backgroundhandler: one advances the current time each second, and the other polls
 * every second until the relevant finish flags read 1, then calls Play again. The finish and stop
 * flags are static, so every instance shares them.
 */
package cn.soltetro.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.soltetro.bean.SolteTro_ItemPayload;
import cn.soltetro.bean.SolteTro_M3u8List;
import cn.soltetro.bean.SolteTro_PcmBlock;
import cn.soltetro.bean.HeartParam;
import cn.soltetro.protocol.PlayUrlData;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mixes per-instance playback state with static flags, a static timer and a static executor that
 * every instance shares; the native methods resolve against the library loaded in the static block
 * below.
 */
public class PlaybackEngine {
	static {
		// Runs once when the class is loaded. If the library cannot be found, class initialisation
		// throws UnsatisfiedLinkError, so no native method here can ever be reached without it.
		System.loadLibrary("internetradio-jni");
	}

	// 使用新的解码引擎
	public static boolean UseNewEngine = true;

	public final int NO_ERROR = 0; // 0 无错误
	public final int URL_FROMAT_ERROR = -100; // URL格式错误
	public final int CONVERT_TYPE_ERROR = -200; // url型转换错误
	public final int UNSUPPORT_PROTOCOL_ERROR = -300; // 不支持的协议
	public static int ProcessPriority = -19;
	
	public double coefficient = 1d;
	public AudioTrack m_audio = null;
	public int PCMLen = 0;
	/**
	 * Default copied into m_demandNeedData by SetPara, so any per-instance change is undone each
	 * time new parameters arrive.
	 */
	public static final int demandNeedData = 10000;
	public int iInitAACDecoder;
	private int gMinBufSize;
	public PlayEngineData para;
	private String m_demandFileNameString = "";
	private String m_demandFilePath = "";
	/**
	 * Static and shared: starting a poll or calling CancelCurrentTimer on any engine cancels the
	 * poll belonging to every other engine.
	 */
	private static Timer m_BackgroundTimer = null;
	private static ExecutorService dataThreadExecutor;

	private static int MaxPoolSize = 2;
	
	/**
	 * The finish flags use 1 for finished or idle. SetPara resets all three to 1, and the
	 * background handler replays only after the flags it checks read 1.
	 */
	private static int m_playThreadFinish = 1;
	/**
	 * 0 means the data channel is still running; the old Stop path stops recording only in that
	 * case.
	 */
	private static int stopFlag = 1;// 判断数据通道是否终止
	private static int m_recordFlag = 0;
	private static boolean stopDecode = false;
	private static boolean stopPcm = false;
	private static int m_dataThreadFinish = 1;// 数据通道是否执行完成
	private static int m_decodeThreadFinish = 1;// 判断解码线程是否完成
	private double m_persent = 0;
	public int m_currentTime = 0;// 当前时间,单位秒
	public int m_playing = 0;
	public int sourceDataLen;
	public int m_capacity;
	public String m_channel_name = "";
	public String m_channel_enname = "";
	public String m_channel_RecordPath = "";
	public String m_channel_ID = "";
	public String myRecordFilePath;
	public String m_record_FileFullPath = "";
	private int m_record_AudioMode = 0;
	private int m_record_AACCurrentTime = 0;
	private int m_record_MP3CurrentTime = 0;
	private int m_record_standardWmaTime = 0;
	private int m_record_RaCurrentTime = 0;
	/**
	 * Static index into the ip array of the getIPbyServer reply; an index past the end of that
	 * array leads to an empty result.
	 */
	public static int indexForgetByName = 0;
	private String m_url = "";
	private int m_nChannels_decoder_t = 0;
	private int m_aacSample_Index = 0;
	private int m_mp3RecordMtaint_t = 0;
	public int errorType = 0;

	/**
	 * Message codes switched on by m_Backgroundhandler; each must differ from the other what
	 * values that handler tests.
	 */
	private final int SEND_DISABLE = 1010;
	private final int SEND_ENABLE = 1011;
	private final int STOP_TO_DECODE_AND_PCM = 1001;
	private final int SEND_MSG_TOUI = 0;
	private final int STOP_FINISH_TOPLAY = 1;
	private final int GET_CURRENT_TIME = 2;
	private final int DEMAND_FINISH = 3;
	private final int STOP_FINISH_TOSEEKPLAY = 102;
	/**
	 * Threshold for sendCapacityToUI; only values above it are reported.
	 */
	private final int MAX_CAPACITY = 1024;
	private final int RECONNECTLIVEMODE = 1000;
	private final int RECONNECTDEMANDMODE = 1001;
	/**
	 * Message code and delay in milliseconds used by gControllerDelay and pHandler for the delayed
	 * reconnect.
	 */
	private final int RECONNECT_DELAY_MESSAGE = 1;
	private final int RECONNECT_DELAY_TIME = 3000;
	private final int MAXPCMRECORDNUMS = 3;

	/**
	 * Leaves para, messageHandler and heartPara null, so SetPara must run before isFromSrvRadio,
	 * SendPlayFinishState or starting a manager.
	 */
	public PlaybackEngine() {

	}
	/**
	 * Picks the input block size from the connection type (16000 on Wi-Fi, else 8000), then
	 * creates a fresh HeartParam and applies the parameters through SetPara. Field initialisers
	 * run before this body, so playUrlList is already non-null.
	 */
	public PlaybackEngine(PlayEngineData para, Handler messageHandler_n, Context context) {
		if (CommUtils.isWifi(context)) {
			INPUT_BUFFER_SIZE = 16000;
		} else {
			INPUT_BUFFER_SIZE = 8000;
		}
		playUrlList.clear();
		heartPara = new HeartParam();
		SetPara(para, messageHandler_n);
	}
	/**
	 * Clears the URL list and its index, then starts a new PlayEngineManager with the current para
	 * and m_persent, so playback begins at the stored position. Play stops any previous manager
	 * first; seek reaches this point only when no manager exists.
	 */
	private void initPlayManagerThread()
	{
		playUrlIndex = 0;
		playUrlList.clear();
		playEngineManager = new PlayEngineManager(this,para,m_persent);
		playEngineManager.start();
	}
	/**
	 * Colon-separated text parsed by getCurTime. SetPara takes it from p.duration and, for an mp3
	 * recording, replaces it with the duration in plain seconds.
	 */
	private String m_TotalDuration = ""; // 点播或录制的总时长
	public int recordFileDuration = 0;// 录制文件的总时长秒
	/**
	 * Runs on a throwaway thread so the caller never waits on the decode thread. It does nothing
	 * if no manager or decode thread exists at that moment.
	 */
	public void setLowerVolume(){
		new Thread(){

			@Override
			public void run() {
				if(playEngineManager != null && playEngineManager.getDecodeThread() != null){
					playEngineManager.getDecodeThread().setVolumeLower();
				}
			}
		}.start();
	}
	/**
	 * Same pattern as setLowerVolume, raising the volume instead.
	 */
	public void setHighVolume(){
		new Thread(){

			@Override
			public void run() {
				if(playEngineManager != null && playEngineManager.getDecodeThread() != null){
					playEngineManager.getDecodeThread().setVolumeHigh();
				}
			}
		}.start();
	}
	/**
	 * Must run before playback starts. It resets the shared finish flags to 1, sets the protocol
	 * flags and audio mode to 0, and copies the URL, channel fields and duration from p.
	 */
	public void SetPara(PlayEngineData p, Handler messageHandler_n) {
		getAddressbyName = 0;
		// Restores the per-instance demand threshold to the static default.
		m_demandNeedData = PlaybackEngine.demandNeedData;
		para = p;
		// 初始化播放时的线程状态
		m_playThreadFinish = 1;
		m_decodeThreadFinish = 1;
		m_dataThreadFinish = 1;
		httpProtocol = 0;
		mmsProtocol = 0;
		rtspProtocol = 0;
		rtmpProtocol = 0;
		m_audioMode = 0;

		// m_url keeps the URL as passed in; for an mp3 recording the block below rewrites p.url_t
		// but leaves m_url unchanged.
		m_url = p.url_t;
		messageHandler = messageHandler_n;

		m_channel_name = p.live_Channel_Name;
		m_channel_RecordPath = p.live_Channel_RecordPath;
		m_channel_enname = p.live_Channel_EnName;
		m_channel_ID = p.live_Channel_ID;
		m_demandTotalTime = 0;
		recordFileDuration = 0;
		m_TotalDuration = p.duration;
		if (p.playType_t == 3)// 录制文件：读取录制参数，mp3录制文件转为点播
		{

			// The full path is the channel's record directory plus the item's file name. The
			// format fields below are converted from the record item with CommUtils.convert2int.
			m_record_FileFullPath = m_channel_RecordPath + "/"
					+ p.recordItemBean.fileName;
			m_record_AudioMode = p.recordItemBean.AudioMode;
			m_record_standardWmaTime = p.recordItemBean.standardWmaTime;
			m_record_AACCurrentTime = p.recordItemBean.aacCurTime;
			m_record_MP3CurrentTime = p.recordItemBean.mp3CurTime;
			m_record_RaCurrentTime = p.recordItemBean.raCurTime;
			wFormatTag = CommUtils
					.convert2int(p.recordItemBean.wFormatTag);
			nChannels = CommUtils.convert2int(p.recordItemBean.nChannels);
			nSamplesPerSec = CommUtils
					.convert2int(p.recordItemBean.nSamplesPerSec);
			nAvgBytesPerSec = CommUtils
					.convert2int(p.recordItemBean.nAvgBytesPerSec);
			nBlockAlign = CommUtils
					.convert2int(p.recordItemBean.nBlockAlign);
			wBitsPerSample = CommUtils
					.convert2int(p.recordItemBean.wBitsPerSample);
			encoudOptPara = CommUtils
					.convert2int(p.recordItemBean.encoudOptPara);
			m_nChannels_decoder_t = p.recordItemBean.nChannels_decoder;
			m_aacSample_Index = p.recordItemBean.aacSample_Index;
			m_mp3RecordMtaint_t = p.recordItemBean.mp3Mtaint;
			m_haveTimeStamp_t = p.recordItemBean.haveTimeStamp;
			
			recordFileDuration = p.recordItemBean.durationSec;
			// The match ignores case, so ".MP3" also counts. Such a recording is then played as an
			// on-demand file (playType_t 1) at its local path, and its total duration becomes
			// plain seconds, which getCurTime reads as a single field.
			if (CommUtils.existIgnoreCase(m_record_FileFullPath, ".mp3")) {
				m_TotalDuration = p.recordItemBean.durationSec + "";
				p.playType_t = 1;
				p.url_t = m_record_FileFullPath;
			}
		}
		// Clears the decode-error marker and the capacity counter so nothing carries over into the
		// new session.
		current_error_type = 0;
		m_capacity = 0;
	}


	// 判断是否为AnyRadio直播的频道
	public boolean isFromSrvRadio() {
		// Reads para, so SetPara must have run first.
		return CommUtils.isFromSrvRadio(para.live_Channel_ID);
	}

	/**
	 * Always returns true, so Play and Pause always pass their verification check.
	 */
	public boolean verifyID() {
		return true;
	}

	/**
	 * Acts only under the new engine and only when a manager exists; it does not clear
	 * m_recordFlag.
	 */
	public void StopToRecord() {
		if (UseNewEngine) {
			if(playEngineManager != null){
				playEngineManager.StopToRecord();
			}
		}
	}
	/**
	 * Under the new engine the manager's state decides, and a missing manager means not recording.
	 * Otherwise the static m_recordFlag decides.
	 */
	public boolean Recording() {
		if (UseNewEngine) {
			if (playEngineManager != null) {
				return playEngineManager.isRecord();
			} else {
				return false;
			}
		} else {
			if (m_recordFlag == 1) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sets m_recordFlag to 1 on both engines, even when no manager exists to start recording.
	 */
	public void StartToRecord() {
		if (UseNewEngine) {
			if(playEngineManager != null){
				playEngineManager.StartToRecord();
			}
		}
		m_recordFlag = 1;
		LogUtils.DebugLog("StartToRecord m_recordFlag:" + m_recordFlag);

	}

	/**
	 * New engine: stops and interrupts the manager and drops the reference, so a later seek builds
	 * a new one. Old path: resets the position, silences audio, raises the stop flags, cancels
	 * both timers and the pending reconnect, and wakes any thread waiting on keyToWaitString while
	 * paused.
	 */
	public void Stop() {
		if (UseNewEngine) {
			if(playEngineManager != null){
				playEngineManager.Stop();
				playEngineManager.interrupt();
				playEngineManager = null;
			}
		} else {
			LogUtils.DebugLog("playbackEngine Stop");
			m_persent = 0;
			m_currentTime = 0;

			StopSound();

			// Recording is stopped only while the data channel is still marked as running.
			if (stopFlag == 0) {
				StopToRecord();
			}
			// Whatever argument it receives, this call also sets the decode stop flag to true and
			// the data stop flag to 1.
			setLiveStopDecodePcm(true);

			CancelCurrentTimer();
			gCancelDelayHide();
			stopRecordFlag = 1;
			if (m_pauseState) {
				synchronized (keyToWaitString) {
					keyToWaitString.notifyAll();
				}
			}
		}
	}

	/**
	 * Cancels any running poll and starts one that fires after 1 s and then every 1 s, each tick
	 * posting STOP_TO_DECODE_AND_PCM. The handler cancels the timer and calls Play once all three
	 * finish flags read 1.
	 */
	private void StopThreadToDecodeAndPcm() {// 每一秒中判断一次数据接收通道是否终止
		TimerTask taskTemp = new TimerTask() {
			public void run() {
				Message messagetemp = new Message();
				messagetemp.what = STOP_TO_DECODE_AND_PCM;
				m_Backgroundhandler.sendMessage(messagetemp);
			}
		};

		if (m_BackgroundTimer != null) {
			m_BackgroundTimer.cancel();
			m_BackgroundTimer = null;
		}
		if (m_BackgroundTimer == null) {
			m_BackgroundTimer = new Timer();
			m_BackgroundTimer.schedule(taskTemp, 1000, 1000);
		}
	}

	/**
	 * Same one-second poll, but posting STOP_FINISH_TOSEEKPLAY, which waits only for
	 * m_dataThreadFinish before calling Play. pHandler starts this poll when the reconnect delay
	 * expires.
	 */
	private void DisConnectToPlay() {
		TimerTask taskTemp = new TimerTask() {
			public void run() {
				Message messagetemp = new Message();
				messagetemp.what = STOP_FINISH_TOSEEKPLAY;
				m_Backgroundhandler.sendMessage(messagetemp);
			}
		};

		if (m_BackgroundTimer != null) {
			m_BackgroundTimer.cancel();
			m_BackgroundTimer = null;
		}
		if (m_BackgroundTimer == null) {
			m_BackgroundTimer = new Timer();
			m_BackgroundTimer.schedule(taskTemp, 1000, 1000);
		}
	}

	/**
	 * Schedules the same poll and message as DisConnectToPlay; the old seek path uses it to replay
	 * after stopping.
	 */
	private void StopToPlay(int what) {
		TimerTask taskTemp = new TimerTask() {
			public void run() {
				Message messagetemp = new Message();
				messagetemp.what = STOP_FINISH_TOSEEKPLAY;
				m_Backgroundhandler.sendMessage(messagetemp);
			}
		};

		if (m_BackgroundTimer != null) {
			m_BackgroundTimer.cancel();
			m_BackgroundTimer = null;
		}
		if (m_BackgroundTimer == null) {
			m_BackgroundTimer = new Timer();
			m_BackgroundTimer.schedule(taskTemp, 1000, 1000);
		}
	}
	/**
	 * Reports only when capacity exceeds MAX_CAPACITY (1024), as what 1000 (MSG_WHAT_PLAY_DEMAND)
	 * with arg1 4 (MSG_ARG1_CAPACITY), then zeroes m_capacity. For example, 1500 is sent and 1024
	 * is not.
	 */
	public void sendCapacityToUI(int capacity) {
		if (capacity > MAX_CAPACITY) {
			DemandSendMsgToUI(1000, 4, capacity);
			m_capacity = 0;
		}
	}

	/**
	 * Creates the shared pool once, with MaxPoolSize (2) threads at normal priority; later calls
	 * return early and keep the existing pool.
	 */
	private static void initDataThreadExecutor() {
		if (dataThreadExecutor != null) {
			return;
		}
		dataThreadExecutor = Executors.newFixedThreadPool(MaxPoolSize, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable runnable) {
				Thread thread = new Thread(runnable);
				thread.setPriority(Thread.NORM_PRIORITY);
				return thread;
			}
		});
	}

	public PlayEngineManager getPlayEngineManager() {
		return playEngineManager;
	}

	public void setCacheMp3(boolean cache) {
		isCache = cache;
	}

	public boolean getCacheMp3() {
		return isCache;
	}

	/**
	 * A percentage of exactly 1 means the end, so Play only reports finish and starts nothing.
	 * Otherwise it stores the position and, under the new engine, stops any existing manager,
	 * tells the UI it is connecting and starts a fresh manager. Returns 0 on every path.
	 */
	public int Play(double persent) {
		if (persent == 1) {
			SendPlayFinishState();
			return 0;
		}
		m_persent = persent;
		// UseNewEngine is static; when it is false, Play only records the position and starts
		// nothing.
		if (UseNewEngine) {
			if (playEngineManager != null) {
				LogUtils.DebugLog("playbackengine Play -- stop");
				playEngineManager.Stop();
				playEngineManager.interrupt();
				playEngineManager = null;
			}
			if (!verifyID()) {
				DemandSendMsgToUI(1000, 1, MSG_ARG2_PLAY_STATE_VERTIFYERROR);
				return 0;
			}
			// Both states pass through DemandSendMsgToUI. While m_Pause is set, the connection
			// state (1) is dropped but the heart connection state (16) is still sent.
			DemandSendMsgToUI(1000, 1, MSG_ARG2_PLAY_STATE_CONNECTION);
			DemandSendMsgToUI(1000, 1, MSG_ARG2_HEART_CONNECTION);
			initPlayManagerThread();
		}
		return 0;
	}

	/**
	 * Posts to m_Backgroundhandler instead of calling SendPlayState directly, so the
	 * enable-seekbar state is sent from that handler's thread.
	 */
	public void SendEnableSeekbar() {
		Message message = new Message();
		message.what = SEND_ENABLE;
		m_Backgroundhandler.sendMessage(message);
	}

	/**
	 * Acts only when a track was set up for playback or recording. It clears both setup flags and
	 * m_playing, so a second call does nothing.
	 */
	private void StopSound() {
		if (iInitAudioFinish == 1 || iInitAudioRecordFinish == 1) {
			m_playing = 0;
			if (m_audio != null) {
				m_audio.pause();
				m_audio.stop();
			}
			iInitAudioFinish = 0;
			iInitAudioRecordFinish = 0;
		}
	}

	/**
	 * Keeps the AudioTrack object, so ResumeSound and ReleaseAudioTrack can still find it.
	 */
	private void PauseSound() {
		if (m_audio != null) {
			m_audio.pause();
			m_audio.stop();
		}
	}

	private void ResumeSound() {
		if (m_audio != null) {
			m_audio.play();
		}
	}

	/**
	 * New engine: stores the position and forwards it, or builds a manager if Stop dropped it, so
	 * the new manager starts at persent.
	 */
	public void seek(double persent) {
		if (UseNewEngine) {
			m_persent = persent;
			if(playEngineManager != null){
				playEngineManager.seek(persent);
			}else{
				initPlayManagerThread();
			}
		} else {
			// Ignores a repeat seek to the same position while the play thread is still running
			// (finish flag 0).
			if (m_persent == persent&&m_playThreadFinish==0) {
				return;
			}
			sendStop = false;
			CancelCurrentTimer();
			// Seeking to 1 sets the time to the total, marks the PCM stop as caused by the end of
			// the demand, and stops without replaying.
			if (persent == 1) {
				m_currentTime = m_demandTotalTime;
				DemandSendMsgToUI(1000, 3, m_currentTime);
				stopPcmByDemandFinish = 1;
				Stop();
				return;
			}
	
			Stop();
	
			m_persent = persent;
	
			// With a known byte length the target is a byte offset; for example, length 4,000,000
			// and persent 0.25 give 1,000,000.
			if (demandMp3Len != -1) {
				seekMP3Pos = m_seekPos = (int) (demandMp3Len * persent);// 如果知道mp3的长度,则通过百分比具体位置
			} else {
				seekMP3Pos = 0;
				m_seekNoLength = 1;
				m_sendTotalTimeToUI = 1;
				// When the length is unknown and the path is a local on-demand path containing
				// "sdcard", the file size becomes the length so the offset can still be computed.
				// A missing file reports MSG_ARG2_DEMAND_FILE_NOTFOUND and returns before any
				// replay.
				if (this.para.playType_t == 1
						&& this.m_url.toLowerCase().indexOf("sdcard") >= 0) {
					m_LocalFile = 1;
					String path = this.m_url;
					File file = new File(path);
					if (!file.exists()) {
						DemandSendMsgToUI(1000, 1, MSG_ARG2_DEMAND_FILE_NOTFOUND);
						return;
					} else {
						demandMp3Len = (int) file.length();
						seekMP3Pos = m_seekPos = (int) (demandMp3Len * persent);
					}
				}
			}
	
			// The replay waits for the one-second poll, which calls Play once the data thread
			// reports finished.
			StopToPlay(102);
		}
	}
	/**
	 * Only the new engine reacts. m_Pause is stored even when no manager exists, and
	 * DemandSendMsgToUI then filters out connecting, buffering and failure states until
	 * Pause(false).
	 */
	public void Pause(boolean bPause) {
		if (UseNewEngine) {
			if (!verifyID()) {
				DemandSendMsgToUI(1000, 1, MSG_ARG2_PLAY_STATE_VERTIFYERROR);
				return;
			}
			m_Pause = bPause;
			if(playEngineManager != null){
				if(m_Pause){
					playEngineManager.Pause();
				}else{
					playEngineManager.Resume();
				}
			}
		}
	}

	private int m_LocalFile = 0;
	/**
	 * When true, the old Stop path wakes threads waiting on keyToWaitString so they can see the
	 * stop.
	 */
	private Boolean m_pauseState = false;
	private String keyToWaitString = ""; // 线程锁对象
	private boolean m_Pause = false;
	private final int TIMEOUTFORPCM = 5000;
	private int timeoutForPcm = 0;
	private int lastSourceDataLen = 0;
	/**
	 * Sets stopPcm from the argument but always sets the decode stop to true and the data stop to
	 * 1, so passing false clears only the PCM flag.
	 */
	private void setLiveStopDecodePcm(boolean stop) {
		stopPcm = stop;
		setLiveStopDecode(true);
		setLiveStopData(1);
		LogUtils.DebugLog("PlaybackEngine setLiveStopDecodePcm stopPcm="
				+ stopPcm);
	}

	private void setLiveStopDecode(boolean stop) {
		stopDecode = stop;
		LogUtils.DebugLog("PlaybackEngine setLiveStopDecode stopDecode="
				+ stopDecode);
	}

	private void setLiveStopData(int stop) {
		stopFlag = stop;
		LogUtils.DebugLog("PlaybackEngine setLiveStopData stopFlag=" + stopFlag);
	}

	/**
	 * Releases the track and nulls m_audio, so InitAudio builds a new track next time.
	 */
	private void ReleaseAudioTrack() {
		if (m_audio != null) {
			LogUtils.DebugLog("playback ReleaseAudioTrack");
			m_audio.release();
			m_audio = null;
		}
	}

	public int m_demandFinish = 0;
	private SolteTro_PcmBlock itemPcm = null;
	private int duration = 0;

	public byte[] flvRealFile = null;
	private int stopPcmByDemandFinish = 0;
	public int m_limitTime = 3;
	private int loop = 1;

	// ///////////////////////////////MP3 ROUTINES///////////////////////
	private DataInputStream mp3Din = null;
	private File mp3File = null;
	/**
	 * -1 means the on-demand length is unknown; seek uses this to choose between a computed offset
	 * and the local-file fallback.
	 */
	private int demandMp3Len = -1;
	private int seekMP3Pos = 0; // seek请求
	private int m_seekPos = 0;
	public int bitrate_mp3 = 1;
	public float moreData = 0;
	public int frame_size = 0, frame_size_mp3 = 0;
	private int gMaxPcmNums = 10;
	/**
	 * Multiplier applied to the platform's minimum AudioTrack buffer in InitAudio.
	 */
	private int gMinBufNums = 10;

	private int demandDataThreadFinish = 1;
	private int m_demandTotalTime = 0;
	public int m_demandNeedData = demandNeedData;
	/**
	 * UI handler; DemandSendMsgToUI and SendHeartParaToUI send nothing while it is null.
	 */
	private Handler messageHandler = null;
	public int isEncypt = 0;

	public byte[] fourBytes = new byte[4];

	// 播放状态常量
	public static final int MSG_WHAT_PLAY_ERROR = -1; // 错误，根据arg2判断具体的错误类型

	/**
	 * what code for state and capacity messages, where arg1 selects the kind.
	 * MSG_WHAT_PLAY_DEMAND_TIME instead carries current and total seconds in arg1 and arg2.
	 */
	public static final int MSG_WHAT_PLAY_DEMAND = 1000;
	public static final int MSG_WHAT_PLAY_DEMAND_TIME = 1001;
	// 播放状态
	public static final int MSG_ARG1_PLAY_STATE = 1;
	// arg2
	public static final int MSG_ARG2_PLAY_STATE_FAILED = -1; // 错误消息
	public static final int MSG_ARG2_PLAY_STATE_UNSUPPORT = -2;
	/** 录制文件未发现 */
	public static final int MSG_ARG2_RECORD_FILE_NOTFOUND = -3;
	/** 解码错误 */
	public static final int MSG_ARG2_PLAY_DECODE_ERROR = -5;
	/** 录制文件解码错误 */
	public static final int MSG_ARG2_RECORD_FILE_ERROR = -6;
	/** 直播播放地址格式错误 */
	public static final int MSG_ARG2_LIVE_URL_FORMAT_ERROR = -7;
	/** 点播文件未发现 */
	public static final int MSG_ARG2_DEMAND_FILE_NOTFOUND = -8;
	/** 录制文件结束 */
	public static final int MSG_ARG2_RECORD_FILE_FINISH = -9;
	/** 播放地址错误 */
	public static final int MSG_ARG2_PLAY_URL_ERROR = -10;
	/** 验证错误 */
	public static final int MSG_ARG2_PLAY_STATE_VERTIFYERROR = -101;
	/** 播放线程释放 */
	public static final int MSG_ARG2_PLAY_STATE_STOP = 6;

	public static final int MSG_ARG2_PLAY_STATE_CONNECTION = 1;
	public static final int MSG_ARG2_PLAY_STATE_INTERACTION = 2;
	public static final int MSG_ARG2_PLAY_STATE_BUFFERING = 3;
	public static final int MSG_ARG2_PLAY_STATE_PLAYING = 4;
	public static final int MSG_ARG2_RECORD_STOP = 7;
	public static final int MSG_ARG2_PLAY_STATE_PAUSE = 8;
	/**
	 * Together with finish and stop, this state makes DemandSendMsgToUI pause the audio track.
	 */
	private static final int MSG_ARG2_PLAY_STATE_SEEK = 10;
	// 播放时间
	public static final int MSG_ARG1_TOTAL_DURATION = 0;
	/**
	 * These share the numbers 2 and 3 with MSG_ARG1_BUFFER_TIME_CHANGE and
	 * MSG_ARG1_BUFFER_SIZE_CHANGE, so the number alone does not say which one is meant.
	 */
	public static final int MSG_ARG1_FILE_LENGTH = 2;// 文件长度
	public static final int MSG_ARG1_CURRENT_TIME = 3;// mp3当前播放位置
	public static final int MSG_ARG1_BUFFER_TIME_CHANGE = 2;
	public static final int MSG_ARG1_BUFFER_SIZE_CHANGE = 3;

	public static final int MSG_ARG1_CAPACITY = 4;

	private int IsBuffering = 1;// 判断是否在缓冲的常量

	private int m_intSize = 0;
	public static final int MSG_ARG2_PLAY_STATE_STOPING = 5;
	public static final int MSG_ARG2_HEART_CONNECTION = 16;
	public static final int MSG_ARG2_DISABLE_SEEKBAR = 17;
	public static final int MSG_ARG2_ENABLE_SEEKBAR = 18;// seek之后设为可用
	public static final int MSG_ARG1_REPEAT_CONNECT = 1;
	public static final int MSG_ARG2_PLAY_STATE_BUFFER_START = 14;
	public static final int MSG_ARG2_PLAY_STATE_BUFFER_END = 15;
	public static final int MSG_ARG2_PLAY_STATE_FIRSTPLAY = 13;
	public static final int MSG_ARG1_RECORD_STATE = 5;
	public int checksumLen;

	public int nBlockAlign, nChannels_decoder, nAvgBytesPerSec, nSamplesPerSec,
			wBitsPerSample, encoudOptPara, nChannels, wFormatTag;

	public int aacSample_Index;

	public long AACTimeStamp = 0;
	public long AACTimeLastStamp = 0;

	public int payloadLen, packetLen;

	public int m_bufferTime = 0;

	public int cbSize, challenge2Len, challengeLen, RtspHeaderLen;

	private String currentAddress = "";// 当前正在维护的地址
	public int timeStamp = -1;
	public int m_packetNums;
	
	private int m_sendTotalTimeToUI = 0;

	private boolean sendStop = true;

	public int m_audioMode = 0;

	private int m_seekNoLength = 0;

	private int stopRecordFlag = 0;

	public int mHourlast, mMinutelast, mSecBegin, mMinuteBegin, mHourBegin;

	public int m_durationTime = 0;

	public int m_BitRate = 0;

	private String subAddressDemandString = "";

	public static final int MSG_ARG2_PLAY_STATE_SLOW_NET_RATE = 11;

	public static final int MSG_ARG1_NET_RATE = 12;

	private long m_demand_wmaDuration;
	private long m_demand_wmaFileSize;
	private long m_demand_wmaPacketNums;
	private int m_demand_wmaBitrate;

	public static final int MSG_ARG1_BITPERSEC = 14;

	public int m_recordPacketLen;
	private FileOutputStream fosRecord = null;
	private int m_recordParaFlag = 0;
	private long maxFileSize = 0;

	public int raAsfHeaderLength = 0;

	public static final int MSG_WHAT_PLAY_INFO = 1002;	
	private int m_haveTimeStamp_t;

	/**
	 * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
	 * that builds the engine. Timer threads post here so that state checks and replays run on that
	 * thread.
	 */
	private Handler m_Backgroundhandler = new Handler() {
		public void handleMessage(Message msg) {
			LogUtils.DebugLog("MeidaPlay m_Backgroundhandler " + msg.what);
			switch (msg.what) {
			case SEND_MSG_TOUI:
				// Reports the stop state (6) only after both the mp3 connect thread and the demand
				// data thread have marked themselves finished.
				if (connectMp3DataFinish == 1 && demandDataThreadFinish == 1) {
					if (m_BackgroundTimer != null) {
						m_BackgroundTimer.cancel();
						m_BackgroundTimer = null;
					}
					DemandSendMsgToUI(1000, 1, 6);
				}

				break;
			case STOP_FINISH_TOPLAY:
				LogUtils.DebugLog("playbackEngine STOP_FINISH_TOPLAY m_dataThreadFinish="
								+ m_dataThreadFinish);
				// Waits for all three finish flags. If stopPcm was set in the meantime, it only
				// drops the pending reconnect instead of replaying.
				if (m_decodeThreadFinish == 1 && m_playThreadFinish == 1
						&& m_dataThreadFinish == 1) {
					if (m_BackgroundTimer != null) {
						m_BackgroundTimer.cancel();
						m_BackgroundTimer = null;
					}
					LogUtils.DebugLog("ReStart Play");
					if (stopPcm) {
						gCancelDelayHide();
						break;
					}
					Play(m_persent);
				}

				break;
			case SEND_DISABLE:
				SendPlayState(MSG_ARG2_DISABLE_SEEKBAR);
				break;
			case SEND_ENABLE:
				SendPlayState(MSG_ARG2_ENABLE_SEEKBAR);
				break;
			case STOP_FINISH_TOSEEKPLAY:
				LogUtils.DebugLog("playbackEngine STOP_FINISH_TOSEEKPLAY m_dataThreadFinish="
								+ m_dataThreadFinish);
				// Seek and reconnect replays wait only for the data thread.
				if (m_dataThreadFinish == 1) {
					if (m_BackgroundTimer != null) {
						m_BackgroundTimer.cancel();
						m_BackgroundTimer = null;
					}
					LogUtils.DebugLog("ReStart Play");
					Play(m_persent);

				}

				break;
			case STOP_TO_DECODE_AND_PCM:
				LogUtils.DebugLog("playbackEngine STOP_TO_DECODE_AND_PCM m_playThreadFinish ="
								+ m_playThreadFinish
								+ "m_decodeThreadFinish = "
								+ m_decodeThreadFinish);
				if (m_decodeThreadFinish == 1 && m_playThreadFinish == 1
						&& m_dataThreadFinish == 1) {
					if (m_BackgroundTimer != null) {
						m_BackgroundTimer.cancel();
						m_BackgroundTimer = null;
					}
					Play(m_persent);
				}

				break;
			case GET_CURRENT_TIME:

				// Counts seconds only while audio is playing, so paused or buffering time is not
				// added.
				if (m_playing == 1) {
					m_currentTime++;
				}
				// seek's old path sets sendStop to false, after which ticks still count but
				// nothing is reported. With recordFileDuration 120 and a count of 121, the clamp
				// below sends 120/120.
				if (sendStop) {
					if (m_currentTime >= recordFileDuration) {// 规避解码出来的数据不是正好的情况
						m_currentTime = recordFileDuration;
					}
					DemandSendMsgToUI(MSG_WHAT_PLAY_DEMAND_TIME,
							m_currentTime, recordFileDuration);
					// In audio mode 1007, the clamp makes the count land exactly on the duration,
					// which stops playback and reports finish.
					if (m_audioMode == 1007) {
						LogUtils.DebugLog("PlayEngineManager recordFileDuration: "
								+ " " + recordFileDuration + " " + "m_currentTime" + " " +  m_currentTime);
						if (m_currentTime == recordFileDuration) {
							Stop();
							SendPlayFinishState();
						}
					}
				}

				break;
			case DEMAND_FINISH:

				LogUtils.DebugLog("playbackEngine Finish :" + "seekMP3Pos: "
						+ seekMP3Pos + " " + "demandMp3Len:"
						+ demandMp3Len + "stopFlag: " + stopFlag);
				LogUtils.DebugLog("playbackEngine Finish :" + "seekMP3Pos: "
						+ seekMP3Pos + " " + "demandMp3Len:"
						+ demandMp3Len + "m_playing: " + m_playing);
				// End of the demand stream: stops data, decode and PCM, sets the time to the total
				// and marks that PCM stopped because of the end.
				setLiveStopData(1);
				setLiveStopDecodePcm(true);
				m_currentTime = m_demandTotalTime;
				DemandSendMsgToUI(1000, 3, m_currentTime);

				stopPcmByDemandFinish = 1;
				break;

			default:
				break;
			}

		}
	};
	private boolean isCache = true;
	private Vector<SolteTro_PcmBlock> iMP3BufBlocks = new Vector<SolteTro_PcmBlock>();
	private int connectMp3DataFinish = 1;
	private int blockDecodeMp3 = 0;
	private int mp3FileReadDataLength = 0;
	/**
	 * The constructor overwrites this with 16000 or 8000; mallocBytes logs any request larger than
	 * it.
	 */
	private int INPUT_BUFFER_SIZE = 16000;// 默认mp3块数据的大小

	private int get_ID3_Pos = 0;
	private int id3_pos = 0;// ID3偏移量
	private int bufferingFirstMp3Data = 1;

	public byte[] wmaHeader = null;
	public int wmaHeaderLen = 0;
	private int iInitWmaDec = 0;
	public int flvStandardTimeStamp = 0;
	public String raAsfHeader = "";
	private int m_record_Finish = 0;
	private int iInitAudioFinish = 0;
	public int rtmpBodySize = 0;
	private int iInitAudioRecordFinish = 0;// 录制
	public int PlayRecordPosotion = 0;
	private int runPcmThread = 0;
	public long timeLongStamp = -1;
	public int getAddressbyName = 0;
	public HeartParam heartPara;

	private int frameCount;
	private float lastTime;
	private int m_firstFramePos;
	private int m_mp3Mtaint;
	private String Domin;
	private String Host;
	private int port;
	private String pathName;
	private String rtmpAppPath;
	private String rtmpPlayPara;
	private String rtmpTcUrl;
	private int ulNumStreams;

	/**
	 * Native methods resolved from the library loaded in the static initialiser.
	 */
	public native int get16M(byte[] data, int i);

	public static native int GetIntFromBytes(byte[] buffer);

	private native void FreeMp3Decoder();

	public native void InitMp3Decoder(int index);

	public native byte[] decodeMp3Frame(int total, int currentPos);

	private native byte[] decodeMp3FramePro(int total, int currentPos, int flag);

	public native byte[] decodeMp3FrameProNew(byte[] shortArray, int flag,
			int mp3DecoderFrame);
	public native byte[] decodeMp3FrameProNewEngine(byte[] shortArray, int m_intSize, int index, int flag,int protectLen);

	public native void FreeMp3DecoderPro();

	public native int GetMp3Info(byte[] mp3HeaderData, int index);

	public native int InitMp3Pro(int index);
	private native byte[] AnalyseMp3Frame(int curPos, int nextPos,int frameSize,int mode);

	public native int ResyncMp3Frame(byte[] bufferPcm, int MaxInputSize2);

	public native int ResyncID3Pos(byte[] bufferPcm, int len);

	public native int audecInit();

	public native int audecInput(byte[] bufferPcm, int newbuffsize);

	public native int audecDecode();

	public native void audecNew();

	public native void audecDelete();

	public native byte[] audecGetPCM(int newbuffsize1);

	public native byte[] AnalyseAAcFrame(byte[] bufferPcm, int loc,
			int array_num);

	public native int AnalyseFromHeaderJNI(byte[] bufferPcm, int offset, int len);

	public native byte[] AnalysePayloadJNI(byte[] bufferPcm, int offset, int len);

	private native int FindFrame();

	private native byte[] GetFrameData();

	private native int GetFrameLength();

	public native int InitAAcFile(int l, int mBpfState, byte[] array_num,
			int mBufLen);

	private native void FreeAAcDecoder();

	public native byte[] SendCommand(byte[] bContent, int streamid,
			int anachid_in, int seq, int Mtag, int streamidgot);

	public native int Bufferingframe(byte[] array_num, int mBufLen);

	private native void ResetMp3Time();

	public native byte[] Base64Decode(byte[] array_num);

	private native int BufferingframePro(byte[] bufferPcm, int m_mp3Mtaint,
			int mp3CurTime);

	public native int mp3BufFull(int demandNeedData);

	private native int mp3BufFullPro(int demandNeedData);

	public native int GetContentLengthJNI(byte[] array_num);

	public native byte[] EncryptionBySo(byte[] array_num, int mBufLen);

	public native int Getstreamids();

	public native int GetpHdr(byte[] array_num);

	public native int GetErrorPara();

	public native int GetMetaLen(byte[] array_num);

	public native byte[] stringutf16(byte[] bufferPcm, int size);

	public native byte[] stringutf16f8(byte user[], int imp, byte ansi[],
			int ulen);

	public native int HttpGetPacketLen(byte[] array_num, int flag);

	public native byte[] GetHandShakeMsg();

	public native byte[] GetHeaderObject();

	public native byte[] GetHeaderExtensionObject();

	public native byte[] GetHeaderCodecListObject();

	public native byte[] GetHeaderExtendedContentDesObject();

	public native byte[] GetHandShakeServerData(byte[] bufferPcm,
			byte[] lpChallenge);

	public native byte[] GetSessionID(byte[] bufferPcm);

	public native byte[] Get15SendString(byte[] bufferPcm, int unLen);

	public native byte[] Get33SendString(byte[] bufferPcm, int unLen);

	public native byte[] GetDataObject(int l, int mBufLen);

	public native byte[] GetFileObject(int streamId, int audiocp,
			int audiobitrate, int audiosr, int audiochannels);

	public native byte[] GetStreamObject(byte[] bufferPcm, int len);

	public native int GetTagLenFromFile(byte mBuf[]);

	public native byte[] GetFlvStandardHeader(byte[] bufferPcm);

	public native int GetPacketLen(byte[] bufferPcm);

	public native int interpheader(byte[] bufferPcm, int iOutput, int iState);

	public native void realChecksum(byte[] bufferPcm, byte[] challenge,
			byte[] chksumRes);

	public native int getWmaPacketLen(byte[] array_num);

	public native int getWmaPara(byte[] array_num, int flag);

	// 获秒数
	private native int getWmaDuration(byte[] array_num);

	public native void recordAudecInit(int newbuffsize, int newbuffsize1,
			int newbuffsize2, int newbuffsize3, int newbuffsize4,
			int newbuffsize5, int newbuffsize6);

	// 录制时，解码mp3数据
	public native byte[] DecodeRecordMp3File(byte[] decoderBufferMp3,
			int MaxInputSize,int offset, int flag);

	private native int CloseRecordMp3File();

	public native byte[] GetAMFConPart(byte[] bufferPcm);

	public native byte[] GetAMFConPartHeader();

	public native byte[] GetAMFConnection(String appPath, String tcUrl);

	public native byte[] GetAMFCreateStream();

	public native byte[] GetControl(byte[] bufferPcm);

	public native byte[] GetControl0(byte[] bufferPcm);

	public native byte[] GetRtmpAACPing(int len);

	public native int GetRtmpServerData(byte[] bufferPcm);

	public native byte[] GetSendConnectionHeader();

	public native byte[] GetSendPing();

	public native byte[] GetSendPingHeader();

	public native byte[] GetSendPlay(String playPara);

	public native byte[] GetSendPlayHeader();

	public native byte[] GetSendPlayHeader2();

	public native byte[] GetSendServerBW();

	public native byte[] GetSendServerBWHeader();

	public native byte[] GetSendStreamHeader();

	public native byte[] GetSetT(byte[] bufferPcm);

	public native byte[] GetSetT2(byte[] bufferPcm);

	public native void testMad();

	private Vector<SolteTro_ItemPayload> iPayBufs = new Vector<SolteTro_ItemPayload>();

	private Vector<SolteTro_ItemPayload> iFlvBufs = new Vector<SolteTro_ItemPayload>();

	private Vector<SolteTro_PcmBlock> iPcmBufs = new Vector<SolteTro_PcmBlock>();
	private Vector<SolteTro_PcmBlock> iPcmBufsTmp = new Vector<SolteTro_PcmBlock>();

	private Vector<SolteTro_M3u8List> iM3uUrlItems = null;

	public native byte[] Get48SendString(byte[] bufferPcm, int unLen);

	public native byte[] GetRtspPacket(byte[] bufferPcm, int hbLen);

	public native int DecodeRaData(byte[] rawPacket, int width, int height);

	public native byte[] GetRaPacketData(byte[] param, int nMaxStreams);

	public native byte[] GetRaPCM();

	public native int GetaudecState();

	public native int getStrV(byte[] filePath, byte[] name, byte[] id3_size);

	public native void DealMMSHeader(byte[] m_pHdrPacketA, int packetNum,
			int packetLen);

	/**
	 * Null or empty input gives null. The string is upper-cased first so case does not matter, and
	 * each pair of characters becomes one byte: "1aFF" gives 0x1A, 0xFF. With an odd length the
	 * last character is dropped, because the length is halved by integer division.
	 */
	public byte[] hexStringToBytes(String hexString) {
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		hexString = hexString.toUpperCase();
		int length = hexString.length() / 2;
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[length];
		for (int i = 0; i < length; i++) {
			int pos = i * 2;
			d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
		}
		return d;
	}

	/**
	 * A character's position in the digit string is its value; for example, 'C' gives 12.
	 */
	private byte charToByte(char c) {
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	/**
	 * A new formatter is created on every call, so no formatter instance is shared between
	 * threads.
	 */
	public String getNowDate() {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss");
		return format.format(date);
	}

	// 每秒发送一次当前时间消息
	public void beginStartTime() {
		// Each tick runs on the Timer thread, raises that thread's priority and posts
		// GET_CURRENT_TIME; the handler does the counting on its own thread.
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				CommUtils.setThreadPriorityHigh();
				Message messagetemp = new Message();
				messagetemp.what = GET_CURRENT_TIME;
				m_Backgroundhandler.sendMessage(messagetemp);
			}
		};

		// Cancels both the clock and the background poll before creating the new clock, so
		// starting the clock also ends any pending replay poll.
		CancelCurrentTimer();
		if (m_CurrentTimer == null) {
			m_CurrentTimer = new Timer();
			m_CurrentTimer.schedule(task, 1000, 1000);
		}
	}

	private Timer m_CurrentTimer = null;
	
	/**
	 * Clamps hls_timeStamp in the field itself before waiting: values above 8 become 8 and values
	 * of 0 or less become 2. So 10 waits 8000 ms, -1 waits 2000 ms and 5 waits 5000 ms, and
	 * notifyForHls can end the wait early.
	 */
	public void waitForHls()
	{
		LogUtils.DebugLog("hls PlayEngineManager waitForHls");
		if(hls_timeStamp >= 8){
			hls_timeStamp = 8;
		}
		if(hls_timeStamp <= 0){
			hls_timeStamp = 2;
		}
		ObjectUtils.WaitForTime(waitForHls,hls_timeStamp * 1000);
	}
	public void notifyForHls()
	{
		ObjectUtils.NotifyAll(waitForHls);
	}
	/**
	 * Cancels the per-instance clock and the static background poll. Both references are nulled so
	 * the next start creates fresh Timers, since a cancelled Timer cannot schedule again.
	 */
	public void CancelCurrentTimer() {
		if (m_CurrentTimer != null) {
			m_CurrentTimer.cancel();
			m_CurrentTimer = null;
		}
		if (m_BackgroundTimer != null) {
			m_BackgroundTimer.cancel();
			m_BackgroundTimer = null;
		}
	}

	/**
	 * Converts m_TotalDuration to seconds: "1:02:03" gives 3723, "05:30" gives 330 and "90" gives
	 * 90. Null or empty gives 0, and with more than three fields only the first three are used.
	 */
	public int getCurTime() {

		if ((this.m_TotalDuration == null || this.m_TotalDuration.equals(""))) {
			return 0;
		}
		LogUtils.x("m_TotalDuration " + this.m_TotalDuration);
		String array[] = this.m_TotalDuration.split("\\:");
		int h = 0;
		int m = 0;
		int s = 0;
		if (array.length >= 3) {
			h = CommUtils.convert2int(array[0]);
			m = CommUtils.convert2int(array[1]);
			s = CommUtils.convert2int(array[2]);
			return h * 3600 + m * 60 + s;
		} else if (array.length >= 2) {
			m = CommUtils.convert2int(array[0]);
			s = CommUtils.convert2int(array[1]);
			return m * 60 + s;
		} else if (array.length >= 1) {
			s = CommUtils.convert2int(array[0]);
			return s;
		} 
		return 0;
	}

	/**
	 * connectMp3DataFinish drops to 0 before the thread starts, so the SEND_MSG_TOUI check cannot
	 * see the thread as finished in between. The thread sets it and m_dataThreadFinish back to 1
	 * when done.
	 */
	private synchronized void RunConnectDemandMP3() {
		connectMp3DataFinish = 0;
		ConnectDemandMP3Thread m_connectThread;
		m_connectThread = new ConnectDemandMP3Thread();
		m_connectThread.setName("connectdemandmp3");
		m_connectThread.start();
	}

	/**
	 * Resets the reconnect counter, runs the connect routine, then marks both the connect flag and
	 * the shared data-thread flag as finished.
	 */
	private class ConnectDemandMP3Thread extends Thread {
		public void run() {
			CommUtils.setThreadPriorityHigh();
			reConnectDemand = 0;
			ConnectDemandMP3();
			connectMp3DataFinish = 1;
			m_dataThreadFinish = 1;
			LogUtils.DebugLog("playback ConnectDemandMP3Thread m_dataThreadFinish = 1");
		}
	}

	/**
	 * The setup flag guards the native free, so repeated calls free the decoder only once per
	 * setup.
	 */
	public void freeAACDecoder() {
		if (iInitAACDecoder == 1) {
			FreeAAcDecoder();
			iInitAACDecoder = 0;
		}
	}

	public int iInitMp3Decoder = 0;
	private int isPcmBuffering = 1;

	/**
	 * Frees both mp3 decoder variants together and clears the flag, so a second call does nothing.
	 */
	public void FreeDecoder() {
		if (iInitMp3Decoder == 1) {
			FreeMp3Decoder();
			FreeMp3DecoderPro();
			iInitMp3Decoder = 0;
		}
	}

	public void setMinbufSize(int minbuf) {
		gMinBufSize = minbuf;
	}

	public int getMinbufSize() {
		return gMinBufSize;
	}

	/**
	 * Mono only when nChannels is 1 and 8-bit only when wBitsPerSample is 8; anything else gets
	 * stereo and 16-bit. The track buffer is the platform minimum times gMinBufNums, so a
	 * 3528-byte minimum gives 35280 bytes. An existing m_audio is kept, so new format values take
	 * effect only after ReleaseAudioTrack.
	 */
	private void InitAudio() {
		int encoding = 0;
		int channelConfig = 0;
		int gBufferSize = 0;
		LogUtils.DebugLog("PlaybackEngine nChannels:" + nChannels
				+ " nSamplesPerSec " + nSamplesPerSec);
		channelConfig = nChannels == 1 ? AudioFormat.CHANNEL_CONFIGURATION_MONO
				: AudioFormat.CHANNEL_CONFIGURATION_STEREO;
		encoding = wBitsPerSample == 8 ? AudioFormat.ENCODING_PCM_8BIT
				: AudioFormat.ENCODING_PCM_16BIT;
		// 获取最小缓冲
		gBufferSize = AudioTrack.getMinBufferSize(nSamplesPerSec, channelConfig,
				encoding);
		gMinBufSize = gBufferSize;
		m_intSize = gMinBufSize;
		gBufferSize = gBufferSize * gMinBufNums;
		// 初始化
		if (m_audio == null) {
			m_audio = new AudioTrack(AudioManager.STREAM_MUSIC, nSamplesPerSec,
					channelConfig, encoding, gBufferSize,
					AudioTrack.MODE_STREAM);
		}
	}

	public void SendPlayInfo(int arg1, int info) {
		DemandSendMsgToUI(MSG_WHAT_PLAY_INFO, arg1, info);
	}
	/**
	 * Stops both timers. For on-demand play (type 1) with a live manager, it then sends the whole
	 * duration as both current and total time so the progress display ends full. Finally it sends
	 * the finish state, which also makes DemandSendMsgToUI pause audio.
	 */
	public void SendPlayFinishState() {
		CancelCurrentTimer();
		if(playEngineManager != null && para.playType_t == 1){
			DemandSendMsgToUI(MSG_WHAT_PLAY_DEMAND_TIME, playEngineManager.getDemandWholeTime(),playEngineManager.getDemandWholeTime());
		}
		SendPlayState(MSG_ARG2_RECORD_FILE_FINISH);
	}
	public void SendPlayState(int info) {
		DemandSendMsgToUI(MSG_WHAT_PLAY_DEMAND, MSG_ARG1_PLAY_STATE, info);
	}
	private int lastWhat = 0;
	private int lastarg1 = 0;
	private int lastarg2 = 0;
	/**
	 * Drops a message identical to the last one sent, so the one-second clock reports a time only
	 * when it changes. While paused, connection, interaction, buffering and failure states are
	 * dropped without becoming the new last triple. Finish, stop and seek states pause the audio
	 * track and, if nothing is playing, zero the current time before the message is forwarded.
	 */
	public void DemandSendMsgToUI(int m_style, int arg1, int arg2) {
		if(lastWhat == m_style && lastarg1 == arg1 && lastarg2 == arg2){
			return;
		}
		if(m_Pause){
			if(arg2 == PlaybackEngine.MSG_ARG2_PLAY_STATE_CONNECTION
					|| arg2 == PlaybackEngine.MSG_ARG2_PLAY_STATE_INTERACTION
					|| arg2 == PlaybackEngine.MSG_ARG2_PLAY_STATE_BUFFERING
					|| arg2 == PlaybackEngine.MSG_ARG2_PLAY_STATE_FAILED){
				return;
			}
		}
		lastWhat = m_style;
		lastarg1 = arg1;
		lastarg2 = arg2;
		if (m_style == MSG_WHAT_PLAY_DEMAND
				&& arg1 == PlaybackEngine.MSG_ARG1_PLAY_STATE) {
			if (arg2 == MSG_ARG2_RECORD_FILE_FINISH
					|| arg2 == MSG_ARG2_PLAY_STATE_STOP|| arg2 == MSG_ARG2_PLAY_STATE_SEEK) {
				if (m_playing == 0) {
					m_currentTime = 0;

				}
				PauseSound();
			}

		}
		if (messageHandler != null) {
			Message message = new Message();
			message.what = m_style;
			message.arg1 = arg1;
			message.arg2 = arg2;
			messageHandler.sendMessage(message);
		}

	}
	/**
	 * Sends the first-play state with the HeartParam under the Bundle key "HeartPara". It bypasses
	 * the repeat and pause filters of DemandSendMsgToUI and leaves its last-message record
	 * unchanged; the parameter hides the para field.
	 */
	public void SendHeartParaToUI(HeartParam para){
		if (messageHandler != null) {
			Message message = new Message();
			message.what = MSG_WHAT_PLAY_DEMAND;
			message.arg1 = PlaybackEngine.MSG_ARG1_PLAY_STATE;
			message.arg2 =PlaybackEngine.MSG_ARG2_PLAY_STATE_FIRSTPLAY;
			Bundle bundle = new Bundle();
			bundle.putSerializable("HeartPara",para);
			message.setData(bundle);
			messageHandler.sendMessage(message);
		}
	}
	private int reConnectDemand = 0;

	public int httpProtocol = 0;
	public int mmsProtocol = 0;
	public int rtspProtocol = 0;
	public int rtmpProtocol = 0;

	private byte[] pcmBuf;

	/**
	 * Ignored once PCM is stopped. Otherwise it calls Pause(true), reports the pause state (8) and
	 * resets the reconnect counter; under the old engine Pause does nothing, so only the message
	 * goes out.
	 */
	private void DemandError() {
		if (stopPcm) {
			return;
		}
		Pause(true);
		DemandSendMsgToUI(1000, 1, 8);
		LogUtils.DebugLog("playback send Stop To UI");
		reConnectDemand = 0;
	}

	/**
	 * Widens each source byte into two bytes with a zero high byte, then appends two zero bytes,
	 * e.g. "AB" gives A,0,B,0,0,0 in an array of at least 200 bytes.
	 */
	byte[] string_utf16(byte[] src, int len) {
		// The size covers the capped length plus a two-byte terminator, with a floor of 200: len
		// 10 gives 200 bytes, and len 499 or more gives 1000.
		byte[] dst = new byte[Math.max(200, Math.min(len, 499) * 2 + 2)];
		// The cap keeps the terminator inside the array: with len 499 the terminator occupies
		// indexes 998 and 999.
		if (len > 499) {
			len = 499;
		}
		int i;
		for (i = 0; i < len; i++) {
			int pos = i * 2;
			dst[pos] = src[i];
			dst[pos + 1] = 0;
		}
		int end = i * 2;
		dst[end] = 0;
		dst[end + 1] = 0;
		return dst;
	}

	// 按小端序读取4字节整数
	public int get_32(byte[] data, int offset) {
		// The low bytes are masked before shifting so sign extension cannot spill into higher
		// bits. The top byte needs no mask, because shifting by 24 discards its extended bits.
		// Bytes 10 27 00 00 (hex) give 10000.
		int low = (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16;
		return data[offset + 3] << 24 | low;
	}

	/**
	 * Builds an http URL from the server IP supplied by NetUtils and the given path, then posts
	 * inputParam; getIPbyServer treats a null or empty reply as no answer.
	 */
	public static byte[] GetHttpData(String path, String inputParam) {
		String url = "http://" + NetUtils.GetServerIPSync() + "/" + path;
		LogUtils.DebugLog("getIPbyServer url:" + url + " InputParam:" + inputParam);
		return NetUtils.getHttpDataUsePost(url, inputParam, 30000, 1);
	}

	/**
	 * Asks the service for the IPs of a domain. Only errcode "100000" is accepted, and the answer
	 * is result[0].ip[indexForgetByName]. Null or empty data, another errcode, empty lists, or any
	 * parse or index exception all give an empty string.
	 */
	public static String getIPbyServer(String domain) {
		byte[] data = GetHttpData("api/ServiceCenter.do",
				"action=getIpByDomain&"
						+ CommUtils.GetEncryptPara(CommUtils.GetCommonParameter() + "&dom=" + domain)
						+ "&format=json");
		String ip = "";
		LogUtils.DebugLog("getIPbyServer Data:" + (data == null ? "null" : new String(data)));
		if (data != null && data.length > 0) {
			try {
				String json = new String(data, "utf-8");
				JSONObject tempObject = new JSONObject(json);
				String jsonString = tempObject.getString("errcode");
				if (jsonString.equals("100000")) {
					JSONArray list = JsonUtils
							.getJSONArray(tempObject, "result");
					if (list.length() > 0) {
						JSONArray array = JsonUtils.getJSONArray(
								list.getJSONObject(0), "ip");
						if (array.length() > 0) {
							ip = array.getString(indexForgetByName);
						}
					}
				}
			} catch (Exception e) {
				LogUtils.PST(e);
			}
		}
		LogUtils.DebugLog("getIPbyServer end ip:" + ip);
		return ip;
	}

	/**
	 * Oversized requests are only logged, never refused.
	 */
	private byte[] mallocBytes(int len) {
		if (len > INPUT_BUFFER_SIZE) {
			LogUtils.DebugLog("playback mallocBytes len =" + len);
		}
		return new byte[len];

	}

	private synchronized void ConnectDemandMP3() {
	}

	/**
	 * Overrides m_limitTime, which is 3 by default.
	 */
	public void SetBufferTime(int limitTime) {
		m_limitTime = limitTime;
	}

	public int m_shoutcastUrlIndex;

	public int current_error_type_placeholder_unused;

	/**
	 * SetPara resets this to 0 for each new session.
	 */
	private int current_error_type = 0; // 判断是否解码错误退出
	private String currentUrl = "";
	
	public int reconnectCount = 0; // 重复连接次数
	public final int MAXLIMITNUM = 40; // 网络连接延时 最大容忍次数

	/**
	 * Bound to the constructing thread's Looper, like m_Backgroundhandler. When the delayed
	 * reconnect fires, it starts the one-second DisConnectToPlay poll. If PCM has been stopped, it
	 * instead drops any other pending reconnect and returns.
	 */
	private Handler pHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			LogUtils.DebugLog("RECONNECT_DELAY_MESSAGE");
			switch (msg.what) {
			case RECONNECT_DELAY_MESSAGE:
				LogUtils.DebugLog("PlaybackEngine pHandler stopPcm :=" + stopPcm);
				if (stopPcm) {
					gCancelDelayHide();
					return;
				}
				DisConnectToPlay();
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Queues the reconnect 3000 ms ahead. Two calls queue two messages, and gCancelDelayHide
	 * removes all of them.
	 */
	private void gControllerDelay() {
		pHandler.sendEmptyMessageDelayed(RECONNECT_DELAY_MESSAGE,RECONNECT_DELAY_TIME);
	}

	private void gCancelDelayHide() {
		pHandler.removeMessages(RECONNECT_DELAY_MESSAGE);
	}
	
	public int confirm_MediaFormat(byte[] bufferPcm)
	{
		return confirmMediaFormat(bufferPcm);
	}
	
	/**
	 * Public wrapper that exposes the private native getWmaDuration to other classes.
	 */
	public int get_WmaDuration(byte[] bufferPcm)
	{
		return getWmaDuration(bufferPcm);
	}
	
	public native int confirmMediaFormat(byte[] bufferPcm);

	public int wmaDecodeError = 0;
	public int aacDecodeError = 0;
	public int mp3DecodeError = 0;

	public native byte[] GetMMSASFHeader(int BandWidth);

	/**
	 * Maps indexes 0 to 11 to rates from 96000 down to 8000, for example 4 to 44100; any other
	 * index gives 0.
	 */
	int getSampleRate(int r_MaxBitRateIndex) {

		switch (r_MaxBitRateIndex) {
		case 0:
			return 96000;

		case 1:
			return 88200;

		case 2:
			return 64000;

		case 3:
			return 48000;

		case 4:
			return 44100;

		case 5:
			return 32000;

		case 6:
			return 24000;

		case 7:
			return 22050;

		case 8:
			return 16000;

		case 9:
			return 12000;

		case 10:
			return 11025;

		case 11:
			return 8000;
		}
		return 0;
	}

	public int hls_flag = 0;
	public int hls_timeStamp = 2;
	public int playUrlIndex = 0;//表示服务器返回的url列表的播放任务。
	public ArrayList<PlayUrlData> playUrlList = new ArrayList<PlayUrlData>();
	/**
	 * Monitor object passed to ObjectUtils by waitForHls and notifyForHls.
	 */
	public Object waitForHls = null;
	/**
	 * Set by initPlayManagerThread and cleared by Stop or the next Play. Methods here check it for
	 * null before use, but getPlayEngineManager may return null.
	 */
	private PlayEngineManager playEngineManager;
}
