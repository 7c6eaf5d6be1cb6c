/*
 * Declares the SMS gateway calls. Each takes the gateway address through @Url, so none of them
 * depends on the Retrofit base address. Each is marked @SignEncry with the shared key from
 * HttpClentLinkNet, so its fields are signed before sending. Every reply is a bare AppBaseBean
 * inside a Flowable.
 */
package com.privilin.etherealsoundelderly.api;

import com.privilin.etherealsoundelderly.constant.HttpClentLinkNet;
import com.privilin.library.annotations.SignEncry;
import com.privilin.library.base.AppBaseBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 短信网关（url 为 CntCenteApp.getSmsBaseUrl()）。type：1001 注册，1002/1010 找回密码，1014 验证码登录。
 * 发送与校验同一地址，校验请求带 code。
 */
public interface SMSService {

    @SignEncry(keySercet = HttpClentLinkNet.SIGN_KEY)
    @FormUrlEncoded
    @POST
    Flowable<AppBaseBean> sendSMS(@Url String url, @Field("type") String type, @Field("phone") String phone,
                                  @Field("appCode") String appCode, @Field("params") String params,
                                  @Field("nonce") String nonce);

    /**
     * Same fields and annotations as sendSMS. Which gateway path it reaches depends only on the
     * url the caller passes.
     */
    @SignEncry(keySercet = HttpClentLinkNet.SIGN_KEY)
    @FormUrlEncoded
    @POST
    Flowable<AppBaseBean> sendSMS_V2(@Url String url, @Field("type") String type, @Field("phone") String phone,
                                     @Field("appCode") String appCode, @Field("params") String params,
                                     @Field("nonce") String nonce);

    /**
     * Sends no params or nonce, unlike the two send calls.
     */
    @SignEncry(keySercet = HttpClentLinkNet.SIGN_KEY)
    @FormUrlEncoded
    @POST
    Flowable<AppBaseBean> checkSMS(@Url String url, @Field("type") String type, @Field("phone") String phone,
                                   @Field("code") String code, @Field("appCode") String appCode);
}
