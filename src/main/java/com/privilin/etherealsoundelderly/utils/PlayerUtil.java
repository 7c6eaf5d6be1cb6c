/*
 * Starts playback of on-demand songs and live radio programs, and answers whether content needs
 * payment or is already downloaded. The two on-demand entry points first compare the player's
 * current item, when its play type is 2448, with the requested song by id or play URL, and resume
 * it instead of building a new play list. When nothing matches, they either build an
 * AlbumPlayListData locally or fetch the album and locate the song. Live playback fetches today's
 * program list for a channel and copies the broadcast name and stream URL onto its programs.
 * Player state lives in the MyPlayer singleton, and anything that depends on the network runs from
 * an HttpCallBack onSuccess after the request returns.
 */
package com.privilin.etherealsoundelderly.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.constant.Constants;
import com.privilin.etherealsoundelderly.constant.HttpClentLinkNet;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.model.AnchorpersonListEntity;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.AlbumPlayListData;
import com.privilin.etherealsoundelderly.play.engine.DataConvertUtils;
import com.privilin.etherealsoundelderly.repository.AlbumRepository;
import com.privilin.etherealsoundelderly.repository.FMRepository;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.activity.PlayActivity;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.DateUtil;
import com.privilin.library.util.YToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description: 播放器帮助类
 */

public class PlayerUtil {

    /**
     * Resumes or replaces playback for a recommended item. If the current item matches, it resumes
     * only when paused and jumps only when bJmp is set. Otherwise it replaces the play list with
     * one converted from the bean.
     */
    public static void startPlayOnDemandActivity(Context context, RecommendBean.ConBean.DetailListBean detailListBean,
                                                 boolean bJmp) {
        // The current data is cast to AlbumSongInfo and compared only under play type 2448. Any
        // other type goes straight to building a new play list.
        if (MyPlayer.getInstance().getPlayType() == 2448) {
            AlbumInfoBean.AlbumSongInfo curSong =
                    (AlbumInfoBean.AlbumSongInfo) MyPlayer.getInstance().getCurPlayData();
            // A matching id or a matching play URL is enough on its own. A bean with a different
            // id but the same stream URL therefore resumes instead of restarting.
            if (TextUtils.equals(detailListBean.getId(), curSong.getId())
                    || TextUtils.equals(MyPlayer.getInstance().getCurPlayUrl(), detailListBean.getPlayUrl())) {
                if (!MyPlayer.getInstance().isPlaying()) MyPlayer.getInstance().play();
                if (bJmp) {
                    JumpUtil.jumpSong(context);
                }
                return;
            }
        }
        MyPlayer.getInstance().play(DataConvertUtils.getAlbumPlayListData(detailListBean));
        // Unlike the matching branch above, this jump ignores bJmp, so the song screen opens
        // whenever a new list is played.
        JumpUtil.jumpSong(context);
    }

    /**
     * Uses the same resume check as the bean overload, but with raw ids. When nothing matches, the
     * album is fetched asynchronously, so playback and the optional jump happen only after that
     * request succeeds.
     */
    public static void startPlayOnDemandActivity(Context context, String albumId, String playUrl, String songId, boolean bJmp) {
        if (MyPlayer.getInstance().getPlayType() == 2448) {
            AlbumInfoBean.AlbumSongInfo curSong =
                    (AlbumInfoBean.AlbumSongInfo) MyPlayer.getInstance().getCurPlayData();
            if (TextUtils.equals(songId, curSong.getId())
                    || TextUtils.equals(MyPlayer.getInstance().getCurPlayUrl(), playUrl)) {
                if (!MyPlayer.getInstance().isPlaying()) MyPlayer.getInstance().play();
                if (bJmp) {
                    JumpUtil.jumpSong(context);
                }
                return;
            }
        }

        request2PlaySong(context, albumId, songId, bJmp);
    }

    /**
     * Loads the album and plays it from the song whose id is songId. A null response or an album
     * with no songs does nothing. No onError is overridden here, so a failed request never touches
     * the player.
     */
    private static void request2PlaySong(final Context context, String id, String songId, final boolean isJump) {
        AlbumRepository.getAlbumInfo(-1, id, HttpClentLinkNet.providerCode, 1,
                new HttpCallBack<AlbumInfoBean>() {
                    @Override
                    public void onSuccess(AlbumInfoBean albumInfoBean) {
                        if (albumInfoBean != null && albumInfoBean.getCon().size() > 0) {
                            AlbumPlayListData albumPlayListData = new AlbumPlayListData(albumInfoBean);
                            // The index stays 0 when songId is not found, so playback falls back
                            // to the first song. For songs [a, b, c], songId "b" gives index 1 and
                            // "z" gives 0.
                            int index = 0;
                            for (int i = 0; i < albumInfoBean.getCon().size(); i++) {
                                if (TextUtils.equals(songId, albumInfoBean.getCon().get(i).getId())) {
                                    index = i;
                                    break;
                                }
                            }
                            albumPlayListData.setPlayIndex(index);
                            MyPlayer.getInstance().play(albumPlayListData);
                            if (isJump) {
                                JumpUtil.jumpSong(context);
                            }
                        }
                    }
                });
    }

