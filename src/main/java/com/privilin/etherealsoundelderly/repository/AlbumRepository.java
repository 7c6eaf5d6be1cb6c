/*
 * Builds the album, column and song requests on AlbumService and returns them either as a
 * scheduled Flowable or by subscribing a HttpCallBack. Each Flowable builder gets the service from
 * the HttpService singleton, fills in fixed arguments and the current user id, and wraps the call
 * with RxSchedulerUtils.applySchedulers. Each callback overload passes the Flowable from its
 * sibling to applySchedulersCallBack instead of building the request again. The album, column and
 * song lookups send "25010" as the list id when the caller gives none. Only getAlbumInfo2,
 * getProgrameSongInfo(String) and getRecommendAlbum need an instance; the rest are static.
 */
package com.privilin.etherealsoundelderly.repository;

import android.text.TextUtils;

import com.privilin.etherealsoundelderly.api.AlbumService;
import com.privilin.etherealsoundelderly.constant.UserInfo;
import com.privilin.etherealsoundelderly.http.RxSchedulerUtils;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.album.SongInfoBean;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.library.base.BaseRepository;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.net.HttpService;

import io.reactivex.Flowable;

/**
 * **************************************************************
 * * 专辑数据请求仓库类
 * **************************************************************
 */
public class AlbumRepository extends BaseRepository {

    /**
     * The user id is read from UserManager on every call, so a login change is picked up by the
     * next request. The page number goes out as text, so 3 is sent as "3".
     */
    public static Flowable getAlbumInfo(String program,String songId, String title, String listId, int pageNumber) {
        String userId = UserManager.getInstance().getUserId();
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the default
        // list id.
        if (TextUtils.isEmpty(listId)) {
            listId = "25010";
        }
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(AlbumService.class)
                .getAlbumInfo(program,songId, title, listId, "1", userId, String.valueOf(pageNumber)));
    }
    /**
     * Same user lookup, list id default and page conversion as the static getAlbumInfo. The only
     * difference is an extra leading "1", which selects the service's eight-argument getAlbumInfo.
     */
    public Flowable getAlbumInfo2(String program,String songId, String title, String listId, int pageNumber) {
        String userId = UserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(listId)) {
            listId = "25010";
        }
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(AlbumService.class)
                .getAlbumInfo("1",program,songId, title, listId, "1", userId, String.valueOf(pageNumber)));
    }

    /**
     * Overload without a title; it forwards null as the title to the six-argument callback
     * overload.
     */
    public static void getAlbumInfo(int program, String songId, String listId, int pageNumber,
                                       HttpCallBack<AlbumInfoBean> callBack) {
        getAlbumInfo(program,songId, null,listId, pageNumber, callBack);
    }
     public static void getAlbumInfo(int program, String songId, String title, String listId, int pageNumber,
                                       HttpCallBack<AlbumInfoBean> callBack) {
        // Turns the int program into text (12 becomes "12") and reuses the static Flowable
        // builder, so the list id default and the user id lookup happen there.
        RxSchedulerUtils.applySchedulersCallBack(getAlbumInfo(String.valueOf(program),songId, title,listId, pageNumber), callBack);
    }

    /**
     * Sends totalColumnId, songId, the defaulted listId, the page as text and the current
     * UserManager user id, in the order the service method expects.
     */
    public static Flowable getColumnDetail(String totalColumnId, String songId, String title, String listId, int pageNumber) {
        String userId = UserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(listId)) {
            listId = "25010";
        }
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(AlbumService.class)
                .getColumnDetail(String.valueOf(totalColumnId), songId, listId, String.valueOf(pageNumber), userId));
    }

    /**
     * Callback form of the column detail request; all argument handling is done by the Flowable
     * overload.
     */
    public static void getColumnDetail(String totalColumnId, String songId, String title, String listId,int pageNumber, HttpCallBack<AlbumInfoBean> callBack) {
        RxSchedulerUtils.applySchedulersCallBack(getColumnDetail(totalColumnId, songId, title, listId, pageNumber), callBack);
    }

    /**
     * Builds the request inline rather than calling the instance overload below, because this
     * method is static. The user id comes from UserInfo.getUser(), not from UserManager.
     */
    public static void getProgrameSongInfo(String songId, HttpCallBack<SongInfoBean> callBack) {
        RxSchedulerUtils.applySchedulersCallBack(RxSchedulerUtils.applySchedulers(HttpService.getInstance()
                .getService(AlbumService.class).getProgrameSongInfo(songId, UserInfo.getUser().getId())), callBack);
    }

    /**
     * Instance variant of the song lookup; it sends the same songId and UserInfo user id as the
     * static callback form.
     */
    public Flowable getProgrameSongInfo(String songId) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(AlbumService.class)
                .getProgrameSongInfo(songId, UserInfo.getUser().getId()));
    }

    /**
     * Adds the UserInfo user id and a constant "1" to the song id and the defaulted list id.
     * Unlike getAlbumInfo, it does not read UserManager.
     */
    public static Flowable getSongInfo(String songContrastId, String listId) {
        if (TextUtils.isEmpty(listId)) {
            listId = "25010";
        }
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(AlbumService.class)
                .getSongInfo(songContrastId, listId, UserInfo.getUser().getId(), "1"));
    }

    public static void getSongInfo(String songContrastId, String listId, HttpCallBack<SongInfoBean> callBack) {
        RxSchedulerUtils.applySchedulersCallBack(getSongInfo(songContrastId, listId), callBack);
    }

    /**
     * Forwards all three values unchanged. There is no list id default and no user id here.
     */
    public Flowable getRecommendAlbum(String album, String listId, String pageNo) {
        return RxSchedulerUtils.applySchedulers(HttpService.getInstance().getService(AlbumService.class)
                .getRecommendAlbum(album, listId, pageNo));
    }

}
