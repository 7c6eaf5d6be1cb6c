/*
 * Shows the downloaded columns stored in the local database and opens one only after checking its
 * expiry, the login state and VIP status. initData wires the adapter and empty view, then loads
 * once if DownloadService.mInstance exists. A TaskChangeEvent reloads the list. Each load and each
 * tap first fetches server time through ServerTimeUtil and does its work in that callback, so the
 * reload path and the click path share the adapter's list and look items up by position.
 */
package com.privilin.etherealsoundelderly.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseFragment;
import com.privilin.etherealsoundelderly.databinding.FragmentDownloadCompleteBinding;
import com.privilin.etherealsoundelderly.db.DbManager;
import com.privilin.etherealsoundelderly.db.DownloadColumn;
import com.privilin.etherealsoundelderly.download.DownloadService;
import com.privilin.etherealsoundelderly.event.TaskChangeEvent;
import com.privilin.etherealsoundelderly.ui.activity.MyContentActivity;
import com.privilin.etherealsoundelderly.ui.adapter.ColumAdapter;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.ServerTimeUtil;
import com.privilin.etherealsoundelderly.utils.TimerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/*
* 下载专辑列表
* */
@LayoutId(R.layout.fragment_download_complete)
public class DownloadColumnFragment extends BaseFragment<FragmentDownloadCompleteBinding> {

    /**
     * Reloads clear and refill this one list in place, and the click handlers read from it by
     * position.
     */
    private ColumAdapter adapter;

    /**
     * Arguments are set to an empty Bundle, so getArguments() is non-null for code that reads it.
     */
    public static final DownloadColumnFragment getInstance() {
        DownloadColumnFragment instance = new DownloadColumnFragment();
        instance.setArguments(new Bundle());
        return instance;
    }

    @Override
    public void initData() {
        //只显示列表  隐藏头部
        ((View) mView.headLayout.getParent()).setVisibility(View.GONE);
        // Starts empty; setListData fills it once server time is known.
        adapter = new ColumAdapter(new ArrayList<>(), getActivity());
        //设置空数据
        mView.emptyLayout.dateEmpty(getString(R.string.no_down_data));
        mView.listView.setEmptyView(mView.emptyLayout);

        //设置RecyclerView
        mView.listView.setAdapter(adapter);
        CommUtils.setRecyclerViewDec(mView.listView);
        mView.listView.setNestedScrollingEnabled(false);
        mView.listView.setHasFixedSize(true);
        //点击时先校验是否下架
        adapter.setOnItemClickListener((i, item, itemType) -> verifyPublish(i));
        // The adapter was assigned just above, so in practice only a missing DownloadService
        // instance skips the first load.
        if (DownloadService.mInstance == null || adapter == null) {
            return;
        }
        setListData();
    }


    //根据下载列表做UI刷新
    private void setListData() {
        // The list is rebuilt inside the server-time callback because the expiry flag depends on
        // that time.
        ServerTimeUtil.getInstanceTime().getServerTime(getContext(), serverTime -> {
            List<DownloadColumn> allSong = DbManager.getInstance().getAllColumn();
            adapter.getList().clear();
            if (allSong != null) {
                for (DownloadColumn column : allSong) {
                    long expireEnd = column.getExpireEnd();
                    // With serverTime 1000 and expireEnd 900 the flag is true. If expireEnd is 0,
                    // or serverTime is 0 because the fetch failed, the flag is false, so an
                    // unknown time never marks a column as taken down.
                    column.setPublicOver(serverTime > 0 && expireEnd > 0 && serverTime > expireEnd ? true : false);
                }
                adapter.getList().addAll(allSong);
            }
            adapter.notifyDataSetChanged();
        }, false);
    }

    //已下架则提示，否则继续校验会员
    private void verifyPublish(int i) {
        // The item is captured before the async call, but clickIndex later re-reads the list by
        // index i.
        DownloadColumn item = adapter.getList().get(i);
        ServerTimeUtil.getInstanceTime().getServerTime(getContext(), serverTime -> {
            if (item.isPublicOver()) {
                DownloadCompleteFragment.showDialogPublishOver(getContext(), item.getColumnName(), item.getExpireEnd(), true);
            } else {
                //未下架或未过结束时间
                clickIndex(i, serverTime);
            }
        }, false);
    }

    /**
     * Any download task change rebuilds the list and recomputes the expiry flags.
     */
    @Subscribe
    public void onEvent(TaskChangeEvent event) {
        setListData();
    }

    private void clickIndex(int i, long serverTime) {
        //跳转到下载按专辑下载
        if (UserManager.getInstance().isLogin()) {
            //如果请求服务器失败 设置为非会员
            if (serverTime == 0) {
                // A server time of 0 means the time request failed. The user is downgraded to 2 in
                // the shared user bean, which affects later isVip() calls too.
                UserManager.getInstance().getUserBean().getCon().getBaseInfo().setIsVip(2);
            }
            if (UserManager.getInstance().isVip()) {
                //如果会员时间过期
                if (serverTime > TimerUtils.getLongTime(UserManager.getInstance().getUserBean().getCon().getBaseInfo().getVipTime(), "yyyy-MM-dd")) {
                    UserManager.getInstance().getUserBean().getCon().getBaseInfo().setIsVip(2);
                }
            }
            DownloadColumn downloadColumn = adapter.getList().get(i);
            // A tap is blocked only for a non-VIP user on a category-1 column whose isExpired is
            // not 1; every other case opens the column.
            if (!UserManager.getInstance().isVip() && downloadColumn.getCategoryType() == 1 && downloadColumn.getIsExpired() != 1) {
                if (serverTime == 0) {
                    //有可能时间接口失败
                    DownloadCompleteFragment.showDialogBuyVip(getContext(), getString(R.string.vip_check), getString(R.string.vip_net_error), getString(R.string.vip_check_2), getString(R.string.cancel), false);
                    return;
                }
                //如果服务器会员过期
                if (UserManager.getInstance().getUserBean().getCon().getBaseInfo().getIsVip() == 2) {
                    DownloadCompleteFragment.showDialogBuyVip(getContext(), getString(R.string.vip_timeout), getString(R.string.vip_timeout_msg), getString(R.string.vip_renew2), getString(R.string.im_think), true);
                } else {
                    DownloadCompleteFragment.showDialogBuyVip(getContext(), getString(R.string.vip_pay_content), getString(R.string.vip_pay_content2), getString(R.string.buy_vip), getString(R.string.im_think), true);
                }
                return;
            }
            //会员、非VIP专辑或已完全过期的VIP专辑
            jumpColumn(i);
        } else {
            //未登录
            if (adapter.getList().get(i).getCategoryType() == 1) {
                //如果是vip专辑
                DownloadCompleteFragment.showDialogBuyVip(getContext(), getString(R.string.vip_pay_content), getString(R.string.vip_pay_content2), getString(R.string.buy_vip), getString(R.string.im_think), true);
            } else {
                jumpColumn(i);
            }
        }
    }

    private void jumpColumn(int i) {
        // The column is looked up by position again, so it comes from the list as it stands after
        // any reload.
        DownloadColumn downloadColumn = adapter.getList().get(i);
        MyContentActivity.jumpDownLoadedSon(getContext(), downloadColumn);
    }

}
