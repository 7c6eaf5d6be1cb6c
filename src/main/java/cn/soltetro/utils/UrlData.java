package cn.soltetro.utils;

/**
 * What the app asks YtPlayer to play: a track (url, record_id, song_name, duration) or a live
 * station (radio_url, radio_id).
 */
public class UrlData {
    public String url = "";
    public String record_id = "";
    public String song_name = "";
    public String duration = "";
    public String radio_url = "";
    public String radio_id = "";
}
