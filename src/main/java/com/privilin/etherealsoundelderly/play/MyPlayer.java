/*
 * Keeps the one list that is playing now and drives the XlPlayerService instance with it: it
 * starts, resumes, pauses and switches items, and picks the next index from playMode. play(list,
 * index) compares the list it is given with the held list and chooses one of three paths: resume,
 * change track, or replace the list. It then starts the URL and fires background requests through
 * AlbumRepository and FMRepository. Each callback first checks that the held list still has the
 * same type and album or channel id, and drops the response if not. Only then does it merge the
 * result into the held list, post an EventBus event and ask the service to save its state.
 * basePlayListData, playMode and the last listen record are the shared state that every method
 * reads or changes.
 */
package com.privilin.etherealsoundelderly.play;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.privilin.etherealsoundelderly.constant.Constants;
import com.privilin.etherealsoundelderly.db.DownloadTask;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.event.AlbumDetailEvent;
import com.privilin.etherealsoundelderly.event.InitDefaultEvent;
import com.privilin.etherealsoundelderly.event.PensonInfoEvent;
import com.privilin.etherealsoundelderly.event.RadioDetailEvent;
import com.privilin.etherealsoundelderly.model.Page;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.album.SongInfoBean;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.play.engine.AlbumPlayListData;
import com.privilin.etherealsoundelderly.play.engine.ArticlePlayListData;
import com.privilin.etherealsoundelderly.play.engine.BasePlayListData;
import com.privilin.etherealsoundelderly.play.engine.IBasePlayItemData;
import com.privilin.etherealsoundelderly.play.engine.IBasePlayListData;
import com.privilin.etherealsoundelderly.play.engine.ListSwitchUtils;
import com.privilin.etherealsoundelderly.play.engine.RadioListData;
import com.privilin.etherealsoundelderly.play.engine.RadioPlayListData;
import com.privilin.etherealsoundelderly.repository.AlbumRepository;
import com.privilin.etherealsoundelderly.repository.FMRepository;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.activity.PlayActivity;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.FileUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.etherealsoundelderly.utils.PlayerUtil;
import com.privilin.etherealsoundelderly.utils.SerializableUtils;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.data.MmkvManager;
import com.privilin.library.data.SongMmKv;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.YLog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 播放核心类
 */
public class MyPlayer {
    private static final String TAG = "MyPlayer ";
    /**
     * The held play list. It is set from SerializableUtils.copy in play(list, index), set as given
     * by setData and initDefaultPlayData, and rebuilt by the radio detail callback. Until one of
     * these runs it is null, and the getters near the end of the class hand out empty placeholders
     * in its place.
     */
    private BasePlayListData basePlayListData;

    /**
     * 播放模式，取值0-3
     */
    private int playMode = 0;

    public int getPlayMode() {
        return playMode;
    }

    /**
     * The value is stored as given. Only changePlayMode keeps it within 0-3. StopPlayManager is
     * told of each change, including a change to the same value.
     */
    public void setPlayMode(int playMode) {
        this.playMode = playMode;

        StopPlayManager.getInstance().onPlayModeChange(playMode);
    }

    public void changePlayMode() {
        // Cycles through the four modes in order. From 3, (3 + 1) % 4 gives 0.
        setPlayMode((playMode + 1) % 4);
    }

    /**
     * Registers with EventBus so that onEvent(PensonInfoEvent) is delivered. release() undoes this
     * when the instance is destroyed.
     */
    private MyPlayer() {
        EventBus.getDefault().register(this);
    }

    private static MyPlayer instance;

    /**
     * Lazy singleton. The first call builds the instance, and the constructor registers it with
     * EventBus.
     */
    public static MyPlayer getInstance() {
        if (instance == null) {
            instance = new MyPlayer();
        }
        return instance;
    }

    /**
     * Drops the instance after unregistering it. The next getInstance builds a fresh one with
     * playMode 0 and no held list.
     */
    public static void destroyInstance() {
        if (instance != null) {
            instance.release();
            instance = null;
        }
    }

    private void release() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Passes the list's own index on. A null list becomes play(null, 0); if a list is already
     * held, that means switching to item 0, or resuming if item 0 is current and paused.
     */
    public void play(BasePlayListData basePlayListData) {
        if (basePlayListData != null) {
            play(basePlayListData, basePlayListData.getPlayIndex());
        } else {
            play(null, 0);
        }
    }

    /**
     * Only for type 2449 lists, which are handled as RadioPlayListData. It refetches the channel
     * detail with play=true, so the callback starts the fresh URL. isVaildUrlAndPlay calls this
     * when its time check fails, and only after checking that a list is held.
     */
    public void refreshProgramInfoAndPlay() {
        if (basePlayListData.getType() == 2449) {
            YLog.i("--isVaildUrl-通过重新获取电台信息来播放 ");
            refreshRadioDetail((RadioPlayListData) basePlayListData, true);
        }
    }

    /**
     * 刷新电台节目单信息
     */
    public void refreshProgramInfo() {
        if (basePlayListData.getType() == 2449) {
            RadioPlayListData radioPlayListData = (RadioPlayListData) basePlayListData;
            // The play flag is true only when the current program has no URL. So the callback
            // starts playback only when nothing could be started yet.
            refreshRadioDetail(radioPlayListData, TextUtils.isEmpty(radioPlayListData.getCurPlayData().getPlayUrl()));
        }
    }

