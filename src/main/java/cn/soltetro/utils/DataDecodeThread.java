package cn.soltetro.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import cn.soltetro.bean.SolteTro_ItemPayload;

import java.nio.ByteBuffer;

/**
 * The decode thread of PlayEngineManager: it takes the data thread's blocks, decodes them to
 * 16-bit PCM in the format the decoder writes into the engine (nSamplesPerSec, nChannels) and
 * plays that on an AudioTrack. It reports playing (4) and buffering (3), the time once a second
 * (1001) for files, and the end of a file (-9) once the track has played it out.
 */
public abstract class DataDecodeThread extends Thread {
    private static final int BUFFER_WAIT_MS = 1000;
    protected final PlayEngineManager manager;
    protected final PlaybackEngine playbackEngine;
    protected final PlayEngineData playData;
    private volatile boolean stop = false;
    private volatile boolean pause = false;
    private final Object pauseLock = new Object();
    private final Object trackLock = new Object();
    private AudioTrack audioTrack;
    private int sampleRate, channels;
    private float volume = 1f;
    private volatile boolean playing = false;
    private long pcmBytes = 0;
    private long lastDataTime;
    private int lastSecond = -1;
    private double seekPos = -1;
    private int totalSize = 0;

    public DataDecodeThread(PlayEngineManager manager, PlaybackEngine playbackEngine, PlayEngineData playData) {
        this.manager = manager;
        this.playbackEngine = playbackEngine;
        this.playData = playData;
    }

    /** Decodes one block to PCM (or returns null while a frame is incomplete). */
    protected abstract byte[] decode(SolteTro_ItemPayload payload);

    /** Frees the decoder when the thread ends. */
    protected void close() {
    }

    protected SolteTro_ItemPayload getData() {
        return manager.getBuffer(BUFFER_WAIT_MS);
    }

    @Override
    public void run() {
        playbackEngine.sourceDataLen = 0;
        lastDataTime = System.currentTimeMillis();
        try {
            while (!stop) {
                if (pause) {
                    ObjectUtils.WaitForTime(pauseLock, 200);
                    continue;
                }
                SolteTro_ItemPayload payload = getData();
                if (stop || payload != null && payload.errorcode < 0) {
                    break;
                }
                if (payload == null) {
                    starving();
                    continue;
                }
                lastDataTime = System.currentTimeMillis();
                if (seekPos < 0) {
                    seekPos = manager.getSeekPos();
                }
                totalSize = payload.rangeSize;
                playbackEngine.sourceDataLen += payload.getLen();
                byte[] pcm = decode(payload);
                if (pcm != null && pcm.length > 0) {
                    write(pcm);
                }
                if (playData.playType_t != 2 && (payload.lastBlock
                        || playData.playType_t == 1 && totalSize > 0 && seekPos + playbackEngine.sourceDataLen >= totalSize)) {
                    playOut();
                    break;
                }
            }
        } finally {
            close();
            synchronized (trackLock) {
                if (audioTrack != null) {
                    audioTrack.release();
                    audioTrack = null;
                }
            }
        }
    }

    /** No data for a second: buffering, and a hint to the manager, which restarts after 15 of them. */
    private void starving() {
        if (System.currentTimeMillis() - lastDataTime < BUFFER_WAIT_MS) {
            return;
        }
        lastDataTime = System.currentTimeMillis();
        if (playing) {
            playing = false;
            playbackEngine.m_playing = 0;
            playbackEngine.SendPlayState(PlaybackEngine.MSG_ARG2_PLAY_STATE_BUFFERING);
        }
        manager.mHandler.sendEmptyMessage(PlayEngineManager.MsgRestart);
    }

