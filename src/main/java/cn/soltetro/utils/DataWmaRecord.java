package cn.soltetro.utils;

/**
 * Records a WMA stream as ASF: the stream's header, then its data packets.
 */
public class DataWmaRecord extends DataRecordBaseThread {
    public DataWmaRecord(PlaybackEngine playbackEngine, PlayEngineData playData) {
        super(playbackEngine, playData);
    }

    @Override
    protected String suffix() {
        return ".asf";
    }

    @Override
    protected void writeHeader() {
        if (playbackEngine.wmaHeader != null) {
            writeFile(playbackEngine.wmaHeader, playbackEngine.wmaHeaderLen);
        }
    }
}
