/*
 * Exposes album, column, song and recommendation lookups to the UI as YLiveData. Each method
 * passes its arguments unchanged to AlbumRepository and hands the result to getLiveData, inherited
 * from RxViewModel.
 */
package com.privilin.etherealsoundelderly.viewmodel;

import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.album.SongInfoBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.repository.AlbumRepository;
import com.privilin.library.base.RxViewModel;
import com.privilin.library.base.YLiveData;

public class AlbumViewModel extends RxViewModel<AlbumRepository> {

    /**
     * Calls the static AlbumRepository.getAlbumInfo rather than the mRepository instance that
     * getAlbumInfo2 uses. Both return AlbumInfoBean from the same five parameters.
     */
    public YLiveData<AlbumInfoBean> getAlbumInfo(String albumId, String id, String userId, String
            sort, int pageSize) {
        return getLiveData(AlbumRepository.getAlbumInfo(albumId, id, userId, sort, pageSize));
    }

    public YLiveData<AlbumInfoBean> getAlbumInfo2(String albumId, String id, String userId, String
            sort, int pageSize) {
        return getLiveData(mRepository.getAlbumInfo2(albumId, id, userId, sort, pageSize));
    }

    /**
     * Like getSongInfo below, this goes through a static repository method, so it does not read
     * mRepository at all.
     */
    public YLiveData<AlbumInfoBean> getColumnDetail(String albumid, String programid, String
            userid, String sort, int pageSize) {
        return getLiveData(AlbumRepository.getColumnDetail(albumid, programid, userid, sort, pageSize));
    }

    public YLiveData<SongInfoBean> getSongInfo(String albumId, String programid) {
        return getLiveData(AlbumRepository.getSongInfo(albumId, programid));
    }

    /**
     * Needs only a program id, whereas getSongInfo also takes the album id.
     */
    public YLiveData<SongInfoBean> getProgrameSongInfo(String programId){
        return getLiveData(mRepository.getProgrameSongInfo(programId));
    }

    public YLiveData<RecommendBean> getRecommendAlbum(String type, String categoryId, String userId) {
        return getLiveData(mRepository.getRecommendAlbum(type, categoryId, userId));
    }

}
