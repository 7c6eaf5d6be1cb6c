/*
 * Handles account and subscription requests through UserService and SubscribeService: login,
 * registration, password reset, profile, play records and subscriptions. Each method wraps its
 * service call with applySchedulers. login, loginBySMS, getUserInfo and record also have callback
 * overloads that subscribe through applySchedulersCallBack. The subscription methods read the user
 * id from UserInfo and fall back to Constants.MAC when it is null or empty. Profile and status
 * requests add Constants.getCode computed from an id and Constants.accessToken, and also send the
 * token itself.
 */
package com.privilin.etherealsoundelderly.repository;

import android.text.TextUtils;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.api.SubscribeService;
import com.privilin.etherealsoundelderly.api.UserService;
import com.privilin.etherealsoundelderly.constant.Constants;
import com.privilin.etherealsoundelderly.constant.UserInfo;
import com.privilin.etherealsoundelderly.http.RxSchedulerUtils;
import com.privilin.etherealsoundelderly.user.LoginBean;
import com.privilin.etherealsoundelderly.user.UserBean;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.library.base.BaseBean;
import com.privilin.library.base.BaseRepository;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.net.HttpService;

import io.reactivex.Flowable;

/**
 * **************************************************************
 * * 用户管理数据请求仓库类
 * **************************************************************
 */
public class UserRepository extends BaseRepository {
    /**
     * Login type value that loginBySMS sends.
     */
    private final String LOGIN_TYPE_SMS = "1";

    /**
     * Sends the fixed "4.0.0" and a device id from Util.getUniqueId(CntCenteApp.mInstance). The
     * SMS login gets its application instance through getInstance() instead.
     */
    public Flowable login(String username, String password) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(UserService.class)
                .login(username, password, "4.0.0", Util.getUniqueId(CntCenteApp.mInstance)));
    }

    public void login(String username, String password, HttpCallBack<LoginBean> callBack) {
        RxSchedulerUtils.applySchedulersCallBack(login(username, password), callBack);
    }

    /**
     * Same version string and device id as the password login, plus LOGIN_TYPE_SMS.
     */
    public Flowable loginBySMS(String mobile, String code) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(UserService.class)
                .loginBySMS(mobile, code, LOGIN_TYPE_SMS, "4.0.0",
                        Util.getUniqueId(CntCenteApp.getInstance())));
    }

    public void loginBySMS(String mobile, String code, HttpCallBack<LoginBean> callBack) {
        RxSchedulerUtils.applySchedulersCallBack(loginBySMS(mobile, code), callBack);
    }

    /**
     * The user id falls back to Constants.MAC when UserInfo has no id, so the request always
     * carries some identifier.
     */
    public Flowable addSubscribe(String totalColumnId, String terminalType) {
        String uid = UserInfo.getUser().getId();
        if (TextUtils.isEmpty(uid)) {
            uid = Constants.MAC;
        }
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(SubscribeService.class)
                .addSubscribe(totalColumnId, terminalType, uid));
    }

    /**
     * Mirrors addSubscribe: the same user id fallback and the same argument order.
     */
    public Flowable removeSubscribe(String totalColumnId, String terminalType) {
        String uid = UserInfo.getUser().getId();
        if (TextUtils.isEmpty(uid)) {
            uid = Constants.MAC;
        }
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(SubscribeService.class)
                .removeSubscribe(totalColumnId, terminalType, uid));
    }

    /**
     * uid + "" turns a null uid into the text "null" before Constants.getCode runs. accessToken is
     * sent both as an input to that code and as its own argument.
     */
    public static Flowable getUserInfo(String uid) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(UserService.class)
                .getUserInfo(uid, "4.0.0",
                        Constants.getCode(uid + "", Constants.accessToken),
                        Constants.accessToken, "1"
                ));
    }

    public static void getUserInfo(String uid, HttpCallBack<UserBean> callBack) {
        RxSchedulerUtils.applySchedulersCallBack(getUserInfo(uid), callBack);
    }

    /**
     * The uid is passed explicitly and has no MAC fallback here. playTime goes out as text (125
     * becomes "125"), followed by the app version name, Constants.IP and a constant "1".
     */
    public static Flowable record(String songContrastId, String listId, String uid, String totalColumnId,
                                 int playTime) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(UserService.class)
                .record(songContrastId, listId, uid, totalColumnId, String.valueOf(playTime),
                        CntCenteApp.getAppVersionName(),
                        Constants.IP,
                        "1"));
    }

    public static void record(String songContrastId, String listId, String uid, String totalColumnId,
                              int playTime,
                              HttpCallBack<BaseBean> callBack) {
        RxSchedulerUtils.applySchedulersCallBack(record(songContrastId, listId, uid, totalColumnId, playTime), callBack);
    }

    /**
     * Uses the same user id fallback as the subscription calls.
     */
    public Flowable getSubscribeBroadcast(int pageNo) {
        String userId = UserInfo.getUser().getId();
        if (TextUtils.isEmpty(userId)) {
            userId = Constants.MAC;
        }
        // Clamps negative page numbers to zero, so -1 is sent as "0".
        if (pageNo < 0) {
            pageNo = 0;
        }
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(UserService.class)
                .getSubscribeBroadcast(userId, String.valueOf(pageNo)));
    }

    /**
     * Forwards all five caller values, then the constant "CCYT" and the device id from
     * Util.getUniqueId.
     */
    public Flowable resetPassword(String mobile, String mobileCode, String newPassword, String confirmPassword,
                                  String extra) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(UserService.class)
                .resetPassword(mobile, mobileCode, newPassword, confirmPassword, extra, "CCYT", Util.getUniqueId(CntCenteApp.getInstance())));
    }

    /**
     * mobile + "" turns a null mobile into the text "null" before the code is computed.
     */
    public Flowable getRegisterStatus(String mobile) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(UserService.class)
                .getRegisterStatus(mobile, "CCYT", Constants.getCode(mobile + "", Constants.accessToken), Constants.accessToken));
    }

    public Flowable updateInfo(String userId, String name, String sex, String birthday, String country, String area,
                               String city, String town, String addr
    ) {
        // Only name is normalised, with null becoming "". An empty string is also sent in the slot
        // after addr, and userId + "" feeds Constants.getCode.
        name = TextUtils.isEmpty(name) ? "" : name;
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(UserService.class)
                .updateInfo(userId, name, sex, birthday, country, area, city, town, addr, "",
                        Constants.getCode(userId + "", Constants.accessToken),
                        Constants.accessToken,
                        "1"));
    }

    /**
     * Forwards all seven values unchanged, with no token, code or device id added.
     */
    public Flowable register(String mobile, String password, String code, String signId, String name, String sex, String birthday) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(UserService.class)
                .register(mobile, password, code, signId, name, sex, birthday));

    }

    // 订阅的专辑
    public Flowable getSubscribeAlbumList(int pageNum) {
        // The page is clamped before the user id is resolved; negative values become "0". The page
        // is sent ahead of uid in the service call.
        if (pageNum < 0) {
            pageNum = 0;
        }
        String uid = UserInfo.getUser().getId();
        if (TextUtils.isEmpty(uid)) {
            uid = Constants.MAC;
        }
        return RxSchedulerUtils.applySchedulers(
                HttpService.getInstance().getService(SubscribeService.class).
                        getSubscribeAlbumList(String.valueOf(pageNum), uid));
    }

}
