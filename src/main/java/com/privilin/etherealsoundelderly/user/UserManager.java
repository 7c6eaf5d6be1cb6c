/*
 * Keeps the signed-in user's login result (UserMode) and profile (UserBean) in memory and mirrors
 * them in MMKV, together with the saved phone, password or SMS token and third-party id, so a new
 * process can restore the session. Creating the singleton reads that storage. For a saved phone
 * plus password or SMS token it also logs in again over the network, while an openId session is
 * restored from cache only. A successful login stores the UserMode, sets the accessToken request
 * header, posts a LoginEvent and then fetches the profile, which is saved and announced with a
 * PensonInfoEvent. Most getters answer only while isLogin() holds and otherwise return an empty
 * string, zero, false or a fresh empty object.
 */
package com.privilin.etherealsoundelderly.user;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.constant.Constants;
import com.privilin.etherealsoundelderly.event.LoginEvent;
import com.privilin.etherealsoundelderly.event.PensonInfoEvent;
import com.privilin.etherealsoundelderly.repository.UserRepository;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.etherealsoundelderly.utils.NIMUtil;
import com.privilin.etherealsoundelderly.utils.ServerTimeUtil;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.base.UserLevelInfo;
import com.privilin.library.constant.YConfig;
import com.privilin.library.data.MmkvManager;
import com.privilin.library.net.HttpCallBack;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 需要在主进程使用
 */
public class UserManager {
    private static final String TAG = "UserManager";
    /**
     * Single shared instance; null until getInstance first runs and again after destroyInstance.
     */
    private static UserManager manager;
    /**
     * Result of the last login (ids, tokens, bindings); its id decides isLogin(). Saved as JSON
     * under "loginusermode".
     */
    private UserMode userMode;
    /**
     * Profile fetched by refreshUserInfo, saved as JSON under "loginuserbean".
     */
    private UserBean userBean;


    public static final boolean isTestVip = false;

    /**
     * Every call takes the class lock, so the inner check repeats the outer one. The first call
     * builds the instance, which reads the cache and may start a network login.
     */
    public static UserManager getInstance() {
        synchronized (UserManager.class) {
            if (manager == null) {
                synchronized (UserManager.class) {
                    if (manager == null) {
                        manager = new UserManager();
                    }
                }
            }
        }
        return manager;
    }

    /**
     * Returns the current instance without creating one, so the result is null before the first
     * getInstance, after destroyInstance, or when application is null.
     */
    public static UserManager getInstance2(CntCenteApp application) {
        if (application == null) {
            return null;
        }
        return manager;
    }

    /**
     * After this, the next getInstance builds a fresh instance, which reloads the cache and can
     * log in again.
     */
    public static void destroyInstance() {
        if (manager != null) {
            manager.release();
            manager = null;
        }
    }

    private UserManager() {
        // In debug builds, creating the manager outside the main process throws; other builds skip
        // this check.
        if (CntCenteApp.isDebug(CntCenteApp.getInstance()) && !NIMUtil.isMainProcess(CntCenteApp.getInstance())) {
            throw new NullPointerException("UserManger err create on this process ");
        }
        loadCache();
    }

