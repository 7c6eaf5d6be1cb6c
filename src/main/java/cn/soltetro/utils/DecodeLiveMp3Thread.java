package cn.soltetro.utils;

/**
 * Decodes the MP3 frames of FLV and RTMP audio tags.
 */
public class DecodeLiveMp3Thread extends DecodeMp3Thread {
    public DecodeLiveMp3Thread(PlayEngineManager manager, PlaybackEngine playbackEngine, PlayEngineData playData) {
        super(manager, playbackEngine, playData);
    }
}
