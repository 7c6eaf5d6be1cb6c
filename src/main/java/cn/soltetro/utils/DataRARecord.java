package cn.soltetro.utils;

/**
 * Records a RealAudio stream. The first line "RA=1" marks the file for playback (type 3).
 */
public class DataRARecord extends DataRecordBaseThread {
    public DataRARecord(PlaybackEngine playbackEngine, PlayEngineData playData) {
        super(playbackEngine, playData);
    }

    @Override
    protected String suffix() {
        return ".ra";
    }

    @Override
    protected void writeHeader() {
        writeFile("RA=1\n".getBytes());
    }
}
