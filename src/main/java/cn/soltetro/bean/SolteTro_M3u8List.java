package cn.soltetro.bean;

/**
 * An entry of a playlist: an HLS segment (M3u8FileID, with its length in seconds) or a stream
 * address from an m3u/pls list (ShoucastURL).
 */
public class SolteTro_M3u8List {
    public String M3u8FileID;
    public String ShoucastURL;
    public double timeStamp;
}
