/*
 * Binds radio or live sections through an FmRadioHolder whose view is built on the first update
 * and added to the frame layout. The holder gets a section type code and the whole section list up
 * front. Each update looks up its section in that list by adapter position rather than reading it
 * from the bound bean, so the position must be a valid index into that list.
 */
package com.privilin.etherealsoundelderly.ui.vh;

import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.ItemFmRadioBinding;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendListItemBean;
import com.privilin.etherealsoundelderly.ui.view.FmRadioHolder;
import com.privilin.etherealsoundelderly.ui.view.route.TypedMoreClickListener;

import java.util.List;

/**
 * ClassName FMRadioVH
 *
 */
@LayoutId(R.layout.item_fm_radio)
public class FMRadioVH extends RecommentVH<RecommendListItemBean, ItemFmRadioBinding> {
    private FmRadioHolder fmRadioHolder;
    private List<RecommendBean.ConBean> list;
    private int type;

    public FMRadioVH(ItemFmRadioBinding binding, int type, List<RecommendBean.ConBean> list) {
        super(binding);
        this.type = type;
        this.list = list;
    }

    @Override
    public void update(RecommendListItemBean bean, int position) {

        if (fmRadioHolder == null) {
            // Type 6 counts as both FM and live, and types 11 and 12 as live only. Type 22 also
            // sets the setPicContainPic flag and gets a click listener built over the whole list.
            boolean isFm = 6 == type;
            boolean isLive = 6 == type || 11 == type || 12 == type;
            List<RecommendBean.ConBean.DetailListBean> detailList = bean.getT().getDetailList();
            fmRadioHolder = new FmRadioHolder(context, isFm, list.get(position));
            if (type == 22) {
                fmRadioHolder.setPicContainPic(true);
            }
            fmRadioHolder.setLive(isLive);
            // The content view is sized from the first bound bean's entry count, or 0 when its
            // list is null; later binds reuse this view without rebuilding it.
            View view = fmRadioHolder.getContentView(detailList == null ? 0 : detailList.size());
            mView.frameLayout.addView(view);
        }
        if (type == 22) {
            fmRadioHolder.setOnClickListener(new TypedMoreClickListener(context, list, position));
        }
        // Content is refreshed on every bind from list.get(position), so a position outside the
        // list throws.
        fmRadioHolder.showContent(list.get(position));
    }
}