    /**
     * 播放指定列表，列表为空时按下标切换或继续播放
     */
    public void play(BasePlayListData basePlayListData, int index) {
        // A null argument with a held list means "act on the held list". A different index goes
        // through changeIndex; the same index resumes only if the player is paused; otherwise
        // nothing happens.
        if (basePlayListData == null && this.basePlayListData != null) {
            if (this.basePlayListData.getPlayIndex() != index) {
                changeIndex(index);
            } else if (isPause()) {
                // 暂停
                resume();
            }
            return;
        }
        if (basePlayListData == null) {
            return;
        }
        // Whether this is the same list is decided by BasePlayListData.equals. The same current
        // item as well means a plain resume plus a schedule refresh.
        if (basePlayListData.equals(this.basePlayListData)) {
            if (basePlayListData.getCurPlayData().equals(this.basePlayListData.getCurPlayData())) {
                // 同一剧集
                resume();
                refreshProgramInfo();
            } else {
                // The same list with a different current item: the held list is replaced by a copy
                // of the argument, and the type decides how playback starts.
                this.basePlayListData = SerializableUtils.copy(basePlayListData);
                if (basePlayListData.getType() == 2448) {
                    AlbumPlayListData playListData = (AlbumPlayListData) basePlayListData;
                    playSong(playListData.getCurPlayData());
                    // Playback has already started here. pauseIfNeedPay then pauses it through
                    // mPause when the pay check is positive.
                    pauseIfNeedPay(playListData);
                    StopPlayManager.getInstance().onListChange();
                    // Lists with play_type 3 never fetch album detail, here or in the other album
                    // paths.
                    if (playListData.getPlay_type() != 3) {
                        refreshAlbumDetail();
                    }
                } else if (basePlayListData.getType() == 2449) {
                    String playUrl = basePlayListData.getCurPlayData().getPlayUrl();
                    // For radio lists the check may itself start a detail refresh with autoplay
                    // and return false. The branch then stops, so nothing is played twice.
                    if (isVaildUrlAndPlay(playUrl) == false) {
                        return;
                    }
                    boolean hasCurProgramUrl = !TextUtils.isEmpty(playUrl);
                    // With a URL, playback starts at once and the refresh does not play again.
                    // Without one, the refresh callback starts it (play=true).
                    if (hasCurProgramUrl) {
                        play(playUrl);
                    }
                    refreshRadioDetail((RadioPlayListData) basePlayListData, !hasCurProgramUrl);
                    StopPlayManager.getInstance().onListChange();
                    refreshProgramInfo();
                } else if (basePlayListData.getType() == 2450) {
                    // Type 2450 lists, handled as ArticlePlayListData elsewhere, are played
                    // directly and get no detail refresh.
                    String playUrl = basePlayListData.getCurPlayData().getPlayUrl();
                    if (isVaildUrlAndPlay(playUrl) == false) {
                        return;
                    }
                    if (TextUtils.isEmpty(playUrl) == false) {
                        play(playUrl);
                    }

                    StopPlayManager.getInstance().onListChange();
                }
            }
        } else {
            // A different list: current playback is paused and the StopPlayManager alarm is
            // cancelled before the held list is swapped.
            mPause();
            StopPlayManager.getInstance().cancelAlarm();
            this.basePlayListData = SerializableUtils.copy(basePlayListData);
            if (basePlayListData.getType() == 2448) {
                // The cast is on the stored copy, so any changes made later go to the held list
                // rather than to the caller's object.
                AlbumPlayListData playListData = (AlbumPlayListData) this.basePlayListData;
                boolean hasCurSongUrl = !TextUtils.isEmpty(playListData.getCurPlayData().getPlayUrl());
                if (hasCurSongUrl) {
                    playSong(playListData.getCurPlayData());
                    pauseIfNeedPay(playListData);
                }
                if (playListData.getPlay_type() != 3) {
                    // Detail is fetched when the current song has no URL, in which case the
                    // callback plays it, or when needRefreshAlbum reports the list as incomplete.
                    // For example, 10 items loaded of a count of 30 triggers a fetch without
                    // autoplay.
                    if (!hasCurSongUrl || needRefreshAlbum(playListData)) {
                        refreshAlbumDetail(playListData, !hasCurSongUrl);
                    }
                }
            } else if (basePlayListData.getType() == 2449) {
                // Radio path for a new list. It has the same URL check, immediate play and refresh
                // as the same-list branch above.
                RadioPlayListData playListData = (RadioPlayListData) basePlayListData;
                String playUrl = basePlayListData.getCurPlayData().getPlayUrl();
                if (isVaildUrlAndPlay(playUrl) == false) {
                    return;
                }
                boolean hasCurProgramUrl = !TextUtils.isEmpty(playUrl);
                if (hasCurProgramUrl) {
                    play(playListData.getCurPlayData().getPlayUrl());
                }
                refreshRadioDetail(playListData, !hasCurProgramUrl);
            } else if (basePlayListData.getType() == 2450) {
                ArticlePlayListData playListData = (ArticlePlayListData) basePlayListData;
                String playUrl = basePlayListData.getCurPlayData().getPlayUrl();
                if (isVaildUrlAndPlay(playUrl) == false) {
                    return;
                }
                if (TextUtils.isEmpty(playUrl) == false) {
                    play(playListData.getCurPlayData().getPlayUrl());
                }
            }
        }
    }

    /**
     * 是否需要刷新列表
     */
    public boolean needRefreshAlbum(AlbumPlayListData playListData) {
        // True if any of these holds: the column name is empty, the provider code is 0, the count
        // is 0 or less, there are no items, or fewer items are loaded than the count. For example,
        // count 50 with 50 items and the other fields set gives false. getAlbumInfo must not
        // return null.
        AlbumInfoBean albumInfoBean = playListData.getAlbumInfo();
        if (TextUtils.isEmpty(albumInfoBean.getColumnName())
                || albumInfoBean.getProviderCode() == 0
                || albumInfoBean.getCount() <= 0
                || ListUtils.isValid(albumInfoBean.getCon()) == false
                || albumInfoBean.getCon().size() < albumInfoBean.getCount()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Last pair sent by saveListenCount. A call with exactly the same type and id is skipped.
     */
    private String lastUpRecordType;// 只要不一样就要上传
    private String lastUpRecordId;

    /**
     * On a PensonInfoEvent, album detail is refetched without autoplay. refreshAlbumDetail()
     * itself ignores anything that is not type 2448.
     */
    @Subscribe
    public void onEvent(PensonInfoEvent event) {
        if (getPlayListData().getPlay_type() != 3) {
            refreshAlbumDetail();
        }
    }

    /**
     * 刷新专辑详情，play为true时刷新后播放
     */
    private void refreshAlbumDetail(AlbumPlayListData listData, boolean play) {
        // Picks the source. Lists whose album info has dataType 1 use the column endpoint. Lists
        // without a column id can only refresh the current song, and only if it has an id. All
        // other lists ask for album info with page -1 and the current item id.
        if (listData == null) return;
        if (listData != null && listData.getAlbumInfo() != null && listData.getAlbumInfo().getDataType() == 1) {
            refreshColumnDetail(listData, play);
            return;
        }
        if (TextUtils.isEmpty(listData.getColumnId())) {
            if (!TextUtils.isEmpty(listData.getCurPlayData().getId())) {
                refreshSongDetail(listData, play);
            }
            return;
        }
        AlbumRepository.getAlbumInfo(-1, listData.getColumnId(), listData.getCurPlayData().getId(), "" + listData.getProviderCode(), listData.getAlbumInfo().getSortType(), new HttpCallBack<AlbumInfoBean>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                YLog.p(TAG + "refreshAlbumDetail fail ");
                // On failure with autoplay requested, play("") is called. That runs the URL check
                // and passes the empty path to the service.
                if (play) {
                    MyPlayer.this.play("");
                }
            }

            @Override
            public void onSuccess(AlbumInfoBean result) {
                YLog.p(TAG + "refreshAlbumDetail onSuccess ");
                // The response is dropped if the player has moved to another type or another
                // album, or if the response has no items.
                if (getPlayType() != 2448 || TextUtils.equals(result.getColumnId(), getCurPlayAlbumID()) == false || ListUtils.isValid(result.getCon()) == false) {
                    return;
                }

                // Finds the current item inside the response. For example, a match at position 3
                // gives playIndex 3; no match drops the whole response.
                String playId = getCurPlayData().getId();
                int playIndex = -1;
                for (int i = 0; i < result.getCon().size(); i++) {
                    if (TextUtils.equals(playId, result.getCon().get(i).getId())) {
                        playIndex = i;
                        break;
                    }
                }
                if (playIndex < 0) {
                    return;
                }
                // The list's sort order is carried onto the response, because the merge sorts by
                // the list's sort type and refreshPage reads the response.
                result.setSortType(listData.getAlbumInfo().getSortType());
                // This is the held list, which is not always the listData passed in.
                AlbumPlayListData playListData = (AlbumPlayListData) basePlayListData;

                doMergeNewAlbumInfo(playListData, result, play);

                int totalSize = ((AlbumPlayListData) basePlayListData).getAlbumInfo().getCount();
                int curPlayListSize = ((AlbumPlayListData) basePlayListData).getAlbumInfo().getCon().size();
                // playIndex is a position in the response, compared here with the merged size. For
                // example, a total of 100, a merged size of 20 and playIndex 19 asks for the next
                // page.
                if (curPlayListSize < totalSize) {
                    if (playIndex == curPlayListSize - 1) {// 当前是已加载的最后一个
                        tryGetAlbumMore(true);
                    }
                }
                if (playIndex == 0) {// 当前是已加载的第一个
                    // A current item at position 0 with a current page above 0 asks for the
                    // previous page.
                    if (((AlbumPlayListData) basePlayListData).getAlbumInfo().getCurrentPage() > 0) {// 不在第一页
                        tryGetAlbumMore(false);// 获取前一页
                    }
                }

                // Unlike the merge's own event, this one carries the response bean. Both are
                // posted with action 1.
                AlbumDetailEvent detailEvent = new AlbumDetailEvent();
                detailEvent.infoBean = result;
                detailEvent.setAction(1);
                EventBus.getDefault().post(detailEvent);
                if (XlPlayerService.instance != null) {
                    XlPlayerService.instance.saveToLocal();
                }
            }
        });
    }

