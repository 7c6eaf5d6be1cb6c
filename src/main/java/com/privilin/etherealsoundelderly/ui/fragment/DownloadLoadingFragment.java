/*
 * Shows the download tasks held by the running DownloadService whose state is not 4, with a
 * per-row pause/start toggle and header buttons to pause or resume everything and to delete all
 * loading tasks. initData fills the list once from the service, and onEvent then rebuilds it on
 * each DownloadEvent using the same state filter. updateControl sets the header label from
 * hasProcessingTask(false), and initSelectItemSize hides the header when the list is empty.
 * Starting downloads off Wi-Fi needs the "mobile_download" preference to be true; otherwise a
 * dialog asks and stores true on confirm.
 */
package com.privilin.etherealsoundelderly.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseFragment;
import com.privilin.etherealsoundelderly.databinding.FragmentDownloadLoadingBinding;
import com.privilin.etherealsoundelderly.db.DownloadTask;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.event.DownloadEvent;
import com.privilin.etherealsoundelderly.ui.adapter.DownAdapter;
import com.privilin.etherealsoundelderly.ui.dialog.BaseDialog;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.NetWorkUtil;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.library.data.MmkvManager;
import com.privilin.library.util.YLog;
import com.privilin.library.util.YToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * <pre>
 *     desc   :  下载中
 * </pre>
 */
@LayoutId(R.layout.fragment_download_loading)
public class DownloadLoadingFragment extends BaseFragment<FragmentDownloadLoadingBinding> {

    private DownAdapter adapter;
    private List<DownloadTask> dataList = new ArrayList<>();

