/*
 * Shows the player's current play list as a bottom sheet and lets the user jump to a song, change
 * play mode, flip the sort order and page through the album. initData first fills the rows from
 * one of three sources: the album play list, completed download tasks, or just the current song.
 * initList then swaps in the AlbumPlayListData songs and paging state. Pulling up or down asks
 * MyPlayer for another album page, and the list reloads when onEvent(AlbumDetailEvent) runs. The
 * dialog registers with XlPlayerService as its change listener so player and song changes redraw
 * the rows, and it unregisters in onDestroyView.
 */
package com.privilin.etherealsoundelderly.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseSheetDialogFragment;
import com.privilin.etherealsoundelderly.databinding.ActivitySongListBinding;
import com.privilin.etherealsoundelderly.db.DownloadTask;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.event.AlbumDetailEvent;
import com.privilin.etherealsoundelderly.event.RadioDetailEvent;
import com.privilin.etherealsoundelderly.event.TaskChangeEvent;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.AlbumPlayListData;
import com.privilin.etherealsoundelderly.service.XlPlayerService;
import com.privilin.etherealsoundelderly.ui.adapter.SongListAdapter;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.library.util.YLog;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 歌曲列表
 */
@LayoutId(R.layout.activity_song_list)
public class SongListDialog extends BaseSheetDialogFragment<ActivitySongListBinding> implements View.OnClickListener, XlPlayerService.IChange {
    private static final String TAG = "SongListActivity";
    SongListAdapter songListAdapter;
    /**
     * Rows handed to the adapter; initList later repoints this field at the list getPlayList
     * returns, so click positions index that list.
     */
    List<AlbumInfoBean.AlbumSongInfo> songList = new ArrayList<>();
    // 专辑id
    String albumId = "";
    String albumName = "";
    // 提供商代码
    int providerCode;
    /**
     * 是否未购买
     */
    private boolean unpurchased = true;
    private LinearLayoutManager mLayoutManager;
    /**
     * Both are copied from the album info in initList; the pull handlers overwrite pageIndex just
     * before requesting a page.
     */
    private int pageIndex = 0;
    private int totalPage = 0;

    /**
     * unpurchased is passed on to the adapter, and songId names the row to scroll to first.
     */
    public static void show(FragmentActivity context, boolean unpurchased, String songId) {
        SongListDialog hottSongListDialog = new SongListDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("unpurchased", unpurchased);
        bundle.putString("songId", songId);
        hottSongListDialog.setArguments(bundle);
        hottSongListDialog.show(context.getSupportFragmentManager(), "SongListDialog");
    }

