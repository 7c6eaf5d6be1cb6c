/*
 * A page of the user's subscriptions as the server sends it. SubAlbumBean holds the rows, and each
 * ConBean, itself an AppBaseBean, serves both albums and programme columns, told apart by
 * resourceType. Every field is read-only and kept as received, mostly as strings; only isOver is
 * turned into a boolean.
 */
package com.privilin.etherealsoundelderly.model.album;

import com.privilin.library.base.AppBaseBean;

import java.util.List;

/**
 * The user's subscriptions, one page: {con:[ConBean]}.
 */
public class SubAlbumBean extends AppBaseBean {
    /**
     * Null when the page had no con key; callers should check before iterating.
     */
    private List<ConBean> con;

    public List<ConBean> getCon() {
        return con;
    }

    /**
     * A subscribed album (resourceType "3": pic, songName of the latest track) or programme
     * column (resourceType "8": logo, programId, broadcastId, playUrl, start/endTime).
     * isOver 1 = album finished; updateTime "yyyy-MM-dd HH:mm:ss".
     */
    public static class ConBean extends AppBaseBean {
        private String columnId;
        /**
         * Compared as text, so "3" and 3 from the parser are not the same value.
         */
        private String resourceType;
        private String columnName;
        private String tibetanName;
        private String pic;
        private String logo;
        private String songName;
        private String description;
        private String descriptionSimple;
        /**
         * Kept as the raw string; callers parse it in the documented pattern if they need a time.
         */
        private String updateTime;
        private String providerCode;
        private String shareUrl;
        /**
         * Raw int from the answer; read only through isOver().
         */
        private int isOver;
        private String programId;
        private String broadcastId;
        private String playUrl;
        /**
         * Start and end times stay unparsed strings, like updateTime.
         */
        private String startTime;
        private String endTime;

        public String getColumnId() {
            return columnId;
        }

        public String getResourceType() {
            return resourceType;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getTibetanName() {
            return tibetanName;
        }

        public String getPic() {
            return pic;
        }

        public String getLogo() {
            return logo;
        }

        public String getSongName() {
            return songName;
        }

        public String getDescription() {
            return description;
        }

        public String getDescriptionSimple() {
            return descriptionSimple;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getProviderCode() {
            return providerCode;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        /**
         * Only exactly 1 counts: 0, 2 or a missing key, which leaves 0, all give false.
         */
        public boolean isOver() {
            return isOver == 1;
        }

        public String getProgramId() {
            return programId;
        }

        public String getBroadcastId() {
            return broadcastId;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
