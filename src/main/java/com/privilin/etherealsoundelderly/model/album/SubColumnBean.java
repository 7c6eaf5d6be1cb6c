/*
 * Holds the row type for subscribed programme columns; SubColumnBean itself has no fields and only
 * scopes ConBean. Each ConBean, an AppBaseBean, has read-only fields for the column, its current
 * programme and its play address, kept as strings except the image and anchor lists.
 */
package com.privilin.etherealsoundelderly.model.album;

import com.privilin.etherealsoundelderly.model.AnchorpersonListEntity;
import com.privilin.etherealsoundelderly.model.ImgListBean;
import com.privilin.library.base.AppBaseBean;

import java.util.List;

/**
 * Subscribed programme columns.
 */
public class SubColumnBean {
    /**
     * A subscribed programme column; start/endTime "yyyy-MM-dd HH:mm:ss".
     */
    public static class ConBean extends AppBaseBean {
        private String columnId;
        private String columnName;
        /**
         * A room id kept beside columnId, which is a separate value.
         */
        private String columnRoomId;
        private String desciption;
        private String logo;
        /**
         * A list of images, unlike the single logo string above.
         */
        private List<ImgListBean> columnLogo;
        private List<AnchorpersonListEntity> anchorpersonList;
        private String programId;
        private String broadcastId;
        private String playUrl;
        private String startTime;
        private String endTime;
        private String updateTime;

        public String getColumnId() {
            return columnId;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getColumnRoomId() {
            return columnRoomId;
        }

        public String getDesciption() {
            return desciption;
        }

        public String getLogo() {
            return logo;
        }

        /**
         * Returns the list itself; it may be null or empty, so check before taking an element.
         */
        public List<ImgListBean> getColumnLogo() {
            return columnLogo;
        }

        /**
         * Null or empty when the column names no anchors.
         */
        public List<AnchorpersonListEntity> getAnchorpersonList() {
            return anchorpersonList;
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

        /**
         * Unparsed string; parse with the documented pattern before comparing times.
         */
        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
