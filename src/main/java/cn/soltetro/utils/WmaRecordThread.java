/*
 * Reads a WMA recording in the base class's raw blocks from the seek position; the class only
 * reports its type as WMA.
 */
package cn.soltetro.utils;

/**
 * Reads a WMA (ASF) recording.
 */
public class WmaRecordThread extends DataSupportRecordFileThread {
    public WmaRecordThread(PlaybackEngine playbackEngine, PlayEngineData playData) {
        super(playbackEngine, playData);
    }

    @Override
    public int getDataType() {
        return PlayEngineManager.RECORD_TYPE_WMA;
    }
}
