package cn.soltetro.utils;

import cn.soltetro.bean.SolteTro_ItemPayload;

/**
 * Decodes MP3 (files, streams and shoutcast) with one of the native decoder slots.
 */
public class DecodeMp3Thread extends DataDecodeThread {
    private static final int DECODER_SLOTS = 8;
    private static int nextSlot = 0;
    private final int slot;

    public DecodeMp3Thread(PlayEngineManager manager, PlaybackEngine playbackEngine, PlayEngineData playData) {
        super(manager, playbackEngine, playData);
        // A fresh slot each time, so a decoder that is still stopping keeps its own.
        slot = nextSlot++ % DECODER_SLOTS;
        playbackEngine.InitMp3Decoder(slot);
    }

    @Override
    protected byte[] decode(SolteTro_ItemPayload payload) {
        byte[] data = payload.data;
        if (data == null) {
            return null;
        }
        if (playbackEngine.isEncypt == 1) {
            data = playbackEngine.EncryptionBySo(data, data.length);
        }
        return playbackEngine.decodeMp3FrameProNewEngine(data, data.length, slot, payload.lastBlock ? 1 : 0, 0);
    }
}