    /**
     * Builds a one-song play list from loose fields and opens the song screen with it. Any
     * dataType other than -1 opens the album page instead. Nothing happens when both songId and
     * albumId are empty.
     */
    public static void fastSongPlay(final Context context, String source, String songId,
                                    String playUrl, String songName, String albumId, String linkUrl, String logoUrl,
                                    String albumName,  String providerCode, int isVip, int dataType, int needPay,
                                    int  isAudition, int listenType) {
        if (dataType != -1) {
            JumpUtil.jumpAlbum(context, albumId, providerCode, false);
            return;
        }
        // Either id is enough. For example, an empty songId with albumId "7" still builds the play
        // list.
        if(!TextUtils.isEmpty(songId)||!TextUtils.isEmpty(albumId)){
            final AlbumInfoBean detailBean =
                    new AlbumInfoBean();
            detailBean.setColumnId(albumId);
            detailBean.setColumnName(albumName);
            detailBean.setLogoUrl(logoUrl);
            detailBean.setNeedPay(needPay);
            detailBean.setIsVip(isVip);
            // A providerCode that is null or not an integer makes Integer.valueOf throw. The
            // exception is printed and the album's provider code is simply not set; the rest of
            // the list is still built.
            try {
                detailBean.setProviderCode(Integer.valueOf(providerCode));
            } catch (Exception e) {
                e.printStackTrace();
            }

            final AlbumInfoBean.AlbumSongInfo songInfoBean = new AlbumInfoBean.AlbumSongInfo();
            songInfoBean.setNeedPay(needPay);
            // The cover falls back to linkUrl when logoUrl is empty.
            songInfoBean.setLogoUrl(TextUtils.isEmpty(logoUrl) ? linkUrl : logoUrl);
            songInfoBean.setId(songId);
            songInfoBean.setName(songName);
            songInfoBean.setVip(isVip);
            songInfoBean.setPlayUrl(playUrl);
            songInfoBean.setIsAudition(isAudition);
            songInfoBean.setListenType(listenType);
            List<AlbumInfoBean.AlbumSongInfo> songInfoBeanList = new ArrayList<>();
            songInfoBeanList.add(songInfoBean);
            detailBean.setCon(songInfoBeanList);
            // The list is handed to JumpUtil.jumpSong rather than to MyPlayer.play. This differs
            // from startPlayOnDemandActivity, which plays first and then jumps.
            JumpUtil.jumpSong(context, new AlbumPlayListData(detailBean));
        }
    }


    /**
     * Forwards to the overload without the anchor list; anchorpersonList is not passed on.
     */
    public static void fastZhiboPlay(Context context, String channelId, String broadcastName, String playUrl, String programId, String programName,List<AnchorpersonListEntity> anchorpersonList, boolean jump) {
        fastZhiboPlay(context, channelId, broadcastName, playUrl, programId, programName, jump);
    }


    /**
     * Fetches today's programs for a channel and hands each type "1" program to playback. When
     * playUrl is non-empty, the callback notifies XlPlayerService, records the interactive type
     * and optionally opens PlayActivity. When playUrl is empty, it passes the program to
     * MyPlayer.mPlayZhibo instead. If the response has a broadcast URL but no program list,
     * NoJumpUntil.LiveNoJump gets the broadcast URL and live image.
     */
    public static void fastZhiboPlay(Context context, String channelId, String broadcastName, String playUrl, String programId, String programName, boolean jump) {

        //声明返回数据播放体
        boolean bHavePLay=false;
        if(!TextUtils.isEmpty(playUrl)){
            ProgramListModel.ProgramItem.ProgamlistEntity zhibodata = new ProgramListModel.ProgramItem.ProgamlistEntity();
            zhibodata.setChannelId(channelId);
            zhibodata.setPlayUrl(playUrl);
            zhibodata.setBroadcastName(broadcastName);
            zhibodata.setType("1");
            zhibodata.setId("");
            zhibodata.setName(programName);
            bHavePLay=true;
        }

        // Start and end are the same day, so only today's programs are requested.
        String startTime = DateUtil.getYMD(new Date());
        String endTime = DateUtil.getYMD(new Date());

        // Copied into a final local so the anonymous callback can read it.
        final  boolean bHavePLay2=bHavePLay;
        FMRepository.getProgramList(Constants.MAC, channelId, startTime, endTime, UserManager.getInstance().getUserId(), new HttpCallBack<ProgramListModel>() {
            @Override
            public void onSuccess(ProgramListModel data) {
                // A response without a broadcast play URL is ignored entirely, including the
                // no-list fallback.
                if (data != null && data.getBroadcastPlayUrl() != null) {
                    String tvLink = data.getBroadcastPlayUrl();
                    String liveimg = data.getBroadcastLiveImg();
                    if (data.getCon() != null && !data.getCon().isEmpty() && data.getCon().get(0) != null && data.getCon().get(0).getProgamlist() != null) {
                        for (int i = 0; i < data.getCon().get(0).getProgamlist().size(); i++) {
                            data.getCon().get(0).getProgamlist().get(i).setBroadcastName(data.getBroadcastName());
                            // Every program in the first group receives the broadcast name. Only
                            // type "1" programs receive the broadcast stream URL and reach
                            // playback.
                            if ("1".equals(data.getCon().get(0).getProgamlist().get(i).getType())) {
                                data.getCon().get(0).getProgamlist().get(i).setPlayUrl(data.getBroadcastPlayUrl());
                                if(bHavePLay2) {
                                    ProgramListModel.ProgramItem.ProgamlistEntity entity =data.getCon().get(0).getProgamlist().get(i);
                                    // The static service instance is checked for null before it is
                                    // told that the song changed.
                                    if(XlPlayerService.instance!=null) {
                                        XlPlayerService.instance.callSongChange();
                                    }
                                    Constants.currentInteractiveType = data.getInteractiveModelType();
                                    if (jump) {
                                        Intent intent = new Intent(context, PlayActivity.class);
                                        context.startActivity(intent);
                                    }
                                } else {
                                    MyPlayer.getInstance().mPlayZhibo(context, jump, data.getCon().get(0).getProgamlist().get(i));
                                }
                            }
                        }
                    } else {
                        NoJumpUntil.LiveNoJump(context, tvLink, liveimg);
                    }
                }
            }
        });
    }

