package cn.soltetro.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records a live stream as the protocol thread receives it. createFile starts a recording in the
 * channel's record folder (written as ".tmp"); produceFile finishes it under its final name.
 */
public abstract class DataRecordBaseThread {
    protected final PlaybackEngine playbackEngine;
    protected final PlayEngineData playData;
    private FileOutputStream out;
    private File file;

    public DataRecordBaseThread(PlaybackEngine playbackEngine, PlayEngineData playData) {
        this.playbackEngine = playbackEngine;
        this.playData = playData;
    }

    /** File name suffix of the recorded container, e.g. ".mp3". */
    protected abstract String suffix();

    /** Writes what the container needs before the first data. */
    protected void writeHeader() {
    }

    public synchronized void createFile() {
        produceFile();
        File dir = new File(playbackEngine.m_channel_RecordPath);
        dir.mkdirs();
        file = new File(dir, playbackEngine.m_channel_name + " " + playbackEngine.getNowDate() + suffix());
        try {
            out = new FileOutputStream(file.getPath() + ".tmp");
            writeHeader();
        } catch (IOException e) {
            LogUtils.PST(e);
            out = null;
        }
    }

    public synchronized void produceFile() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                LogUtils.PST(e);
            }
            out = null;
            new File(file.getPath() + ".tmp").renameTo(file);
        }
    }

    public synchronized boolean isRecord() {
        return out != null;
    }

    public void writeFile(byte[] data) {
        writeFile(data, data.length);
    }

    public synchronized void writeFile(byte[] data, int len) {
        if (out != null) {
            try {
                out.write(data, 0, len);
            } catch (IOException e) {
                LogUtils.PST(e);
                produceFile();
            }
        }
    }

    public void writeFile(int b) {
        writeFile(new byte[]{(byte) b}, 1);
    }

    /** An FLV audio tag's data (len bytes with its first byte tagHeader, timeStamp ms long). */
    public void writeFile(byte[] data, int len, int tagHeader, int timeStamp) {
        writeFile(data, len - 1);
    }
}
