/*
 * Carries one decoded advertisement response. It has top-level counters and live-room fields, plus
 * a list of Con entries, and each entry points at one MaterialInfo holding media URLs and a type.
 * All state is reached through getters and setters with no validation or conversion. A reader
 * calls getCon(), walks each entry and calls getMaterialInfo() on it. Con and MaterialInfo are
 * inner (non-static) classes, so each instance is tied to an enclosing AdBean and is created
 * through an expression such as bean.new Con().
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is declared here and on both inner classes. Serializing a Con or MaterialInfo also
 * writes the AdBean it belongs to, so all three have to stay serializable together or writing an
 * inner object fails.
 */
public class AdBean extends BaseBean implements Serializable {

    /**
     * Held as a String while total is an int, so comparing the two needs curcount parsed first. It
     * is null until set.
     */
    private String curcount;
    private String id;
    private int total;
    private String userLevelInfo;
    private String messageSwitch;
    private String ugcRoomId;
    private String rtcLive;
    /**
     * Held as an int here, whereas ColumnAnchorInfo keeps a field of the same name as a String, so
     * moving a value between the two beans needs a conversion.
     */
    private int rtcLiveStatus;
    private String ugcAnchorId;
    /**
     * Stays 0 unless something assigns it. The underscore form carries over into the getter and
     * setter names.
     */
    private int record_num;
    private String ugcShareUrl;
    /**
     * Null until setCon is called. The accessors hand out this same list object, so changes a
     * caller makes to the returned list show up in the bean.
     */
    private List<Con> con;

    /**
     * Stores the reference without copying. A null list is accepted and later returned as null, so
     * readers check before iterating.
     */
    public void setCon(List<Con> con) {
        this.con = con;
    }

