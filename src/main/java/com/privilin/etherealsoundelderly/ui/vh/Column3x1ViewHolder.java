/*
 * Binds a recommendation section shown as a nested list driven by RecommentCAdapter. The
 * constructor turns off nested scrolling, hides the more control and adds the list decoration
 * once. update then fills an optional Tibetan-name title line, the main title and a more-click
 * listener, and gives the section's detail entries to the list adapter.
 */
package com.privilin.etherealsoundelderly.ui.vh;

import android.text.TextUtils;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.Item3x1Binding;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendListItemBean;
import com.privilin.etherealsoundelderly.ui.adapter.RecommentCAdapter;
import com.privilin.etherealsoundelderly.ui.view.route.TypedMoreClickListener;
import com.privilin.etherealsoundelderly.utils.CommUtils;

@LayoutId(R.layout.item_3x1)
public class Column3x1ViewHolder extends RecommentVH<RecommendListItemBean, Item3x1Binding> {

    private RecommentCAdapter adapter;


    public Column3x1ViewHolder(Item3x1Binding binding) {
        super(binding);
        binding.listView.setNestedScrollingEnabled(false);
        // Hidden once here; update never changes its visibility.
        binding.moreLayout.choiceMore.setVisibility(View.GONE);
        CommUtils.setRecyclerViewDec(mView.listView);
    }

    @Override
    public void update(RecommendListItemBean bean, int position) {
        RecommendBean.ConBean conBean = (RecommendBean.ConBean) bean.getT();
        // The Tibetan title line appears only for a non-empty name and is hidden otherwise, so a
        // recycled row drops a previous section's name.
        if(!TextUtils.isEmpty(conBean.getTibetanName())){
            mView.moreLayout.choiceTitleTxtTibet.setVisibility(View.VISIBLE);
            mView.moreLayout.choiceTitleTxtTibet.setText(conBean.getTibetanName());
        }else{
            mView.moreLayout.choiceTitleTxtTibet.setVisibility(View.GONE);
        }
        mView.moreLayout.choiceTitleTxt.setText(conBean.getName());
        mView.moreLayout.choiceMore.setOnClickListener(new TypedMoreClickListener(context, conBean));

        // When the list's tag holds no adapter, a new RecommentCAdapter is built from the current
        // entries and attached. Otherwise the adapter stored in the tag is reused and its data
        // replaced.
        if (mView.listView.getTag() == null) {
            adapter = new RecommentCAdapter(bean.getT().getDetailList(), context);
            mView.listView.setAdapter(adapter);
        } else {
            adapter = (RecommentCAdapter) mView.listView.getTag();
            adapter.setData(conBean.getDetailList());
        }
    }
}
