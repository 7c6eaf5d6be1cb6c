package com.privilin.etherealsoundelderly.model;

import java.io.Serializable;

/**
 * The start-up advert: its picture and where a click on it leads (type / uniqueType with the
 * relation id, page, link or station), with the pay fields of the item it points at and its text
 * in des. Passed from StartActivity to MainActivity as a Serializable extra.
 */
public class InitBean extends PayAlbumInfoBean implements Serializable {
    private String adView;
    private String picAddress;
    private int type;
    private String uniqueType;
    private String relationId;
    private String url;
    private String pageId;
    private String popPic;
    private String urlInfo;
    private String urlName;
    private Object videoInfo;
    private Object columnPo;
    private RadioPo radioPo;

    public String getAdView() {
        return adView;
    }

    public String getPicAddress() {
        return picAddress;
    }

    public int getType() {
        return type;
    }

    public String getUniqueType() {
        return uniqueType;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getUrl() {
        return url;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPopPic() {
        return popPic;
    }

    public String getUrlInfo() {
        return urlInfo;
    }

    public String getUrlName() {
        return urlName;
    }

    public Object getVideoInfo() {
        return videoInfo;
    }

    public Object getColumnPo() {
        return columnPo;
    }

    public RadioPo getRadioPo() {
        return radioPo;
    }

    /**
     * When the advert shows: 1 first start of the day, 2 once per period, 3 until clicked once,
     * 4 every start (AdRuleUtils).
     */
    public static class OpenType implements Serializable {
        private int openType;

        public int getOpenType() {
            return openType;
        }
    }

    /**
     * The station an advert of uniqueType 7 opens.
     */
    public static class RadioPo implements Serializable {
        private String frequencyId;
        private String frequencyName;
        private String frequencyLogo;
        private String playUrl;
        private String radioTemplateType;

        public String getFrequencyId() {
            return frequencyId;
        }

        public String getFrequencyName() {
            return frequencyName;
        }

        public String getFrequencyLogo() {
            return frequencyLogo;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public String getRadioTemplateType() {
            return radioTemplateType;
        }
    }
}
