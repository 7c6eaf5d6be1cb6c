/*
 * Settings screen. It shows the app version, the cache size and the audio quality, lets the user
 * clear the cache and pick a quality, and toggles playback over mobile data. That setting is
 * stored in MMKV under MOBILE_PLAY. Turning it off while something is playing pauses playback and
 * posts a NetworkEvent, but only when the network is mobile, FlowRemindDialog has not allowed this
 * play, and the current item is not downloaded. onResume refreshes the cache size and quality
 * labels each time the screen comes back, and xmlVersion counts rapid taps to open a debug screen.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivitySettingBinding;
import com.privilin.etherealsoundelderly.event.NetworkEvent;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.ui.dialog.MusicQualityDialog;
import com.privilin.etherealsoundelderly.ui.view.FlowRemindDialog;
import com.privilin.etherealsoundelderly.utils.ConvertUtils;
import com.privilin.etherealsoundelderly.utils.FileUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.NetWorkUtil;
import com.privilin.etherealsoundelderly.utils.PlayerUtil;
import com.privilin.etherealsoundelderly.viewmodel.AppServiceViewModel;
import com.privilin.library.data.MmkvManager;
import com.privilin.library.util.DialogUtils;
import com.privilin.library.util.YToast;

import org.greenrobot.eventbus.EventBus;

@LayoutId(R.layout.activity_setting)
public class SettingActivity extends BaseActivity<ActivitySettingBinding>
    implements View.OnClickListener {
    /**
     * MMKV key for allowing playback over mobile data; it is read here with a default of false.
     */
    public static final String MOBILE_PLAY = "mobile_play";
    public static final String MOBILE_DOWNLOAD = "mobile_download";

    private AppServiceViewModel mAppVM;
    private String version = null;
    private int versionCode;
    /**
     * Counts how many taps in a row came within one second of the previous tap; lastTime holds the
     * time of the latest tap.
     */
    private int channelClickNum = 0;
    private long lastTime = 0;

    @Override
    protected void init() {
        mAppVM = bindViewModel(AppServiceViewModel.class);
        mView.appSetQ.setOnClickListener(this);
        mView.appSetAbout.setOnClickListener(this);
        mView.rlVoiceQuality.setOnClickListener(this);

        PackageManager manager = getPackageManager();
        try {
            // Flag 0 asks only for the basic package info, which is enough for versionName and
            // versionCode.
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            if (info != null) {
                version = info.versionName;
                versionCode = info.versionCode;
                mView.tvVersion.setText(version);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        boolean isMobilePlay = MmkvManager.get(MOBILE_PLAY, false);
        mView.switchNetPlay.setChecked(isMobilePlay);
        mView.switchNetPlay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MmkvManager.put(MOBILE_PLAY, true);
            } else {
                MmkvManager.put(MOBILE_PLAY, false);

                if (MyPlayer.getInstance().isPlaying()) {
                    String nwt = NetWorkUtil.GetNetworkType(this);
                    boolean allowThisPlay = FlowRemindDialog.allowThisPlay;
                    // NetWorkUtil reports the network type as a string, and "MOBILE" is compared
                    // exactly.
                    if (nwt.equals("MOBILE") && !allowThisPlay
                            && !PlayerUtil.isDownloaded(MyPlayer.getInstance().getCurPlayData().getId())) {
                        MyPlayer.getInstance().mPause();
                        NetworkEvent event = new NetworkEvent();
                        // Posted to EventBus so subscribers can react to the pause.
                        event.setType(3);
                        EventBus.getDefault().post(event);
                    }
                }
            }

        });

        MmkvManager.get(MOBILE_DOWNLOAD, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The size is read on every resume, so the label is current after returning from other
        // screens.
        mView.saveImageSizeText.setText(ConvertUtils.doubleToString(FileUtils.getCacheSize(this)) + "MB");

        // 0 shows the normal label; any other value shows the high-quality label.
        int quality = MyPlayer.getInstance().getQuality(this);
        if (quality == 0) {
            mView.tvVoiceQuality.setText(R.string.quality_normal2);
        } else {
            mView.tvVoiceQuality.setText(R.string.quality_higer2);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.app_set_about:
                intent = new Intent();
                intent.setClass(SettingActivity.this, AboutMeActivity.class);
                startActivity(intent);
                break;
            case R.id.app_set_q:
                DialogUtils.showWaitDialog(SettingActivity.this, getString(R.string.cleaing_wait), -1);
                // The || stops early, so an empty cache counts as success without deleting
                // anything; if deleteCache returns false, the dialog closes without a toast.
                if (FileUtils.getCacheSize(this) == 0d || FileUtils.deleteCache(this)) {
                    DialogUtils.dismissDialog();
                    YToast.shortToast(SettingActivity.this, R.string.clean_success);
                    mView.saveImageSizeText
                            .setText(ConvertUtils.doubleToString(FileUtils.getCacheSize(this)) + "MB");
                } else {
                    DialogUtils.dismissDialog();
                }
                break;
            case R.id.rl_voice_quality:
                // The callback reads the quality again after the dialog closes and updates the
                // label the same way onResume does.
                MusicQualityDialog.show(this, () -> {
                    int quality = MyPlayer.getInstance().getQuality(this);
                    if (quality == 0) {
                        mView.tvVoiceQuality.setText(R.string.quality_normal2);
                    } else {
                        mView.tvVoiceQuality.setText(R.string.quality_higer2);
                    }
                });
                break;
        }
    }

    /**
     * 连续六次点击版本号，进入环境切换页面
     */
    public void xmlVersion(View view) {
        //间隔时间1s点击六次
        if (System.currentTimeMillis() - lastTime < 1000) {
            // Trace: after a long pause the first tap resets the count to 0, and each following
            // tap within 1 s raises it. The sixth tap brings it to 5, which passes the > 4 check.
            channelClickNum++;
        } else {
            // A gap of one second or more starts the count over.
            channelClickNum = 0;
        }
        lastTime = System.currentTimeMillis();
        if (channelClickNum > 4) {
            JumpUtil.jumpDebugActivity(this);
            // Resetting means another six rapid taps are needed to open the screen again.
            channelClickNum = 0;
        }
    }

    @Override
    public boolean showBottomPlayView() {
        // The bottom play bar is hidden on this screen.
        return false;
    }
}
