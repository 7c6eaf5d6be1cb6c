package cn.soltetro.utils;

import android.os.SystemClock;

import cn.soltetro.bean.SolteTro_ItemPayload;

/**
 * Plays RealAudio: RtspProtocolThread feeds the native RA decoder (DecodeRaData), and this thread
 * takes the PCM it produced.
 */
public class DecodeLiveRAThread extends DataDecodeThread {
    public DecodeLiveRAThread(PlayEngineManager manager, PlaybackEngine playbackEngine, PlayEngineData playData) {
        super(manager, playbackEngine, playData);
    }

    @Override
    protected SolteTro_ItemPayload getData() {
        byte[] pcm = playbackEngine.GetRaPCM();
        if (pcm == null || pcm.length == 0) {
            SystemClock.sleep(20);
            return null;
        }
        SolteTro_ItemPayload payload = new SolteTro_ItemPayload();
        payload.data = pcm;
        return payload;
    }

    @Override
    protected byte[] decode(SolteTro_ItemPayload payload) {
        return payload.data;
    }
}
