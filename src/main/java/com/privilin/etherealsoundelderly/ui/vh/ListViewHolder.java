package com.privilin.etherealsoundelderly.ui.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.constant.TrackerPath;
import com.privilin.etherealsoundelderly.databinding.LayoutListCommonBinding;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendListItemBean;
import com.privilin.etherealsoundelderly.model.recommend.SectionChangeBean;
import com.privilin.etherealsoundelderly.play.IFastPlay;
import com.privilin.etherealsoundelderly.repository.RecommendRepository;
import com.privilin.etherealsoundelderly.ui.adapter.ChoicenessListViewAdapter;
import com.privilin.etherealsoundelderly.ui.adapter.RecommendAdapter;
import com.privilin.etherealsoundelderly.ui.fragment.AlbumRecommendFragment;
import com.privilin.etherealsoundelderly.ui.view.route.TypedMoreClickListener;
import com.privilin.etherealsoundelderly.ui.view.route.TypedOnItemClickListener;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.library.net.HttpCallBack;

import java.util.List;

/**
 * Binds one recommend section as a vertical list with a title and "more" header and an optional
 * category row underneath.
 */
@LayoutId(R.layout.layout_list_common)
public class ListViewHolder extends RecommentVH<RecommendListItemBean, LayoutListCommonBinding> {
    private IFastPlay fastPlay;
    private ChoicenessListViewAdapter adapter;
    private RecommendAdapter mRecommentAdapter;
    private List<RecommendBean.ConBean> list;


    /**
     * The shared section list must hold an entry at every position later passed to update, since
     * the category row and both click listeners read list.get(position).
     */
    public ListViewHolder(LayoutListCommonBinding binding, List<RecommendBean.ConBean> list, IFastPlay fastPlay, RecommendAdapter mRecommentAdapter) {
        super(binding);
        this.list = list;
        this.fastPlay = fastPlay;
        this.mRecommentAdapter = mRecommentAdapter;
        CommUtils.setRecyclerViewDec(mView.listView);
    }


    @Override
    public void update(RecommendListItemBean listItem, int position) {
        RecommendBean.ConBean bean = listItem.getT();
        mView.moreLayout.choiceTitleTxt.setText(bean.getName());
        String type = String.valueOf(bean.getType());
        List<RecommendBean.ConBean.DetailListBean> detailList = bean.getDetailList();
        // The type is compared as a string, so type 9 leaves the list adapter unbound.
        if (!"9".equals(type)) {
            // The adapter is built once per holder and only has its data swapped on rebinds. The
            // type given at creation stays with a recycled holder.
            if (adapter == null) {
                this.adapter = new ChoicenessListViewAdapter(detailList, context, type);
                mView.listView.setAdapter(adapter);
            } else {
                adapter.setData(detailList);
            }
            // This is replaced on every bind so the tracker records the current section's name.
            // The tracker fields are set before play runs, and with no fastPlay a tap does
            // nothing.
            adapter.setFastPlay(new IFastPlay() {
                @Override
                public void play(RecommendBean.ConBean.DetailListBean detail, int position) {
                    if (fastPlay != null) {
                        TrackerPath.WHERE = 1;
                        TrackerPath.POSITION_NAME = bean.getName();
                        fastPlay.play(detail, position);
                    }
                }
            });
        }
        // The header-hidden flag wins. Otherwise the header shows only when there are details, and
        // "more" follows the title flag.
        if (bean.isHeaderHide()) {
            mView.moreLayout.moreLayout.setVisibility(View.GONE);
        } else {
            if (bean.isTitleHideMore()) {
                mView.moreLayout.choiceMore.setVisibility(View.GONE);
            } else {
                mView.moreLayout.choiceMore.setVisibility(View.VISIBLE);
            }

            if (detailList == null || detailList.isEmpty()) {
                mView.moreLayout.moreLayout.setVisibility(View.GONE);
            } else {
                mView.moreLayout.moreLayout.setVisibility(View.VISIBLE);
            }
        }
        // The tag is reset on each bind so it always matches the section now shown.
        mView.moreLayout.choiceMore.setTag(bean);

        handleGuessMore(mView.horLayout.rv, mView.moreLayout.tvChangeLayout, position);
        // The listeners are rebuilt on each bind because a recycled holder gets a new position.
        TypedOnItemClickListener onItemClickListener = new TypedOnItemClickListener(context, list, position);
        adapter.setOnItemClickListener((position1, item, view) -> {
            onItemClickListener.onItemClick(adapter, view, position1, 0L);
        });
        mView.moreLayout.choiceMore.setOnClickListener(new TypedMoreClickListener(context, list, position));
    }


    /**
     * A null or empty category list hides both the category row and the change button. Otherwise
     * the row is filled from the section and the button requests a new batch for it.
     */
    private void handleGuessMore(RecyclerView recyclerView, View changes, int position) {

        if (list.get(position).getCategoryList() == null || list.get(position).getCategoryList().size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            changes.setVisibility(View.GONE);
        } else {
            RecommendBean.ConBean bean = list.get(position);
            recyclerView.setVisibility(View.VISIBLE);
            AlbumRecommendFragment.tagViewAddData(context, recyclerView, bean);
            changes.setVisibility(View.VISIBLE);
            changes.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    //换一批
                    getChangeList(position, String.valueOf(bean.getLayout()), bean.getId(), bean.getShowRows());
                }
            });
        }

    }

    final void getChangeList(int position, String layout, String id, String showRow) {
        RecommendRepository.getChangeList(layout, id, showRow, new HttpCallBack<SectionChangeBean>() {
            @Override
            public void onSuccess(SectionChangeBean bean) {
                if (ListUtils.isValid(bean.getCon())) {
                    list.get(position).setDetailList(bean.getCon());
                    mRecommentAdapter.notifyItemChanged(position);
                }
            }
        });
    }

}
