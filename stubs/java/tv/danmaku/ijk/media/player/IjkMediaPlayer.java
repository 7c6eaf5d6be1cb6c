// Stands in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (not served here; its decoders are
// Android native code). prepareAsync reads the whole source (file, HTTP, or an HLS playlist and its first
// segment), walks its MP3 frames (jlayer) or AAC ADTS frames to get the length, and then playback is a
// clock over that length on the main looper. Nothing is decoded or played out.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.BitstreamException;
import javazoom.jl.decoder.Header;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;
    private static final int MEDIA_ERROR_UNKNOWN = 1;
    private static final int MEDIA_ERROR_IO = -1004;
    private static final int MEDIA_ERROR_MALFORMED = -1007;
    private static final int[] AAC_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private PowerManager.WakeLock wakeLock;
    private boolean startOnPrepared = true;
    private String dataSource;
    private int generation; // a source change or release drops what is still on its way
    private boolean prepared;
    private boolean playing;
    private long duration; // ms; 0 for a live stream
    private long basePosition; // ms, at clockStart
    private long clockStart;

    public void setOption(int category, String name, long value) {
        // Without video or a native decoder to tune, only start-on-prepared changes what happens.
        if (category == OPT_CATEGORY_PLAYER && "start-on-prepared".equals(name)) {
            startOnPrepared = value != 0;
        }
    }

    public void setAudioStreamType(int streamType) {
        // Nothing is played out, so there is no stream to choose.
    }

    public void setWakeMode(Context context, int mode) {
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(mode, "IjkMediaPlayer");
        wakeLock.setReferenceCounted(false);
    }

    public int getAudioSessionId() {
        return 0; // no audio session is opened
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setDataSource(String path) {
        stop();
        generation++;
        dataSource = path;
        duration = 0;
        basePosition = 0;
    }

    public void prepareAsync() {
        String source = dataSource;
        int gen = generation;
        new Thread(() -> {
            long length;
            int extra = MEDIA_ERROR_MALFORMED;
            try {
                length = probe(source);
            } catch (IOException e) {
                length = -1;
                extra = MEDIA_ERROR_IO;
            } catch (RuntimeException e) {
                length = -1;
            }
            long ms = length;
            int error = extra;
            main.post(() -> {
                if (gen == generation) {
                    prepared(ms, error);
                }
            });
        }, "IjkMediaPlayer-prepare").start();
    }

    private void prepared(long ms, int extra) {
        if (ms < 0) {
            if (onErrorListener == null || !onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, extra)) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(this);
                }
            }
            return;
        }
        duration = ms;
        prepared = true;
        if (startOnPrepared) {
            start();
        }
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (duration > 0 && basePosition >= duration) {
            basePosition = 0;
        }
        playing = true;
        clockStart = SystemClock.uptimeMillis();
        if (wakeLock != null) {
            wakeLock.acquire();
        }
        scheduleCompletion();
    }

    public void pause() {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
            main.removeCallbacks(completion);
            if (wakeLock != null) {
                wakeLock.release();
            }
        }
    }

    public void stop() {
        pause();
        prepared = false;
    }

    public void release() {
        stop();
        generation++;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        // Unlike ijkplayer, which asks its native decoder, this works out the position from the
        // uptime clock. It therefore keeps advancing with nothing decoded and is capped at the
        // probed duration.
        long position = basePosition + (playing ? SystemClock.uptimeMillis() - clockStart : 0);
        return duration > 0 ? Math.min(position, duration) : position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        if (duration > 0) { // a live stream has nowhere to seek to
            basePosition = Math.max(0, Math.min(msec, duration));
            clockStart = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        int gen = generation;
        main.post(() -> {
            if (gen != generation) {
                return;
            }
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(this);
            }
            if (onInfoListener != null) {
                onInfoListener.onInfo(this, MEDIA_INFO_BUFFERING_END, 0);
            }
        });
    }

    private void scheduleCompletion() {
        main.removeCallbacks(completion);
        // Completion comes from this timer when the clock reaches the probed length, not from a
        // decoder reaching the end of the stream as in ijkplayer. A length of 0 posts nothing.
        if (playing && duration > 0) {
            main.postDelayed(completion, duration - getCurrentPosition());
        }
    }

    private void complete() {
        pause();
        basePosition = duration;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    private static byte[] read(String source) throws IOException {
        if (!source.contains("://") || source.startsWith("file:")) {
            File file = source.startsWith("file:") ? new File(URI.create(source)) : new File(source);
            return Files.readAllBytes(file.toPath());
        }
        HttpURLConnection c = (HttpURLConnection) new URL(source).openConnection();
        c.setConnectTimeout(15_000);
        c.setReadTimeout(15_000);
        try {
            if (c.getResponseCode() >= 300) {
                throw new IOException("HTTP " + c.getResponseCode() + " for " + source);
            }
            try (InputStream in = c.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            c.disconnect();
        }
    }

    // Length in ms of the audio at source: 0 for a live playlist, -1 when it holds no audio frames.
    private static long probe(String source) throws IOException {
        byte[] data = read(source);
        if (!new String(data, 0, Math.min(data.length, 7), StandardCharsets.US_ASCII).equals("#EXTM3U")) {
            return audioMs(data);
        }
        double seconds = 0;
        boolean ended = false;
        boolean master = false;
        String first = null;
        for (String line : new String(data, StandardCharsets.UTF_8).split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) {
                seconds += Double.parseDouble(line.substring(8).split(",")[0]);
            } else if (line.equals("#EXT-X-ENDLIST")) {
                ended = true;
            } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                master = true;
            } else if (first == null && !line.isEmpty() && !line.startsWith("#")) {
                first = URI.create(source).resolve(line).toString();
            }
        }
        if (first == null) {
            return -1;
        }
        if (master) {
            return probe(first);
        }
        if (audioMs(read(first)) < 0) {
            return -1;
        }
        return ended ? Math.round(seconds * 1000) : 0;
    }

    private static long audioMs(byte[] d) {
        int pos = 0;
        if (d.length > 10 && d[0] == 'I' && d[1] == 'D' && d[2] == '3') { // ID3v2 tag: its size is syncsafe
            pos = 10 + ((d[6] & 0x7f) << 21 | (d[7] & 0x7f) << 14 | (d[8] & 0x7f) << 7 | d[9] & 0x7f);
        }
        double ms = 0;
        int frames = 0;
        if (pos + 7 <= d.length && (d[pos] & 0xff) == 0xff && (d[pos + 1] & 0xf6) == 0xf0) { // AAC ADTS
            while (pos + 7 <= d.length && (d[pos] & 0xff) == 0xff && (d[pos + 1] & 0xf6) == 0xf0) {
                int rate = (d[pos + 2] >> 2) & 0x0f;
                int length = (d[pos + 3] & 0x03) << 11 | (d[pos + 4] & 0xff) << 3 | (d[pos + 5] & 0xe0) >> 5;
                if (rate >= AAC_RATES.length || length < 7) {
                    break;
                }
                ms += ((d[pos + 6] & 0x03) + 1) * 1024 * 1000.0 / AAC_RATES[rate];
                frames++;
                pos += length;
            }
        } else { // MPEG audio
            Bitstream bitstream = new Bitstream(new ByteArrayInputStream(d));
            try {
                for (Header h; (h = bitstream.readFrame()) != null; bitstream.closeFrame()) {
                    ms += h.ms_per_frame();
                    frames++;
                }
            } catch (BitstreamException e) {
                // a damaged tail: the frames before it count
            }
        }
        return frames == 0 ? -1 : Math.round(ms);
    }
}
