/*
 * Hosts the app's two-tab home screen and routes incoming intents to content screens. The
 * radio-station and mine fragments sit in a pager that cannot be swiped, so tabs change only
 * through onClick. Intents come from three places: the launch intent once init has run,
 * onNewIntent, and MainActivityStartEvent from the event bus. All of them pass through
 * invoseIntent. An intent carrying an InitBean is handled as an ad click; any other intent is
 * checked against push extras, h5 extras and a shortcut URI. Some routes first fetch song or radio
 * details through the view models and navigate only from the HTTP success callback.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.startup.AppInitializer;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.constant.UserInfo;
import com.privilin.etherealsoundelderly.databinding.ActivityMainBinding;
import com.privilin.etherealsoundelderly.event.MainActivityStartEvent;
import com.privilin.etherealsoundelderly.init.LazySdk;
import com.privilin.etherealsoundelderly.model.InitBean;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.album.SongInfoBean;
import com.privilin.etherealsoundelderly.model.search.SearchHotKeysBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.AlbumPlayListData;
import com.privilin.etherealsoundelderly.play.engine.RadioListData;
import com.privilin.etherealsoundelderly.play.engine.RadioPlayListData;
import com.privilin.etherealsoundelderly.ui.adapter.FragmentAdapter;
import com.privilin.etherealsoundelderly.ui.fragment.MineFragment;
import com.privilin.etherealsoundelderly.ui.fragment.RadioStationFragment;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.PlayerUtil;
import com.privilin.etherealsoundelderly.utils.StringUtils;
import com.privilin.etherealsoundelderly.viewmodel.AlbumViewModel;
import com.privilin.etherealsoundelderly.viewmodel.AppServiceViewModel;
import com.privilin.etherealsoundelderly.viewmodel.FMViewModel;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.YLog;
import com.privilin.library.util.YToast;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The binding fields used below (viewpager, the tab views and topImg) come from the activity_main
 * layout named here.
 */
