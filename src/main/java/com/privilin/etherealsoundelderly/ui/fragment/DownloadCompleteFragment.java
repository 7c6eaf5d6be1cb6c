/*
 * Shows the downloads that DownloadService reports in state 4, either for a single column (when
 * downloadColumn is set) or for every column (download center). initDownData rebuilds the adapter
 * list from the service, fills each task's column name, image and expiry through resetColumnInfor,
 * and sorts it. Column mode sorts by file index, with a toggle between ascending and descending.
 * Download-center mode sorts by save time, newest first. A row click toggles its selection in
 * delete mode. Otherwise it runs verifyPublish, then a server-time fetch, then playMusic's login
 * and VIP rules before anything plays. A TaskChangeEvent reloads the whole list.
 */
package com.privilin.etherealsoundelderly.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseFragment;
import com.privilin.etherealsoundelderly.databinding.FragmentDownloadCompleteBinding;
import com.privilin.etherealsoundelderly.db.DbManager;
import com.privilin.etherealsoundelderly.db.DownloadColumn;
import com.privilin.etherealsoundelderly.db.DownloadTask;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.event.TaskChangeEvent;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.AlbumPlayListData;
import com.privilin.etherealsoundelderly.play.engine.DataConvertUtils;
import com.privilin.etherealsoundelderly.ui.activity.AlbumDownloadActivity;
import com.privilin.etherealsoundelderly.ui.activity.HelpActivity;
import com.privilin.etherealsoundelderly.ui.adapter.DownAdapter;
import com.privilin.etherealsoundelderly.ui.dialog.BaseDialog;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.FileUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.ServerTimeUtil;
import com.privilin.etherealsoundelderly.utils.TimerUtils;
import com.privilin.library.util.GlideUtils;
import com.privilin.library.util.YToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 已下载页面fragment. 此页面显示已下载完成的离线数据
 *
 */

@LayoutId(R.layout.fragment_download_complete)
public class DownloadCompleteFragment extends BaseFragment<FragmentDownloadCompleteBinding> implements View.OnClickListener {

    /**
     * The adapter's mList is the single backing list. initDownData rebuilds it, and every click,
     * select and delete handler indexes into it by adapter position.
     */
    private DownAdapter adapter;//下载适配器
    /**
     * Flipped only by itemSelectALl. Leaving delete mode and single-row toggles do not reset it,
     * so the next "select all" press inverts its last value.
     */
    private boolean selectAll;
    /**
     * When set, the list is filtered to this columnId, the header shows its details and sorting
     * uses file index.
     */
    private DownloadColumn downloadColumn; //为空时为下载中心
    /**
     * Passed straight to the DownAdapter constructor in initView.
     */
    private boolean hideColum;
    /**
     * Maps columnId to the column stored in DbManager. resetColumnInfor uses it to fill task
     * details only in download-center mode.
     */
    private Map<String, DownloadColumn> downloadColumns = new HashMap<>();

    public DownloadCompleteFragment() {
    }

    /**
     * Both values are written into fields through the setters. The Bundle set here stays empty.
     */
    public static final DownloadCompleteFragment getInstance(DownloadColumn downloadColumn, boolean hideColum) {
        DownloadCompleteFragment fragment = new DownloadCompleteFragment();
        fragment.setArguments(new Bundle());
        fragment.setDownloadColumn(downloadColumn);
        fragment.setHideColum(hideColum);
        return fragment;
    }

    public void setDownloadColumn(DownloadColumn downloadColumn) {
        this.downloadColumn = downloadColumn;
    }

    public void setHideColum(boolean hideColum) {
        this.hideColum = hideColum;
    }

    @Override
    public void initData() {
        // The order matters. initDownData returns early while adapter is null, so initView must
        // run first. initColumnData must fill the map before initDownData looks up columns.
        initView();
        initColumnData();
        initDownData();
    }

    private void initColumnData() {
        List<DownloadColumn> downloadColumnList = DbManager.getInstance().getAllColumn();
        // A null or empty result leaves the map untouched, so earlier entries stay available.
        if (downloadColumnList != null && downloadColumnList.size() > 0) {
            downloadColumns.clear();
            for (DownloadColumn column : downloadColumnList) {
                downloadColumns.put(column.getColumnId(), column);
            }
        }
    }

