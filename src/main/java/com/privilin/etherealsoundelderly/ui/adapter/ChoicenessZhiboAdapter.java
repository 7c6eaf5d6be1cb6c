/*
 * Binds live-broadcast cards for a mixed list of objects, turning each item into a display bean
 * through FmRadioHolder and passing taps to a listener supplied by the caller.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.ItemZhiboHomeNewBinding;
import com.privilin.etherealsoundelderly.ui.view.FmRadioHolder;
import com.privilin.etherealsoundelderly.utils.FormatUtil;
import com.privilin.etherealsoundelderly.utils.PicUrlUtils;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.util.GlideUtils;

import java.util.List;

@LayoutId(R.layout.item_zhibo_home_new)
public class ChoicenessZhiboAdapter extends BaseAdapter<Object, ItemZhiboHomeNewBinding> {
    private View.OnClickListener onClickListener;
    public ChoicenessZhiboAdapter(List<Object> list, Context context,View.OnClickListener onClickListener) {
        super(list, context);
        this.onClickListener=onClickListener;
    }

    @Override
    public void bindData(ItemZhiboHomeNewBinding b, Object data, int position) {
        // Reads the item from getList() by position rather than using the data parameter.
        Object objData = getList().get(position);

        FmRadioHolder.FmDateShowBean bean = FmRadioHolder.getFmDateShowBeanByObject(objData);

        b.zhiboHomeColumname.setText(bean.name == null ? "" : bean.name);
        // A null des shows the no-program text; otherwise des fills the live-text template.
        b.zhiboHomeAnchorName.setText(bean.des == null ? mContext.getString(R.string.no_program_list) : mContext.getString(R.string.liveing_txt,bean.des));

        // bean.count must hold a decimal integer string, or Integer.valueOf throws and binding
        // fails.
        int  liveCount = Integer.valueOf(bean.count);
        b.zhiboHomeCount.setText(FormatUtil.getTenThousandNumM(liveCount));
        GlideUtils.showImg(mContext, b.zhiboHomeImage, PicUrlUtils.getW210(bean.img),
                R.drawable.ic_default_album_play);
        // The root is tagged with the original object, not the display bean, so the shared
        // listener can tell which item was tapped.
        b.getRoot().setTag(objData);
        b.getRoot().setOnClickListener(onClickListener);
    }
}
