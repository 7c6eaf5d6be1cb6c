/*
 * Binds at most three recommendation tiles, each either an advert or a regular item, and sizes the
 * logos by how many tiles show.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.Item1XItemBinding;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.ui.view.FmRadioHolder;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.util.GlideUtils;

import java.util.List;

@LayoutId(R.layout.item_1_x_item)
public class Column1_xAdapter extends BaseAdapter<RecommendBean.ConBean.DetailListBean, Item1XItemBinding> {
    public Column1_xAdapter(List<RecommendBean.ConBean.DetailListBean> list, Context context   ) {
        super(list, context );

    }

    @Override
    public int getItemCount() {
        // Caps the row at three tiles even when the list is longer.
        return Math.min(super.getItemCount(),3);
    }

    @Override
    public void bindData(Item1XItemBinding b, RecommendBean.ConBean.DetailListBean data, int position) {

        ConstraintLayout.LayoutParams param  = (ConstraintLayout.LayoutParams) b.ivLogo.getLayoutParams();
        // Uses the capped count: one or two tiles get wide 5:3 logos, three get square ones; a
        // list of five still counts as three and so gets 1:1.
        if(getItemCount()<=2){
            param.dimensionRatio = "5:3";

        }else{
            param.dimensionRatio = "1:1";
        }

        String url = data.getLogo();
        // An item carrying an ad bean takes its image and title from the ad material and remarks,
        // shows the ad tag and clears the paid badge, which a reused tile could otherwise keep.
        if (data.getAdConBean() != null) {
            url = data.getAdConBean().getMaterialInfo().getMaterial_image_url();
            b.tvAdTag.setVisibility(View.VISIBLE);
            b.tvTitleType.setVisibility(View.GONE);
            b.tvName.setText(data.getAdConBean().getAd_remarks());
            b.ivJp.setImageDrawable(null);
        } else {

            b.tvAdTag.setVisibility(View.GONE);

            // Finished items show the end tag and put FmRadioHolder's spacing string in front of
            // the title.
            if (data.isOver()) {
                b.tvTitleType.setVisibility(View.VISIBLE);
                b.tvTitleType.setText(R.string.alume_end);
                b.tvName.setText(FmRadioHolder.getSpaceStr(mContext,b.tvTitleType, b.tvName) + (data.getName() == null ? "" : data.getName()));
            } else {
                b.tvTitleType.setVisibility(View.GONE);
                b.tvName.setText(data.getName());
            }
            AlbumInfoBean.setResourceIdByCategoryType(
                    b.ivJp,
                    AlbumInfoBean.getCategoryType(data.getNeedPay(), data.getIsVip(), data.getSongNeedPay())
            );
        }

        // Loads after both branches, from the ad image URL or the item logo.
        GlideUtils.showImg(mContext, b.ivLogo, url);
    }
}