    private void initView() {

        adapter = new DownAdapter(new ArrayList<>(), getActivity(), false, hideColum, true);
        mView.emptyLayout.dateEmpty(getString(R.string.no_down_data));
        mView.listView.setAdapter(adapter);
        mView.listView.setEmptyView(mView.emptyLayout);
        mView.listView.setNestedScrollingEnabled(false);
        CommUtils.setRecyclerViewDec(mView.listView);
        adapter.setOnItemClickListener((position, item, view) -> {
            if (adapter.isDelSelect()) {
                //删除模式
                adapter.mList.get(position).reversalSelected();
                adapter.notifyDataSetChanged();
                refreshAllSelect();
            } else {//首先校验版本
                verifyPublish(position);
            }
        });
        initHeadView();

    }

    //获取专辑对应的信息
    public DownloadColumn getDownloadColumnByID(String columnId) {
        // Returns null for an id that is not in the map, for example when the database returned no
        // columns.
        return downloadColumns.get(columnId);
    }

    /**
     * 首先校验是否版权到期:
     * 1.版权过期，点击某条数据，弹窗提示版权到期
     * 2.未过期，获取服务器时间后校验会员并播放
     */
    private void verifyPublish(int position) {
        // isPublicOver was set by resetColumnInfor's server-time callback. An expired task shows
        // the dialog and never reaches the server-time request.
        DownloadTask task = adapter.mList.get(position);
        if (task.isPublicOver()) {//版权到期
            showDialogPublishOver(getContext(), task.getColumnName(), task.getExpireEnd(), true);
            return;
        }
        // The play decision runs inside the callback. The time received there is 0 when the server
        // time could not be fetched, which playMusic treats as a failed check.
        ServerTimeUtil.getInstanceTime().getServerTime(getContext(), time -> {
            playMusic(position, time);
        }, false);
    }

    private void playMusic(int clickPosition, long time) {
        // Logged-in branch. The stored isVip flag may be set to 2 (expired) here, before isVip()
        // is consulted.
        if (UserManager.getInstance().isLogin()) {
            if (time == 0) {//校验服务器时间失败 直接走vipTime 判断
                // With no server time, the flag is forced to 2 before the isVip() check below.
                UserManager.getInstance().getUserBean().getCon().getBaseInfo().setIsVip(2);
            }
            if (UserManager.getInstance().isVip()) {
                //在校验一次
                if (time > TimerUtils.getLongTime(UserManager.getInstance().getUserBean().getCon().getBaseInfo().getVipTime(), "yyyy-MM-dd")) {//VIP过期
                    UserManager.getInstance().getUserBean().getCon().getBaseInfo().setIsVip(2);
                }
            }
            List<DownloadTask> list = adapter.mList;
            DownloadTask nowtask = list.get(clickPosition);
            // A VIP user gets the full list, starting at the clicked position without filtering.
            if (UserManager.getInstance().isVip()) {
                //点击全部播放
                playAlbumPlayListData(list, clickPosition);
                return;
            }
            // For a non-VIP user, a task with category type 1 whose isExpired is not 1 is blocked.
            // The dialog depends on the state. Time 0 gives the network-check dialog, whose OK
            // button refetches the server time. A flag of 2 gives the renewal dialog. Anything
            // else gives the buy dialog.
            if (nowtask.getCategoryType() == 1 && nowtask.getIsExpired() != 1) {//收费非会员
                if (time == 0) {
                    showDialogBuyVip(getString(R.string.vip_check), getString(R.string.vip_net_error), getString(R.string.vip_check_2), getString(R.string.cancel), false);
                } else {
                    if (UserManager.getInstance().getUserBean().getCon().getBaseInfo().getIsVip() == 2) {
                        showDialogBuyVip(getString(R.string.vip_timeout), getString(R.string.vip_timeout_msg), getString(R.string.vip_renew2), getString(R.string.im_think), true);
                    } else {
                        showDialogBuyVip(getString(R.string.vip_pay_content), getString(R.string.vip_pay_content2), getString(R.string.buy_vip), getString(R.string.im_think), true);
                    }
                }
            } else {
                // Keeps only tasks that pass the same test as the clicked task. The clicked task
                // passed it above, so indexOf finds it and the start index is not -1.
                List<DownloadTask> playdatas = new ArrayList<>();
                for (DownloadTask item : list) {
                    if (item.getCategoryType() != 1 || item.getIsExpired() == 1) {
                        playdatas.add(item);
                    }
                }
                playAlbumPlayListData(playdatas, playdatas.indexOf(nowtask));
            }

        } else { //未登录非会员
            List<DownloadTask> list = adapter.mList;
            DownloadTask downloadTask = list.get(clickPosition);
            // Not logged in: a category-1 task plays only if isAudition is 1 and listenType is 0.
            // Otherwise the buy dialog appears and nothing plays.
            if (downloadTask.getCategoryType() == 1 && (downloadTask.getIsAudition() != 1 || downloadTask.getListenType() != 0)) {
                showDialogBuyVip(getString(R.string.vip_pay_content), getString(R.string.vip_pay_content2), getString(R.string.buy_vip), getString(R.string.im_think), true);
                return;
            }
            List<DownloadTask> playdatas = new ArrayList<>();
            for (DownloadTask item : list) {
                if (downloadTask.getCategoryType() != 1 || (downloadTask.getIsAudition() == 1 && downloadTask.getListenType() == 0)) {
                    playdatas.add(item);
                }
            }
            //全部播放
            playAlbumPlayListData(playdatas, playdatas.indexOf(downloadTask));

        }
    }