    /**
     * A logged-out user is treated as not having paid. For example, needPay 1 with isPaid 1 gives
     * false when logged in and true when logged out. needPay 0 always gives false.
     */
    public static boolean isNeedPayAlbum(int needPay, int isPaid) {
        boolean bLogin = UserManager.getInstance().isLogin();
        isPaid = bLogin ? isPaid : 0;
        return needPay == 1 && isPaid != 1;
    }

    /**
     * Either payment or VIP status can clear the requirement. needPay 0, vipNeed 1 and a VIP user
     * gives false. needPay 1, isPaid 1 and a non-VIP user gives false. needPay 1, isPaid 0 and
     * vipNeed 1 gives true only for a non-VIP user.
     */
    @Deprecated
    public static boolean isNeedPayAlbum(int needPay, int isPaid, int vipNeed) {
        boolean bLogin = UserManager.getInstance().isLogin();
        isPaid = bLogin ? isPaid : 0;
        return (needPay == 1 || vipNeed == 1)
                && !(needPay == 1 && isPaid == 1)//付费并支付了
                && !(vipNeed == 1 && UserManager.getInstance().isVip());
    }

    /**
     * True only when the song is paid, unpaid (a logged-out user counts as unpaid), and both
     * audition and listenType are 0. A non-zero audition or listenType value makes the result
     * false.
     */
    public static boolean isNeedPaySong(int needPay, int isPaid, int audition, int listenType) {
        boolean bLogin = UserManager.getInstance().isLogin();
        isPaid = bLogin ? isPaid : 0;
        return needPay == 1 && isPaid != 1&&audition ==0&& listenType == 0;
    }

    /**
     * False when the download service instance is null. Otherwise the result depends on whether it
     * holds a complete task for this id.
     */
    public static boolean isDownloaded(String id) {
        return DownloadService.mInstance != null && DownloadService.mInstance.getCompleteTask(id) != null;
    }

    //根据类型播放
    public static void playAlbumOrSong(Context context, String source, RecommendBean.ConBean.DetailListBean detailListBean) {
        // Type "12" resumes or plays through startPlayOnDemandActivity without the bJmp jump.
        // Every other type needs a play URL, or a toast is shown instead.
        if (detailListBean==null)
            return;
        if ("12".equals(detailListBean.getType())) {
            PlayerUtil.startPlayOnDemandActivity(context, detailListBean, false);
        } else {
            // User names are passed as the album name only when there is no album id; with an
            // album id an empty string is passed.
            String name = TextUtils.isEmpty(detailListBean.getAlbumId()) ? detailListBean.getUserNames() : "";
            if(!TextUtils.isEmpty( detailListBean.getPlayUrl())){
                // radioId serves as the song id and descriptions as the song name. dataType -1
                // keeps fastSongPlay on the one-song path instead of opening the album.
                PlayerUtil.fastSongPlay(context, source, detailListBean.getRadioId(), detailListBean.getPlayUrl(),
                        detailListBean.getDescriptions(), detailListBean.getAlbumId(),detailListBean.getLinkUrl(), detailListBean.getLogo(),
                        name, detailListBean.getProviderCode(),
                        detailListBean.getIsVip(), -1, detailListBean.getNeedPay(), detailListBean.getIsAudition(), detailListBean.getListenType());
                  }else {
                YToast.shortToast(context, R.string.play_url_null);
            }
        }

    }
}
