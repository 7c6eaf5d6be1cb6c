/*
 * Declares two Retrofit form posts for recommended content. Each returns its parsed reply as a
 * Flowable, which sends the request only once it is subscribed.
 */
package com.privilin.etherealsoundelderly.api;

import com.privilin.etherealsoundelderly.model.GuessMoreListBean;
import com.privilin.etherealsoundelderly.model.recommend.SectionChangeBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 推荐接口：猜你喜欢分页与栏目“换一批”。
 */
public interface RecommendService {

    /**
     * Pages guess-you-like items for one category and section. The page is passed as a string.
     */
    @FormUrlEncoded
    @POST("recommend/guessMore")
    Flowable<GuessMoreListBean> getGuessMoreList(@Field("categoryId") String categoryId, @Field("sectionId") String sectionId,
                                                 @Field("page") String page, @Field("userId") String userId);

    /**
     * Asks for another batch of one section's items, with layout and showRows passed through as
     * strings.
     */
    @FormUrlEncoded
    @POST("recommend/change")
    Flowable<SectionChangeBean> getChangeList(@Field("layout") String layout, @Field("sectionId") String sectionId,
                                              @Field("showRows") String showRows);
}
