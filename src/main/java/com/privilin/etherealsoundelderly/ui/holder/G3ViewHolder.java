/*
 * Binds a three-column grid recommend row. On the first bind it creates an FmRadioHolder, hides
 * its head and its more link, and adds its view to customView. Later binds reuse it through
 * showContent. The first list entry drives the header title, the more-layout visibility and the
 * tag list. The bottom more link opens a TypedMoreClickListener over the whole list.
 */
package com.privilin.etherealsoundelderly.ui.holder;

import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.TemplateGridThreeBinding;
import com.privilin.etherealsoundelderly.model.RecommendListBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.ui.fragment.AlbumRecommendFragment;
import com.privilin.etherealsoundelderly.ui.vh.RecommentVH;
import com.privilin.etherealsoundelderly.ui.view.FmRadioHolder;
import com.privilin.etherealsoundelderly.ui.view.route.TypedMoreClickListener;

import java.util.List;

@LayoutId(R.layout.template_grid_three)
public class G3ViewHolder extends RecommentVH<RecommendListBean, TemplateGridThreeBinding> {
    private FmRadioHolder fmRadioHolder;

    public G3ViewHolder(TemplateGridThreeBinding view) {
        super(view);
    }

    @Override
    public void update(RecommendListBean bean, int pos) {
        List<RecommendBean.ConBean> list = bean.getT();
        // Returns early on a null or empty list, so the views keep whatever the previous bind set.
        if (list == null || list.size() == 0) {
            return;
        }
        RecommendBean.ConBean filtCon = list.get(0);

        // Created only once per holder, so customView gets a single child however many times the
        // holder is rebound.
        if (fmRadioHolder == null) {
            // The row's list is indexed by the adapter position, so the list must have more than
            // pos entries or get throws.
            fmRadioHolder = new FmRadioHolder(context, false, list.get(pos));
            //不显示头部的条目
            fmRadioHolder.setSetHeadHide(true);
            View filtView = fmRadioHolder.getContentView(0);
            View filtMore = filtView.findViewById(R.id.more_layout);
            filtMore.setVisibility(View.GONE);
            mView.customView.addView(filtView);
            mView.customView.setTag(fmRadioHolder);
            mView.customView.setVisibility(View.VISIBLE);
        }
        fmRadioHolder.showContent(list.get(pos));

        List<RecommendBean.ConBean.DetailListBean> dataList = filtCon.getDetailList();
        // The more layout is shown only when the first entry has at least one detail.
        if (dataList != null && !dataList.isEmpty()) {
            mView.moreLayout.moreLayout.setVisibility(View.VISIBLE);
        } else {
            mView.moreLayout.moreLayout.setVisibility(View.GONE);
        }
        AlbumRecommendFragment.tagViewAddData(context, mView.recyclerLayout.rv, list.get(0));
        mView.moreLayout.choiceTitleTxt.setText(filtCon.getName());
        if (list.size() > 0) {
            //底部more按钮
            mView.bottomMoreLayout.llBottomMore.setVisibility(View.VISIBLE);
            // The listener gets the whole list and the position.
            mView.bottomMoreLayout.llBottomMore.setOnClickListener(new TypedMoreClickListener(context, list, pos));
            mView.bottomMoreLayout.tvBottomMore.setText(R.string.more_content_recommend);
        } else {
            mView.bottomMoreLayout.llBottomMore.setVisibility(View.GONE);
        }
        // The choice-more view is hidden on every bind, whatever the data.
        mView.moreLayout.choiceMore.setVisibility(View.GONE);
    }
}
