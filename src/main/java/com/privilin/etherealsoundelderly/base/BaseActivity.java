package com.privilin.etherealsoundelderly.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.databinding.ActivityBaseBinding;
import com.privilin.etherealsoundelderly.event.NetworkEvent;
import com.privilin.etherealsoundelderly.event.PublicTipsEvent;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.ui.fragment.DownloadCompleteFragment;
import com.privilin.etherealsoundelderly.ui.view.FlowRemindDialog;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.library.util.ViewBindingUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A screen: the header (layout_header) over the subclass's own layout, whose binding (the type
 * argument) is mView, and the bottom play button. It follows the player's changes and, when it
 * has @Subscribe methods, EventBus events while it exists.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements XlPlayerService.IChange {
    public VB mView;
    protected ImmersionBar mImmersionBar;
    private ActivityBaseBinding mBaseBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(mBaseBinding.getRoot());
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(isDarkStatusBar()).fitsSystemWindows(isFitSystemWindows())
                .statusBarColor(isFitSystemWindows() ? R.color.white : R.color.transparent).init();
        if (hideHeader()) {
            mBaseBinding.appbar.setVisibility(View.GONE);
        }
        mBaseBinding.headView.backImg.setOnClickListener(v -> onBackPressed());
        mView = ViewBindingUtil.create(getClass(), getLayoutInflater(), mBaseBinding.layoutContainer, false);
        mBaseBinding.layoutContainer.addView(mView.getRoot());
        if (showBottomPlayView()) {
            mBaseBinding.playView.inflate();
        }
        registerEvents(this);
        init();
    }

    protected abstract void init();

    @Override
    protected void onResume() {
        super.onResume();
        if (XlPlayerService.instance != null) {
            XlPlayerService.instance.setChange(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (XlPlayerService.instance != null) {
            XlPlayerService.instance.removeChange(this);
        }
        unregisterEvents(this);
    }

    /** The base layout: header (headView), the subclass's layout (layoutContainer), play button. */
    public ActivityBaseBinding getBinding() {
        return mBaseBinding;
    }

    public boolean showBottomPlayView() {
        return true;
    }

    public boolean hideHeader() {
        return false;
    }

    /** Whether the layout keeps clear of the (white) status bar instead of drawing under it. */
    public boolean isFitSystemWindows() {
        return true;
    }

    public boolean isDarkStatusBar() {
        return true;
    }

    public void setTitle(String title) {
        mBaseBinding.headView.titleTxt.setText(title);
    }

    /** Removes the shadow line under the header. */
    public void hideHeadTitleLine() {
        mBaseBinding.appbar.setOutlineProvider(null);
    }

    public void startActivityNoAnim(Intent intent) {
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public <T extends ViewModel> T bindViewModel(Class<T> cls) {
        return new ViewModelProvider(this).get(cls);
    }

    @Override
    public void onSongChange() {
    }

    @Override
    public void onPosChange(int curTime, int duration) {
    }

    @Override
    public void onStateChange(int state) {
    }

    /** The player refused an item whose rights ended (XlPlayerService): the screen in front says so. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublicTipsEvent event) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                && MyPlayer.getInstance().getCurPlayData() instanceof AlbumInfoBean.AlbumSongInfo) {
            String end = ((AlbumInfoBean.AlbumSongInfo) MyPlayer.getInstance().getCurPlayData()).getExpireEnd();
            DownloadCompleteFragment.showDialogPublishOver(this, MyPlayer.getInstance().getPlayListData().getAlbumName(),
                    end == null ? 0 : TimerUtils.getLongTime(end, "yyyy-MM-dd HH:mm:ss"), true);
        }
    }

    /** The player refused to play on mobile data (XlPlayerService): the screen in front asks first. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkEvent event) {
        if (event.getType() == 3 && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            FlowRemindDialog.mobileCheckAction(this, R.style.remind_DialogTheme, FlowRemindDialog.TYPE_PLAY, () -> MyPlayer.getInstance().play());
        }
    }

    /** Subscribes the screen to EventBus if it has @Subscribe methods. */
    static void registerEvents(Object subscriber) {
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException noSubscribeMethods) {
            // nothing to deliver to it
        }
    }

    static void unregisterEvents(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
