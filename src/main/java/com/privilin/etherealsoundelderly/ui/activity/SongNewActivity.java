/*
 * Drives the full-screen now-playing page for album and program audio. It mirrors MyPlayer's
 * current item, position and state into the seek bar, play button and logo, and lets the user
 * seek, switch mode or quality, step tracks and subscribe. onResume and onSongChange refresh the
 * page, fetching song, album or program detail through AlbumViewModel when the album or song id
 * differs from the cached lastAlbumId and lastSongId. A Palette swatch from each loaded logo sets
 * color_bg, which tints the header, the top bar and the cover gradient. Clicks pass an inline
 * SingleClick check and subscribing passes CheckLoginAspect, both using AspectJ join points
 * prepared in the static initializer.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.core.widget.NestedScrollView;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.CheckLogin;
import com.privilin.etherealsoundelderly.annotation.CheckLoginAspect;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.annotation.SingleClickAspect;
import com.privilin.etherealsoundelderly.annotation.XClickUtil;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivitySongnewBinding;
import com.privilin.etherealsoundelderly.db.DownloadTask;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.event.AlbumDetailEvent;
import com.privilin.etherealsoundelderly.event.PayRemindVoiceEvent;
import com.privilin.etherealsoundelderly.event.SubscribeEvent;
import com.privilin.etherealsoundelderly.model.AnchorpersonListEntity;
import com.privilin.etherealsoundelderly.model.AnchorsListBean;
import com.privilin.etherealsoundelderly.model.BaseListBean;
import com.privilin.etherealsoundelderly.model.RecommendListBean;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.album.AtypeInfo;
import com.privilin.etherealsoundelderly.model.album.SongInfoBean;
import com.privilin.etherealsoundelderly.model.play.RecProgramBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.StopPlayManager;
import com.privilin.etherealsoundelderly.play.engine.AlbumPlayListData;
import com.privilin.etherealsoundelderly.play.engine.DataConvertUtils;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.adapter.RAdapter;
import com.privilin.etherealsoundelderly.ui.dialog.MusicQualityDialog;
import com.privilin.etherealsoundelderly.ui.fragment.DownloadCompleteFragment;
import com.privilin.etherealsoundelderly.ui.view.FlowRemindDialog;
import com.privilin.etherealsoundelderly.ui.view.IndicatorSeekBar;
import com.privilin.etherealsoundelderly.ui.view.like.SuperPraiseAction;
import com.privilin.etherealsoundelderly.ui.view.like.SuperPraiseView;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.AboutPayUtils;
import com.privilin.etherealsoundelderly.utils.AnimationUtil;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.etherealsoundelderly.utils.NetWorkUtil;
import com.privilin.etherealsoundelderly.utils.PlayerUtil;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.etherealsoundelderly.utils.ViewUtil;
import com.privilin.etherealsoundelderly.viewmodel.AlbumViewModel;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.GlideApp;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.data.MmkvManager;
import com.privilin.library.data.SongMmKv;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.GlideUtils;
import com.privilin.library.util.YLog;
import com.privilin.library.util.YToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * init() reads mView straight away, so the binding for this layout must exist by the time it runs.
 */
@LayoutId(R.layout.activity_songnew)
public class SongNewActivity extends BaseActivity<ActivitySongnewBinding> implements View.OnClickListener, SuperPraiseAction {

    private static final String TAG = "SongNewActivity";
    /**
     * Static join point descriptions for onClick and favouriteSong, filled once by ajc$preClinit
     * from the static block and reused on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    /**
     * Album and song ids last shown; onSongChange compares the player's ids against them so detail
     * requests run only on a change, and an empty value forces the next refresh.
     */
    private String lastAlbumId = "";
    private String lastSongId = "";
    private String str_des_click = "";
    private String[] titleList;
    private Context context;
    private RAdapter adapter;
    /**
     * Fallback background read once from the application resources at construction; color_bg
     * starts at it and returns to it whenever there is no usable logo or no swatch.
     */
    private int default_color = CntCenteApp.getContext().getResources().getColor(R.color.song_default_color);
    private int color_bg = default_color;
    private SongInfoBean.SongInfo curSongInfo;
    private AlbumViewModel mAlbumVM;
    private List<BaseListBean> bottomList = new ArrayList<>();
    private AnchorsListBean anchorsListBean = null;
    private RecommendListBean recommendListBean;
    /**
     * The player's current item, reread in updateSongInfo and after each song info fetch;
     * favouriteSong reads its data type, so it must be set before the subscribe button is used.
     */
    private AlbumInfoBean.AlbumSongInfo playSongInfo;
    private boolean needReRefreshRecAlbum = false;
    /**
     * Pixel offsets measured lazily by the scroll listener; -1 means not measured yet, and each is
     * taken once after the list has children.
     */
    int top_anchor = -1;
    int top_comment = -1;
    int top_album_detail = -1;
    int top_list = -1;
    /**
     * True while the user drags the seek bar, so onPosChange stops overwriting the thumb with
     * player updates until the drag ends.
     */
    public boolean isFromUser = false;
    private boolean tab_user_change = false;
    public SuperPraiseView mSuperPraiseView;
    /**
     * Resource type sent with subscribe requests: favouriteSong sets it to 8 when the playing item
     * has data type 1, otherwise 3, before each request.
     */
    private int mReourceType = 3;
    /**
     * Album detail received through AlbumDetailEvent or SubscribeEvent; while it stays null, a
     * successful song info fetch also requests the album detail.
     */
    private AlbumInfoBean infoBean = null;
    private UserViewModel mUserVM;

    static {
        ajc$preClinit();
    }

