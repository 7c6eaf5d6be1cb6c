package cn.soltetro.utils;

/**
 * Records MP3 or AAC of FLV, RTMP and HLS streams as an FLV file of audio tags. An AAC recording
 * starts with the stream's sequence header tag (engine.flvRealFile).
 */
public class DataFlvRecord extends DataRecordBaseThread {
    private static final byte[] FLV_HEADER = {'F', 'L', 'V', 1, 4, 0, 0, 0, 9, 0, 0, 0, 0};
    private int time = 0;

    public DataFlvRecord(PlaybackEngine playbackEngine, PlayEngineData playData) {
        super(playbackEngine, playData);
    }

    @Override
    protected String suffix() {
        return ".flv";
    }

    @Override
    protected void writeHeader() {
        time = 0;
        writeFile(FLV_HEADER);
        if (playbackEngine.flvRealFile != null) {
            writeFile(playbackEngine.flvRealFile);
        }
    }

    @Override
    public synchronized void writeFile(byte[] data, int len, int tagHeader, int timeStamp) {
        byte[] tag = new byte[11 + len + 4];
        tag[0] = 8;
        putInt(tag, 1, 3, len);
        putInt(tag, 4, 3, time);
        tag[7] = (byte) (time >>> 24);
        tag[11] = (byte) tagHeader;
        System.arraycopy(data, 0, tag, 12, len - 1);
        putInt(tag, 11 + len, 4, 11 + len);
        writeFile(tag);
        time += timeStamp;
    }

    private static void putInt(byte[] buf, int offset, int bytes, int value) {
        for (int i = bytes - 1; i >= 0; i--, value >>>= 8) {
            buf[offset + i] = (byte) value;
        }
    }
}
