/*
 * Models one broadcast channel's schedule. The outer model holds the channel name, image and
 * stream URLs plus a list of ProgramItem days, and each day carries its ProgamlistEntity programs.
 * ProgamlistEntity implements IBasePlayItemData, so a program can be handed to the player
 * directly. Its play URL getters route through MyPlayer to choose between normal and high bitrate,
 * and its type is derived from its time window through TimerUtils. Programs are identified only by
 * id, which drives equals and hashCode, and getConBean converts a program into a recommend-list
 * DetailListBean.
 */
package com.privilin.etherealsoundelderly.model.radio;

import android.text.TextUtils;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.model.AnchorpersonListEntity;
import com.privilin.etherealsoundelderly.model.ImgListBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.IBasePlayItemData;
import com.privilin.etherealsoundelderly.play.engine.PlayType;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.library.base.AppBaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProgramListModel extends AppBaseBean implements Cloneable {
    private String modelType;

    /**
     * Makes a shallow copy through Object.clone, so the copy shares the same con list and
     * ProgramItem objects with the source. The blank instance built first is returned only if
     * super.clone throws, which cannot happen while the class implements Cloneable.
     */
    @Override
    public ProgramListModel clone() throws CloneNotSupportedException {
        ProgramListModel model = new ProgramListModel();
        try {
            model = (ProgramListModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return model;
    }

    public String getInteractiveModelType() {
        return interactiveModelType;
    }

    public void setInteractiveModelType(String interactiveModelType) {
        this.interactiveModelType = interactiveModelType;
    }

    private String interactiveModelType; //互动类型

    public String getPlayUrlHigh() {
        return playUrlHigh;
    }

    public void setPlayUrlHigh(String playUrlHigh) {
        this.playUrlHigh = playUrlHigh;
    }

    private String playUrlHigh;//播放源高码率

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getBroadcastLiveImg() {
        return broadcastLiveImg;
    }

    public void setBroadcastLiveImg(String broadcastLiveImg) {
        this.broadcastLiveImg = broadcastLiveImg;
    }

    public String getBroadcastName() {
        return broadcastName;
    }

    public void setBroadcastName(String broadcastName) {
        this.broadcastName = broadcastName;
    }

    /**
     * Returns the stream that MyPlayer chooses from the stored normal URL and playUrlHigh, so the
     * value read here can differ from what setBroadcastPlayUrl stored. playUrlHigh is read at call
     * time.
     */
    public String getBroadcastPlayUrl() {
        return MyPlayer.getInstance().getUrlByQuality(CntCenteApp.getInstance(),broadcastPlayUrl,getPlayUrlHigh());
    }

    public void setBroadcastPlayUrl(String broadcastPlayUrl) {
        this.broadcastPlayUrl = broadcastPlayUrl;
    }

    private String broadcastLiveImg;//类型：字符串 必有字段 备注：频道图片
    private String broadcastName;//类型：字符串 必有字段 备注：频道名称
    private String broadcastPlayUrl;//类型：字符串 必有字段 备注：播放源

    private List<ProgramItem> con;//类型：数组 必有字段 备注：节目列表
    private int nextLiveTime;//类型：数值 必有字段 备注：距离下一节目开始时间

    public int getNextLiveTime() {
        return nextLiveTime;
    }

    public void setNextLiveTime(int nextLiveTime) {
        this.nextLiveTime = nextLiveTime;
    }

    public void setCon(List<ProgramItem> con) {
        this.con = con;
    }

    public List<ProgramItem> getCon() {
        return con;
    }


    /**
     * 功能说明：节目列表
     */
    public static class ProgramItem {
        private String datetime;// 类型：字符串 必有字段 备注：日期
        /**
         * Programs of the day given by datetime. No default list is created, so this stays null
         * until set.
         */
        private List<ProgamlistEntity> progamlist;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setProgamlist(List<ProgramItem.ProgamlistEntity> progamlist) {
            this.progamlist = progamlist;
        }

        public List<ProgramItem.ProgamlistEntity> getProgamlist() {
            return progamlist;
        }


        /**
         * 功能说明：节目列表中的每一项
         */
        public static class ProgamlistEntity implements Serializable, Cloneable, IBasePlayItemData {

            //  类型：字符串 必有字段 备注：频道Id
            private String channelId;

            /**
             * 返回当前节目的浅拷贝
             */
            @Override
            public ProgamlistEntity clone() {
                // Object.clone copies fields only, so the copy shares anchorpersonList and
                // logoList with the source: editing a shared list affects both entities. The fresh
                // instance is returned only if super.clone throws.
                ProgamlistEntity content = new ProgamlistEntity();
                try {
                    content = (ProgamlistEntity) super.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return content;
            }

            public String getColumnRoomId() {
                return columnRoomId;
            }

            public void setColumnRoomId(String columnRoomId) {
                this.columnRoomId = columnRoomId;
            }

            private String columnRoomId;
            private String columnId;//类型：字符串 必有字段 备注：节目Id
            private String cover;// 类型：字符串 必有字段 备注：节目封面
            @Deprecated
            private String endTime;//类型：字符串 必有字段 备注：节目结束时间
            private int isSubscribe;//是否预约：0：未预约 1：已预约
            private String id;//类型：字符串 必有字段 备注：节目id
            private int isBook = 0; // 是否可以预约
            private int bookType = 0; // 预约类型

            public int getIsBook() {
                return isBook;
            }

            public void setIsBook(int isBook) {
                this.isBook = isBook;
            }

            public int getBookType() {
                return bookType;
            }

            public void setBookType(int bookType) {
                this.bookType = bookType;
            }

            public String getProviderCode() {
                return providerCode;
            }

            public void setProviderCode(String providerCode) {
                this.providerCode = providerCode;
            }

            private String providerCode;

            private String tibetanName;

            public int getListenNum() {
                return listenNum;
            }

            public void setListenNum(int listenNum) {
                this.listenNum = listenNum;
            }

            public int getProgramCount() {
                return programCount;
            }

            public void setProgramCount(int programCount) {
                this.programCount = programCount;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            private int listenNum;
            private int programCount;
            private String description;
            private String name;//类型：字符串 必有字段 备注：节目名称

            public String getCoverLong() {
                return coverLong;
            }

            public void setCoverLong(String coverLong) {
                this.coverLong = coverLong;
            }

            private String coverLong;

            public String getCoverSquare() {
                return coverSquare;
            }

            public void setCoverSquare(String coverSquare) {
                this.coverSquare = coverSquare;
            }

            private String coverSquare;

            public String getTibetanName() {
                return tibetanName;
            }

            public void setTibetanName(String tibetanName) {
                this.tibetanName = tibetanName;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            private String shareUrl;


            public String getPlayUrlHigh() {
                return playUrlHigh;
            }

            public void setPlayUrlHigh(String playUrlHigh) {
                this.playUrlHigh = playUrlHigh;
            }

            private String playUrlHigh;//播放源高码率
            private String playTimes;//类型：字符串 必有字段
            private String playUrl;//类型：字符串 必有字段 备注：播放源
            @Deprecated
            private String startTime;//类型：字符串 必有字段 备注：节目开始时间
            private String type;//类型：字符串 必有字段 备注：节目类型
            private List<AnchorpersonListEntity> anchorpersonList;//主播列表
            private List<ImgListBean> logoList;
            private String broadcastName;//广播名称
            private String programDate;//节目日期
            private String startTimeWithDay;
            private String endTimeWithDay;

            private int appraiseCount;//评论数量

            /**
             * Builds a fresh DetailListBean with type always "7": columnId becomes the album id,
             * coverSquare the logo and programCount the song count. Play URL, id, cover and
             * anchors are not copied.
             */
            public RecommendBean.ConBean.DetailListBean getConBean(){
                RecommendBean.ConBean.DetailListBean bean=new RecommendBean.ConBean.DetailListBean();
                bean.setName(name);
                bean.setAlbumId(columnId);
                bean.setLogo(coverSquare);
                bean.setListenNum(listenNum);
                bean.setSongCount(programCount);
                bean.setDescriptions(description);
                bean.setType("7");
                bean.setTibetanName(tibetanName);
                return bean;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }

            /**
             * The stored cover depends on call order. When logoList already holds an entry, its
             * first URL wins and the argument is ignored. For example, with logoList [x.png],
             * setCover("y.png") keeps x.png, but calling setCover before setLogoList keeps y.png.
             * Because the check goes through getLogoList, a null logoList becomes an empty list as
             * a side effect.
             */
            public void setCover(String cover) {
                // 使用直播列表图片参数
                if (getLogoList() != null && getLogoList().size() > 0) {
                    this.cover = getLogoList().get(0).getUrl();
                } else {
                    this.cover = cover;
                }
            }

            @Deprecated
            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPlayTimes(String playTimes) {
                this.playTimes = playTimes;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public void setProgramDate(String programDate) {
                this.programDate = programDate;
            }

            @Deprecated
            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setAnchorpersonList(List<AnchorpersonListEntity> anchorpersonList) {
                this.anchorpersonList = anchorpersonList;
            }

            public void setLogoList(List<ImgListBean> logoList) {
                this.logoList = logoList;
            }

            public String getChannelId() {
                return channelId;
            }

            public String getColumnId() {
                return columnId;
            }

            public String getCover() {
                return cover;
            }

            @Deprecated
            public String getEndTime() {
                return endTime;
            }

            @Override
            public int getPlayType() {
                // Reads the raw type field, not getType(), which derives its value from the time
                // window. A null type gives 1, and 1 is also the second argument handed to
                // PlayType.convert2PlayType.
                if (type == null) {
                    return 1;
                } else {
                    return PlayType.convert2PlayType(type, 1);
                }
            }

            @Override
            public String getId() {
                // Never returns null: a null or empty id becomes "", which equals and hashCode
                // rely on.
                if (TextUtils.isEmpty(id)) {
                    return "";
                } else {
                    return id;
                }
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getLogo() {
                // Consults only logoList, never cover, coverSquare or coverLong, and gives "" when
                // ListUtils.isValid rejects the list. getLongLogo has the wider fallback chain.
                String logo = "";
                if (ListUtils.isValid(logoList)) {
                    logo = logoList.get(0).getUrl();
                }
                return logo;
            }


            public String getPlayTimes() {
                return playTimes;
            }

            // 返回实际播放的URL地址
            @Override
            public String getPlayUrl() {
                // Passes the stored playUrl and playUrlHigh to MyPlayer.getUrlByQuality, so the
                // result is whichever URL the player picks, not necessarily the one given to
                // setPlayUrl.
                return MyPlayer.getInstance().getUrlByQuality(CntCenteApp.getInstance(),playUrl,getPlayUrlHigh());
            }

            /**
             * Stores nothing, because getDuration builds the value from startTime and endTime. A
             * duration set through IBasePlayItemData has no effect.
             */
            @Override
            public void setDuration(String startTime) {

            }

            @Override
            public String getDuration() {
                // Joins the two time fields with a dash: startTime "08:00" and endTime "09:30"
                // give "08:00-09:30". An unset field appears as the text "null" through string
                // concatenation.
                return startTime + "-" + endTime;
            }

            public String getProgramDate() {
                return programDate;
            }

            @Deprecated
            public String getStartTime() {
                return startTime;
            }

            public String getStartTimeWithDay() {
                return startTimeWithDay;
            }

            public String getEndTimeWithDay() {
                return endTimeWithDay;
            }

            public void setStartTimeWithDay(String startTimeWithDay) {
                this.startTimeWithDay = startTimeWithDay;
            }

            public void setEndTimeWithDay(String endTimeWithDay) {
                this.endTimeWithDay = endTimeWithDay;
            }

            public String getType() {
                // Ignores the type stored by setType and asks TimerUtils for a type built from
                // startTimeWithDay and endTimeWithDay. Two entities with the same window therefore
                // report the same type whatever their stored type.
                return TimerUtils.getTypeByTime(this.startTimeWithDay, this.endTimeWithDay);
            }

            public String getBroadcastName() {
                return broadcastName;
            }

            public void setBroadcastName(String broadcastName) {
                this.broadcastName = broadcastName;
            }

            public int getAppraiseCount() {
                return appraiseCount;
            }

            public void setAppraiseCount(int appraiseCount) {
                this.appraiseCount = appraiseCount;
            }

            public List<AnchorpersonListEntity> getAnchorpersonList() {
                return anchorpersonList;
            }

            /**
             * 主播名称以逗号连接，格式为“A,B,C”
             */
            public String getAnchors() {
                // Joins anchor names in list order with commas: "A", "B", "C" give "A,B,C", and a
                // single anchor gives its bare name. The first name is appended before the loop so
                // no separator leads, and a list that ListUtils.isValid rejects gives "".
                if (ListUtils.isValid(getAnchorpersonList())) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(getAnchorpersonList().get(0).getAnchorpersonName());
                    for (int i = 1; i < getAnchorpersonList().size(); i++) {
                        buffer.append(",");
                        buffer.append(getAnchorpersonList().get(i).getAnchorpersonName());
                    }
                    return buffer.toString();
                }
                return "";

            }

            public List<ImgListBean> getLogoList() {
                // Lazily creates an empty list, so callers never get null and changes to the
                // returned list land in this entity. setCover relies on this when it checks for a
                // logo.
                if (logoList == null) {
                    logoList = new ArrayList<>();
                }
                return logoList;
            }


            public void setIsSubscribe(int isSubscribe) {
                this.isSubscribe = isSubscribe;
            }

            public int getIsSubscribe() {
                return isSubscribe;
            }


            public boolean isCurDayProgram() {
                // Returns false unless both day-qualified times are present. Only then is the
                // answer left to TimerUtils.isDuringDayTimeWithDate.
                if (TextUtils.isEmpty(this.startTimeWithDay) || TextUtils.isEmpty(this.endTimeWithDay)) {
                    return false;
                }
                return TimerUtils.isDuringDayTimeWithDate(this.startTimeWithDay, this.endTimeWithDay);
            }

            @Override
            public boolean equals(Object obj) {
                // Equality is by normalised id alone, so two programs with different names but id
                // "42" are equal. Two programs whose ids are both null or empty are also equal,
                // since both become "". Null and other types are never equal.
                if (obj != null && obj instanceof ProgamlistEntity && TextUtils.equals(((ProgamlistEntity) obj).getId(), getId())) {
                    return true;
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Consistent with equals because both use getId, which never returns null, so this
                // cannot throw. Entities without an id all share the hash of "".
                return getId().hashCode();
            }

            /**
             * Takes the first non-empty of coverLong, coverSquare and the first logoList URL, in
             * that order. For example, an empty coverLong and coverSquare "s.png" give "s.png".
             * When all three are missing, the result is whatever coverSquare held, which may be ""
             * or null.
             */
            public String getLongLogo() {
                String logo = coverLong;
                if(TextUtils.isEmpty(logo)){
                    logo = coverSquare;
                }

                if (TextUtils.isEmpty(logo) && ListUtils.isValid(logoList)) {
                    logo = logoList.get(0).getUrl();
                }
                return logo;
            }


        }
    }
}
