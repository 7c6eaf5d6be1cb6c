/*
 * Holds a search response as a list of hotSearchItem entries, together with the static tables that
 * translate search tab types (TYPE_*) into resource type strings (ITEM_*), display type numbers
 * (ITEM_SHOW_*), row layouts and tab titles. getDetailLisBean uses getTypeByType and
 * getItemTypeByType to turn a search hit into a RecommendBean.ConBean.DetailListBean, so hits can
 * be shown and played through the same item type as recommendations. The int passed in, not the
 * item's own resourceType, decides how the hit is mapped. Items can nest further items through
 * subList.
 */
package com.privilin.etherealsoundelderly.model.search;

import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.library.base.AppBaseBean;

import java.io.Serializable;
import java.util.List;

public class HotSearchBean extends AppBaseBean {


    /**
     * Type codes written into DetailListBean.setType by getTypeByType. Note that the song and live
     * codes differ from the TYPE_* ints with the same suffix.
     */
    public static final String ITEM_SONG = "12";
    public static final String ITEM_LIVE = "4";
    public static final String ITEM_ALBUM = "5";
    public static final String ITEM_COLUMN = "7";
    public static final String ITEM_ANCHOR = "10";

    /**
     * Display type codes. getItemTypeByType parses some of them into ints for
     * DetailListBean.setOriginalType.
     */
    public static final String ITEM_SHOW_SONG = "12";
    public static final String ITEM_SHOW_LIVE = "5";
    public static final String ITEM_SHOW_ALBUM = "6";
    public static final String ITEM_SHOW_COLUMN = "7";
    public static final String ITEM_SHOW_ALL = "-3";
    public static final String ITEM_SHOW_ANCHOR = "10";
    public static final String ITEM_SHOW_SONGCOLLECTION = "13";
    public static final String ITEM_SHOW_ALBUMCOLLECTION = "14";

    /**
     * Tab type ints that callers pass into every static mapper below and into getDetailLisBean.
     */
    public static final int TYPE_ALL = -3;
    public static final int TYPE_SONG = 4;
    public static final int TYPE_LIVE = 5;
    public static final int TYPE_ALBUM = 3;
    public static final int TYPE_COLUMN = 7;
    public static final int TYPE_ANCHOR = 12;

    public static final String ITEM_NAME_SONG = "单曲";
    public static final String ITEM_NAME_LIVE = "电台";
    public static final String ITEM_NAME_ALBUM = "专辑";
    public static final String ITEM_NAME_COLUMN = "栏目";
    public static final String ITEM_NAME_ANCHOR = "主播";

    /**
     * Maps a tab type to a display type number by parsing a string constant. For example,
     * TYPE_LIVE (5) gives ITEM_SHOW_LIVE "5", so 5, and TYPE_SONG (4) gives ITEM_SONG "12", so 12.
     * TYPE_ALBUM (3) and any unknown value fall to the last branch and give 6. The constants are
     * fixed digit strings, so parseInt cannot fail here.
     */
    public static int getItemTypeByType(int type) {
        if (TYPE_ANCHOR == type) {
            return Integer.parseInt(ITEM_ANCHOR);
        } else if (TYPE_SONG == type) {
            return Integer.parseInt(ITEM_SONG);
        } else if (TYPE_LIVE == type) {
            return Integer.parseInt(ITEM_SHOW_LIVE);
        } else if (TYPE_COLUMN == type) {
            return Integer.parseInt(ITEM_COLUMN);
        } else if (TYPE_ALL == type) {
            return Integer.parseInt(ITEM_SHOW_ALL);
        } else {
            return Integer.parseInt(ITEM_SHOW_ALBUM);
        }
    }

    /**
     * Unlike getItemTypeByType, TYPE_ALL has no branch here. TYPE_ALL, TYPE_ALBUM and any unknown
     * value all give ITEM_ALBUM "5", while TYPE_LIVE (5) gives "4".
     */
    public static String getTypeByType(int type) {
        if (type == TYPE_ANCHOR) {
            return ITEM_ANCHOR;
        } else if (type == TYPE_SONG) {
            return ITEM_SONG;
        } else if (type == TYPE_LIVE) {
            return ITEM_LIVE;
        } else if (type == TYPE_COLUMN) {
            return ITEM_COLUMN;
        } else {
            return ITEM_ALBUM;
        }
    }

