/*
 * Routes a search result or link to a screen chosen by its resource type string. Page types go
 * straight to JumpUtil. Song, live and program types first fetch details through AlbumRepository
 * or FMRepository, and play or jump from the HttpCallBack success handler, so navigation waits for
 * the request to return. Album and song lookups pass the provider code "25010" as a literal.
 */
package com.privilin.etherealsoundelderly.utils;

import android.content.Context;

import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.album.SongInfoBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.AlbumPlayListData;
import com.privilin.etherealsoundelderly.play.engine.RadioListData;
import com.privilin.etherealsoundelderly.play.engine.RadioPlayListData;
import com.privilin.etherealsoundelderly.repository.AlbumRepository;
import com.privilin.etherealsoundelderly.repository.FMRepository;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.library.net.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

public class SearchJumpUtils {

    /**
     * @param resourceType 资源类型 1 h5  3专辑 4单曲 5直播  6 app功能页面
     *                     7 首页节目直播跳转
     *                     12 主播
     *                     16 节目(根据节目id获取单曲详情)
     */

    public static void JumpByRelationId(String resourceType, Context context, String relativeId, String url, boolean isZhibo) {
        // Switching on a null String throws NullPointerException. Types without a case, such as
        // "2", do nothing. Type "6" uses url, while every other case uses relativeId.
        switch (resourceType) {
            case "1":
                JumpUtil.jumpHtml(context, relativeId);
                break;
            case "3":
                JumpUtil.jumpAlbum(context, relativeId, "25010", false);
                break;
            case "4":
                getSongInfo(context, relativeId);
                break;
            case "5":
                refreshRadioDetail(context, relativeId, isZhibo);
                break;
            case "12":
                JumpUtil.jumpAnchorDetail(context, relativeId);
                break;
            case "6":
                JumpUtil.jumpHtmlWhthUrl(context, url, true);
                break;
            case "7":
                JumpUtil.jumpProgramDetail(context, relativeId, "", false);
                break;
            case "16":
                getProgrameSongInfo(context, relativeId);
                break;
        }
    }

    /**
     * Fetches one song and plays it through fastSongPlay with dataType -1, so it is never
     * redirected to the album page. The song logo goes in the linkUrl position and logoUrl is
     * empty. fastSongPlay therefore falls back to the song logo as the cover, and "25010" parses
     * cleanly as the provider code.
     */
    private static void getSongInfo(Context context, String relativeId) {
        AlbumRepository.getSongInfo(relativeId, "25010", new HttpCallBack<SongInfoBean>() {
            @Override
            public void onSuccess(SongInfoBean bean) {
                SongInfoBean.SongInfo songInfo = bean.getSongInfo();
                // A response without song info does nothing.
                if (songInfo != null) {
                    PlayerUtil.fastSongPlay(context, "", songInfo.getId(), songInfo.getPlayUrl(), songInfo.getName(),
                            songInfo.getColumnId(), songInfo.getLogoUrl(), "", songInfo.getColumnName(),
                            "25010",
                            songInfo.getIsVip(), -1, songInfo.getNeedPay(),
                            songInfo.getIsAudition(),
                            songInfo.getListenType());
                }
            }
        });
    }

    /**
     * Fetches the station by id and opens the radio play screen with a RadioPlayListData built
     * from the response. The jump happens only on success; onError just defers to the base
     * callback.
     */
    private static void refreshRadioDetail(Context context, String zhiboId, boolean isZhibo) {
        FMRepository.getRadioDetail(zhiboId, UserManager.getInstance().getUserId(), new HttpCallBack<RadioListData>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(RadioListData radioListData) {
                RadioPlayListData playListData = new RadioPlayListData(1,
                        radioListData);
                JumpUtil.jumpRadioPlayActivity(context, playListData);
            }
        });
    }

    /**
     * Resolves a program id to its song and wraps it in a one-song album. Both the album and the
     * song carry dataType 1, and the column logo serves as the album's logo and square cover,
     * while the song keeps its own logo.
     */
    private static void getProgrameSongInfo(Context context, String relativeId) {
        AlbumRepository.getProgrameSongInfo(relativeId, new HttpCallBack<SongInfoBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(SongInfoBean bean) {
                SongInfoBean.SongInfo songInfo = bean.getSongInfo();
                if (songInfo != null) {
                    AlbumInfoBean albumInfoBean = new AlbumInfoBean();
                    albumInfoBean.setColumnId(songInfo.getColumnId());
                    albumInfoBean.setColumnName(songInfo.getColumnName());
                    albumInfoBean.setCoverSquare(songInfo.getColumnLogo());
                    albumInfoBean.setLogoUrl(songInfo.getColumnLogo());
                    albumInfoBean.setDataType(1);
                    List<AlbumInfoBean.AlbumSongInfo> songInfoBeans = new ArrayList<>();
                    AlbumInfoBean.AlbumSongInfo song = new AlbumInfoBean.AlbumSongInfo();
                    song.setId(songInfo.getId());
                    song.setLogoUrl(songInfo.getLogoUrl());
                    song.setColumnId(songInfo.getColumnId());
                    song.setColumnLogo(songInfo.getColumnLogo());
                    song.setColumnName(songInfo.getColumnName());
                    song.setListenNum(songInfo.getListenNum());
                    song.setName(songInfo.getName());
                    song.setPlayUrl(songInfo.getPlayUrl());
                    song.setDownloadUrl(songInfo.getDownloadUrl());
                    song.setDataType(1);
                    songInfoBeans.add(song);
                    albumInfoBean.setCon(songInfoBeans);


                    // Playback starts here before the jump. In getSongInfo, by contrast, only the
                    // jump receives the list.
                    MyPlayer.getInstance().play(new AlbumPlayListData(albumInfoBean));
                    JumpUtil.jumpSong(context);
                }
            }
        });
    }
}