    /**
     * 节目集节目刷新
     */
    private void refreshColumnDetail(AlbumPlayListData listData, boolean play) {
        // Starts from the page stored in the list's album info.
        refreshColumnDetail(listData, listData.getAlbumInfo().getCurrentPage(), play);
    }

    /**
     * 按页获取专辑详情
     */
    private void refreshAlbumDetail(AlbumPlayListData listData, int page, boolean play) {
        // Fetches one page with an empty item id. Later pages come from tryGetAlbumMore, always
        // without autoplay.
        if (TextUtils.isEmpty(listData.getColumnId())) {
            return;
        }
        YLog.p(TAG + "refreshAlbumDetail " + listData.getAlbumName() + " ,page " + page);
        AlbumRepository.getAlbumInfo(page, listData.getColumnId(), "", "" + listData.getProviderCode(), listData.getAlbumInfo().getSortType(), new HttpCallBack<AlbumInfoBean>() {
            @Override
            public void onSuccess(AlbumInfoBean result) {
                if (getPlayType() != 2448 || TextUtils.equals(result.getColumnId(), getCurPlayAlbumID()) == false) {
                    return;
                }

                // The response is merged only while the held list still counts as incomplete and
                // the page has items. Otherwise an action-1 event is posted with no bean.
                if (needRefreshAlbum((AlbumPlayListData) getPlayListData()) && ListUtils.isValid(result.getCon())) {
                    doMergeNewAlbumInfo(listData, result, play);
                } else {
                    AlbumDetailEvent detailEvent = new AlbumDetailEvent();
                    detailEvent.setAction(1);
                    EventBus.getDefault().post(detailEvent);
                }
            }

        });
    }


    /**
     * Works on the held list's AlbumInfoBean. Its items are first set to listData's list, then its
     * metadata is overwritten from the response, and then the response items are merged in. The
     * list is sorted, handed back to listData, and listData's index is moved back to the item that
     * was current before. Afterwards it may play, and it always posts an event and saves.
     */
    private void doMergeNewAlbumInfo(AlbumPlayListData listData, AlbumInfoBean result, boolean play) {
        AlbumInfoBean albumInfo = getCurPlayListData();
        albumInfo.setCon(listData.getPlayList());
        int curPage = albumInfo.getCurrentPage();
        // Captured before the list changes so that the index can be found again after the merge
        // and sort.
        AlbumInfoBean.AlbumSongInfo curPlaySong = listData.getCurPlayData();
        albumInfo.setCurrentPage(result.getCurrentPage());
        albumInfo.setTotalPage(result.getTotalPage());
        albumInfo.setAtypeInfo(result.getAtypeInfo());
        albumInfo.setColumnName(result.getColumnName());
        albumInfo.setLogoUrl(result.getLogoUrl());
        albumInfo.setCollect(result.getCollect());
        albumInfo.setAlbumCollection(result.getAlbumCollection());
        albumInfo.setCount(result.getCount());
        albumInfo.setCoverLong(result.getCoverLong());
        albumInfo.setCoverSquare(result.getCoverSquare());
        albumInfo.setIsExpired(result.getIsExpired());
        albumInfo.setIsPurchased(result.getIsPurchased());
        albumInfo.setIsSubscribe(result.getIsSubscribe());
        albumInfo.setSongNeedPay(result.getSongNeedPay());
        albumInfo.setNotPurchasedSongCount(result.getNotPurchasedSongCount());
        albumInfo.setIsVip(result.getIsVip());
        albumInfo.setAnchorpersonList(result.getAnchorpersonList());
        albumInfo.setSubscribeNum(result.getSubscribeNum());
        albumInfo.setContentType(result.getContentType());
        albumInfo.setDiscountedPrice(result.getDiscountedPrice());
        albumInfo.setCoverSquare(result.getCoverSquare());
        albumInfo.setCoverLong(result.getCoverLong());
        albumInfo.setTibetanName(result.getTibetanName());

        // Each new item replaces an equal old item in place, or else is appended. For example, old
        // [A, B] and new [B', C], where B' equals B, give [A, B', C].
        if (ListUtils.isValid(result.getCon())) {
            for (int i = 0; i < result.getCon().size(); i++) {
                AlbumInfoBean.AlbumSongInfo newItem = result.getCon().get(i);
                boolean merge = false;
                for (int j = 0; j < albumInfo.getCon().size(); j++) {
                    AlbumInfoBean.AlbumSongInfo oldItem = albumInfo.getCon().get(j);
                    if (oldItem.equals(newItem)) {
                        albumInfo.getCon().set(j, newItem);
                        merge = true;
                        break;
                    }
                }
                if (!merge) {
                    albumInfo.getCon().add(newItem);
                }
            }
        }

        // Items are ordered by their index value read as a double. Sort type 1 gives ascending
        // order (1, 2, 3); any other value gives descending order (3, 2, 1).
        Collections.sort(albumInfo.getCon(), (o1, o2) -> {
            Double d1 = Double.valueOf(o1.getIndex());
            Double d2 = Double.valueOf(o2.getIndex());
            if (listData.getSortType() == 1) {
                return d1.compareTo(d2);
            } else {
                return d2.compareTo(d1);
            }
        });

        listData.setPlayList(albumInfo.getCon());
        listData.refreshPage(result);
        // indexOf uses the same equals as the merge. If the previous item is no longer present,
        // the index passed is -1 and setPlayIndex decides what happens.
        listData.setPlayIndex(listData.getPlayList().indexOf(curPlaySong));
        // Autoplay needs both the request flag and a non-empty held list. It uses the current item
        // URL after the index has been moved back.
        if (ListUtils.isValid(getPlayListData().getPlayList()) && play) {
            play(basePlayListData.getCurPlayData().getPlayUrl());
        }

        AlbumDetailEvent detailEvent = new AlbumDetailEvent();
        detailEvent.setAction(1);
        EventBus.getDefault().post(detailEvent);
        if (XlPlayerService.instance != null) {
            XlPlayerService.instance.saveToLocal();
        }
    }


    /**
     * 按页获取列表详情
     */
    private void refreshColumnDetail(AlbumPlayListData listData, int page, boolean play) {
        refreshColumnDetail(listData, page, listData.getColumnId(), listData.getCurPlayData().getId(), listData.getSortType(), play);
    }

