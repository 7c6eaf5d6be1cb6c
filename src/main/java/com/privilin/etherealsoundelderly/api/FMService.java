/*
 * Declares the Retrofit calls for radio stations, programs and related items. Each method posts
 * form-encoded fields and returns the parsed reply as an RxJava Flowable, so no request is sent
 * until a caller subscribes. The two getRadioDetail overloads differ only in their last fields and
 * in the reply type they parse. saveListenCount takes its full address through @Url instead of a
 * path relative to the base address. The two recommendation calls post to the same path and differ
 * only in how the reply is read.
 */
package com.privilin.etherealsoundelderly.api;

import com.privilin.etherealsoundelderly.model.FMStationBean;
import com.privilin.etherealsoundelderly.model.RecProgramBean;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.model.radio.RadioDetailBean;
import com.privilin.etherealsoundelderly.play.engine.RadioListData;
import com.privilin.library.base.AppBaseBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 电台接口。日期格式 yyyy-MM-dd。
 */
public interface FMService {

    /** 电台详情：直播地址与当天节目单。 */
    @FormUrlEncoded
    @POST("fm/radioDetail")
    Flowable<RadioListData> getRadioDetail(@Field("channelId") String channelId, @Field("userId") String userId,
                                           @Field("withPrograms") String withPrograms);

    /** 电台主页：banner 与推荐栏目。 */
    @FormUrlEncoded
    @POST("fm/radioHome")
    Flowable<RadioDetailBean> getRadioDetail(@Field("channelId") String channelId, @Field("userId") String userId,
                                             @Field("sourceId") String sourceId, @Field("version") String version);

    /**
     * Pages one channel's program list between startDate and endDate. The page number is sent as a
     * string, like every other field.
     */
    @FormUrlEncoded
    @POST("fm/programList")
    Flowable<ProgramListModel> getProgramList(@Field("page") String page, @Field("channelId") String channelId,
                                              @Field("startDate") String startDate, @Field("endDate") String endDate,
                                              @Field("userId") String userId);

    /** 收听统计，url 为 HttpClentLinkNet.getYunTingUrl()；type 为 program、broadcast 或 song。 */
    @FormUrlEncoded
    @POST
    Flowable<AppBaseBean> saveListenCount(@Url String url, @Field("type") String type, @Field("id") String id);

    /**
     * Shares its path and fields with getRecommendRadio, and only the reply type differs. Pick the
     * method that matches the resourceType being sent.
     */
    @FormUrlEncoded
    @POST("recommend/related")
    Flowable<RecProgramBean> getRecommendProgram(@Field("resourceType") String resourceType,
                                                 @Field("categoryIds") String categoryIds,
                                                 @Field("resourceId") String resourceId);

    /**
     * Reads the same recommendation reply as a list of stations.
     */
    @FormUrlEncoded
    @POST("recommend/related")
    Flowable<FMStationBean> getRecommendRadio(@Field("resourceType") String resourceType,
                                              @Field("categoryIds") String categoryIds,
                                              @Field("resourceId") String resourceId);
}
