/*
 * Fills an album's recommendation section from one of two network sources, or shows a failure or
 * empty state. setAlbumInfo picks the source from the album's data type: 0 asks AlbumViewModel for
 * recommended albums, and any other value asks the FMViewModel bound in initData for recommended
 * programs. This means initData must run first. Each result is observed with this fragment as the
 * lifecycle owner and passed to a setter, which fills the shared albumGroupAdapter, sets the
 * section title and swaps the list against the loadFailLly view. tagViewAddData is static, so
 * other code can fill a category tag row too.
 */
package com.privilin.etherealsoundelderly.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.base.BaseFragment;
import com.privilin.etherealsoundelderly.databinding.AlbumRecommendFragmentBinding;
import com.privilin.etherealsoundelderly.model.RecProgramBean;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.ui.adapter.AlbumGroupAdapter;
import com.privilin.etherealsoundelderly.ui.adapter.GuessLikeAdapter;
import com.privilin.etherealsoundelderly.ui.holder.SpacesItemDecoration;
import com.privilin.etherealsoundelderly.ui.view.FlowLayoutManager;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.etherealsoundelderly.viewmodel.AlbumViewModel;
import com.privilin.etherealsoundelderly.viewmodel.FMViewModel;
import com.privilin.library.net.HttpCallBack;

/**
 * @describe album页 推荐节目
 */

@LayoutId(R.layout.album_recommend_fragment)
public class AlbumRecommendFragment extends BaseFragment<AlbumRecommendFragmentBinding> {

    /**
     * Bound in initData and null until then, so setAlbumInfo with a non-zero data type fails if it
     * is called earlier.
     */
    private FMViewModel mFmVM;

    public static AlbumRecommendFragment newInstance() {
        return new AlbumRecommendFragment();
    }

