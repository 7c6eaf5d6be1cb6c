/*
 * Plain bean holding one user's badge and intimacy details, nested in AppBaseBean. All eight
 * fields are Strings with plain getters and setters, so values such as growth and intimacy are
 * kept as text, and nothing here converts or checks them.
 */
package com.privilin.library.base;

public class UserLevelInfo {
    /**
     userLevelInfo
     当前勋章信息，如果没有则NULL: 非NULL：
     { "levelName": 勋章名称，
     "levelIcon": 勋章图片地址，
     "intimacy": 亲密度,
     "intimacyName": 亲密度名称，
     "intimacyIcon": 亲密度图片地址，
     "growthValue": 成长值，
     "badgeId": 勋章ID,
     "anchorId"：主播id }
     */

    private String anchorId;
    /**
     * Badge id as text; it is never parsed or compared here.
     */
    private String badgeId;
    /**
     * Growth value is stored as a String, so callers must turn it into a number themselves before
     * doing any arithmetic with it.
     */
    private String growthValue;
    /**
     * Intimacy value as text; its display name and icon are held in the next two fields.
     */
    private String intimacy;
    private String intimacyIcon;
    private String intimacyName;
    /**
     * Stored exactly as received; nothing here resolves or prefixes this icon address.
     */
    private String levelIcon;
    private String levelName;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getBadgeId() {
        return badgeId;
    }

    public void setBadgeId(String badgeId) {
        this.badgeId = badgeId;
    }

    public String getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(String growthValue) {
        this.growthValue = growthValue;
    }

    public String getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(String intimacy) {
        this.intimacy = intimacy;
    }

    public String getIntimacyIcon() {
        return intimacyIcon;
    }

    public void setIntimacyIcon(String intimacyIcon) {
        this.intimacyIcon = intimacyIcon;
    }

    public String getIntimacyName() {
        return intimacyName;
    }

    public void setIntimacyName(String intimacyName) {
        this.intimacyName = intimacyName;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
