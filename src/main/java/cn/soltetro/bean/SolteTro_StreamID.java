package cn.soltetro.bean;

/**
 * An RTMP chunk stream: its id, the length and the message type of its last header.
 */
public class SolteTro_StreamID {
    public String StreamID;
    public int metaLen;
    public int type;
}
