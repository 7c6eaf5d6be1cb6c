package cn.soltetro.utils;

import cn.soltetro.bean.SolteTro_ItemPayload;

/**
 * WMA (ASF over HTTP, MMS, WMS-RTSP). internetradio-jni has no WMA decoder, so such a stream is
 * reported unsupported and stopped, as PlayEngineManager does for any format it cannot play.
 */
public class DecodeWmaThread extends DataDecodeThread {
    public DecodeWmaThread(PlayEngineManager manager, PlaybackEngine playbackEngine, PlayEngineData playData) {
        super(manager, playbackEngine, playData);
    }

    @Override
    public void run() {
        playbackEngine.DemandSendMsgToUI(PlaybackEngine.MSG_WHAT_PLAY_DEMAND, PlaybackEngine.MSG_ARG1_PLAY_STATE,
                PlaybackEngine.MSG_ARG2_PLAY_STATE_UNSUPPORT);
        manager.Pause();
        manager.Stop();
    }

    @Override
    protected byte[] decode(SolteTro_ItemPayload payload) {
        return null;
    }
}
