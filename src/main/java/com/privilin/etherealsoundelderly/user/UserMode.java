/*
 * Holds the logged-in user's profile, login tokens and linked accounts as one serializable object.
 * Most fields can only be read. The editable profile items (nickname, icon, sex, birthday,
 * address) and the sign flag have setters, so a profile edit can update this object in place.
 */
package com.privilin.etherealsoundelderly.user;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in user as the login answers give it (LoginBean.con[0]); kept as JSON in MMKV.
 * role 1 = anchor, type 0 = phone account, isNewUser "1" = new.
 */
public class UserMode implements Serializable {
    private String id;
    private String token;
    private String accessToken;
    private String refreshToken;
    private String phone;
    private String nickName;
    private String name;
    private String icon;
    private String sex;
    private String birthday;
    private String address;
    private String anchorpersonId;
    private String programId;
    private String videoId;
    /**
     * An int, so a value never set reads 0, which is not the anchor role.
     */
    private int role;
    private int type;
    private int isSign;
    /**
     * Kept as a String, so the new-user check compares text, not a number.
     */
    private String isNewUser;
    /**
     * Read through isHasPass.
     */
    private boolean hasPass;
    private String tackModel;
    private List<BindList> bindList;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAnchorpersonId() {
        return anchorpersonId;
    }

    public String getProgramId() {
        return programId;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getRole() {
        return role;
    }

    public int getType() {
        return type;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public String getIsNewUser() {
        return isNewUser;
    }

    public boolean isHasPass() {
        return hasPass;
    }

    public String getTackModel() {
        return tackModel;
    }

    /**
     * Returns the held list itself, so changes to it change this user; it is null if never set.
     */
    public List<BindList> getBindList() {
        return bindList;
    }

    /**
     * One linked account: its type and its account number.
     */
    public static class BindList implements Serializable {
        /** 0 = phone */
        private int type;
        private String accountNumber;

        public int getType() {
            return type;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }
}
