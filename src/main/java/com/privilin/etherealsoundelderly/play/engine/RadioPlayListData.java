/*
 * Wraps a station's RadioListData as a play list whose entries are the station's scheduled
 * programs, and decides which entry plays. The constructors pick a starting index, favouring the
 * first program flagged as the current day's, and build a one-entry list from the live stream when
 * there is no schedule. getCurPlayData resolves the entry at the play index, falls back to
 * searching the schedule, and finally returns a fresh entry built from the station's live URLs.
 * Both paths write into the shared RadioListData, filling empty play URLs with the station's live
 * URLs.
 */
package com.privilin.etherealsoundelderly.play.engine;

import android.text.TextUtils;

import com.privilin.etherealsoundelderly.model.ImgListBean;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.etherealsoundelderly.utils.TimerUtils;

import java.util.ArrayList;
import java.util.List;

public class RadioPlayListData extends BasePlayListData<RadioListData, ProgramListModel.ProgramItem.ProgamlistEntity> {
  /**
   * Every constructor chains to the three-argument one, which replaces this default with the
   * argument.
   */
  RadioListData radioListData = new RadioListData();

  public RadioPlayListData(int play_type, RadioListData radioListData, int playindex) {
    setPlay_type(play_type);
    this.radioListData = radioListData;
    boolean isNull = true;

    // Only -1 triggers the search; any other index is kept as given without checking the list.
    // Example: if only entry 2 is the current day's, the index becomes 2, and an empty play URL on
    // entry 2 is replaced with the station's live URLs.
    if (playindex == -1) {
      if (ListUtils.isValid(radioListData.getProgamlist())) {
        playindex = 0;
        for (int i = 0; i < radioListData.getProgamlist().size(); i++) {
          if (!radioListData.getProgamlist().get(i).isCurDayProgram()) {
            continue;
          }
          isNull = false;
          // 该时段节目没有播放地址时，使用电台默认的直播地址
          if (TextUtils.isEmpty(radioListData.getProgamlist().get(i).getPlayUrl())) {
            radioListData.getProgamlist().get(i).setPlayUrl(radioListData.getBroadcastPlayUrl());
            radioListData.getProgamlist().get(i).setPlayUrlHigh(radioListData.getPlayUrlHigh());
          }
          playindex = i;
          break;
        }
        if (isNull) {
          //处理没有对应串联单问题；
          playindex = 0;
        }
      } else {
        // 没有节目列表时，用电台直播地址构造一个节目
        ProgramListModel.ProgramItem.ProgamlistEntity programEntity = new ProgramListModel.ProgramItem.ProgamlistEntity();
        // The index stays -1 on this path and is passed to setPlayIndex unchanged. The new
        // single-entry list replaces the station's list, so getPlayList returns it afterwards.
        programEntity.setBroadcastName(radioListData.getBroadcastName());
        programEntity.setPlayUrl(radioListData.getBroadcastPlayUrl());
        programEntity.setPlayUrlHigh(radioListData.getPlayUrlHigh());
        programEntity.setChannelId(radioListData.getChannelId());
        programEntity.setType("1");
        List<ProgramListModel.ProgramItem.ProgamlistEntity> list = new ArrayList<>();
        list.add(programEntity);
        radioListData.setProgamlist(list);
      }
    }
    this.setPlayIndex(playindex);
  }

  public RadioPlayListData(RadioListData radioListData) {
    this(1, radioListData);
  }

  public RadioPlayListData(int player_type, RadioListData radioListData) {
    this(player_type, radioListData, -1);
  }

  @Override
  public ProgramListModel.ProgramItem.ProgamlistEntity getCurPlayData() {
    if (ListUtils.isValid(getPlayList())) {
      // The indexed entry is used only when the index is non-negative and setPlayIndex accepts it;
      // otherwise the schedule is searched below.
      if (playIndex >= 0 && setPlayIndex(playIndex)) {
        ProgramListModel.ProgramItem.ProgamlistEntity programEntity = getPlayList().get(playIndex);
        // Filling a missing URL also clears the entry's times and name. It changes the list entry
        // itself, so later calls see the live URLs.
        if (TextUtils.isEmpty(programEntity.getPlayUrl())) {
          programEntity.setEndTimeWithDay("");
          programEntity.setStartTimeWithDay("");
          // 串联单中该节目 playurl 为空时，赋值默认的直播地址
          programEntity.setPlayUrl(radioListData.getBroadcastPlayUrl());
          programEntity.setPlayUrlHigh(radioListData.getPlayUrlHigh());
          programEntity.setName("");
        }
        // Play type 2 returns the indexed entry whatever its day, and type 1 needs a current-day
        // entry. Any other case skips the search loops and falls through to the synthetic live
        // entry at the end.
        if (getPlay_type() == 2) {
          return programEntity;
        } else if (getPlay_type() == 1 && programEntity.isCurDayProgram()) {
          return programEntity;//正在播放的
        }
      } else {
        // 查找当前日期正在播放的节目
        for (int i = 0; i < getPlayList().size(); i++) {
          ProgramListModel.ProgramItem.ProgamlistEntity programData = getPlayList().get(i);
          if (programData.isCurDayProgram()) {
            setPlayIndex(i);
            return programData;
          }
        }
        // 如果没有当前日期的节目 则遍历数组 查找 type 为1 的节目
        for (int i = 0; i < getPlayList().size(); i++) {
          ProgramListModel.ProgramItem.ProgamlistEntity programData = getPlayList().get(i);
          // Unlike the current-day match above, this match does not move the play index.
          if ("1".equals(programData.getType())) {
            return programData;
          }
        }
      }
    }
    // 未获取到可播放的串联单节目 播放电台的直播地址
    ProgramListModel.ProgramItem.ProgamlistEntity programEntity = new ProgramListModel.ProgramItem.ProgamlistEntity();
    // A new object is built on each call and never added to the play list. It carries a single
    // logo from getLogo tagged "-1", and its channel id follows getChannelId's resolution order.
    programEntity.setBroadcastName(radioListData.getBroadcastName());
    programEntity.setPlayUrl(radioListData.getBroadcastPlayUrl());
    programEntity.setPlayUrlHigh(radioListData.getPlayUrlHigh());
    programEntity.setChannelId(radioListData.getChannelId());
    programEntity.setType("1");
    List<ImgListBean> list = new ArrayList<>();
    ImgListBean imgListBean = new ImgListBean(radioListData.getLogo(), "-1");
    list.add(imgListBean);
    programEntity.setLogoList(list);
    return programEntity;
  }