    /**
     * Returns null, not an empty list, when nothing was set.
     */
    public List<Con> getCon() {
        return con;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCurcount(String curcount) {
        this.curcount = curcount;
    }

    public String getCurcount() {
        return curcount;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setUserLevelInfo(String userLevelInfo) {
        this.userLevelInfo = userLevelInfo;
    }

    public String getUserLevelInfo() {
        return userLevelInfo;
    }

    public void setMessageSwitch(String messageSwitch) {
        this.messageSwitch = messageSwitch;
    }

    public String getMessageSwitch() {
        return messageSwitch;
    }

    public void setUgcRoomId(String ugcRoomId) {
        this.ugcRoomId = ugcRoomId;
    }

    public String getUgcRoomId() {
        return ugcRoomId;
    }

    public void setRtcLive(String rtcLive) {
        this.rtcLive = rtcLive;
    }

    public String getRtcLive() {
        return rtcLive;
    }

    public void setRtcLiveStatus(int rtcLiveStatus) {
        this.rtcLiveStatus = rtcLiveStatus;
    }

    public int getRtcLiveStatus() {
        return rtcLiveStatus;
    }

    public void setUgcAnchorId(String ugcAnchorId) {
        this.ugcAnchorId = ugcAnchorId;
    }

    public String getUgcAnchorId() {
        return ugcAnchorId;
    }

    public void setRecord_num(int record_num) {
        this.record_num = record_num;
    }

    public int getRecord_num() {
        return record_num;
    }

    public void setUgcShareUrl(String ugcShareUrl) {
        this.ugcShareUrl = ugcShareUrl;
    }

    public String getUgcShareUrl() {
        return ugcShareUrl;
    }

    /**
     * Because it is not static, each Con keeps a hidden reference to the AdBean that created it.
     * Code outside AdBean has to create one through an AdBean instance; it cannot be instantiated
     * on its own.
     */
    public class Con implements Serializable{

        private String create_time;
        private int position;
        private String action;
        private String action_details;
        private String ad_id;
        private String put_date;
        private String update_time;
        private String ad_discription;
        private int update_user;
        private String action_url;
        private String put_time;
        /**
         * A plain int with no range check. Nothing in this class sorts or filters entries by it.
         */
        private int weight;
        private String action_song_id;
        private int material_id;
        /**
         * ad_remarks and ad_remarkst are separate fields with their own accessors, so setting one
         * leaves the other untouched.
         */
        private String ad_remarks;
        private String action_column_id;
        private String ad_name;
        /**
         * The explicit 0 equals the int default, so a Con whose setPosition_next is never called
         * reports 0, exactly like one set to 0. It is independent of position.
         */
        private int position_next = 0;
        /**
         * Links an entry to its media. It is null until set, so callers check it before reading
         * URLs from it.
         */
        private MaterialInfo materialInfo;
        /**
         * Defaults to 0 when never assigned.
         */
        private int ad_type;
        private String ad_remarkst;

        public String getAd_remarks() {
            return ad_remarks;
        }

        public void setAd_remarks(String ad_remarks) {
            this.ad_remarks = ad_remarks;
        }

        public String getAd_remarkst() {
            return ad_remarkst;
        }

        public void setAd_remarkst(String ad_remarkst) {
            this.ad_remarkst = ad_remarkst;
        }

        public String getAction_url() {
            return action_url;
        }

        public void setAction_url(String action_url) {
            this.action_url = action_url;
        }

        public String getAction_column_id() {
            return action_column_id;
        }

        public void setAction_column_id(String action_column_id) {
            this.action_column_id = action_column_id;
        }

        public String getAction_song_id() {
            return action_song_id;
        }

        public void setAction_song_id(String action_song_id) {
            this.action_song_id = action_song_id;
        }

        public int getPosition_next() {
            return position_next;
        }

        public void setPosition_next(int position_next) {
            this.position_next = position_next;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setUpdate_user(int update_user) {
            this.update_user = update_user;
        }

        public int getUpdate_user() {
            return update_user;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getWeight() {
            return weight;
        }

        public void setPut_time(String put_time) {
            this.put_time = put_time;
        }

        public String getPut_time() {
            return put_time;
        }

        public void setMaterial_id(int material_id) {
            this.material_id = material_id;
        }

        public int getMaterial_id() {
            return material_id;
        }

        public void setAd_discription(String ad_discription) {
            this.ad_discription = ad_discription;
        }

        public String getAd_discription() {
            return ad_discription;
        }

        public void setMaterialInfo(MaterialInfo materialInfo) {
            this.materialInfo = materialInfo;
        }

        public MaterialInfo getMaterialInfo() {
            return materialInfo;
        }

        public void setAction_details(String action_details) {
            this.action_details = action_details;
        }

        public String getAction_details() {
            return action_details;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public String getAd_id() {
            return ad_id;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public String getAd_name() {
            return ad_name;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setPut_date(String put_date) {
            this.put_date = put_date;
        }

        public String getPut_date() {
            return put_date;
        }

        public void setAd_type(int ad_type) {
            this.ad_type = ad_type;
        }

        public int getAd_type() {
            return ad_type;
        }

    }

    /**
     * Also an inner class bound to an enclosing AdBean. It sits beside Con rather than inside it,
     * so a Con and the MaterialInfo it points to can belong to different AdBean instances.
     */
    public class MaterialInfo implements Serializable{

        /**
         * Kept as a String with no format check; this class does no parsing of it.
         */
        private String background_color;

        private String material_audio_url;
        private String material_video_url;
        private String material_size;
        private String material_name;
        /**
         * Sits beside separate image, audio and video URL fields. Nothing in this class checks
         * that the type matches which URL is filled.
         */
        private int material_type;
        private String create_time;
        private int create_user;
        /**
         * Shares its name and int type with Con.material_id, but the two are set independently, so
         * nothing here keeps them in agreement.
         */
        private int material_id;
        private String material_image_url;

        public String getBackground_color() {
            return background_color;
        }

        public void setBackground_color(String background_color) {
            this.background_color = background_color;
        }

        public String getMaterial_audio_url() {
            return material_audio_url;
        }

        public void setMaterial_audio_url(String material_audio_url) {
            this.material_audio_url = material_audio_url;
        }

        public String getMaterial_video_url() {
            return material_video_url;
        }

        public void setMaterial_video_url(String material_video_url) {
            this.material_video_url = material_video_url;
        }

        public void setMaterial_size(String material_size) {
            this.material_size = material_size;
        }

        public String getMaterial_size() {
            return material_size;
        }

        public void setMaterial_name(String material_name) {
            this.material_name = material_name;
        }

        public String getMaterial_name() {
            return material_name;
        }

        public void setMaterial_type(int material_type) {
            this.material_type = material_type;
        }

        public int getMaterial_type() {
            return material_type;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_user(int create_user) {
            this.create_user = create_user;
        }

        public int getCreate_user() {
            return create_user;
        }

        public void setMaterial_id(int material_id) {
            this.material_id = material_id;
        }

        public int getMaterial_id() {
            return material_id;
        }

        public void setMaterial_image_url(String material_image_url) {
            this.material_image_url = material_image_url;
        }

        public String getMaterial_image_url() {
            return material_image_url;
        }
    }

}
