/*
 * Holds one station's fields as plain public strings with no parsing or checks, so numeric-looking
 * values such as heat, sample rate and bit rate stay text until a reader converts them.
 */
package cn.soltetro.bean;

/**
 * One station of the favourites file, one "|"-separated line each (CommUtils.GetRadioBean).
 */
public class RadioItemBean {
    public String ChannelID;
    public String ChannelName;
    public String ChannelEnName;
    public String ChannelContent;
    public String ChannelAreas;
    public String ChannelAddress;
    public String ChannelType;
    public String ChannelHeat;
    public String ChannelSampleRate;
    public String ChannelBitRate;
    public String ChannelAreasNew;
    public String ChannelAvailable;
    public String FMChannelName;
    public String RadioLogo;
    public String Type;
    public String author;
    public String intro;
}
