/*
 * 播放详情页 for the radio program held by the MyPlayer singleton. On init and on every resume the
 * activity checks the player's play type and finishes unless it is 2449. It then fills the title,
 * time range, logo and subscribe button from the player's current program and album data. Playback
 * callbacks (onStateChange, onPosChange, onSongChange) update the play button, its Lottie
 * animation and the seek bar. Clicks are routed through onClick to MyPlayer, the program list, the
 * quality dialog, the stop-alarm screen or the subscribe requests. A StopPlayManager listener
 * drives the countdown ring; it is registered in init and removed in onDestroy.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.CheckLogin;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityPlayBinding;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.StopPlayManager;
import com.privilin.etherealsoundelderly.play.engine.RadioListData;
import com.privilin.etherealsoundelderly.ui.dialog.MusicQualityDialog;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.PicUrlUtils;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.GlideUtils;
import com.privilin.library.util.YToast;

import org.aspectj.lang.JoinPoint;

@LayoutId(R.layout.activity_play)
/**
 * 播放详情页
 * */
public class PlayActivity extends BaseActivity<ActivityPlayBinding> implements View.OnClickListener {
    private UserViewModel mUserVM;
    /**
     * Subscriber count from the album's cTotal. It is adjusted locally after each subscribe or
     * unsubscribe and written back to the album so both stay in step.
     */
    int orderCount = 0;
    /**
     * Whether the current album is subscribed; it decides which request the order button sends.
     */
    private boolean isSub = false;
    /**
     * True while the user is dragging the seek bar, so that position callbacks do not move the
     * thumb under the finger.
     */
    private boolean isFromUser = false;
    /**
     * Kept so that onDestroy can remove exactly the listener that init added.
     */
    private StopPlayManager.IStopPlayUICallback iStopPlayUICallback;

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_song_back:
            case R.id.play_song_back1:
                finish();
                break;
            case R.id.btn_Play:
            case R.id.play_img:
                onClickPlay();
                break;
            case R.id.play_song_next:
                // playNext and playPre return false when there is no neighbouring item; that case
                // shows a toast instead of changing anything.
                if (!MyPlayer.getInstance().playNext()) {
                    YToast.shortToast(this, R.string.no_next_fm);
                }
                break;
            case R.id.play_song_previous:
                if (!MyPlayer.getInstance().playPre()) {
                    YToast.shortToast(this, R.string.no_front_fm);
                }
                break;
            case R.id.play_song_list: {
                // Without a program list there is no column to open, so the method returns before
                // jumping.
                if (MyPlayer.getInstance().isRadioNullProgram()) {
                    YToast.shortToast(v.getContext(), R.string.no_program_list);
                    return;
                }
                JumpUtil.jumpProgramListByID(v.getContext(), MyPlayer.getInstance().getPlayListData().getColumnId());
                break;
            }
            case R.id.iv_hd:
                // onQualityChosen runs as the dialog's callback after the user picks a quality.
                MusicQualityDialog.show(this, this::onQualityChosen);
                break;
            case R.id.btn_order: {
                //没有登录 点击进入登录界面
                if (!UserManager.getInstance().isLogin()) {
                    JumpUtil.jumpLogin(this);
                    return;
                }
                //订阅
                if (isSub) {
                    removeSubscribe();
                } else {
                    addSubscribe();
                }
                break;
            }
            case R.id.iv_stop_alarm:
                JumpUtil.jumpAlarmStopActivity(this);
                break;
            default:
                break;

        }
    }

    @CheckLogin
    private void removeSubscribe() {
        removeSubscribe_aroundBody2(this, null);
    }

    // Request body, also run through the login-check closure
    static final void removeSubscribe_aroundBody2(PlayActivity activity, JoinPoint point) {
        // The view model result is observed with this activity as lifecycle owner. Only onSuccess
        // is handled, so a failed request leaves isSub, the count and the button unchanged.
        activity.mUserVM.removeSubscribe(MyPlayer.getInstance().getPlayListData().getColumnId(), "9").observe(activity, new HttpCallBack<AppBaseBean>() {
            @Override
            public void onSuccess(AppBaseBean appBaseBean) {
                YToast.shortToast(activity, R.string.cancel_subscribe_success);
                activity.isSub = false;
                activity.findViewById(R.id.btn_order).setSelected(false);
                // The decrement stops at zero, so repeated successes can never make the count
                // negative.
                if (activity.orderCount > 0) {
                    activity.orderCount--;
                }
                // Both the user's broadcast count and the shared album object are updated so other
                // screens read the new state. This cast assumes getAlbumInfo holds a
                // RadioListData.
                UserManager.getInstance().getUserBean().broadCastNum(false);
                ((RadioListData) MyPlayer.getInstance().getPlayListData().getAlbumInfo()).setIsSubscribe(0);
                ((RadioListData) MyPlayer.getInstance().getPlayListData().getAlbumInfo()).setcTotal(activity.orderCount);

            }
        }, true);
    }

    @CheckLogin
    private void addSubscribe() {
        addSubscribe_aroundBody4(this, null);
    }

    // Request body, also run through the login-check closure
    static final void addSubscribe_aroundBody4(PlayActivity activity, JoinPoint point) {
        activity.mUserVM.addSubscribe(MyPlayer.getInstance().getPlayListData().getColumnId(), "9").observe(activity, new HttpCallBack<AppBaseBean>() {
            @Override
            public void onSuccess(AppBaseBean appBaseBean) {
                YToast.shortToast(activity, R.string.addSubscribe_success);
                activity.isSub = true;
                activity.findViewById(R.id.btn_order).setSelected(true);
                // The increment only runs from a non-negative count; for example, a count of 4
                // becomes 5 and is written back as cTotal.
                if (activity.orderCount >= 0) {
                    activity.orderCount++;
                }
                UserManager.getInstance().getUserBean().broadCastNum(true);
                ((RadioListData) MyPlayer.getInstance().getPlayListData().getAlbumInfo()).setIsSubscribe(1);
                ((RadioListData) MyPlayer.getInstance().getPlayListData().getAlbumInfo()).setcTotal(activity.orderCount);

            }
        }, true);
    }

    private void onClickPlay() {
        // Toggles between pause and resume based on the player's current isPlaying state.
        if (MyPlayer.getInstance().isPlaying()) {
            MyPlayer.getInstance().mPause();
        } else {
            MyPlayer.getInstance().resume();
        }
    }

    /***
     * 画质选择
     */
    private void onQualityChosen() {
        int quality = MyPlayer.getInstance().getQuality(PlayActivity.this);
        // Quality 0 shows the standard-definition icon; any other value shows the HD icon.
        mView.ivHd.setImageResource(quality==0?R.drawable.ic_vq_d:R.drawable.ic_vq_hd);
        // Calls resume after a quality change unless the player reports it is paused, so a
        // user-paused stream stays paused.
        if (!MyPlayer.getInstance().isPause()) {
            MyPlayer.getInstance().resume();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance is scrolled back to the top so it reopens at the player header.
        scroll2Top();
    }

    @Override
    public boolean isFitSystemWindows() {
        return false;
    }

    @Override
    protected void init() {
        getBinding().getRoot().setBackgroundColor(Color.TRANSPARENT);
        // isFitSystemWindows returns false, so content draws under the status bar; both top bars
        // are padded by its height instead.
        mView.playSongTop.setPadding(0, CommUtils.getStatusBarHeight(PlayActivity.this), 0, 0);
        mView.rlTab1.setPadding(0, CommUtils.getStatusBarHeight(PlayActivity.this), 0, 0);
        mUserVM = bindViewModel(UserViewModel.class);
        int type = MyPlayer.getInstance().getPlayType();
        // This page only handles play type 2449. Any other type closes it before listeners are
        // attached, and onResume repeats the check.
        if (type != 2449) {
            finish();
            return;
        }

        mView.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Threshold in pixels, computed lazily on the first scroll; -1 means not yet computed.
            int top_limit = -1;
            boolean isShowTab = false;

            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (top_limit == -1) {
                    top_limit = Util.dip2px(v.getContext(), 50);
                }
                // A non-positive threshold disables the show/hide logic entirely.
                if (top_limit <= 0) return;
                // scrollY falling means the content is moving back toward the top. The two
                // branches form a hysteresis: the tab shows when scrolling forward past the
                // threshold and hides when scrolling back below it. For example, 50dp at density 2
                // gives 100px, so forward scrolling to 101 shows the tab and back scrolling to 99
                // hides it.
                boolean down = scrollY < oldScrollY;
                if (down) {
                    if (isShowTab && scrollY < top_limit) {
                        //隐藏
                        hideTopTab();
                        isShowTab = false;
                    }
                } else {
                    if (!isShowTab && scrollY > top_limit) {
                        //显示
                        showTopTab();
                        isShowTab = true;
                    }
                }
            }
        });

        mView.ivHd.setOnClickListener(this);
        mView.playSongPrevious.setOnClickListener(this);
        mView.playSongNext.setOnClickListener(this);
        mView.playImg.setOnClickListener(this);
        mView.btnPlay.setOnClickListener(this);
        mView.playSongBack.setOnClickListener(this);
        mView.playSongBack1.setOnClickListener(this);
        mView.ivStopAlarm.setOnClickListener(this);
        mView.playSongList.setOnClickListener(this);
        // The order button is looked up by id rather than through the binding, here and in the
        // other places it is touched.
        findViewById(R.id.btn_order).setOnClickListener(this);
        RadioListData albumInfo = ((RadioListData) MyPlayer.getInstance().getPlayListData().getAlbumInfo());
        // Fills subscription state and program text once; onSongChange refreshes them later.
        updateRadioDetail(albumInfo);

        StopPlayManager.getInstance().addListener(iStopPlayUICallback = new StopPlayManager.IStopPlayUICallback() {
            @Override
            public void onCountDown(long val, long total) {
                // The first tick makes the ring visible and switches to the active alarm icon;
                // later ticks only update max and progress.
                if (mView.pbRound.getVisibility() != View.VISIBLE) {
                    mView.pbRound.setVisibility(View.VISIBLE);
                    mView.ivStopAlarm.setImageResource(R.drawable.ic_radio_alarm1);
                }
                // val and total are milliseconds; the ring is scaled to whole seconds.
                mView.pbRound.setMax((int) total / 1000);
                mView.pbRound.setProgress((int) (val / 1000));
            }

            @Override
            public void onType(int type) {
                // Types 2 and 3 hide the ring and restore the idle alarm icon; other types leave
                // it as it is.
                if (type == 2 || type == 3) {
                    //隐藏
                    mView.pbRound.setVisibility(View.GONE);
                    mView.ivStopAlarm.setImageResource(R.drawable.ic_radio_alarm);
                }
            }
        });
        mView.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seeking only applies when the current item's play type is 2, and only for user
                // drags. The progress and max are passed so the player can map the fraction to a
                // position.
                if (MyPlayer.getInstance().getCurPlayData().getPlayType() == 2) {
                    if (fromUser) {
                        MyPlayer.getInstance().mSeekTo(progress, seekBar.getMax());
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isFromUser = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isFromUser = false;
            }
        });

        mView.layoutRecProgram.init();
        // If the player cannot play the current URL as it stands, refreshRadioDetail is requested
        // instead.
        if (!MyPlayer.getInstance().isVaildUrlAndPlay()) MyPlayer.getInstance().refreshRadioDetail();
    }

    private void hideTopTab() {
        mView.rlTab1.setVisibility(View.GONE);
    }

    private void showTopTab() {
        mView.rlTab1.setVisibility(View.VISIBLE);
    }

    /***
     * 更新数据
     */
    private void updateRadioDetail(RadioListData radio) {
        // A null album returns early, leaving isSub and orderCount at their previous values.
        if (radio == null) {
            return;
        }
        // Only an isSubscribe value of exactly 1 counts as subscribed.
        isSub = radio.getIsSubscribe() == 1;
        orderCount = radio.getcTotal();
        findViewById(R.id.btn_order).setSelected(isSub);
        ProgramListModel.ProgramItem.ProgamlistEntity curPlayData =
                (ProgramListModel.ProgramItem.ProgamlistEntity) MyPlayer.getInstance().getCurPlayData();
        updateProgramInfo();
    }

    private void updateProgramInfo() {
        // Returns silently unless the current item is a program entry; a null item also fails
        // instanceof and returns here.
        if (!(MyPlayer.getInstance().getCurPlayData() instanceof ProgramListModel.ProgramItem.ProgamlistEntity))
            return;
        ProgramListModel.ProgramItem.ProgamlistEntity curPlayData =
                (ProgramListModel.ProgramItem.ProgamlistEntity) MyPlayer.getInstance().getCurPlayData();
        // An empty column id or name shows the no-program-list text instead of a program name; the
        // Tibetan name below follows the same rule.
        if (curPlayData == null || TextUtils.isEmpty(curPlayData.getColumnId()) || TextUtils.isEmpty(curPlayData.getName())) {
            //无节目单
            mView.tvProgramName.setText(R.string.no_program_list3);
        } else {
            mView.tvProgramName.setText(curPlayData.getName());
        }
        if (curPlayData == null || TextUtils.isEmpty(curPlayData.getColumnId()) || TextUtils.isEmpty(curPlayData.getTibetanName())) {
            //无节目单
            mView.tvProgramNameTibet.setText(R.string.no_program_list);
        } else {
            mView.tvProgramNameTibet.setText(curPlayData.getTibetanName());
        }

        // With both times present, only HH:mm is kept from each "yyyy-MM-dd HH:mm" value, so the
        // label reads like "10:00-12:00". Without them the label is cleared and hidden but keeps
        // its space.
        if (curPlayData == null || TextUtils.isEmpty(curPlayData.getStartTimeWithDay())
                || TextUtils.isEmpty(curPlayData.getEndTimeWithDay())) {
            //无节目单
            mView.tvDuration.setText("");
            mView.tvDuration.setVisibility(View.INVISIBLE);
        } else {
            String st = TimerUtils.getNewDateFormat(curPlayData.getStartTimeWithDay(), "yyyy-MM-dd HH:mm", "HH:mm");
            String et = TimerUtils.getNewDateFormat(curPlayData.getEndTimeWithDay(), "yyyy-MM-dd HH:mm", "HH:mm");
            mView.tvDuration.setText(st + "-" + et);
            mView.tvDuration.setVisibility(View.VISIBLE);
        }
        String logo = MyPlayer.getInstance().getPlayListData().getAlbumLogo();
        // An empty logo shows the built-in image; that branch does not change the view's
        // visibility.
        if (!TextUtils.isEmpty(logo)) {
            mView.ivRadioLogo.setVisibility(View.VISIBLE);
            GlideUtils.showImg(this, mView.ivRadioLogo, PicUrlUtils.getW690(logo));
        } else {
            mView.ivRadioLogo.setImageResource(R.drawable.ic_yunting);
        }
    }

    private void scroll2Top() {
        // Posted so it runs after pending layout. The zero-velocity fling comes before the jump to
        // 0,0.
        mView.nestedScrollView.post(() -> {
            mView.nestedScrollView.fling(0);
            mView.nestedScrollView.scrollTo(0, 0);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player may have switched to another content type while this page was in the
        // background, so the type is checked again before refreshing.
        int type = MyPlayer.getInstance().getPlayType();
        if (type != 2449) {
            finish();
            return;
        }
        onSongChange();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the StopPlayManager singleton from calling into this
        // destroyed activity's views. Clearing the field makes a second call a no-op.
        if (iStopPlayUICallback != null) {
            StopPlayManager.getInstance().removeListener(iStopPlayUICallback);
            iStopPlayUICallback = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        //设置退出动画
        overridePendingTransition(-1, R.anim.slide_out_from_bottom);
    }

    @Override
    public boolean hideHeader() {
        return true;
    }

    @Override
    public void onStateChange(int state) {
        super.onStateChange(state);
        // Every state first resets to showing the play button without the loading bar; state 3
        // then swaps them.
        mView.progressBar.setVisibility(View.GONE);
        mView.playImg.setVisibility(View.VISIBLE);
        // States map to button tags as 1 to "1", 2 to "0", 3 to "2" and 0 to "-1". Any other value
        // gets no tag or icon change but still runs the Lottie update.
        if (state == 1) {
            mView.playImg.setTag("1");
            mView.playImg.clearAnimation();
            mView.btnPlay.setImageResource(R.drawable.ic_song_play1);
        } else if (state == 2) {
            mView.playImg.setTag("0");
            mView.playImg.clearAnimation();
            mView.btnPlay.setImageResource(R.drawable.ic_song_pause1);
        } else if (state == 3) {
            mView.playImg.setTag("2");
            mView.playImg.setVisibility(View.INVISIBLE);
            mView.progressBar.setVisibility(View.VISIBLE);
        } else if (state == 0) {
            mView.playImg.setTag("-1");
            mView.playImg.clearAnimation();
            mView.btnPlay.setImageResource(R.drawable.ic_song_pause1);
        }
        showAssetsLottieEffects(state);
    }

    private void showAssetsLottieEffects(int state) {
        try {
            //展示动画
            mView.playImg.cancelAnimation();
            mView.playImg.setProgress(0f);
            if (state == 1) {
                mView.playImg.setAnimation(R.raw.fm_play_lottie);
            } else if (state == 3) {
            } else {
                mView.playImg.setAnimation(R.raw.fm_pause_lottie);
            }
            mView.playImg.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        // The "**" key path matches every layer, so the whole animation is tinted with
        // colorPrimary.
        mView.playImg.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new LottieValueCallback<>(porterDuffColorFilter));
    }

    @Override
    public void onPosChange(int pos, int total) {
        updateSeekBar(pos, total);
    }

    private void updateSeekBar(int pos, int total) {
        int type = MyPlayer.getInstance().getPlayType();
        // Position updates are ignored unless the player is on play type 2449.
        if (type == 2449) {
            //滚动条处理
            ProgramListModel.ProgramItem.ProgamlistEntity curPlayData =
                    (ProgramListModel.ProgramItem.ProgamlistEntity) MyPlayer.getInstance().getCurPlayData();
            // For live playback (play_type 1) the bar shows elapsed time in the current program
            // and is not draggable.
            if (MyPlayer.getInstance().getPlayListData().getPlay_type() == 1) {
                //直播
                mView.seekBar.setEnabled(false);
                String cTime = TimerUtils.getFormatHourMinSecWithDate();
                if (TextUtils.isEmpty(curPlayData.getStartTimeWithDay()) || TextUtils.isEmpty(curPlayData.getEndTimeWithDay())) {
                    //用0-24点的数据
                    cTime = TimerUtils.getFormatHourMinSec();
                    mView.seekBar.setMax(24 * 60 * 60);
                    mView.seekBar.setProgress((int) (TimerUtils.formatToMillisecond(cTime) / 1000));
                    mView.tvStartTime.setText(TimerUtils.getFormatHourMinSec());
                    mView.tvEndTime.setText("24:00:00");
                } else {
                    String startTimeStr = curPlayData.getStartTimeWithDay();
                    String endTimeStr = curPlayData.getEndTimeWithDay();
                    // A minute-precision time of 16 characters is padded with ":00" to 19, so it
                    // matches the seconds format that formatToTimeWithDate parses.
                    if (startTimeStr.length() < 19) {
                        startTimeStr = startTimeStr + ":00";
                    }
                    if (endTimeStr.length() < 19) {
                        endTimeStr = endTimeStr + ":00";
                    }
                    long st = TimerUtils.formatToTimeWithDate(startTimeStr);
                    long et = TimerUtils.formatToTimeWithDate(endTimeStr);
                    long cd = TimerUtils.formatToTimeWithDate(cTime);
                    // Max and progress are in seconds from the program start. For a 10:00 to 12:00
                    // program at 11:00, max is 7200 and progress is 3600.
                    mView.seekBar.setMax((int) (et - st) / 1000);
                    mView.seekBar.setProgress((int) (cd - st) / 1000);
                    mView.tvStartTime.setText(TimerUtils.getFormatHourMinSec());
                    mView.tvEndTime.setText(TimerUtils.getNewDateFormat(curPlayData.getEndTimeWithDay(), "yyyy-MM-dd HH:mm", "HH:mm"));
                }

            } else if (curPlayData.getPlayType() == 2) {
                //点播
                mView.seekBar.setEnabled(true);
                // While the user is dragging, the player's position is not written back, so the
                // thumb does not jump away from the finger.
                if (!isFromUser) {
                    mView.seekBar.setMax(total);
                    mView.seekBar.setProgress(pos);
                    mView.tvStartTime.setText(TimerUtils.intToTime(pos));
                    mView.tvEndTime.setText(TimerUtils.intToTime(total));
                }
            }
        }
    }

    @Override
    public void onSongChange() {
        // Runs on track changes and from onResume. It refreshes program text, recommendations,
        // subscription state and the next/previous icons.
        super.onSongChange();
        //更新下面的播放界面
        int type = MyPlayer.getInstance().getPlayType();
        if (type == 2449) {
            updateProgramInfo();
            mView.layoutRecProgram.init();
            updateRadioDetail((RadioListData) MyPlayer.getInstance().getPlayListData().getAlbumInfo());
            updateBtnState();
        }
    }

    private void updateBtnState() {
        // The button icon variant reflects whether a next or previous item exists. The click
        // handler still calls the player and shows a toast when it returns false.
        if (MyPlayer.getInstance().hasNext()) {
            mView.playSongNext.setImageResource(R.drawable.ic_radio_next);
        } else {
            mView.playSongNext.setImageResource(R.drawable.ic_radio_next1);
        }

        if (MyPlayer.getInstance().hasPre()) {
            mView.playSongPrevious.setImageResource(R.drawable.ic_radio_pre);
        } else {
            mView.playSongPrevious.setImageResource(R.drawable.ic_radio_pre1);
        }
    }

    @Override
    public boolean showBottomPlayView() {
        // This page is the full player, so the base class's bottom play bar is turned off.
        return false;
    }
}
