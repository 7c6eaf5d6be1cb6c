/*
 * Shows one album's songs page by page so the user can tick songs and queue the ticked ones in the
 * download service. Each request goes through getSongListXQ, which picks the old or the new
 * endpoint by dataType, and each response goes to initAdapter, which adds the page to songList
 * before or after the pages already loaded, as Page decides. Each song's ifDownload value is the
 * state that computeSelectInfo, setDownloadState and onClick all read and write: 2 is selected, 1
 * is selectable but not selected, -1 is queued, and 0 cannot be downloaded. The "0"/"1" tags on
 * the select-all and download views carry the select-all and button-enabled state between those
 * calls, and the event-bus handlers redraw the list or silently re-fetch album data.
 */
package com.privilin.etherealsoundelderly.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseActivity;
import com.privilin.etherealsoundelderly.constant.UserInfo;
import com.privilin.etherealsoundelderly.databinding.AlbumDownloadBinding;
import com.privilin.etherealsoundelderly.db.DownloadTask;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.event.DownloadEvent;
import com.privilin.etherealsoundelderly.event.PensonInfoEvent;
import com.privilin.etherealsoundelderly.event.TaskChangeEvent;
import com.privilin.etherealsoundelderly.model.Page;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.ui.adapter.AlbumDownloadAdapter;
import com.privilin.etherealsoundelderly.ui.dialog.AlbumPageSelectDialog;
import com.privilin.etherealsoundelderly.ui.view.FlowRemindDialog;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.AboutPayUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.etherealsoundelderly.utils.PlayerUtil;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.etherealsoundelderly.viewmodel.AlbumViewModel;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.YToast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@LayoutId(R.layout.album_download)
public class AlbumDownloadActivity extends BaseActivity<AlbumDownloadBinding> implements View.OnClickListener {
    /**
     * Songs of every loaded page in display order; the adapter is built on this same list, so
     * changes here appear once notifyDataSetChanged runs.
     */
    ArrayList<AlbumInfoBean.AlbumSongInfo> songList = new ArrayList<>();
    AlbumDownloadAdapter adapter;
    String albumId;
    String albumName;
    private String sort; //排序类型
    private String providerCode;
    /**
     * Stays zero until the first response with content; initAdapter uses count <= 0 to tell the
     * first setup from later pages.
     */
    private int count; // 该专辑下歌曲总个数
    /**
     * Songs per page as reported by the server; the scroll listener divides by it, so it checks
     * for zero before the first load.
     */
    private int perPage;
    /**
     * Position in item_nums of the page label last shown; the page dialog receives it as the
     * current choice.
     */
    private int selectIndex;
    /**
     * Null until the first response; setChooseItemText ignores every call until then.
     */
    private List<String> item_nums;//本页数字
    /**
     * Range of page indices held in songList; pull-down asks it for the previous page and pull-up
     * for the next one.
     */
    private Page page = new Page();
    /**
     * True when the download service holds as many tasks for this album as count; while it is
     * true, the select-all click does nothing.
     */
    private boolean all_hasDown;
    private int dataType = 0; //0 普通专辑 1 新版专辑

    private AlbumViewModel mAlbumVM;
    /**
     * First response, or the latest silent refresh; its pay flags gate the download button and it
     * is attached to every DownloadTask.
     */
    private AlbumInfoBean albumInfoBean;

    @Override
    public boolean showBottomPlayView() {
        return false;
    }

