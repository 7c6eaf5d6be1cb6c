package cn.soltetro.utils;

import cn.soltetro.protocol.PlayUrlData;

import java.util.ArrayList;

/**
 * What one PlaybackEngine plays: the address and kind, the channel, and the parts of the address
 * that PlayEngineManager.ParserUrl fills for the protocol threads.
 */
public class PlayEngineData {
    public String url_t = "";
    /** 1 on-demand file or stream, 2 live stream, 3 recorded file */
    public int playType_t;
    /** Length given by the caller: "h:m:s", "m:s" or "s" */
    public String duration = "";
    public String live_Channel_ID = "";
    public String live_Channel_Name = "";
    public String live_Channel_EnName = "";
    public String live_Channel_RecordPath = "";
    /** Other addresses of the channel, tried in turn when one fails. */
    public ArrayList<PlayUrlData> playUrlList = new ArrayList<>();
    /** Try every protocol of one address before the next address. */
    public boolean m_OrderByProtocol;
    public String m_protocol = "";
    public String m_host = "";
    public String m_address = "";
    public String m_port = "";
    public String m_path = "";
    public String m_appPath = "";
    public String m_tcUrl = "";
    public String m_playPara = "";
    /** Address a playlist or redirect pointed to; parsed again before the next connection. */
    public String m_shoutcastUrl = "";
    /** The recording to play (type 3). */
    public RecordItem recordItemBean;

    /** A recording and the stream format it was recorded in. */
    public static class RecordItem {
        public String fileName;
        public int AudioMode;
        public int standardWmaTime;
        public int aacCurTime;
        public int mp3CurTime;
        public int raCurTime;
        public String wFormatTag;
        public String nChannels;
        public String nSamplesPerSec;
        public String nAvgBytesPerSec;
        public String nBlockAlign;
        public String wBitsPerSample;
        public String encoudOptPara;
        public int nChannels_decoder;
        public int aacSample_Index;
        public int mp3Mtaint;
        public int haveTimeStamp;
        public int durationSec;
    }
}