    //切面连接点
    private static void ajc$preClinit() {
        // Builds the static parts once per class load; the signatures describe the public
        // onClick(View) and favouriteSong() methods, and the numeric arguments are passed as
        // given.
        Factory factory = new Factory("SongNewActivity.java", SongNewActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.privilin.etherealsoundelderly.ui.activity.SongNewActivity", "android.view.View", "view", "", "void"), 229);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "favouriteSong",
                "com.privilin.etherealsoundelderly.ui.activity.SongNewActivity", "", "", "", "void"), 564);
    }

    @Override
    protected void init() {
        // Kept as the Context used by the list layout manager, the adapter and the jump helpers.
        context = this;
        // Pads the top bar, the sticky tab and the centre panel by the status bar height so their
        // content starts below the status bar.
        mView.playSongTop.setPadding(0, CommUtils.getStatusBarHeight(SongNewActivity.this), 0, 0);
        mView.rlTab1.setPadding(0, CommUtils.getStatusBarHeight(SongNewActivity.this), 0, 0);
        mView.centerLayout.setPadding(0, CommUtils.getStatusBarHeight(this), 0, 0);
        getBinding().getRoot().setBackgroundColor(Color.TRANSPARENT);
        mAlbumVM = bindViewModel(AlbumViewModel.class);
        mUserVM = bindViewModel(UserViewModel.class);
        titleList = new String[]{getString(R.string.details_title), getString(R.string.main_creator), getString(R.string.reply_text)};
        // Registered here and removed in onDestroy, so the countdown callback is dropped when the
        // page is destroyed.
        StopPlayManager.getInstance().addListener(stopPlayUICallback);
        mView.playSongMore.setOnClickListener(this);
        mView.playSongMore1.setOnClickListener(this);
        mView.playSongBack.setOnClickListener(this);
        mView.playSongBack1.setOnClickListener(this);
        mView.playCenterLayout.ibtnHd.setOnClickListener(this);
        mView.playCenterLayout.ibtnRate.setOnClickListener(this);
        mView.playCenterLayout.ivPlayMode.setOnClickListener(this);
        mView.playCenterLayout.tvPlayMode.setOnClickListener(this);
        mView.playCenterLayout.ivBack15s.setOnClickListener(this);
        mView.playCenterLayout.ivForward15s.setOnClickListener(this);
        mView.playSongAlarm.setOnClickListener(this);
        mView.playSongPrevious.setOnClickListener(this);
        mView.playSongNext.setOnClickListener(this);
        mView.playImg.setOnClickListener(this);
        mView.btnPlay.setOnClickListener(this);
        mView.playSongList.setOnClickListener(this);
        // Fills the title from the player first, then the centre logo from the current item,
        // falling back to the album logo.
        updateSongInfo();
        updateCenterLogo(MyPlayer.getInstance().getCurPlayData().getLogo(), MyPlayer.getInstance().getPlayListData().getAlbumLogo());
        // -1 marks the subscribe state as unknown; favouriteSong ignores taps until initSubState
        // replaces it with 0 or 1.
        mView.btnOrder.setTag("-1");
        initAlbumBar();
        initSubState();
        mView.btnOrder.setOnClickListener(this);
        mView.rlAlbumDetails.setOnClickListener(this);
        // initList creates the adapter, which the scroll listener and every updateBottomList call
        // dereference, so it has to run here before any of them.
        initList();
        initSeekBar();
        initScrollview();
        // Overlay for the praise burst animation, added to the content root so it can draw above
        // the page's views; configured with 8 emojis and a duration of 800.
        mSuperPraiseView = new SuperPraiseView(this);
        mSuperPraiseView.setEmojiCount(8);
        mSuperPraiseView.setDuration(800);
        ((ViewGroup) findViewById(android.R.id.content)).addView(mSuperPraiseView);
        // The header's back image closes the page through finish, so the slide-out exit animation
        // applies.
        getBinding().headView.backImg.setOnClickListener(v -> finish());
    }

    @Subscribe
    public void onEvent(AlbumDetailEvent event) {
        if (event.infoBean != null) {
            this.infoBean = event.infoBean;
            initAlbumBar(event.infoBean);
            initSubState(UserManager.getInstance().isLogin() && infoBean.getIsSubscribe() == 1);
        }
    }

    @Subscribe
    public void onEvent(SubscribeEvent event) {
        String lastAlbumColumnID = getPlayListData().getAlbumInfo().getColumnId();
        if (event.infoBean != null && lastAlbumColumnID.equals(event.infoBean.getColumnId())) {
            this.infoBean = event.infoBean;
            initAlbumBar(event.infoBean);
            getPlayListData().getAlbumInfo().setIsSubscribe(this.infoBean.getIsSubscribe());
            getPlayListData().getAlbumInfo().setSubscribeNum(this.infoBean.getSubscribeNum());
            initSubState(UserManager.getInstance().isLogin() && infoBean.getIsSubscribe() == 1);
        }
    }

    /**
     * Seeks the player to newPosition on the seek bar's scale. On a mobile network, with the
     * mobile_play preference off and the current item not downloaded, the seek waits for the flow
     * reminder dialog's callback; otherwise it runs at once. Both paths restart the 5000 ms
     * auto-hide of the control panel, removing any pending one first so only one is queued.
     */
    private void checkMobilePlay(final int newPosition) {
        String netType = NetWorkUtil.GetNetworkType(this);
        boolean mobilePlay = MmkvManager.get("mobile_play", false);
        if (netType.equals("MOBILE") && !mobilePlay && !PlayerUtil.isDownloaded(MyPlayer.getInstance().getCurPlayData().getId())) {
            FlowRemindDialog.mobileCheckAction(this, R.style.remind_DialogTheme, 2, new FlowRemindDialog.SetFlowRemindDialogListener() {

                @Override
                public void onDoCallBack() {
                    //记住选择后 延迟执行计时
                    mView.playCenterLayout.rlPlayControl.removeCallbacks(mTimerCloseRuuable);
                    mView.playCenterLayout.rlPlayControl.postDelayed(mTimerCloseRuuable, 5000);
                    MyPlayer.getInstance().mSeekTo(newPosition, mView.indicatorSeekBar.getMax());
                }
            });
        } else {
            //记住选择后 延迟执行计时
            mView.playCenterLayout.rlPlayControl.removeCallbacks(mTimerCloseRuuable);
            mView.playCenterLayout.rlPlayControl.postDelayed(mTimerCloseRuuable, 5000);
            MyPlayer.getInstance().mSeekTo(newPosition, mView.indicatorSeekBar.getMax());
        }

    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Builds the execution join point for this click and hands it to the SingleClick advice
        // below instead of running the handler directly.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, point, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    //防止同一个View被快速重复点击
    private static final void onClick_aroundBody1$advice(SongNewActivity activity, View v, JoinPoint point,
                                                         SingleClickAspect aspect, ProceedingJoinPoint joinPoint) {
        // Takes the first View argument as the clicked view; without one, or without the
        // SingleClick annotation on the method, the click is dropped. XClickUtil judges from the
        // view and the annotation's value whether this is a fast repeat, and only a non-repeat
        // runs the handler.
        View clickedView = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (clickedView == null) return;
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)) return;
        if (!XClickUtil.isFastDoubleClick(clickedView, method.getAnnotation(SingleClick.class).value())) {
            onClick_aroundBody0(activity, v, joinPoint);
        }
    }

    /**
     * Dispatches by view id; the more buttons only run the publishOver check, and ids not listed
     * fall through to nothing.
     */
    private static final void onClick_aroundBody0(SongNewActivity activity, View v, JoinPoint point) {
        int id = v.getId();
        switch (id) {
            case R.id.play_song_back:
            case R.id.play_song_back1:
                activity.finish();
                break;
            case R.id.play_song_more1:
            case R.id.play_song_more:
                if (activity.publishOver()) return;
                break;
            case R.id.iv_back_15s:
                // Steps back 10 progress units, clamped at 0: progress 7 seeks to 0, progress 50
                // to 40.
                int pos = activity.mView.indicatorSeekBar.getProgress() - 10;
                activity.checkMobilePlay(pos >= 0 ? pos : 0);
                break;
            case R.id.iv_forward_15s:
                // Steps forward 10 units, clamped at the bar's max: with max 300, progress 295
                // seeks to 300.
                int pos2 = activity.mView.indicatorSeekBar.getProgress() + 10;
                pos2 = pos2 > activity.mView.indicatorSeekBar.getMax() ? activity.mView.indicatorSeekBar.getMax() : pos2;
                activity.checkMobilePlay(pos2);
                break;
            case R.id.ibtn_hd:
                // After the quality dialog calls back, the icon is redrawn from the stored quality
                // (0 shows the non-HQ icon) and playback resumes if it was not playing.
                MusicQualityDialog.show(activity, () -> {
                    int quality = MyPlayer.getInstance().getQuality(activity);
                    activity.mView.playCenterLayout.ibtnHd.setImageResource(quality == 0 ? R.drawable.music_quality_unhq : R.drawable.music_quality_hq);
                    if (!MyPlayer.getInstance().isPlaying()) {
                        MyPlayer.getInstance().resume();
                    }
                });
                break;
            case R.id.ibtn_rate:
                // Toggles between logo and control panel: a visible logo means the panel is
                // hidden, so it is shown, and otherwise it is hidden.
                if (activity.mView.playCenterLayout.rlLogo.getVisibility() == View.VISIBLE) {
                    activity.showPlayControlView();
                } else {
                    activity.hidePlayControlView();
                }
                break;
            case R.id.iv_play_mode:
            case R.id.tv_play_mode:
                // Cycles the mode in the player, redraws the mode icon and labels, and restarts
                // the 5000 ms auto-hide so the panel stays while the user keeps choosing.
                MyPlayer.getInstance().changePlayMode();
                activity.updatePlayMode();
                //记住用户选择后 延迟执行计时
                activity.mView.playCenterLayout.rlPlayControl.removeCallbacks(activity.mTimerCloseRuuable);
                activity.mView.playCenterLayout.rlPlayControl.postDelayed(activity.mTimerCloseRuuable, 5000);
                break;
            case R.id.play_song_alarm:
                JumpUtil.jumpAlarmStopActivity(activity);
                break;
            case R.id.btn_order:
                // An expired item shows the publish-over dialog instead of subscribing.
                if (activity.publishOver()) return;
                activity.favouriteSong();
                break;
            case R.id.btn_Play:
            case R.id.play_img:
                if (MyPlayer.getInstance().isPlaying()) {
                    MyPlayer.getInstance().mPause();
                } else {
                    MyPlayer.getInstance().play();
                }
                break;
            case R.id.play_song_previous:
                // A false result from playPre or playNext is reported with the matching
                // no-previous or no-next toast.
                if (!MyPlayer.getInstance().playPre()) {
                    YToast.shortToast(activity, R.string.no_front_song);
                }
                break;
            case R.id.play_song_next:
                if (!MyPlayer.getInstance().playNext()) {
                    YToast.shortToast(activity, R.string.no_next_song);
                }
                break;
            case R.id.play_song_list:
                // The song list is opened with a flag from PlayerUtil.isNeedPayAlbum over the
                // album's pay, expiry and VIP fields, plus the current item id.
                boolean isSubscribeAlbum = false;
                if (activity.getPlayListData().getAlbumInfo() != null && activity.getPlayListData() != null) {
                    AlbumInfoBean albumInfo = activity.getPlayListData().getAlbumInfo();
                    isSubscribeAlbum = PlayerUtil.isNeedPayAlbum(albumInfo.getNeedPay(), albumInfo.getIsExpired(), albumInfo.getIsVip());
                }
                JumpUtil.jumpSongList(activity, isSubscribeAlbum, MyPlayer.getInstance().getCurPlayData().getId());
                break;
            case R.id.rl_album_details:
                // Play type 3 takes the column id from the current item and picks program or album
                // detail by isColumnPlay; other play types take it from the play list's album and
                // pick program detail when its data type is 1.
                AlbumPlayListData dataAlbum = activity.getPlayListData();
                if (MyPlayer.getInstance().getPlayListData().getPlay_type() == 3) {
                    if (MyPlayer.getInstance().isColumnPlay()) {
                        JumpUtil.jumpProgramDetail(activity.context, activity.getPlayListData().getCurPlayData().getColumnId(), "25010", false);
                    } else {
                        JumpUtil.jumpAlbum(activity.context, activity.getPlayListData().getCurPlayData().getColumnId(), "25010", false);
                    }
                } else {
                    if (dataAlbum.getAlbumInfo().getDataType() == 1) {
                        JumpUtil.jumpProgramDetail(activity.context, activity.getPlayListData().getAlbumInfo().getColumnId(), "25010", false);
                    } else {
                        JumpUtil.jumpAlbum(activity.context, activity.getPlayListData().getAlbumInfo().getColumnId(), "25010", false);
                    }
                }
                break;
            default:
                break;
        }
    }

    public SongInfoBean.SongInfo getCurSongInfo() {
        return curSongInfo;
    }

    public void initScrollview() {
        // Drives the header on scroll: it measures section offsets once, shows the sticky tab
        // after scrolling down past the album details row and hides it after scrolling back above,
        // and while the tab is hidden fades the top bar in over the first 80 dp.
        mView.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // 80 dp in pixels; at a density of 2 this is 160.
            int limit_top = Util.dip2px(context, 80);
            boolean isShowTab = false;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Nothing is measured or changed until the list has laid out children.
                if (mView.recyclerView.getChildCount() <= 0) return;
                if (top_list == -1) {
                    top_list = mView.recyclerView.getTop();
                    if (top_list != -1) {
                        // The list offset is moved up by 104 dp (50 + 54).
                        top_list = top_list - Util.dip2px(v.getContext(), 50 + 54);
                    }
                }
                if (top_list != -1 && top_anchor == -1) {
                    // Scans adapter positions for item type 11, the anchor bean built in
                    // initAnchorList, and type 2, reading the top of the child at the same index;
                    // an index past the attached children gives null and is skipped.
                    for (int index = 0; index < adapter.getItemCount(); index++) {
                        int type = adapter.getItemViewType(index);
                        if (type == 11) {
                            View anchor = mView.recyclerView.getChildAt(index);
                            if (anchor != null) {
                                top_anchor = anchor.getTop();
                            }
                        } else if (type == 2) {
                            View comment = mView.recyclerView.getChildAt(index);
                            if (comment != null) {
                                top_comment = comment.getTop();
                            }
                        }
                    }
                }
                if (top_album_detail == -1) {
                    top_album_detail = mView.rlAlbumDetails.getTop();
                    YLog.d("onScrollChange top_album_detail " + top_album_detail);
                    if (top_album_detail != -1) {
                        // The tab threshold sits 80 dp (30 + 50) above the album details row.
                        top_album_detail = top_album_detail - Util.dip2px(v.getContext(), 30 + 50);
                    }
                }

                if (top_album_detail != -1) {
                    // Direction comes from comparing old and new scrollY; isShowTab makes show and
                    // hide each fire once per crossing instead of on every scroll event.
                    boolean isScroll2Top = oldScrollY > scrollY;
                    YLog.d("onScrollChange isScroll2Top " + isScroll2Top + "--" + scrollY + "--" + oldScrollY);
                    if (isScroll2Top) {
                        if (isShowTab && scrollY < top_album_detail) {
                            hideTopTab();
                            isShowTab = false;
                        }
                    } else {
                        if (!isShowTab && scrollY > top_album_detail) {
                            showTopTab();
                            isShowTab = true;
                        }
                    }
                }

                if (!isShowTab) {
                    if (scrollY <= limit_top) {
                        // Maps scroll distance to a 0..255 level: with limit_top 160 px, scrollY
                        // 80 gives 80 * 255 / 160 = 127; past the limit it pins at 255, and
                        // updateTopBarTrans skips repeats.
                        updateTopBarTrans(scrollY * 255 / limit_top);
                    } else {
                        if (last_TopBar_trans != 255)
                            updateTopBarTrans(255);
                    }
                }

                tab_user_change = false;
            }
        });

    }

    /**
     * Last top bar alpha level applied; 0 draws the bar transparent.
     */
    private int last_TopBar_trans = 0;

    /**
     * Redraws only when the level changes, so repeated scroll events at the same level cost
     * nothing.
     */
    private void updateTopBarTrans(int trans) {
        if (last_TopBar_trans != trans) {
            last_TopBar_trans = trans;
            updateTopBarColor();
        }
    }

    private void showTopTab() {
        mView.rlTab1.setVisibility(View.VISIBLE);
        // Switches the status bar to dark font while the tab is visible; hideTopTab switches it
        // back.
        mImmersionBar.statusBarDarkFont(true).init();
    }


    private void hideTopTab() {
        mView.rlTab1.setVisibility(View.GONE);
        mImmersionBar.statusBarDarkFont(false).init();
    }

    private void initSeekBar() {
        // Restores the saved position and length from SongMmKv only when the saved song id equals
        // the current item's, so another song's position is not shown.
        String playSongId = SongMmKv.get("play_songid", "");
        if (getPlayListData().getCurPlayData() != null && playSongId != null && playSongId.equals(getPlayListData().getCurPlayData().getId())) {
            int total = SongMmKv.get("play_total", 0);
            int pos = SongMmKv.get("play_pos", 0);
            onPosChange(pos, total);
        }

        // Looks up the current item's download task by item id and the album's column id to pick
        // the download icon; skipped when DownloadService.mInstance is null or the item has no id.
        if (DownloadService.mInstance != null && getPlayListData().getCurPlayData() != null && !TextUtils.isEmpty(getPlayListData().getCurPlayData().getId())) {
            DownloadTask task = DownloadService.mInstance.getTask(getPlayListData().getCurPlayData().getId(), getPlayListData().getAlbumInfo().getColumnId());
            handleTaskChangeEvent(task);
        }

        mView.indicatorSeekBar.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public String getProgressText(int progress) {
                // Each time the indicator asks for its label, the centre panel's progress text is
                // refreshed if the panel is visible; the label is progress/max formatted by
                // TimerUtils.intToTime.
                if (mView.playCenterLayout.rlPlayControl.getVisibility() == View.VISIBLE)
                    updatePlayProgressTv();
                String align = TimerUtils.intToTime(progress) + "/" + TimerUtils.intToTime(mView.indicatorSeekBar.getMax());
                return align;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mView.indicatorSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For play type 2448, a user drag to 120 or beyond on a song that AboutPayUtils
                // says must be bought and whose listen type is 1 is held at 120, so the trial
                // cannot be scrubbed past that mark.
                if (MyPlayer.getInstance().getPlayType() == 2448) {
                    AlbumInfoBean.AlbumSongInfo songInfo = getPlayListData().getCurPlayData();
                    if (fromUser && progress >= 120) {
                        if (songInfo != null && AboutPayUtils.isNeedBuySong(songInfo, UserManager.getInstance().isVip()) && songInfo.getListenType() == 1) {
                            seekBar.setProgress(120);
                        }
                    }
                    if (fromUser) {
                        updatePlayProgressTv();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isFromUser = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the released position on the bar's scale; then, if a paid trial item
                // was left at 120 or more and the player service exists with a state other than 1,
                // pauses and posts a PayRemindVoiceEvent of type 1. Clearing isFromUser last lets
                // onPosChange resume updating the bar.
                AlbumInfoBean.AlbumSongInfo songInfo = getPlayListData().getCurPlayData();
                int progress = mView.indicatorSeekBar.getProgress();
                int total = mView.indicatorSeekBar.getMax();
                MyPlayer.getInstance().mSeekTo(progress, total);
                YLog.p("progress===" + progress + "--total--" + total);
                //试听超过时长时暂停并提示付费
                if (songInfo != null && AboutPayUtils.isNeedBuySong(songInfo, UserManager.getInstance().isVip()) && songInfo.getListenType() == 1
                        && seekBar.getProgress() >= 120
                        && XlPlayerService.instance != null && XlPlayerService.instance.getState() != 1) {
                    MyPlayer.getInstance().mPause();
                    PayRemindVoiceEvent payRemindVoiceEvent = new PayRemindVoiceEvent();
                    payRemindVoiceEvent.setType(1);
                    EventBus.getDefault().post(payRemindVoiceEvent);
                    YLog.d("SongNewActivity sendPayEvent5");
                }
                isFromUser = false;
            }
        });
    }

    //下载状态
    public void handleTaskChangeEvent(DownloadTask taskObj) {
        // States 1, 2 and 3 show the progress view; state 4 shows the completed icon; null or any
        // other state shows the grey download icon with tag 0, while the first two branches tag
        // the button -1.
        if (taskObj != null && (taskObj.getState() == 1 || taskObj.getState() == 2 || taskObj.getState() == 3)) {
            mView.playSongDownloadProgress.setVisibility(View.VISIBLE);
            mView.playSongDownload.setVisibility(View.GONE);
            mView.playSongDownload.setTag("-1");
        } else if (taskObj != null && taskObj.getState() == 4) {
            mView.playSongDownloadProgress.setVisibility(View.GONE);
            mView.playSongDownload.setVisibility(View.VISIBLE);
            mView.playSongDownload.setTag("-1");
            mView.playSongDownload.setImageResource(R.drawable.ic_download_complete);
        } else {
            mView.playSongDownloadProgress.setVisibility(View.GONE);
            mView.playSongDownload.setVisibility(View.VISIBLE);
            mView.playSongDownload.setTag("0");
            mView.playSongDownload.setImageDrawable(ViewUtil.tintGray(getResources().getDrawable(R.drawable.ic_download_black)));
        }
    }


    private void initList() {
        // The layout manager and adapter are built only once, with anchors prepared before the
        // adapter is created over bottomList; later calls only refresh the recommendations.
        if (adapter == null) {
            mView.recyclerView.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public int computeVerticalScrollOffset(RecyclerView.State state) {
                    int scrollY = super.computeVerticalScrollOffset(state);
                    return scrollY;
                }
            });
            // Nested scrolling is off so the outer NestedScrollView does the scrolling that drives
            // the header listener.
            mView.recyclerView.setNestedScrollingEnabled(false);
            mView.recyclerView.setHasFixedSize(true);
            mView.recyclerView.setFocusable(false);
            initAnchorList();
            adapter = new RAdapter(context, bottomList);
            mView.recyclerView.setAdapter(adapter);
        }

        // Recommendations are requested only when the current play list's data type is 0; the cast
        // expects the player's current play list data to be an AlbumInfoBean.
        if (((AlbumInfoBean) MyPlayer.getInstance().getCurPlayListData()).getDataType() == 0)
            initRecAlbum();
    }

    //播放数据专辑订阅状态发生变化
    final void updateCurrentPlayData(boolean songIssubscribe) {
        // The play list's album flag changes only when it is the album recorded in lastAlbumId;
        // the SubscribeEvent is posted either way, so onEvent here and other listeners resync.
        String currentID = getPlayListData().getAlbumInfo().getColumnId();
        if (currentID.equals(lastAlbumId)) {
            getPlayListData().getAlbumInfo().setIsSubscribe(songIssubscribe ? 1 : 0);
        }
        EventBus.getDefault().post(new SubscribeEvent(getPlayListData().getAlbumInfo()));
    }

    //收藏
    @CheckLogin
    public void favouriteSong() {
        // Wraps the real body in a closure and passes it to CheckLoginAspect.checkLogin, which
        // decides whether to proceed; the numeric flag is passed as given. Any Throwable, checked
        // or not, is rethrown unchanged through rethrow$.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] args = {this, point};
            aspect.checkLogin(new SongNewActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void favouriteSong_aroundBody2(SongNewActivity activity, JoinPoint point) {
        // The target column id normally comes from the play list's album; play type 3 takes it
        // from the current item instead.
        String columnId = activity.getPlayListData().getAlbumInfo().getColumnId();
        if (activity.getPlayListData().getPlay_type() == 3) {
            columnId = ((AlbumInfoBean.AlbumSongInfo) MyPlayer.getInstance().getCurPlayData()).getColumnId();
        }
        // playSongInfo must already be set by updateSongInfo or a song info fetch before this line
        // runs.
        activity.mReourceType = activity.playSongInfo.getDataType() == 1 ? 8 : 3;
        // The button tag carries the state: 0 subscribes, 1 unsubscribes, and -1 or any other tag
        // does nothing. On success the icon, tag, the user's subscription count and the play list
        // flag all flip; on error only the server's description is toasted.
        if ("0".equals(activity.mView.btnOrder.getTag())) {
            activity.mUserVM.addSubscribe(columnId, String.valueOf(activity.mReourceType)).observe(activity, new HttpCallBack<AppBaseBean>() {
                @Override
                public void onSuccess(AppBaseBean bean) {
                    activity.mView.btnOrder.setImageResource(R.drawable.ic_subscribe_remove);
                    activity.mView.btnOrder.setTag("1");
                    YToast.shortToast(activity, R.string.subscribe_success);
                    UserManager.getInstance().getUserBean().subscribAlbumnum(true);
                    activity.updateCurrentPlayData(true);
                }

                @Override
                public void onError(AppBaseBean bean) {
                    super.onError(bean);
                    YToast.shortToast(activity, bean.getDes());
                }
            });
        } else if ("1".equals(activity.mView.btnOrder.getTag())) {
            activity.mUserVM.removeSubscribe(columnId, String.valueOf(activity.mReourceType)).observe(activity, new HttpCallBack<AppBaseBean>() {
                @Override
                public void onSuccess(AppBaseBean bean) {
                    activity.mView.btnOrder.setImageResource(R.drawable.ic_subscribe_add);
                    activity.mView.btnOrder.setTag("0");
                    YToast.shortToast(activity, R.string.cancel_subscribe_success);
                    UserManager.getInstance().getUserBean().subscribAlbumnum(false);
                    activity.updateCurrentPlayData(false);
                }

                @Override
                public void onError(AppBaseBean bean) {
                    super.onError(bean);
                    YToast.shortToast(activity, bean.getDes());
                }
            });
        }
    }

    public boolean publishOver() {
        // Returns true, after showing the publish-over dialog, when the fetched song info marks
        // the item as over; its expiry end is parsed with pattern yyyy-MM-dd HH:mm:ss into a
        // timestamp for the dialog. With no current item or no song info it returns false and the
        // caller proceeds.
        AlbumInfoBean.AlbumSongInfo songInfo = (AlbumInfoBean.AlbumSongInfo) MyPlayer.getInstance().getCurPlayData();
        if (songInfo != null && curSongInfo != null) {
            if (curSongInfo.isPublicOver()) {//专辑或者直播已过期
                String date = curSongInfo.getExpireEnd();
                long timestamp = TimerUtils.getLongTime(date, "yyyy-MM-dd HH:mm:ss");
                DownloadCompleteFragment.showDialogPublishOver(this, curSongInfo.getColumnName(), timestamp, true);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page needs album play list data and a current item; without them it closes instead
        // of drawing.
        if (getPlayListData() == null || getPlayListData().getCurPlayData() == null) {
            finish();
            return;
        }
        // Runs on every resume, but the id checks inside keep it from refetching when nothing
        // changed.
        onSongChange();
        updatePlayMode();
        int quality = MyPlayer.getInstance().getQuality(this);
        mView.playCenterLayout.ibtnHd.setImageResource(quality == 0 ? R.drawable.music_quality_unhq : R.drawable.music_quality_hq);
    }

    public void updatePlayMode() {
        // Modes 0 to 3 each set their own icon, tinted white, and two labels; any other value
        // leaves the previous look.
        final int mode = MyPlayer.getInstance().getPlayMode();
        if (mode == 0) {
            mView.playCenterLayout.ivPlayMode.setImageResource(R.drawable.ic_play_mode0);
            mView.playCenterLayout.ivPlayMode.setColorFilter(Color.WHITE);
            mView.playCenterLayout.tvPlayMode.setText(R.string.play_in_order2);
            mView.playCenterLayout.tvPlayModeTibet.setText(R.string.play_in_order2_tibet);
        } else if (mode == 1) {
            mView.playCenterLayout.ivPlayMode.setImageResource(R.drawable.ic_play_mode1);
            mView.playCenterLayout.ivPlayMode.setColorFilter(Color.WHITE);
            mView.playCenterLayout.tvPlayMode.setText(R.string.single_cycle2);
            mView.playCenterLayout.tvPlayModeTibet.setText(R.string.single_cycle2_tibet);
        } else if (mode == 2) {
            mView.playCenterLayout.ivPlayMode.setImageResource(R.drawable.ic_play_mode2);
            mView.playCenterLayout.ivPlayMode.setColorFilter(Color.WHITE);
            mView.playCenterLayout.tvPlayMode.setText(R.string.list_loop2);
            mView.playCenterLayout.tvPlayModeTibet.setText(R.string.list_loop2_tibet);
        } else if (mode == 3) {
            mView.playCenterLayout.ivPlayMode.setImageResource(R.drawable.ic_play_mode3);
            mView.playCenterLayout.ivPlayMode.setColorFilter(Color.WHITE);
            mView.playCenterLayout.tvPlayMode.setText(R.string.random_play);
            mView.playCenterLayout.tvPlayModeTibet.setText(R.string.random_play_tibet);
        }
    }

    @Override
    public void onSongChange() {
        super.onSongChange();
        // Only play type 2448 is shown here; any other type closes the page.
        if (MyPlayer.getInstance().getPlayType() != 2448) {
            finish();
            return;
        }
        // A song change collapses the control panel back to the logo.
        hidePlayControlView();
        String albumID = MyPlayer.getInstance().getCurPlayAlbumID();
        // Album-level data (recommendations and anchors) reloads only when the album id changes,
        // song info only when the song id changes.
        if (!TextUtils.equals(albumID, lastAlbumId)) {
            lastAlbumId = albumID;
            initRecAlbum();
            initAnchorList();
        }
        String songId = MyPlayer.getInstance().getCurPlayData().getId();
        if (!TextUtils.equals(songId, lastSongId)) {
            lastSongId = songId;
            updateSongInfo();
            getSongInfo();
        }
    }

    //根据songid获取歌曲信息和播放logo
    private void getSongInfo() {
        // Column play redraws the title locally and fetches program detail by item id, taking the
        // column id from the current item for play type 3 or from the play list otherwise;
        // anything else fetches song info for lastSongId.
        AlbumInfoBean albumInfoBean = (AlbumInfoBean) MyPlayer.getInstance().getCurPlayListData();
        if (MyPlayer.getInstance().isColumnPlay()) {
            updateSongInfo();
            if (getPlayListData().getPlay_type() == 3) {
                AlbumInfoBean.AlbumSongInfo songInfo = (AlbumInfoBean.AlbumSongInfo) MyPlayer.getInstance().getCurPlayData();
                getProgramXQ(getPlayListData().getCurPlayData().getId(), songInfo.getColumnId());
            } else {
                getProgramXQ(getPlayListData().getCurPlayData().getId(), albumInfoBean.getColumnId());
            }
        } else {
            mAlbumVM.getSongInfo(lastSongId, "25010").observe(this, new HttpCallBack<SongInfoBean>() {
                @Override
                public void onSuccess(SongInfoBean bean) {

                    SongInfoBean.SongInfo songInfo = bean.getSongInfo();
                    if (songInfo == null) return;
                    // Keeps the fetched info for publishOver and copies its expiry and column name
                    // into the playing item.
                    curSongInfo = songInfo;

                    playSongInfo = (AlbumInfoBean.AlbumSongInfo) MyPlayer.getInstance().getCurPlayData();
                    if (playSongInfo != null) {
                        playSongInfo.setExpire(curSongInfo.getExpire());
                        playSongInfo.setColumnName(curSongInfo.getColumnName());
                    }
                    // Album detail is requested only when no AlbumDetailEvent or SubscribeEvent
                    // has supplied it yet.
                    if (infoBean == null) {
                        getSongListXQ(songInfo.getId(), songInfo.getColumnId());
                    }
                    mView.playSongName.setText(songInfo.getName());
                    if (playSongInfo != null && !TextUtils.isEmpty(playSongInfo.getTibetanName())) {
                        mView.playSongNameTibet.setText(playSongInfo.getTibetanName());
                    } else {
                        mView.playSongNameTibet.setText("");
                    }

                    StringBuffer anchorNames = new StringBuffer();
                    StringBuffer anchorIds = new StringBuffer();
                    if (songInfo.getAnchorpersonList() != null && songInfo.getAnchorpersonList().size() > 0) {
                        for (int i = 0; i < songInfo.getAnchorpersonList().size(); i++) {
                            if (songInfo.getAnchorpersonList().get(i) != null) {
                                anchorNames.append(songInfo.getAnchorpersonList().get(i).getAnchorpersonName());
                                anchorNames.append(",");
                                anchorIds.append(songInfo.getAnchorpersonList().get(i).getAnchorpersonId());
                                anchorIds.append(",");
                            }
                        }
                    }
                    // Prefers the song's own logo; updateCenterLogo falls back to the column logo.
                    updateCenterLogo(songInfo.getLogoUrl(), songInfo.getColumnLogo());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On failure the logos and title come from the play list's current item; this
                    // cast expects album play list data.
                    AlbumPlayListData data = (AlbumPlayListData) MyPlayer.getInstance().getPlayListData();
                    AlbumInfoBean.AlbumSongInfo currentSongInfo = data.getCurPlayData();
                    updateCenterLogo(currentSongInfo.getLogoUrl(), currentSongInfo.getColumnLogo());
                    GlideUtils.showImg(SongNewActivity.this, mView.ivSmallLogo, currentSongInfo.getColumnLogo(), R.drawable.ic_default_album_play);
                    GlideUtils.showImg(SongNewActivity.this, mView.ivBgLogo, currentSongInfo.getColumnLogo(), R.drawable.ic_default_album_play);
                    mView.tvTitle.setText(currentSongInfo.getColumnName());
                }
            });
        }
    }

    //重新请求歌曲相关信息
    private void getProgramXQ(String songId, String columnId) {
        // Clearing lastSongId makes the next onSongChange treat the same song as new and run
        // updateSongInfo and getSongInfo again.
        lastSongId = "";
        mAlbumVM.getColumnDetail("0", columnId, songId, "25010", 1).observe(this, new HttpCallBack<AlbumInfoBean>() {
            @Override
            public void onSuccess(AlbumInfoBean bean) {
                //节目数据统一标记 dataType 为 1
                bean.setDataType(1);
                if (ListUtils.isValid(bean.getCon()))
                    for (int i = 0; i < bean.getCon().size(); i++) {
                        bean.getCon().get(i).setDataType(1);
                    }
                // An empty program logo falls back to the first item's square cover when there are
                // items.
                if (TextUtils.isEmpty(bean.getLogoUrl())) {
                    if (ListUtils.isValid(bean.getCon()))
                        bean.setLogoUrl(bean.getCon().get(0).getCoverSquare());
                }

                updateCenterLogo(bean.getLogoUrl(), bean.getLogoUrl());

                // Play type 3 only redraws from the fetched bean; other types store it as the play
                // list's album first, so the no-argument initAlbumBar and initSubState read it.
                if (MyPlayer.getInstance().getPlayListData().getPlay_type() == 3) {
                    initAlbumBar(bean);
                    initAnchorList(bean);
                    initRecAlbum(bean);
                    initSubState((UserManager.getInstance().isLogin() && bean.getIsSubscribe() == 1) ? true : false);
                } else {
                    getPlayListData().setAlbumInfo(bean);
                    initAlbumBar();
                    initSubState();
                    initAnchorList(bean);
                    initRecAlbum(bean);
                }
            }
        });

    }

    private void getSongListXQ(final String id, String columnId) {
        mAlbumVM.getAlbumInfo("0", columnId, id, "25010", 1).observe(this, new HttpCallBack<AlbumInfoBean>() {
            @Override
            public void onSuccess(AlbumInfoBean bean) {
                // A null reply and any play type other than 3 leave the page unchanged.
                if (bean == null) return;
                if (MyPlayer.getInstance().getPlayListData().getPlay_type() == 3) {
                    initAlbumBar(bean);
                    initAnchorList(bean);
                    initRecAlbum(bean);
                    initSubState(UserManager.getInstance().isLogin() && bean.getIsSubscribe() == 1);
                }
            }
        });
    }

    void initSubState() {
        // Shows subscribed only for a logged-in user whose album flag is 1; without album info the
        // button keeps its current tag.
        if (getPlayListData().getAlbumInfo() != null) {
            int subStatus = getPlayListData().getAlbumInfo().getIsSubscribe();
            initSubState(UserManager.getInstance().isLogin() && subStatus == 1);
        }
    }

    private void initSubState(boolean isSubstatus) {
        // Tag 1 with the remove icon means subscribed, tag 0 with the add icon means not;
        // favouriteSong reads this tag to pick add or remove.
        if (isSubstatus) {
            mView.btnOrder.setImageResource(R.drawable.ic_subscribe_remove);
            mView.btnOrder.setTag("1");
        } else {
            mView.btnOrder.setImageResource(R.drawable.ic_subscribe_add);
            mView.btnOrder.setTag("0");
        }
    }

    protected void initAlbumBar() {
        // Does nothing when the play list has no album info.
        if (getPlayListData().getAlbumInfo() == null)
            return;
        initAlbumBar(getPlayListData().getAlbumInfo());
    }

    private void initAlbumBar(AlbumInfoBean albumInfo) {
        YLog.d("SongNewActivityinitAlbumBar id " + albumInfo.getColumnId() + " , name " + albumInfo.getColumnName());
        // An empty logo puts the small default image in place and leaves the background logo as it
        // was.
        if (TextUtils.isEmpty(albumInfo.getLogoUrl())) {
            GlideUtils.showImg(this, mView.ivSmallLogo, R.drawable.ic_default_album_play_s);
        } else {
            GlideUtils.showImg(this, mView.ivSmallLogo, albumInfo.getLogoUrl());
            GlideUtils.showImg(this, mView.ivBgLogo, albumInfo.getLogoUrl());
        }
        //在专辑bar显示藏文名
        if (!TextUtils.isEmpty(albumInfo.getTibetanName())) {
            mView.tvTitleTibet.setText(albumInfo.getTibetanName());
        } else {
            mView.tvTitleTibet.setText("");
        }
        mView.tvTitle.setText(albumInfo.getColumnName());
    }

    /**
     * Palette result handler: a swatch that differs from color_bg replaces it and repaints, an
     * equal one is ignored, and no swatch resets to default_color and repaints.
     */
    private Palette.PaletteAsyncListener colorListener = palette -> {
        Palette.Swatch swatch = GlideUtils.getPaletteSwatch(palette);
        if (swatch != null) {
            YLog.d("SongNewActivity colorListener getColor " + swatch.getRgb());
            if (color_bg != swatch.getRgb()) {
                color_bg = swatch.getRgb();
                updateBgColor();
            }
        } else {
            color_bg = default_color;
            updateBgColor();
        }
    };

    /**
     * Picks the item logo, falling back to the column logo; anything not starting with http (case
     * ignored) counts as empty. The last applied URL is kept as a view tag so a repeat call
     * returns early. A missing tag reads as the string null, so a first call with no logo still
     * draws the default image and stores an empty tag.
     */
    private void updateCenterLogo(String logoUrl, String columnLogoUrl) {
        if (isFinishing()) return;
        if (TextUtils.isEmpty(logoUrl)) {
            logoUrl = columnLogoUrl;
        }
        if (TextUtils.isEmpty(logoUrl) || !logoUrl.toLowerCase().startsWith("http")) {
            logoUrl = "";
        }
        Object tagObj = mView.playCenterLayout.oIvLogo.getTag(R.id.oIv_logo);
        String lastLogoStr = "" + tagObj;
        if (TextUtils.equals(lastLogoStr, logoUrl)) {
            return;
        }
        YLog.d("SongNewActivity updateCenterLogo newLogo " + logoUrl);
        if (!TextUtils.isEmpty(logoUrl)) {
            // Loads as a bitmap so Palette can sample it; the tag is set as soon as the load
            // starts, so another call for the same URL returns early even if this load later
            // fails.
            GlideApp.with(this).asBitmap().load(logoUrl).diskCacheStrategy(GlideUtils.DISK_CACHE_STRATEGY)
                    .optionalTransform(new CenterCrop()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    mView.playCenterLayout.oIvLogo.setImageResource(R.drawable.ic_default_album_play);
                    super.onLoadFailed(errorDrawable);
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (colorListener != null) {
                        Palette.from(resource).generate(colorListener);
                    }
                    mView.playCenterLayout.oIvLogo.setImageBitmap(resource);
                }
            });
            mView.playCenterLayout.oIvLogo.setTag(R.id.oIv_logo, logoUrl);
        } else {
            // No usable logo: back to the default color, and the default image drawn with a corner
            // radius of 7.
            color_bg = default_color;
            updateBgColor();
            GlideUtils.showCornerImg(this, mView.playCenterLayout.oIvLogo, R.drawable.ic_default_album_play, 7);
            mView.playCenterLayout.oIvLogo.setTag(R.id.oIv_logo, "");
        }
    }

    private void updateBgColor() {
        YLog.d("SongNewActivity updateBgColor color_bg " + color_bg);
        // Cross-fades the header to color_bg, then reapplies it to the top bar at the current
        // level and to the cover gradient.
        AnimationUtil.crossFadeColor(mView.llTop, color_bg, 256);
        updateTopBarColor();
        updateBgLogoCoverColor();
    }

    private void updateBgLogoCoverColor() {
        // Splits color_bg into channels; for 0xFF336699 that is r 51, g 102, b 153, giving a
        // gradient from alpha 120 at the top to opaque at the bottom.
        int r = (color_bg & 0xff0000) >> 16;
        int g = (color_bg & 0xff00) >> 8;
        int b = (color_bg & 0xff);
        int color_start = Color.argb(120, r, g, b);//半透明
        int color_end = Color.argb(255, r, g, b);//全色
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{color_start, color_end});
        gradient.setGradientRadius(10f);
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradient.setGradientCenter(0.5f, 0.5f);
        mView.vCoverBgLogo.setBackground(gradient);
    }

    private void updateTopBarColor() {
        // Level 0 draws transparent; otherwise the level is shifted into the alpha byte and added
        // to color_bg.
        if (last_TopBar_trans == 0) {
            mView.playSongTop.setBackgroundColor(Color.TRANSPARENT);
        } else {
            mView.playSongTop.setBackgroundColor((last_TopBar_trans << 24) + color_bg);
        }
    }

    private void updateSongInfo() {
        // Only play list type 2448 is read; the item is converted into a SongInfo so publishOver
        // and the title work before any network reply.
        if (MyPlayer.getInstance().getPlayListData().getType() == 2448) {
            playSongInfo = (AlbumInfoBean.AlbumSongInfo) MyPlayer.getInstance().getCurPlayData();
            curSongInfo = DataConvertUtils.getSongInfoByAlbumSongInfo(playSongInfo);
            mView.playSongName.setText(playSongInfo.getName());
            if (!TextUtils.isEmpty(playSongInfo.getTibetanName())) {
                mView.playSongNameTibet.setText(playSongInfo.getTibetanName());
            } else {
                mView.playSongNameTibet.setText("");
            }
        }
    }

    /**
     * Timer callbacks from StopPlayManager: the countdown label shows whole seconds (90500 ms
     * becomes 90 before TimerUtils formats it), and any type change clears the label.
     */
    private StopPlayManager.IStopPlayUICallback stopPlayUICallback = new StopPlayManager.IStopPlayUICallback() {

        @Override
        public void onCountDown(long millisUntilFinished, long interval) {
            mView.alarmText.setText(TimerUtils.intToTime((int) (millisUntilFinished / 1000)));
        }

        @Override
        public void onType(int type) {
            mView.alarmText.setText("");
        }
    };

    /**
     * Posted with a 5000 ms delay whenever the control panel is shown or used; each post removes
     * the previous one first, so only the latest counts.
     */
    private Runnable mTimerCloseRuuable = new Runnable() {
        @Override
        public void run() {
            hidePlayControlView();
        }
    };

    private void hidePlayControlView() {
        // Cancels the pending auto-hide, then swaps the panel back to the logo and fades the
        // background logo out over 500 ms; if the panel is already hidden nothing else changes.
        mView.playCenterLayout.rlPlayControl.removeCallbacks(mTimerCloseRuuable);
        if (mView.playCenterLayout.rlPlayControl.getVisibility() == View.VISIBLE) {
            mView.playCenterLayout.rlPlayControl.setVisibility(View.GONE);
            mView.flBgLogo.animate().alpha(0.f).setDuration(500).start();
            mView.playCenterLayout.rlLogo.setVisibility(View.VISIBLE);
            mView.playCenterLayout.ibtnRate.setImageResource(R.drawable.ic_rate);
        }
    }

    private void showPlayControlView() {
        //记住用户选择后 延迟执行计时
        mView.playCenterLayout.rlPlayControl.removeCallbacks(mTimerCloseRuuable);
        // Shows the panel, starts the 5000 ms auto-hide, fades the background logo in and
        // refreshes mode and progress before hiding the logo; a call while the panel is visible
        // only cancels the timer.
        if (mView.playCenterLayout.rlPlayControl.getVisibility() != View.VISIBLE) {
            mView.playCenterLayout.rlPlayControl.setVisibility(View.VISIBLE);
            mView.playCenterLayout.rlPlayControl.postDelayed(mTimerCloseRuuable, 5000);
            mView.flBgLogo.animate().alpha(1.f).setDuration(500).start();
            updatePlayMode();
            updatePlayProgressTv();
            mView.playCenterLayout.rlLogo.setVisibility(View.INVISIBLE);
            mView.playCenterLayout.ibtnRate.setImageResource(R.drawable.ic_rate1);
        }
    }

    private void updatePlayProgressTv() {
        // Shows progress / max from the seek bar, so the text matches the bar, not a separate
        // player query.
        int progress = mView.indicatorSeekBar.getProgress();
        int max = mView.indicatorSeekBar.getMax();
        mView.playCenterLayout.tvPlayProgress.setText(TimerUtils.intToTime(progress) + " / " + TimerUtils.intToTime(max));
    }

    private void initAnchorList() {
        initAnchorList(getPlayListData().getAlbumInfo());
    }

    /**
     * Reads anchors from the play list's album; a valid list becomes an AnchorsListBean of item
     * type 11 with a title, otherwise the bean is cleared.
     */
    private void initAnchorList(AlbumInfoBean infoBean) {
        List<AnchorpersonListEntity> anchorList = getPlayListData().getAlbumInfo().getAnchorpersonList();
        if (ListUtils.isValid(anchorList)) {
            anchorsListBean = new AnchorsListBean(11, anchorList);
            anchorsListBean.setHasTitle(true);
        } else {
            anchorsListBean = null;
        }
    }

    private void initRecAlbum() {
        // Only play list type 2448 requests recommendations.
        if (MyPlayer.getInstance().getPlayListData().getType() == 2448) {
            initRecAlbum(getPlayListData().getAlbumInfo());
        }
    }

    //根据专辑流派查询 相关推荐
    private void initRecAlbum(AlbumInfoBean albumInfo) {
        // Column play shows a program recommendation row for the current album id instead of a
        // request, and drops any album recommendation.
        if (MyPlayer.getInstance().isColumnPlay()) {
            updateBottomList();
            recommendListBean = null;
            return;
        }
        // Recorded so onSongChange and updateCurrentPlayData match against this album.
        lastAlbumId = albumInfo.getColumnId();
        StringBuilder genrereIds = new StringBuilder();
        List<AtypeInfo> atypeInfos = albumInfo.getAtypeInfo();
        if (ListUtils.isValid(atypeInfos)) {
            // Starts the builder from the first category id and appends each later one after a
            // comma; an empty result sets needReRefreshRecAlbum and skips the request.
            genrereIds = new StringBuilder(atypeInfos.get(0).getCategoryId());
            for (int i = 1; i < atypeInfos.size(); i++) {
                genrereIds.append(",").append(atypeInfos.get(i).getCategoryId());
            }
        }
        if (TextUtils.isEmpty(genrereIds)) {
            YLog.d("SongNewActivity initRecAlbum null");
            needReRefreshRecAlbum = true;
            return;
        } else {
            YLog.d("SongNewActivity initRecAlbum ,tag " + genrereIds);
        }
        needReRefreshRecAlbum = false;
        mAlbumVM.getRecommendAlbum("album", genrereIds.toString(), albumInfo.getColumnId()).observe(this, new HttpCallBack<RecommendBean>() {
            @Override
            public void onSuccess(RecommendBean bean) {
                // A reply with no items keeps whatever recommendListBean held before; the list is
                // rebuilt either way.
                if (bean != null && ListUtils.isValid(bean.getCon())) {
                    recommendListBean = new RecommendListBean(bean.getCon());
                }
                updateBottomList();
            }
        });
    }

    private void updateBottomList() {
        // Rebuilds the bottom list from scratch: one program row for column play, otherwise the
        // recommendation bean if there is one. Needs the adapter created in initList.
        bottomList.clear();
        if (MyPlayer.getInstance().isColumnPlay()) {
            bottomList.add(new RecProgramBean(MyPlayer.getInstance().getCurPlayAlbumID()));
        } else {
            if (recommendListBean != null) {
                bottomList.add(recommendListBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the timer callback added in init and stops any running praise animation.
        super.onDestroy();
        StopPlayManager.getInstance().removeListener(stopPlayUICallback);
        cancelSuperPraiseAnim();
    }

    /**
     * Last player state drawn; -1 ensures the first real state is drawn.
     */
    private int lastState = -1;

    @Override
    public void onStateChange(int state) {
        // Repeated states are ignored so the Lottie animation does not restart. State 1 plays
        // pausetoplay, state 3 shows the spinning loader, and every other state plays playtopause;
        // the play image tag records 1, 2 or 0 for these cases.
        if (state == lastState) return;
        lastState = state;
        mView.loadingImg.clearAnimation();
        mView.loadingImg.setVisibility(View.INVISIBLE);
        if (state == 1) {
            mView.playImg.setTag("1");
            showAssetsLottieEffects("pausetoplay");
            mView.btnPlay.setImageResource(R.drawable.ic_song_play1);
        } else if (state == 3) {
            mView.loadingImg.setVisibility(View.VISIBLE);
            mView.playImg.setTag("2");
            Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.loading_faster);
            mView.loadingImg.startAnimation(operatingAnim);
        } else {
            mView.playImg.setTag("0");
            showAssetsLottieEffects("playtopause");
            mView.btnPlay.setImageResource(R.drawable.ic_song_pause1);
        }
    }

    @Override
    public void onPosChange(int progress, int total) {
        super.onPosChange(progress, total);
        // Player updates are ignored during a drag. A total of 0 or less keeps the current max,
        // and progress is set only when it differs.
        if (isFromUser) return;
        if (total > 0 && mView.indicatorSeekBar.getMax() != total) {
            mView.indicatorSeekBar.setMax(total);
        }

        if (mView.indicatorSeekBar.getProgress() != progress) {
            mView.indicatorSeekBar.setProgress(progress);
        }
    }

    private void showAssetsLottieEffects(String pageName) {
        // Loads assets/<pageName>.json synchronously on the calling thread, rewinds the view to
        // the start and plays it; any exception is printed and swallowed.
        try {
            LottieResult<LottieComposition> task = LottieCompositionFactory.fromAssetSync(SongNewActivity.this, pageName + ".json");
            LottieComposition composition = task.getValue();
            mView.playImg.cancelAnimation();
            mView.playImg.setProgress(0.f);
            mView.playImg.setComposition(composition);
            mView.playImg.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the player's play list is not album data; most callers dereference the
     * result directly, and onResume closes the page when it is missing.
     */
    private AlbumPlayListData getPlayListData() {
        if (MyPlayer.getInstance().getPlayListData() instanceof AlbumPlayListData)
            return (AlbumPlayListData) MyPlayer.getInstance().getPlayListData();
        return null;
    }

    @Override
    public void showSuperPraiseAnim(boolean isLeft, View view) {
        // 超级点赞视图
        mSuperPraiseView.startAnimation(isLeft, view);
    }

    @Override
    public void cancelSuperPraiseAnim() {
        //取消超级点赞
        mSuperPraiseView.cancelAnimation();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies slide_out_from_bottom as the exit animation, with -1 passed as the enter
        // animation id.
        overridePendingTransition(-1, R.anim.slide_out_from_bottom);
    }

    /**
     * These overrides give fixed answers to the base class: not a dark status bar, header hidden,
     * no fitting of system windows, no bottom play view.
     */
    @Override
    public boolean isDarkStatusBar() {
        return false;
    }

    @Override
    public boolean hideHeader() {
        return true;
    }

    @Override
    public boolean isFitSystemWindows() {
        return false;
    }

    @Override
    public boolean showBottomPlayView() {
        return false;
    }

    /**
     * Rethrows any Throwable without wrapping; the unchecked generic cast lets checked exceptions
     * pass where only RuntimeException is declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
