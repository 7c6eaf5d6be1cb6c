/*
 * Holds one anchor's profile and follow state as plain fields. Most are Strings, and counters such
 * as fans and hosts are ints. Identity rests on anchorpersonId alone: equals and hashCode both
 * read only that field. As a result, two entries with different names or icons but the same ID are
 * treated as one by lists and hash sets. Setters do no validation. Instances appear as the payload
 * of AnchorListBean_ and as list elements in AnchorsListBean.
 */
package com.privilin.etherealsoundelderly.model;

import android.text.TextUtils;

import java.io.Serializable;

public class AnchorpersonListEntity implements Serializable {
    /**
     * This is the only field used by equals and hashCode. Changing it on an instance already
     * stored in a HashSet, or used as a HashMap key, leaves that instance in the wrong bucket, so
     * lookups stop finding it.
     */
    private String anchorpersonId;//主播ID
    private String anchorpersonName;//主播名称
    private String anchorpersonPic;//主播头像图片
    private String descriptionSimple;
    /**
     * Kept as a String, not a boolean, so callers compare it against the text received rather than
     * testing it for truth.
     */
    private String isAnchorPerson;
    private String id;//id
    private String bgUrl;//背景
    private String fansNickName;//粉丝名称
    private int fansNum;//粉丝数
    /**
     * An int rather than a boolean, and this class does not restrict it to any set of values.
     * Setting it changes no other field such as fansNum.
     */
    private int isFollow;//是否关注
    private String levelIcon;//等级图标
    private int ifHasLive;//主播是否直播
    private String broadcastModel;
    private String interactiveModelType;
    private String anchorzoneModelType;
    private String broadcastName;//电台名称
    private String broadcastId;//电台id
    private String switchStatus;
    private String focusIcon;//关注
    private String unfocusIcon;//取消关注
    /**
     * Two String fields declared in one statement. Each has its own getter and setter, and both
     * start null.
     */
    private String roleNameForAlbum, downDes;
    /**
     * Defaults to 0 when never set.
     */
    private int hostTotal;

    public String getRoleNameForAlbum() {
        return roleNameForAlbum;
    }

    public void setRoleNameForAlbum(String roleNameForAlbum) {
        this.roleNameForAlbum = roleNameForAlbum;
    }

    public String getDescriptionSimple() {
        return descriptionSimple;
    }

    public void setDescriptionSimple(String descriptionSimple) {
        this.descriptionSimple = descriptionSimple;
    }

    public void setAnchorpersonId(String anchorpersonId) {
        this.anchorpersonId = anchorpersonId;
    }

    public void setAnchorpersonName(String anchorpersonName) {
        this.anchorpersonName = anchorpersonName;
    }

    public void setAnchorpersonPic(String anchorpersonPic) {
        this.anchorpersonPic = anchorpersonPic;
    }

    public String getAnchorpersonId() {
        return anchorpersonId;
    }

    public String getAnchorpersonName() {
        return anchorpersonName;
    }
    public String getAnchorpersonPic() {
        return anchorpersonPic;
    }

    public String getIsAnchorPerson() {
        return isAnchorPerson;
    }

    public void setIsAnchorPerson(String isAnchorPerson) {
        this.isAnchorPerson = isAnchorPerson;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getFansNickName() {
        return fansNickName;
    }

    public void setFansNickName(String fansNickName) {
        this.fansNickName = fansNickName;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public int getIfHasLive() {
        return ifHasLive;
    }

    public void setIfHasLive(int ifHasLive) {
        this.ifHasLive = ifHasLive;
    }

    public String getBroadcastModel() {
        return broadcastModel;
    }

    public void setBroadcastModel(String broadcastModel) {
        this.broadcastModel = broadcastModel;
    }

    public String getInteractiveModelType() {
        return interactiveModelType;
    }

    public void setInteractiveModelType(String interactiveModelType) {
        this.interactiveModelType = interactiveModelType;
    }

    public String getAnchorzoneModelType() {
        return anchorzoneModelType;
    }

    public void setAnchorzoneModelType(String anchorzoneModelType) {
        this.anchorzoneModelType = anchorzoneModelType;
    }

    public String getBroadcastName() {
        return broadcastName;
    }

    public void setBroadcastName(String broadcastName) {
        this.broadcastName = broadcastName;
    }

    public String getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    public String getFocusIcon() {
        return focusIcon;
    }

    public void setFocusIcon(String focusIcon) {
        this.focusIcon = focusIcon;
    }

    public String getUnfocusIcon() {
        return unfocusIcon;
    }

    public void setUnfocusIcon(String unfocusIcon) {
        this.unfocusIcon = unfocusIcon;
    }

    public String getDownDes() {
        return downDes;
    }

    public void setDownDes(String downDes) {
        this.downDes = downDes;
    }

    public int getHostTotal() {
        return hostTotal;
    }

    public void setHostTotal(int hostTotal) {
        this.hostTotal = hostTotal;
    }

    // Two entries are equal when they refer to the same anchor
    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two nulls as equal, so two entries that both lack an ID compare
        // equal. A subclass instance also passes the instanceof test and can equal a plain entity.
        // Example: entries with ID "12" but different names are equal, while "12" and "13" are
        // not.
        if (o!=null&&o instanceof AnchorpersonListEntity){
         return TextUtils.equals(((AnchorpersonListEntity) o).getAnchorpersonId(),getAnchorpersonId());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Mirrors equals by hashing only anchorpersonId and mapping null to 0, so equal entries
        // always share a hash. For example, two entries with null IDs both hash to 0.
        return anchorpersonId == null ? 0 : anchorpersonId.hashCode();
    }
}
