/*
 * Holds one radio station's details (name, introduction, live image, several stream and share
 * URLs, counters and flags) plus its list of scheduled program entries, and is Serializable so the
 * whole object can be passed or stored. Most members are plain accessors; only getLogo and
 * getChannelId derive values. getChannelId combines the stored channel id, the station id and the
 * first program's channel id, so callers that need an id should use it rather than the raw fields.
 * The play-list wrapper in this package fills in or replaces the program list.
 */
package com.privilin.etherealsoundelderly.play.engine;

import android.text.TextUtils;

import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.library.base.AppBaseBean;

import java.io.Serializable;
import java.util.List;

public class RadioListData extends AppBaseBean implements Serializable, IBasePlayListData {

  private String broadCastId;
  private String channelId;
  private static final long serialVersionUID = 1L;
  /**
   * Starts as the empty string rather than null. The play-list wrapper searches for the current
   * day's program only when this is empty, so a non-empty value leaves the play position alone.
   */
  private String day = "";
  private String modelType;
  private String broadcastIntroduce;
  private String broadcastName;
  private String broadcastPlayUrl;
  private String broadcastPlayUrlMp3;
  private String broadcastPlayUrlHighMp3;
  private String playUrlHigh;
  private String shareUrl;
  private String broadcastVideoPlayUrl;
  private String interactiveModelType;
  private int isSubscribe;
  private int cTotal;
  private String broadcastLiveImg;
  private int isMain;
  /**
   * Package-private and mutable. The play-list wrapper writes fallback play URLs into these
   * entries and may replace the whole list with a single synthetic entry, so every holder of this
   * object sees those changes.
   */
  List<ProgramListModel.ProgramItem.ProgamlistEntity> progamlist;
  private String mainShareUrl;

  public String getMainShareUrl() {
    return mainShareUrl;
  }

  public void setMainShareUrl(String mainShareUrl) {
    this.mainShareUrl = mainShareUrl;
  }

  public String getBroadcastPlayUrlMp3() {
    return broadcastPlayUrlMp3;
  }

  public void setBroadcastPlayUrlMp3(String broadcastPlayUrlMp3) {
    this.broadcastPlayUrlMp3 = broadcastPlayUrlMp3;
  }

  public String getBroadcastPlayUrlHighMp3() {
    return broadcastPlayUrlHighMp3;
  }

  public void setBroadcastPlayUrlHighMp3(String broadcastPlayUrlHighMp3) {
    this.broadcastPlayUrlHighMp3 = broadcastPlayUrlHighMp3;
  }

  public String getPlayUrlHigh() {
    return playUrlHigh;
  }

  public void setPlayUrlHigh(String playUrlHigh) {
    this.playUrlHigh = playUrlHigh;
  }

  public String getShareUrl() {
    return shareUrl;
  }

  public void setShareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
  }

  public int getIsMain() {
    return isMain;
  }

  public void setIsMain(int isMain) {
    this.isMain = isMain;
  }

  public String getDay() {
    return day;
  }

  public void setDay(String day) {
    this.day = day;
  }

  public String getBroadcastPlayUrl() {
    return broadcastPlayUrl;
  }

  public void setBroadcastPlayUrl(String broadcastPlayUrl) {
    this.broadcastPlayUrl = broadcastPlayUrl;
  }

  public String getBroadcastLiveImg() {
    return broadcastLiveImg;
  }

  public void setBroadcastLiveImg(String broadcastLiveImg) {
    this.broadcastLiveImg = broadcastLiveImg;
  }

  public String getModelType() {
    return modelType;
  }

  public void setModelType(String modelType) {
    this.modelType = modelType;
  }

  public String getBroadcastIntroduce() {
    return broadcastIntroduce;
  }

  public void setBroadcastIntroduce(String broadcastIntroduce) {
    this.broadcastIntroduce = broadcastIntroduce;
  }

  public String getBroadcastName() {
    return broadcastName;
  }

  public void setBroadcastName(String broadcastName) {
    this.broadcastName = broadcastName;
  }

  public String getBroadcastVideoPlayUrl() {
    return broadcastVideoPlayUrl;
  }

  public void setBroadcastVideoPlayUrl(String broadcastVideoPlayUrl) {
    this.broadcastVideoPlayUrl = broadcastVideoPlayUrl;
  }

  public String getInteractiveModelType() {
    return interactiveModelType;
  }

  public void setInteractiveModelType(String interactiveModelType) {
    this.interactiveModelType = interactiveModelType;
  }

  public int getIsSubscribe() {
    return isSubscribe;
  }

  public void setIsSubscribe(int isSubscribe) {
    this.isSubscribe = isSubscribe;
  }

  public int getcTotal() {
    return cTotal;
  }

  public void setcTotal(int cTotal) {
    this.cTotal = cTotal;
  }

  public List<ProgramListModel.ProgramItem.ProgamlistEntity> getProgamlist() {
    return progamlist;
  }

  public void setProgamlist(List<ProgramListModel.ProgramItem.ProgamlistEntity> progamlist) {
    this.progamlist = progamlist;
  }

  /**
   * A missing live image becomes "", so callers get an empty string instead of null.
   */
  public String getLogo() {
    return broadcastLiveImg == null ? "" : broadcastLiveImg;
  }

  public String getBroadCastId() {
    return broadCastId;
  }

  public void setBroadCastId(String broadCastId) {
    this.broadCastId = broadCastId;
  }

  /**
   * Resolution order: with no stored channel id and a valid program list, the first entry's
   * channel id wins, then the station id. Otherwise a non-empty station id wins even over a stored
   * channel id, and only then is the stored channel id returned, which may be null. Example:
   * channelId "5" with broadCastId "9" gives "9"; channelId "" with broadCastId "9" and first
   * entry channel id "7" gives "7".
   */
  public String getChannelId() {
    if (TextUtils.isEmpty(channelId) && ListUtils.isValid(progamlist)) {
      if (!TextUtils.isEmpty(progamlist.get(0).getChannelId())) {
        return progamlist.get(0).getChannelId();
      } else {
        return broadCastId;
      }
    } else if (!TextUtils.isEmpty(broadCastId)) {
      return broadCastId;
    } else {
      return channelId;
    }
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }
}
