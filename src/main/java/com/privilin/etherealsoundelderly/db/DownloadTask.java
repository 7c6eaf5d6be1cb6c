/*
 * Carries one track download as a database row. The song-and-album constructor copies the song's
 * fields and the album's fields, stamps the current user, and starts the task as
 * DownConstants.WAITING. totalSize, progressSize and breakSize start at 0 and change only through
 * their setters. updateDownloadColumn copies the album part into a DownloadColumn row. getIsVip
 * and getNeedPay classify the task by its album category alone.
 */
package com.privilin.etherealsoundelderly.db;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.privilin.etherealsoundelderly.download.DownConstants;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.TimerUtils;

import java.io.Serializable;

/**
 * One downloaded (or queued) track, a row of the DownloadTask table, with the album it came from.
 * categoryType is AlbumInfoBean.getCategoryType of the album; classification is the album's
 * atypeInfo as JSON; describe holds the anchor.
 */
public class DownloadTask extends RecordUnSave implements Serializable {
    /**
     * Left at 0 by both constructors and set only through setId.
     */
    private int id;
    private String classification;
    private String columnId;
    private String columnName;
    private String columntibetanName;
    private String columnImg;
    private String picUrl;
    /**
     * getIsVip compares it with AlbumInfoBean.SONG_VIP and getNeedPay compares it with SONG_JP.
     * Any other value makes both false.
     */
    private int categoryType;
    private int listCount;
    /**
     * Fixed when the task is built, so a later sign-in or sign-out does not change who the row
     * belongs to.
     */
    private String userID;
    private int isExpired;
    /**
     * The long that TimerUtils.getLongTime gives for a "yyyy-MM-dd HH:mm:ss" string, or 0 when the
     * album gave no end.
     */
    private long expireEnd;
    private int dataType;
    private String songId;
    private String name;
    private String tibetanName;
    private int fileIndex;
    private long fileSize;
    private String fileDuration;
    /**
     * Neither constructor sets it, so it stays 0 until setSaveTime is called.
     */
    private long saveTime;
    private String describe;
    private String date;
    private String type;
    /**
     * Filled from the song's download address, not from a streaming one.
     */
    private String playUrl;
    /**
     * Stored as text through String.valueOf of the album's code.
     */
    private String providerCode;
    private long totalSize;
    private long progressSize;
    private long breakSize;
    /**
     * Starts as DownConstants.WAITING for tasks built from a song, and 0 for the no-argument
     * constructor.
     */
    private int state;
    private int isAudition;
    private int listenType;
    private int songNeedPay;
    /**
     * Not taken from the song or album, so it is false until setSelected or reversalSelected
     * changes it.
     */
    private boolean selected;

    /**
     * Leaves every field at its default, state included, for code that fills the row through the
     * setters.
     */
    public DownloadTask() {
    }

    public DownloadTask(AlbumInfoBean.AlbumSongInfo song, AlbumInfoBean album) {
        songId = song.getId();
        name = song.getName();
        tibetanName = song.getTibetanName();
        picUrl = song.getLogoUrl();
        playUrl = song.getDownloadUrl();
        fileSize = song.getFileSize();
        fileDuration = song.getDuration();
        fileIndex = song.getIndex();
        describe = song.getAnchorperson();
        date = song.getCreateTime();
        isAudition = song.getIsAudition();
        listenType = song.getListenType();
        songNeedPay = song.getSongNeedPay();
        columnId = album.getColumnId();
        columnName = album.getColumnName();
        columntibetanName = album.getTibetanName();
        columnImg = album.getLogoUrl();
        categoryType = album.getCategoryType();
        listCount = album.getCount();
        isExpired = album.getIsExpired();
        // A null or empty expiry gives 0, so getLongTime only ever sees non-empty text.
        expireEnd = TextUtils.isEmpty(album.getExpireEnd()) ? 0 : TimerUtils.getLongTime(album.getExpireEnd(), "yyyy-MM-dd HH:mm:ss");
        dataType = album.getDataType();
        type = album.getType();
        providerCode = String.valueOf(album.getProviderCode());
        // Without atypeInfo, classification stays null instead of holding any JSON.
        if (album.getAtypeInfo() != null) {
            classification = new Gson().toJson(album.getAtypeInfo());
        }
        // Records the user at queue time, read once from UserManager.
        userID = UserManager.getInstance().getUserId();
        // The task counts as over if either the album or the song says so.
        setPublicOver(album.isPublicOver() || song.isPublicOver());
        // Every task built from a song enters the queue waiting.
        state = DownConstants.WAITING;
    }

    /**
     * Copies this task's album fields into its column row (counts and size are the caller's).
     */
    public void updateDownloadColumn(DownloadColumn column) {
        // The caller's column must already hold its id, since columnId is not copied. columnImg
        // goes to the column's picUrl, while this task's own picUrl holds the song's logo.
        column.setColumnName(columnName);
        column.setColumntibetanName(columntibetanName);
        column.setPicUrl(columnImg);
        column.setCategoryType(categoryType);
        column.setListCount(listCount);
        column.setUserID(userID);
        column.setIsExpired(isExpired);
        column.setExpireEnd(expireEnd);
        column.setDataType(dataType);
    }

    /**
     * Decided by the album category only, whatever songNeedPay or isAudition hold.
     */
    public boolean getIsVip() {
        return categoryType == AlbumInfoBean.SONG_VIP;
    }

    /**
     * Also decided by the album category only. The per-song songNeedPay is kept apart and not
     * consulted.
     */
    public boolean getNeedPay() {
        return categoryType == AlbumInfoBean.SONG_JP;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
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

    public String getColumntibetanName() {
        return columntibetanName;
    }

    public void setColumntibetanName(String columntibetanName) {
        this.columntibetanName = columntibetanName;
    }

    public String getColumnImg() {
        return columnImg;
    }

    public void setColumnImg(String columnImg) {
        this.columnImg = columnImg;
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

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTibetanName() {
        return tibetanName;
    }

    public void setTibetanName(String tibetanName) {
        this.tibetanName = tibetanName;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(String fileDuration) {
        this.fileDuration = fileDuration;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getProgressSize() {
        return progressSize;
    }

    public void setProgressSize(long progressSize) {
        this.progressSize = progressSize;
    }

    public long getBreakSize() {
        return breakSize;
    }

    public void setBreakSize(long breakSize) {
        this.breakSize = breakSize;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public int getSongNeedPay() {
        return songNeedPay;
    }

    public void setSongNeedPay(int songNeedPay) {
        this.songNeedPay = songNeedPay;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Flips selected on each call, so two calls in a row restore the earlier value.
     */
    public void reversalSelected() {
        selected = !selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Shows progress as progressSize/totalSize, for example "300/1000". Fields such as userID
        // and classification are left out.
        return "DownloadTask{id=" + id + ", songId=" + songId + ", name=" + name + ", columnId=" + columnId
                + ", playUrl=" + playUrl + ", state=" + state + ", " + progressSize + "/" + totalSize + "}";
    }
}
