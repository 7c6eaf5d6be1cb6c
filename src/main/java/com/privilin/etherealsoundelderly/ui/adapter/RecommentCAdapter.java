/*
 * Binds one album entry of the recommend C-type module into a list row: cover, listen count, track
 * count, names and description. It also attaches a click listener that opens the album's program
 * detail.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.ChoicenessTypeListviewItemBinding;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.utils.FormatUtil;
import com.privilin.etherealsoundelderly.utils.PicUrlUtils;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.util.GlideUtils;

import java.util.List;

/**
 * 推荐 C类模型 adapter
 */
@LayoutId(R.layout.choiceness_type_listview_item)
public class RecommentCAdapter extends BaseAdapter<RecommendBean.ConBean.DetailListBean, ChoicenessTypeListviewItemBinding> {

    public RecommentCAdapter(List<RecommendBean.ConBean.DetailListBean> mList, Context context) {
        super(mList, context);
    }

    @Override
    public void bindData(ChoicenessTypeListviewItemBinding mBinding, RecommendBean.ConBean.DetailListBean detailListBean, int position) {
        mBinding.vLine1.setVisibility(View.VISIBLE);

        // The square cover is preferred and an empty one falls back to the logo; either is passed
        // through PicUrlUtils.getW210 before loading.
        String coverSquare = detailListBean.getCoverSquare();
        if (TextUtils.isEmpty(coverSquare)) {
            coverSquare = detailListBean.getLogo();
        }
        GlideUtils.showImg(mContext, mBinding.headphone, PicUrlUtils.getW210(coverSquare));

        mBinding.listerCount.setText(FormatUtil.getTenThousandNum(detailListBean.getListenNum()));
        // The song count fills the album_song_count_text format string, so the wording comes from
        // resources rather than code.
        mBinding.albumCount.setText(mContext.getString(R.string.album_song_count_text,detailListBean.getSongCount()));
        mBinding.name.setText(detailListBean.getName());
        // An empty Tibetan name writes an empty string instead of skipping the view, so a reused
        // row doesn't keep the previous album's name.
        if (!TextUtils.isEmpty(detailListBean.getTibetanName())) {
            mBinding.tibetName.setText(detailListBean.getTibetanName());
        } else {
            mBinding.tibetName.setText("");
        }
        mBinding.descriptions.setText(detailListBean.getDescriptions());

        // A new RecommentCAdapterClickListener holding this row's entry is made at each bind, so a
        // reused row opens the entry it now shows.
        mBinding.getRoot().setOnClickListener(new RecommentCAdapterClickListener(detailListBean));

    }

}
