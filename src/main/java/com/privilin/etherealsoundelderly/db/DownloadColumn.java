/*
 * Holds the download summary of one column: its names, cover picture, category, track count, how
 * many items and bytes are downloaded, the owning user id and expiry fields. It can be created
 * empty and filled through setters, or seeded from a DownloadTask, which copies that task's column
 * fields and counts the task as the first downloaded item. Because it is Serializable, instances
 * can be written out through Java serialization.
 */
package com.privilin.etherealsoundelderly.db;

import java.io.Serializable;

/**
 * 描述：连同专辑信息一起进行下载
 */
public class DownloadColumn extends RecordUnSave implements Serializable {

    /**
     * Identifier set only through setId; both constructors leave it at 0.
     */
    private int id;

    private String tibetanName;

    private String columntibetanName;

    private String columnId;

    private String columnName;

    private String picUrl;

    private int categoryType;

    private int listCount;

    /**
     * Starts at 1 in the task constructor and changes only through setDownedCount; no method here
     * adds to it, so callers must set new totals for it and downedSize themselves.
     */
    private int downedCount;

    /**
     * Not copied by the task constructor, so it stays 0 until setSongNeedPay is called.
     */
    private int songNeedPay;

    private long downedSize;

    private String userID;

    /**
     * Expiry flag and end time are copied from the task and stored as given, with no check that
     * they agree.
     */
    private int isExpired;
    private long expireEnd;
    private int dataType;



    /**
     * Leaves every field at its Java default, null or 0, for code that fills the record through
     * setters.
     */
    public DownloadColumn(){}

    /**
     * Copies the column-level fields of one task, which must not be null; note that picUrl comes
     * from getColumnImg.
     */
    public DownloadColumn(DownloadTask task) {
        this.columnId = task.getColumnId();
        this.columnName = task.getColumnName();
        this.picUrl = task.getColumnImg();
        this.categoryType = task.getCategoryType();
        this.listCount = task.getListCount();
        // The column starts with this task already counted, so a task of 2048 bytes gives
        // downedCount 1 and downedSize 2048.
        this.downedCount = 1;
        this.downedSize = task.getFileSize();
        tibetanName = task.getTibetanName();
        this.userID = task.getUserID();
        isExpired = task.getIsExpired();
        expireEnd = task.getExpireEnd();
        columntibetanName = task.getColumntibetanName();
        dataType = task.getDataType();
    }

    public String getColumntibetanName() {
        return columntibetanName;
    }

    public void setColumntibetanName(String columntibetanName) {
        this.columntibetanName = columntibetanName;
    }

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

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public int getListCount() {
        return listCount;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }

    public int getDownedCount() {
        return downedCount;
    }

    public void setDownedCount(int downedCount) {
        this.downedCount = downedCount;
    }

    public long getDownedSize() {
        return downedSize;
    }

    public void setDownedSize(long downedSize) {
        this.downedSize = downedSize;
    }
}
