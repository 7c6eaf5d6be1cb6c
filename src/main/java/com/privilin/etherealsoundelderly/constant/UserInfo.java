/*
 * Wraps the UserManager singleton with static helpers that read and patch the current user's data.
 * Every call goes back through UserManager.getInstance(), so nothing is cached here and each
 * result follows whichever user is current at call time. The account getters and setters walk the
 * account list inside the user bean and match entries by account type; the setters write into that
 * list in place. The role checks compare ids and role numbers from the user mode, and the list
 * helpers join or scan anchor lists passed in by callers.
 */
package com.privilin.etherealsoundelderly.constant;

import android.content.Context;
import android.text.TextUtils;

import com.privilin.etherealsoundelderly.model.AnchorpersonListEntity;
import com.privilin.etherealsoundelderly.model.ColumnAnchorInfo;
import com.privilin.etherealsoundelderly.user.UserBean;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.user.UserMode;
import com.privilin.library.base.UserLevelInfo;

import java.util.List;

public class UserInfo {
    public static final String TEST_USER_ID = "16";

    public static UserMode getUser() {
        return UserManager.getInstance().getUser();
    }

    public static UserBean getInfo() {
        return UserManager.getInstance().getUserBean();
    }

    public static void logout(Context context) {
        UserManager.getInstance().logout();

    }

    /**
     * True only when the nested withdrawal password is non-empty. Each level is null-checked
     * before the next is read, so a missing con or alipay block gives false.
     */
    public static boolean hasPayPwd() {
        return getInfo().getCon() != null && getInfo().getCon().getAlipayInfo() != null && !TextUtils.isEmpty(getInfo().getCon().getAlipayInfo().getWithdrawalPass());
    }

    /**
     * Returns a new empty AlipayInfo when con or alipay info is missing, so it never returns null;
     * that new object is not attached to the user bean, so changes made to it are not stored.
     */
    public static UserBean.ConBean.AlipayInfo getPayInfo() {
        if (getInfo().getCon() != null && getInfo().getCon().getAlipayInfo() != null) {
            return getInfo().getCon().getAlipayInfo();
        }
        return new UserBean.ConBean.AlipayInfo();
    }

    /**
     * Returns sum money from the first account entry with type 0, or 0 when there is no con, no
     * account list or no such entry. getScore reads balance money from that same entry.
     */
    public static double getSumScore() {
        if (getInfo().getCon() != null && getInfo().getCon().getAccountInfo() != null) {
            List<UserBean.ConBean.AccountInfoBean> accountInfo = getInfo().getCon().getAccountInfo();
            for (int i = 0; i < accountInfo.size(); i++) {
                if (accountInfo.get(i).getAccountType() == 0) {
                    return accountInfo.get(i).getSumMoney();
                }

            }
        }
        return 0;
    }

    public static double getScore() {
        if (getInfo().getCon() != null && getInfo().getCon().getAccountInfo() != null) {
            List<UserBean.ConBean.AccountInfoBean> accountInfo = getInfo().getCon().getAccountInfo();
            for (int i = 0; i < accountInfo.size(); i++) {
                if (accountInfo.get(i).getAccountType() == 0) {
                    return accountInfo.get(i).getBalanceMoney();
                }

            }
        }
        return 0;
    }

    /**
     * Unlike the getters, which stop at the first match, this keeps looping and writes the value
     * into every entry of type 0.
     */
    public static void setScore(double scordval) {
        if (getInfo().getCon() != null && getInfo().getCon().getAccountInfo() != null) {
            List<UserBean.ConBean.AccountInfoBean> accountInfo = getInfo().getCon().getAccountInfo();
            for (int i = 0; i < accountInfo.size(); i++) {
                if (accountInfo.get(i).getAccountType() == 0) {
                    accountInfo.get(i).setBalanceMoney(scordval);
                }

            }
        }
    }

    /**
     * Same first-match lookup as getScore, but for account type 1.
     */
    public static double getBalance() {
        if (getInfo().getCon() != null && getInfo().getCon().getAccountInfo() != null) {
            List<UserBean.ConBean.AccountInfoBean> accountInfo = getInfo().getCon().getAccountInfo();
            for (int i = 0; i < accountInfo.size(); i++) {
                if (accountInfo.get(i).getAccountType() == 1) {
                    return accountInfo.get(i).getBalanceMoney();
                }

            }
        }
        return 0;
    }