    /**
     * Picks one restore path in priority order: phone plus password, then openId with a positive
     * type, then phone plus SMS token. Example: phone "p", password "", SMS token "t" and openId
     * "" give hasStorePhone false, hasOpenId false and hasStorePhoneSMS true, so the SMS branch
     * runs. Cached objects are restored only when both JSON strings are non-empty, so isLogin()
     * can already be true before the network login answers.
     */
    private void loadCache() {
        CntCenteApp applicationUser = CntCenteApp.getInstance();
        String phone = MmkvManager.get("loginphone", "");
        String pwd = MmkvManager.get("loginpassword", "");
        String pwdSMS = MmkvManager.get("loginpassword_SMS", "");
        String openId = MmkvManager.get("openId", "");
        int openIdType = MmkvManager.get("openIdtype", 0);
        String loginusermode = MmkvManager.get("loginusermode", "");
        String loginuserbean = MmkvManager.get("loginuserbean", "");
        boolean hasStorePhone = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd);
        boolean hasStorePhoneSMS = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwdSMS);
        boolean hasOpenId = !TextUtils.isEmpty(openId) && openIdType > 0;
        Gson gson = new Gson();
        if (hasStorePhone) {
            if (!TextUtils.isEmpty(loginusermode) && !TextUtils.isEmpty(loginuserbean)) {
                userMode = gson.fromJson(loginusermode, UserMode.class);
                userBean = gson.fromJson(loginuserbean, UserBean.class);
            }
            // A null activity sends the login through UserRepository callbacks instead of a
            // ViewModel.
            login(null, phone, pwd);
        } else if (hasOpenId) {
            // openId session: there is no network login here, so the state comes from the cache
            // alone.
            if (!TextUtils.isEmpty(loginusermode) && !TextUtils.isEmpty(loginuserbean)) {
                userMode = gson.fromJson(loginusermode, UserMode.class);
                userBean = gson.fromJson(loginuserbean, UserBean.class);
            }
        } else if (hasStorePhoneSMS) {
            if (!TextUtils.isEmpty(loginusermode) && !TextUtils.isEmpty(loginuserbean)) {
                userMode = gson.fromJson(loginusermode, UserMode.class);
                userBean = gson.fromJson(loginuserbean, UserBean.class);
            }
            loginBySMS(null, phone, pwdSMS);
        }
    }

    /**
     * Re-runs the constructor's restore: it can overwrite the in-memory objects with the cached
     * ones and start another login.
     */
    public void autoLogin() {
        loadCache();
    }

    /**
     * With an activity, the request goes through the activity-scoped UserViewModel, and its
     * LiveData is observed with that activity as owner. Without one, it goes straight to
     * UserRepository. Both paths share the same success and failure handling.
     */
    public void login(FragmentActivity mActivity, final String phone, final String pwd) {
        if (mActivity != null) {
            ViewModelProvider mViewModelProvider = new ViewModelProvider(mActivity);
            UserViewModel mViewModel = mViewModelProvider.get(UserViewModel.class);
            mViewModel.login(phone, pwd).observe(mActivity, new HttpCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean result) {
                    // Only the first entry of con is used. An empty or invalid list counts as
                    // neither success nor failure, so no LoginEvent is posted.
                    if (ListUtils.isValid(result.getCon())) {
                        onLoginOk(result.getCon().get(0));
                        // Credentials are saved only after onLoginOk has stored the UserMode,
                        // posted the LoginEvent and started the profile fetch.
                        saveUserAccountInfo(phone, result.getCon().get(0).getToken());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Failure posts a LoginEvent with success false and an empty description;
                    // stored credentials stay as they were.
                    onLoginFail("");
                }
            }, true);
        } else {
            new UserRepository().login(phone, pwd, new HttpCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean result) {
                    if (ListUtils.isValid(result.getCon())) {
                        onLoginOk(result.getCon().get(0));
                        saveUserAccountInfo(phone, result.getCon().get(0).getToken());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    onLoginFail("");
                }

            });
        }
    }


    /**
     * Same flow as login, but it calls the SMS endpoints and saves the returned token directly.
     */
    public void loginBySMS(FragmentActivity mActivity, final String phone, final String pwd) {
        if (mActivity != null) {
            ViewModelProvider mViewModelProvider = new ViewModelProvider(mActivity);
            UserViewModel mViewModel = mViewModelProvider.get(UserViewModel.class);
            mViewModel.loginBySMS(phone, pwd).observe(mActivity, new HttpCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean result) {
                    if (ListUtils.isValid(result.getCon())) {
                        onLoginOk(result.getCon().get(0));
                        saveUserAccountInfoBySMS(phone, result.getCon().get(0).getToken());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    onLoginFail("");
                }
            }, true);
        } else {
            new UserRepository().loginBySMS(phone, pwd, new HttpCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean result) {
                    if (ListUtils.isValid(result.getCon())) {
                        onLoginOk(result.getCon().get(0));
                        saveUserAccountInfoBySMS(phone, result.getCon().get(0).getToken());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    onLoginFail("");
                }
            });
        }
    }


    /** Keeps the login's token, not the password: the next start logs in with it, as after an SMS login. */
    private void saveUserAccountInfo(String phone, String token) {
        MmkvManager.put("loginpassword", "");
        saveUserAccountInfoBySMS(phone, token);
    }

    /**
     * The second argument is stored under the SMS key. Callers pass the login token, which
     * loadCache later sends back to loginBySMS.
     */
    private void saveUserAccountInfoBySMS(String phone, String pwd) {
        MmkvManager.put("loginphone", phone);
        MmkvManager.put("loginpassword_SMS", pwd);
    }

    /**
     * Also stores the id on its own under "uid", next to the JSON.
     */
    private void saveUserMode(UserMode userMode) {
        MmkvManager.put("loginusermode", new Gson().toJson(userMode));
        MmkvManager.put("uid", userMode.getId());
    }

    private void saveUserBean(UserBean userBean) {
        if (userBean == null) return;
        MmkvManager.put("loginuserbean", new Gson().toJson(userBean));
        // Keeps the server time current whenever the fetched profile carries a system time.
        if (userBean != null && userBean.getCon() != null && userBean.getCon().getBaseInfo() != null && userBean.getCon().getBaseInfo().getSystemTime() != null) {
            ServerTimeUtil.getInstanceTime().updateServerTime(CntCenteApp.getInstance(), userBean.getCon().getBaseInfo().getSystemTime());
        }
    }

    /**
     * Clears in-memory state, saved credentials and the accessToken header. "loginphone" and
     * "openIdtype" survive, but with password, SMS token and openId blank, loadCache restores
     * nothing on the next start. Posts a PensonInfoEvent, not a LoginEvent.
     */
    public void logout() {
        CntCenteApp applicationUser = CntCenteApp.getInstance();
        userBean = null;
        userMode = null;
        MmkvManager.put("loginpassword", "");
        MmkvManager.put("openId", "");
        MmkvManager.put("loginpassword_SMS", "");
        MmkvManager.put("loginusermode", "");
        MmkvManager.put("loginuserbean", "");
        MmkvManager.put("bubbleName", "");
        MmkvManager.put("account", "");
        MmkvManager.put("token", "");
        MmkvManager.put("uid", "");
        YConfig.headerMap.remove("accessToken");
        notifyPersonInfoEvent();
    }

    /**
     * Order matters here. userMode must be set before getAccessToken(), which returns "" unless
     * isLogin() already holds with the new object.
     */
    private void onLoginOk(UserMode userMode1) {
        CntCenteApp myApplication = CntCenteApp.getInstance();
        String phone = MmkvManager.get("loginphone", "");
        String pwd = MmkvManager.get("loginpassword", "");
        String pwdSMS = MmkvManager.get("loginpassword_SMS", "");
        String openId = MmkvManager.get("openId", "");
        int openIdType = MmkvManager.get("openIdtype", 0);
        boolean hasStorePhone = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd);
        boolean hasStorePhoneSMS = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwdSMS);
        boolean hasOpenId = !TextUtils.isEmpty(openId);
        userMode = userMode1;
        saveUserMode(userMode1);
        YConfig.headerMap.put("accessToken", getAccessToken());
        // modelType is overwritten only when it already has a value; a null one stays null.
        if (Constants.modelType != null)
            Constants.modelType = userMode.getTackModel();
        notifyLoginEvent(true, "");
        // The profile fetch starts after the LoginEvent is posted, so listeners of that event may
        // still see the previous or an empty UserBean.
        refreshUserInfo(false);
    }

    public String getRefreshToken() {
        if (userMode != null && isLogin() && userMode.getRefreshToken() != null) {
            return userMode.getRefreshToken();
        }
        return "";
    }

    /**
     * Supplies the value for the accessToken header; empty when not logged in.
     */
    public String getAccessToken() {
        if (userMode != null && isLogin() && userMode.getAccessToken() != null) {
            return userMode.getAccessToken();
        }
        return "";
    }

    public String getUserId() {
        checkValidity();
        if (userMode != null && userMode.getId() != null) {
            return userMode.getId();
        }
        return "";
    }

    public UserBean getUserBean() {
        if (userBean != null && isLogin()) {
            return userBean;
        }
        return new UserBean();
    }

    /**
     * A user counts as logged in only with a non-empty id that differs from Constants.MAC.
     */
    public boolean isLogin() {
        return userMode != null && !TextUtils.isEmpty(getUserId()) && !TextUtils.equals(getUserId(), Constants.MAC);
    }

    public void refreshUserInfo() {
        refreshUserInfo(false);
    }

    /**
     * Returns silently when there is no user id or when running off the main process. Only success
     * is handled here: the result replaces the whole bean, is saved, and a PensonInfoEvent is
     * posted.
     */
    public void refreshUserInfo(final boolean loginHX) {
        String userId = getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (!NIMUtil.isMainProcess(CntCenteApp.getInstance())) {
            return;
        }
        UserRepository.getUserInfo(userId, new HttpCallBack<UserBean>() {
            @Override
            public void onSuccess(UserBean result) {
                onGetUserInfo(result, loginHX);
            }
        });
    }

    private void onGetUserInfo(UserBean userBean1, boolean loginHX) {
        userBean = userBean1;
        saveUserBean(userBean1);
        notifyPersonInfoEvent();
    }

    private void notifyPersonInfoEvent() {
        PensonInfoEvent event = new PensonInfoEvent();
        EventBus.getDefault().post(event);
    }

    private void notifyLoginEvent(boolean success, String des) {
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.setLoginSuccess(success);
        loginEvent.setDes(des);
        EventBus.getDefault().post(loginEvent);
    }


    private void onLoginFail(String des) {
        notifyLoginEvent(false, des);
    }

    /**
     * A bind entry of type 0 counts as a bound phone. Failing that, a non-empty phone on userMode
     * is enough, and that fallback does not require isLogin().
     */
    public boolean isBindPhone() {
        if (userMode != null && isLogin() && userMode.getBindList() != null) {
            for (int i = 0; i < userMode.getBindList().size(); i++) {
                if (userMode.getBindList().get(i).getType() == 0) {
                    return true;
                }
            }
        }
        if (userMode == null) {
            return false;
        }
        return !TextUtils.isEmpty(userMode.getPhone());
    }

    /**
     * Returns the account number of the first type-0 binding. Otherwise it returns userMode's
     * phone as is, without the empty-string guard that getPhone() applies.
     */
    public String getBindPhone() {
        if (userMode != null && isLogin() && userMode.getBindList() != null && userMode.getBindList().size() > 0) {
            for (int i = 0; i < userMode.getBindList().size(); i++) {
                if (userMode.getBindList().get(i).getType() == 0) {
                    return userMode.getBindList().get(i).getAccountNumber();
                }
            }
        }
        if (userMode == null) {
            return "";
        }
        return userMode.getPhone();
    }

    public String getAnchorId() {
        if (userMode != null && isLogin()) {
            String id = userMode.getAnchorpersonId();
            if (id != null) return id;
        }
        return "";
    }

    /**
     * Changes only the in-memory object; nothing is saved until setUserMode or another login
     * writes userMode.
     */
    public void setSignStatus(int sign) {
        if (userMode != null && isLogin()) {
            userMode.setIsSign(sign);
        }
    }

    public int getIsSign() {
        if (userMode != null && isLogin()) {
            return userMode.getIsSign();
        }
        return 0;
    }

    /**
     * Returns the balance of the first account whose type is 0; 0.0 when there is none or the user
     * is not logged in.
     */
    public double getScore() {
        if (userBean != null && isLogin() && userBean.getCon() != null) {
            List<UserBean.ConBean.AccountInfoBean> account = userBean.getCon().getAccountInfo();
            for (int i = 0; account != null && i < account.size(); i++) {
                if (account.get(i).getAccountType() == 0) {
                    return account.get(i).getBalanceMoney();
                }
            }
        }
        return 0.0;
    }

    /**
     * In memory only: the change is not saved, and the next refreshUserInfo replaces the whole
     * bean.
     */
    public void setLevelInfo(UserLevelInfo levelInfo) {
        if (userBean != null && isLogin()) {
            if (levelInfo == null) {
                return;
            }
            if (userBean.getCon() != null) {
                userBean.getCon().setUserLevelInfo(levelInfo);
            }
        }
    }

    public UserLevelInfo getUserLevelInfo() {
        if (userBean != null && isLogin()) {
            if (userBean.getCon() != null && userBean.getCon().getUserLevelInfo() != null) {
                return userBean.getCon().getUserLevelInfo();
            }
        }
        return new UserLevelInfo();
    }

    public String getIcon() {
        if (userMode != null && isLogin() && userMode.getIcon() != null) {
            return userMode.getIcon();
        }
        return "";
    }

    public String getNickName() {
        if (userMode != null && isLogin() && userMode.getNickName() != null) {
            return userMode.getNickName();
        }
        return "";
    }

    public UserMode getUser() {
        if (userMode != null && isLogin()) {
            return userMode;
        }
        return new UserMode();
    }

    /**
     * Defaults to "0", not an empty string, when there is no expert id.
     */
    public String getExpertId() {
        if (userBean != null && isLogin() && userBean.getCon() != null && userBean.getCon().getBaseInfo() != null &&
                userBean.getCon().getBaseInfo().getExpertId() != null) {
            return userBean.getCon().getBaseInfo().getExpertId();
        }
        return "0";
    }

    public String getPhone() {
        if (userMode != null && isLogin() && userMode.getPhone() != null) {
            return userMode.getPhone();
        }
        return "";
    }

    /**
     * Replaces and saves userMode, including "uid", without touching the request header or posting
     * events.
     */
    public void setUserMode(UserMode userMode1) {
        this.userMode = userMode1;
        saveUserMode(userMode1);
    }

    /**
     * A null bean clears memory but leaves the saved JSON in place, because saveUserBean returns
     * early on null.
     */
    public void setUserBean(UserBean userBean1) {
        this.userBean = userBean1;
        saveUserBean(userBean1);
    }


    private void checkValidity() {
    }


    private void release() {
    }

    /**
     * 是否是vip用户
     */
    public int getVip() {
        // Reads the isVip flag from the profile's base info; 0 when not logged in or when base
        // info is absent. isVip treats only 1 as VIP.
        if (isLogin()) {
            if (getUserBean() != null) {
                if (getUserBean().getCon() != null) {
                    if (getUserBean().getCon().getBaseInfo() != null) {
                        return getUserBean().getCon().getBaseInfo().getIsVip();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 是否是vip用户
     */
    public boolean isVip() {
        return getVip() == 1;
    }

    /**
     * 是否是主播（role 为 1）
     */
    public boolean isAnchor() {
        // Role 1 marks an anchor; any other role, or no login, gives false.
        if (isLogin()) {
            if (getUser() != null) {
                return getUser().getRole() == 1;
            }
        }
        return false;
    }

    /**
     * 获取管理员姓名
     */
    public String getAdminName() {
        if (isLogin()) {
            if (getUserBean() != null && getUserBean().getCon() != null && getUserBean().getCon().getBaseInfo() != null) {
                return getUserBean().getCon().getBaseInfo().getAdminNickName();
            }
        }
        return "";
    }

    /**
     * 获取管理员头像
     */
    public String getAdminIcon() {
        if (isLogin()) {
            if (getUserBean() != null && getUserBean().getCon() != null && getUserBean().getCon().getBaseInfo() != null) {
                return getUserBean().getCon().getBaseInfo().getAdminIcon();
            }
        }
        return "";
    }

    /**
     * NIM account id from the profile; empty when not logged in or when the profile has no NIM
     * info.
     */
    public String getNimAccid() {
        if (isLogin()) {
            if (getUserBean() != null && getUserBean().getCon() != null && getUserBean().getCon().getNimInfo() != null) {
                return getUserBean().getCon().getNimInfo().getAccid();
            }
        }
        return "";
    }

    public String getNimToken() {
        // NIM token from the same profile section, with the same empty fallback.
        if (isLogin()) {
            if (getUserBean() != null && getUserBean().getCon() != null && getUserBean().getCon().getNimInfo() != null) {
                return getUserBean().getCon().getNimInfo().getToken();
            }
        }
        return "";
    }

    /**
     * 登录方式，取自保存的 openIdtype，默认 0
     */
    public int getLoginType(Context context) {
        return MmkvManager.get("openIdtype", 0);
    }


    /**
     * 是否是新用户
     */
    public boolean isNewUser() {
        if (isLogin()) {
            if (getUser() != null) {
                // The flag is compared as the string "1", so a null value gives false.
                return "1".equals(getUser().getIsNewUser());
            }
        }
        return false;
    }

    /**
     * 是否存在密码
     */
    public boolean hasPwd() {
        if (isLogin()) {
            if (getUser() != null) {
                // Reports whether the account has a password set, as carried in userMode; false
                // when not logged in.
                return getUser().isHasPass();
            }
        }
        return false;
    }

}
