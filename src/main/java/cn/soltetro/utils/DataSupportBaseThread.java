package cn.soltetro.utils;

import cn.soltetro.bean.SolteTro_ItemPayload;

/**
 * A data source of PlayEngineManager: its run() fills downloadCacheMgr and the decode thread takes
 * the blocks through getBuffer. getDataType tells the manager which decoder the data needs.
 */
public abstract class DataSupportBaseThread extends Thread {
    protected PlaybackEngine playbackEngine;
    protected PlayEngineData playData;
    protected volatile boolean pause = false;
    protected volatile boolean stop = false;
    public DownloadCacheMgr downloadCacheMgr = new DownloadCacheMgr(this);

    public DataSupportBaseThread(PlaybackEngine playbackEngine, PlayEngineData playData) {
        this.playbackEngine = playbackEngine;
        this.playData = playData;
    }

    public void Pause() {
        pause = true;
    }

    public void Resume() {
        pause = false;
    }

    public void Stop() {
        stop = true;
    }

    public boolean isStop() {
        return stop;
    }

    /** The next block, or null when none came within timeout_ms. */
    public SolteTro_ItemPayload getBuffer(int timeout_ms) {
        return downloadCacheMgr.getArrayBuffer(timeout_ms);
    }

    /** Moves on from a failing address before the next connection; a single-address source has none. */
    public void changeProtocol() {
    }

    public abstract int getDataType();
}
