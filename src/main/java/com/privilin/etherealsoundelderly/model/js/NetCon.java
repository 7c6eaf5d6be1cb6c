/*
 * Plain holder for one web page's screen and share settings: each setter stores its argument as
 * given and each getter returns the stored value, with no checks, parsing or defaults beyond
 * Java's own.
 */
package com.privilin.etherealsoundelderly.model.js;

/**
 * How a web page wants its screen: page url, title bar colour (fontBntColor 1 = dark text),
 * right button (rightBanner) and more menu (moreBannerInfo), and what sharing it sends.
 */
public class NetCon {
    private String pageUrl;
    /**
     * Kept as text, so whoever applies it must turn it into a colour and cope with null when it
     * was never set.
     */
    private String color;
    /**
     * Like the other int fields, this reads 0 when never set, and 0 is not the dark-text value.
     */
    private int fontBntColor;
    private int rightBanner;
    private int moreBannerInfo;
    private String mainTitle;
    private String auxiliaryTitle;
    private String pictureUrl;
    private String sinaInfo;

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getFontBntColor() {
        return fontBntColor;
    }

    public void setFontBntColor(int fontBntColor) {
        this.fontBntColor = fontBntColor;
    }

    public int getRightBanner() {
        return rightBanner;
    }

    public void setRightBanner(int rightBanner) {
        this.rightBanner = rightBanner;
    }

    public int getMoreBannerInfo() {
        return moreBannerInfo;
    }

    public void setMoreBannerInfo(int moreBannerInfo) {
        this.moreBannerInfo = moreBannerInfo;
    }

    /**
     * The share text and picture fields are write-only here: this class offers setters but no
     * getters for them.
     */
    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setAuxiliaryTitle(String auxiliaryTitle) {
        this.auxiliaryTitle = auxiliaryTitle;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setSinaInfo(String sinaInfo) {
        this.sinaInfo = sinaInfo;
    }
}