    private void write(byte[] pcm) {
        int rate = playbackEngine.nSamplesPerSec;
        int channelCount = playbackEngine.nChannels;
        synchronized (trackLock) {
            if (audioTrack == null || rate != sampleRate || channelCount != channels) {
                if (audioTrack != null) {
                    audioTrack.release();
                }
                sampleRate = rate;
                channels = channelCount;
                int config = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
                int minSize = AudioTrack.getMinBufferSize(rate, config, AudioFormat.ENCODING_PCM_16BIT);
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, rate, config,
                        AudioFormat.ENCODING_PCM_16BIT, minSize * 4, AudioTrack.MODE_STREAM);
                audioTrack.setVolume(volume);
                audioTrack.play();
            }
        }
        // A quarter of a second at a time, so the time messages follow the sound. Non-blocking,
        // so a stop is seen while the track is full or paused.
        ByteBuffer buffer = ByteBuffer.wrap(pcm);
        int quarter = Math.max(sampleRate / 4, 1) * 2 * channels;
        while (buffer.hasRemaining() && !stop) {
            if (pause) {
                ObjectUtils.WaitForTime(pauseLock, 200);
                continue;
            }
            if (!playing) {
                playing = true;
                playbackEngine.m_playing = 1;
                playbackEngine.SendPlayState(PlaybackEngine.MSG_ARG2_PLAY_STATE_PLAYING);
            }
            int written = audioTrack.write(buffer, Math.min(buffer.remaining(), quarter), AudioTrack.WRITE_NON_BLOCKING);
            if (written < 0) {
                break;
            } else if (written == 0) {
                ObjectUtils.WaitForTime(pauseLock, 10);
            }
            pcmBytes += written;
            sendTime();
        }
    }

    private void sendTime() {
        int whole = wholeTime();
        if (whole > 0) {
            int second = (int) Math.min(whole, startSeconds(whole) + pcmSeconds());
            if (second != lastSecond) {
                lastSecond = second;
                playbackEngine.DemandSendMsgToUI(PlaybackEngine.MSG_WHAT_PLAY_DEMAND_TIME, second, whole);
            }
        }
    }

    /** Waits until the track has played what was written, then reports the end. */
    private void playOut() {
        long frames = channels > 0 ? pcmBytes / (2L * channels) : 0;
        while (!stop && audioTrack != null && (pause || audioTrack.getPlaybackHeadPosition() < frames)) {
            ObjectUtils.WaitForTime(pauseLock, 50);
        }
        if (!stop) {
            playbackEngine.SendPlayFinishState();
        }
    }

    private double pcmSeconds() {
        return sampleRate > 0 && channels > 0 ? pcmBytes / (2.0 * channels * sampleRate) : 0;
    }

    private double startSeconds(int whole) {
        return totalSize > 0 ? whole * getSeekPos() / totalSize : 0;
    }

    private int wholeTime() {
        if (playData.playType_t == 1) {
            return getDemandWholeTime();
        }
        return playData.playType_t == 3 ? playbackEngine.recordFileDuration : 0;
    }

    /**
     * Length of the file in seconds: exact when the stream says (m_durationTime), else its size
     * over its bitrate, else the length the caller gave.
     */
    public int getDemandWholeTime() {
        if (playbackEngine.m_durationTime > 0) {
            return playbackEngine.m_durationTime;
        }
        if (playbackEngine.m_BitRate > 0 && totalSize > 0) {
            return (int) Math.round(totalSize * 8.0 / (playbackEngine.m_BitRate * 1000.0));
        }
        return playbackEngine.getCurTime();
    }

    /** Byte offset in the source where this decoder started. */
    public double getSeekPos() {
        return Math.max(seekPos, 0);
    }

    public boolean isPause() {
        return pause;
    }

    public void Pause() {
        pause = true;
        playing = false;
        synchronized (trackLock) {
            if (audioTrack != null) audioTrack.pause();
        }
    }

    public void Resume() {
        pause = false;
        synchronized (trackLock) {
            if (audioTrack != null) audioTrack.play();
        }
        ObjectUtils.NotifyAll(pauseLock);
    }

    public void Stop() {
        stop = true;
        synchronized (trackLock) {
            if (audioTrack != null) audioTrack.pause();
        }
        ObjectUtils.NotifyAll(pauseLock);
    }

    public void setVolumeLower() {
        setVolume(0.2f);
    }

    public void setVolumeHigh() {
        setVolume(1f);
    }

    private void setVolume(float value) {
        synchronized (trackLock) {
            volume = value;
            if (audioTrack != null) audioTrack.setVolume(value);
        }
    }
}
