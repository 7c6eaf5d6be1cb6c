/*
 * Binds a recommendation section with one featured entry on top and the rest in a nested grid. The
 * constructor builds the grid once, with its layout manager, adapter, decoration and an item-click
 * handler that opens the tapped album, and registers this holder as the cover's click listener.
 * update shows the title and the more control, and draws the first entry either as an ad image
 * with an ad tag or as an album cover with a badge. It stores that entry as the cover's tag and
 * hands the remaining entries to the grid, and onClick reads the tag back to open the album.
 */
package com.privilin.etherealsoundelderly.ui.vh;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.Item1XBinding;
import com.privilin.etherealsoundelderly.model.AdBean;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendListItemBean;
import com.privilin.etherealsoundelderly.ui.adapter.Column1_xAdapter;
import com.privilin.etherealsoundelderly.ui.view.route.TypedMoreClickListener;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.library.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName Column1_xViewHolder
 *
 */
@LayoutId(R.layout.item_1_x)
public class Column1_xViewHolder extends RecommentVH<RecommendListItemBean, Item1XBinding> implements View.OnClickListener {
    /**
     * Created once per holder and reused across binds; update only swaps its data.
     */
    private Column1_xAdapter mAdapter;
    /**
     * Kept so update can change the column count per section; the constructor's spanCount only
     * holds until the first bind that has more than one entry.
     */
    private GridLayoutManager layoutManager;

    public Column1_xViewHolder(Item1XBinding binding, int spanCount) {
        super(binding);
        binding.oIvLogo.setOnClickListener(this);
        layoutManager = new GridLayoutManager(context, spanCount);
        mView.itemRecycler.setLayoutManager(layoutManager);
        // The grid sits inside a row of an outer list, so its own nested scrolling is turned off.
        mView.itemRecycler.setNestedScrollingEnabled(false);
        // Starts with no data; each update supplies the section's remaining entries.
        mAdapter = new Column1_xAdapter(null, context);
        mAdapter.setOnItemClickListener((position, bean, view) -> JumpUtil.jumpAlbum(view.getContext(), bean.getAlbumId(), bean.getProviderCode(), bean.getNeedPay() == 1));
        CommUtils.setRecyclerViewDec(mView.itemRecycler);
        mView.itemRecycler.setAdapter(mAdapter);
    }

    @Override
    public void update(RecommendListItemBean bean, int position) {

        RecommendBean.ConBean conBean = (RecommendBean.ConBean) bean.getT();
        mView.moreLayout.choiceTitleTxt.setText(conBean.getName());
        mView.moreLayout.choiceMore.setOnClickListener(new TypedMoreClickListener(context, conBean));

        // Visibility is set in both branches because the row is recycled and would otherwise keep
        // the previous section's state.
        if (conBean.isTitleHideMore()) {
            mView.moreLayout.choiceMore.setVisibility(View.GONE);
        }else{
            mView.moreLayout.choiceMore.setVisibility(View.VISIBLE);
        }
        List<RecommendBean.ConBean.DetailListBean> detailList = conBean.getDetailList();
        // With an invalid detail list, the cover, tag, badge and grid keep whatever the previous
        // bind left.
        if (ListUtils.isValid(detailList)) {
            RecommendBean.ConBean.DetailListBean detailBean = detailList.get(0);
            // An entry carrying ad content shows the ad material image and the ad tag and clears
            // the badge. Otherwise the ad tag is hidden and the badge is derived from needPay,
            // isVip and songNeedPay.
            if(detailBean.getAdConBean() != null){
                AdBean.Con adConBean = detailBean.getAdConBean();
                GlideUtils.showImg(context, mView.oIvLogo, adConBean.getMaterialInfo().getMaterial_image_url(), R.drawable.ic_default2);
                mView.oIvLogo.setTag(detailBean);
                mView.tvAdTag.setVisibility(View.VISIBLE);
                mView.ivJp.setImageDrawable(null);
            } else {
                mView.tvAdTag.setVisibility(View.GONE);
                GlideUtils.showImg(context, mView.oIvLogo, detailBean.getLogo(), R.drawable.ic_default2);
                AlbumInfoBean.setResourceIdByCategoryType(mView.ivJp, AlbumInfoBean.getCategoryType(detailBean.getNeedPay(), detailBean.getIsVip(), detailBean.getSongNeedPay()));
            }
            // onClick reads this tag, so ad and album entries alike are opened through jumpAlbum
            // with their album id and provider code.
            mView.oIvLogo.setTag(detailBean);

            if (detailList.size() > 1) {
                // subList is a view backed by detailList, so the adapter sees the bean's own
                // entries without a copy.
                List<RecommendBean.ConBean.DetailListBean> list = detailList.subList(1, detailList.size());
                // One or two remaining entries get two columns, three or more get three; for
                // example, five entries in total leave four for the grid, which gives three
                // columns.
                layoutManager.setSpanCount(list.size() < 3 ? 2 : 3);
                mAdapter.setData(list);
            } else {
                // A new empty list clears the grid so a recycled row does not show the previous
                // section's entries.
                mAdapter.setData(new ArrayList<RecommendBean.ConBean.DetailListBean>());
            }
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // The type check ignores taps while no entry has been bound and the tag is still null.
        if (tag instanceof RecommendBean.ConBean.DetailListBean) {
            RecommendBean.ConBean.DetailListBean detailListBean = (RecommendBean.ConBean.DetailListBean) tag;
            JumpUtil.jumpAlbum(v.getContext(), detailListBean.getAlbumId(), detailListBean.getProviderCode(), detailListBean.getNeedPay() == 1);
        }
    }
}
