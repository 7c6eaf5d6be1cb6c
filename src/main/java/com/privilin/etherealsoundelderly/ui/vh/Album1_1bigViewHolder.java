/*
 * Binds a recommendation section shown as one large album card. update casts the item's payload to
 * a ConBean, sets the section title and hides the more control. When the detail list is valid, it
 * fills the cover, a paid or VIP badge, the song count and the listen count from the first entry
 * only. A tap on the cover opens that album, and later entries in the list are not shown.
 */
package com.privilin.etherealsoundelderly.ui.vh;

import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.annotation.SingleClick;
import com.privilin.etherealsoundelderly.databinding.Item11bigBinding;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendListItemBean;
import com.privilin.etherealsoundelderly.utils.FormatUtil;
import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.privilin.etherealsoundelderly.utils.ListUtils;
import com.privilin.etherealsoundelderly.utils.PicUrlUtils;
import com.privilin.library.util.GlideUtils;

import java.util.List;

/**
 * ClassName Album1_1bigViewHolder
 *
 */
@LayoutId(R.layout.item_1_1big)
public class Album1_1bigViewHolder extends RecommentVH<RecommendListItemBean, Item11bigBinding> {

    public Album1_1bigViewHolder(Item11bigBinding binding) {
        super(binding);
    }

    @Override
    public void update(RecommendListItemBean bean, int position) {

        RecommendBean.ConBean conBean = (RecommendBean.ConBean) bean.getT();
        mView.moreLayout.choiceTitleTxt.setText(conBean.getName());
        // Hidden on every bind, and this holder sets no click listener on it.
        mView.moreLayout.choiceMore.setVisibility(View.GONE);

        List<RecommendBean.ConBean.DetailListBean> detailList = conBean.getDetailList();
        // With an empty or invalid list nothing below runs, so a recycled row keeps the image,
        // badge, counts and cover click listener from its previous bind.
        if (ListUtils.isValid(detailList)) {
            RecommendBean.ConBean.DetailListBean detailBean = detailList.get(0);
            GlideUtils.showImg(context, mView.oIvLogo, PicUrlUtils.getW690(detailList.get(0).getLogo()), R.drawable.ic_default2);

            // The badge comes from the entry's needPay, isVip and songNeedPay values combined into
            // one category type.
            AlbumInfoBean.setResourceIdByCategoryType(mView.ivJp, AlbumInfoBean.getCategoryType(detailBean.getNeedPay(), detailBean.getIsVip(), detailBean.getSongNeedPay()));

            mView.oIvLogo.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // Only a needPay of exactly 1 is passed on as the paid flag; any other value
                    // counts as unpaid.
                    JumpUtil.jumpAlbum(v.getContext(), detailBean.getAlbumId(), detailBean.getProviderCode(), detailBean.getNeedPay() == 1);
                }
            });
            mView.tvSongCount.setText(context.getString(R.string.album_song_count_text, detailBean.getSongCount()));
            mView.tvListenNum.setText(FormatUtil.getTenThousandNum(detailBean.getListenNum()));
        }

    }
}