    public static void setBalance(double balancesss) {
        if (getInfo().getCon() != null && getInfo().getCon().getAccountInfo() != null) {
            List<UserBean.ConBean.AccountInfoBean> accountInfo = getInfo().getCon().getAccountInfo();
            for (int i = 0; i < accountInfo.size(); i++) {
                if (accountInfo.get(i).getAccountType() == 1) {
                    accountInfo.get(i).setBalanceMoney(balancesss);
                }

            }
        }
    }

    /**
     * Reads the type 2 entry; getIosMoney below does the same for type 3, while setMoney writes
     * only type 2 entries.
     */
    public static double getMoney() {
        if (getInfo().getCon() != null && getInfo().getCon().getAccountInfo() != null) {
            List<UserBean.ConBean.AccountInfoBean> accountInfo = getInfo().getCon().getAccountInfo();
            for (int i = 0; i < accountInfo.size(); i++) {
                if (accountInfo.get(i).getAccountType() == 2) {
                    return accountInfo.get(i).getBalanceMoney();
                }
            }
        }
        return 0;
    }

    public static double getIosMoney() {
        if (getInfo().getCon() != null && getInfo().getCon().getAccountInfo() != null) {
            List<UserBean.ConBean.AccountInfoBean> accountInfo = getInfo().getCon().getAccountInfo();
            for (int i = 0; i < accountInfo.size(); i++) {
                if (accountInfo.get(i).getAccountType() == 3) {
                    return accountInfo.get(i).getBalanceMoney();
                }
            }
        }
        return 0;
    }

    public static void setMoney(double moneyss) {
        if (getInfo().getCon() != null && getInfo().getCon().getAccountInfo() != null) {
            List<UserBean.ConBean.AccountInfoBean> accountInfo = getInfo().getCon().getAccountInfo();
            for (int i = 0; i < accountInfo.size(); i++) {
                if (accountInfo.get(i).getAccountType() == 2) {
                    accountInfo.get(i).setBalanceMoney(moneyss);
                }
            }
        }
    }

