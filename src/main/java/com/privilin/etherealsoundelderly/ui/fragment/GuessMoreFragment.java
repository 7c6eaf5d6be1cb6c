/*
 * Shows a paged list of album groups from RecommendViewModel.getGuessMoreList, with
 * pull-to-refresh and load-more. lazyInitData binds the view model, then initView reads the
 * arguments set by getInstance and creates the adapter, then refreshData loads page 0. pageIndex
 * advances only when a page returns items. A refresh resets it and passes isRefresh so the adapter
 * replaces its items instead of appending. An empty or failed first load shows the placeholder,
 * and failure offers a retry.
 */
package com.privilin.etherealsoundelderly.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.LazyFragment;
import com.privilin.etherealsoundelderly.constant.UserInfo;
import com.privilin.etherealsoundelderly.databinding.FragmentRadioListBinding;
import com.privilin.etherealsoundelderly.model.GuessMoreListBean;
import com.privilin.etherealsoundelderly.ui.adapter.AlbumGroupAdapter;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.viewmodel.RecommendViewModel;
import com.privilin.library.net.HttpCallBack;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 猜你喜欢更多
 */
@LayoutId(R.layout.fragment_radio_list)
public class GuessMoreFragment extends LazyFragment<FragmentRadioListBinding> {

    private RecommendViewModel mRecommendVM;  //VM
    private String mCategoryId;  //网络请求用

    private String sectionId;
    private String type;

    /**
     * 获取实例
     *
     * @return GuessMoreFragment实例
     */
    public static GuessMoreFragment getInstance(String categoryId, String sectionId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("sectionId", sectionId);
        bundle.putString("type", type);
        GuessMoreFragment fragment = new GuessMoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyInitData() {
        // Binding comes first because initData uses mRecommendVM, and initView must run before
        // refreshData because the request callbacks use the adapter it creates.
        mRecommendVM = bindViewModel(RecommendViewModel.class);// 绑定VM
        initView();
        refreshData();
    }

    private void initView() {
        // 获取分类ID,为网络请求使用
        mCategoryId = getArguments().getString("categoryId");
        sectionId = getArguments().getString("sectionId");
        type = getArguments().getString("type");
        // 刷新框架
        mView.ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the recycler view cannot scroll further up, so
                // a downward swipe mid-list scrolls the list instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mView.mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
        // 设置空页面的占位图
        mView.mRecyclerView.setEmptyView(mView.emptyLayout);
        CommUtils.setRecyclerViewDec(mView.mRecyclerView);   // 分割线
        mView.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // 设置加载更多
        mView.mRecyclerView.setLoadMoreInterface(() -> {
            // Load-more requests the current pageIndex without resetting it. Load type 2 is set
            // after the request is issued, and 4 or 3 replaces it when the request ends.
            initData(false);
            albumGroupAdapter.setLoadType(2);
        });
        // 设置Adapter
        albumGroupAdapter = new AlbumGroupAdapter("6");
        albumGroupAdapter.setHasStableIds(true);
        mView.mRecyclerView.setAdapter(albumGroupAdapter);
    }

    // 分页页码
    int pageIndex = 0;

    final void refreshData() {
        // For example, after pages 0 and 1 have loaded, pageIndex is 2; a refresh sets it back to
        // 0 and asks for page 0 again.
        pageIndex = 0; // 页码清0
        initData(true);
    }

    AlbumGroupAdapter albumGroupAdapter;

    /**
     * 获取底部数据
     */
    public void initData(boolean isRefresh) {
        mRecommendVM.getGuessMoreList(mCategoryId, sectionId, String.valueOf(pageIndex), UserInfo.getUser().getId()).observe(this, new HttpCallBack<GuessMoreListBean>() {
            @Override
            public void onFinish() {
                super.onFinish();
                albumGroupAdapter.setLoadType(4);
                // The pull-to-refresh indicator is closed here, whichever way the request ended.
                mView.ptrFrameLayout.refreshComplete();
            }

            @Override
            public void onSuccess(GuessMoreListBean data) {
                albumGroupAdapter.setLoadType(4);
                // An empty page leaves pageIndex unchanged, so the next load-more asks for the
                // same page again. An empty refresh clears the old items.
                if (data.getCon() != null && data.getCon().size() > 0) {
                    pageIndex++;
                    albumGroupAdapter.addDate(data.getCon(), isRefresh);
                    albumGroupAdapter.notifyDataSetChanged();
                } else if (isRefresh) {
                    albumGroupAdapter.clearList();
                }
                // The empty placeholder shows only when the adapter holds no items at all.
                if (albumGroupAdapter.getItemCount() == 0) {
                    mView.emptyLayout.dateEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                albumGroupAdapter.setLoadType(3);
                // With items already shown, a failure only sets load type 3. With none, the
                // placeholder offers a retry that refreshes from page 0 and switches to its
                // loading look.
                if (albumGroupAdapter.getItemCount() == 0) {
                    mView.emptyLayout.loadFail(new View.OnClickListener() {
                        @Override
                        @SingleClick
                        public void onClick(View view) {
                            refreshData();
                            mView.emptyLayout.loadDoing();
                        }
                    });
                }
            }
        }, true);
    }
}
