/*
 * Reads a RealAudio recording in the base class's raw blocks from the seek position; the class
 * only reports its type as RA.
 */
package cn.soltetro.utils;

/**
 * Reads a RealAudio recording.
 */
public class RARecordThread extends DataSupportRecordFileThread {
    public RARecordThread(PlaybackEngine playbackEngine, PlayEngineData playData) {
        super(playbackEngine, playData);
    }

    @Override
    public int getDataType() {
        return PlayEngineManager.RECORD_TYPE_RA;
    }
}