    /**
     * Returns layout 2 only for TYPE_LIVE (5) and layout 1 for every other value, TYPE_ALL
     * included.
     */
    public static int getItemLayoutByType(int type) {
        if (TYPE_LIVE == type) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Gives the tab title for a type. Besides the TYPE_* constants, the literals 6, 11 and 62 have
     * their own labels. Any other value, including TYPE_ALL (-3), gets the final label.
     */
    public static String getTitleByType(int type) {
        if (type == TYPE_ANCHOR) {
            return HotSearchBean.ITEM_NAME_ANCHOR;
        } else if (type == TYPE_LIVE) {
            return HotSearchBean.ITEM_NAME_LIVE;
        } else if (type == TYPE_ALBUM) {
            return HotSearchBean.ITEM_NAME_ALBUM;
        } else if (type == TYPE_COLUMN) {
            return HotSearchBean.ITEM_NAME_COLUMN;
        } else if (type == TYPE_SONG) {
            return HotSearchBean.ITEM_NAME_SONG;
        } else if (type == 6) {
            return "资讯";
        } else if (type == 11) {
            return "视频";
        } else if (type == 62) {
            return "专辑合辑";
        } else {
            return "视频合集";
        }
    }

    /**
     * The list of search hits; it is null until setCon is called.
     */
    private List<hotSearchItem> con;

    public List<hotSearchItem> getCon() {
        return con;
    }

    public void setCon(List<hotSearchItem> con) {
        this.con = con;
    }

    /**
     * A single search hit. It is Serializable, and subList holds further hits of the same class.
     */
    public static class hotSearchItem implements Serializable {
        private String clickNum;
        private String createTime;
        private String resourceId;
        private String resourceLogo;
        private String resourceName;
        private int resourceType;
        private String resourceUrl;
        private int showMore;
        private int hitType;
        private String author;
        private int isOver;
        private int isMain;
        private int fans;
        private int isHot;
        private String description;
        private int searchCount;
        private int songCount;
        private String duration;
        private int listenNum;
        private String songColumnId;
        private String songColumnName;
        private int needPay;
        private int isVip;
        private int songNeedPay;

        /**
         * type must be one of the TYPE_* ints. It drives both setType and setOriginalType, for
         * example TYPE_SONG (4) gives type "12" and original type "12", and TYPE_LIVE (5) gives
         * "4" and "5". Songs take their album id and name from songColumnId and songColumnName.
         * Every other type uses its own resourceId as the album id and leaves the album name
         * unset.
         */
        public RecommendBean.ConBean.DetailListBean getDetailLisBean(int type) {
            RecommendBean.ConBean.DetailListBean detailListBean = new RecommendBean.ConBean.DetailListBean();
            detailListBean.setId(resourceId);
            if (type == TYPE_SONG) {
                detailListBean.setAlbumId(songColumnId);
                detailListBean.setAlbumName(songColumnName);
            } else {
                detailListBean.setAlbumId(resourceId);
            }
            detailListBean.setType(getTypeByType(type));
            detailListBean.setOriginalType(String.valueOf(getItemTypeByType(type)));
            detailListBean.setName(resourceName);
            detailListBean.setLogo(resourceLogo);
            detailListBean.setPlayUrl(resourceUrl);
            detailListBean.setDescriptions(description);
            detailListBean.setSongCount(songCount);
            // The hit's duration text is stored in the bean's start-time field.
            detailListBean.setStartTime(duration);
            detailListBean.setListenNum(listenNum);
            detailListBean.setFans(fans);
            detailListBean.setNeedPay(needPay);
            detailListBean.setVip(isVip);
            detailListBean.setSongNeedPay(songNeedPay);
            // A null clickNum leaves the bean's click count untouched. Text that is not a decimal
            // integer makes parseInt throw NumberFormatException.
            if (clickNum != null) {
                detailListBean.setClickCount(Integer.parseInt(clickNum));
            }
            return detailListBean;
        }

        public int getSongNeedPay() {
            return songNeedPay;
        }

        public void setSongNeedPay(int songNeedPay) {
            this.songNeedPay = songNeedPay;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getNeedPay() {
            return needPay;
        }

        public void setNeedPay(int needPay) {
            this.needPay = needPay;
        }

        public String getSongColumnId() {
            return songColumnId;
        }

        public void setSongColumnId(String songColumnId) {
            this.songColumnId = songColumnId;
        }

        public String getSongColumnName() {
            return songColumnName;
        }

        public void setSongColumnName(String songColumnName) {
            this.songColumnName = songColumnName;
        }

        public int getListenNum() {
            return listenNum;
        }

        public void setListenNum(int listenNum) {
            this.listenNum = listenNum;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public int getSongCount() {
            return songCount;
        }

        public void setSongCount(int songCount) {
            this.songCount = songCount;
        }

        public int getSearchCount() {
            return searchCount;
        }

        public void setSearchCount(int searchCount) {
            this.searchCount = searchCount;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getClickNum() {
            return clickNum;
        }

        public void setClickNum(String clickNum) {
            this.clickNum = clickNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getResourceLogo() {
            return resourceLogo;
        }

        public void setResourceLogo(String resourceLogo) {
            this.resourceLogo = resourceLogo;
        }

        public String getResourceName() {
            return resourceName;
        }

        /**
         * True only when isHot is exactly 1; every other value counts as not hot.
         */
        public boolean isHot() {
            return isHot == 1;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public int getShowMore() {
            return showMore;
        }

        public void setShowMore(int showMore) {
            this.showMore = showMore;
        }

        /**
         * True only when showMore is exactly 1.
         */
        public boolean isShowMore() {
            return showMore == 1;
        }

        public int getHitType() {
            return hitType;
        }

        public void setHitType(int hitType) {
            this.hitType = hitType;
        }

        public int getIsOver() {
            return isOver;
        }

        public void setIsOver(int isOver) {
            this.isOver = isOver;
        }

        public int getIsMain() {
            return isMain;
        }

        public void setIsMain(int isMain) {
            this.isMain = isMain;
        }

        /**
         * Nested hits of the same type. Each one can be converted with getDetailLisBean
         * separately, and the list may be null.
         */
        private List<hotSearchItem> subList;

        public List<hotSearchItem> getSubList() {
            return subList;
        }

        public void setSubList(List<hotSearchItem> subList) {
            this.subList = subList;
        }
    }
}
