package cn.soltetro.utils;

import cn.soltetro.bean.SolteTro_ItemPayload;
import cn.soltetro.bean.SolteTro_M3u8List;

import java.util.Vector;

/**
 * The data source of a live stream. It runs the protocol thread for data.m_protocol until the
 * stream ends, follows pls entries and HLS playlist reloads itself, and reports the stream's
 * format (or its failure) through getDataType.
 */
public class DataSupportLiveThread extends DataSupportBaseThread {
    public Vector<SolteTro_M3u8List> iM3uUrlItems = new Vector<>();
    public int curM3U8Index = 0;
    public int hls_Flag = 0;
    public int pls_Flag = 0;
    public int m_getInitPara = 0;
    public DataRecordBaseThread recordThread;
    private final Object typeLock = new Object();
    private int dataType;
    private boolean typeKnown;

    public DataSupportLiveThread(PlaybackEngine playbackEngine, PlayEngineData playData) {
        super(playbackEngine, playData);
        if (playbackEngine.waitForHls == null) {
            playbackEngine.waitForHls = new Object();
        }
    }

    public void setRecordThread(DataRecordBaseThread recordThread) {
        this.recordThread = recordThread;
    }

    public void addItemPayload(SolteTro_ItemPayload payload) {
        downloadCacheMgr.addBuffer(payload);
    }

    public void notifyHaveDataType(int type) {
        synchronized (typeLock) {
            if (!typeKnown) {
                dataType = type;
                typeKnown = true;
                typeLock.notifyAll();
            }
        }
    }

    /** Waits for the protocol thread to find the format: a LIVE_TYPE_*, WMA's 353, or a negative error. */
    @Override
    public int getDataType() {
        synchronized (typeLock) {
            while (!typeKnown && !stop) {
                try {
                    typeLock.wait(200);
                } catch (InterruptedException e) {
                    break;
                }
            }
            return typeKnown ? dataType : -1;
        }
    }

    @Override
    public void Stop() {
        stop = true;
        playbackEngine.notifyForHls();
    }

    /** Drops the failed address; PlayEngineManager.ProduceListData then hands out the next one. */
    @Override
    public void changeProtocol() {
        if (!playbackEngine.playUrlList.isEmpty()) {
            playbackEngine.playUrlList.remove(0);
        }
    }

    @Override
    public void run() {
        int ret = -1;
        try {
            while (!stop) {
                ret = -1; // kept if the protocol thread throws
                ret = runProtocol();
                // A pls entry, or the reload of an HLS playlist that is already playing, continues
                // in this thread; any other redirect goes back to the manager.
                if (ret == PlayEngineManager.LIVE_TYPE_PLS_RECONNECT) {
                    PlayEngineManager.ParserUrl(playbackEngine, playData, playData.m_shoutcastUrl, playData.m_host);
                } else if (ret != PlayEngineManager.LIVE_TYPE_SHOUT_RECONNECT || !(typeKnown || hls_Flag == 1)) {
                    break;
                }
            }
        } finally {
            int failure = ret < 0 || ret == PlayEngineManager.LIVE_TYPE_SHOUT_RECONNECT ? ret : -1;
            if (!stop && !typeKnown) {
                notifyHaveDataType(failure);
            } else if (!stop) {
                // The stream broke while playing: the decoder's getBuffer passes this on, and the
                // manager reconnects.
                SolteTro_ItemPayload broken = new SolteTro_ItemPayload();
                broken.errorcode = failure < 0 ? failure : PlaybackEngine.MSG_ARG2_PLAY_STATE_FAILED;
                addItemPayload(broken);
            }
        }
    }

    private int runProtocol() {
        String protocol = playData.m_protocol.toLowerCase();
        if (protocol.equals("http")) {
            return HttpProtocolThread.runTask(playbackEngine, playData, this);
        } else if (protocol.equals("rtsp")) {
            return RtspProtocolThread.runTask(playbackEngine, playData, this);
        } else if (protocol.equals("rtmp")) {
            return RtmpProtocolThread.runTask(playbackEngine, playData, this);
        }
        // No MMS client: the address counts as failed, so the next one is tried.
        return -1;
    }
}
