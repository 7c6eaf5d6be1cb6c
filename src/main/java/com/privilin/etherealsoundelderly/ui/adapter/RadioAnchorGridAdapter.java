/*
 * Binds each anchor entry to a circular logo, a name and a short description. An empty logo falls
 * back to the default_no image, and a null name or description hides its text view. Every branch
 * sets its view explicitly, so no field shows a value left over from an earlier item.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.RadioAnchorAdapterBinding;
import com.privilin.etherealsoundelderly.model.recommend.RecommendBean;
import com.privilin.etherealsoundelderly.utils.PicUrlUtils;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.util.GlideUtils;

import java.util.List;

@LayoutId(R.layout.radio_anchor_adapter)
public class RadioAnchorGridAdapter extends BaseAdapter<RecommendBean.ConBean.DetailListBean, RadioAnchorAdapterBinding> {

    public RadioAnchorGridAdapter(List<RecommendBean.ConBean.DetailListBean> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    public void bindData(RadioAnchorAdapterBinding binding, RecommendBean.ConBean.DetailListBean item, int i) {
        // The logo URL goes through PicUrlUtils.getW210 before loading, with default_no as the
        // fallback image; a null or empty logo sets default_no directly.
        if (!TextUtils.isEmpty(item.getLogo())) {
            GlideUtils.showCircleImg(mContext, binding.ivIcon, PicUrlUtils.getW210(item.getLogo()), R.drawable.default_no);
        } else {
            binding.ivIcon.setImageResource(R.drawable.default_no);
        }
        // Only null hides the name; an empty string keeps the view visible with no text.
        if (item.getName() != null) {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvName.setText(item.getName());
        } else {
            binding.tvName.setVisibility(View.GONE);
        }
        // The same null-only rule applies to the short description.
        if (item.getDescriptionSimple() != null) {
            binding.tvDes.setVisibility(View.VISIBLE);
            binding.tvDes.setText(item.getDescriptionSimple());
        } else {
            binding.tvDes.setVisibility(View.GONE);
        }
    }
}
