/*
 * Maps the recommendation response into nested beans: RecommendBean holds the list of sections,
 * each ConBean carries a section's display settings plus its items as DetailListBean entries or as
 * SectionListRet groups of SectionDetails, and BannerListBean describes one home banner. Accessors
 * return and store references directly, so a list handed out is the bean's own and changes made
 * through it show up in the bean. Fields never filled stay at Java defaults: null for strings,
 * lists and objects, 0 for ints, false for booleans. The nested types implement Serializable, so
 * any non-null object field they hold must be serializable too.
 */
package com.privilin.etherealsoundelderly.model.recommend;

import com.privilin.etherealsoundelderly.model.AdBean;
import com.privilin.etherealsoundelderly.model.AnchorpersonListEntity;
import com.privilin.etherealsoundelderly.model.CategoryBean;
import com.privilin.etherealsoundelderly.model.PayAlbumInfoBean;
import com.privilin.etherealsoundelderly.model.radio.RadioModel;
import com.privilin.library.base.AppBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Recommendation sections: {con:[ConBean]}.
 */
public class RecommendBean extends AppBaseBean {
    /**
     * Stays null unless filled, so callers must check before iterating.
     */
    private List<ConBean> con;

    /**
     * Returns the stored list itself, so adding or removing entries edits this bean.
     */
    public List<ConBean> getCon() {
        return con;
    }

    /**
     * A banner of the home page: its picture (url), the page it opens (linkUrl), or the station
     * (columnId) with what it is broadcasting.
     */
    public static class BannerListBean implements Serializable {
        /**
         * Implements Serializable, and every field here is a string, so a banner serializes
         * without further requirements.
         */
        private String url;
        private String linkUrl;
        private String columnId;
        private String broadcastingName;
        private String broadcastingPlayUrl;
        private String currentProgramName;
        private String programColumnName;

        public String getUrl() {
            return url;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getColumnId() {
            return columnId;
        }

        public String getBroadcastingName() {
            return broadcastingName;
        }

        public String getBroadcastingPlayUrl() {
            return broadcastingPlayUrl;
        }

        public String getCurrentProgramName() {
            return currentProgramName;
        }

        public String getProgramColumnName() {
            return programColumnName;
        }
    }

