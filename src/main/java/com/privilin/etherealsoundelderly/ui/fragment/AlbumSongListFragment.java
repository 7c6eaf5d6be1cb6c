/*
 * Shows an album's songs in a pull-to-refresh RecyclerView and starts playback from them. Fetching
 * is done by the hosting AlbumNewActivity: getSongListXQ and loadDate pass requests to it, and
 * results come back through initData(AlbumInfoBean, ...). That method builds the adapter on the
 * first data, replaces or appends pages through the shared Page object, and ends the refresh. Item
 * taps, the header play button and auto-play all go through onAdapterItemClick and goToPlay, which
 * hand an AlbumPlayListData to MyPlayer. Header clicks pass through clickAdvice, which drops fast
 * repeats before performClick dispatches on the view id.
 */
package com.privilin.etherealsoundelderly.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.annotation.SingleClickAspect;
import com.privilin.etherealsoundelderly.annotation.XClickUtil;
import com.privilin.etherealsoundelderly.base.BaseFragment;
import com.privilin.etherealsoundelderly.databinding.FragmentListViewBinding;
import com.privilin.etherealsoundelderly.event.TaskChangeEvent;
import com.privilin.etherealsoundelderly.model.Page;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.AlbumPlayListData;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.activity.AlbumNewActivity;
import com.privilin.etherealsoundelderly.ui.activity.PlayActivity;
import com.privilin.etherealsoundelderly.ui.adapter.AlbumAdapter;
import com.privilin.etherealsoundelderly.ui.dialog.AlbumMoreDialog;
import com.privilin.etherealsoundelderly.ui.dialog.AlbumPageSelectDialog;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.library.data.SongMmKv;
import com.privilin.library.util.ActivityStackManager;
import com.privilin.library.util.YLog;
import com.privilin.library.util.YToast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

//单曲列表
@LayoutId(R.layout.fragment_list_view)
public class AlbumSongListFragment extends BaseFragment<FragmentListViewBinding> implements View.OnClickListener {

