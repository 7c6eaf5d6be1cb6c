package cn.soltetro.utils;

import cn.soltetro.bean.SolteTro_ItemPayload;

import java.util.Arrays;

/**
 * Decodes AAC frames of ADTS, HLS, FLV and RTMP streams. Each block is one frame after a byte of
 * its container (the last ADTS header byte, or the FLV AACPacketType); the stream's
 * aacSample_Index and nChannels set the decoder up.
 */
public class DecodeLiveAACThread extends DataDecodeThread {
    private boolean opened = false;

    public DecodeLiveAACThread(PlayEngineManager manager, PlaybackEngine playbackEngine, PlayEngineData playData) {
        super(manager, playbackEngine, playData);
    }

    @Override
    public void run() {
        // There is one native AAC decoder: a new thread waits for the previous one to end.
        synchronized (DecodeLiveAACThread.class) {
            super.run();
        }
    }

    @Override
    protected byte[] decode(SolteTro_ItemPayload payload) {
        if (payload.getLen() < 2) {
            return null;
        }
        if (!opened) {
            opened = true;
            playbackEngine.audecNew();
            if (playbackEngine.audecInit() < 0) {
                playbackEngine.aacDecodeError++;
            }
        }
        playbackEngine.audecInput(Arrays.copyOfRange(payload.data, 1, payload.data.length), payload.data.length - 1);
        int size = playbackEngine.audecDecode();
        if (size < 0) {
            playbackEngine.aacDecodeError++;
            return null;
        }
        return playbackEngine.audecGetPCM(size);
    }

    @Override
    protected void close() {
        if (opened) {
            playbackEngine.audecDelete();
        }
    }
}
