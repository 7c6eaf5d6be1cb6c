/*
 * Gathers account operations behind YLiveData: password and SMS login, registration, password
 * reset, profile update and subscriptions. Each method forwards its arguments in order to
 * UserRepository and wraps the result with getLiveData. Only getUserInfo calls a static repository
 * method; every other method goes through mRepository.
 */
package com.privilin.etherealsoundelderly.viewmodel;

import com.privilin.etherealsoundelderly.model.RegisterStatusBean;
import com.privilin.etherealsoundelderly.model.album.SubAlbumBean;
import com.privilin.etherealsoundelderly.model.radio.RadioModel;
import com.privilin.etherealsoundelderly.repository.UserRepository;
import com.privilin.etherealsoundelderly.user.LoginBean;
import com.privilin.etherealsoundelderly.user.UserBean;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.base.RxViewModel;
import com.privilin.library.base.YLiveData;

/**
 * 用户ViewModel
 */
public class UserViewModel extends RxViewModel<UserRepository> {

    public YLiveData<LoginBean> login(String mobile,String passWord){
        return getLiveData(mRepository.login(mobile,passWord));
    }

    public YLiveData<LoginBean> loginBySMS(String mobile, String vcode) {
        return getLiveData(mRepository.loginBySMS(mobile, vcode));
    }

    public YLiveData<UserBean> getUserInfo(String userId){
        return getLiveData(UserRepository.getUserInfo(userId));
    }

    /**
     * Subscribed broadcasts, like subscribed albums in getSubscribeAlbumList, are paged by an int
     * index and take no user id. addSubscribe and removeSubscribe, by contrast, pass the user id
     * explicitly.
     */
    public YLiveData<RadioModel> getSubscribeBroadcast(int pageIndex) {
        return getLiveData(mRepository.getSubscribeBroadcast(pageIndex));
    }

    /**
     * removeSubscribe and addSubscribe share the same (item_id, userId) signature and both return
     * a plain AppBaseBean.
     */
    public YLiveData<AppBaseBean> removeSubscribe(String item_id, String userId) {
        return getLiveData(mRepository.removeSubscribe(item_id, userId));
    }

    public YLiveData<AppBaseBean> addSubscribe(String item_id, String userId) {
        return getLiveData(mRepository.addSubscribe(item_id, userId));
    }

    /**
     * resetPassword and register return LoginBean, like the login methods. register additionally
     * passes an OS type and an app id.
     */
    public YLiveData<LoginBean> resetPassword(String mobile, String vCode, String passWord,
                                                 String sex, String isCompatibility) {
        return getLiveData(mRepository.resetPassword(mobile, vCode, passWord, sex, isCompatibility));
    }

    /**
     * Queries the registration status from the mobile number alone, with no code or password.
     */
    public YLiveData<RegisterStatusBean> getRegisterStatus(String mobile) {
        return getLiveData(mRepository.getRegisterStatus(mobile));
    }

    public YLiveData<LoginBean> register(String mobile, String vCode, String passWord, String
            sex, String isCompatibility, String osType, String appId) {
        return getLiveData(mRepository.register(mobile, vCode, passWord, sex, isCompatibility,
                osType, appId));
    }

    /**
     * Every profile field, including birthday, is a String and is passed straight through in
     * declaration order.
     */
    public YLiveData<LoginBean> updateInfo(String userId, String nickName, String sex, String
            mobile, String email, String birthday, String realName, String idCard, String address) {
        return getLiveData(mRepository.updateInfo(userId, nickName, sex, mobile, email, birthday,
                realName, idCard, address));
    }

    public YLiveData<SubAlbumBean> getSubscribeAlbumList(int pageIndex) {
        return getLiveData(mRepository.getSubscribeAlbumList(pageIndex));
    }
}
