package cn.soltetro.bean;

import java.io.Serializable;

/**
 * What the engine plays now: sent to the UI in the first-play message under "HeartPara".
 */
public class HeartParam implements Serializable {
    /** "http", "rtsp", "rtmp" or "local" */
    public String protocol;
    /** "mp3", "shoutcast", "flv", "asf", "ra" */
    public String container;
    /** "mp3", "aac", "wma", "ra" */
    public String audio_Content;
    /** The address the data is read from. */
    public String realUrl;
}