    public final static DownloadLoadingFragment getInstance() {
        DownloadLoadingFragment fragment = new DownloadLoadingFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initData() {
        // Without a running service this returns before the adapter and header listeners are
        // created, so adapter stays null and onEvent and initSelectItemSize do nothing from then
        // on.
        if (DownloadService.mInstance == null) {
            return;
        }
        for (DownloadTask model : DownloadService.mInstance.getTasks()) {
            // Tasks in state 4 are left out here and in onEvent, so both fills show the same set.
            if (model.getState() != 4) {
                dataList.add(model);
            }
        }
        adapter = new DownAdapter(dataList, getActivity(), true, false, false);
        CommUtils.setRecyclerViewDec(mView.listView);   //分割线
        mView.listView.setEmptyView(mView.empty.emptyCommonLayout);

        initHeadView();
        mView.listView.setAdapter(adapter);
        // The state picks the action. State 1 pauses the task and moves on to the next one. States
        // 2 and 3 start it only with a network, and off Wi-Fi only if mobile download is allowed.
        // State 5 starts it with no network check.
        adapter.setOnItemClickListener((position, model, view) -> {
            if (DownloadService.mInstance == null) {
                return;
            }
            // The task is read again from the adapter's list by position rather than taken from
            // the callback argument.
            DownloadTask model1 = (DownloadTask) adapter.getList().get(position);
            if (model1.getState() == 1) {
                DownloadService.mInstance.pauseTask(model1.getSongId());
                DownloadService.mInstance.autoLoadNext(model1); // 自动加载下个
            } else if (model1.getState() == 2 || model1.getState() == 3) {
                if (NetWorkUtil.hasNet(getActivity())) {
                    boolean allowDownload = MmkvManager.get("mobile_download", false);
                    if (NetWorkUtil.isWifi(getActivity()) || allowDownload) {
                        DownloadService.mInstance.startDownload(model1);
                    } else {
                        //4g弹框
                        new BaseDialog.Builder(getActivity())
                                .setTitle(R.string.download_confirm_4g_btn)
                                .setOkBtnText(R.string.download_confirm_4g_btn)
                                .setCancelBtnText(R.string.cancel)
                                .setOkBtnListener(view1 -> {
                                    MmkvManager.put("mobile_download", true);
                                    DownloadService.mInstance.startDownload(model1);
                                })
                                .show();
                    }
                } else {
                    // Returning here skips updateControl, since nothing changed. In the dialog
                    // branch, updateControl runs at once, before the user confirms.
                    YToast.shortToast(getActivity(), R.string.neterror_not_down);
                    return;
                }

            } else if (model1.getState() == 5) {
                DownloadService.mInstance.startDownload(model1);
            }
            updateControl();
        });
        initSelectItemSize();
        updateControl();
    }

    /**
     * 初始化Head
     */
    private void initHeadView() {
        // The listener goes on the label's parent, so the whole container is the tap target.
        View parent = (View) mView.headerView.controlTxt.getParent();
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                controlAll();
            }
        });
        mView.headerView.deleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                new BaseDialog.Builder(getActivity())
                        .setTitle(R.string.download_delete_all_tibet)
                        .setMessage(R.string.download_delete_all)
                        .setOkBtnText(R.string.confirm_delete_btn)
                        .setCancelBtnText(R.string.cancel2)
                        .setOkBtnListener(view1 -> {
                            // The service is checked again here because the confirm callback runs
                            // later than the tap that opened the dialog.
                            if (DownloadService.mInstance != null) {
                                DownloadService.mInstance.removeLoadingTasks();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * 全部暂停/开始
     */
    final void controlAll() {
        if (DownloadService.mInstance == null) {
            return;
        }
        // If a task is processing, everything is paused. Otherwise everything resumes, subject to
        // the same network and mobile-data checks as a single row.
        if (DownloadService.mInstance.hasProcessingTask(false)) {
            //暂停全部状态是开始的
            DownloadService.mInstance.pauseAll();
            updateControl();
        } else {
            //开始全部状态是暂停的
            if (!NetWorkUtil.hasNet(getActivity())) {
                YToast.shortToast(getActivity(), R.string.neterror_not_down);
                YLog.i("无网络，不可下载");
                return;
            }
            boolean allowDownload = MmkvManager.get("mobile_download", false);
            if (NetWorkUtil.isWifi(getActivity()) || allowDownload) {
                // The label is set to the pause text directly before resuming, instead of being
                // derived through updateControl.
                mView.headerView.controlTxt.setText(R.string.all_pause);
                DownloadService.mInstance.resumeAll();
            } else {
                //4g弹框
                new BaseDialog.Builder(getActivity())
                        .setTitle(R.string.download_confirm_4g_btn)
                        .setOkBtnText(R.string.download_confirm_4g_btn)
                        .setCancelBtnText(R.string.cancel)
                        .setOkBtnListener(view -> {
                            MmkvManager.put("mobile_download", true);
                            mView.headerView.controlTxt.setText(R.string.all_pause);
                            DownloadService.mInstance.resumeAll();
                        })
                        .show();
            }
        }
    }

    /**
     * EventBus delivers each DownloadEvent here. The adapter's list is cleared and refilled from
     * the event's tasks, then the label and header visibility are recomputed.
     */
    @Subscribe
    public void onEvent(DownloadEvent event) {
        if (adapter == null) {
            return;
        }
        adapter.getList().clear();
        for (DownloadTask model : event.getDownloadTasks()) {
            if (model.getState() != 4) {
                adapter.getList().add(model);
            }
        }
        adapter.notifyDataSetChanged();
        updateControl();
        initSelectItemSize();
    }

    private void initSelectItemSize() {
        if (adapter == null) {
            return;
        }
        // The header is hidden when the list is empty and shown again once it has items.
        if (adapter.getList().size() == 0) {
            mView.headerView.getRoot().setVisibility(View.GONE);
        } else {
            mView.headerView.getRoot().setVisibility(View.VISIBLE);
            // The header shows used download space against total storage.
            mView.headerView.selectItemSize.setText(getFormatMemoryDownload());
        }
    }

    /**
     * 设置手机内存展示格式
     */
    public static String getFormatMemoryDownload() {
        // Static and based on the application context, so it needs no attached fragment. Both byte
        // counts pass through byteToKbOrMb before filling the down_space_msg format.
        return CntCenteApp.getContext().getString(R.string.down_space_msg, Util.byteToKbOrMb(Util.getDonwLoadSize()), Util.byteToKbOrMb(Util.getSDTotalSize()));
    }

    /**
     * 刷新Title
     */
    private void updateControl() {
        // With no service, the label falls back to the start-all text.
        if (DownloadService.mInstance != null &&
                DownloadService.mInstance.hasProcessingTask(false)) {
            mView.headerView.controlTxt.setText(R.string.all_pause);
        } else {
            mView.headerView.controlTxt.setText(R.string.all_start);
        }
    }
}
