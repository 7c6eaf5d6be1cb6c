package cn.soltetro.utils;

/**
 * An on-demand source with a known size that can start anywhere in it.
 */
public abstract class DataSupportDemandThread extends DataSupportBaseThread {
    public DataSupportDemandThread(PlaybackEngine playbackEngine, PlayEngineData playData) {
        super(playbackEngine, playData);
    }

    public abstract int getTotalSize();

    /** Byte offset the source started from. */
    public abstract int getSeekPos();

    public abstract void seek(double seek);
}
