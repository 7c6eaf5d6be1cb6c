/*
 * Converts server beans, stored records and download tasks into the playlist wrappers the play
 * engine consumes: RadioPlayListData around a RadioListData, AlbumPlayListData around an
 * AlbumInfoBean, and ArticlePlayListData around a NewsResultBean. Every method is static and keeps
 * no state. Most build new wrapper objects holding a one-item list, copying fields across one at a
 * time or round-tripping through Gson where source and target share JSON field names. The
 * record-to-album converter reads the running DownloadService's task list. When the record matches
 * one of those tasks, it hands off to the download-task overload, which rebuilds the whole
 * downloaded album with the record's song selected.
 */
package com.privilin.etherealsoundelderly.play.engine;

import android.text.TextUtils;

import com.privilin.etherealsoundelderly.db.DownloadTask;
import com.privilin.etherealsoundelderly.db.RecordBean;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.model.AnchorInfo;
import com.privilin.etherealsoundelderly.model.AnchorpersonListEntity;
import com.privilin.etherealsoundelderly.model.ImgListBean;
import com.privilin.etherealsoundelderly.model.NewsInformation;
import com.privilin.etherealsoundelderly.model.NewsResultBean;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.album.AtypeInfo;
import com.privilin.etherealsoundelderly.model.album.SongInfoBean;
import com.privilin.etherealsoundelderly.model.comment.CommentBean;
import com.privilin.etherealsoundelderly.model.comment.SecondCommentBean;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.model.radio.RadioModel;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.utils.FileUtils;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.library.util.YLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DataConvertUtils {

    /**
     * @param anchorpersonListEntity
     */
    public static AnchorInfo.AnchorEntity getAnchorBean(AnchorpersonListEntity anchorpersonListEntity) {
        Gson gson = new Gson();
        // Serializes the entity to JSON and parses it back as an AnchorEntity. Only fields whose
        // serialized names match in both classes carry over; the rest keep their defaults.
        return gson.fromJson(gson.toJson(anchorpersonListEntity), AnchorInfo.AnchorEntity.class);
    }

    /**
     * 推荐bannar 转 直播类型
     *
     * @param bean
     * @return
     */
    public static RadioPlayListData getRadioListData(RecommendBean.BannerListBean bean) {
        RadioListData listData = new RadioListData();
        listData.setChannelId(bean.getColumnId());
        listData.setBroadcastName(bean.getBroadcastingName());
        listData.setBroadcastPlayUrl(bean.getBroadcastingPlayUrl());
        listData.setBroadcastLiveImg(bean.getUrl());
        // Leaves the program list unset and uses the one-argument constructor, whereas the other
        // radio converters here pass 1 as the leading argument.
        return new RadioPlayListData(listData);
    }


    /**
     * Builds a one-program radio playlist from a radio list entry. Channel-level fields come from
     * the outer entry, and the program entity takes its column id, name and logos from the nested
     * con when that is present.
     */
    public static RadioPlayListData getRadioListData(RadioModel.Con con) {
        ProgramListModel.ProgramItem.ProgamlistEntity entity = new ProgramListModel.ProgramItem.ProgamlistEntity();


        entity.setChannelId(con.getBroadCastId());
        entity.setBroadcastName(con.getBroadCastName());
        entity.setColumnRoomId(con.getColumnRoomId());

        RadioListData listM = new RadioListData();
        if (con.getCon() != null) {
            entity.setColumnId(con.getCon().getId());
            entity.setName(con.getCon().getName());
            entity.setLogoList(con.getCon().getLogoList());
        } else {
            // Without a nested con, the program gets a single logo built from the entry's own logo
            // url, tagged "1". Its column id and name stay unset.
            List<ImgListBean> logoList = new ArrayList<>();
            logoList.add(new ImgListBean(con.getLogoUrl(), "1"));
            entity.setLogoList(logoList);
        }
        entity.setPlayUrl(con.getPlayUrl());
        entity.setType("1");
        listM.setChannelId(con.getBroadCastId());
        listM.setBroadcastName(con.getBroadCastName());
        listM.setBroadcastPlayUrl(con.getPlayUrl());
        listM.setBroadcastLiveImg(con.getLogoUrl());
        listM.setModelType(con.getModelType());
        listM.setInteractiveModelType(con.getInteractiveModelType());
        listM.setIsMain(con.getIsMain());
        // The channel carries exactly one program, the entity built above.
        List<ProgramListModel.ProgramItem.ProgamlistEntity> list = new ArrayList<>();
        list.add(entity);
        listM.setProgamlist(list);

        return new RadioPlayListData(1, listM);
    }


    /**
     * 直播banner 转 直播列表类型
     *
     * @param bean
     * @return
     */
    public static RadioPlayListData getRadioListData(RecommendBean.ConBean.DetailListBean bean) {

        RadioListData listData = new RadioListData();
        // The detail's own id becomes the channel id. No program list is set, so the channel holds
        // only the live-stream fields.
        listData.setChannelId(bean.getId());
        listData.setBroadcastLiveImg(bean.getLogo());
        listData.setBroadcastIntroduce(bean.getDescriptions());
        listData.setBroadcastName(bean.getName());
        listData.setBroadcastPlayUrl(bean.getPlayUrl());
        listData.setInteractiveModelType(bean.getInteractiveModelType());
        return new RadioPlayListData(1, listData);
    }

    /**
     * Rewrites conBean in place and returns the same object. Only the first section's details are
     * used, each turned into a DetailListBean. When the section list or that first section's
     * details are empty, the bean comes back unchanged and its type is not touched.
     */
    public static RecommendBean.ConBean getColumn3x1(RecommendBean.ConBean conBean) {
        Gson gson = new Gson();
        if (ListUtils.isValid(conBean.getSectionListRet())) {
            List<RecommendBean.ConBean.SectionListRet> ret = conBean.getSectionListRet();
            if (ListUtils.isValid(ret.get(0).getSectionDetails())) {
                List<RecommendBean.ConBean.SectionListRet.SectionDetails> sectionDetails = conBean.getSectionListRet().get(0).getSectionDetails();
                List<RecommendBean.ConBean.DetailListBean> detailLists = new ArrayList<>();
                for (int i = 0; i < sectionDetails.size(); i++) {
                    RecommendBean.ConBean.DetailListBean detailListBean = new RecommendBean.ConBean.DetailListBean();
                    // Gson copies every field whose JSON name matches, then the following lines
                    // overwrite the fields whose names differ between the two classes.
                    detailListBean = gson.fromJson(gson.toJson(sectionDetails.get(i)), RecommendBean.ConBean.DetailListBean.class);
                    // Concatenating with "" turns the resource id into a string, so a resource id
                    // of 42 becomes the album id "42".
                    detailListBean.setAlbumId("" + sectionDetails.get(i).getResourceId());
                    detailListBean.setName(sectionDetails.get(i).getResourceName());
                    detailListBean.setTibetanName(sectionDetails.get(i).getTibetanName());
                    detailListBean.setDescriptions(sectionDetails.get(i).getDescription());
                    detailLists.add(detailListBean);
                }
                // Parses to 18, and is set only after a successful conversion. So a type of 18
                // goes together with a filled detail list.
                conBean.setType(Integer.valueOf("18"));
                conBean.setDetailList(detailLists);
            }
        }
        return conBean;
    }

    /**
     * 二级评论转评论bean
     *
     * @param secondCommentBean
     * @return
     */
    public static CommentBean.ConBean getCommonCommentBean(SecondCommentBean.ConBean secondCommentBean) {
        // Copies a second-level comment into the first-level comment shape. The numeric id is
        // turned into a string for the target.
        CommentBean.ConBean bean = new CommentBean.ConBean();
        bean.setContent(secondCommentBean.getContent());
        bean.setCreateTime(secondCommentBean.getCreateTime());
        bean.setDiscussantIcon(secondCommentBean.getDiscussantIcon());
        bean.setDiscussantId(secondCommentBean.getDiscussantId());
        bean.setDiscussantName(secondCommentBean.getDiscussantName());
        bean.setId(String.valueOf(secondCommentBean.getId()));
        bean.setIsPresenter(secondCommentBean.getIsPresenter());
        try {
            // The reply comment id is parsed to an Integer. If that throws, the error is logged
            // and the field keeps its default, while the remaining fields are still copied.
            bean.setReplyCommentId(Integer.valueOf(secondCommentBean.getReplyCommentId()));
        } catch (Exception e) {
            YLog.e(e);
        }
        bean.setReplyUserId(secondCommentBean.getReplyUserId());
        bean.setReplyUserName(secondCommentBean.getReplyUserName());
        bean.setContentType(secondCommentBean.getContentType());
        bean.setReplyUserName(secondCommentBean.getReplyUserName());
        bean.setReplyUserId(secondCommentBean.getReplyUserId());
        bean.setIsAnchorOfResource(secondCommentBean.getIsAnchorOfResource());
        bean.setIsAnchorOfResourceReplay(secondCommentBean.getIsAnchorOfResourceReplay());
        return bean;
    }

    /**
     * 专辑单曲信息转单曲信息
     *
     * @param bean
     * @return
     */
    public static SongInfoBean.SongInfo getSongInfoByAlbumSongInfo(AlbumInfoBean.AlbumSongInfo bean) {
        // A straight field copy, except that file size lands in fSize, description in
        // sDescription, and the isVip flag in vip.
        SongInfoBean.SongInfo info = new SongInfoBean.SongInfo();
        info.setIsCollect(bean.getIsCollect());
        info.setColumnId(bean.getColumnId());
        info.setColumnLogo(bean.getColumnLogo());
        info.setColumnName(bean.getColumnName());
        info.setDownloadUrl(bean.getDownloadUrl());
        info.setDuration(bean.getDuration());
        info.setfSize(bean.getFileSize());
        info.setId(bean.getId());
        info.setListenNum(bean.getListenNum());
        info.setPlayUrl(bean.getPlayUrl());
        info.setPlayUrlHigh(bean.getPlayUrlHigh());
        info.setName(bean.getName());
        info.setsDescription(bean.getDescription());
        info.setShareUrl(bean.getShareUrl());
        info.setIsSongPurchased(bean.getIsSongPurchased());
        info.setReplyNum(bean.getReplyNum());
        info.setNeedPay(bean.getNeedPay());
        info.setSongNeedPay(bean.getSongNeedPay());
        info.setVip(bean.getIsVip());
        return info;
    }

    /**
     * 推荐单曲 转专辑列表类型
     *
     * @param bean
     * @return
     */
    public static AlbumPlayListData getAlbumPlayListData(RecommendBean.ConBean.DetailListBean bean) {
        // Wraps a recommended single song in a one-song album. The album fields come from the
        // bean's album fields, and the song fields from the bean's own id, name, logo and play
        // url.
        AlbumInfoBean albumInfoBean = new AlbumInfoBean();
        albumInfoBean.setColumnId(bean.getAlbumId());
        albumInfoBean.setColumnName(bean.getAlbumName());
        albumInfoBean.setCount(bean.getSongCount());
        albumInfoBean.setAnchorpersonList(bean.getAnchorpersonList());
        albumInfoBean.setDescriptions(bean.getDescriptions());
        albumInfoBean.setIsVip(bean.getIsVip());
        albumInfoBean.setNeedPay(bean.getNeedPay());
        // The provider code is parsed only when it is non-empty. A non-numeric value is printed
        // and left unset, so conversion still succeeds.
        if (!TextUtils.isEmpty(bean.getProviderCode())) {
            try {
                albumInfoBean.setProviderCode(Integer.valueOf(bean.getProviderCode()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        albumInfoBean.setLogoUrl(bean.getLogo());

        AlbumInfoBean.AlbumSongInfo songInfo = new AlbumInfoBean.AlbumSongInfo();
        songInfo.setId(bean.getId());
        songInfo.setName(bean.getName());
        songInfo.setLogoUrl(bean.getLogo());
        songInfo.setPlayUrl(bean.getPlayUrl());
        // The song's listen count is the bean's click count, and the next line fills the duration
        // from the bean's start time.
        songInfo.setListenNum(bean.getClickCount());
        songInfo.setDuration(bean.getStartTime());
        // Reads the anchor value back from albumInfoBean, so it reflects what that bean holds
        // after the anchor list was set above. This line must stay after that setter.
        songInfo.setAnchorperson(albumInfoBean.getAnchorpersons());
        songInfo.setCreateTime(bean.getCreateTime());
        songInfo.setNeedPay(bean.getNeedPay());
        songInfo.setVip(bean.getIsVip());

        List<AlbumInfoBean.AlbumSongInfo> infoList = new ArrayList<>();
        infoList.add(songInfo);
        albumInfoBean.setCon(infoList);

        return new AlbumPlayListData(albumInfoBean);
    }

    /**
     * 最近播放 转专辑列表类型
     *
     * @param recordBean
     * @return
     */
    public static AlbumPlayListData getAlbumPlayListData(RecordBean recordBean) {

        // Returns null when the record has neither a column id nor a record id, so callers must
        // handle a null playlist.
        if (TextUtils.isEmpty(recordBean.getColumnId()) && TextUtils.isEmpty(recordBean.getRecordId())) {
            return null;
        }

        if (TextUtils.equals(recordBean.getType(), "4")) {
            //如果是下载数据，判断如果如果当前数据存在则直接进入下载列表
            List<DownloadTask> tasks = new ArrayList<>();
            int index = -1;
            // With no running download service, no task is matched, and a type "4" record falls
            // through to the one-song playlist below.
            if (DownloadService.mInstance != null) {
                int tempIndex = -1;
                for (DownloadTask task : DownloadService.mInstance.getTasks()) {
                    // Collects only state-4 tasks of the record's column, keeping the service's
                    // order. tempIndex counts the collected tasks, so index is a position within
                    // tasks, not within the service list. For example, tasks s1, s2, s3 of column
                    // A with record s2 give tempIndex 0, 1, 2 and index 1.
                    if (task.getState() == 4) {
                        if (TextUtils.equals(recordBean.getColumnId(), task.getColumnId())) {
                            tasks.add(task);
                            tempIndex++;
                            if (recordBean.getRecordId().equals(task.getSongId())) {
                                index = tempIndex;
                            }
                        }
                    }
                }
            }
            // A match hands off to the download-list overload, which plays the whole column from
            // the matched song. With no match, the code falls through to the one-song playlist.
            if (index >= 0) {//重组下载列表
                return getAlbumPlayListData(tasks, index, recordBean.getColumnId());
            }
        }
        //转专辑列表 单个单曲
        AlbumInfoBean albumInfoBean = new AlbumInfoBean();
        AlbumInfoBean.AlbumSongInfo songInfo = new AlbumInfoBean.AlbumSongInfo();

        albumInfoBean.setColumnId(recordBean.getColumnId());
        albumInfoBean.setColumnName(recordBean.getColumnName());
        albumInfoBean.setNeedPay(recordBean.getNeedPay());
        albumInfoBean.setIsVip(recordBean.getIsVip());
        // Type "2" records get data type 1 and use the picture as the square cover. Type "4"
        // records copy their stored data type onto both album and song. Every other type uses the
        // picture as the album logo.
        if (TextUtils.equals(recordBean.getType(), "2")) {
            albumInfoBean.setDataType(1);
            albumInfoBean.setCoverSquare(recordBean.getPicUrl());
        } else if (TextUtils.equals(recordBean.getType(), "4")) {
            albumInfoBean.setDataType(recordBean.getDataType());
            songInfo.setDataType(recordBean.getDataType());
        } else {
            albumInfoBean.setLogoUrl(recordBean.getPicUrl());
        }
        try {
            // Unlike the recommendation converter, there is no emptiness check here. An empty,
            // null or non-numeric provider code is printed and the album's provider code stays
            // unset.
            albumInfoBean.setProviderCode(Integer.valueOf(recordBean.getProviderCode()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        songInfo.setNeedPay(recordBean.getNeedPay());
        songInfo.setLogoUrl(recordBean.getPicUrl());
        songInfo.setId(recordBean.getRecordId());
        songInfo.setName(recordBean.getName());
        songInfo.setVip(recordBean.getIsVip());
        songInfo.setIsExpired(recordBean.getIsExpired());
        songInfo.setIsAudition(recordBean.getIsAudition());
        songInfo.setListenType(recordBean.getListenType());
        songInfo.setPlayUrl(recordBean.getPlayUrl());
        songInfo.setColumnId(recordBean.getColumnId());
        songInfo.setColumnName(recordBean.getColumnName());

        List<AlbumInfoBean.AlbumSongInfo> infoList = new ArrayList<>();
        infoList.add(songInfo);
        albumInfoBean.setCon(infoList);

        return new AlbumPlayListData(albumInfoBean);
    }


    /**
     * 单曲信息转播放列表信息
     *
     * @param songInfo      单曲信息
     * @param selectedIndex 单曲索引
     * @return 转播放列表信息
     */
    public static AlbumPlayListData getAlbumPlayListData(AlbumInfoBean.AlbumSongInfo songInfo, int selectedIndex) {
        // Wraps one song in a single-song album. Only selectedIndex 1 is special-cased: it uses
        // the song's own name as the column name and the column logo as the album logo.
        AlbumInfoBean albumInfoBean = new AlbumInfoBean();
        if (selectedIndex == 1) {
            albumInfoBean.setColumnId(songInfo.getColumnId());
            albumInfoBean.setColumnName(songInfo.getName());
            albumInfoBean.setLogoUrl(songInfo.getColumnLogo());
        }else {
            // Any other selectedIndex takes the column name and uses the square cover as cover,
            // album logo and song logo. It also sets data type 1.
            albumInfoBean.setColumnId(songInfo.getColumnId());
            albumInfoBean.setColumnName(songInfo.getColumnName());
            albumInfoBean.setCoverSquare(songInfo.getCoverSquare());
            albumInfoBean.setLogoUrl(songInfo.getCoverSquare());
            // This writes into the caller's songInfo, the same instance that goes into the
            // playlist below, so the caller sees its logo url replaced.
            songInfo.setLogoUrl(songInfo.getCoverSquare());
            albumInfoBean.setDataType(1);
        }

        List<AlbumInfoBean.AlbumSongInfo> infoList = new ArrayList<>();
        infoList.add(songInfo);
        albumInfoBean.setCon(infoList);

        return new AlbumPlayListData(albumInfoBean);
    }


    /**
     * @param con 文章信息
     * @return 获取文章播放列表
     */
    public static ArticlePlayListData getArticlePlayListData(NewsResultBean con) {
        // Wraps the result bean as it is, with no field conversion.
        return new ArticlePlayListData(con);
    }

    /**
     * @param con 下载信息
     * @return 下载信息转专辑播放列表
     */
    public static AlbumPlayListData getAlbumPlayListData(List<DownloadTask> con, final int position, String columnId) {

        // Returns null for an empty or invalid task list.
        if (ListUtils.isValid(con)) {

            int realPosition = position;
            // An out-of-range position falls back to the first track. For example, position 5 with
            // 3 tasks plays index 0.
            if (!ListUtils.isValidIndex(con, realPosition)) {
                realPosition = 0;
            }
            AlbumInfoBean albumInfoBean = new AlbumInfoBean();
            List<AlbumInfoBean.AlbumSongInfo> newsResultBeans = new ArrayList<>();
            albumInfoBean.setCon(newsResultBeans);
            //先把专辑信息放进去
            DownloadTask firstTask = con.get(0);
            albumInfoBean.setColumnId(columnId);
            albumInfoBean.setColumnName(firstTask.getColumnName());
            albumInfoBean.setPerPage(1);
            albumInfoBean.setDataType(firstTask.getDataType());
            albumInfoBean.setSongNeedPay(firstTask.getSongNeedPay());
            // The boolean task flags become 1 when true. Otherwise the album's defaults are left
            // alone, and the same pattern repeats per song below.
            if (firstTask.getIsVip()) {
                albumInfoBean.setIsVip(1);
            }

            if (firstTask.getNeedPay()) {
                albumInfoBean.setNeedPay(1);
            }

            String typeInfo = firstTask.getClassification();
            //转换专辑分类对象
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(typeInfo)) {
                // The classification string is read as a JSON array of AtypeInfo. Gson parse
                // errors are not caught here, so malformed text propagates to the caller.
                List<AtypeInfo> typeInfos = gson.fromJson(typeInfo, new TypeToken<List<AtypeInfo>>() {
                }.getType());
                albumInfoBean.setAtypeInfo(typeInfos);
            }

            for (DownloadTask task : con) {
                AlbumInfoBean.AlbumSongInfo songInfo = new AlbumInfoBean.AlbumSongInfo();
                songInfo.setId(task.getSongId());
                songInfo.setName(task.getName());
                // The song picture falls back to the column image when the task has none.
                songInfo.setLogoUrl(TextUtils.isEmpty(task.getPicUrl())
                        ? task.getColumnImg() : task.getPicUrl());

                // Playback uses the task's path from FileUtils.getTaskPath rather than a remote
                // url.
                songInfo.setPlayUrl(FileUtils.getTaskPath(task));
                songInfo.setArtist(task.getColumnName());
                songInfo.setDuration(task.getFileDuration());
                songInfo.setProviderName("25010");
                songInfo.setAnchorperson(task.getDescribe());
                songInfo.setColumnId(task.getColumnId());
                songInfo.setColumnLogo(task.getColumnImg());
                songInfo.setColumnName(task.getColumnName());
                //填充新增字段
                songInfo.setDataType(task.getDataType());
                songInfo.setIsExpired(task.getIsExpired());
                songInfo.setIsAudition(task.getIsAudition());
                songInfo.setListenType(task.getListenType());
                songInfo.setSongNeedPay(task.getSongNeedPay());
                // A song-need-pay value of 1 also marks the song as purchased, so it stays
                // playable from the download list.
                if (task.getSongNeedPay() == 1) {
                    songInfo.setIsSongPurchased(1);
                }

                // Data type 1 maps to resource type "11" with the column image as square cover.
                // Every other data type maps to "10".
                if (task.getDataType() == 1) {
                    songInfo.setResourceType("11");
                    songInfo.setCoverSquare(task.getColumnImg());
                } else {
                    songInfo.setResourceType("10");
                }

                if (task.getIsVip()) {
                    songInfo.setVip(1);
                }

                if (task.getNeedPay()) {
                    songInfo.setNeedPay(1);
                }

                String singleTypeInfo = task.getClassification();

                if (!TextUtils.isEmpty(singleTypeInfo)) {
                    List<AtypeInfo> singleTypeInfos = gson.fromJson(singleTypeInfo, new TypeToken<List<AtypeInfo>>() {
                    }.getType());
                    songInfo.setAtypeInfo(singleTypeInfos);
                }
                newsResultBeans.add(songInfo);
            }
            AlbumPlayListData listData = new AlbumPlayListData(albumInfoBean);
            // The clamped position becomes the start index, and the play type marks the list as a
            // downloaded-album list, value 3.
            listData.setPlayIndex(realPosition);
            listData.setPlay_type(PlayType.PLAY_ALBUM_DOWNLOADED_LIST);
            return listData;
        }
        return null;
    }


    /**
     * 通过音频信息转播放列表
     *
     * @param con 音频信息
     * @return 播放列表（包括音频信息）
     */
    public static RadioPlayListData getRadioPlayList(ProgramListModel.ProgramItem.ProgamlistEntity con) {
        // Builds a one-program channel from a single program entity. The program's column id
        // becomes the channel id.
        RadioListData listData = new RadioListData();
        // The double-brace initializer is an anonymous ArrayList subclass whose instance block
        // adds the parameter.
        listData.setProgamlist(new ArrayList<ProgramListModel.ProgramItem.ProgamlistEntity>() {{
            add(con);
        }});

        listData.setChannelId(con.getColumnId());
        listData.setBroadcastName(con.getBroadcastName());

        return new RadioPlayListData(1, listData);
    }


    /**
     * @param channelId      频道id
     * @param broadcastName  频道名称
     * @param broadcastImg   频道图片
     * @param programList    节目列表
     * @param selectPosition 选中位置
     * @return
     */
    public static RadioPlayListData getRadioPlayList(String channelId, String broadcastName, String broadcastImg,
                                                     List<ProgramListModel.ProgramItem.ProgamlistEntity> programList, int selectPosition) {
        // Same as the overload below with the type fixed at 1. The caller's program list is stored
        // by reference, and selectPosition is passed through unchecked.
        RadioListData listData = new RadioListData();
        listData.setChannelId(channelId);
        listData.setBroadcastName(broadcastName);
        listData.setBroadcastLiveImg(broadcastImg);
        listData.setProgamlist(programList);
        return new RadioPlayListData(1, listData, selectPosition);
    }


    /**
     * @param type           类型
     * @param channelId      频道id
     * @param broadcastName  频道名称
     * @param broadcastImg   频道图片
     * @param programList    节目列表
     * @param selectPosition 选中位置
     * @return
     */
    public static RadioPlayListData getRadioPlayList(int type, String channelId, String broadcastName, String broadcastImg,
                                                     List<ProgramListModel.ProgramItem.ProgamlistEntity> programList, int selectPosition) {
        RadioListData listData = new RadioListData();
        listData.setChannelId(channelId);
        listData.setBroadcastName(broadcastName);
        listData.setBroadcastLiveImg(broadcastImg);
        listData.setProgamlist(programList);
        // Lets the caller choose the playlist type, which the other radio converters fix at 1.
        return new RadioPlayListData(type, listData, selectPosition);
    }

    /**
     * 获取record对象 2，电台类型转数据，3，转文章数据
     *
     * @param recordBean 收藏 播放记录
     * @return 播放列表
     */
    public static RadioPlayListData getRadioPlayList(RecordBean recordBean) {

        // Maps a stored record to a one-program channel. The record id becomes the program's
        // column id, and the record's column id becomes the channel id, so the two ids swap roles.
        ProgramListModel.ProgramItem.ProgamlistEntity programlistEntity = new ProgramListModel.ProgramItem.ProgamlistEntity();
        programlistEntity.setName(recordBean.getName());
        programlistEntity.setColumnId(recordBean.getRecordId());
        // The record picture becomes a single logo tagged "1", and it doubles below as the live
        // image.
        ImgListBean logoBean = new ImgListBean(recordBean.getPicUrl(), "1");
        List<ImgListBean> list = new ArrayList<>();
        list.add(logoBean);
        programlistEntity.setLogoList(list);
        programlistEntity.setChannelId(recordBean.getColumnId());
        programlistEntity.setBroadcastName(recordBean.getColumnName());
        programlistEntity.setProviderCode(recordBean.getProviderCode());
        RadioListData listData = new RadioListData();
        listData.setProgamlist(new ArrayList<ProgramListModel.ProgramItem.ProgamlistEntity>() {{
            add(programlistEntity);
        }});
        listData.setChannelId(recordBean.getColumnId());
        listData.setBroadcastLiveImg(recordBean.getPicUrl());
        listData.setBroadcastName(recordBean.getColumnName());
        listData.setBroadcastPlayUrl(recordBean.getPlayUrl());

        return new RadioPlayListData(1, listData);
    }

    /**
     * 获取record对象 2，电台类型转数据，3，转文章数据
     *
     * @param recordBean 收藏 播放记录
     * @return 播放列表
     */
    public static ArticlePlayListData getArticlePlayList(RecordBean recordBean) {

        // Maps a stored record to a one-item article list. The record's only play url fills both
        // the normal and the high-quality url.
        NewsInformation newsBean = new NewsInformation();
        newsBean.columnId = recordBean.getColumnId();
        newsBean.columnName = recordBean.getColumnName();
        newsBean.descriptionSimple = recordBean.getDescribe();
        newsBean.duration = recordBean.getDuration();
        newsBean.id = recordBean.getRecordId();
        newsBean.playUrl = recordBean.getPlayUrl();
        newsBean.playUrlHigh = recordBean.getPlayUrl();
        newsBean.vehiclePath = recordBean.getPicUrl();
        newsBean.name = recordBean.getName();

        // The record's provider code is stored as the article's radio id.
        newsBean.radioId = recordBean.getProviderCode();

        List<NewsInformation> list = new ArrayList<>();
        list.add(newsBean);

        NewsResultBean resultBean = new NewsResultBean();
        resultBean.con = list;
        return new ArticlePlayListData(resultBean);
    }


}
