package cn.soltetro.protocol;

/**
 * One address of a channel, with the fluency the server gave it.
 */
public class PlayUrlData {
    public String url;
    public int fluency;
}