    public static boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }

    public static String getExpertId() {
        return UserManager.getInstance().getExpertId();
    }

    /**
     * Any expert id other than the exact string "0" counts, including null, because equals is
     * called on the literal.
     */
    public static boolean isExpert() {
        return !"0".equals(getExpertId());
    }

    /**
     * presenter must be non-null; only the exact string "1" gives true.
     */
    public static boolean isPresenter(String presenter) {
        return presenter.equals("1");
    }

    /**
     * True when the id equals either the user's anchorperson id or the user's own id; empty or
     * null input returns false before the user is read.
     */
    public static boolean canDelete(String progrommer) {
        if (TextUtils.isEmpty(progrommer)) {
            return false;
        }
        if (progrommer.equals(UserInfo.getUser().getAnchorpersonId())) {
            return true;
        }
        if (progrommer.equals(UserInfo.getUser().getId())) {
            return true;
        }
        return false;
    }

    /**
     * Role 0 uses the account's own id and any other role uses the anchorperson id; isAnchor(list)
     * compares against this result.
     */
    public static String getAnchorpersonUserId() {
        if (UserInfo.getUser().getRole() == 0) {
            return UserInfo.getUser().getId();
        }
        return UserInfo.getUser().getAnchorpersonId();

    }

    /**
     * Makes the same choice as getAnchorpersonUserId, but from the presenter flag instead of the
     * stored role.
     */
    public static String getUserIdByIsHost(String presenter) {
        if (isPresenter(presenter)) {
            return UserInfo.getUser().getAnchorpersonId();
        }
        return UserInfo.getUser().getId();
    }

    /**
     * The stored program id is checked with contains, a substring test: with a program id string
     * of "12,34", an anchorperson id of "34" matches. Role 0, empty input or an empty program id
     * give false.
     */
    public static boolean isProgramHost(String anchorpersonId) {
        if (TextUtils.isEmpty(anchorpersonId)) {
            return false;
        }
        if (UserInfo.getUser().getRole() == 0) {
            return false;
        }
        if (TextUtils.isEmpty(UserInfo.getUser().getProgramId())) {
            return false;

        }
        if (UserInfo.getUser().getProgramId().contains(anchorpersonId)) {
            return true;

        }
        return false;
    }

    /**
     * Same checks as isProgramHost, run against the stored video id.
     */
    public static boolean isVideoHost(String anchorpersonId) {
        if (TextUtils.isEmpty(anchorpersonId)) {
            return false;
        }
        if (UserInfo.getUser().getRole() == 0) {
            return false;
        }
        if (TextUtils.isEmpty(UserInfo.getUser().getVideoId())) {
            return false;

        }
        if (UserInfo.getUser().getVideoId().contains(anchorpersonId)) {
            return true;

        }
        return false;
    }

    /**
     * String form of isAnchor: "1" only for role 1, and "0" for no user or any other role.
     */
    public static String isAnchorPerson() {
        if (UserInfo.getUser() == null) {
            return "0";
        }
        if (UserInfo.getUser().getRole() == 1) {
            return "1";
        }
        return "0";
    }

    public static boolean isAnchor() {

        if (UserInfo.getUser() == null) {
            return false;

        }
        if (UserInfo.getUser().getRole() == 1) {
            return true;
        }

        return false;
    }

    public static String getAnchorId() {
        return UserManager.getInstance().getAnchorId();
    }

    /**
     * Scans for an entry whose anchorperson id equals getAnchorpersonUserId(), skipping entries
     * with a null id; a null or empty list gives false.
     */
    public static boolean isAnchor(List<AnchorpersonListEntity> list) {
        if (list == null || list.size() == 0) {
            return false;
        }
        for (AnchorpersonListEntity anchorpersonListEntity : list) {
            if (anchorpersonListEntity.getAnchorpersonId() != null) {
                if (anchorpersonListEntity.getAnchorpersonId().equals(UserInfo.getAnchorpersonUserId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Appends each name plus a separator, then cuts the last character, which is that trailing
     * separator, so names A and B give A, separator, B. The empty check above keeps the cut from
     * running on an empty buffer.
     */
    public static String getAnchorpersonName(List<AnchorpersonListEntity> list) {
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            stringBuffer.append(list.get(i).getAnchorpersonName());
            stringBuffer.append("\uff0c");
        }
        return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
    }

    /**
     * Same join with a plain comma: ids 3 and 7 give "3,7".
     */
    public static String getAnchorIds(List<ColumnAnchorInfo.ColumnAnchorBean> anchorInfoList) {
        if (anchorInfoList == null || anchorInfoList.size() == 0) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < anchorInfoList.size(); i++) {
            stringBuffer.append(anchorInfoList.get(i).getAnchorpersonId());
            stringBuffer.append(",");
        }
        return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
    }

    /**
     * Returns the invitation code or an empty string, never null.
     */
    public static String getInviteCode() {
        if (getInfo().getCon() != null && getInfo().getCon().getBaseInfo() != null && !TextUtils.isEmpty(getInfo().getCon().getBaseInfo().getInvitationCode())) {
            return getInfo().getCon().getBaseInfo().getInvitationCode();
        }
        return "";
    }

    /**
     * Null input is ignored, and the value is stored only when con exists, so with no con it is
     * dropped.
     */
    public static void setLevelInfo(UserLevelInfo userLevelInfo) {
        if (userLevelInfo == null) {
            return;
        }
        if (getInfo().getCon() != null) {
            getInfo().getCon().setUserLevelInfo(userLevelInfo);
        }
    }

    /**
     * Returns a new empty UserLevelInfo rather than null when none is stored.
     */
    public static UserLevelInfo getUserLevelInfo() {
        if (getInfo().getCon() != null && getInfo().getCon().getUserLevelInfo() != null) {
            return getInfo().getCon().getUserLevelInfo();
        }
        return new UserLevelInfo();
    }

    /**
     * Returns "1" as soon as any anchor's guard flag equals "1"; a null flag counts as not
     * guarding.
     */
    public static String isGuardAnchor(List<ColumnAnchorInfo.ColumnAnchorBean> anchorList) {
        if (anchorList == null || anchorList.size() == 0) {
            return "0";
        }
        for (int i = 0; i < anchorList.size(); i++) {
            if ("1".equals(anchorList.get(i).getIsGuard())) {
                return "1";
            }
        }
        return "0";
    }

    /**
     * Only 1 counts as praised; 0 or any other value gives false.
     */
    public static boolean isPraise(int isPraise) {
        return isPraise == 1 ? true : false;
    }
}