    /**
     * Convenience overload that uses this fragment's context.
     */
    public void showDialogBuyVip(String title, String messgage, String ok, String cancel, boolean isCheckSuccess) {
        showDialogBuyVip(getContext(), title, messgage, ok, cancel, isCheckSuccess);
    }

    /**
     * The dialog title is always the fixed authorization_has_expired string. The OK button only
     * does something when isCheckSuccess is false: it refetches the server time with the flag set
     * to true, then toasts once the fetch returns.
     */
    public static void showDialogBuyVip(Context context, String title, String messgage, String ok, String cancel, boolean isCheckSuccess) {
        new BaseDialog.Builder(context)
                .setTitle(R.string.authorization_has_expired)
                .setMessage(messgage)
                .setOkBtnText(ok)
                .setCancelBtnText(cancel)
                .setOkBtnListener(view -> {
                    if (!isCheckSuccess) {
                        ServerTimeUtil.getInstanceTime().getServerTime(context, aLong -> {
                            YToast.shortToast(context, R.string.date_update);
                        }, true);
                    }
                }).show();
    }

    /**
     * The expiry time in ms is formatted as yyyy-MM-dd and inserted into the message together with
     * the column name. OK opens the protocol page only when ishowMore is true. Cancel just closes.
     */
    public static void showDialogPublishOver(Context context, String columnName, long time, boolean ishowMore) {
        String date = TimerUtils.msToData(time, "yyyy-MM-dd");
        String title = context.getString(R.string.authorization_has_expired);
        String message = context.getString(R.string.cloum_timeoutmsg, columnName, date);
        new BaseDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setOkBtnText(R.string.user_service_agreement)
                .setCancelBtnText(R.string.record_failed_ok)
                .setOkBtnListener(view -> {
                    if (ishowMore) {
                        runWeb(context, context.getString(R.string.copyright_expired), "web/protocol.html");
                    }
                })
                .show();


    }

    /**
     * HelpActivity receives the page path and title as the "url" and "title" extras.
     */
    private static void runWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 已下载列表  全部播放
     *
     * @param listdata   整体数据
     * @param clickIndex 点击的item下标
     */
    private void playAlbumPlayListData(List<DownloadTask> listdata, int clickIndex) {
        // In download-center mode the column id passed on is "-1". After play starts, the song
        // screen is opened from the application context.
        AlbumPlayListData data = DataConvertUtils.getAlbumPlayListData(listdata, clickIndex, downloadColumn == null ? "-1" : downloadColumn.getColumnId());
        MyPlayer.getInstance().play(data);
        JumpUtil.jumpSong(CntCenteApp.getInstance());
    }

    /**
     * The icon shows checked only when every row is selected. An empty list therefore yields
     * checked. With 3 rows and 1 unselected, the loop stops at that row and the icon shows
     * unchecked.
     */
    private void refreshAllSelect() {
        boolean isAll = true;
        for (DownloadTask task : adapter.mList) {
            if (task.isSelected() == false) {
                isAll = false;
                break;
            }
        }
        changeSelectIcon(isAll);

    }

    private void showDelSelect(boolean isShow) {
        // Nothing happens while the list is empty, so edit mode cannot be entered with no items.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        adapter.showDelSelect(isShow);
        if (isShow) {
            // Entering edit mode shows the icon unchecked. It does not clear existing task
            // selections or selectAll.
            changeSelectIcon(false);
            mView.frameHeadDel.setVisibility(View.VISIBLE);
            mView.frameHeadInfor.setVisibility(View.GONE);
        } else {
            mView.frameHeadInfor.setVisibility(View.VISIBLE);
            mView.frameHeadDel.setVisibility(View.GONE);
        }
    }

