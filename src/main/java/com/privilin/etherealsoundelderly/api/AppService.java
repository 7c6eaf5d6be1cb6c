/*
 * Retrofit declarations for app-level endpoints, resolved against the base URL of the Retrofit
 * instance that builds them. The GET calls carry no parameters. The POST calls send form fields
 * and emit their parsed bean through an RxJava Flowable.
 */
package com.privilin.etherealsoundelderly.api;

import com.privilin.etherealsoundelderly.model.AdBean;
import com.privilin.etherealsoundelderly.model.ShareInfoBean;
import com.privilin.etherealsoundelderly.model.SysTimeBean;
import com.privilin.etherealsoundelderly.model.UpdateBean;
import com.privilin.library.base.AppBaseBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 应用服务接口：分享信息、服务器时间、意见反馈、版本更新。
 */
public interface AppService {

    /**
     * The app version is sent as a form field together with the song.
     */
    @FormUrlEncoded
    @POST("app/shareInfo")
    Flowable<ShareInfoBean> getShareInfo(@Field("songId") String songId, @Field("providerCode") String providerCode,
                                         @Field("version") String version);

    /**
     * Takes no arguments; the server's clock comes back in SysTimeBean.
     */
    @GET("app/systemTime")
    Flowable<SysTimeBean> getSystemTime();

    /**
     * Every field is a string, including attachments, which is a single form field. The response
     * is only the base bean.
     */
    @FormUrlEncoded
    @POST("app/feedback")
    Flowable<AppBaseBean> feedBack(@Field("model") String model, @Field("osVersion") String osVersion,
                                   @Field("appVersion") String appVersion, @Field("platform") String platform,
                                   @Field("content") String content, @Field("userId") String userId,
                                   @Field("attachments") String attachments, @Field("contact") String contact,
                                   @Field("feedbackType") String feedbackType);

    /**
     * The request carries no app version, so SysTimeBean is not involved and any comparison with
     * the installed version happens on the returned UpdateBean.
     */
    @GET("app/updateInfo")
    Flowable<UpdateBean> getUpdateInfo();

    /** Audio ads to play between tracks (AdPlayerHelper). */
    @GET("app/audioAd")
    Flowable<AdBean> getAudioAd();
}