    @Override
    public void initData() {
        // Runs before the adapter exists, so the state callback it triggers skips its redraw
        // because songListAdapter is still null.
        registerListenSongChange();
        CommUtils.setTibetTextHor(mView.songListClose,20, 16);
        // Assumes the layout gives the RecyclerView a LinearLayoutManager, which is needed for
        // scrollToPositionWithOffset.
        mLayoutManager = (LinearLayoutManager) mView.mRecyclerView.getLayoutManager();
        mView.songListClose.setOnClickListener(this);
        mView.tvPlayMode.setOnClickListener(this);
        // 设置排序
        mView.tvSort.setOnClickListener(this);
        // Sort type 1 shows the top icon, and any other value shows the bottom icon; the sort
        // click repeats this after flipping.
        mView.tvSort.setImageResource(getSortType() == 1 ? R.drawable.single_sort_top : R.drawable.single_sort_buttom);

        // If the argument is missing, the user is treated as not having purchased.
        unpurchased = getArguments().getBoolean("unpurchased", true);
        String songId = getArguments().getString("songId");

        // Album play list: the id, name and provider code come from the player's play list and its
        // album info.
        if (MyPlayer.getInstance().getPlayListData().getType() == 2448) {
            albumId = MyPlayer.getInstance().getPlayListData().getColumnId();
            albumName = MyPlayer.getInstance().getPlayListData().getAlbumName();
            providerCode = ((AlbumPlayListData) MyPlayer.getInstance().getPlayListData()).getAlbumInfo().getProviderCode();
        } else if (MyPlayer.getInstance().getPlayListData().getColumnId().equals("-4")
                && DownloadService.mInstance != null && DownloadService.mInstance.getCompleteTasks() != null) {
            // Download play list: each completed task becomes a row, in task order.
            for (int i = 0; i < DownloadService.mInstance.getCompleteTasks().size(); i++) {
                DownloadTask downloadTask = (DownloadTask) DownloadService.mInstance.getCompleteTasks().get(i);
                AlbumInfoBean.AlbumSongInfo albumSongInfo = new AlbumInfoBean.AlbumSongInfo();
                albumSongInfo.setId(downloadTask.getSongId());
                albumSongInfo.setName(downloadTask.getName());
                albumSongInfo.setLogoUrl(downloadTask.getPicUrl());
                albumSongInfo.setPlayUrl(downloadTask.getPlayUrl());
                albumSongInfo.setArtist(downloadTask.getColumnName());
                // Every downloaded row gets the same fixed provider name.
                albumSongInfo.setProviderName("25010");
                albumSongInfo.setAnchorperson(downloadTask.getDescribe());
                songList.add(albumSongInfo);
            }
        } else if (getCurPlaySong() != null) {
            songList.add(getCurPlaySong());
        }
        songListAdapter = new SongListAdapter(songList, getContext(), unpurchased);
        mView.mRecyclerView.setAdapter(songListAdapter);
        // Keeps the last index whose id matches songId. For ids [a, b, a] and songId a it ends at
        // 2; with no match it stays 0, the top.
        int scrollPos = 0;
        for (int i = 0; i < songList.size(); i++) {
            if (songList.get(i).getId().equals(songId)) {
                scrollPos = i;
            }
        }
        mLayoutManager.scrollToPositionWithOffset(scrollPos, 0);
        songListAdapter.setOnItemClickListener((position, data, view) -> {
            // 如果只有一项那么直接就不点了，或者是当前正在播放的歌曲也没必要切换
            if (songList.size() == 1 || songList.get(position).getId().equals(MyPlayer.getInstance().getCurPlayData().getId())) {
                return;
            }
            if (MyPlayer.getInstance().getPlayListData().getType() == 2448){
                // Album lists are switched by adapter position directly.
                MyPlayer.getInstance().changeIndex(position);
            } else if (MyPlayer.getInstance().getCurPlayAlbumID().equals("-4") && DownloadService.mInstance != null && DownloadService.mInstance.getCompleteTasks() != null) {
                int playPos;
                // Tag "1" means the rows are shown reversed, so the position is mirrored. With 10
                // rows, position 2 plays local index 7.
                if ("1".equals(mView.tvSort.getTag())) {
                    playPos = songList.size() - position - 1;
                } else {
                    playPos = position;
                }
                MyPlayer.getInstance().mPlayLocal(getContext(), playPos);
            }
            // Closes after any tap that got past the early return, whichever branch ran.
            dismissAllowingStateLoss();
        });
        mView.ptrFrameLayout.setPtrHandler(new PtrHandler2() {

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load-more needs all of these: no download playing, no refresh in progress, a
                // known album id, a further page in the current direction, and the list scrolled
                // to its bottom.
                return !MyPlayer.getInstance().isDownloadPlaying() && !frame.isRefreshing() && !TextUtils.isEmpty(albumId) && hasMore() && PtrDefaultHandler2.checkContentCanBePulledUp(frame, mView.mRecyclerView, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // When the play list order differs from the album's own order, the bottom of the
                // list holds earlier album pages, so pulling up fetches the previous page. A
                // negative preIndex means there is none, and nothing is requested.
                if (getSortType() != getAlbumSortType()) {
                    int preIndex = getPreIndex();
                    if (preIndex >= 0) {
                        pageIndex = preIndex;
                        requestList(false);
                    }
                } else {
                    // Same order: pulling up fetches the next page.
                    pageIndex++;
                    requestList(true);
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Mirror of checkCanDoLoadMore, using hasPre and the top edge.
                return !MyPlayer.getInstance().isDownloadPlaying() && !frame.isRefreshing() && !TextUtils.isEmpty(albumId) && hasPre() && PtrDefaultHandler2.checkContentCanBePulledDown(frame, mView.mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Mirror of onLoadMoreBegin: with reversed order the top holds later pages, so
                // pulling down asks for the next one.
                if (getSortType() != getAlbumSortType()) {
                    pageIndex++;
                    requestList(true);
                } else {
                    int preIndex = getPreIndex();
                    if (preIndex >= 0) {
                        pageIndex = preIndex;
                        requestList(false);
                    }
                }
            }
        });
        updatePlayMode();
        // Replaces the rows with the album play list and schedules a second scroll, this time to
        // the playing index.
        initList(true);
        AlbumInfoBean albumInfoBean = (AlbumInfoBean) (MyPlayer.getInstance().getPlayListData().getAlbumInfo());
        YLog.d(TAG + " sortType " + getSortType() + " , album sortType " + getAlbumSortType() + " ,pageIndex " + pageIndex + " ,albumCurPage " + albumInfoBean.getCurrentPage() + " ,totalAlbumPage " + albumInfoBean.getTotalPage());
    }

    @Subscribe()
    public void onEvent(AlbumDetailEvent event) {
        // A page has arrived: stop the pull indicator and reload the rows without scrolling, so
        // the user's position is kept.
        mView.ptrFrameLayout.refreshComplete();
        initList(false);
    }

    private void initList(boolean scrollToPlay) {
        AlbumPlayListData albumPlayListData = (AlbumPlayListData) MyPlayer.getInstance().getPlayListData();
        // From here the adapter shows the play list's own list, not the rows built in initData.
        songList = (List<AlbumInfoBean.AlbumSongInfo>) albumPlayListData.getPlayList();
        songListAdapter.setData(songList);
        // Captured as a local so the delayed scroll uses the index as of this call.
        int playPos = albumPlayListData.getPlayIndex();
        pageIndex = albumPlayListData.getAlbumInfo().getCurrentPage();
        totalPage = albumPlayListData.getAlbumInfo().getTotalPage();
        songListAdapter.initAlbumInfo(albumPlayListData.getColumnId(), albumPlayListData.getAlbumName());
        songListAdapter.setAlbumInfoBean((AlbumInfoBean) albumPlayListData.getAlbumInfo());
        if (scrollToPlay) {
            // The scroll runs 100 ms later on the RecyclerView's handler.
            mView.mRecyclerView.postDelayed(() -> mLayoutManager.scrollToPositionWithOffset(playPos, 0), 100);
        }
    }

    /**
     * 下载状态改变了
     */
    @Subscribe()
    public void onEvent(TaskChangeEvent event) {
        // Download state changed: redraw every row, guarded in case the adapter isn't built yet.
        if (songListAdapter != null) {
            songListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStateChange(int playerState) {
        if (songListAdapter != null) {
            songListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPosChange(int curPos, int duration) {

    }

    @Override
    public void onSongChange() {
        if (songListAdapter != null) {
            songListAdapter.notifyDataSetChanged();
        }
    }

    private void updatePlayMode() {
        // Modes 0 to 3 each set an icon and label. Any other value leaves them unchanged, but the
        // Tibetan text sizing below is still applied.
        switch (MyPlayer.getInstance().getPlayMode()) {
            case 0:
                mView.tvPlayMode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_mode0, 0, 0, 0);
                mView.tvPlayMode.setText(R.string.play_in_order);
                break;
            case 1:
                mView.tvPlayMode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_mode1, 0, 0, 0);
                mView.tvPlayMode.setText(R.string.single_cycle);
                break;
            case 2:
                mView.tvPlayMode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_mode2, 0, 0, 0);
                mView.tvPlayMode.setText(R.string.list_loop);
                break;
            case 3:
                mView.tvPlayMode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_mode3, 0, 0, 0);
                mView.tvPlayMode.setText(R.string.random_play2);
                break;
        }
        CommUtils.setTibetTextHor(mView.tvPlayMode, 19, 15);
    }

    private void requestList(boolean next) {
        // true asks for the next page and false for the previous one. Nothing is returned; rows
        // reload only when onEvent(AlbumDetailEvent) runs.
        MyPlayer.getInstance().tryGetAlbumMore(next);
    }

    private boolean hasMore() {
        AlbumPlayListData albumPlayListData = (AlbumPlayListData) MyPlayer.getInstance().getPlayListData();
        // If the orders differ, the bottom of the list maps to the album's previous page;
        // otherwise it maps to the next page.
        if (getSortType() != getAlbumSortType()) {
            return albumPlayListData.getPage().hasPreviousPage();
        } else {
            return albumPlayListData.getPage().hasNextPage();
        }
    }

    private int getPreIndex() {
        AlbumPlayListData albumPlayListData = (AlbumPlayListData) MyPlayer.getInstance().getPlayListData();
        // Previous album page number; the pull handlers treat a negative value as no previous
        // page.
        return albumPlayListData.getPage().getPreviousPage();
    }

    private AlbumInfoBean.AlbumSongInfo getCurPlaySong() {
        return (AlbumInfoBean.AlbumSongInfo) MyPlayer.getInstance().getCurPlayData();
    }

    /**
     * Play list sort type, which changeSort flips; getAlbumSortType reads the album info's sort
     * type instead.
     */
    private int getSortType() {
        AlbumPlayListData albumPlayListData = (AlbumPlayListData) MyPlayer.getInstance().getPlayListData();
        return albumPlayListData.getSortType();
    }

    private int getAlbumSortType() {
        AlbumPlayListData albumPlayListData = (AlbumPlayListData) MyPlayer.getInstance().getPlayListData();
        return ((AlbumInfoBean) albumPlayListData.getAlbumInfo()).getSortType();
    }

    private boolean hasPre() {
        AlbumPlayListData albumPlayListData = (AlbumPlayListData) MyPlayer.getInstance().getPlayListData();
        // Counterpart of hasMore for the top edge: reversed order maps the top to the next page.
        if (getSortType() != getAlbumSortType()) {
            return albumPlayListData.getPage().hasNextPage();
        } else {
            return albumPlayListData.getPage().hasPreviousPage();
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.song_list_close:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_play_mode:
                // Advances the player's mode, then redraws the button from the new value.
                MyPlayer.getInstance().changePlayMode();
                updatePlayMode();
                break;
            case R.id.tv_sort:
                AlbumPlayListData albumPlayListData = (AlbumPlayListData) MyPlayer.getInstance().getPlayListData();
                // Flips the play list order. The tag toggles between "0" and "1", and a missing
                // tag counts as "0", so the first tap sets "1". The click handler reads this tag
                // to mirror positions for downloads.
                albumPlayListData.changeSort();
                mView.tvSort.setTag("1".equals(mView.tvSort.getTag()) ? "0" : "1");
                songListAdapter.notifyDataSetChanged();
                mView.tvSort.setImageResource(getSortType() == 1 ? R.drawable.single_sort_top : R.drawable.single_sort_buttom);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches from the service so it stops calling back into a dialog without a view.
        super.onDestroyView();
        if (XlPlayerService.instance != null) {
            XlPlayerService.instance.removeChange(this);
        }
    }

    @Subscribe()
    public void onEvent(RadioDetailEvent event) {
        onSongChange();
        registerListenSongChange();
    }

    private void registerListenSongChange() {
        if (XlPlayerService.instance != null) {
            // Registers and then reports the current state right away, so the rows match the
            // player without waiting for the next change.
            XlPlayerService.instance.setChange(this);
            onStateChange(XlPlayerService.instance.getState());
        }
    }
}