    private boolean showColumnInfor() {
        return downloadColumn != null;
    }

    /**
     * Column mode fills the header from downloadColumn. Download-center mode hides the header and
     * the sort toggle. Click listeners are bound in both modes.
     */
    private void initHeadView() {
        if (showColumnInfor()) {
            String imgUrl = downloadColumn.getPicUrl();
            String columnName = downloadColumn.getColumnName();
            if (imgUrl != null) {
                GlideUtils.showImg(getContext(), mView.imgCover, imgUrl);
            }
            if (columnName != null) {
                mView.itemName.setText(columnName);
            }
            // Empty Tibetan-name text clears the field rather than leaving the layout's default.
            if (!TextUtils.isEmpty(downloadColumn.getColumntibetanName())) {
                mView.itemNameTibet.setText(downloadColumn.getColumntibetanName());
            } else {
                mView.itemNameTibet.setText("");
            }
            // A count of 0 or less shows no count text.
            if (downloadColumn.getListCount() > 0) {
                mView.fileCount.setText(getString(R.string.album_song_count, downloadColumn.getListCount()));
            } else {
                mView.fileCount.setText("");
            }

        } else {
            mView.headLayout.setVisibility(View.GONE);
            mView.orderTxt.setVisibility(View.GONE);
        }
        mView.downloadMore.setOnClickListener(this);
        mView.delChoose.setOnClickListener(this);
        mView.btnCancel.setOnClickListener(this);
        mView.albumDownloadAll.setOnClickListener(this);
        mView.btnDel.setOnClickListener(this);
        mView.orderTxt.setOnClickListener(this);

    }

    /**
     * Reloads the whole list from the service on every TaskChangeEvent.
     */
    @Subscribe
    public void onEvent(TaskChangeEvent event) {
        initDownData();
    }


    /**
     * 按专辑下载时，按序号正序/倒序排序，点击即可切换；默认正序。
     * 非按专辑下载时，全部按下载时间排序，不显示排序条件。
     */
    private boolean orderIsAsc = true; // 默认正序

    /**
     * Only updates the label. The sort itself happens in initDownData, which calls this afterward.
     */
    private void initOrder() {
        if (orderIsAsc) {
            mView.orderTxt.setText(R.string.positive_order);
        } else {
            mView.orderTxt.setText(R.string.reverse_order);
        }
    }

    public void notifySetDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    //获取列表信息
    private void initDownData() {
        // Returns without changes when the service is not running or initView has not yet created
        // the adapter.
        if (DownloadService.mInstance == null || adapter == null) {
            return;
        }
        // The list is rebuilt from scratch on each call, so sort order and filtering always
        // reflect the current service tasks.
        adapter.mList.clear();
        for (DownloadTask task : DownloadService.mInstance.getTasks()) {
            if (task.getState() == 4) {//已完成
                //专辑下载
                if (downloadColumn != null) {
                    //已下载列表
                    if (downloadColumn.getColumnId().equals(task.getColumnId())) {
                        // Column details and the expiry flag are filled in before the task is
                        // added, because verifyPublish reads isPublicOver on click.
                        resetColumnInfor(task);
                        adapter.mList.add(task);
                    }
                } else {  //下载中心
                    //已下载列表
                    resetColumnInfor(task);
                    adapter.mList.add(task);
                }
            }
        }
        //专辑下载 排序
        if (showColumnInfor()) {
            // Compares fileIndex values and multiplies by -1 for descending order. With indexes 3
            // and 7, ascending returns -4, so 3 comes first. Descending returns 4, so 7 comes
            // first.
            Collections.sort(adapter.mList, (downloadTask, t1) -> {
                int temp = 1;
                if (!orderIsAsc) {
                    temp = -1;
                }
                return (downloadTask.getFileIndex() - t1.getFileIndex()) * temp;
            });
            initOrder();
        } else {
            //直接按下载时间排序
            Collections.sort(adapter.mList, (downloadTask, t1) -> {
                // Returning 1 when t1 is newer puts t1 first, so the list runs from newest to
                // oldest save time.
                if (t1.getSaveTime() > downloadTask.getSaveTime()) {
                    return 1;
                } else if (t1.getSaveTime() < downloadTask.getSaveTime()) {
                    return -1;
                }
                return 0;
            });

        }
        adapter.notifyDataSetChanged();
        // The header's parent view is hidden when the list is empty. Otherwise it is shown and the
        // count is updated.
        if (adapter.mList.size() == 0) {
            // 隐藏头部
            ((View) mView.frameHeadInfor.getParent()).setVisibility(View.GONE);
        } else { // 显示头部
            ((View) mView.frameHeadInfor.getParent()).setVisibility(View.VISIBLE);
            mView.downCount.setText(getString(R.string.al_down_count, adapter.mList.size()));
        }
    }

