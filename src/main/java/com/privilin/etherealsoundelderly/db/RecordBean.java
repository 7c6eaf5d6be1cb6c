/*
 * Holds one saved record's fields: display text, timing, cover and play addresses, column links,
 * and pay, audition, VIP and expiry values. Both addresses are kept URL-encoded in UTF-8: the
 * setters encode what they are given and the getters decode it back, so the stored field and the
 * returned value differ whenever the address holds reserved characters. For example, setPicUrl("a
 * b/c") stores "a+b%2Fc" and getPicUrl returns "a b/c".
 */
package com.privilin.etherealsoundelderly.db;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 描述：收藏内容或者播放历史记录数据库实体类
 */
public class RecordBean extends RecordUnSave {
    private int id;
    private String name;
    private String describe;
    private String date;
    private String duration;
    private String picUrl;
    private String type;
    private String recordId;
    private String columnId;
    private String columnName;
    private String tibetanName;
    /**
     * Starts at 0, the same value the other int fields get by default.
     */
    private int dataType = 0;

    public String getTibetanName() {
        return tibetanName;
    }

    public void setTibetanName(String tibetanName) {
        this.tibetanName = tibetanName;
    }

    public int getSongNeedPay() {
        return songNeedPay;
    }

    public void setSongNeedPay(int songNeedPay) {
        this.songNeedPay = songNeedPay;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Pay, audition, listen, VIP and expiry values are plain ints stored as given; nothing here
     * checks their range.
     */
    private int songNeedPay;
    private int isAudition;
    private int listenType;
    private int needPay;
    private int isVip;
    private int isExpired;
    private String providerCode;
    private long expireEnd;
    /**
     * Holds the encoded form; it is null only before setPlayUrl is first called, because that
     * setter turns null into an empty string.
     */
    private String playUrl;


    public RecordBean(){

    }


    public int getIsAudition() {
        return isAudition;
    }

    public void setIsAudition(int isAudition) {
        this.isAudition = isAudition;
    }


    public int getListenType() {
        return listenType;
    }

    public void setListenType(int listenType) {
        this.listenType = listenType;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public long getExpireEnd() {
        return expireEnd;
    }

    public void setExpireEnd(long expireEnd) {
        this.expireEnd = expireEnd;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getNeedPay() {
        return needPay;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Decodes the stored form; if decoding throws for any reason, the stack trace is printed and
     * the stored string is returned unchanged.
     */
    public String getPicUrl() {
        try {
            return URLDecoder.decode(picUrl, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return picUrl;
        }
    }

    /**
     * Keeps null as null, unlike setPlayUrl; if encoding throws, the field keeps its previous
     * value because the assignment never runs.
     */
    public void setPicUrl(String picUrl) {
        try {
            this.picUrl = picUrl == null ? null : URLEncoder.encode(picUrl, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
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

    public String getPlayUrl() {
        // Covers the not-yet-set case so callers get an empty string instead of null.
        if (playUrl == null) {
            return "";
        }
        try {
            return URLDecoder.decode(playUrl, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return playUrl;
        }
    }

    /**
     * A null argument stores an empty string, which the getter decodes back to an empty string; a
     * failing encode leaves the old value in place.
     */
    public void setPlayUrl(String playUrl) {
        if (playUrl == null) {
            this.playUrl = "";
        } else {
            try {
                this.playUrl = URLEncoder.encode(playUrl, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }
}
