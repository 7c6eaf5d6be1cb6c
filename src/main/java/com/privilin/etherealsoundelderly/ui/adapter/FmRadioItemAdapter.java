/*
 * Binds radio or album summary beans into grid cells. Two flags fixed at construction shape every
 * cell: picContainPic insets the logo and draws a blurred cover behind it, and isLive shows the
 * program description line. Each bind sets the category badge, a finished-series label before the
 * name, and the play overlay for type "12".
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.ItemFmRadio2Binding;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.ui.view.FmRadioHolder;
import com.privilin.etherealsoundelderly.utils.CommUtils;
import com.privilin.etherealsoundelderly.utils.PicUrlUtils;
import com.privilin.etherealsoundelderly.utils.Util;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.util.GlideUtils;

import java.util.List;

@LayoutId(R.layout.item_fm_radio_2)
public class FmRadioItemAdapter extends BaseAdapter<FmRadioHolder.FmDateShowBean, ItemFmRadio2Binding> {
    private boolean isLive;
    private boolean picContainPic;
    /**
     * Computed once from 10dp, so every bind reuses the same pixel inset.
     */
    private int marginSize;

    public FmRadioItemAdapter(List<FmRadioHolder.FmDateShowBean> list, Context context, boolean isLive, boolean picContainPic) {
        super(list, context);
        this.isLive = isLive;
        this.picContainPic = picContainPic;
        marginSize = CommUtils.dp2px(context, 10f);
    }

    @Override
    public void bindData(ItemFmRadio2Binding binding, FmRadioHolder.FmDateShowBean bean, int pos) {
        // In picture-in-picture mode the logo is inset 10dp on each side, rounded with a 5dp
        // radius and a translucent border, and ivFur holds the blurred cover. Otherwise ivFur is
        // hidden but still takes its space.
        if (picContainPic) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.ivLogo.getLayoutParams();
            params.setMargins(marginSize, marginSize, marginSize, marginSize);
            binding.ivLogo.setLayoutParams(params);
            int borderWidth = Util.dip2px(mContext, 5f);
            binding.ivLogo.setRadius(borderWidth);
            binding.ivLogo.setBoderColor(0x66ffffff);
            binding.ivJp.setRadius(borderWidth);
        } else {
            binding.ivFur.setVisibility(View.INVISIBLE);
        }
        if (isLive) {
            binding.tvName.setTextAppearance(mContext, R.style.font_c);
            binding.tvDes.setVisibility(View.VISIBLE);
        } else {
            binding.tvDes.setVisibility(View.GONE);
        }
        // The description text is set even when isLive hid the view, and an empty des falls back
        // to the no_program string.
        if (TextUtils.isEmpty(bean.des)) {
            binding.tvDes.setText(R.string.no_program);
        } else {
            binding.tvDes.setText(mContext.getString(R.string.liveing_txt, bean.des));
        }
        if (picContainPic) {
            GlideUtils.showBlurCornerCoverImg(mContext, binding.ivFur,
                    PicUrlUtils.getW210(bean.img), 10);
        }
        // The badge resource comes from the payment and VIP flags of the bean, combined through
        // AlbumInfoBean.getCategoryType.
        AlbumInfoBean.setResourceIdByCategoryType(binding.ivJp,
                AlbumInfoBean.getCategoryType(bean.needPay, bean.isVip, bean.songNeedPay));
        // An empty name hides the name and the label together, so the label never appears without
        // a name.
        if (TextUtils.isEmpty(bean.name)) {
            binding.tvName.setVisibility(View.GONE);
            binding.tvTitleType.setVisibility(View.GONE);
        } else {
            binding.tvName.setVisibility(View.VISIBLE);

            if (bean.isOver) {
                binding.tvTitleType.setVisibility(View.VISIBLE);
                binding.tvTitleType.setText(R.string.alume_end);
                // getSpaceStr builds a leading pad from the label and name views so the name text
                // starts after the overlaid label.
                binding.tvName.setText(FmRadioHolder.getSpaceStr(mContext,
                        binding.tvTitleType, binding.tvName) + bean.name);
            } else {
                binding.tvTitleType.setVisibility(View.GONE);
                binding.tvName.setText(bean.name);
            }
        }
        if ("12".equals(bean.type)) {
            binding.musicPlay.setVisibility(View.VISIBLE);
        } else {
            binding.musicPlay.setVisibility(View.GONE);
        }
        GlideUtils.showImg(mContext,
                binding.ivLogo,
                PicUrlUtils.getW210(bean.img), R.drawable.ic_default_album_play);
    }
}
