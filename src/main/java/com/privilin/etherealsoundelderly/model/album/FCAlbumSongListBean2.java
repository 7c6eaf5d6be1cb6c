/*
 * Holds one page of songs from an album or collection response. The outer wrapper keeps the
 * payload in object. FCAlbumSongList adds a share URL, a title, an introduction, paging counters
 * and the song rows, and each ConBean is one song row. ConBean.getDetailListBean turns a row into
 * the DetailListBean shape used by recommendation lists, taking the pay and VIP flags from
 * PayAlbumInfoBean. Both inner classes are non-static, so each instance belongs to an enclosing
 * instance.
 */
package com.privilin.etherealsoundelderly.model.album;

import com.privilin.etherealsoundelderly.model.PayAlbumInfoBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.library.base.AppBaseBean;

import java.util.List;

public class FCAlbumSongListBean2 extends AppBaseBean {
    public FCAlbumSongList getObject() {
        return object;
    }

    public void setObject(FCAlbumSongList object) {
        this.object = object;
    }

    /**
     * Payload of the response. It is null until set, so callers must check it before calling
     * getObject().getCon().
     */
    private FCAlbumSongList object;

    public class FCAlbumSongList {

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        private String shareUrl;
        private String collectionIntro;
        private String collectionName;
        /**
         * No accessor shown reads or writes this field or turnTitle.
         * getTurnIntroduction/setTurnIntroduction and getTurnTitle/setTurnTitle use
         * collectionIntro and collectionName instead.
         */
        private String turnIntroduction;
        private String turnTitle;
        private int count;

        /**
         * Reads collectionIntro, so callers see the collection's introduction as the turn
         * introduction.
         */
        public String getTurnIntroduction() {
            return collectionIntro;
        }

        public void setTurnIntroduction(String turnIntroduction) {
            this.collectionIntro = turnIntroduction;
        }

        /**
         * Reads collectionName, and setTurnTitle writes the same field, so the title round-trips
         * through the collection field.
         */
        public String getTurnTitle() {
            return collectionName;
        }

        public void setTurnTitle(String turnTitle) {
            this.collectionName = turnTitle;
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

        /**
         * Paging data is stored as given: count, currentPage, perPage and totalPage are not
         * checked against each other or against the size of collectionSongs.
         */
        private int currentPage;
        private int perPage;
        private int totalPage;
        /**
         * Song rows of this page, exposed as getCon/setCon. It may be null when unset.
         */
        private List<ConBean> collectionSongs;
        public List<ConBean> getCon() {
            return collectionSongs;
        }

        public void setCon(List<ConBean> con) {
            this.collectionSongs = con;
        }

        /**
         * One song row. It is a non-static inner class of FCAlbumSongList, and its getNeedPay and
         * getIsVip come from PayAlbumInfoBean.
         */
        public class ConBean extends PayAlbumInfoBean{



            private String albumId;
            private String albumName;

            private String anchorpersonName;

            private String logoUrl;
            private int listenNum;
            private String descriptions;
            private String descriptionSimple;

            private String duration;

            private int songCount;
            private String playUrl;
            private String providerCode;
            private String songId;
            private String songName;
            private String songLogourl;

            /**
             * Builds a new DetailListBean on each call. It copies album id, logo, play URL,
             * counts, descriptions and duration, uses songId as the bean id and passes type
             * through unchanged. The name depends on type: "12" gives songName, while "7" or null
             * give albumName, because only exact string matches count. anchorpersonName,
             * providerCode and songLogourl are not carried over, and logoUrl, not songLogourl,
             * becomes the logo.
             */
            public RecommendBean.ConBean.DetailListBean getDetailListBean(String type){
                RecommendBean.ConBean.DetailListBean bean=new RecommendBean.ConBean.DetailListBean();
                bean.setAlbumId(albumId);
                // types "12" and "13" show the song name, everything else the album name
                bean.setName("12".equals(type) || "13".equals(type)?songName:albumName);
                bean.setLogo(logoUrl);
                bean.setPlayUrl(playUrl);
                bean.setId(songId);
                bean.setListenNum(listenNum);
                bean.setDescriptions(descriptions);
                bean.setDescriptionSimple(descriptionSimple);
                bean.setSongCount(songCount);
                bean.setType(type);
                bean.setDuration(duration);
                bean.setStartTime(duration);
                // The pay and VIP flags come from the PayAlbumInfoBean superclass, so they reflect
                // whatever that parent holds for this row.
                bean.setNeedPay(getNeedPay());
                bean.setVip(getIsVip());
                return bean;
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


}
