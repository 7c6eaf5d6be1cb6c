/*
 * Models the live-interaction page as a broadcast section, a ranking block, an order list for the
 * blocks, a refresh delay and a list of album or anchor sections. BroadcastSectionBean holds
 * broadcast entries whose playback address is worked out through MyPlayer on every read, and each
 * entry can point to a ColumnBean. SectionListBean holds LiveSectionDetailsBean entries and
 * ImgListBean images, which ties this file to those two classes. Every other value is stored as
 * set and returned as is.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.library.base.AppBaseBean;

import java.util.List;

public class LiveInteractiveBean extends AppBaseBean {

    private BroadcastSectionBean broadcastSection;
    private LiveRankBean rankPo;
    /**
     * The class only stores this list. It neither checks that the numbers match the blocks present
     * nor removes duplicates, so code that lays out blocks from it must handle missing or repeated
     * values.
     */
    private List<Integer> sortNum; //[1,2,4,5,6]广播，排行榜，专辑栏目，主播栏目 互动版块顺序
    private long nextChangeTime; //多久后刷新 互动版块 (秒为单位)
    private List<SectionListBean> sectionList;

    public List<Integer> getSortNum() {
        return sortNum;
    }

    public void setSortNum(List<Integer> sortNum) {
        this.sortNum = sortNum;
    }

    public LiveRankBean getRankPo() {
        return rankPo;
    }

    public void setRankPo(LiveRankBean rankPo) {
        this.rankPo = rankPo;
    }

    public BroadcastSectionBean getBroadcastSection() {
        return broadcastSection;
    }

    public void setBroadcastSection(BroadcastSectionBean broadcastSection) {
        this.broadcastSection = broadcastSection;
    }

    public long getNextChangeTime() {
        return nextChangeTime;
    }

    /**
     * The int argument is widened to long on assignment, so any value set here lies within the int
     * range, at most 2147483647.
     */
    public void setNextChangeTime(int nextChangeTime) {
        this.nextChangeTime = nextChangeTime;
    }

    public List<SectionListBean> getSectionList() {
        return sectionList;
    }

    public void setSectionList(List<SectionListBean> sectionList) {
        this.sectionList = sectionList;
    }

    /**
     * Static nested class, so it can be created without a LiveInteractiveBean, unlike
     * BroadcastSectionBean below.
     */
    public static class SectionListBean {

        /**
         * sectionId : 3
         * sectionName : 专辑栏目
         * sectionTitle : 头条推荐
         * sectionType : 2//1表示主播，2表示专辑
         * columnImage : [{"url":"","id":""},{"url":"","id":"2"}]
         * liveImage : xxxxxx
         */

        private int sectionId;
        private String sectionName;
        private String sectionTitle;
        /**
         * Any int is stored; nothing here checks it against the values listed in the comment
         * above.
         */
        private int sectionType;
        private int uniqueType;
        /**
         * Entries are LiveSectionDetailsBean objects, whose getLinkUrl goes through MyPlayer
         * rather than returning the stored link.
         */
        private List<LiveSectionDetailsBean> sectionDetails;
        /**
         * ImgListBean entries. Nothing in this class sets their bounds, which stay null unless
         * setBounds is called on them.
         */
        private List<ImgListBean> columnImage;
        private String liveImage;
        private String staticImage;

        public List<ImgListBean> getColumnImage() {
            return columnImage;
        }

        public void setColumnImage(List<ImgListBean> columnImage) {
            this.columnImage = columnImage;
        }

        public String getLiveImage() {
            return liveImage;
        }

        public void setLiveImage(String liveImage) {
            this.liveImage = liveImage;
        }

        public int getSectionId() {
            return sectionId;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getSectionTitle() {
            return sectionTitle;
        }

        public void setSectionTitle(String sectionTitle) {
            this.sectionTitle = sectionTitle;
        }

        public int getSectionType() {
            return sectionType;
        }

        public void setSectionType(int sectionType) {
            this.sectionType = sectionType;
        }

        public int getUniqueType() {
            return uniqueType;
        }

        public void setUniqueType(int uniqueType) {
            this.uniqueType = uniqueType;
        }

        public String getStaticImage() {
            return staticImage;
        }

        public void setStaticImage(String staticImage) {
            this.staticImage = staticImage;
        }

        public List<LiveSectionDetailsBean> getSectionDetails() {
            return sectionDetails;
        }

        public void setSectionDetails(List<LiveSectionDetailsBean> sectionDetails) {
            this.sectionDetails = sectionDetails;
        }
    }

    /**
     * Inner rather than static, so a BroadcastSectionBean can only be constructed with an
     * enclosing LiveInteractiveBean instance. The same holds for BroadcastDetailsBean, which needs
     * an enclosing BroadcastSectionBean.
     */
    public class BroadcastSectionBean {
        /**
         * layout = 1;//表示一行显示多个广播
         * layout = 0;//表示一行只显示一个广播
         */
        private int layout;
        private int sectionId; //3
        private String sectionName; //广播栏目
        private int showRow; //1

        public int getLayout() {
            return layout;
        }

        public void setLayout(int layout) {
            this.layout = layout;
        }

        public int getSectionId() {
            return sectionId;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public int getShowRow() {
            return showRow;
        }

        public void setShowRow(int showRow) {
            this.showRow = showRow;
        }

        public List<BroadcastDetailsBean> getSectionDetails() {
            return sectionDetails;
        }

        public void setSectionDetails(List<BroadcastDetailsBean> sectionDetails) {
            this.sectionDetails = sectionDetails;
        }

        /**
         * Null until setSectionDetails is called. The getter above returns this list itself, not a
         * copy.
         */
        private List<BroadcastDetailsBean> sectionDetails;

        /**
         * One broadcast entry. Every field is stored as set, but getPlayUrl does not return the
         * stored playUrl directly.
         */
        public class BroadcastDetailsBean {

            private int listenNum;
            private int isMain;
            private String broadCastId;
            private String broadCastName;
            private String logoUrl;
            private String modelType;
            private String playUrl;
            private String playUrlHigh;
            private String radioId;
            private String switchStatus;
            private String interactiveModelType;

            /**
             * Kept as a String while listenNum is an int, so callers must parse it before doing
             * arithmetic with it.
             */
            private String clickCount;

            public int getListenNum() {
                return listenNum;
            }

            public void setListenNum(int listenNum) {
                this.listenNum = listenNum;
            }

            public int getIsMain() {
                return isMain;
            }

            public void setIsMain(int isMain) {
                this.isMain = isMain;
            }

            public String getBroadCastId() {
                return broadCastId;
            }

            public void setBroadCastId(String broadCastId) {
                this.broadCastId = broadCastId;
            }

            public String getBroadCastName() {
                return broadCastName;
            }

            public void setBroadCastName(String broadCastName) {
                this.broadCastName = broadCastName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getModelType() {
                return modelType;
            }

            public void setModelType(String modelType) {
                this.modelType = modelType;
            }

            /**
             * Returns the result of MyPlayer.getInstance().getUrlByQuality for the application
             * context, the stored playUrl and playUrlHigh. The result is recomputed on every call,
             * so it depends on MyPlayer's state at that moment. No getter returns the raw playUrl.
             */
            public String getPlayUrl() {
                return MyPlayer.getInstance().getUrlByQuality(CntCenteApp.getContext(), playUrl, getPlayUrlHigh());
            }

            /**
             * Changing playUrlHigh changes what getPlayUrl returns, because both URLs are passed
             * on each read.
             */
            public void setPlayUrlHigh(String playUrlHigh) {
                this.playUrlHigh = playUrlHigh;
            }

            public String getPlayUrlHigh() {
                return playUrlHigh;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public String getRadioId() {
                return radioId;
            }

            public void setRadioId(String radioId) {
                this.radioId = radioId;
            }

            public String getSwitchStatus() {
                return switchStatus;
            }

            public void setSwitchStatus(String switchStatus) {
                this.switchStatus = switchStatus;
            }

            public String getInteractiveModelType() {
                return interactiveModelType;
            }

            public void setInteractiveModelType(String interactiveModelType) {
                this.interactiveModelType = interactiveModelType;
            }

            public String getClickCount() {
                return clickCount;
            }

            public void setClickCount(String clickCount) {
                this.clickCount = clickCount;
            }

            /**
             * Links the broadcast to a ColumnBean holding an id, a name and an anchorperson. It is
             * null until setCon is called.
             */
            private ColumnBean con;

            public ColumnBean getCon() {
                return con;
            }

            public void setCon(ColumnBean con) {
                this.con = con;
            }
        }
    }


    /**
     * Static nested class, so it can be built on its own even though the inner
     * BroadcastDetailsBean refers to it.
     */
    public static class ColumnBean {
        private String id;
        private String name;
        private String anchorperson;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAnchorperson() {
            return anchorperson;
        }

        public void setAnchorperson(String anchorperson) {
            this.anchorperson = anchorperson;
        }
    }

}
