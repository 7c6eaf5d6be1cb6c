/*
 * Binds one broadcast station (RadioModel.Con) into a list row: logo, listener count, station name
 * and the program now on air, with the album-count view hidden.
 */
package com.privilin.etherealsoundelderly.ui.adapter;

import android.content.Context;
import android.view.View;

import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.annotation.LayoutId;
import com.privilin.etherealsoundelderly.databinding.ChoicenessTypeListviewItem2Binding;
import com.privilin.etherealsoundelderly.model.radio.RadioModel;
import com.privilin.etherealsoundelderly.utils.FormatUtil;
import com.privilin.library.base.BaseAdapter;
import com.privilin.library.util.GlideUtils;
import com.privilin.library.util.YLog;

import java.util.List;

/**
 * 广播电台的列表
 */
@LayoutId(R.layout.choiceness_type_listview_item_2)
public class RadioListAdapter extends BaseAdapter<RadioModel.Con, ChoicenessTypeListviewItem2Binding> {
    public RadioListAdapter(List<RadioModel.Con> mList, Context context) {
        super(mList, context);
    }

    @Override
    public void bindData(ChoicenessTypeListviewItem2Binding mBinding, RadioModel.Con t, int position) {
        mBinding.listerCount.setVisibility(View.VISIBLE);
        mBinding.descriptions.setSingleLine();
        ((View) mBinding.name.getParent()).setMinimumHeight(mBinding.headphone.getLayoutParams().height);
        mBinding.albumCount.setVisibility(View.GONE);
        GlideUtils.showImg(mContext, mBinding.headphone, t.getLogoUrl());
        int count = 0;
        // A null or non-numeric click count throws here, is logged, and leaves count at 0, so the
        // row shows the formatted zero instead of failing.
        try {
            count = Integer.valueOf(t.getClickCount());
        } catch (Exception e) {
            YLog.e(e);
        }
        mBinding.listerCount.setText(FormatUtil.getTenThousandNumM(count));
        mBinding.name.setText(t.getBroadCastName());
        // With a current program, the description fills the liveing_txt format with that program's
        // name; without one it shows the no_program_list text.
        if (t.getCon() != null) {
            mBinding.descriptions.setText(mContext.getString(R.string.liveing_txt,t.getCon().getName()));
        } else {
            mBinding.descriptions.setText(R.string.no_program_list);
        }

    }

}
