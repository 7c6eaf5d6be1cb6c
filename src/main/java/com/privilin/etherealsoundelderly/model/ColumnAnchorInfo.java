/*
 * Carries column-level live-room settings and a list of ColumnAnchorBean entries. Each entry
 * describes one anchor with identity, icon and follow fields, an optional ExpertInfo, account
 * records, and two ranking lists built from RewardRankingListBean. All types are passive holders
 * reached through getters and setters. A reader goes through getCon(), then, for each entry, to
 * getExpertInfo(), getRewardRankingList() or getShRankingList(). Unlike AdBean's inner types,
 * every nested type here is static, so each can be created and serialized without an enclosing
 * instance.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.library.base.AppBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no Serializable of its own, unlike its nested types, so whether the outer object can be
 * serialized depends on AppBaseBean.
 */
public class ColumnAnchorInfo extends AppBaseBean{
    private String messageSwitch;
    private String ugcRoomId;
    private String ugcShareUrl;
    /**
     * Null until setCon is called. The getter returns this same list, so edits made through it
     * change the bean.
     */
    private List<ColumnAnchorBean> con;
    private String rtcLive;
    /**
     * Held as a String here while AdBean keeps rtcLiveStatus as an int, so code sharing logic
     * between the two has to convert.
     */
    private String rtcLiveStatus;
    private String ugcAnchorId;
    private String rtcAncorId;

    public String getMessageSwitch() {
        return messageSwitch;
    }

    public void setMessageSwitch(String messageSwitch) {
        this.messageSwitch = messageSwitch;
    }

    public String getUgcRoomId() {
        return ugcRoomId;
    }

    public void setUgcRoomId(String ugcRoomId) {
        this.ugcRoomId = ugcRoomId;
    }

    public String getUgcShareUrl() {
        return ugcShareUrl;
    }

    public void setUgcShareUrl(String ugcShareUrl) {
        this.ugcShareUrl = ugcShareUrl;
    }

    public List<ColumnAnchorBean> getCon() {
        return con;
    }

    public void setCon(List<ColumnAnchorBean> con) {
        this.con = con;
    }

    public String getRtcLive() {
        return rtcLive;
    }

    public void setRtcLive(String rtcLive) {
        this.rtcLive = rtcLive;
    }

    public String getRtcLiveStatus() {
        return rtcLiveStatus;
    }

    public void setRtcLiveStatus(String rtcLiveStatus) {
        this.rtcLiveStatus = rtcLiveStatus;
    }

    public String getUgcAnchorId() {
        return ugcAnchorId;
    }

    public void setUgcAnchorId(String ugcAnchorId) {
        this.ugcAnchorId = ugcAnchorId;
    }

    /**
     * Static nested, so it holds no link to a ColumnAnchorInfo and can be built on its own. It
     * does not override equals, so list lookups compare instances by identity, unlike
     * AnchorpersonListEntity, which matches by anchorpersonId.
     */
    public static class ColumnAnchorBean implements Serializable{
        /**
         * An int defaulting to 0. Its accessors sit below the nested RewardRankingListBean.
         */
        private int columnNum;

        private String anchorpersonId;
        private String anchorpersonName;
        private String anchorpersonPic;
        private String fansNickName;
        private int fansNum;
        private String focusIcon;
        /**
         * isGuard is a String while isFollow and isFandom are ints, so each flag has to be
         * compared in its own type.
         */
        private String isGuard;
        private int isFollow;
        private String unfocusIcon;
        private int isFandom;
        private ExpertInfo expertInfo;
        private List<AnchorAccountBean> anchorAccountPo;
        /**
         * rewardRankingList and shRankingList share the element type RewardRankingListBean but are
         * separate fields. Setting one never fills the other, and both stay null until set.
         */
        private List<RewardRankingListBean> rewardRankingList;
        private List<RewardRankingListBean> shRankingList;

        /**
         * Reads anchorpersonDes, which is declared further down. Java lets methods use fields
         * declared later, so moving the field does not change behaviour.
         */
        public String getAnchorpersonDes() {
            return anchorpersonDes;
        }

