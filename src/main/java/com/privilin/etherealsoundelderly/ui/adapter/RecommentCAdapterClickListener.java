package com.privilin.etherealsoundelderly.ui.adapter;

import android.view.View;

import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.utils.JumpUtil;

/**
 * Opens the program detail screen for one recommend entry, using its album id and provider code
 * with false as the last argument; the entry is fixed when the listener is created.
 */
class RecommentCAdapterClickListener implements View.OnClickListener {
    final RecommendBean.ConBean.DetailListBean item;

    RecommentCAdapterClickListener(RecommendBean.ConBean.DetailListBean item) {
        this.item = item;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        JumpUtil.jumpProgramDetail(view.getContext(), item.getAlbumId(), item.getProviderCode(), false);
    }
}
