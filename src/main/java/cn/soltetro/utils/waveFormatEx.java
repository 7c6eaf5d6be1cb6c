package cn.soltetro.utils;

/**
 * The WAVEFORMATEX audio format of a WMA or RealAudio stream.
 */
public class waveFormatEx {
    public int wFormatTag;
    public int nChannels;
    public int nSamplesPerSec;
    public int nAvgBytesPerSec;
    public int nBlockAlign;
    public int wBitsPerSample;
    public int cbSize;
    public int encoudOptPara;
}
