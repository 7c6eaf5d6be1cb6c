/*
 * Holds the detail answer for one track: SongInfoBean wraps a single SongInfo, which adds track,
 * column, download and counter fields to the pay fields inherited from PayAlbumInfoBean. SongInfo
 * is Serializable and mostly mutable, so a track can be filled or patched in code as well as
 * parsed. Some fields have setters only and some getters only.
 */
package com.privilin.etherealsoundelderly.model.album;

import com.privilin.etherealsoundelderly.model.AnchorpersonListEntity;
import com.privilin.etherealsoundelderly.model.PayAlbumInfoBean;
import com.privilin.library.base.AppBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One track's detail: {songInfo:{…}}. SongInfo uses AlbumSongInfo's key names, since MyPlayer
 * turns it into one through JSON.
 */
public class SongInfoBean extends AppBaseBean {
    /**
     * Null when the answer carried no songInfo to fill it.
     */
    private SongInfo songInfo;

    public SongInfo getSongInfo() {
        return songInfo;
    }

    /**
     * Extends PayAlbumInfoBean, so a track holds the same pay fields as an album next to its own.
     */
    public static class SongInfo extends PayAlbumInfoBean implements Serializable {
        /**
         * Ids, like columnId and duration, are kept as strings and never parsed to numbers here.
         */
        private String id;
        private String name;
        private String logoUrl;
        private String playUrl;
        /**
         * Written only through setPlayUrlHigh; getPlayUrl returns playUrl and never this field.
         */
        private String playUrlHigh;
        private String columnId;
        private String columnName;
        private String columnLogo;
        private String downloadUrl;
        private String shareUrl;
        /**
         * Counters are plain ints, so a missing key and a real zero both read as 0.
         */
        private int listenNum;
        /**
         * Raw int flag with no boolean accessor; callers compare the number themselves.
         */
        private int ifDownload;
        private List<AnchorpersonListEntity> anchorpersonList;
        private String duration;
        private int isCollect;
        /**
         * Has both getter and setter, so the purchase state can be changed locally after parsing.
         */
        private int isSongPurchased;
        private int replyNum;
        /**
         * A long, so sizes above Integer.MAX_VALUE fit.
         */
        private long fSize;
        /**
         * Its setter is setsDescription, keeping the lower-case s that follows set in the field
         * name.
         */
        private String sDescription;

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

        public String getLogoUrl() {
            return logoUrl;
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

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getColumnLogo() {
            return columnLogo;
        }

        public void setColumnLogo(String columnLogo) {
            this.columnLogo = columnLogo;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public int getListenNum() {
            return listenNum;
        }

        public void setListenNum(int listenNum) {
            this.listenNum = listenNum;
        }

        public int getIfDownload() {
            return ifDownload;
        }

        /**
         * Returns the list object itself, so changing it changes this track; null if never filled.
         */
        public List<AnchorpersonListEntity> getAnchorpersonList() {
            return anchorpersonList;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getIsSongPurchased() {
            return isSongPurchased;
        }

        public void setIsSongPurchased(int isSongPurchased) {
            this.isSongPurchased = isSongPurchased;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        /**
         * Keeps the lower-case f after set, matching the field name fSize.
         */
        public void setfSize(long fSize) {
            this.fSize = fSize;
        }

        public void setsDescription(String sDescription) {
            this.sDescription = sDescription;
        }
    }
}
