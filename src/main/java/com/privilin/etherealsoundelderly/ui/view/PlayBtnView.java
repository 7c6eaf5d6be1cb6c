/*
 * Shows the current item's cover with a state overlay and opens the matching player screen when
 * the cover is tapped. The XML constructor inflates the binding, registers this view as the change
 * listener of XlPlayerService.instance and with the default EventBus, and syncs state and cover at
 * once. onDetachedFromWindow undoes both registrations and drops the binding, after which
 * onStateChange ignores callbacks. Both cover selection in updateLogo and screen selection in
 * toPlay branch on MyPlayer's play type, and the cover can also come asynchronously from the first
 * stored record.
 */
package com.privilin.etherealsoundelderly.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.databinding.PlayBtnBinding;
import com.privilin.etherealsoundelderly.db.DbManager;
import com.privilin.etherealsoundelderly.db.RecordBean;
import com.privilin.etherealsoundelderly.event.RadioDetailEvent;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.IBasePlayItemData;
import com.privilin.etherealsoundelderly.play.engine.RadioListData;
import com.privilin.etherealsoundelderly.play.engine.RadioPlayListData;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.library.util.GlideUtils;
import com.privilin.library.util.YLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放按钮（logo加转圈圈）
 */

public class PlayBtnView extends FrameLayout implements XlPlayerService.IChange, View.OnClickListener {

    /**
     * toPlay opens this channel when nothing has been played yet. defaultLogo is also the cover
     * setImageLogo falls back to in that case.
     */
    public final static String defaultName = "藏语广播";
    public final static String defaultID = "650";
    public final static String defaultLogo = "http://img.example/default/logo.jpg";

    /**
     * Loaded once per view through the application context and restarted each time the loading
     * state is shown.
     */
    private Animation loadingAnimation = AnimationUtils.loadAnimation(CntCenteApp.getContext(),
            R.anim.loading_faster);
    private PlayBtnBinding mBinding;
    /**
     * The last state applied, or -1 before the first one, so repeated notifications of the same
     * state do nothing.
     */
    private int lastState = -1;

    /**
     * This constructor inflates nothing and registers nothing, so mBinding stays null and
     * onStateChange returns early.
     */
    public PlayBtnView(Context context) {
        super(context);
    }

