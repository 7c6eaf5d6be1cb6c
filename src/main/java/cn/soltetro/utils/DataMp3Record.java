package cn.soltetro.utils;

/**
 * Records a shoutcast stream: its MP3 data as it comes.
 */
public class DataMp3Record extends DataRecordBaseThread {
    public DataMp3Record(PlaybackEngine playbackEngine, PlayEngineData playData) {
        super(playbackEngine, playData);
    }

    @Override
    protected String suffix() {
        return ".mp3";
    }
}
