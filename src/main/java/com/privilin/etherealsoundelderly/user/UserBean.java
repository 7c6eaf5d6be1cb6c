/*
 * Holds a user's profile as nested plain beans and keeps its per-user counters in step with
 * follow, subscribe, collect and broadcast actions. UserBean wraps one ConBean, and ConBean groups
 * the following: account balances, three resource ids, base profile fields, a tack record, bound
 * accounts, withdrawal account details, level and Nim data, and a UserExtendInfo of counts. The
 * four toggle methods on UserBean carry a user action through to a count: each checks that ConBean
 * and its UserExtendInfo exist, then calls the matching add or reduce method. Reduce methods stop
 * at zero, add methods have no cap, and the plain setters overwrite counts without either check.
 */
package com.privilin.etherealsoundelderly.user;

import com.privilin.etherealsoundelderly.utils.MD5Util;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.base.UserLevelInfo;

import java.util.List;

/**
 * The count-update methods are no-ops when the held ConBean or its UserExtendInfo is null. Callers
 * need no null checks, but they also get no signal that nothing changed.
 */
public class UserBean extends AppBaseBean {

    /**
     * The field is named object while its accessors are getCon and setCon, so tools that read
     * fields and tools that read accessors see different property names for the same value.
     */
    private ConBean object;

    /**
     * true adds one to followNum and false takes one away, floored at zero by reduceFollowNum. For
     * example, 0 followed by false stays 0, and a following true makes it 1.
     */
    public void anchorFollowNum(boolean follow) {
        if (object != null && object.getUserExtendInfo() != null) {
            if (follow) {
                object.getUserExtendInfo().addFollowNum();
            } else {
                object.getUserExtendInfo().reduceFollowNum();
            }
        }
    }

    /**
     * Moves albumNum through addAlbumnum and reduceAlbumnum, with the same null guard and zero
     * floor as anchorFollowNum.
     */
    public void subscribAlbumnum(boolean subscrib) {
        if (object != null && object.getUserExtendInfo() != null) {
            if (subscrib) {
                object.getUserExtendInfo().addAlbumnum();
            } else {
                object.getUserExtendInfo().reduceAlbumnum();
            }
        }
    }

    /**
     * Only collectNum moves here. collectNewsNum, collectShort and columnNum change only through
     * their setters, and no method in this class changes programeNum.
     */
    public void collectNum(boolean collect) {
        if (object != null && object.getUserExtendInfo() != null) {
            if (collect) {
                object.getUserExtendInfo().addCollectNum();
            } else {
                object.getUserExtendInfo().reduceCollectNum();
            }
        }
    }

    /**
     * Updates broadcastingNum, which is the same counter that setBroadcastingNum overwrites, so a
     * later set replaces any increments or decrements made here.
     */
    public void broadCastNum(boolean broadCast) {
        if (object != null && object.getUserExtendInfo() != null) {
            if (broadCast) {
                object.getUserExtendInfo().addBroadCastNum();
            } else {
                object.getUserExtendInfo().reduceBroadCastNum();
            }
        }
    }

    /**
     * Returns the held ConBean reference itself, so changes made through it, including the count
     * updates above, are seen by every holder of this UserBean.
     */
    public ConBean getCon() {
        return object;
    }

    public void setCon(ConBean con) {
        this.object = con;
    }


    /**
     * Stores references to its nested beans and lists without copying or checking them, and every
     * one of them is null until its setter is called.
     */
    public static class ConBean {

        private UserLevelInfo userLevelInfo;

        public UserLevelInfo getUserLevelInfo() {
            return userLevelInfo;
        }

        public void setUserLevelInfo(UserLevelInfo userLevelInfo) {
            this.userLevelInfo = userLevelInfo;
        }


        private NimUserBean.NimBean nimInfo;

        public NimUserBean.NimBean getNimInfo() {
            return nimInfo;
        }

        public void setNimInfo(NimUserBean.NimBean nimInfo) {
            this.nimInfo = nimInfo;
        }