    /**
     * 按页获取节目集详情
     */
    private void refreshColumnDetail(AlbumPlayListData listData, int page, String columnId, String curSongId, int sortType, boolean play) {
        // Needs a column id on the list. columnId, curSongId and sortType come from the caller, so
        // paging can pass an empty item id.
        if (TextUtils.isEmpty(listData.getColumnId())) {
            return;
        }
        AlbumRepository.getColumnDetail(String.valueOf(page), columnId, curSongId, "", sortType, new HttpCallBack<AlbumInfoBean>() {

            @Override
            public void onSuccess(AlbumInfoBean result) {
                if (getPlayType() != 2448 || TextUtils.equals(result.getColumnId(), getCurPlayAlbumID()) == false) {
                    return;
                }
                // The bean and every item are marked dataType 1. Later refreshes then route back
                // to the column endpoint, and isColumnPlay reports true.
                result.setDataType(1);
                if (ListUtils.isValid(result.getCon())) {
                    for (int i = 0; i < result.getCon().size(); i++) {
                        result.getCon().get(i).setDataType(1);
                    }
                }
                // With no logo, the first item's square cover is used. For example, items [X, Y]
                // give X's cover.
                if (TextUtils.isEmpty(result.getLogoUrl()) && ListUtils.isValid(result.getCon())) {
                    result.setLogoUrl(result.getCon().get(0).getCoverSquare());
                }
                result.setSortType(sortType);

                YLog.p("get program list ,list sort type == " + listData.getSortType() + " ,result sort type " + result.getSortType());
                doMergeNewAlbumInfo(listData, result, play);
            }

        });
    }

    /**
     * 刷新歌曲详情
     */
    private void refreshSongDetail(AlbumPlayListData listData, boolean play) {
        // Refreshes only the current item and needs its id. The callback checks that the result
        // has a song, the list type is still 2448, and the current item id still matches.
        if (TextUtils.isEmpty(listData.getCurPlayData().getId())) {
            return;
        }
        AlbumRepository.getSongInfo(listData.getCurPlayData().getId(), "", new HttpCallBack<SongInfoBean>() {
            @Override
            public void onSuccess(SongInfoBean result) {
                YLog.p(TAG + "refreshSongDetail onSuccess ");
                if (result == null || result.getSongInfo() == null) {
                    return;
                }
                if (getPlayType() != 2448) {
                    return;
                }
                if (TextUtils.equals(getCurPlayData().getId(), result.getSongInfo().getId()) == false) {
                    return;
                }
                Gson gson = new Gson();
                // Converts SongInfoBean's song into an AlbumSongInfo by writing it to JSON and
                // reading it back. Fields whose JSON names match carry over; others keep their
                // defaults.
                AlbumInfoBean.AlbumSongInfo currentPlay = gson.fromJson(gson.toJson(result.getSongInfo()), AlbumInfoBean.AlbumSongInfo.class);

                AlbumInfoBean albumInfo = getCurPlayListData();
                albumInfo.setColumnId(result.getSongInfo().getColumnId());
                albumInfo.setColumnName(result.getSongInfo().getColumnName());

                AlbumPlayListData playListData = getPlayListData();
                List<AlbumInfoBean.AlbumSongInfo> newPlayList = playListData.getPlayList();
                // The list returned by getPlayList is changed in place at the current index and
                // then set on the album info.
                newPlayList.set(playListData.getPlayIndex(), currentPlay);
                albumInfo.setCon(newPlayList);

                // If the song revealed a column id, album detail is fetched next without autoplay,
                // except for play_type 3.
                if (TextUtils.isEmpty(playListData.getColumnId()) == false && playListData.getPlay_type() != 3) {
                    refreshAlbumDetail(playListData, false);
                }

                if (play) {
                    MyPlayer.this.play(result.getSongInfo().getPlayUrl());
                }
                if (XlPlayerService.instance != null) {
                    XlPlayerService.instance.saveToLocal();
                }
            }
        });
    }

    public void saveUserBehaviour() {
    }

    /**
     * Replaces the held list with the given object as is: no copy, no playback, no event.
     */
    public void setData(BasePlayListData basePlayListData) {
        this.basePlayListData = basePlayListData;
    }

    /**
     * 刷新电台列表等
     */
    public void refreshRadioDetail() {
        // Public refresh for radio lists only, without autoplay.
        if (basePlayListData.getType() == 2449) {
            refreshRadioDetail((RadioPlayListData) basePlayListData, false);
        }
    }