    /**
     * Program-source path: it needs a non-null con whose programme list passes ListUtils.isValid.
     * It always hides the tag row and uses fixed titles.
     */
    private void setRecommendColumnBean(RecProgramBean recommendColumnBean) {
        if (recommendColumnBean != null && recommendColumnBean.getCon() != null
                && ListUtils.isValid(recommendColumnBean.getCon().getPrograme())) {
            // Both setters turn off the adapter's show-more option and hide the view-more button.
            albumGroupAdapter.setShowMore(false);
            mView.listView.setAdapter(albumGroupAdapter);
            albumGroupAdapter.addDate(recommendColumnBean.getCon().getPrograme(), true);
            mView.viewMore.choiceTitleTxt.setText(getString(R.string.recomment_title));
            mView.viewMore.choiceTitleTxtTibet.setText(R.string.recomment_title_tibet);
            mView.viewRv.rv.setVisibility(View.GONE);
            ((View) mView.listView.getParent())
                    .setVisibility(View.VISIBLE);
            // Content and failure views are shown one at a time: here the list's parent is shown
            // and loadFailLly hidden, and the else branch does the reverse.
            mView.loadFailLly.setVisibility(View.GONE);
            mView.viewMore.choiceMore.setVisibility(View.GONE);
        } else {
            mView.loadFailLly.dateEmpty(getString(R.string.no_recomment_data));
            ((View) mView.listView.getParent())
                    .setVisibility(View.GONE);
            mView.loadFailLly.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A single adapter is reused by both setters and reattached after every successful load.
     */
    private AlbumGroupAdapter albumGroupAdapter = new AlbumGroupAdapter("6");

    private void setRecommendBean(RecommendBean recommendBean) {
        // Only the first ConBean is used, and only when its detail list has at least one entry. A
        // missing or empty result leads to the empty state, not the error state.
        if (recommendBean != null && recommendBean.getCon() != null
                && recommendBean.getCon().size() > 0 && recommendBean.getCon().get(0) != null
                && recommendBean.getCon().get(0).getDetailList() != null
                && recommendBean.getCon().get(0).getDetailList().size() > 0) {
            RecommendBean.ConBean conBean = recommendBean.getCon().get(0);
            // The title falls back to the default album-recommendation string when the server
            // gives an empty name.
            String albumRec = TextUtils.isEmpty(conBean.getName())
                    ? getString(R.string.txt_album_recommend) : conBean.getName();
            albumGroupAdapter.setShowMore(false);
            mView.listView.setAdapter(albumGroupAdapter);
            albumGroupAdapter.addDate(recommendBean.getCon().get(0).getDetailList(), true);
            mView.viewMore.choiceTitleTxt.setText(albumRec);
            // Passes the same ConBean, so the tag row shows that group's categories and hides
            // itself when there are none.
            tagViewAddData(getContext(), mView.viewRv.rv, conBean);
            ((View) mView.listView.getParent())
                    .setVisibility(View.VISIBLE);
            mView.loadFailLly.setVisibility(View.GONE);
            mView.viewMore.choiceMore.setVisibility(View.GONE);
        } else {
            mView.loadFailLly.dateEmpty(getString(R.string.no_recomment_data));
            ((View) mView.listView.getParent())
                    .setVisibility(View.GONE);
            mView.loadFailLly.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static so other screens can fill a tag row from a ConBean. The layout manager is replaced on
     * every call. With no view tag, a new adapter and a 3dp spacing decoration are attached; a
     * non-null tag must be a GuessLikeAdapter, and only its data and section are replaced.
     */
    public static void tagViewAddData(Context context, RecyclerView tagView, RecommendBean.ConBean conBean) {
        FlowLayoutManager flayoutManager = new FlowLayoutManager();
        tagView.setNestedScrollingEnabled(false);
        tagView.setLayoutManager(flayoutManager);
        // The layout manager is replaced before this check, so even a hidden row gets a fresh one.
        if (conBean == null || conBean.getCategoryList() == null || conBean.getCategoryList().size() == 0) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            // The view tag caches the adapter, so later calls reuse it and do not add a second
            // spacing decoration, which would stack with the first.
            if (null == tagView.getTag()) {
                GuessLikeAdapter adapter = new GuessLikeAdapter(conBean.getCategoryList(), context, conBean);
                SpacesItemDecoration itemDecoration = new SpacesItemDecoration(CommUtils.dp2px(context, 3.0F));
                tagView.addItemDecoration(itemDecoration);
                tagView.setAdapter(adapter);
                tagView.setTag(adapter);
            } else {
                // The cast assumes the tag was set by this method; a tag of any other type throws
                // ClassCastException.
                GuessLikeAdapter itemView = (GuessLikeAdapter) tagView.getTag();
                itemView.setConBean(conBean);
                itemView.setData(conBean.getCategoryList());
            }
        }
    }

    public void setAlbumInfo(AlbumInfoBean albumInfo, String userId, AlbumViewModel avm) {
        if (albumInfo != null) {
            // Data type 0 selects the album source; every other value goes to the program source.
            if (albumInfo.getDataType() == 0) {
                HttpCallBack<RecommendBean> recommendBeanHttpCallBack = new HttpCallBack<RecommendBean>() {

                    @Override
                    public void onSuccess(RecommendBean recommendBean) {
                        setRecommendBean(recommendBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Both error callbacks run the base handling first and then show the
                        // failure view.
                        super.onError(t);
                        loadError();
                    }
                };
                // Only this path sends the "album" argument and the user id; the program path uses
                // the column id alone.
                avm.getRecommendAlbum("album", userId, albumInfo.getColumnId())
                        .observe(this, recommendBeanHttpCallBack);
            } else {
                mFmVM.getRecommendProgram(albumInfo.getColumnId()).observe(this,
                        new HttpCallBack<RecProgramBean>() {
                            @Override
                            public void onSuccess(RecProgramBean recommendBean) {
                                setRecommendColumnBean(recommendBean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                loadError();
                            }
                        });
            }
        } else loadError();
    }

    /**
     * Hides the list container and shows loadFailLly in its failed mode; no retry listener is
     * given here.
     */
    public void loadError() {
        ((View) mView.listView.getParent()).setVisibility(View.GONE);
        mView.loadFailLly.loadFail();
        mView.loadFailLly.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        mFmVM = bindViewModel(FMViewModel.class);
        mView.listView.setNestedScrollingEnabled(false);
        CommUtils.setRecyclerViewDec(mView.listView);
    }
}