@LayoutId(R.layout.activity_main)
public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener {

    public static final String NAME_OAID = "MAIN_NAME_OAID";
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means no press is
     * pending, so the next press only shows the toast again.
     */
    private long mLastClickBackTime = 0;

    public ArrayList<SearchHotKeysBean.searchHotKeys> hotWords = new ArrayList<>();

    /**
     * Position in this list is the pager position: index 0 is the radio station and index 1 is
     * mine, which the setCurrentItem calls in onClick rely on.
     */
    private ArrayList<Fragment> mFragments;

    private RadioStationFragment mRadioStationFragment;
    private MineFragment mMineFragment;
    private int tabSelectIndex = 0;
    private RxPermissions rxPermissions;

    private FragmentAdapter mAdapter;

    private FMViewModel mFmVM;
    private AlbumViewModel mAlbumVM;
    private AppServiceViewModel mAppViewModel;
    private final String SHORTCUS_DOWNLOAD = "download";
    private final String SHORTCUS_SUBSCRIBE = "subscribe";
    private final String SHARTCUS_PLAYRECORD = "playrecord";

    @Override
    public boolean isFitSystemWindows() {
        return false;
    }

    @Override
    public boolean hideHeader() {
        return true;
    }

    @Override
    public boolean showBottomPlayView() {
        return false;
    }

    /**
     * Builds the view models, the fragments and the pager before anything else. It calls
     * requestPermissions last because the intent routes it triggers use mView and the view models.
     */
    @Override
    protected void init() {
        rxPermissions = new RxPermissions(this);

        // App Startup creates the LazySdk component and its dependencies on demand; a later call
        // returns the instance it already made.
        AppInitializer.getInstance(getApplicationContext()).initializeComponent(LazySdk.class);
        mFmVM = bindViewModel(FMViewModel.class);
        mAlbumVM = bindViewModel(AlbumViewModel.class);

        mAppViewModel = bindViewModel(AppServiceViewModel.class);

        mFragments = new ArrayList<>();
        // With user input off, the pager moves only when onClick calls setCurrentItem.
        mView.viewpager.setUserInputEnabled(false);

        mRadioStationFragment = new RadioStationFragment();

        mMineFragment = MineFragment.newInstance();

        mFragments.add(mRadioStationFragment);
        mFragments.add(mMineFragment);

        mAdapter = new FragmentAdapter(MainActivity.this, mFragments);
        mView.viewpager.setAdapter(mAdapter);

        mView.tabHome.setOnClickListener(this);
        mView.tabMine.setOnClickListener(this);
        mView.topImg.setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));

        // Handles the launch intent once the bindings and view models exist.
        requestPermissions();

        CommUtils.setTibetTextHor(mView.tabHomeText, 15, 12);
        CommUtils.setTibetTextHor(mView.tabMineText, 15, 12);
    }


    /**
     * Runs when an intent reaches the existing instance. getIntent() still returns the first
     * intent because setIntent is not called, so only the argument is routed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        invoseIntent(intent);
    }

    private void requestPermissions() {

        invoseIntent(getIntent());

    }

    /**
     * Entry point for intents delivered through the event bus; they are routed exactly like launch
     * and new intents.
     */
    @Subscribe()
    public void onEvent(MainActivityStartEvent event) {
        Intent intent = event.getIntent();
        invoseIntent(intent);
    }

    /**
     * A null intent is ignored. The ad branch and the other branch exclude each other. In the
     * other branch, the push, h5 and shortcut handlers all run in turn, so an intent that matches
     * more than one of them starts each matching route.
     */
    private void invoseIntent(Intent intent) {
        if (intent != null) {
            InitBean bean = (InitBean) intent.getSerializableExtra("initBean");

            if (bean != null) {
                // 处理广告点击
                mView.getRoot().postDelayed(() -> clickAd(bean), 100);

            } else {
                // 处理推送
                handlePush(intent);
                // h5拉活
                h5LaunchApp(intent);
                // 处理快捷指令
                handleShortcut(intent);
            }
        }

    }

    /**
     * Acts only when picAddress is non-empty and adView is neither null nor "0". Types -1 and 12
     * do nothing, and type 2 plays at once. Other values go through a chain that checks type first
     * and uniqueType after. For example, a bean of type 5 whose uniqueType is "7" and whose
     * radioPo is set passes every type test and opens the radio player.
     */
    private void clickAd(InitBean bean) {
        if (bean != null) {
            if (!StringUtils.isEmpty(bean.getPicAddress()) && (null != bean.getAdView() && !bean.getAdView().equals("0"))) {
                if (bean.getType() != -1 && bean.getType() != 12) {
                    if (bean.getType() == 2) {

                        // Plays straight from the ad's fields (relationId, url, des, pageId,
                        // popPic and the pay/VIP flags) with no network lookup, unlike
                        // getSongInfo.
                        PlayerUtil.fastSongPlay(this, "", bean.getRelationId(), bean.getUrl(),
                                bean.getDes(), bean.getPageId(), bean.getPopPic(), "",
                                "", "25010", bean.getIsVip(), -1,
                                bean.getNeedPay(), bean.getIsAudition(),bean.getListenType());
                    } else {
                        if (bean.getType() == 0) {

                        } else if (bean.getType() == 75) {
                            JumpUtil.jumpHtml(this,bean.getRelationId());
                        } else if (bean.getType() == 1) {
                            // The page opens with the ad's urlInfo as its address and urlName as
                            // its title.
                            Intent intent = new Intent(this, NewMusicHtmlActivity.class);
                            intent.putExtra("htmlUrl", bean.getUrlInfo());
                            intent.putExtra("htmlTitle", bean.getUrlName());
                            startActivity(intent);
                        } else if (bean.getType() == 3) {
                            JumpUtil.jumpAlbum(this,bean.getRelationId(),"25010",false);
                        } else if (bean.getType() == 6) {

                        } else if (bean.getType() == 11 && bean.getVideoInfo() != null) {

                        } else if (bean.getType() == 8 && bean.getColumnPo() != null) {
                        } else if (String.valueOf(33).equals(bean.getUniqueType())) {

                        } else if (String.valueOf(8).equals(bean.getUniqueType())) {

                        } else if (String.valueOf(7).equals(bean.getUniqueType()) && bean.getRadioPo() != null) { // 电台
                            InitBean.RadioPo radio = bean.getRadioPo();
                            String frequencyId = radio.getFrequencyId();
                            String radioTemplateType = radio.getRadioTemplateType();
                            String frequencyName = radio.getFrequencyName();
                            String playUrl = radio.getPlayUrl();
                            String childFrequencyId = radio.getFrequencyId();
                            String frequencyLogo = radio.getFrequencyLogo();

                            // Builds a one-channel list from the ad data alone, with only the
                            // channel id, name, play URL and logo set, and opens the radio player
                            // with no detail request.
                            RadioListData data = new RadioListData();
                            data.setChannelId(frequencyId);
                            data.setBroadcastName(frequencyName);
                            data.setBroadcastPlayUrl(playUrl);
                            data.setBroadcastLiveImg(frequencyLogo);
                            JumpUtil.jumpRadioPlayActivity(this, new RadioPlayListData(data));

                        } else if (TextUtils.equals(String.valueOf(90), bean.getUniqueType())) {

                            JumpUtil.jumpOutLink(this,bean.getUrlInfo());
                        }
                    }

                }
            }
        }
    }

    private void handleShortcut(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        if ("shortcut".equals(data.getScheme())) {
            String host = data.getHost();
            if (host.equals(SHORTCUS_DOWNLOAD)) { // 下载管理
                startActivityNoAnim(new Intent(this, MyDownloadActivity.class));
            } else if (host.equals(SHORTCUS_SUBSCRIBE)) { // 我的订阅
                if (UserInfo.isLogin()) {
                    startActivityNoAnim(new Intent(this, MySubscribeActivity.class));
                } else {
                    startActivityNoAnim(new Intent(this, LoginSMSActivity.class));
                }
            } else if (host.equals(SHARTCUS_PLAYRECORD)) { // 播放记录
                startActivityNoAnim(new Intent(this, RecordListActivity.class));
            }
        }
    }

    /**
     * h5拉起客户端
     */
    private void h5LaunchApp(Intent intent) {
        // h5Type holds a numeric code as a string, and each code reads its own extra. Codes 1 and
        // 9 need a network lookup before playback. Codes 3 and 7 both load the channel named by
        // channelId through refreshRadioDetail and differ only in the flag passed. A missing
        // h5Type, or a code not listed, does nothing.
        String type = intent.getStringExtra("h5Type");
        YLog.i("--mainactivity h5LaunchApp type "+type);
        if (type != null) {
            if (type.equals("1")) {
                String songId = intent.getStringExtra("songId");
                getSongInfo(songId);
            } else if (type.equals("2")) {
                String albumId = intent.getStringExtra("albumId");
                JumpUtil.jumpAlbum(this,albumId,"25010",false);
            } else if (type.equals("3")) {
                String broadcastId = intent.getStringExtra("channelId");
                refreshRadioDetail(broadcastId, false);
            } else if (type.equals("4")) {
                String broadcasterId = intent.getStringExtra("anchorId");
                JumpUtil.jumpAnchorDetail(this,broadcasterId);
            } else if (type.equals("7")) {
                String broadcastId = intent.getStringExtra("channelId");
                refreshRadioDetail(broadcastId, true);
            } else if (type.equals("8")) {
                String columnId  = intent.getStringExtra("albumId");
                JumpUtil.jumpProgramDetail(this,columnId,"",false);
            } else if (type.equals("9")) {
                String programId = intent.getStringExtra("songId");
                getProgrameSongInfo(programId);
            } else if (type.equals("12")) {
                String weburl = intent.getStringExtra("webUrl");
                JumpUtil.jumpHtmlWhthUrl(this,weburl,false);
            } else if (type.equals("13")) {
                String topicId  = intent.getStringExtra("pageCode");
                JumpUtil.jumpHtml(this,topicId);
            }
        }
    }

    /**
     * A null or empty uniqueType does nothing. Several codes reuse the extra names of the h5
     * route: 3 reads albumId, 4 reads songId and 12 reads anchorId. Codes 39 and 90 both read
     * webUrl but open it differently.
     */
    private void handlePush(Intent intent) {
        String uniqueType = intent.getStringExtra("uniqueType");
        if (!TextUtils.isEmpty(uniqueType)) {

            if (uniqueType.equals(String.valueOf(3))) {

                String albumId = intent.getStringExtra("albumId"); // 长音频id
                JumpUtil.jumpAlbum(this,albumId,"25010",false);

            } else if (uniqueType.equals(String.valueOf(4))) {

                String songId = intent.getStringExtra("songId");
                getSongInfo(songId);

            } else if (uniqueType.equals(String.valueOf(8))) {

                String columnId = intent.getStringExtra("columnId");
                JumpUtil.jumpProgramDetail(this,columnId,"",false);

            } else if (uniqueType.equals(String.valueOf(12))) {

                String broadcasterId = intent.getStringExtra("anchorId");
                JumpUtil.jumpAnchorDetail(this,broadcasterId);

            } else if (uniqueType.equals(String.valueOf(39))) {

                String htmlurl = intent.getStringExtra("webUrl");
                JumpUtil.jumpHtmlWhthUrl(this,htmlurl,false);

            } else if (uniqueType.equals(String.valueOf(75))) {
                String resourceId = intent.getStringExtra("resourceId");
                JumpUtil.jumpHtml(this,resourceId);
            } else if (TextUtils.equals(String.valueOf(90), uniqueType)) {

                String weburl = intent.getStringExtra("webUrl");
                JumpUtil.jumpOutLink(this, weburl);
            } else if (uniqueType.equals(String.valueOf(7))) {
                String channelId = intent.getStringExtra("channelId");
                String name = intent.getStringExtra("radioName");
                String url = intent.getStringExtra("playUrl");
                String logo = intent.getStringExtra("channelLogo");

                // A radio push without a channelId cannot be played, so a toast is shown instead.
                // When a channelId is present, it fills both broadCastId and channelId.
                if (StringUtils.isNotEmpty(channelId)) {
                    RadioListData data = new RadioListData();
                    data.setBroadcastName(name);
                    data.setBroadCastId(channelId);
                    data.setChannelId(channelId);
                    data.setBroadcastPlayUrl(url);
                    data.setBroadcastLiveImg(logo);
                    JumpUtil.jumpRadioPlayActivity(this, new RadioPlayListData(data));
                } else { // 当前电台暂无节目单
                    YToast.shortToast(this, R.string.no_program);
                }
            }

        }
    }

    /**
     * 获取节目声音信息
     */
    private void getProgrameSongInfo(String id) {

        // Turns a single program sound into a one-item album of dataType 1 (the value used for
        // programs) built from the column fields. It queues that album in MyPlayer and then opens
        // the song screen. If the response has no songInfo, nothing happens.
        mAlbumVM.getProgrameSongInfo(id).observe(this, new HttpCallBack<SongInfoBean>() {
            @Override
            public void onSuccess(SongInfoBean data) {
                SongInfoBean.SongInfo songInfo = data.getSongInfo();
                if (songInfo != null) {
                    AlbumInfoBean bean = new AlbumInfoBean();
                    bean.setColumnId(songInfo.getColumnId());
                    bean.setColumnName(songInfo.getColumnName());
                    bean.setCoverSquare(songInfo.getColumnLogo());
                    bean.setLogoUrl(songInfo.getColumnLogo());
                    bean.setDataType(1);
                    List<AlbumInfoBean.AlbumSongInfo> con = new ArrayList<>();
                    AlbumInfoBean.AlbumSongInfo albumSongInfo = new AlbumInfoBean.AlbumSongInfo();
                    albumSongInfo.setId(songInfo.getId());
                    albumSongInfo.setLogoUrl(songInfo.getLogoUrl());
                    albumSongInfo.setColumnId(songInfo.getColumnId());
                    albumSongInfo.setColumnLogo(songInfo.getColumnLogo());
                    albumSongInfo.setColumnName(songInfo.getColumnName());
                    albumSongInfo.setListenNum(songInfo.getListenNum());
                    albumSongInfo.setName(songInfo.getName());
                    albumSongInfo.setPlayUrl(songInfo.getPlayUrl());
                    albumSongInfo.setDownloadUrl(songInfo.getDownloadUrl());
                    albumSongInfo.setDataType(1);
                    con.add(albumSongInfo);
                    bean.setCon(con);
                    MyPlayer.getInstance().play(new AlbumPlayListData(bean));
                    JumpUtil.jumpSong(MainActivity.this);
                }
            }
        }, true);
    }

    /**
     * The current user id is sent along with the channel id. The player opens only when the
     * response holds a radio.
     */
    private void refreshRadioDetail(String channelId, boolean isLive) {
        String userId = UserManager.getInstance().getUserId();
        mFmVM.getRadioDetail(channelId, userId).observe(this, new HttpCallBack<RadioListData>() {
            @Override
            public void onSuccess(RadioListData radio) {
                if (radio != null) {
                    RadioPlayListData data = new RadioPlayListData(1, radio);
                    JumpUtil.jumpRadioPlayActivity(MainActivity.this, data);
                }

            }
        }, true);

    }


    /**
     * 获取声音信息
     */
    private void getSongInfo(String songId) {
        // Fetches the sound by id with an empty second argument, then plays it from the returned
        // fields. If the response has no songInfo, nothing happens.
        mAlbumVM.getSongInfo(songId, "").observe(this, new HttpCallBack<SongInfoBean>() {
            @Override
            public void onSuccess(SongInfoBean data) {
                SongInfoBean.SongInfo songInfo = data.getSongInfo();
                if (songInfo != null) {
                    PlayerUtil.fastSongPlay(MainActivity.this, "", songInfo.getId(), songInfo.getPlayUrl(),
                            songInfo.getName(), songInfo.getColumnId(), songInfo.getLogoUrl(), "",
                            songInfo.getColumnName(), "25010", songInfo.getIsVip(), -1,
                            songInfo.getNeedPay(), songInfo.getIsAudition(),songInfo.getListenType());
                }

            }
        }, true);
    }


    /**
     * Needs two presses within 5000 ms. For example, a press at t=10000 stores the time and shows
     * a toast; a press at 13000 gives 3000 < 5000, so the task moves to the background and the
     * timestamp resets to 0. A second press at 16000 instead gives 6000, which shows the toast
     * again and re-arms the timer. super.onBackPressed is never called, so back does not finish
     * this activity.
     */
    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - mLastClickBackTime) < 1000 * 5) {
            moveTaskToBack(true);
            mLastClickBackTime = 0;
        } else {
            mLastClickBackTime = System.currentTimeMillis();
            YToast.shortToast(this, R.string.once_click_back);
        }
    }

    @Override
    public void onClick(View v) {
        // Both tabs are reset to their normal look first, so only the tab picked below appears
        // selected.
        mView.tabHomeText.setTextColor(getResources().getColor(R.color.c_333338));
        mView.tabMineText.setTextColor(getResources().getColor(R.color.c_333338));
        mView.tabHomeImg.setImageResource(R.drawable.tab_home_normal);
        mView.tabMineImg.setImageResource(R.drawable.tab_me_normal);


        switch (v.getId()) {
            case R.id.tab_home:
                // Passing false switches pages without the smooth-scroll animation. The settings
                // icon (topImg) shows only on the mine tab.
                mView.viewpager.setCurrentItem(0, false);
                mView.tabHomeImg.setImageResource(R.drawable.tab_home_select);
                mView.tabHomeText.setTextColor(getResources().getColor(R.color.colorPrimary));
                mView.topImg.setVisibility(View.GONE);
                break;
            case R.id.tab_mine:
                mView.viewpager.setCurrentItem(1, false);
                mView.tabMineImg.setImageResource(R.drawable.tab_me_selected);
                mView.tabMineText.setTextColor(getResources().getColor(R.color.colorPrimary));
                mView.topImg.setVisibility(View.VISIBLE);
                break;
        }
    }

}
