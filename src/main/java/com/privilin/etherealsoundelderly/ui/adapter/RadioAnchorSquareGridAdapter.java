/*
 * Binds one anchor entry from the recommend model into a cell of the FM anchor square grid. It
 * fills the name, count and topic text, then loads the level logo and the main image through
 * GlideUtils. Each visibility check sets both states, so a reused cell never keeps the previous
 * entry's visibility.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.RadioAnchorSquareAdapterBinding;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.utils.PicUrlUtils;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.util.GlideUtils;

import java.util.List;

/**
 * FM 主播广场 网格
 */
@LayoutId(R.layout.radio_anchor_square_adapter)
public class RadioAnchorSquareGridAdapter extends BaseAdapter<RecommendBean.ConBean.DetailListBean, RadioAnchorSquareAdapterBinding> {

    public RadioAnchorSquareGridAdapter(List<RecommendBean.ConBean.DetailListBean> mList, Context context) {
        super(mList, context);

    }

    @Override
    public void bindData(RadioAnchorSquareAdapterBinding mBinding, RecommendBean.ConBean.DetailListBean detailListBean, int position) {
        mBinding.nameTxt.setText(detailListBean.getName());
        mBinding.fansNumTxt.setText(detailListBean.getCommentCount()+detailListBean.getUserNames());
        mBinding.topicTxt.setText(detailListBean.getDescriptions());

        // An empty description hides the topic with INVISIBLE rather than GONE, so the cell keeps
        // the same layout as one that has a topic.
        if (TextUtils.isEmpty(detailListBean.getDescriptions())) {
            mBinding.topicTxt.setVisibility(View.INVISIBLE);
        } else {
            mBinding.topicTxt.setVisibility(View.VISIBLE);
        }

        // With no logo URL the level logo is GONE and gives up its space; otherwise it is shown
        // and loaded from that URL.
        if (TextUtils.isEmpty(detailListBean.getVideoLogo())){
            mBinding.levelLogoImg.setVisibility(View.GONE);
        }else {
            mBinding.levelLogoImg.setVisibility(View.VISIBLE);
            GlideUtils.showImg(mContext,mBinding.levelLogoImg,detailListBean.getVideoLogo());
        }
        // The main image URL is the entry's logo, passed through PicUrlUtils.getW210 before
        // loading.
        GlideUtils.showImg(mContext,mBinding.img, PicUrlUtils.getW210(detailListBean.getLogo()));

    }
}
