/*
 * Parses FLV tags on demand. Every tag from the first one on is read, so an AAC sequence header
 * before the seek point still configures the engine. Only audio tags at or after startOffset are
 * handed out. getDataType runs the same parser once, just to set soundFormat from the first audio
 * tag.
 */
package cn.soltetro.utils;

import cn.soltetro.bean.SolteTro_ItemPayload;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * Reads an FLV recording (DataFlvRecord): each audio tag becomes a block laid out as the live FLV
 * path queues it, and an AAC sequence header sets the engine's aacSample_Index and nChannels.
 */
public class FlvRecordThread extends DataSupportRecordFileThread {
    /**
     * The 9-byte FLV file header plus the 4-byte size of the (absent) previous tag.
     */
    private static final int FLV_HEADER_SIZE = 13;
    private long startOffset = 0;
    private int soundFormat = -1;

    public FlvRecordThread(PlaybackEngine playbackEngine, PlayEngineData playData) {
        super(playbackEngine, playData);
    }

    /** MP3 or AAC, from the first audio tag. */
    @Override
    public int getDataType() {
        try (RandomAccessFile file = new RandomAccessFile(playbackEngine.m_record_FileFullPath, "r")) {
            file.seek(FLV_HEADER_SIZE);
            readBlock(file);
        } catch (IOException e) {
            LogUtils.PST(e);
        }
        // In FLV a SoundFormat of 10 means AAC; any other format is treated as MP3.
        return soundFormat == 10 ? PlayEngineManager.LIVE_TYPE_AAC : PlayEngineManager.LIVE_TYPE_MP3;
    }

    @Override
    protected void start(RandomAccessFile file, long position) throws IOException {
        // The byte position from the base class only marks where tags start being queued; reading
        // always restarts at the first tag.
        file.seek(FLV_HEADER_SIZE);
        startOffset = position;
    }

    @Override
    protected SolteTro_ItemPayload readBlock(RandomAccessFile file) throws IOException {
        while (file.getFilePointer() + 11 <= file.length()) {
            long offset = file.getFilePointer();
            int type = file.read();
            // DataSize is 24 bits: two bytes from readUnsignedShort, then one more byte.
            int size = file.readUnsignedShort() << 8 | file.read();
            // Skips the 3-byte timestamp, 1-byte extended timestamp and 3-byte stream id.
            file.skipBytes(7);
            byte[] body = new byte[size];
            file.readFully(body);
            // Skips the 4-byte PreviousTagSize that follows each tag.
            file.skipBytes(4);
            if (type != 8 || size < 2) {
                continue;
            }
            soundFormat = body[0] >> 4 & 0xf;
            if (soundFormat == 10 && body[1] == 0) {
                if (size >= 4) {
                    // Sampling index from AudioSpecificConfig. With bytes 0x12 0x10, the index is
                    // (2<<1)|0 = 4 and the channel count is 0x10>>3 = 2.
                    playbackEngine.aacSample_Index = (body[2] & 0x07) << 1 | (body[3] & 0x80) >> 7;
                    playbackEngine.nChannels = body[3] >> 3 & 0x0f;
                }
                continue;
            }
            if (offset >= startOffset) {
                SolteTro_ItemPayload payload = new SolteTro_ItemPayload();
                // Drops the audio tag header byte. For AAC, the AACPacketType byte stays first,
                // which is the byte DecodeLiveAACThread skips.
                payload.data = Arrays.copyOfRange(body, 1, size);
                return payload;
            }
        }
        return null;
    }
}