    public PlayBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = PlayBtnBinding.inflate(LayoutInflater.from(context), this, true);
        if (XlPlayerService.instance != null) {
            XlPlayerService.instance.setChange(this);
            onStateChange(XlPlayerService.instance.getState());
            updateLogo();
        }
        EventBus.getDefault().register(this);
        mBinding.logo.setOnClickListener(this);
    }

    /**
     * 广播详情变化时刷新封面和播放状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RadioDetailEvent event) {
        onSongChange();
        if (XlPlayerService.instance != null) {
            // Re-attaches this view as the service's listener and resyncs. lastState turns an
            // unchanged state into a no-op.
            XlPlayerService.instance.setChange(this);
            onStateChange(XlPlayerService.instance.getState());
        }
    }

    /**
     * 跳转到当前播放页面，未播放过时打开默认广播
     */
    public void toPlay() {
        // Nothing has been played when the current item has no play URL or the play list has no
        // column id. In that case a new single-entry radio list for the default channel is built
        // and opened.
        if (TextUtils.isEmpty(MyPlayer.getInstance().getCurPlayData().getPlayUrl())
                || MyPlayer.getInstance().getPlayListData().getColumnId() == null) {//未播放过，准备默认藏语广播
            RadioListData entity = new RadioListData();
            entity.setChannelId(defaultID);//默认藏语
            entity.setBroadcastName(defaultName);
            entity.setBroadcastLiveImg(defaultLogo);
            RadioPlayListData listData = new RadioPlayListData(1, entity, -1);
            JumpUtil.jumpRadioRelevantActivity(getContext(), listData.getCurPlayData(), listData);
        } else {
            // Play types other than 2449 and 2448 open nothing.
            if (MyPlayer.getInstance().getPlayType() == 2449) {
                JumpUtil.jumpRadioRelevantActivity(getContext(),
                        (ProgramListModel.ProgramItem.ProgamlistEntity) MyPlayer.getInstance().getCurPlayData(),
                        (RadioPlayListData) MyPlayer.getInstance().getPlayListData());
            } else if (MyPlayer.getInstance().getPlayType() == 2448) {
                // For play type 2448, playback is resumed before the song screen opens.
                if (!MyPlayer.getInstance().isPlaying()) {
                    MyPlayer.getInstance().play();
                }
                JumpUtil.jumpSong(getContext());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        YLog.d(">>>>>>>>>>>>>>>>>>  onDetachedFromWindow" + (mBinding == null));
        // onStateChange and the record callback in updateLogo check this field, so they skip UI
        // work after detach.
        mBinding = null;
        if (XlPlayerService.instance != null) {
            XlPlayerService.instance.removeChange(this);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSongChange() {
        updateLogo();
    }

    @Override
    public void onPosChange(int pos, int duration) {

    }

    @Override
    public void onStateChange(int state) {
        if (lastState == state || mBinding == null) return;
        YLog.d("PlayBtnView onStateChange state " + state);
        lastState = state;
        // The cover overlay shows only in state 3, together with the rotating loading icon. State
        // 1 hides the icon and stops its animation, and every other state shows the static play
        // icon.
        mBinding.vCover.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        if (state == 1) {
            mBinding.logo.invalidate();
            mBinding.ivPlay.setVisibility(View.GONE);
            mBinding.ivPlay.clearAnimation();
        } else if (state == 3) {
            mBinding.ivPlay.setImageResource(R.drawable.ic_playactivity_loading);
            mBinding.ivPlay.startAnimation(loadingAnimation);
            mBinding.ivPlay.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivPlay.setVisibility(View.VISIBLE);
            mBinding.ivPlay.setImageResource(R.drawable.play_red);
            mBinding.ivPlay.clearAnimation();
        }
    }

    /**
     * 获取音频图片
     */
    private void updateLogo() {
        String logo = "";
        if (getCurPlaySong() != null) {
            // The cover source depends on play type. 2449 uses the play list's album logo and 2450
            // the current item's logo. 2448 uses the album logo unless the play list's play_type
            // is 3; then the current item is cast to AlbumSongInfo and gives its square cover when
            // its data type is 1, else its logo.
            if (MyPlayer.getInstance().getPlayType() == 2449) {
                logo = MyPlayer.getInstance().getPlayListData().getAlbumLogo();
            } else if (MyPlayer.getInstance().getPlayType() == 2450) {
                logo = MyPlayer.getInstance().getCurPlayData().getLogo();
            } else if (MyPlayer.getInstance().getPlayType() == 2448) {
                if (MyPlayer.getInstance().getPlayListData().getPlay_type() != 3) {
                    logo = MyPlayer.getInstance().getPlayListData().getAlbumLogo();
                } else {
                    AlbumInfoBean.AlbumSongInfo info = (AlbumInfoBean.AlbumSongInfo) MyPlayer.getInstance().getCurPlayData();
                    if (info.getDataType() == 1) logo = info.getCoverSquare();
                    else logo = info.getLogo();
                }
                // For 2448 only, an empty result falls back to the current item's logo, then to
                // the first stored record's picture.
                if (TextUtils.isEmpty(logo)) logo = getCurPlaySong().getLogo();
                if (TextUtils.isEmpty(logo)) {//若未获取到图片
                    LiveData<List<RecordBean>> recordData = DbManager.getInstance().getRecordDao().getRecordList();
                    recordData.observeForever(new Observer<List<RecordBean>>() {
                        @Override
                        public void onChanged(List<RecordBean> recordBeans) {
                            // Removed on the first delivery, so the query answers only once and
                            // the observer does not outlive this view.
                            recordData.removeObserver(this);
                            // mBinding is checked because the result may arrive after detach.
                            if (ListUtils.isValid(recordBeans) && mBinding != null) {
                                String picUrl = recordBeans.get(0).getPicUrl();
                                setImageLogo(picUrl);
                            }
                        }
                    });
                }
            }
        }
        // This still runs with an empty string while the record lookup is pending, showing a
        // default cover; the record callback sets its own image separately.
        setImageLogo(logo);
    }

    /**
     * 设置封面图片
     */
    private void setImageLogo(String logo) {
        // An empty logo gives the remote default logo if nothing has been played, otherwise the
        // bundled default album image.
        if (!TextUtils.isEmpty(logo)) {
            GlideUtils.showImg(getContext(), mBinding.logo, logo);
        } else {
            if (TextUtils.isEmpty(MyPlayer.getInstance().getCurPlayData().getPlayUrl())) {
                GlideUtils.showImg(getContext(), mBinding.logo, defaultLogo);
            } else {
                mBinding.logo.setImageResource(R.drawable.ic_default_album_play);
            }
        }
    }

    private IBasePlayItemData getCurPlaySong() {
        return MyPlayer.getInstance().getCurPlayData();
    }

    @Override
    public void onClick(View v) {
        // Only the cover is wired to this listener.
        switch (v.getId()) {
            case R.id.logo:
                toPlay();
                break;
        }
    }
}
