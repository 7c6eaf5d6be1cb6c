/*
 * Holds one page of an album's audio list together with the album's title, introduction and share
 * link, plus the paging figures for that page. Each entry is a ConBean, which extends
 * PayAlbumInfoBean and inherits from it the getNeedPay and getIsVip values it passes on.
 * ConBean.getDetailListBean copies an entry into a RecommendBean DetailListBean, so album entries
 * can be handed to code written for that type. The rest of the file is plain getters and setters.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.library.base.AppBaseBean;

import java.util.List;

public class FCAlbumSongListBean extends AppBaseBean {

    private String shareUrl;
    private String turnIntroduction; // 专辑简介
    private String turnTitle; // 专辑标题

    /**
     * count, currentPage, perPage and totalPage are each stored exactly as set. Nothing here
     * derives totalPage from count and perPage or checks that currentPage lies within range, so
     * callers must not assume the four agree.
     */
    private int count; // 音频总数
    private int currentPage; // 当前页数
    private int perPage; // 每页条数
    private int totalPage; // 总页数
    /**
     * Null until setCon is called. The getter returns the stored list itself, so changes made
     * through it are seen by this bean.
     */
    private List<ConBean> con;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTurnIntroduction() {
        return turnIntroduction;
    }

    public void setTurnIntroduction(String turnIntroduction) {
        this.turnIntroduction = turnIntroduction;
    }

    public String getTurnTitle() {
        return turnTitle;
    }

    public void setTurnTitle(String turnTitle) {
        this.turnTitle = turnTitle;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ConBean> getCon() {
        return con;
    }

    public void setCon(List<ConBean> con) {
        this.con = con;
    }

    /**
     * One audio entry in the page. Song fields and owning-album fields sit side by side, and
     * getDetailListBean decides which of them a DetailListBean shows.
     */
    public static class ConBean extends PayAlbumInfoBean {

        private String albumId; // 所属专辑ID
        private String albumName; // 所属专辑名称
        private String anchorpersonName; // 所属电台名称
        private String logoUrl; // 音频头像
        private String playUrl; // 音频播放路径
        private String providerCode; // 来源CP

        private String duration; // 音频时长

        private String songId; // 音频ID
        private String songName; // 音频标题
        private String songLogourl; // 音频图片

        /**
         * Kept as an int and copied unchanged into the DetailListBean by getDetailListBean.
         */
        private int listenNum; // 播放次数

        private String descriptions; // 描述
        private String descriptionSimple; // 子标题

        private int songCount; // 该专辑下有多少首歌曲

        /**
         * Builds a new DetailListBean on each call from this entry's current fields, so later
         * edits to this entry do not reach an earlier result. The type argument is stored on the
         * result and also picks the display name. "12" gives songName, and any other value, null
         * included, gives albumName, because "12".equals(null) is false. Example: with songName
         * "A" and albumName "B", type "12" gives name "A" and type "3" gives "B". The id comes
         * from songId and the logo from logoUrl, and anchorpersonName, providerCode and
         * songLogourl are not carried over.
         */
        public RecommendBean.ConBean.DetailListBean getDetailListBean(String type) {
            RecommendBean.ConBean.DetailListBean detailListBean = new RecommendBean.ConBean.DetailListBean();
            detailListBean.setAlbumId(albumId);
            detailListBean.setName("12".equals(type) ? songName : albumName);
            detailListBean.setLogo(logoUrl);
            detailListBean.setPlayUrl(playUrl);
            detailListBean.setId(songId);
            detailListBean.setListenNum(listenNum);
            detailListBean.setDescriptions(descriptions);
            detailListBean.setDescriptionSimple(descriptionSimple);
            detailListBean.setSongCount(songCount);
            detailListBean.setType(type);
            detailListBean.setDuration(duration);
            detailListBean.setStartTime(duration);
            // These two values come from the inherited getters, so the result's pay and VIP flags
            // follow whatever the base class holds for this entry at the time of the call.
            detailListBean.setNeedPay(getNeedPay());
            detailListBean.setVip(getIsVip());
            return detailListBean;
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

        public String getAnchorpersonName() {
            return anchorpersonName;
        }

        public void setAnchorpersonName(String anchorpersonName) {
            this.anchorpersonName = anchorpersonName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public String getProviderCode() {
            return providerCode;
        }

        public void setProviderCode(String providerCode) {
            this.providerCode = providerCode;
        }

        public String getSongId() {
            return songId;
        }

        public void setSongId(String songId) {
            this.songId = songId;
        }

        public String getSongName() {
            return songName;
        }

        public void setSongName(String songName) {
            this.songName = songName;
        }

        public String getSongLogourl() {
            return songLogourl;
        }

        public void setSongLogourl(String songLogourl) {
            this.songLogourl = songLogourl;
        }

        public int getListenNum() {
            return listenNum;
        }

        public void setListenNum(int listenNum) {
            this.listenNum = listenNum;
        }
    }
}