  //补充开始时间 结束时间缺失的
  private void computeNullProgramDurTime(ProgramListModel.ProgramItem.ProgamlistEntity
                                           programNoDurTime) {
    // Takes the first window that TimerUtils.isDuringDayTimeWithDate accepts. Window 0 runs from
    // today's 00:00 to the first entry's start, window i from entry i's end to entry i+1's start,
    // and the last from the last entry's end to 23:59. An invalid list changes nothing, and so
    // does a one-entry list missing either time.
    if (ListUtils.isValid(radioListData.getProgamlist())) {
      if (radioListData.getProgamlist().size() == 1) {
        ProgramListModel.ProgramItem.ProgamlistEntity pValid = radioListData.getProgamlist()
          .get(0);
        if (TextUtils.isEmpty(pValid.getEndTimeWithDay()) || TextUtils.isEmpty(pValid
          .getStartTimeWithDay())) {
          return;
        }
      }
      for (int i = 0; i < radioListData.getProgamlist().size(); i++) {
        ProgramListModel.ProgramItem.ProgamlistEntity curProgramEntity = radioListData
          .getProgamlist().get(i);
        String startTime, endTime;
        if (i == 0) {
          startTime = TimerUtils.getCurrDate() + " " + "00:00";
          endTime = curProgramEntity.getStartTimeWithDay();
        } else {
          startTime = curProgramEntity.getEndTimeWithDay();
          if (i == radioListData.getProgamlist().size() - 1) {
            endTime = TimerUtils.getCurrDate() + " " + "23:59";
          } else {
            endTime = radioListData.getProgamlist().get(i + 1).getStartTimeWithDay();
          }
        }
        if (TimerUtils.isDuringDayTimeWithDate(startTime, endTime)) {
          programNoDurTime.setStartTimeWithDay(startTime);
          programNoDurTime.setEndTimeWithDay(endTime);
          break;
        }
      }
    }
  }

  @Override
  public RadioListData getAlbumInfo() {
    return radioListData;
  }

  @Override
  public List<ProgramListModel.ProgramItem.ProgamlistEntity> getPlayList() {
    return radioListData.getProgamlist();
  }


  /**
   * Returns the first schedule entry, not the one at the play index. Returns null when there is no
   * station data or no valid list.
   */
  public ProgramListModel.ProgramItem.ProgamlistEntity getCurProgramItem() {
    if (radioListData != null && ListUtils.isValid(radioListData.getProgamlist())) {
      return radioListData.getProgamlist().get(0);
    }
    return null;
  }

  @Override
  public String getAlbumName() {
    return radioListData.getBroadcastName();
  }

  @Override
  public String getAlbumLogo() {
    return radioListData.getLogo();
  }

  @Override
  public String getColumnId() {
    // Both null and empty channel ids become "".
    if (TextUtils.isEmpty(radioListData.getChannelId())) {
      return "";
    }
    return radioListData.getChannelId();
  }

  /**
   * 没有指定日期时，在串联单中查找当前日期的节目作为播放位置，找不到则为 0。
   */
  public void checkPlayIndex() {
    int index = -1;
    // With a non-empty day, null station data or an invalid list, nothing is searched and the play
    // index is left unchanged. Otherwise a miss yields 0.
    if (radioListData != null && TextUtils.isEmpty(radioListData.getDay()) && ListUtils.isValid
      (radioListData.getProgamlist())) {
      index = 0;
      for (int i = 0; i < radioListData.getProgamlist().size(); i++) {
        if (radioListData.getProgamlist().get(i).isCurDayProgram()) {
          // 该时段节目没有播放地址时，使用电台默认的直播地址
          if (TextUtils.isEmpty(radioListData.getProgamlist().get(i).getPlayUrl())) {
            radioListData.getProgamlist().get(i).setPlayUrl(radioListData.getBroadcastPlayUrl());
            radioListData.getProgamlist().get(i).setPlayUrlHigh(radioListData.getPlayUrlHigh());
          }
          index = i;
          break;
        }
      }
      setPlayIndex(index == -1 ? 0 : index);
    }

  }

  //无串联单
  public boolean isNullProgram() {
    // Returns true when the list is invalid or when no entry has a non-empty id.
    if (!ListUtils.isValid(getPlayList())) {
      return true;
    }
    for (int i = 0; i < getPlayList().size(); i++) {
      if (!TextUtils.isEmpty(getPlayList().get(i).getId())) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean equals(Object o) {
    return super.equals(o);
  }

  @Override
  public int getType() {
    return 2449;
  }

  @Override
  public int getProviderCode() {
    return -1;
  }
}