    @Override
    protected void init() {
        hideHeadTitleLine();
        mAlbumVM = bindViewModel(AlbumViewModel.class);
        mView.albumDownloadAll.setOnClickListener(this);
        // "0" on both views means nothing is selected and the download button is off;
        // computeSelectInfo, setDownloadState and onClick switch these tags between "0" and "1".
        mView.albumDownloadAll.setTag("0");
        mView.chooseItem.setOnClickListener(this);
        mView.selectMoreIcon.setOnClickListener(this);
        mView.albumDownloadDownload.setTag("0");
        mView.albumDownloadDownload.setOnClickListener(this);
        albumId = getIntent().getStringExtra("albumId");
        albumName = getIntent().getStringExtra("albumName");
        providerCode = getIntent().getStringExtra("providerCode");
        sort = getIntent().getStringExtra("sort");
        dataType = getIntent().getIntExtra("dataType", 0);
        loadFirstDate(); //第一次
        // Both pulls call getSongListXQ with deletePre false, so initAdapter merges the new page
        // with the pages already shown instead of replacing them.
        mView.ptrFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (page.hasPreviousPage()) { //视图往上拉，需要加载上一页，不可用执行加载更多
                    getSongListXQ(page.getPreviousPage(), false);
                } else {
                    YToast.shortToast(AlbumDownloadActivity.this, R.string.no_update_data);
                    // No request runs in this branch, so the header is released here; otherwise
                    // onFinish would release it.
                    mView.ptrFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                getSongListXQ(page.getNextPage(), false);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load-more starts only when the list cannot scroll further down and Page reports
                // a later page.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, mView.albumDownloadList, footer) && page.hasNextPage();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mView.albumDownloadList, header);
            }
        });
        mView.albumDownloadList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        LinearLayoutManager layoutManager = (LinearLayoutManager) mView.albumDownloadList.getLayoutManager();
        mView.albumDownloadList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 根据最后可见的条目计算当前页
                if (perPage > 0) {
                    // Example: perPage 20, last visible position 45 and a start index of 2 give
                    // (45 - 1) / 20 = 2, plus 2 = 4, so item_nums[4] is shown.
                    int i = (layoutManager.findLastVisibleItemPosition() - 1) / perPage + page.getStartIndex();
                    setChooseItemText(i);
                }
            }
        });
        adapter = new AlbumDownloadAdapter(songList, this);
        mView.albumDownloadList.setAdapter(adapter);
        // The adapter calls this after the user ticks or unticks a song, so the button colour and
        // the selected count stay current.
        adapter.setOnSelectListener(() -> {
            setDownloadState();
            computeSelectInfo(); // 计算选择的数目及大小
        });
        // Starts with the size line hidden, because nothing is selected yet.
        setFileChooseTxt(0, 0);
    }

    /**
     * Requests page 0 with deletePre true, so any rows already present are replaced; the retry
     * button in loadError also uses this.
     */
    final void loadFirstDate() {
        getSongListXQ(albumId, providerCode, 0, sort, true);

    }

    /**
     * Sums the selected (2) songs and their sizes, and drops queued (-1) songs from the total, so
     * select-all shows as checked when every song not yet queued is selected. Example: with 10
     * songs, 2 queued and 8 selected, total becomes 8 and the box is checked. Songs at 0 stay in
     * the total. An empty list gives 0 == 0 and is shown as checked.
     */
    private void computeSelectInfo() {
        long totalSize = 0;
        int down_complete = 0;
        int total = songList.size();
        for (int i = 0; i < songList.size(); i++) {
            if (songList.get(i).getIfDownload() == 2) {
                totalSize += songList.get(i).getFileSize();
                down_complete++;
            } else if (songList.get(i).getIfDownload() == -1) {
                total = total - 1;
            }
        }
        if (down_complete == total) { // 全选
            mView.albumDownloadAll.setTag("1");
            mView.albumDownloadStatus.setImageResource(R.drawable.check_select);
        } else {
            mView.albumDownloadAll.setTag("0");
            mView.albumDownloadStatus.setImageResource(R.drawable.check_not_select);
        }
        setFileChooseTxt(down_complete, totalSize);
    }

    /**
     * Starts the screen with sort "-1" and no providerCode extra, so providerCode is null in the
     * requests.
     */
    public static void jumpAlbumDownload(Context context, String albumId, String albumName, int type) {
        Intent intent = new Intent(context, AlbumDownloadActivity.class);
        intent.putExtra("albumId", albumId);
        intent.putExtra("albumName", albumName);
        intent.putExtra("sort", "-1");
        intent.putExtra("dataType", type);
        context.startActivity(intent);
    }

    /**
     * The text shows the selected count, the selected size and Util.getSDTotalSize, both sizes
     * formatted by Util.byteToKbOrMb. The line is hidden when the count is zero.
     */
    private void setFileChooseTxt(int total, long fileSize) {
        if (total == 0) {
            mView.selectItemSize.setVisibility(View.GONE);
        } else {
            mView.selectItemSize.setVisibility(View.VISIBLE);
        }
        mView
                .selectItemSize
                .setText(
                        getString(
                                R.string.down_select_msg,
                                total,
                                Util.byteToKbOrMb(fileSize),
                                Util.byteToKbOrMb(Util.getSDTotalSize())));
    }

    private void setChooseItemText(int index) {
        // The bounds check means scroll positions past the last label, or before the labels exist,
        // leave the label and selectIndex unchanged.
        if (item_nums != null && index >= 0 && index < item_nums.size()) {
            selectIndex = index;
            mView.chooseItem.setText(getString(R.string.select_album_item, item_nums.get(index)));
        }
    }

    private void initAdapter(AlbumInfoBean albumInfoBean, boolean deletePre) {
        if (albumInfoBean != null) {
            // Only the first response with content sets count, perPage and the page labels. Later
            // responses just move the label to the page they carry.
            if (count <= 0) { // 初始化
                this.albumInfoBean = albumInfoBean;
                count = albumInfoBean.getCount();
                mView.albumActivityCount.setText(getString(R.string.all_index, count));
                perPage = albumInfoBean.getPerPage();
                item_nums = AlbumPageSelectDialog.getGroupByCountAndOrder(count, perPage, getOrder());
                setChooseItemText(0); //初始化都是从头开始，后边要校正
                if (count > 0 && albumId != null) {
                    int download = 0;
                    if (DownloadService.mInstance != null) {
                        for (DownloadTask downloadTask : DownloadService.mInstance.getTasks()) {
                            if (albumId.equals(downloadTask.getColumnId())) {
                                download++;
                            }
                        }
                    }
                    // Example: count 30 and 30 service tasks whose column id equals albumId show
                    // the finished icon. The loop counts every task for the album, whatever its
                    // state.
                    all_hasDown = count == download;
                    if (all_hasDown) {
                        mView.albumDownloadStatus.setImageResource(R.drawable.ic_download_complete);
                    }
                }
            } else {
                setChooseItemText(albumInfoBean.getCurrentPage()); // 考虑不确定因素的矫正作用
            }
            List<AlbumInfoBean.AlbumSongInfo> pageList = albumInfoBean.getCon();

            if (pageList != null) {
                for (AlbumInfoBean.AlbumSongInfo albumSongInfo : pageList) {
                    // Songs with no URL, or not allowed for the user's VIP status, are set to 0,
                    // so select-all and the download loop skip them.
                    if (TextUtils.isEmpty(albumSongInfo.getDownloadUrl())) {
                        albumSongInfo.setIfDownload(0);
                    }
                    if (!AboutPayUtils.isSupportDownloadSong(albumSongInfo, UserManager.getInstance().isVip())) {
                        albumSongInfo.setIfDownload(0);
                    }
                }
            }
            // A null or empty page leaves songList and page as they were, but the adapter is still
            // notified.
            if (pageList != null && pageList.size() > 0) {
                int pageIndex = albumInfoBean.getCurrentPage();
                // Replacing restarts Page at this index. The select info and the button are
                // recomputed only when older rows were removed.
                if (deletePre) {
                    boolean replaced = !songList.isEmpty();
                    songList.clear();
                    page.initPage(pageIndex);
                    songList.addAll(pageList);
                    if (replaced) {
                        computeSelectInfo();
                        setDownloadState();
                    }
                } else {
                    // addPage reports where the page belongs: ADD_NEXT appends it; any other code
                    // inserts it at the front, so the list keeps page order after a pull-down.
                    int addCode = page.addPage(pageIndex);
                    if (Page.ADD_NEXT == addCode) {
                        songList.addAll(pageList);
                    } else {
                        songList.addAll(0, pageList);
                    }
                    computeSelectInfo();// 重新计算选择的数目及大小，加载数据
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Public entry used by the pull handlers and the page dialog; the album id, provider and sort
     * come from the current fields.
     */
    public void getSongListXQ(int pageIndex, boolean deletePre) {
        getSongListXQ(albumId, providerCode, pageIndex, sort, deletePre);
    }

    private void loadError() {
        // The failure view appears only when no row is loaded, so a failed page fetch keeps the
        // rows already shown; its retry reloads page 0.
        if (adapter != null && adapter.getItemCount() == 0) {
            mView.emptyLayout.loadFail(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    loadFirstDate();
                    mView.emptyLayout.loadDoing();
                }
            });
        }
    }

    private void getSongListXQ(String albumId, String providerCode, int page,
                               String sort, boolean deletePre) {
        getSongListXQ(albumId, providerCode, page, sort, deletePre, false);
    }

    private void getSongListXQ(String albumId, String providerCode, int page,
                               String sort, boolean deletePre, boolean onlyNotifyData) {
        // With onlyNotifyData set, a non-null response only replaces albumInfoBean, refreshing its
        // pay flags without touching the list or the empty view.
        HttpCallBack<AlbumInfoBean> callBack = new HttpCallBack<AlbumInfoBean>() {
            @Override
            public void onSuccess(AlbumInfoBean albumInfoBean) {
                if (onlyNotifyData && albumInfoBean != null) {
                    AlbumDownloadActivity.this.albumInfoBean = albumInfoBean;
                    return;
                }
                // The server's sort type is stored back, so later page requests and getOrder use
                // the order the server applied.
                AlbumDownloadActivity.this.sort = String.valueOf(albumInfoBean.getSortType());
                initAdapter(albumInfoBean, deletePre);
                if (adapter != null && adapter.getItemCount() == 0) {
                    mView.emptyLayout.setVisibility(View.VISIBLE);
                    mView.emptyLayout.dateEmpty(getString(R.string.album_no_data));
                } else {
                    mView.emptyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.ptrFrameLayout.refreshComplete();
            }
        };
        // sort is parsed on every request, which is why it must always hold a number.
        int sortType = Integer.parseInt(sort);
        //新增加的接口
        if (dataType == 1) {
            // The new endpoint turns a sort below 1 into
            // NewColumnDetailActivity.NEW_COLUMN_SORT_TYPE, and it stamps dataType 1 on the bean
            // and on each song before passing them to the shared callback.
            mAlbumVM.getColumnDetail(String.valueOf(page), albumId, null, providerCode, sortType < 1 ? NewColumnDetailActivity.NEW_COLUMN_SORT_TYPE : sortType)
                    .observe(this, new HttpCallBack<AlbumInfoBean>() {
                        @Override
                        public void onSuccess(AlbumInfoBean albumInfoBean) {
                            albumInfoBean.setDataType(1);
                            if (ListUtils.isValid(albumInfoBean.getCon())) {
                                for (int i = 0; i < albumInfoBean.getCon().size(); i++) {
                                    albumInfoBean.getCon().get(i).setDataType(1);
                                }
                            }
                            callBack.onSuccess(albumInfoBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            callBack.onError(e);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // On this path the shared callback's onFinish is never called, so the
                            // pull header is released here.
                            mView.ptrFrameLayout.refreshComplete();
                        }
                    }, true);
        } else {
            //老的接口
            mAlbumVM.getAlbumInfo(String.valueOf(page), albumId, null, providerCode, sortType)
                    .observe(this, callBack, true);
        }

    }

    private int getOrder() {
        // Sort "1" maps to order 1 and everything else to 2. The page labels and the dialog use
        // this order, so labels follow the list's direction.
        return "1".equals(sort) ? 1 : 2;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_item:
            case R.id.select_more_icon: {
                AlbumPageSelectDialog.show(AlbumDownloadActivity.this.count, AlbumDownloadActivity.this.perPage,
                        AlbumDownloadActivity.this.selectIndex,
                        getOrder(),
                        AlbumDownloadActivity.this,
                        selectedPage -> {
                            if (selectedPage >= 0) {
                                // A chosen page replaces the whole list, since deletePre is true.
                                // Negative results leave it as it is.
                                getSongListXQ(selectedPage, true);
                            }
                        });
                break;
            }
            case R.id.album_download_all:
                if (all_hasDown) { // 全部下载了
                    return;
                }
                int selectCount = 0;
                long totalSize = 0;
                // Tag "0": every song above 0 becomes 2, including songs already selected, and its
                // size is added.
                if ("0".equals(mView.albumDownloadAll.getTag())) { // 第一次选择的是全部
                    for (int i = 0; i < songList.size(); i++) {
                        if (songList.get(i).getIfDownload() > 0) { // 可用
                            songList.get(i).setIfDownload(2);
                            totalSize += songList.get(i).getFileSize();
                            selectCount++;
                        }
                    }
                    // The tag turns "1" only when some song was selectable, so a list with nothing
                    // selectable stays at "0".
                    if (selectCount > 0) {
                        setFileChooseTxt(selectCount, totalSize);
                        mView.albumDownloadAll.setTag("1"); // 全选了
                        mView.albumDownloadStatus.setImageResource(R.drawable.check_select);
                    }
                } else { // 去掉所有选择
                    // Deselecting leaves selectCount and totalSize at 0, so the call below hides
                    // the size line. In the select branch the call repeats the same values.
                    for (int i = 0; i < songList.size(); i++) {
                        if (songList.get(i).getIfDownload() > 0) { // 可用
                            songList.get(i).setIfDownload(1);
                        }
                    }
                    mView.albumDownloadAll.setTag("0");
                    mView.albumDownloadStatus.setImageResource(R.drawable.check_not_select);
                }
                setFileChooseTxt(selectCount, totalSize);
                adapter.notifyDataSetChanged();
                setDownloadState();
                break;
            case R.id.album_download_download:
                // Albums that need paying are stopped before queueing: logged-in users get a
                // toast, others go to login.
                if (albumInfoBean != null && PlayerUtil.isNeedPayAlbum(albumInfoBean.getNeedPay(), albumInfoBean.getIsExpired(), albumInfoBean.getIsVip())) {
                    if (UserInfo.isLogin()) {
                        YToast.shortToast(this, R.string.pay_content_tips);
                    } else {
                        JumpUtil.jumpLogin(this);
                    }
                    return;
                }
                // Tag "1" is set by setDownloadState only while some song is selected, and
                // queueing also needs a running service instance.
                if ("1".equals(mView.albumDownloadDownload.getTag()) && DownloadService.mInstance != null) {
                    // The queueing runs inside the callback given to
                    // FlowRemindDialog.mobileCheckAction, not directly in this click.
                    FlowRemindDialog.mobileCheckAction(this, R.style.remind_DialogTheme, 1, () -> {
                        // 这里开启服务，真正开始下载
                        for (int i = 0; i < songList.size(); i++) {
                            if (songList.get(i).getIfDownload() == 2) { // 为选择状态的全部加入下载队列
                                DownloadService.mInstance.addToQueue(new DownloadTask(songList.get(i), albumInfoBean));
                                // -1 takes the song out of select-all, out of the selected count
                                // and out of any later queueing.
                                songList.get(i).setIfDownload(-1); // 加入了队列，启动下载，就不能再次加入
                            }
                        }
                        adapter.notifyDataSetChanged();
                        setDownloadState(); // 改变变灰状态
                    });
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(PensonInfoEvent event) {
        // Re-fetches page 0 with onlyNotifyData, so albumInfoBean gets fresh pay and VIP flags
        // while the shown list stays as it is.
        getSongListXQ(albumId, providerCode, 0, sort, true, true);
    }


    /**
     * The first loop enables the button and returns as soon as one song is selected, leaving the
     * select-all icon alone. Otherwise the button turns grey; any song at 1 unchecks select-all,
     * and when none is left at 1 (every song queued or not downloadable, or an empty list) the
     * finished icon is shown.
     */
    public void setDownloadState() {
        int i;
        for (i = 0; i < songList.size(); i++) {
            if (songList.get(i).getIfDownload() == 2) { // 选择有效
                mView.albumDownloadDownload.setTextColor(0xFFFFFFFF);
                mView.albumDownloadDownload.setBackgroundColor(0xFF3A7EFF);
                mView.albumDownloadDownload.setTag("1");
                return;
            }
        }
        // 化为灰色
        if (i == songList.size()) {
            mView.albumDownloadDownload.setTextColor(0xFFF1F1F1);
            mView.albumDownloadDownload.setBackgroundColor(0xFFBCBCBC);
            mView.albumDownloadDownload.setTag("0");
        }
        for (int j = 0; j < songList.size(); j++) {
            if (songList.get(j).getIfDownload() == 1) {
                mView.albumDownloadAll.setTag("0");
                mView.albumDownloadStatus.setImageResource(R.drawable.check_not_select);
                return;
            }
        }
        mView.albumDownloadStatus.setImageResource(R.drawable.ic_download_complete);
    }

    @Subscribe
    public void onEvent(TaskChangeEvent event) {
        // Only events that carry a task redraw the list.
        if (event.getTask() != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Subscribe
    public void onEvent(DownloadEvent event) {
        // Every download event redraws all rows.
        adapter.notifyDataSetChanged();
    }
}
