/*
 * Shows one fixed broadcast's station page: a horizontally scrolling, scale-animated gallery of
 * today's programs above a banner image and a list of recommendation sections. initData sizes the
 * views, wires the gallery, the section list and pull-to-refresh, then starts two independent
 * requests through FMViewModel, one for station details and one for the program list. Each request
 * stores a successful result in MMKV under its own key and renders that cached copy when the
 * request fails. Both report to loadDateError, which shows the full-page failure view only once
 * both flags are set. Pull-to-refresh and the retry button re-run both requests.
 */
package com.privilin.etherealsoundelderly.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.base.BaseFragment;
import com.privilin.etherealsoundelderly.databinding.FragmentRadiostationBinding;
import com.privilin.etherealsoundelderly.model.radio.ProgramListModel;
import com.privilin.etherealsoundelderly.model.radio.RadioDetailBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.DataConvertUtils;
import com.privilin.etherealsoundelderly.play.engine.RadioPlayListData;
import com.privilin.etherealsoundelderly.ui.adapter.RecommendAdapter;
import com.privilin.etherealsoundelderly.ui.adapter.ZoomAdapter;
import com.privilin.etherealsoundelderly.ui.view.GalleryLayoutManager;
import com.privilin.etherealsoundelderly.user.UserManager;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.etherealsoundelderly.utils.PlayerUtil;
import com.privilin.etherealsoundelderly.viewmodel.FMViewModel;
import com.privilin.library.constant.Screen;
import com.privilin.library.data.MmkvManager;
import com.privilin.library.net.HttpCallBack;
import com.privilin.library.util.DateUtil;
import com.privilin.library.util.GlideUtils;
import com.privilin.library.util.YToast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 电台简介页
 */
@LayoutId(R.layout.fragment_radiostation)
public class RadioStationFragment extends BaseFragment<FragmentRadiostationBinding> implements View.OnClickListener {
    // 广播id
    private final String broadcastId = "650";
    // 当前广播节目列表
    private List<ProgramListModel.ProgramItem.ProgamlistEntity> programList;
    private ZoomAdapter mAdapter;
    private GalleryLayoutManager mLayoutManager;
    // 当前广播详情页
    private List<RecommendBean.ConBean> typeAllList;
    private RecommendAdapter adapter;
    private FMViewModel mFmVM;
    private List<RecommendBean.BannerListBean> bannerList;
    /**
     * One flag per request, written only through loadDateError; the full-page error needs both to
     * be true.
     */
    private boolean loadProgramListError, loadDetailsError;

    /**
     * The lists are created once here and handed to the adapters in initData, so later loads clear
     * and refill these same instances instead of replacing them.
     */
    public RadioStationFragment() {
        isNewRadio = false;
        loadProgramListError = false;
        loadDetailsError = false;

        programList = new ArrayList<>();
        typeAllList = new ArrayList<>();
        bannerList = new ArrayList<>();
    }