        /**
         * The two lists are stored as given: a null or empty list is kept as is, so readers must
         * handle both cases.
         */
        private List<AccountInfoBean> accountInfo;
        private AdminResourceBean adminResource;
        private BaseInfoBean baseInfo;
        private TackInfoBean tackInfo;
        private List<BindListBean> bindList;
        private AlipayInfo alipayInfo;
        /**
         * The only nested bean whose values UserBean's own methods change after it is set.
         */
        private UserExtendInfo userExtendInfo;


        public List<AccountInfoBean> getAccountInfo() {
            return accountInfo;
        }

        public void setAccountInfo(List<AccountInfoBean> accountInfo) {
            this.accountInfo = accountInfo;
        }

        public AdminResourceBean getAdminResource() {
            return adminResource;
        }

        public void setAdminResource(AdminResourceBean adminResource) {
            this.adminResource = adminResource;
        }

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public TackInfoBean getTackInfo() {
            return tackInfo;
        }

        public void setTackInfo(TackInfoBean tackInfo) {
            this.tackInfo = tackInfo;
        }

        public List<BindListBean> getBindList() {
            return bindList;
        }

        public void setBindList(List<BindListBean> bindList) {
            this.bindList = bindList;
        }

        public AlipayInfo getAlipayInfo() {
            return alipayInfo;
        }

        public void setAlipayInfo(AlipayInfo alipayInfo) {
            this.alipayInfo = alipayInfo;
        }

        public UserExtendInfo getUserExtendInfo() {
            return userExtendInfo;
        }

        public void setUserExtendInfo(UserExtendInfo userExtendInfo) {
            this.userExtendInfo = userExtendInfo;
        }

        /**
         * Each accountInfo entry holds a total and a balance as doubles, plus an int accountType
         * that this class does not interpret or check.
         */
        public static class AccountInfoBean {

            private double sumMoney;
            private double balanceMoney;
            private int accountType;

            public double getSumMoney() {
                return sumMoney;
            }

            public void setSumMoney(double sumMoney) {
                this.sumMoney = sumMoney;
            }

            public double getBalanceMoney() {
                return balanceMoney;
            }

            public void setBalanceMoney(double balanceMoney) {
                this.balanceMoney = balanceMoney;
            }

            public int getAccountType() {
                return accountType;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }
        }

        /**
         * Holds three id strings; nothing in this class links them to the other nested beans.
         */
        public static class AdminResourceBean {
            private String broadcastId;
            private String programId;
            private String videoId;

            public String getBroadcastId() {
                return broadcastId;
            }

            public void setBroadcastId(String broadcastId) {
                this.broadcastId = broadcastId;
            }

            public String getProgramId() {
                return programId;
            }

            public void setProgramId(String programId) {
                this.programId = programId;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }
        }

        /**
         * isVip, userSex and user_type are raw ints whose meanings this class does not define. The
         * time and birthday fields are kept as strings and are never parsed here.
         */
        public static class BaseInfoBean {

            private String adminIcon;
            private String adminId;
            private String appUserId;
            private String expertId;
            private String invitationCode;
            private int isVip;
            private String lastTime;
            private String nickName;
            private String systemTime;
            private String userAddress;
            private String userBrithday;
            private String userIcon;
            private String userName;
            private int userSex;
            private int user_type;
            private String vipTime;
            private int iconStatus; //  0：未审核 1：审核中 2：拒绝 3：通过
            private int nameStatus; //  0：未审核 1：审核中 2：拒绝 3：通过

            public String getAdminIcon() {
                return adminIcon;
            }

            public void setAdminIcon(String adminIcon) {
                this.adminIcon = adminIcon;
            }

            public String getAdminNickName() {
                return adminNickName;
            }

            public void setAdminNickName(String adminNickName) {
                this.adminNickName = adminNickName;
            }

            /**
             * Declared after its accessors. Java allows a field anywhere in the class body, so the
             * placement has no effect on behavior.
             */
            private String adminNickName;


            public String getSystemTime() {
                return systemTime;
            }