    /**
     * One section: its title, how it is drawn (layout, type, exLayout, showRows), its categories
     * and its items (detailList, or sectionListRet for layout 12 / type 100).
     */
    public static class ConBean implements Serializable {
        /**
         * Section keys come both as strings (id, exLayout, showRows, categoryId) and as ints
         * (type, layout), so compare strings with equals and ints with ==.
         */
        private String id;
        private String name;
        private String tibetanName;
        /**
         * Has a setter, so a caller may overwrite the loaded type, and any code reading it later
         * sees the changed value.
         */
        private int type;
        private int layout;
        private String exLayout;
        private String showRows;
        private String categoryId;
        /**
         * Held by reference; for a ConBean with a non-null list to serialize, CategoryBean must
         * itself be Serializable.
         */
        private List<CategoryBean> categoryList;
        /**
         * These three flags read false when never set.
         */
        private boolean headerHide;
        private boolean titleHideMore;
        private boolean songInforReget;
        /**
         * The two item lists are independent and either may be null, so check the one the section
         * actually uses.
         */
        private List<DetailListBean> detailList;
        private List<SectionListRet> sectionListRet;
        /**
         * Set by the home page on each of its sections.
         */
        private boolean useIsMore;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTibetanName() {
            return tibetanName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLayout() {
            return layout;
        }

        public String getExLayout() {
            return exLayout;
        }

        public String getShowRows() {
            return showRows;
        }

        public String getCategoryId() {
            return categoryId;
        }

        /**
         * Returns the list itself, which is null when no categories were set.
         */
        public List<CategoryBean> getCategoryList() {
            return categoryList;
        }

        public boolean isHeaderHide() {
            return headerHide;
        }

        public boolean isTitleHideMore() {
            return titleHideMore;
        }

        public boolean isSongInforReget() {
            return songInforReget;
        }

        /**
         * Returns the live list, shared with anyone else who fetched it.
         */
        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        /**
         * Replaces the list reference wholesale; the old list is left unchanged.
         */
        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        public List<SectionListRet> getSectionListRet() {
            return sectionListRet;
        }

        public void setUseIsMore(boolean useIsMore) {
            this.useIsMore = useIsMore;
        }

        /**
         * One item of a section: an album, programme, track, station or anchor by type, with
         * its pay state. For a station, con is the station it came from.
         */
        public static class DetailListBean extends PayAlbumInfoBean implements Serializable {
            /**
             * Ids, times and the type are strings while counts are ints, so a count that was never
             * set reads 0 and cannot be told apart from a real zero.
             */
            private String id;
            private String albumId;
            private String albumName;
            private String name;
            private String tibetanName;
            private String logo;
            private String coverSquare;
            private String videoLogo;
            /**
             * The normal and high play URLs are separate fields; only playUrl has a getter here,
             * and playUrlHigh has only a setter.
             */
            private String playUrl;
            private String playUrlHigh;
            private String linkUrl;
            private String radioId;
            /**
             * Item type is a string, unlike ConBean's int type, so compare it with equals, not ==.
             */
            private String type;
            /**
             * Separate from type and with its own setter, so changing type leaves originalType as
             * it was.
             */
            private String originalType;
            private String providerCode;
            private String descriptions;
            private String descriptionSimple;
            /**
             * Start time, duration and create time are kept as raw strings; any formatting or
             * arithmetic on them happens outside this bean.
             */
            private String startTime;
            private String duration;
            private String createTime;
            /**
             * The counts from here to commentCount default to 0; most of them have setters, so a
             * caller can update them in place after an action.
             */
            private int listenNum;
            private int clickCount;
            private int songCount;
            private int fans;
            private int commentCount;
            private String userNames;
            private String liveId;
            private int liveStatus;
            private String interactiveModelType;
            private int isMain;
            /**
             * The anchor list, ad entry and station are object fields, and each must be
             * Serializable or null when the item is serialized.
             */
            private List<AnchorpersonListEntity> anchorpersonList;
            /**
             * Null unless the item carries an ad entry, so check it before use.
             */
            private AdBean.Con adConBean;
            /**
             * Holds the very RadioModel.Con passed to setCon, not a copy, so later changes to that
             * station object show through this item.
             */
            private RadioModel.Con con;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAlbumId() {
                return albumId;
            }

            public void setAlbumId(String albumId) {
                this.albumId = albumId;
            }

            public String getAlbumName() {
                return albumName;
            }

            public void setAlbumName(String albumName) {
                this.albumName = albumName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTibetanName() {
                return tibetanName;
            }

            public void setTibetanName(String tibetanName) {
                this.tibetanName = tibetanName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getCoverSquare() {
                return coverSquare;
            }

            public String getVideoLogo() {
                return videoLogo;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public void setPlayUrlHigh(String playUrlHigh) {
                this.playUrlHigh = playUrlHigh;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getRadioId() {
                return radioId;
            }

            public void setRadioId(String radioId) {
                this.radioId = radioId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOriginalType() {
                return originalType;
            }

            public void setOriginalType(String originalType) {
                this.originalType = originalType;
            }

            public String getProviderCode() {
                return providerCode;
            }

            public String getDescriptions() {
                return descriptions;
            }

            public void setDescriptions(String descriptions) {
                this.descriptions = descriptions;
            }

            public String getDescriptionSimple() {
                return descriptionSimple;
            }

            public void setDescriptionSimple(String descriptionSimple) {
                this.descriptionSimple = descriptionSimple;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getListenNum() {
                return listenNum;
            }

            /**
             * The count setters accept any int, negatives included; no bound is enforced.
             */
            public void setListenNum(int listenNum) {
                this.listenNum = listenNum;
            }

            public int getClickCount() {
                return clickCount;
            }

            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }

            public int getSongCount() {
                return songCount;
            }

            public void setSongCount(int songCount) {
                this.songCount = songCount;
            }

            public int getFans() {
                return fans;
            }

            public void setFans(int fans) {
                this.fans = fans;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public String getUserNames() {
                return userNames;
            }

            public String getLiveId() {
                return liveId;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getInteractiveModelType() {
                return interactiveModelType;
            }

            public void setInteractiveModelType(String interactiveModelType) {
                this.interactiveModelType = interactiveModelType;
            }

            public void setIsMain(int isMain) {
                this.isMain = isMain;
            }

            public List<AnchorpersonListEntity> getAnchorpersonList() {
                return anchorpersonList;
            }

            public AdBean.Con getAdConBean() {
                return adConBean;
            }

            public RadioModel.Con getCon() {
                return con;
            }

            public void setCon(RadioModel.Con con) {
                this.con = con;
            }
        }

        /**
         * Groups SectionDetails for sections that use sectionListRet and adds no field beyond the
         * list, which may be null.
         */
        public static class SectionListRet implements Serializable {
            private List<SectionDetails> sectionDetails;

            /**
             * Returns the list itself, possibly null.
             */
            public List<SectionDetails> getSectionDetails() {
                return sectionDetails;
            }

            /**
             * An item keyed by resource id/name, with the other keys of a DetailListBean.
             */
            public static class SectionDetails extends DetailListBean {
                /**
                 * Kept apart from the inherited id and name, so setting one pair does not touch
                 * the other.
                 */
                private String resourceId;
                private String resourceName;
                /**
                 * A separate field from the inherited descriptions: getDescription returns only
                 * this one, while getDescriptions still returns the parent's field.
                 */
                private String description;

                public String getResourceId() {
                    return resourceId;
                }

                public String getResourceName() {
                    return resourceName;
                }

                public String getDescription() {
                    return description;
                }
            }
        }
    }
}
