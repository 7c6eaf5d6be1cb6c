/*
 * Binds one recommendation section into a titled list layout. The nested item adapter is created
 * on the first bind and refreshed on later binds. A wrapper around the outer fast-play callback
 * records tracking fields before each play. The header row's visibility is worked out from the
 * section flags and from its items. The category tag row, the change button and the item and
 * "more" clicks all use the shared section list, indexed by the position passed to update.
 */
package com.privilin.etherealsoundelderly.ui.vh;

import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.constant.TrackerPath;
import com.privilin.etherealsoundelderly.databinding.LayoutListCommonBinding;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendListItemBean;
import com.privilin.etherealsoundelderly.play.IFastPlay;
import com.privilin.etherealsoundelderly.ui.adapter.ChoicenessListViewAdapter;
import com.privilin.etherealsoundelderly.ui.adapter.RecommendAdapter;
import com.privilin.etherealsoundelderly.ui.view.route.TypedMoreClickListener;
import com.privilin.etherealsoundelderly.ui.view.route.TypedOnItemClickListener;
import com.privilin.etherealsoundelderly.utils.CommUtils;

import java.util.List;

@LayoutId(R.layout.layout_list_common)
public class ListViewHolder extends RecommentVH<RecommendListItemBean, LayoutListCommonBinding> {
    private IFastPlay fastPlay;
    /**
     * Created on the first bind whose type is not "9" and reused when this holder is bound to
     * later sections.
     */
    private ChoicenessListViewAdapter adapter;
    private RecommendAdapter mRecommentAdapter;
    /**
     * All sections of the outer list, indexed by adapter position; passed to the base helpers and
     * to the click listeners.
     */
    private List<RecommendBean.ConBean> list;


    public ListViewHolder(LayoutListCommonBinding binding, List<RecommendBean.ConBean> list, IFastPlay fastPlay, RecommendAdapter mRecommentAdapter) {
        super(binding);
        this.list = list;
        this.fastPlay = fastPlay;
        this.mRecommentAdapter = mRecommentAdapter;
        // Runs once per holder at construction rather than on every bind.
        CommUtils.setRecyclerViewDec(mView.listView);
    }


    @Override
    public void update(RecommendListItemBean listItem, int position) {
        RecommendBean.ConBean bean = listItem.getT();
        mView.moreLayout.choiceTitleTxt.setText(bean.getName());
        // The numeric type is turned into a string so it can be compared with the literal "9"; a
        // section of type 9 gives "9" and skips the adapter setup below.
        String type = String.valueOf(bean.getType());
        List<RecommendBean.ConBean.DetailListBean> detailList = bean.getDetailList();
        // For type "9" the nested adapter is neither created nor refreshed, so the click wiring
        // further down depends only on whether an earlier bind created one.
        if (!"9".equals(type)) {
            if (adapter == null) {
                this.adapter = new ChoicenessListViewAdapter(detailList, context, type);
                mView.listView.setAdapter(adapter);
            } else {
                adapter.setData(detailList);
            }
            // The wrapper is replaced on every bind so it captures this bind's bean; it sets
            // TrackerPath.WHERE to 1 and POSITION_NAME to the section name before delegating, and
            // a tap does nothing when no outer callback was given.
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
        // A hidden header wins over everything else; otherwise the "more" button follows
        // isTitleHideMore, and the header row shows only when the detail list has at least one
        // item, so null or empty hides it.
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
        // Set on every bind so a recycled view always carries the current section's bean.
        mView.moreLayout.choiceMore.setTag(bean);

        handleGuessMore(mView.horLayout.rv, mView.moreLayout.tvChangeLayout, list, mRecommentAdapter, position);
        TypedOnItemClickListener onItemClickListener = new TypedOnItemClickListener(context, list, position);
        if (adapter != null) {
            // Nested item taps go to a listener built with this bind's position, and the item id
            // is always passed as 0L.
            adapter.setOnItemClickListener((position1, item, view) -> {
                onItemClickListener.onItemClick(adapter, view, position1, 0L);
            });
        }
        mView.moreLayout.choiceMore.setOnClickListener(new TypedMoreClickListener(context, list, position));
    }

}
