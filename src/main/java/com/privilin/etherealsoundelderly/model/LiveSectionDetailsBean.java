/*
 * Describes one resource in a live section: its ids, titles, time window, counters, pay and access
 * flags, and the anchors attached to it. Every field is stored and returned unchanged except the
 * link. Its getter passes linkUrl and playUrlHigh to MyPlayer.getUrlByQuality on every read. The
 * flag fields are plain ints, so any value is accepted, and code reading them must compare against
 * the values given in the field comments.
 */
package com.privilin.etherealsoundelderly.model;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.play.MyPlayer;

import java.util.List;

public class LiveSectionDetailsBean {

    /**
     * parentId : 0
     * subResourceId : 0
     * columnRoomId : 1
     * endTime : 1491031940000
     * isAudition : 0
     * linkUrl : www.baidu.com
     * resourceId : 1
     * resourceName : xx名字1
     * resourceStatus : 1
     * resourceTemplate : 1607
     * resourceTitle : 长安街纸嘎拉
     * startTime : 1491031940000
     * statisticalData : 5979
     * roomBaseNum : 100
     * anchorpersonList : [{"anchorpersonDes":"ghfkdfvl","anchorpersonId":"1","anchorpersonLogo":"xxxxxxx","anchorpersonName":"xxxxx"},{"anchorpersonDes":"ghfkdfvl","anchorpersonId":"2","anchorpersonLogo":"xxxxxxx","anchorpersonName":"xxxxx"}]
     * isExpired : 0
     * isPurchased : 0
     * needPay : 0
     */

    private String parentId;
    private String subResourceId;
    private String columnRoomId;
    /**
     * startTime and endTime are kept as Strings, so comparing or computing with them needs a parse
     * first. Nothing here checks that startTime comes before endTime.
     */
    private String endTime;
    private String linkUrl;
    private String resourceId;
    private String resourceName;
    private String resourceStatus;
    private int resourceTemplate;
    private String resourceTitle;
    private String startTime;
    /**
     * statisticalData and roomBaseNum are separate ints, and this class does not add or otherwise
     * combine them.
     */
    private int statisticalData;
    private int roomBaseNum;
    private int videoLiveStatus;
    private String parentName;
    /**
     * needPay, isPurchased, listenType, isExpired and isAudition are independent ints. No method
     * here combines them into a decision on whether the resource can play, so callers must weigh
     * them together themselves.
     */
    private int needPay; //1需要， 0不需要
    private int isPurchased; //1已经购买，0未购买
    private int listenType; //1试听， 2，可以播放
    private int isExpired; //收听时间是否已过期
    private int isAudition; // 1可以试听
    private int collectionType; // 1专辑 5主播 7视频直播 8广播
    /**
     * Null until set. The getter returns the stored list itself.
     */
    private List<AnchorpersonListEntity> anchorpersonList;
    /**
     * Read here only by getLinkUrl, so setting it changes the link returned even when linkUrl is
     * unchanged.
     */
    private String playUrlHigh;
    private int isVip;
    /**
     * A freshly built bean reports 0 here until setBookType is called.
     */
    private int bookType = 0; //是否预约。0：未预约 1：已预约

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public int getVideoLiveStatus() {
        return videoLiveStatus;
    }

    public void setVideoLiveStatus(int videoLiveStatus) {
        this.videoLiveStatus = videoLiveStatus;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getSubResourceId() {
        return subResourceId;
    }

    public void setSubResourceId(String subResourceId) {
        this.subResourceId = subResourceId;
    }

    public String getColumnRoomId() {
        return columnRoomId;
    }

    public void setColumnRoomId(String columnRoomId) {
        this.columnRoomId = columnRoomId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPlayUrlHigh() {
        return playUrlHigh;
    }

    public void setPlayUrlHigh(String playUrlHigh) {
        this.playUrlHigh = playUrlHigh;
    }

    /**
     * Returns the result of MyPlayer.getInstance().getUrlByQuality for the application context,
     * linkUrl and playUrlHigh, recomputed on each call. No getter returns linkUrl itself, so the
     * stored value cannot be read back through this class.
     */
    public String getLinkUrl() {
        return MyPlayer.getInstance().getUrlByQuality(CntCenteApp.getContext(), linkUrl, getPlayUrlHigh());
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceStatus() {
        return resourceStatus;
    }

    public void setResourceStatus(String resourceStatus) {
        this.resourceStatus = resourceStatus;
    }

    public int getResourceTemplate() {
        return resourceTemplate;
    }

    public void setResourceTemplate(int resourceTemplate) {
        this.resourceTemplate = resourceTemplate;
    }

    public String getResourceTitle() {
        return resourceTitle;
    }

    public void setResourceTitle(String resourceTitle) {
        this.resourceTitle = resourceTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(int statisticalData) {
        this.statisticalData = statisticalData;
    }

    public int getRoomBaseNum() {
        return roomBaseNum;
    }

    public void setRoomBaseNum(int roomBaseNum) {
        this.roomBaseNum = roomBaseNum;
    }

    public List<AnchorpersonListEntity> getAnchorpersonList() {
        return anchorpersonList;
    }

    public void setAnchorpersonList(List<AnchorpersonListEntity> anchorpersonList) {
        this.anchorpersonList = anchorpersonList;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public int getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(int isPurchased) {
        this.isPurchased = isPurchased;
    }

    public int getNeedPay() {
        return needPay;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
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

    /**
     * Stored as any int; the values listed on the field are not checked.
     */
    public int getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }
}