    /**
     * Null tasks are ignored. Column data comes from the fragment's own column, or from the map in
     * download-center mode. A column that is not found leaves the task's existing fields as they
     * are.
     */
    private void resetColumnInfor(DownloadTask task) {
        if (task == null) return;
        DownloadColumn column = downloadColumn;
        if (column == null) {
            column = getDownloadColumnByID(task.getColumnId());
        }
        if (column != null) {
            task.setColumnImg(column.getPicUrl());
            task.setColumnName(column.getColumnName());
            task.setExpireEnd(column.getExpireEnd());
        }

        // 获取当前数据。当前是否过期
        long expireEnd = task.getExpireEnd();
        ServerTimeUtil.getInstanceTime().getServerTime(getContext(), aLong -> {
            boolean isPublishOver = false;
            // A missing server time or an expiry of 0 or less leaves the flag false. For example,
            // server time 2000 with expireEnd 1500 marks the task expired.
            if (aLong > 0 && expireEnd > 0) {
                isPublishOver = aLong > expireEnd;
            }
            task.setPublicOver(isPublishOver);
        }, false);

    }


    /**
     * Applies the flipped selectAll value to every row and to the icon, then redraws the list.
     */
    private void itemSelectALl() {
        selectAll = !selectAll;
        changeSelectIcon(selectAll);
        for (DownloadTask task : adapter.mList) {
            task.setSelected(selectAll);
        }
        notifySetDataChanged();
    }

    private void changeSelectIcon(boolean toSelect) {
        mView.albumDownloadStatus.setImageResource(toSelect ? R.drawable.check_select : R.drawable.check_not_select);
    }

    /**
     * At least one selected row is required; otherwise a toast asks for a selection and no dialog
     * opens.
     */
    private void delSelectItems() {
        boolean hasSelect = false;
        for (DownloadTask task : adapter.mList) {
            if (task.isSelected()) {
                hasSelect = true;
                break;
            }
        }
        if (hasSelect == false) {
            YToast.shortToast(getContext(), R.string.please_select_delete_item);
            return;
        }
        Context context = getContext();
        new BaseDialog.Builder(context)
                .setTitle(R.string.download_confirm_delete_tibet)
                .setMessage(R.string.download_confirm_delete)
                .setOkBtnText(R.string.confirm_delete_btn)
                .setCancelBtnText(R.string.cancel2)
                .setOkBtnListener(view -> {
                    // After confirmation each selected task is removed from the service queue. The
                    // exception is a task whose local file path equals the current play URL while
                    // the player is playing; it is kept and a toast is shown.
                    for (DownloadTask task : adapter.mList) {
                        if (DownloadService.mInstance != null && task.isSelected()) {
                            if (MyPlayer.getInstance().isPlaying() && TextUtils.equals(MyPlayer.getInstance().getCurPlayUrl(), FileUtils.getTaskPath(task))) {
                                YToast.shortToast(CntCenteApp.getInstance(), R.string.song_is_play);
                            } else {
                                DownloadService.mInstance.removeFromQueue(task);
                            }
                        }
                    }
                    // Leaves edit mode after the loop, whether or not any task was skipped.
                    showDelSelect(false);
                }).show();
    }


    @SingleClick
    @Override
    public void onClick(View view) {
        // The sort toggle flips orderIsAsc and then reloads, because sorting happens only in
        // initDownData.
        switch (view.getId()) {
            case R.id.download_more://更多
                AlbumDownloadActivity.jumpAlbumDownload(getContext(), downloadColumn.getColumnId(), downloadColumn.getColumnName(), downloadColumn.getDataType());
                break;
            case R.id.del_choose://编辑
                showDelSelect(true);
                break;
            case R.id.btn_cancel://取消
                showDelSelect(false);
                break;
            case R.id.album_download_all: //全选
                itemSelectALl();
                break;
            case R.id.btn_del://删除
                delSelectItems();
                break;
            case R.id.order_txt://排序
                orderIsAsc = !orderIsAsc;
                initDownData();
                break;
            default:
                break;
        }
    }
}
