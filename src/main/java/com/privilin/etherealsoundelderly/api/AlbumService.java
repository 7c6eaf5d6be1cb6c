/*
 * Retrofit declarations for the album, column and song endpoints. Each call POSTs its arguments as
 * form fields and emits the parsed bean through an RxJava Flowable. Numbers such as page and
 * sortType are passed as strings. The two getAlbumInfo overloads share one path and differ only by
 * the extra detail field.
 */
package com.privilin.etherealsoundelderly.api;

import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.album.SongInfoBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 专辑、节目集与单曲接口。page 从 0 开始，-1 表示返回 songId 所在的那一页；sortType 1 正序、2 倒序、-1 服务端默认。
 */
public interface AlbumService {

    @FormUrlEncoded
    @POST("album/info")
    Flowable<AlbumInfoBean> getAlbumInfo(@Field("page") String page, @Field("albumId") String albumId,
                                         @Field("songId") String songId, @Field("providerCode") String providerCode,
                                         @Field("resourceType") String resourceType, @Field("userId") String userId,
                                         @Field("sortType") String sortType);

    /** 专辑详情页：detail=1 时另带简介 HTML。 */
    @FormUrlEncoded
    @POST("album/info")
    Flowable<AlbumInfoBean> getAlbumInfo(@Field("detail") String detail, @Field("page") String page,
                                         @Field("albumId") String albumId, @Field("songId") String songId,
                                         @Field("providerCode") String providerCode, @Field("resourceType") String resourceType,
                                         @Field("userId") String userId, @Field("sortType") String sortType);

    /**
     * Returns the same AlbumInfoBean as getAlbumInfo, keyed by columnId. It has no songId or
     * resourceType field, so the page -1 lookup by song has nothing to refer to here.
     */
    @FormUrlEncoded
    @POST("album/columnDetail")
    Flowable<AlbumInfoBean> getColumnDetail(@Field("page") String page, @Field("columnId") String columnId,
                                            @Field("providerCode") String providerCode, @Field("sortType") String sortType,
                                            @Field("userId") String userId);

    /**
     * Finds a song by program id alone, with no providerCode or resourceType, and gives the same
     * SongInfoBean as getSongInfo.
     */
    @FormUrlEncoded
    @POST("album/programSongInfo")
    Flowable<SongInfoBean> getProgrameSongInfo(@Field("programId") String programId, @Field("userId") String userId);

    /**
     * Like getAlbumInfo, this needs providerCode and resourceType alongside the id.
     */
    @FormUrlEncoded
    @POST("album/songInfo")
    Flowable<SongInfoBean> getSongInfo(@Field("songId") String songId, @Field("providerCode") String providerCode,
                                       @Field("userId") String userId, @Field("resourceType") String resourceType);

    /** 相关推荐：resourceType 为 album，categoryIds 为逗号分隔的分类，resourceId 为当前专辑。 */
    @FormUrlEncoded
    @POST("recommend/related")
    Flowable<RecommendBean> getRecommendAlbum(@Field("resourceType") String resourceType,
                                              @Field("categoryIds") String categoryIds,
                                              @Field("resourceId") String resourceId);
}
