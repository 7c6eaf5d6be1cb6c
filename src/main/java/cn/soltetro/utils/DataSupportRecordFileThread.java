/*
 * Streams a recorded file into the decoder queue. run opens the file and lets start position it.
 * It then hands each readBlock result to downloadCacheMgr until readBlock returns null or stop is
 * set. Subclasses override start and readBlock to parse a container. seek is read only inside run,
 * so setSeek has to come before the thread starts.
 */
package cn.soltetro.utils;

import cn.soltetro.bean.SolteTro_ItemPayload;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * The data source of a recording (type 3): reads engine.m_record_FileFullPath from the seek
 * position and ends with an empty last block.
 */
public abstract class DataSupportRecordFileThread extends DataSupportBaseThread {
    private static final int BLOCK_SIZE = 5000;
    private double seek = 0;
    private int totalSize = 0;

    public DataSupportRecordFileThread(PlaybackEngine playbackEngine, PlayEngineData playData) {
        super(playbackEngine, playData);
    }

    public void setSeek(double seek) {
        this.seek = seek;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /** Moves to where playback starts. */
    protected void start(RandomAccessFile file, long position) throws IOException {
        file.seek(position);
    }

    /** The next block, or null at the end of the file. */
    protected SolteTro_ItemPayload readBlock(RandomAccessFile file) throws IOException {
        byte[] data = new byte[BLOCK_SIZE];
        // The last read of a file is usually short, and copyOf trims the block to the n bytes
        // actually read; n is -1 at end of file.
        int n = file.read(data);
        if (n <= 0) {
            return null;
        }
        SolteTro_ItemPayload payload = new SolteTro_ItemPayload();
        payload.data = Arrays.copyOf(data, n);
        return payload;
    }

    @Override
    public void run() {
        try (RandomAccessFile file = new RandomAccessFile(playbackEngine.m_record_FileFullPath, "r")) {
            totalSize = (int) file.length();
            // The file length is scaled by seek: a 200000-byte file with seek 0.25 starts at byte
            // 50000.
            start(file, (long) (totalSize * seek));
            SolteTro_ItemPayload payload;
            // addBuffer blocks while the queue is full, so this loop reads only as fast as the
            // decoder consumes.
            while (!stop && (payload = readBlock(file)) != null) {
                downloadCacheMgr.addBuffer(payload);
            }
        } catch (IOException e) {
            LogUtils.PST(e);
        }
        // The end block is queued even after an IOException, so the decoder still gets an end of
        // stream; addBuffer drops it if the source is already stopped.
        SolteTro_ItemPayload end = new SolteTro_ItemPayload();
        end.lastBlock = true;
        downloadCacheMgr.addBuffer(end);
    }
}
