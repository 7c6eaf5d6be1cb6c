package cn.soltetro.bean;

import cn.soltetro.utils.waveFormatEx;

/**
 * One block of stream data passed from a data thread to a decode thread.
 */
public class SolteTro_ItemPayload {
    public byte[] data;
    /** Negative: the source failed with this play state instead of delivering data. */
    public int errorcode;
    /** Duration of the block in ms, where the source knows it. */
    public long timeStamp;
    public int codeformat;
    /** Whole size of the source in bytes (on-demand), or the block size of a live stream. */
    public int rangeSize;
    /** The block ends the source. */
    public boolean lastBlock;
    /** Audio format of WMA and RealAudio packets. */
    public waveFormatEx wf;

    public int getLen() {
        return data == null ? 0 : data.length;
    }
}