    /**
     * 刷新电台列表等
     */
    private void refreshRadioDetail(RadioPlayListData listData, boolean play) {
        // Requests the channel detail for the current user. A failure with autoplay requested
        // falls back to play(""). On success, a null response or a channel id that differs from
        // the held list's column id is dropped.
        FMRepository.getRadioDetail(listData.getAlbumInfo().getChannelId(), UserManager.getInstance().getUserId(), new HttpCallBack<RadioListData>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (play) {
                    MyPlayer.this.play("");
                }
            }

            @Override
            public void onSuccess(RadioListData result) {
                if (result == null) {
                    return;
                }
                if (!getPlayListData().getColumnId().equals(result.getChannelId())) {
                    return;
                }
                // An empty day means the held list follows the default schedule. A set day means a
                // schedule for that day was chosen; that branch keeps the old programs and takes
                // only the channel data from the response.
                if (((RadioListData) getPlayListData().getAlbumInfo()).getDay().equals("")) {
                    if (play) {
                        // With autoplay, the list is rebuilt as play_type 1 from the response and
                        // its current URL is started.
                        basePlayListData = new RadioPlayListData(1, result);
                        MyPlayer.this.play(basePlayListData.getCurPlayData().getPlayUrl());
                    } else {
                        // 判断节目单
                        int index = -1;
                        // Outside play_type 1, the current program is found again by id. For
                        // example, held index 4 with the same id at response position 6 gives 6;
                        // no match keeps 4.
                        if (1 != basePlayListData.getPlay_type()) {
                            ProgramListModel.ProgramItem.ProgamlistEntity programlistEntity = getCurPlayData();
                            index = getPlayListData().getPlayIndex();

                            for (int i = 0; i < result.getProgamlist().size(); i++) {
                                if (TextUtils.equals(result.getProgamlist().get(i).getId(), programlistEntity.getId())) {
                                    index = i;
                                    break;
                                }
                            }
                        }
                        basePlayListData = new RadioPlayListData(basePlayListData.getPlay_type(), result, index);
                    }
                } else {
                    // nullPrograms holds the current program list. The rebuilt play_type 2 list
                    // gets it back together with the old day and index.
                    List<ProgramListModel.ProgramItem.ProgamlistEntity> nullPrograms = basePlayListData.getPlayList();
                    int index = getPlayListData().getPlayIndex();
                    String day = ((RadioListData) getPlayListData().getAlbumInfo()).getDay();
                    basePlayListData = new RadioPlayListData(2, result, 0);
                    ((RadioPlayListData) basePlayListData).getAlbumInfo().setProgamlist(nullPrograms);
                    ((RadioPlayListData) basePlayListData).getAlbumInfo().setDay(day);
                    basePlayListData.setPlayIndex(index);
                }

                RadioDetailEvent event = new RadioDetailEvent();
                event.setRadioListData(result);
                EventBus.getDefault().post(event);

                // The service is told of the item change and saves its state after every accepted
                // response.
                if (XlPlayerService.instance != null) {
                    XlPlayerService.instance.notifySongChange();
                    XlPlayerService.instance.saveToLocal();
                }
            }
        });
    }

    /**
     * Returns "" when no list is held, when it has no album info, or when the info is not an
     * AlbumInfoBean, as with radio lists. For play_type 3 the id comes from the current item
     * instead of the album info.
     */
    public String getCurPlayAlbumID() {
        if (basePlayListData == null) {
            return "";
        }
        if (basePlayListData.getAlbumInfo() == null) {
            return "";
        }
        IBasePlayListData albumInfo = (IBasePlayListData) basePlayListData.getAlbumInfo();
        if (albumInfo instanceof AlbumInfoBean == false) {
            return "";
        }
        AlbumInfoBean result = (AlbumInfoBean) albumInfo;
        if (getPlayListData().getPlay_type() == 3) {
            AlbumInfoBean.AlbumSongInfo curData = getCurPlayData();
            return curData.getColumnId();
        } else if (result != null) {
            return result.getColumnId();
        } else {
            return "";
        }
    }

    /**
     * Needs a held list and does nothing for the current index. setPlayIndex returning false means
     * the index was rejected, so nothing plays.
     */
    public void changeIndex(int index) {
        if (this.basePlayListData.getPlayIndex() == index) {
            return;
        }
        YLog.p(TAG + "changeIndex new index == " + index);

        boolean result = basePlayListData.setPlayIndex(index);
        if (result) {
            if (basePlayListData.getType() == 2448) {
                saveUserBehaviour();
                AlbumPlayListData playListData = (AlbumPlayListData) basePlayListData;
                playSong(playListData.getCurPlayData());
                if (playListData.getPlay_type() != 3) {// 是否需要刷新专辑详情
                    // Near an edge of the loaded items, another page is requested. With 20 items,
                    // index 0 or 1 asks for the previous page and index 18 or 19 for the next.
                    if (index <= 1) {
                        tryGetAlbumMore(false);// 获取前一页
                    } else if (index >= playListData.getPlayList().size() - 2) {
                        tryGetAlbumMore(true);// 获取后一页
                    }
                }
                pauseIfNeedPay(playListData);
            } else if (getPlayType() == 2449 || getPlayType() == 2450) {
                saveUserBehaviour();
                playBaseItem(getCurPlayData());
            }
        } else {
            YLog.p(TAG + "play set index fail , " + index);
        }
    }

    /**
     * Passes the album's need-pay and expiry flags and the current item's audition flag and listen
     * type to PlayerUtil. A positive result pauses playback.
     */
    private void pauseIfNeedPay(AlbumPlayListData playListData) {
        if (PlayerUtil.isNeedPaySong(playListData.getAlbumInfo().getNeedPay(), playListData.getAlbumInfo().getIsExpired(), playListData.getCurPlayData().getIsAudition(),
                playListData.getCurPlayData().getListenType())) {// 检查是否需要支付
            mPause();
        }
    }

    /**
     * 尝试获取专辑详情更多
     */
    public void tryGetAlbumMore(boolean next) {
        // Only for type 2448. Page decides whether a next or previous page exists; dataType 1
        // albums page through the column endpoint with an empty item id and the album's sort type.
        if (getPlayType() != 2448) {
            return;
        }
        Page page = ((AlbumPlayListData) getPlayListData()).getPage();
        YLog.d(TAG + "tryGetAlbumMore , page info" + page.getPrintInfo());
        AlbumInfoBean result = getCurPlayListData();
        int totalSize = result.getCount();
        int curPlayListSize = result.getCon().size();
        // Everything is loaded: for example, a count of 40 with 40 items only posts the action-1
        // event and requests nothing.
        if (curPlayListSize == totalSize) {// 列表已获取完
            AlbumDetailEvent detailEvent = new AlbumDetailEvent();
            detailEvent.setAction(1);
            EventBus.getDefault().post(detailEvent);
            return;
        }

        if (next) {
            if (!page.hasNextPage()) {
                YLog.d(TAG + "tryGetAlbumMore not more");
                return;
            }
            int nextPage = page.getNextPage();
            if (result.getDataType() == 1) {
                refreshColumnDetail((AlbumPlayListData) getPlayListData(), nextPage, result.getColumnId(), "", result.getSortType(), false);
            } else {
                refreshAlbumDetail((AlbumPlayListData) getPlayListData(), nextPage, false);
            }
        } else {
            if (!page.hasPreviousPage()) {
                YLog.d(TAG + "tryGetAlbumMore not previous");
                return;
            }
            int previousPage = page.getPreviousPage();
            if (result.getDataType() == 1) {
                refreshColumnDetail((AlbumPlayListData) getPlayListData(), previousPage, result.getColumnId(), "", result.getSortType(), false);
            } else {
                refreshAlbumDetail((AlbumPlayListData) getPlayListData(), previousPage, false);
            }
        }
    }

    /**
     * 通过baseItem进行播放
     */
    private void playBaseItem(IBasePlayItemData iBasePlayItemData) {
        // Silently does nothing without an item or a running service. The URL check may start a
        // refresh instead of playing.
        if (iBasePlayItemData == null || XlPlayerService.instance == null) {
            return;
        }
        if (isVaildUrlAndPlay(iBasePlayItemData.getPlayUrl()) == false) {
            return;
        }
        XlPlayerService.instance.tryPlay(iBasePlayItemData.getPlayUrl());
    }


    /**
     * 直播地址有时效，超时则重新获取电台信息后播放
     */
    private boolean isVaildUrlAndPlay(String url) {
        // Only type 2449 lists are checked. The last check time is stored under "runtime" in
        // seconds since boot. If at least Constants.VALIEDTIME seconds have passed, the URL counts
        // as stale: a refresh with autoplay starts and false is returned. The stored time is
        // rewritten on every radio check, so the gap measures time since the previous check. For
        // example, stored 1000 and now 1500 give a gap of 500.
        boolean isValidUrl = true;
        if (basePlayListData != null && basePlayListData.getType() == 2449) {
            long preTime = SongMmKv.get("runtime", 0L).longValue();
            long curTime = SystemClock.elapsedRealtime() / 1000;
            long dis = curTime - preTime;
            YLog.i("--isVaildUrl-dis " + dis + " curTime " + preTime);
            if (dis >= Constants.VALIEDTIME && preTime >= 0) {
                isValidUrl = false;
            }
            SongMmKv.put("runtime", curTime);
        }
        if (isValidUrl == false) {
            refreshProgramInfoAndPlay();
        }
        return isValidUrl;
    }

    /**
     * 校验当前播放地址是否有效
     */
    public boolean isVaildUrlAndPlay() {
        // Returns false without running the time check when there is no list, no current item or
        // an empty URL. Otherwise it runs the check with all its side effects.
        if (basePlayListData != null
                && basePlayListData.getCurPlayData() != null
                && TextUtils.isEmpty(basePlayListData.getCurPlayData().getPlayUrl()) == false) {
            return isVaildUrlAndPlay(basePlayListData.getCurPlayData().getPlayUrl());
        }
        return false;
    }

    /**
     * Needs a playable URL first. A stopped player restarts the current URL through tryPlay; in
     * every other state the service's resume is called.
     */
    public void resume() {
        if (isVaildUrlAndPlay() == false) {
            return;
        }
        if (isStop()) {
            if (XlPlayerService.instance != null) {
                String curPlayUrl = basePlayListData.getCurPlayData().getPlayUrl();
                XlPlayerService.instance.tryPlay(curPlayUrl);
            }
        } else if (isPause()) {
            if (XlPlayerService.instance != null) {
                XlPlayerService.instance.resume();
            }
        } else {
            if (XlPlayerService.instance != null) {
                XlPlayerService.instance.resume();
            }
        }
    }

    /**
     * Reads the service state: 1 or 3 counts as playing, 2 as paused and 0 as stopped. All three
     * checks give false while no service instance exists.
     */
    public boolean isPlaying() {
        return XlPlayerService.instance != null && (XlPlayerService.instance.getState() == 1 || XlPlayerService.instance.getState() == 3);
    }

    public boolean isPause() {
        return XlPlayerService.instance != null && XlPlayerService.instance.getState() == 2;
    }

    public boolean isStop() {
        return XlPlayerService.instance != null && XlPlayerService.instance.getState() == 0;
    }

    @Deprecated
    public void mPlayAlbum(AlbumInfoBean album, int index) {
        if (album == null || album.getCon() == null || album.getCon().size() == 0) {
            return;
        }
        AlbumPlayListData playListData = new AlbumPlayListData(album, index);
        play(playListData);
    }

    /**
     * 播放直播
     *
     * @param activity  当前Activity
     * @param isJump    是否需要跳转详情页
     * @param itemModel 直播数据
     */
    public void mPlayZhibo(Context activity, boolean isJump, ProgramListModel.ProgramItem.ProgamlistEntity itemModel) {
        // Builds a one-program radio list with play_type 1 from the item's channel id and
        // broadcast name. The detail refresh that play starts then fills in the channel data.
        // PlayActivity opens only when isJump is set.
        saveUserBehaviour();// 保存收听行为
        RadioListData radioListData = new RadioListData();
        radioListData.setChannelId(itemModel.getChannelId());
        radioListData.setBroadcastName(itemModel.getBroadcastName());
        List<ProgramListModel.ProgramItem.ProgamlistEntity> programlist = new ArrayList<>();
        programlist.add(itemModel);
        radioListData.setProgamlist(programlist);
        RadioPlayListData playListData = new RadioPlayListData(1, radioListData);

        play(playListData);
        if (isJump) {
            // 跳转到详情
            activity.startActivity(new Intent(activity, PlayActivity.class));
        }
    }

    /**
     * Needs the download service. It plays the completed task at the given position as a one-song
     * album with column id "-4", then opens the song screen through JumpUtil.
     */
    public void mPlayLocal(Context context, int position) {
        if (DownloadService.mInstance == null) {
            return;
        }
        saveUserBehaviour();// 保存收听行为
        AlbumInfoBean albumInfoBean = new AlbumInfoBean();
        albumInfoBean.setColumnId("-4");

        DownloadTask downloadTask = DownloadService.mInstance.getCompleteTasks().get(position);
        AlbumInfoBean.AlbumSongInfo songInfo = new AlbumInfoBean.AlbumSongInfo();
        songInfo.setId(downloadTask.getSongId());
        songInfo.setName(downloadTask.getName());
        songInfo.setLogoUrl(downloadTask.getPicUrl());
        songInfo.setPlayUrl(downloadTask.getPlayUrl());
        songInfo.setArtist(downloadTask.getColumnName());
        songInfo.setProviderName("25010");
        songInfo.setAnchorperson(downloadTask.getDescribe());

        List<AlbumInfoBean.AlbumSongInfo> con = new ArrayList<>();
        con.add(songInfo);
        albumInfoBean.setCon(con);

        play(new AlbumPlayListData(albumInfoBean));

        JumpUtil.jumpSong(context);
    }

    /**
     * Goes through the service's user pause. Does nothing without a service.
     */
    public void mPause() {
        if (XlPlayerService.instance != null) {
            XlPlayerService.instance.mUserPause();
        }
    }

    /**
     * Both the progress and the total length are passed to the service, which does the conversion.
     */
    public void mSeekTo(int progress, int allLength) {
        if (XlPlayerService.instance != null) {
            XlPlayerService.instance.mSeekTo(progress, allLength);
        }
    }

    @Deprecated
    public int mPreSong() {
        int index = getPreIndex();
        changeIndex(index);
        return index;
    }

    /**
     * 是否有上一个
     */
    public boolean hasPre() {
        // True whenever ListSwitchUtils returns an index other than -1.
        int index = getPreIndex();
        if (index == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 是否有下一个
     */
    public boolean hasNext() {
        if (getPlayType() == 2449) {
            // A radio program whose item play type is 1 has no next. playNext refuses the same
            // case.
            if (getCurPlayData().getPlayType() == 1) {// 禁止在直播播放节目下一个，上一个
                return false;
            }
        }
        int index = getNextIndex();
        if (index == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * For radio lists, starting from the next index, items without a URL are skipped forward. A
     * current-day program without a URL gets the channel's broadcast URLs, and the scan stops
     * there. The scan never passes the last item, even if it is empty. The list is then marked
     * play_type 1 for a current-day program and 2 otherwise. For example, URLs ["a", "", "", "d"]
     * with next index 1 lands on 3.
     */
    public boolean playNext() {
        saveUserBehaviour();
        if (getPlayType() == 2449) {
            if (getCurPlayData().getPlayType() == 1) {// 禁止在直播播放节目下一个，上一个
                return false;
            }
        }
        int index = getNextIndex();

        if (getPlayType() == 2449) {
            if (ListUtils.isValidIndex(getPlayListData().getPlayList(), index)) {
                String url = ((IBasePlayItemData) getPlayListData().getPlayList().get(index)).getPlayUrl();
                while (index < getPlayListData().getPlayList().size() - 1 && TextUtils.isEmpty(url)) {
                    if (getPlayListData().getPlayList().get(index) instanceof ProgramListModel.ProgramItem.ProgamlistEntity) {
                        ProgramListModel.ProgramItem.ProgamlistEntity item = (ProgramListModel.ProgramItem.ProgamlistEntity) getPlayListData().getPlayList().get(index);
                        if (item.isCurDayProgram() && getPlayListData().getAlbumInfo() instanceof RadioListData) {
                            // 当天节目使用电台直播地址
                            item.setPlayUrl(((RadioListData) getPlayListData().getAlbumInfo()).getBroadcastPlayUrl());
                            item.setPlayUrlHigh(((RadioListData) getPlayListData().getAlbumInfo()).getPlayUrlHigh());
                            break;
                        }
                    }
                    index++;
                    url = ((IBasePlayItemData) getPlayListData().getPlayList().get(index)).getPlayUrl();
                }
                YLog.p("playNext nextIndex , " + index);

                // Items of a radio list are read as ProgamlistEntity here without a type check.
                ProgramListModel.ProgramItem.ProgamlistEntity entity = (ProgramListModel.ProgramItem.ProgamlistEntity) getPlayListData().getPlayList().get(index);
                if (entity != null && entity.isCurDayProgram()) {
                    getPlayListData().setPlay_type(1);
                } else {
                    getPlayListData().setPlay_type(2);
                }
            }
        }

        // A final range check covers -1 and any type. Only an accepted move notifies
        // StopPlayManager.
        if (index >= 0 && index < getPlayListData().getPlayList().size()) {
            changeIndex(index);
            StopPlayManager.getInstance().onListChange();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Radio lists always step with mode 0; other types follow playMode. Returns -1 when no list is
     * held.
     */
    public int getNextIndex() {
        if (basePlayListData == null) {
            return -1;
        }
        if (getPlayType() == 2449) {
            return ListSwitchUtils.getNext(basePlayListData.getPlayList(), basePlayListData.getPlayIndex(), 0);
        } else {
            return ListSwitchUtils.getNext(basePlayListData.getPlayList(), basePlayListData.getPlayIndex(), playMode);
        }
    }

    /**
     * The same as playNext, scanning backward, but with no live-program block. If the scan reaches
     * index 0 and that item is still empty, the index becomes -1 and nothing plays. For example,
     * URLs ["", "", "c"] with previous index 1 gives -1.
     */
    public boolean playPre() {
        saveUserBehaviour();
        int index = getPreIndex();
        YLog.p("playPre preIndex , " + index);
        if (getPlayType() == 2449) {
            if (ListUtils.isValidIndex(getPlayListData().getPlayList(), index)) {
                String url = ((IBasePlayItemData) getPlayListData().getPlayList().get(index)).getPlayUrl();
                while (index > 0 && TextUtils.isEmpty(url)) {
                    if (getPlayListData().getPlayList().get(index) instanceof ProgramListModel.ProgramItem.ProgamlistEntity) {
                        ProgramListModel.ProgramItem.ProgamlistEntity item = (ProgramListModel.ProgramItem.ProgamlistEntity) getPlayListData().getPlayList().get(index);
                        if (item.isCurDayProgram() && getPlayListData().getAlbumInfo() instanceof RadioListData) {
                            // 当天节目使用电台直播地址
                            item.setPlayUrl(((RadioListData) getPlayListData().getAlbumInfo()).getBroadcastPlayUrl());
                            item.setPlayUrlHigh(((RadioListData) getPlayListData().getAlbumInfo()).getPlayUrlHigh());
                            url = ((IBasePlayItemData) getPlayListData().getPlayList().get(index)).getPlayUrl();
                            break;
                        }
                    }
                    index--;
                    url = ((IBasePlayItemData) getPlayListData().getPlayList().get(index)).getPlayUrl();
                }

                if (TextUtils.isEmpty(url)) {
                    index = -1;
                } else {
                    ProgramListModel.ProgramItem.ProgamlistEntity entity = (ProgramListModel.ProgramItem.ProgamlistEntity) getPlayListData().getPlayList().get(index);
                    if (entity != null && entity.isCurDayProgram()) {
                        getPlayListData().setPlay_type(1);
                    } else {
                        getPlayListData().setPlay_type(2);
                    }
                }
            }
        }

        if (index >= 0) {
            changeIndex(index);
            StopPlayManager.getInstance().onListChange();
            return true;
        } else {
            return false;
        }
    }

    /**
     * -1 without a list. Otherwise the held list's current index is the start point.
     */
    public int getPreIndex() {
        if (basePlayListData == null) {
            return -1;
        }
        return getPreIndex(getPlayListData().getPlayIndex());
    }

    private int getPreIndex(int curIndex) {
        if (getPlayType() == 2449) {
            return ListSwitchUtils.getPrevious(basePlayListData.getPlayList(), curIndex, 0);
        } else {
            return ListSwitchUtils.getPrevious(basePlayListData.getPlayList(), curIndex, playMode);
        }
    }

    @Deprecated
    public boolean mNextSong(boolean userClick) {
        return playNext();
    }

    /**
     * The URL check may replace this playback with a radio refresh. Without a service, nothing
     * plays.
     */
    public void play(String path) {
        if (isVaildUrlAndPlay(path) == false) {
            return;
        }

        if (XlPlayerService.instance != null) {
            XlPlayerService.instance.tryPlay(path);
        }
    }

    /**
     * A downloaded copy is preferred over the network URL when the download service is running.
     * Nothing happens without the player service.
     */
    private void playSong(AlbumInfoBean.AlbumSongInfo song) {
        if (XlPlayerService.instance != null) {
            if (DownloadService.mInstance != null && PlayerUtil.isDownloaded(song.getId())) {
                XlPlayerService.instance.tryPlay(FileUtils.getTaskPath(DownloadService.mInstance.getCompleteTask(song.getId())));
            } else {
                XlPlayerService.instance.tryPlay(song.getPlayUrl());
            }
        }
    }

    public void play() {
        // Radio lists follow the same check, play and refresh steps as play(list, index).
        if (basePlayListData != null && basePlayListData.getType() == 2449) {
            String playUrl = basePlayListData.getCurPlayData().getPlayUrl();
            if(isVaildUrlAndPlay(playUrl) == false){
                return;
            }
            boolean hasCurProgramUrl = !TextUtils.isEmpty(playUrl);
            if (hasCurProgramUrl) {
                play(playUrl);
            }
            refreshRadioDetail((RadioPlayListData) basePlayListData, !hasCurProgramUrl);
        } else {
            // If the value stored in SongMmKv under the current item id equals "-2", the next item
            // is tried first. Nothing more happens if playNext succeeds.
            if (TextUtils.equals("-2", (String) SongMmKv.get(getCurPlayData().getId(), "")) && playNext()) {
            } else {
                if (XlPlayerService.instance != null) {
                    // The service's current URL comes first, then the list item's URL. If both are
                    // empty, an album refetches its detail with autoplay.
                    String playUrl = XlPlayerService.instance.getCurPlayUrl();
                    if (TextUtils.isEmpty(playUrl)) {
                        playUrl = getPlayListData().getCurPlayData().getPlayUrl();
                    }
                    if (TextUtils.isEmpty(playUrl) == false) {
                        XlPlayerService.instance.tryPlay(playUrl);
                    } else if (getPlayType() == 2448) {
                        refreshAlbumDetail((AlbumPlayListData) basePlayListData, true);
                    }
                }
            }
        }
    }

    /**
     * Never returns null: without a list a fresh empty album placeholder is built on each call, so
     * writes to it are lost. The cast to T is unchecked, so a caller expecting the wrong subclass
     * fails at the assignment.
     */
    public <T extends BasePlayListData> T getPlayListData() {
        if (basePlayListData != null) {
            return (T) basePlayListData;
        } else {
            return (T) new AlbumPlayListData(new AlbumInfoBean());
        }
    }

    /**
     * Unlike getPlayListData, this returns the field as is, which may be null.
     */
    public <T extends BasePlayListData> T getPlayListData2() {
        return (T) basePlayListData;
    }


    /**
     * Returns an empty AlbumSongInfo when no list is held. The cast to T is unchecked.
     */
    public <T extends IBasePlayItemData> T getCurPlayData() {
        if (basePlayListData != null) {
            return (T) basePlayListData.getCurPlayData();
        } else {
            return (T) new AlbumInfoBean.AlbumSongInfo();
        }
    }

    /**
     * Returns an empty AlbumInfoBean when no list is held.
     */
    public <T extends IBasePlayListData> T getCurPlayListData() {
        if (basePlayListData != null) {
            return (T) basePlayListData.getAlbumInfo();
        } else {
            return (T) new AlbumInfoBean();
        }
    }

    /**
     * Stores the list as is and posts InitDefaultEvent. It does not start playback.
     */
    public void initDefaultPlayData(BasePlayListData basePlayListData) {
        this.basePlayListData = basePlayListData;
        EventBus.getDefault().post(new InitDefaultEvent(basePlayListData));
    }

    /**
     * Listeners given while no service exists are dropped, not queued.
     */
    public void addPlayListener(XlPlayerService.IChange change) {
        if (XlPlayerService.instance != null) {
            XlPlayerService.instance.setChange(change);
        }
    }

    public void removePlayListener(XlPlayerService.IChange change) {
        if (XlPlayerService.instance != null) {
            XlPlayerService.instance.removeChange(change);
        }
    }

    /**
     * Returns 0 without a service.
     */
    public long getCurrentPosition() {
        if (XlPlayerService.instance != null) {
            return XlPlayerService.instance.getCurrentPosition();
        }
        return 0;
    }

    /**
     * With no list held, this reads the type of the placeholder built by getPlayListData.
     */
    public int getPlayType() {
        return getPlayListData().getType();
    }

    /**
     * If the held list is not a radio list, a new play_type 2 radio list is built from the
     * programs at the given index. Its index argument of 0 is unused, because play(list, index)
     * reads the index only when the list is null.
     */
    public void updateProgramList(List<ProgramListModel.ProgramItem.ProgamlistEntity> list, int index, int clickPosition, String day) {
        if (getPlayType() != 2449) {
            RadioListData newList = new RadioListData();
            newList.setProgamlist(list);
            // The day is matched as text inside "yyyy-MM-dd HH:mm:ss". A current-day program
            // counts as today only if this text contains the day string.
            String curTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            newList.setDay(day);

            RadioPlayListData listData = new RadioPlayListData(2, newList, 0);
            listData.setPlayIndex(index);

            if (list.get(index).isCurDayProgram() && curTime.contains(day)) {
                // 判断是否当天
                listData.getAlbumInfo().setDay("");
                listData.setPlay_type(1);
            } else {
                listData.getAlbumInfo().setDay(day);
                listData.setPlay_type(2);
            }
            play(listData, 0);
            return;
        }
        // Same channel as the held list: programs, index and day are replaced in place and
        // checkPlayIndex runs. Here the current-day flag alone decides between play_type 1 and 2.
        // Playback starts only when clickPosition is 2 and the URL check passes.
        if (ListUtils.isValid(list)
                && getPlayListData().getColumnId().equals(list.get(0).getChannelId())) {
            ((RadioListData) getPlayListData().getAlbumInfo()).setProgamlist(list);
            getPlayListData().setPlayIndex(index);
            ((RadioListData) getPlayListData().getAlbumInfo()).setDay(day);
            ((RadioPlayListData) getPlayListData()).checkPlayIndex();

            if (list.get(index).isCurDayProgram()) {
                // 判断是否当天
                ((RadioListData) getPlayListData().getAlbumInfo()).setDay("");
                getPlayListData().setPlay_type(1);
            } else {
                ((RadioListData) getPlayListData().getAlbumInfo()).setDay(day);
                getPlayListData().setPlay_type(2);
            }
            if (clickPosition == 2 && XlPlayerService.instance != null) {
                if(isVaildUrlAndPlay(getCurPlayData().getPlayUrl()) == false){
                    return;
                }
                XlPlayerService.instance.tryPlay(getCurPlayData().getPlayUrl());
            }
        } else {
            ((RadioListData) getPlayListData().getAlbumInfo()).setProgamlist(list);
            getPlayListData().setPlayIndex(index);
            String curTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            ((RadioListData) getPlayListData().getAlbumInfo()).setDay(day);
            ((RadioPlayListData) getPlayListData()).checkPlayIndex();

            // Another channel: the entity comes from the list at the given index. If its channel
            // differs from the held broadcast id, both ids are adopted and a detail refresh
            // without autoplay starts.
            ProgramListModel.ProgramItem.ProgamlistEntity entity = list.get(index);
            RadioListData albumInfo = (RadioListData) getPlayListData().getAlbumInfo();
            // 判断是否当天
            if (list.get(index).isCurDayProgram() && curTime.contains(day)) {
                ((RadioListData) getPlayListData().getAlbumInfo()).setDay("");
                getPlayListData().setPlay_type(1);
            } else {
                ((RadioListData) getPlayListData().getAlbumInfo()).setDay(day);
                getPlayListData().setPlay_type(2);
            }
            if (TextUtils.equals(albumInfo.getBroadCastId(), entity.getChannelId()) == false) {
                albumInfo.setBroadCastId(entity.getChannelId());
                albumInfo.setChannelId(entity.getChannelId());
                refreshRadioDetail();
            }
            // This path calls tryPlay on the current URL directly, without the URL check used
            // above.
            if (XlPlayerService.instance != null) {
                XlPlayerService.instance.tryPlay(getCurPlayData().getPlayUrl());
            }
        }
    }

    /**
     * Returns "" without a service.
     */
    public String getCurPlayUrl() {
        return XlPlayerService.instance != null ? XlPlayerService.instance.getCurPlayUrl() : "";
    }

    public boolean isRadioPlay() {
        return getPlayType() == 2449;
    }

    /**
     * dataType 1 marks data that came from the column endpoint. For play_type 3 it is read from
     * the current item, otherwise from the album info. Non-album types give false.
     */
    public boolean isColumnPlay() {
        boolean isChildPlay = false;
        if (getPlayType() == 2448) {
            if (((AlbumPlayListData) getPlayListData()).getPlay_type() == 3) {
                isChildPlay = ((AlbumInfoBean.AlbumSongInfo) getCurPlayData()).getDataType() == 1;
            } else {
                isChildPlay = ((AlbumInfoBean) getCurPlayListData()).getDataType() == 1;
            }
        }
        return isChildPlay;
    }

    /**
     * Skips only a repeat of the last pair. The fields are updated before the request, so the same
     * pair is not sent again even if the request fails.
     */
    public void saveListenCount(String lastUpRecordType, String lastUpRecordId) {
        if (TextUtils.equals(this.lastUpRecordId, lastUpRecordId) && TextUtils.equals(this.lastUpRecordType, lastUpRecordType)) {
            return;
        }
        this.lastUpRecordId = lastUpRecordId;
        this.lastUpRecordType = lastUpRecordType;
        FMRepository.saveListenCount(lastUpRecordType, lastUpRecordId, new HttpCallBack<AppBaseBean>() {
            @Override
            public void onSuccess(AppBaseBean bean) {
                if (bean != null) {
                    YLog.p("result.rt " + bean.getRt() + " des " + bean.getDes());
                }
            }
        });
    }

    /**
     * MmkvManager key for the quality setting that getUrlByQuality reads.
     */
    private static final String MUSIC_QUALITY = "MUSIC_QUALITY";

    /**
     * @return 0 普通品质 1高品质
     */
    public int getQuality(Context context) {
        // Returns the stored quality, 0 if never set.
        return MmkvManager.get(MUSIC_QUALITY, 0);
    }

    public void setQuality(Context context, int quality) {
        MmkvManager.put(MUSIC_QUALITY, quality);
    }

    /**
     * With both URLs, quality 1 picks the high one and anything else the low one. With only a high
     * URL, it is returned. Otherwise the low one is returned, which is "" when both are empty. For
     * example, low "" and high "h" give "h".
     */
    public String getUrlByQuality(Context context, String low, String hight) {
        if (!TextUtils.isEmpty(low) && !TextUtils.isEmpty(hight)) {
            if (getQuality(context) == 1) {
                return hight;
            }
            return low;
        } else if (TextUtils.isEmpty(low)) {
            return hight;
        }
        return low;
    }

    /**
     * Public album refresh without autoplay. Ignored for other types.
     */
    public void refreshAlbumDetail() {
        if (getPlayType() == 2448) {
            refreshAlbumDetail((AlbumPlayListData) basePlayListData, false);
        }
    }

    /**
     * Only radio lists can answer true; other types return false.
     */
    public boolean isRadioNullProgram(){
        if(getPlayType() == 2449){
            return ((RadioPlayListData) getPlayListData()).isNullProgram();
        }
        return false;
    }

    /**
     * True only for type 2448 lists with play_type 3.
     */
    public boolean isDownloadPlaying() {
        return getPlayType() == 2448 && getPlayListData().getPlay_type() == 3;
    }
}
