/*
 * Declares the account calls as Retrofit form posts that return Flowables. Password login, SMS
 * login, registration and password reset are marked @AesEncry and @SignEncry, so their fields are
 * encrypted and signed with the shared key before sending. Each of these four replies with a
 * LoginBean. The registration-status, user-info and profile-update calls carry checkCode and
 * accessToken as ordinary fields instead. The play-record and subscribed-station calls send no
 * credential at all.
 */
package com.privilin.etherealsoundelderly.api;

import com.privilin.etherealsoundelderly.constant.HttpClentLinkNet;
import com.privilin.etherealsoundelderly.model.RegisterStatusBean;
import com.privilin.etherealsoundelderly.model.radio.RadioModel;
import com.privilin.etherealsoundelderly.user.LoginBean;
import com.privilin.etherealsoundelderly.user.UserBean;
import com.privilin.library.annotations.AesEncry;
import com.privilin.library.annotations.SignEncry;
import com.privilin.library.base.BaseBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户接口。带账号、密码或验证码的请求参数加密并签名。
 */
public interface UserService {

    /**
     * deviceId and version travel with the credentials, so they fall under the same encryption and
     * signature.
     */
    @AesEncry
    @SignEncry(keySercet = HttpClentLinkNet.SIGN_KEY)
    @FormUrlEncoded
    @POST("user/login")
    Flowable<LoginBean> login(@Field("phone") String phone, @Field("password") String password,
                              @Field("version") String version, @Field("deviceId") String deviceId);

    /** code 为短信验证码，自动登录时为上次登录返回的 token。 */
    @AesEncry
    @SignEncry(keySercet = HttpClentLinkNet.SIGN_KEY)
    @FormUrlEncoded
    @POST("user/loginBySms")
    Flowable<LoginBean> loginBySMS(@Field("phone") String phone, @Field("code") String code,
                                   @Field("loginType") String loginType, @Field("version") String version,
                                   @Field("deviceId") String deviceId);

    /**
     * Expects the code that the SMS gateway sent for registration (type 1001 in SMSService).
     * signId, name, sex and inviteCode are sent as given.
     */
    @AesEncry
    @SignEncry(keySercet = HttpClentLinkNet.SIGN_KEY)
    @FormUrlEncoded
    @POST("user/register")
    Flowable<LoginBean> register(@Field("code") String code, @Field("phone") String phone,
                                 @Field("password") String password, @Field("signId") String signId,
                                 @Field("name") String name, @Field("sex") String sex,
                                 @Field("inviteCode") String inviteCode);

    /** object 为 1 表示手机号未注册。 */
    @FormUrlEncoded
    @POST("user/registerStatus")
    Flowable<RegisterStatusBean> getRegisterStatus(@Field("phone") String phone, @Field("appCode") String appCode,
                                                   @Field("checkCode") String checkCode,
                                                   @Field("accessToken") String accessToken);

    /** flag 0：凭验证码或旧密码修改；1：尚未设置密码时设置密码。 */
    @AesEncry
    @SignEncry(keySercet = HttpClentLinkNet.SIGN_KEY)
    @FormUrlEncoded
    @POST("user/resetPassword")
    Flowable<LoginBean> resetPassword(@Field("phone") String phone, @Field("password") String password,
                                      @Field("oldPassword") String oldPassword, @Field("code") String code,
                                      @Field("flag") String flag, @Field("appCode") String appCode,
                                      @Field("deviceId") String deviceId);

    /**
     * Not encrypted or signed. checkCode and accessToken go as plain form fields next to uid and
     * platform.
     */
    @FormUrlEncoded
    @POST("user/info")
    Flowable<UserBean> getUserInfo(@Field("uid") String uid, @Field("version") String version,
                                   @Field("checkCode") String checkCode, @Field("accessToken") String accessToken,
                                   @Field("platform") String platform);

    /**
     * All thirteen fields go in every request. The reply is parsed as a LoginBean even though the
     * call carries neither annotation.
     */
    @FormUrlEncoded
    @POST("user/updateInfo")
    Flowable<LoginBean> updateInfo(@Field("userId") String userId, @Field("anchorpersonId") String anchorpersonId,
                                   @Field("nickName") String nickName, @Field("name") String name,
                                   @Field("sex") String sex, @Field("birthday") String birthday,
                                   @Field("address") String address, @Field("icon") String icon,
                                   @Field("userType") String userType, @Field("extra") String extra,
                                   @Field("checkCode") String checkCode, @Field("accessToken") String accessToken,
                                   @Field("platform") String platform);

    /**
     * Reports a play of songId. playSeconds, appVersion and ip are all strings.
     */
    @FormUrlEncoded
    @POST("user/record")
    Flowable<BaseBean> record(@Field("songId") String songId, @Field("providerCode") String providerCode,
                              @Field("uid") String uid, @Field("columnId") String columnId,
                              @Field("playSeconds") String playSeconds, @Field("appVersion") String appVersion,
                              @Field("ip") String ip, @Field("platform") String platform);

    /**
     * Pages the radio stations that uid has subscribed to, parsed as RadioModel.
     */
    @FormUrlEncoded
    @POST("user/subscribeBroadcast")
    Flowable<RadioModel> getSubscribeBroadcast(@Field("uid") String uid, @Field("page") String page);
}