    /**
     * Static part of the onClick join point. The static block builds it, so it is set before any
     * onClick passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AlbumSongListFragment.java", AlbumSongListFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.privilin.etherealsoundelderly.ui.fragment.AlbumSongListFragment", "android.view.View", "v", "", "void"), 426);
    }

    private Context context;

    /**
     * Both values are set before the fragment is attached. showAlbumLastSon also seeds hasLastSon,
     * which picks the header label when this album is not the one playing.
     */
    public static AlbumSongListFragment newInstance(boolean showAlbumLastSon, String albumId) {
        AlbumSongListFragment fragment = new AlbumSongListFragment();
        fragment.setShowAlbumLastSon(showAlbumLastSon);
        fragment.setAlbumId(albumId);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used by the publish-over dialog and JumpUtil.jumpSong, so those paths need the fragment
        // to have been attached.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private AlbumAdapter mAdapter;

    private boolean showAlbumLastSon;
    /**
     * Records which page numbers are loaded: pull-down requests its previous page, load-more its
     * next page, and goToPlay hands it to the player list.
     */
    private Page page = new Page();
    /**
     * perPage turns a list position into a page index in getSelectIndex, totalPage bounds
     * load-more, and count feeds the header label and the page dialog; all three are set only when
     * the adapter is first built.
     */
    private int perPage;
    private int totalPage;
    private int count;
    /**
     * Stays -1 until the first data arrives. initAdapter then stores the activity's value, and the
     * sort button asks for the opposite of 1 or 2.
     */
    private int sortType = -1;
    //排序切换
    private boolean changeSortType;
    private String albumId = "";
    /**
     * Lets load-more fire once per response: the load-more callback clears it, and each initData
     * call sets it again.
     */
    private boolean isloadMoreDatas = true;

    @Override
    public void initData() {
        ((FragmentListViewBinding) mView).headerLayout.albumSortBtn.setOnClickListener(this);
        ((FragmentListViewBinding) mView).headerLayout.headerPlay.setOnClickListener(this);
        ((FragmentListViewBinding) mView).headerLayout.frameAlbumNum.setOnClickListener(this);
        ((FragmentListViewBinding) mView).ptrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull-down check is made against the RecyclerView, not the content view the
                // library passes in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, ((FragmentListViewBinding) mView).mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // With no adapter nothing has loaded yet, so a pull fetches page 0. Otherwise it
                // fetches the page before the first loaded one, or just ends the refresh when
                // there is none.
                if (mAdapter == null)
                    getSongListXQ(0, false);
                else {
                    if (page.hasPreviousPage()) {
                        getSongListXQ(page.getPreviousPage(), false);
                    } else {
                        ((FragmentListViewBinding) mView).ptrFrameLayout.refreshComplete();
                    }
                }
            }
        });
        // Sets the header play button from the current player state before any data arrives.
        refreshHeadBtnState();
    }
    private boolean hasLastSon;

    /**
     * Chooses the empty-state view. With no rows, a null album means the fetch failed and shows a
     * retry button backed by AlbumRetryClickListener. A non-null album with no songs shows the
     * empty message instead.
     */
    public void hideLoading(AlbumInfoBean albumInfo) {
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            if (albumInfo == null) {
                ((FragmentListViewBinding) mView).loadFailLly.loadFail(new AlbumRetryClickListener(this));
            } else {
                ((FragmentListViewBinding) mView).loadFailLly.dateEmpty(getString(R.string.no_program_list_));
                ((FragmentListViewBinding) mView).mRecyclerView.setEmptyView(((FragmentListViewBinding) mView).loadFailLly);
            }
        } else {
            ((FragmentListViewBinding) mView).loadFailLly.setVisibility(View.GONE);
        }
    }

    private void loadMoreDate() {
        // The next page is fetched only while its number is below totalPage; with totalPage 3, a
        // next page of 3 ends the refresh instead.
        if (page.getNextPage() < totalPage) {
            // The adapter is switched to load type 2 before the request is sent.
            if (mAdapter != null)
                mAdapter.setLoadType(2);
            getSongListXQ(page.getNextPage(), false);
        } else {
            ((FragmentListViewBinding) mView).ptrFrameLayout.refreshComplete();
        }
    }

    @Subscribe
    public void onEvent(TaskChangeEvent event) {
        // Any TaskChangeEvent rebinds every row; before the adapter exists, the event is ignored.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setShowAlbumLastSon(boolean showAlbumLastSon) {
        this.showAlbumLastSon = showAlbumLastSon;
        hasLastSon = showAlbumLastSon;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setPullRefresh(int pullToRefresh) {
        // Does nothing until the binding exists, so calls made before the view is created are
        // lost.
        if (mView != null)
            ((FragmentListViewBinding) mView).ptrFrameLayout.setPage_header_state(pullToRefresh);
    }

    /**
     * Casts the host to AlbumNewActivity, so this fragment only works inside that activity.
     */
    public void loadDate() {
        ((AlbumNewActivity) getActivity()).loadDate();

    }

    private AlbumInfoBean albumInfo;

    public void initData(AlbumInfoBean albumInfo, String curPlaySongId, int sortType, boolean isRefresh, boolean autoPlaySong) {
        // Responses that arrive while the fragment is not added, or before its view exists, are
        // dropped, and the refresh and empty state are left as they were.
        if (isAdded() && mView != null) {
            // Load-more is re-armed for every response, including failed ones.
            isloadMoreDatas = true;
            if (albumInfo != null) {
                this.albumInfo = albumInfo;
                initAdapter(albumInfo, curPlaySongId, sortType, isRefresh, autoPlaySong);
            } else {
                // A null album keeps the existing rows and only switches the adapter to load type
                // 3.
                if (mAdapter != null)
                    mAdapter.setLoadType(3);
            }
            ((FragmentListViewBinding) mView).ptrFrameLayout.refreshComplete();
            hideLoading(albumInfo);
        }
    }

    public void notifySetDataChanged() {
        if (mAdapter != null) {
            ((FragmentListViewBinding) mView).headerLayout.iconHeaderPlay.postDelayed(() -> {
                mAdapter.notifyDataSetChanged();
                try {
                    refreshHeadBtnState();
                } catch (Exception e) {

                }
            }, 100);
        }
    }


    private void refreshHeadBtnState() {
        boolean isLoading = false;
        // Player state matters only when this album is the one playing. State 1 shows the pause
        // label with the playing icon, and state 3 shows the loading text and spinner. Any other
        // state shows the resume label.
        if (playCurAlbum() && XlPlayerService.instance != null) {
            switch (XlPlayerService.instance.getState()) {
                case 1:
                    ((FragmentListViewBinding) mView).headerLayout.iconHeaderPlay.setText(R.string.play_pause);
                    ((FragmentListViewBinding) mView).headerLayout.txtHeaderPlay.setImageResource(R.drawable.icon_album_playing);
                    break;
                case 3:
                    ((FragmentListViewBinding) mView).headerLayout.iconHeaderPlay.setText(R.string.loadmore_loading);
                    isLoading = true;
                    break;
                default:
                    ((FragmentListViewBinding) mView).headerLayout.iconHeaderPlay.setText(R.string.play_resume);
                    ((FragmentListViewBinding) mView).headerLayout.txtHeaderPlay.setImageResource(R.drawable.icon_album_pause);
                    break;
            }
        } else {
            // When this album is not playing, hasLastSon picks the resume label over play-all.
            if (hasLastSon) {
                ((FragmentListViewBinding) mView).headerLayout.iconHeaderPlay.setText(R.string.play_resume);
            } else {
                ((FragmentListViewBinding) mView).headerLayout.iconHeaderPlay.setText(R.string.all_play);
            }
            ((FragmentListViewBinding) mView).headerLayout.txtHeaderPlay.setImageResource(R.drawable.icon_album_pause);
        }

        // The spinner and the play icon swap visibility, so only one of them shows.
        if (isLoading){
            ((FragmentListViewBinding) mView).headerLayout.loadingProgress.setVisibility(View.VISIBLE);
            ((FragmentListViewBinding) mView).headerLayout.txtHeaderPlay.setVisibility(View.GONE);
        }else {
            ((FragmentListViewBinding) mView).headerLayout.loadingProgress.setVisibility(View.GONE);
            ((FragmentListViewBinding) mView).headerLayout.txtHeaderPlay.setVisibility(View.VISIBLE);
        }
    }

    //当前播放（暂停，播放，缓冲，缓冲完成）的是当前专辑
    private boolean playCurAlbum() {
        return playAlbumIs(albumId);
    }


    /**
     * An empty or null albumId never matches, even when the player also reports no album.
     */
    public static boolean playAlbumIs(String albumId) {
        String curAlbumId = MyPlayer.getInstance().getCurPlayAlbumID();
        return !TextUtils.isEmpty(albumId) && albumId.equals(curAlbumId);
    }

    public int getSortType() {
        return sortType;
    }

    private void onAdapterItemClick(int position, boolean autoPlaySong) {
        if (albumInfo == null || mAdapter == null) {
            return;
        }
        // An album past its publish window shows the publish-over dialog instead of playing.
        if (albumInfo.isPublicOver()) {
            long expireEnd = TimerUtils.getLongTime(albumInfo.getExpireEnd(), "yyyy-MM-dd HH:mm:ss");
            DownloadCompleteFragment.showDialogPublishOver(context, albumInfo.getColumnName(), expireEnd, true);
            return;
        }
        // A new list is built from the adapter's songs, and the bounds check rejects positions
        // beyond the rows now loaded.
        List<AlbumInfoBean.AlbumSongInfo> songList = new ArrayList<>();
        songList.addAll(mAdapter.getSongList());
        if (position < 0 || position >= songList.size()) return;
        // The album's song list becomes every loaded row, not just the last page, so the play list
        // matches what is on screen.
        albumInfo.setCon(songList);
        goToPlay(albumInfo.getCon().get(position), position, autoPlaySong);
        ActivityStackManager.getInstance().popSingleActivity(PlayActivity.class);
    }

    private void initAdapter(AlbumInfoBean albumInfo, String curPlaySongId, int sortType, boolean isRefresh, boolean autoPlaySong) {
        if (albumInfo == null) return;
        // Each response updates sortType and the sort icon, even when the adapter already exists.
        this.sortType = sortType;
        changeSortIcon();
        // Paging totals, the load-more hook and the click listeners are set up only on the first
        // non-null response. Later responses keep the first count, perPage and totalPage.
        if (mAdapter == null) {
            count = albumInfo.getCount();
            perPage = albumInfo.getPerPage();
            totalPage = albumInfo.getTotalPage();
            ((FragmentListViewBinding) mView).headerLayout.albumActivityCount.setText(getString(R.string.album_song_count, count));
            ((FragmentListViewBinding) mView).mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            ((FragmentListViewBinding) mView).mRecyclerView.setLoadMoreInterface(() -> {
                // Only the first load-more trigger per response gets through; further scroll
                // triggers wait until initData re-arms the flag.
                if (isloadMoreDatas) {
                    isloadMoreDatas = false;
                    loadMoreDate();
                }
            });
            mAdapter = new AlbumAdapter(getActivity());
            ((FragmentListViewBinding) mView).mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new AlbumAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    onAdapterItemClick(position, true);
                }

                @Override
                public void onItemMoreClick(View view, final int pos) {
                    // Makes the same expiry and bounds checks as onAdapterItemClick, but opens
                    // AlbumMoreDialog with the song, the album and the current sort type instead
                    // of playing.
                    if (albumInfo.isPublicOver()) {
                        long expireEnd = TimerUtils.getLongTime(albumInfo.getExpireEnd(), "yyyy-MM-dd HH:mm:ss");
                        DownloadCompleteFragment.showDialogPublishOver(context, albumInfo.getColumnName(), expireEnd, true);
                        return;
                    }
                    List<AlbumInfoBean.AlbumSongInfo> songList = new ArrayList<>();
                    songList.addAll(mAdapter.getSongList());
                    if (pos < 0 || pos >= songList.size()) return;
                    albumInfo.setCon(songList);
                    albumInfo.setSortType(getSortType());
                    AlbumMoreDialog.show(songList.get(pos), albumInfo, getActivity());
                }
            });

        }
        List<AlbumInfoBean.AlbumSongInfo> list = albumInfo.getCon();
        // A response with no songs leaves the rows and Page untouched.
        if (list != null && list.size() > 0) {
            int number = albumInfo.getCurrentPage();
            // position is the row count before this page is added. A value of 0 means this is the
            // first page shown, which is the only case that scrolls to the playing song.
            int position = mAdapter.getItemCount();
            page.setTotalPage(albumInfo.getTotalPage());
            // A refresh restarts paging at this page number and replaces the rows. Otherwise the
            // page is registered with Page, and addPage's result tells addDate where it goes.
            if (isRefresh) {
                page.initPage(number);
                mAdapter.setDate(albumInfo);
            } else {
                int addPage = page.addPage(number);
                mAdapter.addDate(albumInfo, addPage);
            }
            mAdapter.setLoadType(4);
            // With autoPlaySong set, the requested song is played only if it is among the loaded
            // rows.
            if (curPlaySongId != null) {
                if (getIndexBySongID(curPlaySongId) >= 0 && autoPlaySong) {
                    playAdapterDate(curPlaySongId, true);
                }
                // The list scrolls only on the first fill, and only while this album is actually
                // playing.
                if (position == 0 && MyPlayer.getInstance().isPlaying() && playCurAlbum()) {
                    scrollToPositionBySong(curPlaySongId);
                }
            }
        }
    }

    /**
     * sortType is written to both the album and the play list, and the play list also receives the
     * shared Page object and the index to start from.
     */
    private void goToPlay(AlbumInfoBean.AlbumSongInfo playInfo, int position, boolean needIntent) {
        albumInfo.setSortType(sortType);
        AlbumPlayListData albumPlayListData = new AlbumPlayListData(albumInfo);
        albumPlayListData.setPlayIndex(position);
        albumPlayListData.setSortType(sortType);
        albumPlayListData.setPage(page);
        MyPlayer.getInstance().play(albumPlayListData, position);
        // true： 跳转到播放页面
        if (needIntent) {
            // Only item taps pass true here; header play and auto-play stay on this screen.
            JumpUtil.jumpSong(context);
        }
    }

    public void getSongListXQ(int pageNum, boolean isRefresh) {
        getSongListXQ(pageNum, sortType, isRefresh);
    }

    /**
     * Always requests by page, with a null song id and the final flag false.
     */
    public void getSongListXQ(int pageNum, int sortType, boolean isRefresh) {
        ((AlbumNewActivity) getActivity()).getSongListXQ(null, sortType, pageNum, isRefresh, false);
    }

    /**
     * Any value other than 1, including the initial -1, reverses to 1: 1 gives 2, 2 gives 1, and
     * -1 gives 1.
     */
    private int getSortTypeReversal() {
        //排序类型在 1 和 2 之间切换
        return sortType == 1 ? 2 : 1;
    }

    /**
     * Sort type 1 shows the top icon; any other value, including -1, shows the bottom icon.
     */
    private void changeSortIcon() {
        //倒序（默认）
        ((FragmentListViewBinding) mView).headerLayout.albumSortBtn.setImageResource(sortType == 1 ? R.drawable.single_sort_top : R.drawable.single_sort_buttom);
    }

    private int getSelectIndex() {
        RecyclerView.LayoutManager manager = ((FragmentListViewBinding) mView).mRecyclerView.getLayoutManager();
        int selectIndex = -1;
        if (manager instanceof LinearLayoutManager) {
            // Example: last visible row 25, perPage 20 and start index 3 give 25 / 20 + 3 = 4.
            // Before the first data perPage is 0, so the division throws, the error is logged and
            // -1 is returned.
            int position = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            try {
                //纠正页码位置显示
                selectIndex = position / perPage + page.getStartIndex();
            } catch (Exception e) {
                YLog.e(e);
            }
        }
        return selectIndex;
    }

    @Override
    @SingleClick
    public void onClick(View view){
        // Same join-point path as the retry listener, with this fragment as both this and target.
        JoinPoint joinPoint =  Factory.makeJP(clickJoinPoint,this,this,view);
        clickAdvice(this,view,joinPoint, SingleClickAspect.aspectOf(),(ProceedingJoinPoint)joinPoint);
    }

    private static final void performClick(AlbumSongListFragment fragment,View view,JoinPoint joinPoint){
        switch (view.getId()) {
            case R.id.frame_album_num:
                // The dialog gets count, perPage, the current page index and the sort type. A
                // negative selection is ignored, and any other selection reloads from that page
                // with a refresh.
                AlbumPageSelectDialog.show(fragment.count, fragment.perPage, fragment.getSelectIndex(), fragment.sortType, fragment.getActivity(), (selectIndex) -> {
                    if (selectIndex >= 0) {
                        fragment.getSongListXQ(selectIndex, true);
                    }
                });
                break;
            case R.id.album_sort_btn:
                // Sorting needs loaded rows. It refreshes from the first page with the reversed
                // type, and sortType itself changes only when the response reaches initAdapter.
                if (fragment.mAdapter != null && fragment.mAdapter.getItemCount() > 0) {
                    if (fragment.getActivity() != null) {
                        fragment.getSongListXQ(fragment.page.firstPage(), fragment.getSortTypeReversal(), true);
                    }
                }

                break;
            case R.id.header_play:
                // A header tap passes onlyResume false, so it can also pause the current album.
                fragment.headerPlayClick(false);
                break;
        }
    }

    private static final void clickAdvice(AlbumSongListFragment fragment, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint){
        Object[] args = proceedingJoinPoint.getArgs();
        Method method;
        View targetView = null;
        for (Object arg:args){
            if (arg instanceof View){
                targetView = (View) arg;
                break;
            }
        }
        if (targetView == null){
            return;
        }
        MethodSignature signature = (MethodSignature)proceedingJoinPoint.getSignature();
        method = signature.getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)){
            return;
        }
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        int intervalMillis = singleClick.value();
        // Repeats within the annotation's interval for the same view are dropped.
        if (!XClickUtil.isFastDoubleClick(targetView,intervalMillis)){
            performClick(fragment,view,proceedingJoinPoint);
        }else {
            return;
        }
    }

    /**
     * Linear scan of the adapter's rows; returns -1 for a null id, a missing adapter or no match.
     */
    private int getIndexBySongID(String songId) {
        if (songId != null && mAdapter != null) {
            List<AlbumInfoBean.AlbumSongInfo> songList = mAdapter.getSongList();
            for (int i = 0; i < songList.size(); i++) {
                String id = songList.get(i).getId();
                if (songId.equals(id)) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Returns true only if the song was among the loaded rows and was sent to onAdapterItemClick.
     */
    private boolean playAdapterDate(String songId, boolean isAutoPlay) {
        int position = scrollToPositionBySong(songId);
        boolean isSuccess = false;
        if (position >= 0) {
            onAdapterItemClick(position, isAutoPlay);
            isSuccess = true;
        }
        return isSuccess;
    }

    private int scrollToPositionBySong(String songId) {
        int position = getIndexBySongID(songId);
        if (position >= 0) {
            ((FragmentListViewBinding) mView).mRecyclerView.postDelayed(() -> {
                // Runs 150 ms later and quits if the fragment has been detached; otherwise it
                // expands the activity's app bar and then smooth-scrolls.
                if (!isAdded() || getActivity() == null) return;
                ((AlbumNewActivity) getActivity()).expandAppBarLayout();
                ((FragmentListViewBinding) mView).mRecyclerView.smoothScrollToPosition(position);
            }, 150);
            // The index is returned at once, before the delayed scroll runs.
            return position;
        }
        return -1;
    }

    /**
     * With onlyResume true it never pauses, and it returns early when a different album is
     * playing.
     */
    public void headerPlayClick(boolean onlyResume) {
        //仅恢复播放时，若正在播放其他专辑则不处理
        if (onlyResume && !MyPlayer.getInstance().getCurPlayAlbumID().equals(albumId) && MyPlayer.getInstance().isPlaying()) {
            return;
        }
        // A full click on this album while it is in state 1 pauses; every other case falls through
        // to resume or start.
        if (playCurAlbum() && XlPlayerService.instance != null) {
            if (XlPlayerService.instance.getState() == 1 && !onlyResume) {
                MyPlayer.getInstance().mPause();
                return;
            }
        }
        if (albumInfo == null) {
            YToast.shortToast(getActivity(), R.string.album_message_error);
            return;
        }
        // The last song played for this album is stored in SongMmKv under "ALBUM_PREFIX" plus
        // albumId, and an empty value means there is no history.
        String curPlaySongId = SongMmKv.get("ALBUM_PREFIX" + albumId, "");
        if (TextUtils.isEmpty(curPlaySongId)) {
            //没有id,没有历史播放记录，播放第一条
            if (mAdapter.getItemCount() > 0) {
                // Autoplay false also means goToPlay stays on this screen.
                onAdapterItemClick(0, false);
            } else {
                YToast.shortToast(getActivity(), R.string.album_message_error);
            }
        } else {
            //播放器当前播放专辑的歌曲记录
            if (curPlaySongId.equals(MyPlayer.getInstance().getCurPlayData().getId())) {
                if (!onlyResume) {
                    scrollToPositionBySong(curPlaySongId);
                }
                MyPlayer.getInstance().play();
            } else if (!playAdapterDate(curPlaySongId, !onlyResume)) {
                ((AlbumNewActivity) getActivity()).getSongListXQ(curPlaySongId, sortType, 0, true, true);
            }

        }
    }

}