    @Override
    public void initData() {
        // Pads the root by the status bar height, then sizes the gallery to 76% of screen width at
        // a 115:284 ratio plus 40dp, e.g. a 1080px width gives 1080*0.76*115/284 ≈ 332px plus
        // 40dp.
        mView.getRoot().setPadding(0, CommUtils.getStatusBarHeight(getActivity()), 0, 0);
        ((FragmentRadiostationBinding) mView).programViewpager.getLayoutParams().height =
                (int) (Screen.width * 0.76f * 115 / 284 + CommUtils.dp2px(getContext(), 40));
        mFmVM = bindViewModel(FMViewModel.class);
        // 节目列表初始化
        mLayoutManager = new GalleryLayoutManager(0);
        // Attached at position 0 for now; initScrollPager attaches again with the index of the
        // current program once data arrives.
        mLayoutManager.attach(mView.programViewpager, 0);
        mLayoutManager.setItemTransformer(new ScaleTransformer());
        mLayoutManager.setCallbackInFling(true);
        mAdapter = new ZoomAdapter(programList, getContext());
        mView.programViewpager.setAdapter(mAdapter);
        mView.topImg.setOnClickListener(this);
        // A tap both starts playback or navigation for that program and scrolls it to the centre
        // of the gallery.
        mAdapter.setOnItemClickListener((position, v1, v2) -> {
            selectItem(position);
            mView.programViewpager.smoothScrollToPosition(position);
        });

        // 详情页初始化
        mView.recyclerView.setNestedScrollingEnabled(false);
        // The adapter keeps typeAllList, which setRatioStationDataUi refills in place, so
        // notifyDataSetChanged is enough to show new sections.
        adapter = new RecommendAdapter(typeAllList, getContext(), false);
        mView.recyclerView.setAdapter(adapter);
        // Horizontal drags are ignored by the refresh frame, so swiping through the program
        // gallery does not start a refresh.
        mView.ptrFrameLayout.disableWhenHorizontalMove(true);
        mView.ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh can start only when the scroll view can no longer scroll up, which is
                // checked on the scroll view rather than on the content view that is passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mView.scrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Both requests run again, and each one's onFinish ends the refresh animation.
                getProgramList();
                getRadioStationDetails();
            }
        });
        // The empty layout covers the full screen height and stays visible as a cover until a
        // request's onFinish hides it.
        ViewGroup.LayoutParams layoutParams = mView.emptyLayout.getLayoutParams();
        layoutParams.height = Screen.height;
        mView.emptyLayout.setVisibility(View.VISIBLE);
        // The details request's onStart puts the empty layout into its loading state.
        getRadioStationDetails();
        getProgramList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the gallery items when the page returns to the foreground; the null check covers
        // the case where initData has not created the adapter yet.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 播放
     */
    private void selectItem(int position) {
        // Branches on the program's type string; types other than "1", "2" and "3" do nothing.
        // Type "1" is also the value setProgramDataUi uses to pick the starting gallery position.
        final ProgramListModel.ProgramItem.ProgamlistEntity item = mAdapter.getItem(position);
        if (item.getType().equals("1")) {
            // Builds a play list from the whole gallery list, starting at the tapped position, and
            // opens the radio screen for this item.
            RadioPlayListData radioPlayList = DataConvertUtils.getRadioPlayList(broadcastId, "藏语广播", "http://www.radio.cn/img/default/2014/9/18/1411025710246.jpg",
                    mAdapter.getList(), position);
            JumpUtil.jumpRadioRelevantActivity(getContext(), item, radioPlayList);
        } else if (item.getType().equals("3")) {
            YToast.shortToast(getContext(), R.string.program_not_start);
        } else if (item.getType().equals("2")) {
            // When a type "2" program has no play URL, the user gets a wait message and the shared
            // player is paused.
            if (TextUtils.isEmpty(item.getPlayUrl())) {
                YToast.shortToast(getContext(), R.string.radio_program_wait);
                MyPlayer.getInstance().mPause();
            } else {
                RadioPlayListData radioPlayList = DataConvertUtils.getRadioPlayList(2, broadcastId, "藏语广播",
                        "http://www.radio.cn/img/default/2014/9/18/1411025710246.jpg", mAdapter.getList(), position);
                JumpUtil.jumpRadioPlayActivity(getContext(), radioPlayList);
            }
        }
    }

    private String radioName;
    /**
     * MMKV key for the last program list that loaded successfully.
     */
    private final String CACHE_PROGRAM_KEY = "station_program_list";

    /**
     * 播放头列表数据接口
     */
    final void getProgramList() {
        // Both dates are today's, so the request covers a single day.
        String format = DateUtil.getYMD(new Date());
        String now = DateUtil.getYMD(new Date());
        String useId = UserManager.getInstance().getUserId();
        mFmVM.getProgramList("-1", broadcastId, format, now, useId)
                .observe(this, new HttpCallBack<ProgramListModel>() {
                    @Override
                    public void onSuccess(ProgramListModel model) {
                        // 缓存数据
                        MmkvManager.putObj(CACHE_PROGRAM_KEY, model);
                        // The result is cached before it is rendered, so a later failed request
                        // can fall back to it.
                        setProgramDataUi(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // When nothing is cached, programList keeps its earlier contents and
                        // onFinish decides from its size.
                        ProgramListModel listModel = MmkvManager.getObj(CACHE_PROGRAM_KEY, ProgramListModel.class);
                        if (listModel != null) {
                            setProgramDataUi(listModel);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mView.ptrFrameLayout.refreshComplete();
                        // An empty list marks only the program side as failed; the error page
                        // appears only if the details side has failed too.
                        if (programList.size() == 0) {
                            loadDateError(true, true);
                        } else {
                            mView.emptyLayout.setVisibility(View.GONE);
                        }
                    }
                }, true);
    }

    private boolean isNewRadio;

    /**
     * Uses only the first con entry. Every program gets the broadcast name, and programs from the
     * current day get the live broadcast URL. index ends as the last program of type "1", e.g.
     * types [2,2,1,3] give 2, and it stays 0 when there is none.
     */
    private void setProgramDataUi(ProgramListModel model) {
        radioName = model.getBroadcastName();
        programList.clear();
        int index = 0;
        if (model.getCon() != null && !model.getCon().isEmpty() && model.getCon().get(0) != null
                && model.getCon().get(0).getProgamlist() != null) {
            for (int i = 0, size = model.getCon().get(0).getProgamlist().size(); i < size; i++) {
                model.getCon().get(0).getProgamlist().get(i).setBroadcastName(model.getBroadcastName());
                if (model.getCon().get(0).getProgamlist().get(i).isCurDayProgram()) {
                    model.getCon().get(0).getProgamlist().get(i).setPlayUrl(model.getBroadcastPlayUrl());
                }
                if (model.getCon().get(0).getProgamlist().get(i).getType().equals("1")) {
                    index = i;
                }
            }
            // The list is cleared even when the model has no programs, so an empty response leaves
            // the gallery empty and onFinish marks an error.
            programList.addAll(model.getCon().get(0).getProgamlist());
        }
        initScrollPager(index);
        loadDateError(false, true);
    }

    /**
     * 设置错误状态
     */
    private synchronized void loadDateError(boolean loadProgramListError, boolean b) {
        if (b) {
            this.loadProgramListError = loadProgramListError;
        } else {
            loadDetailsError = loadProgramListError;
        }
        if (this.loadProgramListError && loadDetailsError) {
            mView.emptyLayout.setVisibility(View.VISIBLE);
            mView.ptrFrameLayout.setVisibility(View.GONE);
            // Retry re-runs both requests and puts the empty layout back into its loading state.
            mView.emptyLayout.loadFail(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    getProgramList();
                    getRadioStationDetails();
                    mView.emptyLayout.loadDoing();
                }
            });
        } else {
            mView.emptyLayout.setVisibility(View.GONE);
            mView.ptrFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    private final String CACHE_DETAILS_KEY = "station_details_key";

    /**
     * 电台详情页数据
     */
    final void getRadioStationDetails() {
        String useId = UserManager.getInstance().getUserId();
        // broadcastId is passed for two of the three parameters.
        mFmVM.getRadioDetail(broadcastId, useId, broadcastId).observe(this, new HttpCallBack<RadioDetailBean>() {
            @Override
            public void onStart() {
                super.onStart();
                mView.emptyLayout.loadDoing();
            }

            @Override
            public void onSuccess(RadioDetailBean bean) {
                // Empty sections are removed before caching, so the cached copy is already
                // filtered.
                filterEmptyData(bean);
                MmkvManager.putObj(CACHE_DETAILS_KEY, bean);
                setRatioStationDataUi(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // 加载缓存数据
                RadioDetailBean detailBean = MmkvManager.getObj(CACHE_DETAILS_KEY, RadioDetailBean.class);
                setRatioStationDataUi(detailBean);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.ptrFrameLayout.refreshComplete();
                // As in the program request, an empty section list marks only the details side as
                // failed.
                if (typeAllList.size() == 0) {
                    loadDateError(true, false);
                } else {
                    mView.emptyLayout.setVisibility(View.GONE);
                }
            }
        }, true);
    }

    private void setRatioStationDataUi(RadioDetailBean bean) {
        // With no data, the layout shows a failure state whose retry asks only for the details
        // again.
        if (bean == null) {
            mView.emptyLayout.loadFail();
            mView.emptyLayout.setFailOnClickListener(view -> getRadioStationDetails());
            return;
        }
        // banner
        if (bean.getBannerList() != null) {
            // Only the first banner is shown. Its bean is stored as the view tag so that onClick
            // can read its link.
            bannerList.clear();
            bannerList.addAll(bean.getBannerList());
            if (ListUtils.isValid(bannerList)) {
                mView.topImg.setVisibility(View.VISIBLE);
                mView.topImg.setTag(bannerList.get(0));
                GlideUtils.showImg(getActivity(), mView.topImg, bannerList.get(0).getUrl());
            } else {
                mView.topImg.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }

        if (bean.getCons() != null) {
            typeAllList.clear();
            List<RecommendBean.ConBean> cons = bean.getCons();
            // Marks each section to use its "more" entry and drops sections whose view type is
            // negative. Example: for [A,B,C] with B invalid at i=1, C moves to index 1 and is
            // checked on the next pass.
            for (int i = 0; i < cons.size(); i++) {
                ((RecommendBean.ConBean) cons.get(i)).setUseIsMore(true);
                int viewType = RecommendAdapter.getViewType(cons, i);
                if (viewType < 0) {
                    cons.remove(i);
                    // 删除后下一项移到当前位置，需重新检查
                    i--;
                }
            }
            typeAllList.addAll(cons);
            adapter.notifyDataSetChanged();
            // The fast-play action plays the album or song with the radio label string.
            adapter.setFastPlay((model, position) -> PlayerUtil.playAlbumOrSong(getContext(), getString(R.string.radio_text), model));
            // 正常加载数据
            loadDateError(false, false);
        }
    }

    /**
     * 移除没有数据的ConBean
     */
    private void filterEmptyData(RadioDetailBean bigBean) {
        // Keeps a section if either its detail list or its section list passes ListUtils.isValid.
        // The iterator's remove changes the bean's list in place without skipping the element that
        // follows.
        if (bigBean == null) {
            return;
        }
        if (bigBean.getCons() == null) {
            return;
        }
        Iterator<RecommendBean.ConBean> iterator = bigBean.getCons().iterator();
        while (iterator.hasNext()) {
            RecommendBean.ConBean next = iterator.next();
            List<RecommendBean.ConBean.DetailListBean> detailList = next.getDetailList();
            List<RecommendBean.ConBean.SectionListRet> sectionListRet = next.getSectionListRet();
            if (ListUtils.isValid(detailList) || ListUtils.isValid(sectionListRet)) {
                continue;
            }
            iterator.remove();
        }
    }

    /**
     * 节目列表初始化
     */
    private void initScrollPager(int index) {
        // Attaches again at the chosen index, so the gallery opens on the current program, then
        // hands the same list back to the adapter.
        mLayoutManager.attach(mView.programViewpager, index);
        mAdapter.setData(programList);
        // The gallery shows only when there are programs and isNewRadio is false. The constructor
        // sets isNewRadio to false.
        if (programList != null && programList.size() > 0 && !isNewRadio) {
            mView.programViewpager.setVisibility(View.VISIBLE);
        } else {
            mView.programViewpager.setVisibility(View.GONE);
        }
    }

    /**
     * 实现缩放
     */
    public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {
        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, int fraction, float position) {
            // With the pivot at the centre, items shrink toward their middle instead of toward a
            // corner.
            item.setPivotX(item.getWidth() / 2.0f);
            item.setPivotY(item.getHeight() / 2.0f);
            // The scale drops by 0.1 per unit of distance from the centre: the centred item gets
            // 1.0, a neighbour one step away gets 0.9, and half a step gets 0.95.
            float scale = 1.0f - (Math.abs(position) * 0.1f);
            item.setScaleX(scale);
            item.setScaleY(scale);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // banner
            case R.id.top_img:
                // The tag is set only when a banner exists, and topImg is visible only in that
                // case.
                RecommendBean.BannerListBean listBean = (RecommendBean.BannerListBean) v.getTag();
                if (!TextUtils.isEmpty(listBean.getLinkUrl())) {
                    JumpUtil.jumpHtmlWhthUrl(getActivity(), listBean.getLinkUrl(), false);
                }
                break;
            case R.id.choice_more:
                // Opens the full program list for this fragment's broadcast id.
                JumpUtil.jumpProgramListByID(v.getContext(), broadcastId);
                break;
            default:
        }
    }
}