            public void setSystemTime(String systemTime) {
                this.systemTime = systemTime;
            }

            public String getVipTime() {
                return vipTime;
            }

            public void setVipTime(String vipTime) {
                this.vipTime = vipTime;
            }

            public int getIsVip() {
                return isVip;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public String getAdminId() {
                return adminId;
            }

            public void setAdminId(String adminId) {
                this.adminId = adminId;
            }

            public String getAppUserId() {
                return appUserId;
            }

            public void setAppUserId(String appUserId) {
                this.appUserId = appUserId;
            }

            public String getExpertId() {
                return expertId;
            }

            public void setExpertId(String expertId) {
                this.expertId = expertId;
            }

            public String getLastTime() {
                return lastTime;
            }

            public void setLastTime(String lastTime) {
                this.lastTime = lastTime;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getUserAddress() {
                return userAddress;
            }

            public void setUserAddress(String userAddress) {
                this.userAddress = userAddress;
            }

            public String getUserBrithday() {
                return userBrithday;
            }

            public void setUserBrithday(String userBrithday) {
                this.userBrithday = userBrithday;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getUserSex() {
                return userSex;
            }

            public void setUserSex(int userSex) {
                this.userSex = userSex;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public String getInvitationCode() {
                return invitationCode;
            }

            public void setInvitationCode(String invitationCode) {
                this.invitationCode = invitationCode;
            }

            public int getIconStatus() {
                return iconStatus;
            }

            public void setIconStatus(int iconStatus) {
                this.iconStatus = iconStatus;
            }

            public int getNameStatus() {
                return nameStatus;
            }

            public void setNameStatus(int nameStatus) {
                this.nameStatus = nameStatus;
            }
        }

        /**
         * All six values are strings stored as given, including the URL-like and logo fields, with
         * no format check.
         */
        public static class TackInfoBean {

            private String tackId;
            private String tackLogo;
            private String tackModel;
            private String tackName;
            private String tackPlayUrl;
            private String tackRadio;

            public String getTackId() {
                return tackId;
            }

            public void setTackId(String tackId) {
                this.tackId = tackId;
            }

            public String getTackLogo() {
                return tackLogo;
            }

            public void setTackLogo(String tackLogo) {
                this.tackLogo = tackLogo;
            }

            public String getTackModel() {
                return tackModel;
            }

            public void setTackModel(String tackModel) {
                this.tackModel = tackModel;
            }

            public String getTackName() {
                return tackName;
            }

            public void setTackName(String tackName) {
                this.tackName = tackName;
            }

            public String getTackPlayUrl() {
                return tackPlayUrl;
            }

            public void setTackPlayUrl(String tackPlayUrl) {
                this.tackPlayUrl = tackPlayUrl;
            }

            public String getTackRadio() {
                return tackRadio;
            }

            public void setTackRadio(String tackRadio) {
                this.tackRadio = tackRadio;
            }
        }

        /**
         * Describes one element of ConBean.bindList. type is a raw int that is not interpreted
         * here.
         */
        public static class BindListBean {

            private String accountNumber;
            private String nickName;
            private int type;


            public String getAccountNumber() {
                return accountNumber;
            }

            public void setAccountNumber(String accountNumber) {
                this.accountNumber = accountNumber;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Of its four fields, only withdrawalPass is transformed when set; the others are stored
         * as given.
         */
        public static class AlipayInfo {
            private String alipayAccount;
            private String realName;
            private String withdrawalPass;
            private String withdrawalPhone;
            public String getAlipayAccount() {
                return alipayAccount;
            }

            public void setAlipayAccount(String alipayAccount) {
                this.alipayAccount = alipayAccount;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            /**
             * Returns the value the setter stored, which is the MD5Util.MD5 result and not the
             * text that was passed in.
             */
            public String getWithdrawalPass() {
                return withdrawalPass;
            }

            /**
             * Stores MD5Util.MD5 of the argument instead of the argument itself. Passing the
             * getter's result back in therefore feeds the stored value through MD5Util.MD5 again;
             * it does not restore the same value.
             */
            public void setWithdrawalPass(String withdrawalPass) {
                this.withdrawalPass = MD5Util.MD5(withdrawalPass);
            }

            public String getWithdrawalPhone() {
                return withdrawalPhone;
            }

            public void setWithdrawalPhone(String withdrawalPhone) {
                this.withdrawalPhone = withdrawalPhone;
            }
        }

        /**
         * Four of these counters (follow, collect, album and broadcast) have add and reduce pairs
         * driven from UserBean. The others have only getters, plus setters for most of them.
         */
        public static class UserExtendInfo {
            private int followNum; //  关注主播数
            private int collectNum; //  收藏其他数
            private int collectNewsNum; //   收藏新闻数
            private int collectShort; //   收藏短视频数
            private int albumNum; //  收藏专辑数
            private int columnNum; //   收藏栏目数量
            private int programeNum; //  收藏节目数量
            private int broadcastingNum; //  我的直播数

            /**
             * programeNum has a getter but no setter or update method in this class.
             */
            public int getProgrameNum() {
                return programeNum;
            }

            public int getBroadcastingNum() {
                return broadcastingNum;
            }

            public void setBroadcastingNum(int broadcastingNum) {
                this.broadcastingNum = broadcastingNum;
            }

            public int getFollowNum() {
                return followNum;
            }

            /**
             * Floors at zero: a count of 0 stays 0, and a count of 3 becomes 2.
             */
            public void reduceFollowNum() {
                if (followNum > 0)
                    this.followNum -= 1;
            }

            /**
             * Adds one per call. Nothing here checks whether the same anchor was already counted,
             * so callers must call it exactly once per follow.
             */
            public void addFollowNum() {
                this.followNum += 1;
            }

            /**
             * Overwrites the count directly and skips the zero floor used by reduceFollowNum, so a
             * negative argument is kept as given.
             */
            public void setFollowNum(int followNum) {
                this.followNum = followNum;
            }

            /**
             * Applies the same floor-at-zero rule as reduceFollowNum, but to collectNum.
             */
            public void reduceCollectNum() {
                if (this.collectNum > 0)
                    this.collectNum -= 1;
            }

            /**
             * Increments collectNum only; it does not touch the news, short-video, column or
             * programme counters.
             */
            public void addCollectNum() {
                this.collectNum += 1;
            }

            /**
             * Applies the floor-at-zero rule to broadcastingNum; for example, 1 becomes 0 and a
             * further call leaves it at 0.
             */
            public void reduceBroadCastNum() {
                if (this.broadcastingNum > 0)
                    this.broadcastingNum -= 1;
            }

            /**
             * Increments broadcastingNum with no upper bound, just like the other add methods.
             */
            public void addBroadCastNum() {
                this.broadcastingNum += 1;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public void setCollectNum(int collectNum) {
                this.collectNum = collectNum;
            }

            public int getCollectNewsNum() {
                return collectNewsNum;
            }

            public void setCollectNewsNum(int collectNewsNum) {
                this.collectNewsNum = collectNewsNum;
            }

            public int getCollectShort() {
                return collectShort;
            }

            public void setCollectShort(int collectShort) {
                this.collectShort = collectShort;
            }

            public int getAlbumNum() {
                return albumNum;
            }

            /**
             * This pair, spelled Albumnum, is what subscribAlbumnum calls; it changes the albumNum
             * field and stops at zero like the other reduce methods.
             */
            public void reduceAlbumnum() {
                if (this.albumNum > 0)
                    this.albumNum -= 1;
            }

            public void addAlbumnum() {
                this.albumNum += 1;
            }

            /**
             * Overwrites albumNum without the zero floor, and it replaces any changes made through
             * addAlbumnum or reduceAlbumnum.
             */
            public void setAlbumNum(int albumNum) {
                this.albumNum = albumNum;
            }

            public int getColumnNum() {
                return columnNum;
            }

            public void setColumnNum(int columnNum) {
                this.columnNum = columnNum;
            }
        }
    }
}
