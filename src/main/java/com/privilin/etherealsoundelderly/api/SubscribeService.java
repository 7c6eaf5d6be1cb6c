/*
 * Declares Retrofit form posts that add or remove a subscription and page through the subscribed
 * albums. Each yields its reply through a Flowable.
 */
package com.privilin.etherealsoundelderly.api;

import com.privilin.etherealsoundelderly.model.album.SubAlbumBean;
import com.privilin.library.base.AppBaseBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 订阅接口。resourceType：3 专辑，8 节目集，9 电台；uid 未登录时为设备 MAC。
 */
public interface SubscribeService {

    /**
     * Takes the same three fields as removeSubscribe, so a toggle can pass identical arguments to
     * either call.
     */
    @FormUrlEncoded
    @POST("subscribe/add")
    Flowable<AppBaseBean> addSubscribe(@Field("resourceId") String resourceId, @Field("resourceType") String resourceType,
                                       @Field("uid") String uid);

    @FormUrlEncoded
    @POST("subscribe/remove")
    Flowable<AppBaseBean> removeSubscribe(@Field("resourceId") String resourceId, @Field("resourceType") String resourceType,
                                          @Field("uid") String uid);

    /**
     * Lists only albums, not programs or stations. The page is passed as a string.
     */
    @FormUrlEncoded
    @POST("subscribe/albumList")
    Flowable<SubAlbumBean> getSubscribeAlbumList(@Field("page") String page, @Field("uid") String uid);
}
