/*
 * Shows one album's detail screen. It reads the album id, provider code and an autoplay flag from
 * the launching intent, and restores the last saved song id for that album. It then builds a
 * two-page pager (song list and recommendations), fetches album info through AlbumViewModel and
 * hands the result to the header views and both fragments. The collapsing app bar's offset drives
 * the toolbar colours, the status-bar font and the song list's pull-refresh mode. Subscription
 * state lives in subscribeType and albumInfo: taps start network calls, whose success posts a
 * SubscribeEvent that onEvent applies back to the icon and to the player's album playlist.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.CheckLogin;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.databinding.ActivityAlbumBinding;
import com.privilin.etherealsoundelderly.event.SubscribeEvent;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.album.AtypeInfo;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.AlbumPlayListData;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.adapter.FragmentAdapter;
import com.privilin.etherealsoundelderly.ui.fragment.AlbumRecommendFragment;
import com.privilin.etherealsoundelderly.ui.fragment.AlbumSongListFragment;
import com.privilin.etherealsoundelderly.ui.fragment.DownloadCompleteFragment;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.FormatUtil;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.etherealsoundelderly.viewmodel.AlbumViewModel;
import com.privilin.etherealsoundelderly.viewmodel.UserViewModel;
import com.privilin.library.base.AppBaseBean;
import com.privilin.library.data.SongMmKv;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.GlideUtils;
import com.privilin.library.util.YLog;
import com.privilin.library.util.YToast;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@LayoutId(R.layout.activity_album)
public class AlbumNewActivity extends BaseActivity<ActivityAlbumBinding>
        implements View.OnClickListener, XlPlayerService.IChange {


    /**
     * Read from the intent extra "zjId"; it is also the suffix of the saved-song key and the
     * filter for incoming SubscribeEvents.
     */
    private String albumId;
    private String providerCode;
    /**
     * Last song id saved for this album, or "" when none was stored; read in loadExtar before the
     * fragments are built.
     */
    private String songID;
    /**
     * Autoplay request from the intent; onGetDetailOk acts on it once and then clears it, so later
     * reloads (for example a sort change) do not start playback again.
     */
    private boolean isPlay = false;

    public AlbumViewModel getmAlbumVM() {
        return mAlbumVM;
    }

    private AlbumViewModel mAlbumVM;

    private UserViewModel mUserVM;

    /**
     * Null until the first successful detail fetch, and replaced whenever a matching
     * SubscribeEvent arrives; the click and share paths check for null before using it.
     */
    AlbumInfoBean albumInfo;

    private AlbumSongListFragment albumSongListFragment;

    private AlbumRecommendFragment recommendSongListFragment;



    /**
     * Order matters: loadExtar must fill albumId and songID before loadFragment passes them to the
     * song list, and loadDate runs last so onGetDetailOk finds the fragments already created.
     */
    @Override
    protected void init() {
        mAlbumVM = bindViewModel(AlbumViewModel.class);

        mUserVM = bindViewModel(UserViewModel.class);

        // With two pages, a limit of 2 keeps both fragments alive; onGetDetailOk only feeds a
        // fragment whose isAdded() is true.
        mView.viewpager.setOffscreenPageLimit(2);
        // isFitSystemWindows() returns false and the status bar is made transparent, so the
        // toolbar is pushed down by the status-bar height to stay below it.
        mView.toolbar.setPadding(0, CommUtils.getStatusBarHeight(this), 0, 0);
        loadExtar();
        loadFragment();
        addBarLayoutListener();
        loadDate();


        mView.imgBack.setOnClickListener(this);
        mView.tvSubscribe.setOnClickListener(this);
        mView.tvShare.setOnClickListener(this);
    }

    private void addBarLayoutListener() {
        // The offset is 0 when the bar is fully expanded and -getTotalScrollRange() when fully
        // collapsed. The three branches pass 1, 2 or 3 to the song list's setPullRefresh for
        // expanded, collapsed and in-between.
        mView.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            int max = appBarLayout.getTotalScrollRange();
            if (i == 0) {
                if (albumSongListFragment != null) {
                    albumSongListFragment.setPullRefresh(1);
                }
                mView.tvTitle.setVisibility(View.INVISIBLE);

                mView.imgBack.setImageResource(R.drawable.icon_back_white);
                mView.tvShare.setImageResource(R.drawable.ic_radio_share);
                mView.toolbar.setBackgroundResource(R.color.transparent);
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).fitsSystemWindows(isFitSystemWindows()).init();
            } else if (max + i == 0) {//收起
                if (albumSongListFragment != null) {
                    albumSongListFragment.setPullRefresh(2);
                }
                ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).fitsSystemWindows(isFitSystemWindows()).init();
                mView.tvTitle.setVisibility(View.VISIBLE);
                setBarLayoutBackgroundColor(appBarLayout, R.color.white);
                mView.imgBack.setImageResource(R.drawable.icon_back_black);
                mView.tvShare.setImageResource(R.drawable.ic_radio_share1);
                mView.toolbar.setBackgroundResource(R.color.white);

            } else {
                if (albumSongListFragment != null) {
                    albumSongListFragment.setPullRefresh(3);
                }
                setBarLayoutBackgroundColor(appBarLayout, R.color.transparent_20);
                // Within the first third of the scroll range, a white toolbar background fades in
                // over the cover. Beyond that third, the toolbar switches to solid white with dark
                // icons.
                if (Math.abs(i) <= (max / 3)) {//向上滑动
                    // Integer arithmetic, evaluated left to right. With max = 300 and i = -60:
                    // 60*255 = 15300, 15300/300 = 51, 51*3 = 153. At i = -100 it reaches 85*3 =
                    // 255.
                    int alpha = Math.abs(i) * 255 / max * 3;
                    YLog.d("==== " + Math.abs(i) + "==" + alpha);
                    int color = getResources().getColor(R.color.white);
                    Drawable drawable = new ColorDrawable(color);
                    drawable.setAlpha(alpha);
                    mView.toolbar.setBackground(drawable);
                    mView.imgBack.setImageResource(R.drawable.icon_back_white);
                    mView.tvShare.setImageResource(R.drawable.ic_radio_share);
                    mView.tvTitle.setVisibility(View.INVISIBLE);
                } else {
                    ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).fitsSystemWindows(isFitSystemWindows()).init();
                    mView.tvTitle.setVisibility(View.VISIBLE);
                    mView.imgBack.setImageResource(R.drawable.icon_back_black);
                    mView.tvShare.setImageResource(R.drawable.ic_radio_share1);
                    mView.toolbar.setBackgroundResource(R.color.white);
                }
            }
        });

    }

    /**
     * Last colour resource applied to the app bar; it starts at 0. Offset callbacks fire on every
     * scroll step, so setBarLayoutBackgroundColor skips the call when the same resource is
     * requested again.
     */
    int lastBaC;

    private void setBarLayoutBackgroundColor(AppBarLayout appBarLayout, int resid) {
        if (lastBaC != resid) {
            lastBaC = resid;
            appBarLayout.setBackgroundColor(getResources().getColor(lastBaC));
        }
    }


    @Override
    public boolean hideHeader() {
        return true;
    }


    private void loadFragment() {

        // The boolean from showAlbumLastSon tells the song list whether to use the restored last
        // song for this album.
        albumSongListFragment = AlbumSongListFragment.newInstance(showAlbumLastSon(songID), albumId);
        recommendSongListFragment = AlbumRecommendFragment.newInstance();
        mView.tvTitle.setTextColor(getResources().getColor(R.color.c_333338));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(albumSongListFragment);
        fragments.add(recommendSongListFragment);

        List<String> thistab = new ArrayList<>();
        List<String> thistab_tibet = new ArrayList<>();
        // Tab titles come from two string-array resources, album_tab and album_tab_tibet, and both
        // lists go to Util.setTablayoutView along with index 0.
        final String[] ITEMS = this.getResources().getStringArray(R.array.album_tab);
        for (int i = 0; i < ITEMS.length; i++) {
            thistab.add(ITEMS[i]);
        }
        final String[] ITEMS_tibet = this.getResources().getStringArray(R.array.album_tab_tibet);
        for (int i = 0; i < ITEMS_tibet.length; i++) {
            thistab_tibet.add(ITEMS_tibet[i]);
        }
        FragmentAdapter adapter = new FragmentAdapter(this, fragments);
        mView.viewpager.setAdapter(adapter);
        CommUtils.setViewPager2DragSensitivity(mView.viewpager);
        Util.setTablayoutView(mView.viewpager, mView.tabLayout, thistab_tibet, thistab, 0);
    }


    private void loadExtar() {
        albumId = getIntent().getStringExtra("zjId");
        providerCode = getIntent().getStringExtra("providerCode");
        songID = SongMmKv.get("ALBUM_PREFIX" + albumId, "");
        isPlay = getIntent().getBooleanExtra("isPlay", false);
    }

    /**
     * Returns true only when a saved song id and an album id exist and the player is not already
     * playing this same album. For example, a saved id with the player paused on this album gives
     * true; the same album playing gives false.
     */
    boolean showAlbumLastSon(String songId) {
        if (TextUtils.isEmpty(songId)) {
            return false;
        }
        if (TextUtils.isEmpty(albumId)) {
            return false;
        }
        String curPlayAlbumID = MyPlayer.getInstance().getCurPlayAlbumID();
        if (MyPlayer.getInstance().isPlaying() && albumId.equals(curPlayAlbumID)) {
            return false;
        }
        return true;
    }

    public void loadDate() {
        // A sort type of -1 makes onSuccess use the sort type from the server response; clearDate
        // is true and playMusic is false for this first load.
        getSongListXQ(albumId, songID, providerCode, getDefaultSortType(), 0, true, false);
    }

    /**
     * Protected so a subclass can force a sort order. Any negative value means "use the album's
     * own sort type".
     */
    protected int getDefaultSortType() {
        return -1;
    }

    /**
     * Does nothing until album info has loaded. An album for which isPublicOver() is true shows
     * the publish-over dialog, with expireEnd parsed as "yyyy-MM-dd HH:mm:ss". Otherwise
     * AlbumDownloadActivity opens with the current sort, or "1" when the song list fragment is
     * absent.
     */
    public void downLoadAlbum() {
        if (albumInfo != null) {
            if (albumInfo.isPublicOver()) {
                long time = TimerUtils.getLongTime(albumInfo.getExpireEnd(), "yyyy-MM-dd HH:mm:ss");
                DownloadCompleteFragment.showDialogPublishOver(this, albumInfo.getColumnName(), time, true);
            } else {
                Intent intent = new Intent(this, AlbumDownloadActivity.class);
                intent.putExtra("albumId", albumInfo.getColumnId());
                intent.putExtra("albumName", albumInfo.getColumnName());
                intent.putExtra("providerCode", providerCode);
                intent.putExtra("dataType", albumInfo.getDataType());
                intent.putExtra("sort", albumSongListFragment != null
                        ? String.valueOf(albumSongListFragment.getSortType()) : "1");
                startActivity(intent);
            }
        }
    }


    /**
     * Passing false collapses the app bar, with animation.
     */
    public void expandAppBarLayout() {
        mView.appBarLayout.setExpanded(false, true);
    }


    /**
     * Overload for callers that reuse this screen's albumId and providerCode; the order argument
     * is passed on as contentType.
     */
    public void getSongListXQ(String songId, int sortType, int order, boolean clearDate, boolean playMusic) {
        getSongListXQ(albumId, songId, providerCode, sortType, order, clearDate, playMusic);
    }

    /**
     * 1 means subscribed and 0 means not subscribed. onClick acts only on these two values, so any
     * other value coming from the server leaves the subscribe tap doing nothing.
     */
    int subscribeType = 0;

    /**
     * Updates only the local flag and the icon; the server call and the counts are handled by
     * addSubscribe and removeSubscribe.
     */
    private void subscribeAlbumStateChange(boolean subscribe) {
        subscribeType = subscribe ? 1 : 0;
        mView.tvSubscribe.setImageResource(subscribe ? R.drawable.ic_subscribe_remove : R.drawable.ic_subscribe_add);
    }


    /**
     * Receives events posted by this screen's own subscribe calls as well as any other
     * SubscribeEvent posts, and applies only those whose column id matches albumId. When the
     * player holds an album playlist, its album info gets the same subscribe flag and count.
     */
    @Subscribe
    public void onEvent(SubscribeEvent event) {
        if (event.infoBean != null && albumId.equals(event.infoBean.getColumnId())) {
            albumInfo = event.infoBean;
            subscribeType = albumInfo.getIsSubscribe();
            if (getPlayListData() != null) {
                getPlayListData().getAlbumInfo().setIsSubscribe(subscribeType);
                getPlayListData().getAlbumInfo().setSubscribeNum(albumInfo.getSubscribeNum());
            }
            subscribeAlbumStateChange(subscribeType == 1);
        }
    }
    /**
     * Returns null when the player's current playlist is not an AlbumPlayListData, and callers
     * must check for that.
     */
    private AlbumPlayListData getPlayListData() {
        if (MyPlayer.getInstance().getPlayListData() instanceof AlbumPlayListData) {
            AlbumPlayListData albumPlayListData = (AlbumPlayListData) MyPlayer.getInstance().getPlayListData();
            return albumPlayListData;
        }
        return null;
    }
    private boolean dataInit = false;

    /**
     * A null argument is ignored. The Tibetan name is set to "" when it is missing, so a reload
     * does not leave old text. The images use getAlbumLogo(), which reads the field rather than
     * the parameter, so the field must be assigned first, as onGetDetailOk does.
     */
    private void setAlbumInfo(AlbumInfoBean albumInfo) {
        if (albumInfo == null) {
            return;
        }
        dataInit = true;
        if (!TextUtils.isEmpty(albumInfo.getTibetanName())) {
            mView.descriptionSimpleTibet.setText(albumInfo.getTibetanName());
        } else {
            mView.descriptionSimpleTibet.setText("");
        }
        subscribeType = albumInfo.getIsSubscribe();
        subscribeAlbumStateChange(subscribeType == 1);
        mView.playNum.setText(FormatUtil.getTenThousandNum(albumInfo.getListenNum()));
        String describe = albumInfo.getDescriptionSimple();
        if (TextUtils.isEmpty(describe)) {
            describe = albumInfo.getDescriptions();
        }
        if (TextUtils.isEmpty(describe)) {
            describe = getString(R.string.no_album_summary);
        }

        mView.descriptionSimple.setText(albumInfo.getColumnName());


        if (albumInfo.getColumnName() != null) {
            mView.tvTitle.setText(albumInfo.getColumnName());
        }


        GlideUtils.showImg(this, mView.imgCover, getAlbumLogo(), R.drawable.ic_default_album_play);
        GlideUtils.showBlurCornerCoverImg(this, mView.bgImg, getAlbumLogo(), 40);

    }

    /**
     * Returns "" before any album info has loaded.
     */
    public String getAlbumLogo() {
        return albumInfo != null ? albumInfo.getLogoUrl() : "";
    }


    /**
     * The early return skips the work once the view binding is gone. The song list receives null
     * album info along with the request's arguments, and the recommendations page is told that
     * loading failed.
     */
    public void onGetDetailFail(String songId, int sortType, boolean clearDate, boolean playMusic) {
        if (mView == null) {
            return;
        }
        if (albumSongListFragment != null) {
            albumSongListFragment.initData(null, songId, sortType, clearDate, playMusic);
        }

        if (recommendSongListFragment != null) {
            recommendSongListFragment.loadError();
        }
    }


    /**
     * The field is set before setAlbumInfo because that method loads images through
     * getAlbumLogo(), which reads the field. Each fragment is updated only if it is currently
     * added.
     */
    public void onGetDetailOk(AlbumInfoBean albumInfo, String songId, int sortType, boolean clearDate, boolean playMusic) {
        if (mView == null) {
            return;
        }
        this.albumInfo = albumInfo;
        setAlbumInfo(albumInfo);
        if (albumSongListFragment != null && albumSongListFragment.isAdded()) {
            albumSongListFragment.initData(this.albumInfo, songId, sortType, clearDate, playMusic);
            if (isPlay) {
                albumSongListFragment.headerPlayClick(true);
                isPlay = false;
            }
        }
        if (recommendSongListFragment != null && recommendSongListFragment.isAdded()) {
            // Joins the category ids into a comma-separated string and drops the trailing comma;
            // ids 12 and 34 give "12,34", and an empty or null list gives "".
            StringBuffer atypeinfoStr = new StringBuffer();
            List<AtypeInfo> atypeinfo = albumInfo.getAtypeInfo();
            if (atypeinfo != null && atypeinfo.size() > 0) {
                for (AtypeInfo atypeInfo : atypeinfo) {
                    atypeinfoStr.append(atypeInfo.getCategoryId() + ",");
                }
            }
            if (atypeinfoStr.length() > 0) {
                atypeinfoStr.deleteCharAt(atypeinfoStr.length() - 1);
            }
            recommendSongListFragment.setAlbumInfo(this.albumInfo, atypeinfoStr.toString(), mAlbumVM);
        }
    }


    /**
     * Requests album detail and routes the result to onGetDetailOk or onGetDetailFail. On success,
     * a negative sortType is replaced by albumInfo.getSortType(). On error, the original sortType,
     * possibly negative, is passed on.
     */
    public void getSongListXQ(String albumId, String songId, String providerCode, int sortType, int contentType, boolean clearDate, boolean playMusic) {
        HttpCallBack getAlbumDetailObserver = new HttpCallBack<AlbumInfoBean>() {
            @Override
            public void onSuccess(AlbumInfoBean albumInfo) {
                if (sortType < 0) {
                    AlbumNewActivity.this.onGetDetailOk(albumInfo, songId, albumInfo.getSortType(), clearDate, playMusic);
                } else {
                    AlbumNewActivity.this.onGetDetailOk(albumInfo, songId, sortType, clearDate, playMusic);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AlbumNewActivity.this.onGetDetailFail(songId, sortType, clearDate, playMusic);
            }
        };
        mAlbumVM.getAlbumInfo2(String.valueOf(contentType), albumId, songId, providerCode, sortType)
                .observe(this, getAlbumDetailObserver, true);
    }


    /**
     * finishAfterTransition lets any shared-element exit transition run before the activity
     * closes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishAfterTransition();
                break;

            case R.id.tv_share:
                onClickWXShare();
                break;
            case R.id.tv_subscribe:
                // Subscribe taps are ignored until album info has loaded; an album for which
                // isPublicOver() is true shows the publish-over dialog instead of changing the
                // subscription.
                if (albumInfo == null) {
                    return;
                }
                if (albumInfo.isPublicOver()) {

                    long time = TimerUtils.getLongTime(albumInfo.getExpireEnd(), "yyyy-MM-dd HH:mm:ss");
                    DownloadCompleteFragment.showDialogPublishOver(this, albumInfo.getColumnName(), time, true);
                    return;
                }
                if (subscribeType == 0) {
                    addSubscribe();
                } else if (subscribeType == 1) {
                    removeSubscribe();
                }
                break;

        }
    }

    /**
     * Checks login again in the body as well as through the annotation. Type "3" is sent by
     * default and "8" when dataType is 1. On a non-null response, it raises the local count by
     * one, updates the user's album subscription counter and posts a SubscribeEvent. The icon
     * changes in onEvent when that event reaches this screen.
     */
    @CheckLogin
    private void addSubscribe() {
        if (!JumpUtil.checkLogin(this)) {
            return;
        }
        if (albumInfo == null) {
            return;
        }
        String type = "3";
        if (albumInfo.getDataType() == 1) {
            type = "8";
        }
        mUserVM.addSubscribe(albumInfo.getColumnId(), type).observe(this, new HttpCallBack<AppBaseBean>() {
            @Override
            public void onSuccess(AppBaseBean baseBean) {
                if (baseBean != null) {
                    subscribeType = 1;
                    YToast.shortToast(AlbumNewActivity.this, R.string.subscribe_success);
                    UserManager.getInstance().getUserBean().subscribAlbumnum(true);
                    albumInfo.setIsSubscribe(subscribeType);
                    albumInfo.setSubscribeNum(albumInfo.getSubscribeNum() + 1);
                    EventBus.getDefault().post(new SubscribeEvent(albumInfo));
                }
            }
        }, true);
    }

    /**
     * Mirrors addSubscribe with the same type codes. The local subscriber count is decremented
     * only while it is above zero, so it cannot go negative here. The posted event resets the icon
     * through onEvent.
     */
    @CheckLogin
    private void removeSubscribe() {
        if (!JumpUtil.checkLogin(this)) {
            return;
        }
        if (albumInfo == null) {
            return;
        }
        String type = "3";
        if (albumInfo.getDataType() == 1) {
            type = "8";
        }

        mUserVM.removeSubscribe(albumInfo.getColumnId(), type).observe(this, new HttpCallBack<AppBaseBean>() {
            @Override
            public void onSuccess(AppBaseBean baseBean) {
                if (baseBean != null) {
                    subscribeType = 0;
                    YToast.shortToast(AlbumNewActivity.this, R.string.cancel_subscribe_success);
                    UserManager.getInstance().getUserBean().subscribAlbumnum(false);
                    if (albumInfo.getSubscribeNum() > 0) {
                        albumInfo.setSubscribeNum(albumInfo.getSubscribeNum() - 1);
                    }
                    albumInfo.setIsSubscribe(subscribeType);
                    EventBus.getDefault().post(new SubscribeEvent(albumInfo));
                }
            }
        }, true);
    }

    @Override
    public boolean isFitSystemWindows() {
        return false;
    }

    /**
     * Player state changes redraw the song list so its rows reflect the new state.
     */
    @Override
    public void onStateChange(int state) {
        super.onStateChange(state);
        if (albumSongListFragment != null) {
            albumSongListFragment.notifySetDataChanged();
        }
    }

    /**
     * A song change likewise redraws the song list against the new current song.
     */
    @Override
    public void onSongChange() {
        super.onSongChange();
        if (albumSongListFragment != null) {
            albumSongListFragment.notifySetDataChanged();
        }
    }



    private void loginInfo() {
        JumpUtil.jumpLogin(this);
    }


    private synchronized void onClickWXShare() {
        shareAlbumInfoBean(this, albumInfo);
    }


    /**
     * Static so that other screens can reuse it with any Context. A missing album or share URL
     * shows the share_failed toast. Otherwise albums with dataType 1 take the square cover and the
     * full description, and other albums take the logo and the short description.
     */
    public static void shareAlbumInfoBean(Context activity, AlbumInfoBean albumInfo) {
        if (albumInfo == null || albumInfo.getShareUrl() == null) {
            YToast.shortToast(activity, R.string.share_failed);
        } else {
            String name = albumInfo.getDataType() == 1 ? albumInfo.getCoverSquare() : albumInfo.getLogoUrl();
            int dataType = albumInfo.getDataType();
            String description = albumInfo.getDataType() == 1 ? albumInfo.getDescriptions() : albumInfo.getDescriptionSimple();
        }
    }
}