        public void setAnchorpersonDes(String anchorpersonDes) {
            this.anchorpersonDes = anchorpersonDes;
        }

        /**
         * One ranking row holding icon, name and rankType as Strings. rankType is free text and
         * nothing here restricts its values.
         */
        public static class RewardRankingListBean implements Serializable{

            private String icon;
            private String name;
            private String rankType;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRankType() {
                return rankType;
            }

            public void setRankType(String rankType) {
                this.rankType = rankType;
            }
        }
        public int getColumnNum() {
            return columnNum;
        }

        public void setColumnNum(int columnNum) {
            this.columnNum = columnNum;
        }

        /**
         * Declared after the methods that use it, and it still starts null like the other String
         * fields.
         */
        private String anchorpersonDes;

        public String getAnchorpersonId() {
            return anchorpersonId;
        }

        public void setAnchorpersonId(String anchorpersonId) {
            this.anchorpersonId = anchorpersonId;
        }

        public String getAnchorpersonName() {
            return anchorpersonName;
        }

        public void setAnchorpersonName(String anchorpersonName) {
            this.anchorpersonName = anchorpersonName;
        }

        public String getAnchorpersonPic() {
            return anchorpersonPic;
        }

        public void setAnchorpersonPic(String anchorpersonPic) {
            this.anchorpersonPic = anchorpersonPic;
        }

        public String getFansNickName() {
            return fansNickName;
        }

        public void setFansNickName(String fansNickName) {
            this.fansNickName = fansNickName;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public String getFocusIcon() {
            return focusIcon;
        }

        public void setFocusIcon(String focusIcon) {
            this.focusIcon = focusIcon;
        }

        public String getIsGuard() {
            return isGuard;
        }

        public void setIsGuard(String isGuard) {
            this.isGuard = isGuard;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getUnfocusIcon() {
            return unfocusIcon;
        }

        public void setUnfocusIcon(String unfocusIcon) {
            this.unfocusIcon = unfocusIcon;
        }

        public int getIsFandom() {
            return isFandom;
        }

        public void setIsFandom(int isFandom) {
            this.isFandom = isFandom;
        }

        public ExpertInfo getExpertInfo() {
            return expertInfo;
        }

        public void setExpertInfo(ExpertInfo expertInfo) {
            this.expertInfo = expertInfo;
        }

        public List<AnchorAccountBean> getAnchorAccountPo() {
            return anchorAccountPo;
        }

        public void setAnchorAccountPo(List<AnchorAccountBean> anchorAccountPo) {
            this.anchorAccountPo = anchorAccountPo;
        }

        /**
         * Static nested, so an ExpertInfo can be created apart from any anchor. expertInfo is null
         * when none was set, so check it before reading its fields.
         */
        public static class ExpertInfo implements Serializable{

            private String expertIcon;
            private String expertName;
            /**
             * A String with no allowed values enforced here.
             */
            private String expertStatus;
            private String expertId;

            public String getExpertIcon() {
                return expertIcon;
            }

            public void setExpertIcon(String expertIcon) {
                this.expertIcon = expertIcon;
            }

            public String getExpertId() {
                return expertId;
            }

            public void setExpertId(String expertId) {
                this.expertId = expertId;
            }

            public String getExpertName() {
                return expertName;
            }

            public void setExpertName(String expertName) {
                this.expertName = expertName;
            }

            public String getExpertStatus() {
                return expertStatus;
            }

            public void setExpertStatus(String expertStatus) {
                this.expertStatus = expertStatus;
            }
        }

        public List<RewardRankingListBean> getRewardRankingList() {
            return rewardRankingList;
        }

        /**
         * Stores the list reference as given, without copying. A null argument empties the field
         * back to null.
         */
        public void setRewardRankingList(List<RewardRankingListBean> rewardRankingList) {
            this.rewardRankingList = rewardRankingList;
        }

        public List<RewardRankingListBean> getShRankingList() {
            return shRankingList;
        }

        public void setShRankingList(List<RewardRankingListBean> shRankingList) {
            this.shRankingList = shRankingList;
        }
    }
}
